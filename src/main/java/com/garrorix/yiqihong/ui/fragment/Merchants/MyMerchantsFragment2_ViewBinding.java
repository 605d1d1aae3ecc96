/*
 * Connects MyMerchantsFragment2's two container fields and its submit button to the inflated
 * layout, and detaches them again on unbind. The base binding runs first, then the button's clicks
 * are routed to clickView.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.RefreshFragment_ViewBinding;

public class MyMerchantsFragment2_ViewBinding extends RefreshFragment_ViewBinding {
  private MyMerchantsFragment2 target;

  private View view2131296446;

  @UiThread
  public MyMerchantsFragment2_ViewBinding(final MyMerchantsFragment2 target, View source) {
    // Lets the base binding fill the inherited RefreshFragment fields before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.rlHava = Utils.findRequiredViewAsType(source, R.id.rlHava, "field 'rlHava'", RelativeLayout.class);
    target.fmNoData = Utils.findRequiredViewAsType(source, R.id.fmNoData, "field 'fmNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'clickView'");
    // Kept so unbind can remove the click listener from the same view later.
    view2131296446 = view;
    // The debouncing listener ignores rapid repeat clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView();
      }
    });
  }

  @Override
  public void unbind() {
    MyMerchantsFragment2 target = this.target;
    // A second unbind fails loudly, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHava = null;
    target.fmNoData = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;

    // Runs after this class clears its own fields, so the base fields are released last.
    super.unbind();
  }
}

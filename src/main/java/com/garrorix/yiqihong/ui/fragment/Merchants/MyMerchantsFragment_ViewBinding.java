/*
 * Connects MyMerchantsFragment's list, two buttons and two container views to the inflated layout,
 * and clears them on unbind. Both buttons forward their clicks to the same clickView method, so
 * the fragment gets one entry point for either tap. Unlike the subclass bindings, it implements
 * Unbinder directly, so it has no parent binding to call.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class MyMerchantsFragment_ViewBinding implements Unbinder {
  private MyMerchantsFragment target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener.
   */
  private View view2131297691;

  private View view2131296446;

  @UiThread
  public MyMerchantsFragment_ViewBinding(final MyMerchantsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This view serves as both a field and a click target, so it is looked up once as a plain View
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.release_merchants_info_text, "field 'releaseMerchantsInfoText' and method 'clickView'");
    target.releaseMerchantsInfoText = Utils.castView(view, R.id.release_merchants_info_text, "field 'releaseMerchantsInfoText'", TextView.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView();
      }
    });
    // Same pattern as above: btnSubmit is looked up once, then stored as a TextView field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same clickView, which takes no argument, so that call cannot tell
        // which button was pressed.
        target.clickView();
      }
    });
    // Any of these required lookups throws if the layout lacks the ID, so a layout change must
    // keep every bound ID.
    target.fmHaveData = Utils.findRequiredViewAsType(source, R.id.fmHaveData, "field 'fmHaveData'", RelativeLayout.class);
    target.fmNoData = Utils.findRequiredViewAsType(source, R.id.fmNoData, "field 'fmNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMerchantsFragment target = this.target;
    // Guards against unbinding twice, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.releaseMerchantsInfoText = null;
    target.btnSubmit = null;
    target.fmHaveData = null;
    target.fmNoData = null;

    // The listeners are removed from the saved views, not from the target's fields, because those
    // fields were nulled just above.
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}

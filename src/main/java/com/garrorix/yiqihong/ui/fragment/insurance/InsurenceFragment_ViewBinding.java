/*
 * Binds InsurenceFragment's two tab-like text views and its ViewPager. Clicks on either text view
 * are routed to target.clickView. unbind clears the three fields and detaches both listeners, and
 * throws if called a second time.
 */
package com.garrorix.yiqihong.ui.fragment.insurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class InsurenceFragment_ViewBinding implements Unbinder {
  private InsurenceFragment target;

  private View view2131297117;

  private View view2131297422;

  @UiThread
  public InsurenceFragment_ViewBinding(final InsurenceFragment target, View source) {
    this.target = target;

    View view;
    // joinLuckyTxt and publishLuckyTxt share clickView, which must tell them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.joinLuckyTxt, "field 'joinLuckyTxt' and method 'clickView'");
    target.joinLuckyTxt = Utils.castView(view, R.id.joinLuckyTxt, "field 'joinLuckyTxt'", TextView.class);
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishLuckyTxt, "field 'publishLuckyTxt' and method 'clickView'");
    target.publishLuckyTxt = Utils.castView(view, R.id.publishLuckyTxt, "field 'publishLuckyTxt'", TextView.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurenceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.joinLuckyTxt = null;
    target.publishLuckyTxt = null;
    target.viewpager = null;

    // The stored views let the listeners be removed after the fragment fields are already null.
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
  }
}

/*
 * Looks up the tab strip and the pager in the fragment's layout and stores them in its fields,
 * then nulls both on unbind. The constructor runs on the UI thread with the view that holds both
 * ids.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Binds the views and clicks that SeeHistoryMerchantsFragment declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class SeeHistoryMerchantsFragment_ViewBinding implements Unbinder {
  private SeeHistoryMerchantsFragment target;

  @UiThread
  public SeeHistoryMerchantsFragment_ViewBinding(final SeeHistoryMerchantsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // quoted field name labels that failure.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeHistoryMerchantsFragment target = this.target;
    // A second unbind finds target already null and throws, so the fields are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}

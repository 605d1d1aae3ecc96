/*
 * Connects a MerchantsFragment to the views in its inflated layout and releases those links again
 * later. The constructor looks up the tab strip and pager by id and stores them in the fragment's
 * fields. It gives three views click listeners that all forward to the fragment's clickView.
 * unbind reverses every step and may run only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class MerchantsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private MerchantsFragment target;

  /**
   * The three stored views are kept only so unbind can remove their listeners.
   */
  private View view2131297690;

  private View view2131297742;

  private View view2131297756;

  @UiThread
  public MerchantsFragment_ViewBinding(final MerchantsFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, so the fragment's layout
    // must contain every id bound here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.releaseMerchantsImage, "method 'clickView'");
    view2131297690 = view;
    // All three views forward to the same clickView, which dispatches on the view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchRl, "method 'clickView'");
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeHistory, "method 'clickView'");
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantsFragment target = this.target;
    // A second call to unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps it from holding views after its layout is gone.
    target.tabLayout = null;
    target.viewpager = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the fragment.
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
  }
}

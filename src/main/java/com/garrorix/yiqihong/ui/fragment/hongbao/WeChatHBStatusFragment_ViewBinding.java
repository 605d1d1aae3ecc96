/*
 * Binds the fragment's indicator, pager and left image layout from a source view and routes
 * debounced clicks on that layout to the fragment's onViewClicked. unbind reverses all of it and
 * may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WeChatHBStatusFragment_ViewBinding implements Unbinder {
  private WeChatHBStatusFragment target;

  /**
   * Held apart from the target field so unbind can still detach the click listener after the
   * fragment's fields are nulled.
   */
  private View leftImgLayoutView;

  @UiThread
  public WeChatHBStatusFragment_ViewBinding(final WeChatHBStatusFragment target, View source) {
    this.target = target;

    View view;
    target.fmFindmain = Utils.findRequiredViewAsType(source, R.id.fm_findmain, "field 'fmFindmain'", MagicIndicator.class);
    target.fmFindmainPager = Utils.findRequiredViewAsType(source, R.id.fm_findmain_pager, "field 'fmFindmainPager'", NoScrollViewPager.class);
    // One lookup serves both the field and the click handler. findRequiredView fails with this
    // description if the id is absent, and castView checks the type afterwards.
    view = Utils.findRequiredView(source, R.id.fm_findmain_left_img_layout, "field 'fmFindmainLeftImgLayout' and method 'onViewClicked'");
    target.fmFindmainLeftImgLayout = Utils.castView(view, R.id.fm_findmain_left_img_layout, "field 'fmFindmainLeftImgLayout'", RelativeLayout.class);
    leftImgLayoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatHBStatusFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmFindmain = null;
    target.fmFindmainPager = null;
    target.fmFindmainLeftImgLayout = null;

    // Removing the listener releases the anonymous class, which captured the fragment through the
    // final constructor parameter.
    leftImgLayoutView.setOnClickListener(null);
    leftImgLayoutView = null;
  }
}

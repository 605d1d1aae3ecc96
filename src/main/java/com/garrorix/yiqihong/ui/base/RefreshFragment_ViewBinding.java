/*
 * ButterKnife binding for RefreshFragment. The constructor finds the list, refresh, header,
 * footer, no-data and progress views by id under source and stores them in the fragment's fields.
 * The no-data "goto" view also gets a debounced click listener that calls the fragment's
 * onViewClicked, and the binding keeps a reference to that view. unbind nulls every field, removes
 * that listener and drops the target, so a second unbind throws.
 */
package com.garrorix.yiqihong.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class RefreshFragment_ViewBinding implements Unbinder {
  private RefreshFragment target;

  /**
   * Kept separately from the target's field so unbind can still remove the click listener after it
   * has nulled the fields.
   */
  private View fmRefreshNodataGotoView;

  @UiThread
  public RefreshFragment_ViewBinding(final RefreshFragment target, View source) {
    this.target = target;

    View view;
    target.refreshListHead = Utils.findRequiredViewAsType(source, R.id.refresh_list_head, "field 'refreshListHead'", LinearLayout.class);
    // The recycler view is bound as a SwipeMenuRecyclerView, so the layout must declare that type
    // or the lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.refreshListFoot = Utils.findRequiredViewAsType(source, R.id.refresh_list_foot, "field 'refreshListFoot'", LinearLayout.class);
    target.fmRefreshNodataImg = Utils.findRequiredViewAsType(source, R.id.fm_refresh_nodata_img, "field 'fmRefreshNodataImg'", ImageView.class);
    target.fmRefreshNodataDesc = Utils.findRequiredViewAsType(source, R.id.fm_refresh_nodata_desc, "field 'fmRefreshNodataDesc'", TextViewRegular.class);
    // This view is looked up untyped, then cast, because the same view must also receive the click
    // listener. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.fm_refresh_nodata_goto, "field 'fmRefreshNodataGoto' and method 'onViewClicked'");
    target.fmRefreshNodataGoto = Utils.castView(view, R.id.fm_refresh_nodata_goto, "field 'fmRefreshNodataGoto'", TextViewRegular.class);
    fmRefreshNodataGotoView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated taps in quick succession, so a
    // burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fmRefreshNodatalayout = Utils.findRequiredViewAsType(source, R.id.fm_refresh_nodatalayout, "field 'fmRefreshNodatalayout'", RelativeLayout.class);
    target.basePlayContainer = Utils.findRequiredViewAsType(source, R.id.base_play_container, "field 'basePlayContainer'", LinearLayout.class);
    target.refreshListHeadLine = Utils.findRequiredViewAsType(source, R.id.refresh_list_head_line, "field 'refreshListHeadLine'", LinearLayout.class);
    target.fmRefreshProgressImg = Utils.findRequiredViewAsType(source, R.id.fm_refresh_progress_img, "field 'fmRefreshProgressImg'", ImageView.class);
    target.fmRefreshProgressText = Utils.findRequiredViewAsType(source, R.id.fm_refresh_progress_text, "field 'fmRefreshProgressText'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshFragment target = this.target;
    // The target is cleared first, so a repeated unbind throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshListHead = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.refreshListFoot = null;
    target.fmRefreshNodataImg = null;
    target.fmRefreshNodataDesc = null;
    target.fmRefreshNodataGoto = null;
    target.fmRefreshNodatalayout = null;
    target.basePlayContainer = null;
    target.refreshListHeadLine = null;
    target.fmRefreshProgressImg = null;
    target.fmRefreshProgressText = null;

    // Removing the listener drops its reference to the fragment, whose fields were nulled above.
    fmRefreshNodataGotoView.setOnClickListener(null);
    fmRefreshNodataGotoView = null;
  }
}

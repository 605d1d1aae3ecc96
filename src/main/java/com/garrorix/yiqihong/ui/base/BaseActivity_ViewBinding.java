/*
 * Binds the views of a BaseActivity layout to the activity's fields, wires three click handlers,
 * and undoes both on unbind. The two-argument constructor looks up each view by id under a source
 * view and throws if a required view is missing or has the wrong type. It also keeps the three
 * clickable views so their listeners can be removed later. The one-argument constructor uses the
 * activity window's decor view as the source. unbind may run only once after construction; a
 * second call throws.
 */
package com.garrorix.yiqihong.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.start.ZLoadingView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;
import com.garrorix.yiqihong.view.textview.TextViewSemibold;

public class BaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null as the marker that bindings are already
   * cleared.
   */
  private BaseActivity target;

  /**
   * Kept in this object rather than read back from the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View baseTitleBackView;

  private View baseTitleBackLayoutView;

  private View baseTitleRightImgLayoutView;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout,
    // including the title bar, can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only to build the error message when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'onClick'");
    target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    baseTitleBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    // Views without a click handler are found and cast in one call, so the raw View does not need
    // to be kept.
    target.baseTitleTitle = Utils.findRequiredViewAsType(source, R.id.base_title_title, "field 'baseTitleTitle'", TextViewSemibold.class);
    target.baseTitleRightTxt = Utils.findRequiredViewAsType(source, R.id.base_title_right_txt, "field 'baseTitleRightTxt'", TextViewRegular.class);
    target.baseTitleLayoutBottomline = Utils.findRequiredViewAsType(source, R.id.base_title_layout_bottomline, "field 'baseTitleLayoutBottomline'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
    target.baseAppVersion = Utils.findRequiredViewAsType(source, R.id.base_app_version, "field 'baseAppVersion'", TextViewRegular.class);
    target.baseTitleRightImg = Utils.findRequiredViewAsType(source, R.id.base_title_right_img, "field 'baseTitleRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_title_back_layout, "field 'baseTitleBackLayout' and method 'onBaseTitleBackLayoutClicked'");
    target.baseTitleBackLayout = Utils.castView(view, R.id.base_title_back_layout, "field 'baseTitleBackLayout'", LinearLayout.class);
    baseTitleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBaseTitleBackLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.base_title_right_img_layout, "field 'baseTitleRightImgLayout' and method 'onBaseTitleRightImgLayoutClicked'");
    target.baseTitleRightImgLayout = Utils.castView(view, R.id.base_title_right_img_layout, "field 'baseTitleRightImgLayout'", LinearLayout.class);
    baseTitleRightImgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBaseTitleRightImgLayoutClicked();
      }
    });
    target.baseAppProgressImg = Utils.findRequiredViewAsType(source, R.id.base_app_progress_img, "field 'baseAppProgressImg'", ImageView.class);
    target.baseAppProgressText = Utils.findRequiredViewAsType(source, R.id.base_app_progress_text, "field 'baseAppProgressText'", TextViewRegular.class);
    target.loadingViewLL = Utils.findRequiredViewAsType(source, R.id.loadingViewLL, "field 'loadingViewLL'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ZLoadingView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so a destroyed layout is
    // not kept alive through them.
    target.baseTitleBack = null;
    target.baseTitleTitle = null;
    target.baseTitleRightTxt = null;
    target.baseTitleLayoutBottomline = null;
    target.container = null;
    target.baseLayout = null;
    target.baseAppVersion = null;
    target.baseTitleRightImg = null;
    target.baseTitleBackLayout = null;
    target.baseTitleRightImgLayout = null;
    target.baseAppProgressImg = null;
    target.baseAppProgressText = null;
    target.loadingViewLL = null;
    target.loadingView = null;
    target.toolbar = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-activity
    // reference that would otherwise outlive the unbind.
    baseTitleBackView.setOnClickListener(null);
    baseTitleBackView = null;
    baseTitleBackLayoutView.setOnClickListener(null);
    baseTitleBackLayoutView = null;
    baseTitleRightImgLayoutView.setOnClickListener(null);
    baseTitleRightImgLayoutView = null;
  }
}

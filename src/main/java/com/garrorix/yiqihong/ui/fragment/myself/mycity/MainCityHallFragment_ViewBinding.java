/*
 * Binds the views of a city hall layout, which has a tab indicator and a view pager, to fields of
 * MainCityHallFragment, and sends clicks on backLL to its clickView method. The constructor fills
 * the fields. unbind is meant to be called once afterward: it nulls the fields and detaches the
 * listener, and a second call throws.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainCityHallFragment_ViewBinding implements Unbinder {
  private MainCityHallFragment target;

  /**
   * Held apart from the fragment's backLL field so unbind can still remove the listener after that
   * field is nulled.
   */
  private View backLLView;

  @UiThread
  public MainCityHallFragment_ViewBinding(final MainCityHallFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'clickView'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.fmFindmain = Utils.findRequiredViewAsType(source, R.id.fm_findmain, "field 'fmFindmain'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.titleNameTxt = Utils.findRequiredViewAsType(source, R.id.titleNameTxt, "field 'titleNameTxt'", TextView.class);
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", LinearLayout.class);
    // viewPuppet is taken as a plain View, so no cast is done and a view of any class fits that
    // id.
    target.viewPuppet = Utils.findRequiredView(source, R.id.view_puppet, "field 'viewPuppet'");
    target.contentRl = Utils.findRequiredViewAsType(source, R.id.contentRl, "field 'contentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCityHallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLL = null;
    target.fmFindmain = null;
    target.viewpager = null;
    target.titleNameTxt = null;
    target.rootLL = null;
    target.viewPuppet = null;
    target.contentRl = null;

    // The listener captures the fragment, so it is removed before the view reference is dropped.
    backLLView.setOnClickListener(null);
    backLLView = null;
  }
}

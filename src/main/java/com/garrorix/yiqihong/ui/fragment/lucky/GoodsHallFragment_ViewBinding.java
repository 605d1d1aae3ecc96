/*
 * Binds GoodsHallFragment's indicator, pager and three row layouts to its fields, and routes taps
 * on the back row and the type row to the fragment's clickView method, passing the tapped view.
 * The constructor runs on the UI thread after the layout exists. unbind nulls the fields and
 * removes both listeners, and throws if it is called a second time.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoodsHallFragment_ViewBinding implements Unbinder {
  private GoodsHallFragment target;

  /**
   * Kept only so that unbind can detach the back row's listener.
   */
  private View backLLClickView;

  private View typeLLClickView;

  @UiThread
  public GoodsHallFragment_ViewBinding(final GoodsHallFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // a different type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'clickView'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.typeLL, "field 'typeLL' and method 'clickView'");
    target.typeLL = Utils.castView(view, R.id.typeLL, "field 'typeLL'", LinearLayout.class);
    typeLLClickView = view;
    // Both rows share clickView, which receives the tapped view. The debouncing listener drops a
    // tap that arrives while an earlier tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // timeLL is bound as a field only, with no listener.
    target.timeLL = Utils.findRequiredViewAsType(source, R.id.timeLL, "field 'timeLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHallFragment target = this.target;
    // Clearing target first means a repeated call fails here and never reaches the click views,
    // which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.backLL = null;
    target.viewpager = null;
    target.typeLL = null;
    target.timeLL = null;

    // Removing the listeners drops the references to the fragment that their anonymous classes
    // hold.
    backLLClickView.setOnClickListener(null);
    backLLClickView = null;
    typeLLClickView.setOnClickListener(null);
    typeLLClickView = null;
  }
}

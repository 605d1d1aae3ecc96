/*
 * Butter Knife binding for FactoryBigImgMainFragment that looks up the page indicator text, the
 * NoScrollViewPager and the back ImageView in the source view and stores them in the fragment's
 * fields. The pager and back button both get debounced click listeners that forward to
 * onViewClicked, which must tell them apart by the view it receives. The two clickable views are
 * also kept here so unbind can detach their listeners. unbind clears the fragment's fields before
 * releasing the listeners, and may run only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.NoScrollViewPager;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class FactoryBigImgMainFragment_ViewBinding implements Unbinder {
  private FactoryBigImgMainFragment target;

  private View factoryImgPagerView;

  private View factoryImgBackView;

  @UiThread
  public FactoryBigImgMainFragment_ViewBinding(final FactoryBigImgMainFragment target,
      View source) {
    this.target = target;

    View view;
    target.factoryImgIndicator = Utils.findRequiredViewAsType(source, R.id.factory_img_indicator, "field 'factoryImgIndicator'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.factory_img_pager, "field 'factoryImgPager' and method 'onViewClicked'");
    target.factoryImgPager = Utils.castView(view, R.id.factory_img_pager, "field 'factoryImgPager'", NoScrollViewPager.class);
    factoryImgPagerView = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.factory_img_back, "field 'factoryImgBack' and method 'onViewClicked'");
    target.factoryImgBack = Utils.castView(view, R.id.factory_img_back, "field 'factoryImgBack'", ImageView.class);
    factoryImgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryBigImgMainFragment target = this.target;
    // The target is nulled first, so a repeated unbind throws here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryImgIndicator = null;
    target.factoryImgPager = null;
    target.factoryImgBack = null;

    // Removing the listeners stops the views from still calling onViewClicked on the unbound
    // fragment.
    factoryImgPagerView.setOnClickListener(null);
    factoryImgPagerView = null;
    factoryImgBackView.setOnClickListener(null);
    factoryImgBackView = null;
  }
}

/*
 * Butter Knife binding that finds the PhotoView with id factory_item_img in the source view and
 * stores it in FactoryBigImgFragment.factoryImg, failing if the view is absent or of another type.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

import uk.co.senab.photoview.PhotoView;

public class FactoryBigImgFragment_ViewBinding implements Unbinder {
  private FactoryBigImgFragment target;

  @UiThread
  public FactoryBigImgFragment_ViewBinding(FactoryBigImgFragment target, View source) {
    this.target = target;

    target.factoryImg = Utils.findRequiredViewAsType(source, R.id.factory_item_img, "field 'factoryImg'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryBigImgFragment target = this.target;
    // A second unbind finds target already null and throws, so it must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryImg = null;
  }
}

/*
 * Looks up SearchFragment's four view fields in the source view by id and type, with no click
 * listeners. unbind nulls those fields and throws IllegalStateException if it is called again.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not of the expected class.
    target.poiTitleBack = Utils.findRequiredViewAsType(source, R.id.poi_title_back, "field 'poiTitleBack'", ImageView.class);
    target.inputSearchKey = Utils.findRequiredViewAsType(source, R.id.poi_title_input, "field 'inputSearchKey'", EditTextRegular.class);
    target.clearImage = Utils.findRequiredViewAsType(source, R.id.clearImage, "field 'clearImage'", ImageView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.poiTitleBack = null;
    target.inputSearchKey = null;
    target.clearImage = null;
    target.btnCancel = null;
  }
}

/*
 * Wires an ApplyOpenStoreFragment to its inflated layout by looking up views in the source view,
 * storing them in the fragment's fields and routing their clicks to the fragment's clickView
 * method through Butter Knife. The constructor must run on the UI thread before the fragment
 * touches these fields. unbind reverses the wiring once, clearing both the fragment's fields and
 * the listeners held here.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.NoClickEditext;

public class ApplyOpenStoreFragment_ViewBinding implements Unbinder {
  private ApplyOpenStoreFragment target;

  /**
   * These view references are kept only so unbind can later detach the click listeners it set.
   */
  private View zhiziImageView;

  private View btnSubmitView;

  private View headImageView;

  private View storeTypeClickView;

  @UiThread
  public ApplyOpenStoreFragment_ViewBinding(final ApplyOpenStoreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is absent or the view has another type, so a
    // layout mismatch surfaces here rather than as a later null.
    target.storeNameInput = Utils.findRequiredViewAsType(source, R.id.storeNameInput, "field 'storeNameInput'", EditText.class);
    target.storeTypeView = Utils.findRequiredViewAsType(source, R.id.storeTypeTxt, "field 'storeTypeView'", NoClickEditext.class);
    target.storeDesInput = Utils.findRequiredViewAsType(source, R.id.storeDesInput, "field 'storeDesInput'", EditText.class);
    // This view serves as both a fragment field and a click source, so it is found once and then
    // cast, and the same object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ZhiziImage, "field 'ZhiziImage' and method 'clickView'");
    target.ZhiziImage = Utils.castView(view, R.id.ZhiziImage, "field 'ZhiziImage'", ImageView.class);
    zhiziImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'clickView'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", ImageView.class);
    headImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This id only gets a click handler; the fragment's storeTypeView field comes from
    // storeTypeTxt above.
    view = Utils.findRequiredView(source, R.id.storeTypeView, "method 'clickView'");
    storeTypeClickView = view;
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
    ApplyOpenStoreFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeNameInput = null;
    target.storeTypeView = null;
    target.storeDesInput = null;
    target.ZhiziImage = null;
    target.btnSubmit = null;
    target.headImage = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable.
    zhiziImageView.setOnClickListener(null);
    zhiziImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    headImageView.setOnClickListener(null);
    headImageView = null;
    storeTypeClickView.setOnClickListener(null);
    storeTypeClickView = null;
  }
}

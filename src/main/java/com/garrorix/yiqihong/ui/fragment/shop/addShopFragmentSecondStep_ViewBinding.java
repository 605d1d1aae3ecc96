/*
 * Connects the add-shop second step's URL input and submit button to its fragment, and sends
 * clicks on btnSubmit and webLink to clickView. webLink gets a listener but no field on the
 * target. unbind clears both fields and both listeners, and throws if it is called twice.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;

public class addShopFragmentSecondStep_ViewBinding implements Unbinder {
  private addShopFragmentSecondStep target;

  private View btnSubmitView;
  /**
   * webLink has no target field, so this reference is the only way unbind can reach the view to
   * remove its listener.
   */
  private View webLinkView;

  @UiThread
  public addShopFragmentSecondStep_ViewBinding(final addShopFragmentSecondStep target, View source) {
    this.target = target;

    View view;
    target.urlInput = Utils.findRequiredViewAsType(source, R.id.urlInput, "field 'urlInput'", EditTextRegular.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The description names only the method, because no field is assigned from this view.
    view = Utils.findRequiredView(source, R.id.webLink, "method 'clickView'");
    webLinkView = view;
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
    addShopFragmentSecondStep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlInput = null;
    target.btnSubmit = null;

    // Listeners are detached so the views stop calling into the released fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    webLinkView.setOnClickListener(null);
    webLinkView = null;
  }
}

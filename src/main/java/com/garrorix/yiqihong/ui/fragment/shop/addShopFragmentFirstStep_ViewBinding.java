/*
 * Connects the add-shop first step's views to its fragment. The constructor finds six views by id
 * in the source layout and stores them in the target's fields. Clicks on the taobaoLL row and on
 * the submit button both go to clickView. unbind undoes all of this and may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class addShopFragmentFirstStep_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected.
   */
  private addShopFragmentFirstStep target;

  private View taobaoLLView;
  private View btnSubmitView;

  @UiThread
  public addShopFragmentFirstStep_ViewBinding(final addShopFragmentFirstStep target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when source has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.taobaoLL, "field 'taobaoLL' and method 'clickView'");
    target.taobaoLL = Utils.castView(view, R.id.taobaoLL, "field 'taobaoLL'", LinearLayout.class);
    taobaoLLView = view;
    // The debouncing listener ignores repeat taps until the main thread re-enables it, and hands
    // the tapped view to clickView as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.infoDetailLL = Utils.findRequiredViewAsType(source, R.id.infoDetailLL, "field 'infoDetailLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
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
    addShopFragmentFirstStep target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taobaoLL = null;
    target.image = null;
    target.titleTxt = null;
    target.priceTxt = null;
    target.infoDetailLL = null;
    target.btnSubmit = null;

    // Each listener is removed through the saved view reference, because the target's field for it
    // has already been cleared.
    taobaoLLView.setOnClickListener(null);
    taobaoLLView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}

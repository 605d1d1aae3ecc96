/*
 * ButterKnife binding for WebErrorFragment: the constructor looks up the required webUrl view in
 * the inflated layout, and unbind clears it.
 */
package com.garrorix.yiqihong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class WebErrorFragment_ViewBinding implements Unbinder {
  private WebErrorFragment target;

  @UiThread
  public WebErrorFragment_ViewBinding(WebErrorFragment target, View source) {
    this.target = target;

    // Throws if the layout has no webUrl view or it is not a TextView.
    target.webUrl = Utils.findRequiredViewAsType(source, R.id.webUrl, "field 'webUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebErrorFragment target = this.target;
    // A second unbind fails loudly, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webUrl = null;
  }
}

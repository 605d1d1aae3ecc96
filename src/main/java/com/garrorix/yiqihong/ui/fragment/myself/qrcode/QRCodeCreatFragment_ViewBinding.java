/*
 * Binds QRCodeCreatFragment to its inflated layout. The constructor finds three views by id and
 * stores them in the fragment's fields. It also sends clicks on createQRTxt to clickView. unbind
 * undoes all of this and throws if it is called a second time.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garrorix.yiqihong.R;

public class QRCodeCreatFragment_ViewBinding implements Unbinder {
  private QRCodeCreatFragment target;

  private View view2131296581;

  @UiThread
  public QRCodeCreatFragment_ViewBinding(final QRCodeCreatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the string names the field in the error raised when the view is
    // absent or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.createQRTxt, "method 'clickView'");
    view2131296581 = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap does not compose and
    // save twice.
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
    QRCodeCreatFragment target = this.target;
    // target is cleared below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bgaBanner = null;
    target.rootLL = null;

    // Clearing the listener stops the button from keeping the fragment reachable through this
    // binding.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}

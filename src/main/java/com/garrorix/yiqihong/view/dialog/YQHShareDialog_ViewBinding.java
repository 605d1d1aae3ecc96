/*
 * Binds the share dialog's title text, cancel button and share-way list to its fields and routes
 * cancel taps through a DebouncingOnClickListener to onViewClicked. The dialog calls
 * ButterKnife.bind with its inflated view, which uses the two-argument constructor; unbind clears
 * the fields and the cancel listener.
 */
package com.garrorix.yiqihong.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class YQHShareDialog_ViewBinding implements Unbinder {
  private YQHShareDialog target;

  private View dialogPgshareCancelView;

  @UiThread
  public YQHShareDialog_ViewBinding(YQHShareDialog target) {
    // Searches from the dialog window's decor view, which needs the window to exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YQHShareDialog_ViewBinding(final YQHShareDialog target, View source) {
    this.target = target;

    View view;
    // dialogPgshareTo is only bound; no listener is attached to it.
    target.dialogPgshareTo = Utils.findRequiredViewAsType(source, R.id.dialog_pgshare_to, "field 'dialogPgshareTo'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.dialog_pgshare_cancel, "field 'dialogPgshareCancel' and method 'onViewClicked'");
    target.dialogPgshareCancel = Utils.castView(view, R.id.dialog_pgshare_cancel, "field 'dialogPgshareCancel'", TextViewRegular.class);
    dialogPgshareCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogShareWayView = Utils.findRequiredViewAsType(source, R.id.dialog_share_way_view, "field 'dialogShareWayView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YQHShareDialog target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPgshareTo = null;
    target.dialogPgshareCancel = null;
    target.dialogShareWayView = null;

    // Removing the listener stops cancel taps from reaching a dialog whose fields are now null.
    dialogPgshareCancelView.setOnClickListener(null);
    dialogPgshareCancelView = null;
  }
}

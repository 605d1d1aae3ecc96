package com.garrorix.yiqihong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

/**
 * Binds the views of a MessageFragment to its fields and routes six click targets to clickView;
 * unbind releases them once.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, even for views the
   * fragment holds no field for.
   */
  private View noticeLLView;
  private View broadcastLLView;
  private View followLLView;
  private View systemServiceLLView;
  private View likeOrCollectRlView;
  private View commentLLView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, so every id bound here must
    // exist in the inflated view.
    target.rongContainer = Utils.findRequiredViewAsType(source, R.id.rong_container, "field 'rongContainer'", FrameLayout.class);
    View view;
    // The description string only feeds the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.noticeLL, "field 'noticeLL' and method 'clickView'");
    target.noticeLL = Utils.castView(view, R.id.noticeLL, "field 'noticeLL'", LinearLayout.class);
    noticeLLView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so a quick
    // double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.messageName = Utils.findRequiredViewAsType(source, R.id.messageName, "field 'messageName'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.messageContent, "field 'messageContent'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.messageTime, "field 'messageTime'", TextView.class);
    target.unRedMessageTxt = Utils.findRequiredViewAsType(source, R.id.unRedMessageTxt, "field 'unRedMessageTxt'", TextViewRegular.class);
    target.noticeNumTxt = Utils.findRequiredViewAsType(source, R.id.noticeNumTxt, "field 'noticeNumTxt'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.broadcastLL, "field 'broadcastLL' and method 'clickView'");
    target.broadcastLL = Utils.castView(view, R.id.broadcastLL, "field 'broadcastLL'", RelativeLayout.class);
    broadcastLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.addFollowNumTxt = Utils.findRequiredViewAsType(source, R.id.addFollowNumTxt, "field 'addFollowNumTxt'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.followLL, "field 'followLL' and method 'clickView'");
    target.followLL = Utils.castView(view, R.id.followLL, "field 'followLL'", LinearLayout.class);
    followLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.collectNumTxt = Utils.findRequiredViewAsType(source, R.id.collectNumTxt, "field 'collectNumTxt'", TextViewRegular.class);
    target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.commentNumTxt, "field 'commentNumTxt'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.systemServiceLL, "field 'systemServiceLL' and method 'clickView'");
    target.systemServiceLL = Utils.castView(view, R.id.systemServiceLL, "field 'systemServiceLL'", LinearLayout.class);
    systemServiceLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.localMessageLL = Utils.findRequiredViewAsType(source, R.id.localMessageLL, "field 'localMessageLL'", LinearLayout.class);
    // likeOrCollectRl and commentLL have no fragment field; they are bound only for their click
    // handler.
    view = Utils.findRequiredView(source, R.id.likeOrCollectRl, "method 'clickView'");
    likeOrCollectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentLL, "method 'clickView'");
    commentLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind is an error rather than a no-op, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above instead of touching
    // already nulled views.
    this.target = null;

    target.rongContainer = null;
    target.noticeLL = null;
    target.messageName = null;
    target.messageContent = null;
    target.messageTime = null;
    target.unRedMessageTxt = null;
    target.noticeNumTxt = null;
    target.broadcastLL = null;
    target.addFollowNumTxt = null;
    target.followLL = null;
    target.collectNumTxt = null;
    target.commentNumTxt = null;
    target.systemServiceLL = null;
    target.localMessageLL = null;

    // Removing the listeners breaks the reference from each view back to the fragment through the
    // anonymous listener.
    noticeLLView.setOnClickListener(null);
    noticeLLView = null;
    broadcastLLView.setOnClickListener(null);
    broadcastLLView = null;
    followLLView.setOnClickListener(null);
    followLLView = null;
    systemServiceLLView.setOnClickListener(null);
    systemServiceLLView = null;
    likeOrCollectRlView.setOnClickListener(null);
    likeOrCollectRlView = null;
    commentLLView.setOnClickListener(null);
    commentLLView = null;
  }
}

/*
 * Wires the feedback fragment's views. The constructor looks up the two edit texts and the confirm
 * text view by id in the source view, assigns them to the fragment's fields, and sets a debouncing
 * click listener on the confirm view that forwards to onViewClicked. unbind reverses this.
 */
package com.garrorix.yiqihong.ui.fragment.myself.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View fmFeedbackOkView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.fmFeedbackMsg = Utils.findRequiredViewAsType(source, R.id.fm_feedback_msg, "field 'fmFeedbackMsg'", EditTextRegular.class);
    target.fmFeedbackWay = Utils.findRequiredViewAsType(source, R.id.fm_feedback_way, "field 'fmFeedbackWay'", EditTextRegular.class);
    // The description string names both the field and the click method so that a missing view
    // gives a clear error message.
    view = Utils.findRequiredView(source, R.id.fm_feedback_ok, "field 'fmFeedbackOk' and method 'onViewClicked'");
    target.fmFeedbackOk = Utils.castView(view, R.id.fm_feedback_ok, "field 'fmFeedbackOk'", TextViewRegular.class);
    // The view is kept here so unbind can remove the click listener after the fragment's field has
    // been nulled.
    fmFeedbackOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws because target was already set to null, so bindings are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmFeedbackMsg = null;
    target.fmFeedbackWay = null;
    target.fmFeedbackOk = null;

    fmFeedbackOkView.setOnClickListener(null);
    fmFeedbackOkView = null;
  }
}

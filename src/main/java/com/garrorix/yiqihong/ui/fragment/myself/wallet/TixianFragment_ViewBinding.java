/*
 * Looks up the nine views TixianFragment uses in the source view, assigns each to the same-named
 * field, and nulls all nine in unbind. The held target reference lets unbind run once only. The
 * layout must contain every id with exactly the expected view type, or construction throws before
 * the fragment can use any of them.
 */
package com.garrorix.yiqihong.ui.fragment.myself.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

/**
 * Binds the views and clicks that TixianFragment declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class TixianFragment_ViewBinding implements Unbinder {
  private TixianFragment target;

  @UiThread
  public TixianFragment_ViewBinding(final TixianFragment target, View source) {
    this.target = target;

    // Several fields expect the TextViewRegular and EditTextRegular subclasses, so a plain
    // TextView in the layout under these ids fails the type check.
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.nickNameTxt, "field 'nickNameTxt'", TextViewRegular.class);
    target.walletMoneyTxt = Utils.findRequiredViewAsType(source, R.id.walletMoneyTxt, "field 'walletMoneyTxt'", TextViewRegular.class);
    target.tixianMoneyInput = Utils.findRequiredViewAsType(source, R.id.tixianMoneyInput, "field 'tixianMoneyInput'", EditTextRegular.class);
    target.allTxt = Utils.findRequiredViewAsType(source, R.id.allTxt, "field 'allTxt'", TextView.class);
    target.maxTixianTip = Utils.findRequiredViewAsType(source, R.id.maxTixianTip, "field 'maxTixianTip'", TextView.class);
    // The layout id fm_tixian_money_title maps to the field fmTixianMoneyTitle.
    target.fmTixianMoneyTitle = Utils.findRequiredViewAsType(source, R.id.fm_tixian_money_title, "field 'fmTixianMoneyTitle'", TextViewRegular.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
    target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
    target.btnFl = Utils.findRequiredViewAsType(source, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianFragment target = this.target;
    // Calling unbind twice throws here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the fragment must not touch these views after
    // unbind.
    target.nickNameTxt = null;
    target.walletMoneyTxt = null;
    target.tixianMoneyInput = null;
    target.allTxt = null;
    target.maxTixianTip = null;
    target.fmTixianMoneyTitle = null;
    target.indicator = null;
    target.sureTxt = null;
    target.btnFl = null;
  }
}

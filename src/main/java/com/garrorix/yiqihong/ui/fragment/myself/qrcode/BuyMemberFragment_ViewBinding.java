/*
 * Attaches the views of a BuyMemberFragment layout to the fragment's fields and sends clicks on
 * three of them to the fragment's clickView method. The constructor finds each required view in
 * source by id, casts it and stores it on target. It also keeps its own references to the three
 * clickable views. unbind undoes this: it nulls every view field on the fragment, then removes the
 * click listeners through those kept references. It can succeed only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class BuyMemberFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private BuyMemberFragment target;

  /**
   * Views that carry a click listener, kept here because unbind nulls the fragment's own fields
   * before it removes the listeners.
   */
  private View rlTestClick;
  private View rlNormalClick;
  private View buyMemberClick;

  @UiThread
  public BuyMemberFragment_ViewBinding(final BuyMemberFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlTest, "field 'rlTest' and method 'clickView'");
    target.rlTest = Utils.castView(view, R.id.rlTest, "field 'rlTest'", RelativeLayout.class);
    rlTestClick = view;
    // The debouncing listener drops clicks that arrive before an earlier click has been handled,
    // so a fast double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNormal, "field 'rlNormal' and method 'clickView'");
    target.rlNormal = Utils.castView(view, R.id.rlNormal, "field 'rlNormal'", RelativeLayout.class);
    rlNormalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.testMemberPriceTxt = Utils.findRequiredViewAsType(source, R.id.testMemberPriceTxt, "field 'testMemberPriceTxt'", TextView.class);
    target.memberPriceTxt = Utils.findRequiredViewAsType(source, R.id.memberPriceTxt, "field 'memberPriceTxt'", TextView.class);
    target.totalPriceTxt = Utils.findRequiredViewAsType(source, R.id.totalPriceTxt, "field 'totalPriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyMemberTxt, "field 'buyMemberTxt' and method 'clickView'");
    target.buyMemberTxt = Utils.castView(view, R.id.buyMemberTxt, "field 'buyMemberTxt'", TextView.class);
    buyMemberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.explainTxt = Utils.findRequiredViewAsType(source, R.id.explainTxt, "field 'explainTxt'", TextView.class);
    target.vipNameTxt = Utils.findRequiredViewAsType(source, R.id.vipNameTxt, "field 'vipNameTxt'", TextView.class);
    target.friendMoneyTv = Utils.findRequiredViewAsType(source, R.id.friend_money_tv, "field 'friendMoneyTv'", TextView.class);
    target.subFriendMoneyTv = Utils.findRequiredViewAsType(source, R.id.sub_friend_money_tv, "field 'subFriendMoneyTv'", TextView.class);
    target.friendRedTv = Utils.findRequiredViewAsType(source, R.id.friend_red_tv, "field 'friendRedTv'", TextView.class);
    target.subFriendRedTv = Utils.findRequiredViewAsType(source, R.id.sub_friend_red_tv, "field 'subFriendRedTv'", TextView.class);
    target.friendSellTv = Utils.findRequiredViewAsType(source, R.id.friend_sell_tv, "field 'friendSellTv'", TextView.class);
    target.subFriendSellTv = Utils.findRequiredViewAsType(source, R.id.sub_friend_sell_tv, "field 'subFriendSellTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then cleared before any other work, so a second call hits the null
    // check and throws instead of unbinding twice.
    BuyMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTest = null;
    target.rlNormal = null;
    target.testMemberPriceTxt = null;
    target.memberPriceTxt = null;
    target.totalPriceTxt = null;
    target.buyMemberTxt = null;
    target.explainTxt = null;
    target.vipNameTxt = null;
    target.friendMoneyTv = null;
    target.subFriendMoneyTv = null;
    target.friendRedTv = null;
    target.subFriendRedTv = null;
    target.friendSellTv = null;
    target.subFriendSellTv = null;

    // The listeners are removed through this object's own references because the fragment fields
    // were nulled above.
    rlTestClick.setOnClickListener(null);
    rlTestClick = null;
    rlNormalClick.setOnClickListener(null);
    rlNormalClick = null;
    buyMemberClick.setOnClickListener(null);
    buyMemberClick = null;
  }
}

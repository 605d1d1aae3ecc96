/*
 * Connects a LuckyHongBaoDetailFragment to the views inside an inflated layout and routes taps
 * from twelve of those views to the fragment's single clickView method. The constructor looks up
 * each view by resource id, checks its type, and stores it in a field on the fragment. For each
 * clickable view it keeps a reference here and attaches a debouncing click listener. unbind
 * reverses this: it clears every view field on the fragment, then detaches and drops the twelve
 * listeners, and it can run only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.jelly.ViewPagerBouncingJellyView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class LuckyHongBaoDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind uses null here as the sign that
   * bindings were already cleared.
   */
  private LuckyHongBaoDetailFragment target;

  /**
   * The twelve views below are kept only so unbind can remove their click listeners. The fragment
   * fields hold the same views, but unbind nulls those before the listeners are removed.
   */
  private View backLayoutClickView;
  private View rightBtnClickView;
  private View guanzhuClickView;
  private View chatClickView;
  private View userInfoClickView;
  private View payMoneyClickView;
  private View buyDrawClickView;
  private View hbLikeClickView;
  private View sureReceivedClickView;
  private View everyOneSaidClickView;
  private View shareClickView;
  private View luckyHallClickView;

  /**
   * Must run on the main thread, and source must already hold the full layout. Every lookup is
   * required, so a single missing id or wrong type stops binding with an exception. Fields
   * assigned before the failing lookup stay set on the fragment, and no listener after that point
   * is attached.
   */
  @UiThread
  public LuckyHongBaoDetailFragment_ViewBinding(final LuckyHongBaoDetailFragment target,
                                                View source) {
    this.target = target;

    // Throws IllegalStateException if no view with this id is found under source or the view is
    // not a ProgressBar. The quoted text names the field in that error message; for example, a
    // layout without R.id.progressBar fails with a message mentioning field 'progressBar'.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.fmHbDetailTop = Utils.findRequiredView(source, R.id.fm_hb_detail_top, "field 'fmHbDetailTop'");
    target.countDownTxt = Utils.findRequiredViewAsType(source, R.id.countDownTxt, "field 'countDownTxt'", TextView.class);
    target.fmHbDetailBack = Utils.findRequiredViewAsType(source, R.id.fm_hb_detail_back, "field 'fmHbDetailBack'", ImageView.class);
    // Reused for each clickable view so the found view can be both cast into the fragment field
    // and given a listener.
    View view;
    // The description names both the field and clickView so that an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.fm_hb_detail_back_layout, "field 'fmHbDetailBackLayout' and method 'clickView'");
    // Casting after the lookup means a view that exists but has another type still fails here with
    // the field named in the error.
    target.fmHbDetailBackLayout = Utils.castView(view, R.id.fm_hb_detail_back_layout, "field 'fmHbDetailBackLayout'", LinearLayout.class);
    backLayoutClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // processed. For example, a fast double tap on the back layout reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the twelve listeners makes this same call and passes the tapped view, so
        // clickView receives the view itself and must tell the sources apart from it.
        target.clickView(v);
      }
    });
    // TextViewRegular is the project's own text view class; the cast fails unless the layout uses
    // that class or a subclass of it.
    target.fmHbDetailTitle = Utils.findRequiredViewAsType(source, R.id.fm_hb_detail_title, "field 'fmHbDetailTitle'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.fm_hb_detail_right_btn, "field 'fmHbDetailRightBtn' and method 'clickView'");
    target.fmHbDetailRightBtn = Utils.castView(view, R.id.fm_hb_detail_right_btn, "field 'fmHbDetailRightBtn'", RelativeLayout.class);
    rightBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // From here, plain field lookups are interleaved with the clickable ones in layout order. Only
    // views passed to setOnClickListener get listeners.
    target.fmHbDetailTitleLayout = Utils.findRequiredViewAsType(source, R.id.fm_hb_detail_title_layout, "field 'fmHbDetailTitleLayout'", RelativeLayout.class);
    target.tobBgLL = Utils.findRequiredViewAsType(source, R.id.tobBgLL, "field 'tobBgLL'", LinearLayout.class);
    target.userHeadImage = Utils.findRequiredViewAsType(source, R.id.userHeadImage, "field 'userHeadImage'", ImageView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.guanzhuImage = Utils.findRequiredViewAsType(source, R.id.guanzhuImage, "field 'guanzhuImage'", ImageView.class);
    target.isFollowTxt = Utils.findRequiredViewAsType(source, R.id.isFollowTxt, "field 'isFollowTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhuLL, "field 'guanzhuLL' and method 'clickView'");
    target.guanzhuLL = Utils.castView(view, R.id.guanzhuLL, "field 'guanzhuLL'", LinearLayout.class);
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // chatLL is cast to TextView despite its layout-style name; the layout must declare a TextView
    // (or subclass) under this id.
    view = Utils.findRequiredView(source, R.id.chatLL, "field 'chatLL' and method 'clickView'");
    target.chatLL = Utils.castView(view, R.id.chatLL, "field 'chatLL'", TextView.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.getMoneyTxt = Utils.findRequiredViewAsType(source, R.id.getMoneyTxt, "field 'getMoneyTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userInfoLL, "field 'userInfoLL' and method 'clickView'");
    target.userInfoLL = Utils.castView(view, R.id.userInfoLL, "field 'userInfoLL'", TextView.class);
    userInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The block below binds only display views: header, recycler views, comment preview, price and
    // count texts. None of them gets a listener here.
    target.headerfL = Utils.findRequiredViewAsType(source, R.id.headerfL, "field 'headerfL'", FrameLayout.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logoImage, "field 'logoImage'", ImageView.class);
    target.luckUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.luckUserRecyclerView, "field 'luckUserRecyclerView'", RecyclerView.class);
    // The resource id getterRecyclerView and the field getterRecycleView are spelled differently.
    // The id must match the layout and the field must match the fragment.
    target.getterRecycleView = Utils.findRequiredViewAsType(source, R.id.getterRecyclerView, "field 'getterRecycleView'", RecyclerView.class);
    target.receivedNumTxt = Utils.findRequiredViewAsType(source, R.id.receivedNumTxt, "field 'receivedNumTxt'", TextView.class);
    target.moreGetterLL = Utils.findRequiredViewAsType(source, R.id.moreGetterLL, "field 'moreGetterLL'", LinearLayout.class);
    target.commentHeadImage = Utils.findRequiredViewAsType(source, R.id.commentHeadImage, "field 'commentHeadImage'", ImageView.class);
    target.commentNickNameTxt = Utils.findRequiredViewAsType(source, R.id.commentNickNameTxt, "field 'commentNickNameTxt'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.commentTime, "field 'commentTime'", TextView.class);
    target.commentLikeImage = Utils.findRequiredViewAsType(source, R.id.commentLikeImage, "field 'commentLikeImage'", ImageView.class);
    target.commentLikeLL = Utils.findRequiredViewAsType(source, R.id.commentLikeLL, "field 'commentLikeLL'", LinearLayout.class);
    target.commentLikeNumTxt = Utils.findRequiredViewAsType(source, R.id.commentLikeNumTxt, "field 'commentLikeNumTxt'", TextViewRegular.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'commentTxt'", TextView.class);
    target.imageDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageDetailRecyclerView, "field 'imageDetailRecyclerView'", RecyclerView.class);
    // The scrolling container is bound as ViewPagerBouncingJellyView, so the layout's scrollView
    // element must be that class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ViewPagerBouncingJellyView.class);
    target.normalLuckyNameLL = Utils.findRequiredViewAsType(source, R.id.normalLuckyNameLL, "field 'normalLuckyNameLL'", LinearLayout.class);
    target.businessLuckyNameRecyclerView = Utils.findRequiredViewAsType(source, R.id.businessLuckyNameRecyclerView, "field 'businessLuckyNameRecyclerView'", RecyclerView.class);
    target.discountPriceTxt = Utils.findRequiredViewAsType(source, R.id.discountPriceTxt, "field 'discountPriceTxt'", TextView.class);
    target.totalTurnNumTxt = Utils.findRequiredViewAsType(source, R.id.totalTurnNumTxt, "field 'totalTurnNumTxt'", TextView.class);
    target.salePriceTxt = Utils.findRequiredViewAsType(source, R.id.salePriceTxt, "field 'salePriceTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.appBrowseNumTxt = Utils.findRequiredViewAsType(source, R.id.appBrowseNumTxt, "field 'appBrowseNumTxt'", TextView.class);
    target.progressTxt = Utils.findRequiredViewAsType(source, R.id.progressTxt, "field 'progressTxt'", TextView.class);
    target.haveChanceTxt = Utils.findRequiredViewAsType(source, R.id.haveChanceTxt, "field 'haveChanceTxt'", TextView.class);
    target.businessLL = Utils.findRequiredViewAsType(source, R.id.businessLL, "field 'businessLL'", LinearLayout.class);
    target.luckyUserLL = Utils.findRequiredViewAsType(source, R.id.luckyUserLL, "field 'luckyUserLL'", LinearLayout.class);
    // The payment and draw-purchase actions below follow the same find, cast, store and listen
    // sequence as the header buttons.
    view = Utils.findRequiredView(source, R.id.payMoneyLL, "field 'payMoneyLL' and method 'clickView'");
    target.payMoneyLL = Utils.castView(view, R.id.payMoneyLL, "field 'payMoneyLL'", TextView.class);
    payMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.joinDrawPriceTxt = Utils.findRequiredViewAsType(source, R.id.joinDrawPriceTxt, "field 'joinDrawPriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyDrawLL, "field 'buyDrawLL' and method 'clickView'");
    target.buyDrawLL = Utils.castView(view, R.id.buyDrawLL, "field 'buyDrawLL'", TextView.class);
    buyDrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The like image and count are plain fields. Only the enclosing hbLikeLL container receives
    // taps.
    target.hbLikeImage = Utils.findRequiredViewAsType(source, R.id.hbLikeImage, "field 'hbLikeImage'", ImageView.class);
    target.hbLikeNumTxt = Utils.findRequiredViewAsType(source, R.id.hbLikeNumTxt, "field 'hbLikeNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hbLikeLL, "field 'hbLikeLL' and method 'clickView'");
    target.hbLikeLL = Utils.castView(view, R.id.hbLikeLL, "field 'hbLikeLL'", LinearLayout.class);
    hbLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // NoCommentLL and haveCommentLL are bound separately; this binding does not change their
    // visibility.
    target.NoCommentLL = Utils.findRequiredViewAsType(source, R.id.NoCommentLL, "field 'NoCommentLL'", LinearLayout.class);
    target.haveCommentLL = Utils.findRequiredViewAsType(source, R.id.haveCommentLL, "field 'haveCommentLL'", LinearLayout.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.descriptionTxt, "field 'descriptionTxt'", TextView.class);
    // The id and field share the name sureReceived without a layout suffix. The view must still be
    // a TextView.
    view = Utils.findRequiredView(source, R.id.sureReceived, "field 'sureReceived' and method 'clickView'");
    target.sureReceived = Utils.castView(view, R.id.sureReceived, "field 'sureReceived'", TextView.class);
    sureReceivedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.getMoneyLL = Utils.findRequiredViewAsType(source, R.id.getMoneyLL, "field 'getMoneyLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.everyOneSaidLL, "field 'everyOneSaidLL' and method 'clickView'");
    target.everyOneSaidLL = Utils.castView(view, R.id.everyOneSaidLL, "field 'everyOneSaidLL'", TextView.class);
    everyOneSaidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.haveJoinNumTxt = Utils.findRequiredViewAsType(source, R.id.haveJoinNumTxt, "field 'haveJoinNumTxt'", TextView.class);
    target.userHaveJoinNumRl = Utils.findRequiredViewAsType(source, R.id.userHaveJoinNumRl, "field 'userHaveJoinNumRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shareLL, "field 'shareLL' and method 'clickView'");
    target.shareLL = Utils.castView(view, R.id.shareLL, "field 'shareLL'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The last clickable view; after this, all twelve listener fields are non-null, which unbind
    // relies on.
    view = Utils.findRequiredView(source, R.id.luckyHallTxt, "field 'luckyHallTxt' and method 'clickView'");
    target.luckyHallTxt = Utils.castView(view, R.id.luckyHallTxt, "field 'luckyHallTxt'", TextView.class);
    luckyHallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fragment keeps stale
   * view references and listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is nulled.
    LuckyHongBaoDetailFragment target = this.target;
    // A second unbind call on the same binding fails here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes so that a repeated call is detected even if clearing below
    // throws partway.
    this.target = null;

    // Nulls every view field the constructor set, so the fragment holds no views from the released
    // layout. Any fragment code that reads these fields after unbind gets null.
    target.progressBar = null;
    target.fmHbDetailTop = null;
    target.countDownTxt = null;
    target.fmHbDetailBack = null;
    target.fmHbDetailBackLayout = null;
    target.fmHbDetailTitle = null;
    target.fmHbDetailRightBtn = null;
    target.fmHbDetailTitleLayout = null;
    target.tobBgLL = null;
    target.userHeadImage = null;
    target.userNameTxt = null;
    target.guanzhuImage = null;
    target.isFollowTxt = null;
    target.guanzhuLL = null;
    target.chatLL = null;
    target.getMoneyTxt = null;
    target.userInfoLL = null;
    target.headerfL = null;
    target.logoImage = null;
    target.luckUserRecyclerView = null;
    target.getterRecycleView = null;
    target.receivedNumTxt = null;
    target.moreGetterLL = null;
    target.commentHeadImage = null;
    target.commentNickNameTxt = null;
    target.commentTime = null;
    target.commentLikeImage = null;
    target.commentLikeLL = null;
    target.commentLikeNumTxt = null;
    target.commentTxt = null;
    target.imageDetailRecyclerView = null;
    target.scrollView = null;
    target.normalLuckyNameLL = null;
    target.businessLuckyNameRecyclerView = null;
    target.discountPriceTxt = null;
    target.totalTurnNumTxt = null;
    target.salePriceTxt = null;
    target.titleTxt = null;
    target.appBrowseNumTxt = null;
    target.progressTxt = null;
    target.haveChanceTxt = null;
    target.businessLL = null;
    target.luckyUserLL = null;
    target.payMoneyLL = null;
    target.joinDrawPriceTxt = null;
    target.buyDrawLL = null;
    target.hbLikeImage = null;
    target.hbLikeNumTxt = null;
    target.hbLikeLL = null;
    target.NoCommentLL = null;
    target.haveCommentLL = null;
    target.descriptionTxt = null;
    target.sureReceived = null;
    target.getMoneyLL = null;
    target.everyOneSaidLL = null;
    target.haveJoinNumTxt = null;
    target.userHaveJoinNumRl = null;
    target.shareLL = null;
    target.luckyHallTxt = null;

    // Each listener is an anonymous class that captures the fragment, so a view that outlives this
    // binding would otherwise keep the fragment reachable. These calls assume the constructor
    // finished; a binding whose constructor threw never reaches them.
    backLayoutClickView.setOnClickListener(null);
    backLayoutClickView = null;
    rightBtnClickView.setOnClickListener(null);
    rightBtnClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    userInfoClickView.setOnClickListener(null);
    userInfoClickView = null;
    payMoneyClickView.setOnClickListener(null);
    payMoneyClickView = null;
    buyDrawClickView.setOnClickListener(null);
    buyDrawClickView = null;
    hbLikeClickView.setOnClickListener(null);
    hbLikeClickView = null;
    sureReceivedClickView.setOnClickListener(null);
    sureReceivedClickView = null;
    everyOneSaidClickView.setOnClickListener(null);
    everyOneSaidClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    // After this, the binding holds no references to views or the fragment.
    luckyHallClickView.setOnClickListener(null);
    luckyHallClickView = null;
  }
}

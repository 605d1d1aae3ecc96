/*
 * Finds each view MerchantsDetailFragment needs in the source view by id, checks its type and
 * stores it in the matching fragment field. Clicks on twelve of those views are routed to
 * target.clickView. Each clickable view is also kept in a view_ field, so unbind can remove its
 * listener without looking the view up again. The constructor binds once per source view, and
 * unbind must follow exactly once: a second unbind throws IllegalStateException, and afterwards
 * every bound field on the fragment is null.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.garrorix.yiqihong.view.textview.ExpandableTextView;

/**
 * Binds the views and clicks that MerchantsDetailFragment declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class MerchantsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a repeated unbind is detected.
   */
  private MerchantsDetailFragment target;

  /**
   * Each view_ field below holds one of the twelve views given a click listener in the
   * constructor, so unbind can clear that listener directly.
   */
  private View view_base_title_back;

  private View view_navigationImage;

  private View view_my_head;

  private View view_btnUpRanking;

  private View view_btnRecharge;

  private View view_popImage;

  private View view_jiaMengLL;

  private View view_rightImage;

  private View view_leftImage;

  private View view_changeImage;

  private View view_shareImage;

  private View view_collectionImage;

  /**
   * Must be called on the main thread. If the source lacks an id, or holds a view of another type
   * under it, the lookups throw, and the quoted field or method name in the message points to the
   * failing binding. A layout that drops one of these ids therefore fails here, at bind time, not
   * later.
   */
  @UiThread
  public MerchantsDetailFragment_ViewBinding(final MerchantsDetailFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view before it is stored in its own view_
    // field.
    View view;
    // my_head is bound to a field here and also given a click listener further down; both lookups
    // return the same view.
    target.myHead = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'myHead'", ImageView.class);
    target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.nickNameTxt, "field 'nickNameTxt'", TextView.class);
    target.signatureTxt = Utils.findRequiredViewAsType(source, R.id.signatureTxt, "field 'signatureTxt'", TextView.class);
    target.followNumTxt = Utils.findRequiredViewAsType(source, R.id.followNumTxt, "field 'followNumTxt'", TextView.class);
    target.funsNumTxt = Utils.findRequiredViewAsType(source, R.id.funsNumTxt, "field 'funsNumTxt'", TextView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    target.myRlBtn = Utils.findRequiredViewAsType(source, R.id.myRlBtn, "field 'myRlBtn'", RelativeLayout.class);
    target.investTitleTxt = Utils.findRequiredViewAsType(source, R.id.investTitleTxt, "field 'investTitleTxt'", TextView.class);
    target.brandNameTxt = Utils.findRequiredViewAsType(source, R.id.brandNameTxt, "field 'brandNameTxt'", TextView.class);
    target.categoryTxt = Utils.findRequiredViewAsType(source, R.id.categoryTxt, "field 'categoryTxt'", TextView.class);
    target.investAddressTxt = Utils.findRequiredViewAsType(source, R.id.investAddressTxt, "field 'investAddressTxt'", TextView.class);
    target.TZmoneyTxt = Utils.findRequiredViewAsType(source, R.id.TZmoneyTxt, "field 'TZmoneyTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'timeTxt'", TextView.class);
    // This field and brandDesTxt are typed as ExpandableTextView, so the ids must resolve to that
    // class, not to a plain TextView.
    target.jiaMengDes = Utils.findRequiredViewAsType(source, R.id.jiaMengDes, "field 'jiaMengDes'", ExpandableTextView.class);
    target.brandDesLL = Utils.findRequiredViewAsType(source, R.id.brandDesLL, "field 'brandDesLL'", LinearLayout.class);
    target.brandDesTxt = Utils.findRequiredViewAsType(source, R.id.brandDesTxt, "field 'brandDesTxt'", ExpandableTextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.businessAddress, "field 'businessAddress'", TextView.class);
    target.businessNameTxt = Utils.findRequiredViewAsType(source, R.id.businessNameTxt, "field 'businessNameTxt'", TextView.class);
    target.businessPhoneTxt = Utils.findRequiredViewAsType(source, R.id.businessPhoneTxt, "field 'businessPhoneTxt'", TextView.class);
    target.XCMoneyTxt = Utils.findRequiredViewAsType(source, R.id.XCMoneyTxt, "field 'XCMoneyTxt'", TextView.class);
    target.oneClickMoneyTxt = Utils.findRequiredViewAsType(source, R.id.oneClickMoneyTxt, "field 'oneClickMoneyTxt'", TextView.class);
    target.canClickTxt = Utils.findRequiredViewAsType(source, R.id.canClickTxt, "field 'canClickTxt'", TextView.class);
    target.rankingTxt = Utils.findRequiredViewAsType(source, R.id.rankingTxt, "field 'rankingTxt'", TextView.class);
    target.intentionTxt = Utils.findRequiredViewAsType(source, R.id.intentionTxt, "field 'intentionTxt'", TextView.class);
    target.browseTxt = Utils.findRequiredViewAsType(source, R.id.browseTxt, "field 'browseTxt'", TextView.class);
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.shareTxt, "field 'shareTxt'", TextView.class);
    // Both stubs are stored as ViewStub objects; this binding never inflates them.
    target.OtherMerchantViewStub = Utils.findRequiredViewAsType(source, R.id.OtherMerchantViewStub, "field 'OtherMerchantViewStub'", ViewStub.class);
    target.myMerchantViewStub = Utils.findRequiredViewAsType(source, R.id.myMerchantViewStub, "field 'myMerchantViewStub'", ViewStub.class);
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", LinearLayout.class);
    // The back button is also looked up again below for its click listener; both lookups yield the
    // same view.
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.rightImage, "field 'rightImage'", ImageView.class);
    target.popImage = Utils.findRequiredViewAsType(source, R.id.popImage, "field 'popImage'", ImageView.class);
    target.jiaMengLL = Utils.findRequiredViewAsType(source, R.id.jiaMengLL, "field 'jiaMengLL'", LinearLayout.class);
    target.myCanInfoLL = Utils.findRequiredViewAsType(source, R.id.myCanInfoLL, "field 'myCanInfoLL'", LinearLayout.class);
    target.businessAddressInfo = Utils.findRequiredViewAsType(source, R.id.businessAddressInfo, "field 'businessAddressInfo'", LinearLayout.class);
    target.changeImage = Utils.findRequiredViewAsType(source, R.id.changeImage, "field 'changeImage'", ImageView.class);
    target.shareImage = Utils.findRequiredViewAsType(source, R.id.shareImage, "field 'shareImage'", ImageView.class);
    target.collectionImage = Utils.findRequiredViewAsType(source, R.id.collectionImage, "field 'collectionImage'", ImageView.class);
    target.btnUpRanking = Utils.findRequiredViewAsType(source, R.id.btnUpRanking, "field 'btnUpRanking'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", TextView.class);
    target.navigationImage = Utils.findRequiredViewAsType(source, R.id.navigationImage, "field 'navigationImage'", ImageView.class);
    // This lookup has no type check, because the view only receives a listener and is never cast.
    view = Utils.findRequiredView(source, R.id.base_title_back, "method 'clickView'");
    view_base_title_back = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap reaches clickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same clickView with the clicked view, so clickView must
        // tell them apart by that view, for example by its id.
        target.clickView(p0);
      }
    });
    // Same pattern as the back button: look up the view, keep it for unbind, then route its clicks
    // to clickView.
    view = Utils.findRequiredView(source, R.id.navigationImage, "method 'clickView'");
    view_navigationImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_head, "method 'clickView'");
    view_my_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUpRanking, "method 'clickView'");
    view_btnUpRanking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'clickView'");
    view_btnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popImage, "method 'clickView'");
    view_popImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaMengLL, "method 'clickView'");
    view_jiaMengLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightImage, "method 'clickView'");
    view_rightImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftImage, "method 'clickView'");
    view_leftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeImage, "method 'clickView'");
    view_changeImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImage, "method 'clickView'");
    view_shareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The last clickable view; the view_ fields now hold all twelve views that unbind will clear.
    view = Utils.findRequiredView(source, R.id.collectionImage, "method 'clickView'");
    view_collectionImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, so that the fields and listeners are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchantsDetailFragment target = this.target;
    // A second call fails loudly here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even a call that fails partway through counts as unbound.
    this.target = null;

    // From here on, the fragment's view fields are null, so code that runs after unbind must not
    // use them.
    target.myHead = null;
    target.nickNameTxt = null;
    target.signatureTxt = null;
    target.followNumTxt = null;
    target.funsNumTxt = null;
    target.bgaBanner = null;
    target.myRlBtn = null;
    target.investTitleTxt = null;
    target.brandNameTxt = null;
    target.categoryTxt = null;
    target.investAddressTxt = null;
    target.TZmoneyTxt = null;
    target.timeTxt = null;
    target.jiaMengDes = null;
    target.brandDesLL = null;
    target.brandDesTxt = null;
    target.businessAddress = null;
    target.businessNameTxt = null;
    target.businessPhoneTxt = null;
    target.XCMoneyTxt = null;
    target.oneClickMoneyTxt = null;
    target.canClickTxt = null;
    target.rankingTxt = null;
    target.intentionTxt = null;
    target.browseTxt = null;
    target.shareTxt = null;
    target.OtherMerchantViewStub = null;
    target.myMerchantViewStub = null;
    target.rootLL = null;
    target.baseTitleBack = null;
    target.leftImage = null;
    target.rightImage = null;
    target.popImage = null;
    target.jiaMengLL = null;
    target.myCanInfoLL = null;
    target.businessAddressInfo = null;
    target.changeImage = null;
    target.shareImage = null;
    target.collectionImage = null;
    target.btnUpRanking = null;
    target.btnRecharge = null;
    target.navigationImage = null;

    // Removing each listener drops the views' references to listeners that hold the fragment, and
    // nulling the field drops this binding's reference to the view.
    view_base_title_back.setOnClickListener(null);
    view_base_title_back = null;
    view_navigationImage.setOnClickListener(null);
    view_navigationImage = null;
    view_my_head.setOnClickListener(null);
    view_my_head = null;
    view_btnUpRanking.setOnClickListener(null);
    view_btnUpRanking = null;
    view_btnRecharge.setOnClickListener(null);
    view_btnRecharge = null;
    view_popImage.setOnClickListener(null);
    view_popImage = null;
    view_jiaMengLL.setOnClickListener(null);
    view_jiaMengLL = null;
    view_rightImage.setOnClickListener(null);
    view_rightImage = null;
    view_leftImage.setOnClickListener(null);
    view_leftImage = null;
    view_changeImage.setOnClickListener(null);
    view_changeImage = null;
    view_shareImage.setOnClickListener(null);
    view_shareImage = null;
    view_collectionImage.setOnClickListener(null);
    view_collectionImage = null;
  }
}

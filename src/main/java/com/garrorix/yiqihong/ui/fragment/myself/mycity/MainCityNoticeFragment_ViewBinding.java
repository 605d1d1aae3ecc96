/*
 * Binds thirty views of MainCityNoticeFragment to its fields and routes taps on ten views to the
 * fragment's clickView. Each click view is held in a field of its own here, so unbind can take its
 * listener off after the fragment's fields are nulled. imageProfit is the only click view with no
 * fragment field. The constructor runs on the UI thread once the fragment's view exists, and
 * unbind may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garrorix.yiqihong.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.garrorix.yiqihong.view.textview.AutoScrollTextView;
import com.garrorix.yiqihong.view.textview.TextViewSemibold;

/**
 * Binds the views and clicks that MainCityNoticeFragment declares with @BindView and @OnClick; unbind() reverses
 * every assignment made here.
 */
public class MainCityNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on that.
   */
  private MainCityNoticeFragment target;

  /**
   * One field per click view; nine of them point at views also stored on the fragment, while
   * view_imageProfit is the only reference these bindings keep to its view.
   */
  private View view_personalLL;

  private View view_sendNotice;

  private View view_addressLL;

  private View view_backLL;

  private View view_lookDetailTxt;

  private View view_moreLL;

  private View view_myCityLL;

  private View view_becomeCityLL;

  private View view_imageProfit;

  private View view_enterCityHallTxt;

  @UiThread
  public MainCityNoticeFragment_ViewBinding(final MainCityNoticeFragment target, View source) {
    this.target = target;

    // Reused for each click view before it is copied to its own field.
    View view;
    target.addressLL = Utils.findRequiredViewAsType(source, R.id.addressLL, "field 'addressLL'", LinearLayout.class);
    target.backLL = Utils.findRequiredViewAsType(source, R.id.backLL, "field 'backLL'", LinearLayout.class);
    // The lookup casts to the declared type, so moreLL, myCityLL, personalLL and becomeCityLL must
    // be TextViews in the layout.
    target.moreLL = Utils.findRequiredViewAsType(source, R.id.moreLL, "field 'moreLL'", TextView.class);
    target.myCityLL = Utils.findRequiredViewAsType(source, R.id.myCityLL, "field 'myCityLL'", TextView.class);
    // The title bar's back image and title text are bound here but get no click listener in this
    // binding.
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTitle = Utils.findRequiredViewAsType(source, R.id.base_title_title, "field 'baseTitleTitle'", TextViewSemibold.class);
    target.cityHaveUserLL = Utils.findRequiredViewAsType(source, R.id.cityHaveUserLL, "field 'cityHaveUserLL'", LinearLayout.class);
    target.cityUserHeadImage = Utils.findRequiredViewAsType(source, R.id.cityUserHeadImage, "field 'cityUserHeadImage'", ImageView.class);
    target.cityUserNickName = Utils.findRequiredViewAsType(source, R.id.cityUserNickName, "field 'cityUserNickName'", TextView.class);
    target.salePriceTxt = Utils.findRequiredViewAsType(source, R.id.salePriceTxt, "field 'salePriceTxt'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.profitTxt = Utils.findRequiredViewAsType(source, R.id.profitTxt, "field 'profitTxt'", TextView.class);
    target.protectTimeTxt = Utils.findRequiredViewAsType(source, R.id.protectTimeTxt, "field 'protectTimeTxt'", TextView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    target.cityBgImage = Utils.findRequiredViewAsType(source, R.id.cityBgImage, "field 'cityBgImage'", ImageView.class);
    target.signatureTxt = Utils.findRequiredViewAsType(source, R.id.signatureTxt, "field 'signatureTxt'", TextView.class);
    target.sendNotice = Utils.findRequiredViewAsType(source, R.id.sendNotice, "field 'sendNotice'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.descriptionTxt, "field 'descriptionTxt'", TextView.class);
    target.personalLL = Utils.findRequiredViewAsType(source, R.id.personalLL, "field 'personalLL'", TextView.class);
    // normalBgView, and viewPuppet below, are typed as plain View, so any view class with that id
    // passes.
    target.normalBgView = Utils.findRequiredViewAsType(source, R.id.normalBgView, "field 'normalBgView'", View.class);
    target.lookDetailTxt = Utils.findRequiredViewAsType(source, R.id.lookDetailTxt, "field 'lookDetailTxt'", TextView.class);
    target.lookDetailImage = Utils.findRequiredViewAsType(source, R.id.lookDetailImage, "field 'lookDetailImage'", ImageView.class);
    target.protectTimeLL = Utils.findRequiredViewAsType(source, R.id.protectTimeLL, "field 'protectTimeLL'", LinearLayout.class);
    target.becomeCityLL = Utils.findRequiredViewAsType(source, R.id.becomeCityLL, "field 'becomeCityLL'", TextView.class);
    target.tipScrollTxt = Utils.findRequiredViewAsType(source, R.id.tipScrollTxt, "field 'tipScrollTxt'", AutoScrollTextView.class);
    target.rootFl = Utils.findRequiredViewAsType(source, R.id.rootFl, "field 'rootFl'", FrameLayout.class);
    target.enterCityHallTxt = Utils.findRequiredViewAsType(source, R.id.enterCityHallTxt, "field 'enterCityHallTxt'", TextView.class);
    target.viewPuppet = Utils.findRequiredViewAsType(source, R.id.viewPuppet, "field 'viewPuppet'", View.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rootRl, "field 'rootRl'", RelativeLayout.class);
    // Every listener forwards to the one clickView, which tells the views apart by the view it
    // receives. The debouncing drops a click that lands before the previous one's re-enable post
    // has run.
    view = Utils.findRequiredView(source, R.id.personalLL, "method 'clickView'");
    view_personalLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // sendNotice is both a fragment field and a click view; the same id yields the same view in
    // both lookups.
    view = Utils.findRequiredView(source, R.id.sendNotice, "method 'clickView'");
    view_sendNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLL, "method 'clickView'");
    view_addressLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLL, "method 'clickView'");
    view_backLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lookDetailTxt, "method 'clickView'");
    view_lookDetailTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreLL, "method 'clickView'");
    view_moreLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCityLL, "method 'clickView'");
    view_myCityLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.becomeCityLL, "method 'clickView'");
    view_becomeCityLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // imageProfit is looked up only here, so the layout must contain it even though no field
    // stores it.
    view = Utils.findRequiredView(source, R.id.imageProfit, "method 'clickView'");
    view_imageProfit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The last click binding; this view is also the enterCityHallTxt field set above.
    view = Utils.findRequiredView(source, R.id.enterCityHallTxt, "method 'clickView'");
    view_enterCityHallTxt = view;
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
    // The target is copied to a local and the field is nulled before the rest, so a second call
    // fails at the check.
    MainCityNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code must not reach them once
    // the binding is undone.
    target.addressLL = null;
    target.backLL = null;
    target.moreLL = null;
    target.myCityLL = null;
    target.baseTitleBack = null;
    target.baseTitleTitle = null;
    target.cityHaveUserLL = null;
    target.cityUserHeadImage = null;
    target.cityUserNickName = null;
    target.salePriceTxt = null;
    target.addressTxt = null;
    target.profitTxt = null;
    target.protectTimeTxt = null;
    target.bgaBanner = null;
    target.cityBgImage = null;
    target.signatureTxt = null;
    target.sendNotice = null;
    target.titleTxt = null;
    target.descriptionTxt = null;
    target.personalLL = null;
    target.normalBgView = null;
    target.lookDetailTxt = null;
    target.lookDetailImage = null;
    target.protectTimeLL = null;
    target.becomeCityLL = null;
    target.tipScrollTxt = null;
    target.rootFl = null;
    target.enterCityHallTxt = null;
    target.viewPuppet = null;
    target.rootRl = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing at the
    // fragment through a listener.
    view_personalLL.setOnClickListener(null);
    view_personalLL = null;
    view_sendNotice.setOnClickListener(null);
    view_sendNotice = null;
    view_addressLL.setOnClickListener(null);
    view_addressLL = null;
    view_backLL.setOnClickListener(null);
    view_backLL = null;
    view_lookDetailTxt.setOnClickListener(null);
    view_lookDetailTxt = null;
    view_moreLL.setOnClickListener(null);
    view_moreLL = null;
    view_myCityLL.setOnClickListener(null);
    view_myCityLL = null;
    view_becomeCityLL.setOnClickListener(null);
    view_becomeCityLL = null;
    view_imageProfit.setOnClickListener(null);
    view_imageProfit = null;
    view_enterCityHallTxt.setOnClickListener(null);
    view_enterCityHallTxt = null;
  }
}

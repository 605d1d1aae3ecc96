/*
 * Fills the view fields of a MainCityNoticeFragmentTest from a layout and sends taps on eight of
 * those views to the fragment's clickView method. It also undoes all of that when unbind is
 * called. The constructor looks up each view by resource id inside the given source view and casts
 * it to the field's type. For each clickable view it also keeps its own reference, which unbind
 * later uses to remove the listener. unbind can succeed only once per instance: the first call
 * clears target, so any later call throws.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewSemibold;

public class MainCityNoticeFragmentTest_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value also marks the bindings as
   * already cleared.
   */
  private MainCityNoticeFragmentTest target;

  /**
   * These eight fields hold the same clickable views as the fragment's fields. unbind nulls the
   * fragment's fields before it removes the listeners, so it needs these copies to reach the
   * views.
   */
  private View dealHallTxtClick;
  private View addressLLClick;
  private View becomeCityLLClick;
  private View myCityLLClick;
  private View moreLLClick;
  private View backLLClick;
  private View personalLLClick;
  private View lookDetailTxtClick;

  /**
   * Every lookup here is a required one, so an id missing from source, or a view of the wrong
   * class, throws at bind time. The quoted description names the field, and also the method where
   * there is one, for that error message.
   */
  @UiThread
  public MainCityNoticeFragmentTest_ViewBinding(final MainCityNoticeFragmentTest target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the fragment's field,
    // saved in the matching click field, and then given its listener.
    View view;
    target.baseTitleBack = Utils.findRequiredViewAsType(source, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
    target.baseTitleTitle = Utils.findRequiredViewAsType(source, R.id.base_title_title, "field 'baseTitleTitle'", TextViewSemibold.class);
    view = Utils.findRequiredView(source, R.id.dealHallTxt, "field 'dealHallTxt' and method 'clickView'");
    target.dealHallTxt = Utils.castView(view, R.id.dealHallTxt, "field 'dealHallTxt'", TextView.class);
    dealHallTxtClick = view;
    // ButterKnife's DebouncingOnClickListener calls doClick for a tap but drops a quick repeat tap
    // that comes before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this same method and pass the tapped view, so clickView has to
        // tell them apart from that view, for example by its id.
        target.clickView(p0);
      }
    });
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressLL, "field 'addressLL' and method 'clickView'");
    target.addressLL = Utils.castView(view, R.id.addressLL, "field 'addressLL'", LinearLayout.class);
    addressLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rootRl, "field 'rootRl'", RelativeLayout.class);
    target.cityUserHeadImage = Utils.findRequiredViewAsType(source, R.id.cityUserHeadImage, "field 'cityUserHeadImage'", ImageView.class);
    target.cityUserNickName = Utils.findRequiredViewAsType(source, R.id.cityUserNickName, "field 'cityUserNickName'", TextView.class);
    target.signatureTxt = Utils.findRequiredViewAsType(source, R.id.signatureTxt, "field 'signatureTxt'", TextView.class);
    target.salePriceTxt = Utils.findRequiredViewAsType(source, R.id.salePriceTxt, "field 'salePriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.becomeCityLL, "field 'becomeCityLL' and method 'clickView'");
    // The cast type is TextView. castView throws if the view with this id in the layout is not a
    // TextView.
    target.becomeCityLL = Utils.castView(view, R.id.becomeCityLL, "field 'becomeCityLL'", TextView.class);
    becomeCityLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCityLL, "field 'myCityLL' and method 'clickView'");
    target.myCityLL = Utils.castView(view, R.id.myCityLL, "field 'myCityLL'", TextView.class);
    myCityLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.cityBgImage = Utils.findRequiredViewAsType(source, R.id.cityBgImage, "field 'cityBgImage'", ImageView.class);
    target.protectTimeTxt = Utils.findRequiredViewAsType(source, R.id.protectTimeTxt, "field 'protectTimeTxt'", TextView.class);
    target.protectTimeLL = Utils.findRequiredViewAsType(source, R.id.protectTimeLL, "field 'protectTimeLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.moreLL, "field 'moreLL' and method 'clickView'");
    target.moreLL = Utils.castView(view, R.id.moreLL, "field 'moreLL'", TextView.class);
    moreLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLL, "field 'backLL' and method 'clickView'");
    target.backLL = Utils.castView(view, R.id.backLL, "field 'backLL'", LinearLayout.class);
    backLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.descriptionTxt = Utils.findRequiredViewAsType(source, R.id.descriptionTxt, "field 'descriptionTxt'", TextView.class);
    target.bgaBanner = Utils.findRequiredViewAsType(source, R.id.bgaBanner, "field 'bgaBanner'", BGABanner.class);
    target.cityHaveUserLL = Utils.findRequiredViewAsType(source, R.id.cityHaveUserLL, "field 'cityHaveUserLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.personalLL, "field 'personalLL' and method 'clickView'");
    target.personalLL = Utils.castView(view, R.id.personalLL, "field 'personalLL'", TextView.class);
    personalLLClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Bound as a plain View with no cast, so any kind of view with this id is accepted.
    target.normalBgView = Utils.findRequiredView(source, R.id.normalBgView, "field 'normalBgView'");
    view = Utils.findRequiredView(source, R.id.lookDetailTxt, "field 'lookDetailTxt' and method 'clickView'");
    target.lookDetailTxt = Utils.castView(view, R.id.lookDetailTxt, "field 'lookDetailTxt'", TextView.class);
    lookDetailTxtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Views that are only looked up, with no listener, have no click field, so unbind only nulls
    // them on the fragment.
    target.lookDetailImage = Utils.findRequiredViewAsType(source, R.id.lookDetailImage, "field 'lookDetailImage'", ImageView.class);
    target.priceTipTxt = Utils.findRequiredViewAsType(source, R.id.priceTipTxt, "field 'priceTipTxt'", TextView.class);
    target.profitTxt = Utils.findRequiredViewAsType(source, R.id.profitTxt, "field 'profitTxt'", TextView.class);
    target.enterCityHallRl = Utils.findRequiredViewAsType(source, R.id.enterCityHallRl, "field 'enterCityHallRl'", RelativeLayout.class);
    target.cityHallNameTxt = Utils.findRequiredViewAsType(source, R.id.cityHallNameTxt, "field 'cityHallNameTxt'", TextView.class);
    // If any lookup above throws, the constructor never finishes, and the fragment may be left
    // with only some of its fields set.
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before anything else, so a second call fails at
    // the null check instead of running the cleanup twice.
    MainCityNoticeFragmentTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's hold on the view tree. Fragment code that reads
    // any of them after unbind will get null.
    target.baseTitleBack = null;
    target.baseTitleTitle = null;
    target.dealHallTxt = null;
    target.addressTxt = null;
    target.addressLL = null;
    target.rootRl = null;
    target.cityUserHeadImage = null;
    target.cityUserNickName = null;
    target.signatureTxt = null;
    target.salePriceTxt = null;
    target.becomeCityLL = null;
    target.myCityLL = null;
    target.cityBgImage = null;
    target.protectTimeTxt = null;
    target.protectTimeLL = null;
    target.moreLL = null;
    target.backLL = null;
    target.titleTxt = null;
    target.descriptionTxt = null;
    target.bgaBanner = null;
    target.cityHaveUserLL = null;
    target.personalLL = null;
    target.normalBgView = null;
    target.lookDetailTxt = null;
    target.lookDetailImage = null;
    target.priceTipTxt = null;
    target.profitTxt = null;
    target.enterCityHallRl = null;
    target.cityHallNameTxt = null;
    target.rootLL = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would still
    // hold an anonymous listener that captures target, and that keeps the fragment reachable from
    // the view tree.
    dealHallTxtClick.setOnClickListener(null);
    dealHallTxtClick = null;
    addressLLClick.setOnClickListener(null);
    addressLLClick = null;
    becomeCityLLClick.setOnClickListener(null);
    becomeCityLLClick = null;
    myCityLLClick.setOnClickListener(null);
    myCityLLClick = null;
    moreLLClick.setOnClickListener(null);
    moreLLClick = null;
    backLLClick.setOnClickListener(null);
    backLLClick = null;
    personalLLClick.setOnClickListener(null);
    personalLLClick = null;
    // Last of the eight clickable views. After this the instance holds no views and no target, so
    // a later unbind call throws.
    lookDetailTxtClick.setOnClickListener(null);
    lookDetailTxtClick = null;
  }
}

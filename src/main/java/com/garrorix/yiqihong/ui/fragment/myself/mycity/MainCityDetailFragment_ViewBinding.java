/*
 * Binds the views of a city detail layout to fields of MainCityDetailFragment and sends clicks on
 * seven of those views to the fragment's onViewClicked. The constructor looks up each id in the
 * source view, casts the view to the field's type and stores it in the fragment. Clickable views
 * are also kept in this object's own fields. unbind is meant to be called once, after the
 * constructor: it nulls each fragment field set here and detaches each listener, and a second call
 * throws.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.CollapseLayout;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class MainCityDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that were already
   * released.
   */
  private MainCityDetailFragment target;

  /**
   * Clickable views are held here, apart from the fragment's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View backLayoutView;

  private View myView;

  private View jyCenterView;

  private View jiaoyiHisView;

  private View otherView;

  private View iwantView;

  /**
   * The cityTagLL view has no fragment field, so this is the only reference kept to it.
   */
  private View cityTagView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the Butter Knife
   * lookup throw, and the description string names the field or method in the error.
   */
  @UiThread
  public MainCityDetailFragment_ViewBinding(final MainCityDetailFragment target, View source) {
    this.target = target;

    View view;
    target.fmHbDetailBack = Utils.findRequiredViewAsType(source, R.id.fm_hb_detail_back, "field 'fmHbDetailBack'", ImageView.class);
    // A view with both a field and a click handler is looked up once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fm_citydetail_back_layout, "field 'fmCitydetailBackLayout' and method 'onViewClicked'");
    target.fmCitydetailBackLayout = Utils.castView(view, R.id.fm_citydetail_back_layout, "field 'fmCitydetailBackLayout'", LinearLayout.class);
    backLayoutView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it after the
    // current one, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target, so the view keeps the fragment
        // reachable until unbind clears this listener. All seven handlers call the same method
        // with the clicked view, which leaves that method to tell the views apart.
        target.onViewClicked(v);
      }
    });
    target.fmCitydetailTitle = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_title, "field 'fmCitydetailTitle'", TextViewRegular.class);
    target.fmCitydetailTitleLayout = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_title_layout, "field 'fmCitydetailTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fm_citydetail_my, "field 'fmCitydetailMy' and method 'onViewClicked'");
    target.fmCitydetailMy = Utils.castView(view, R.id.fm_citydetail_my, "field 'fmCitydetailMy'", TextViewRegular.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_citydetail_jy_center, "field 'fmCitydetailJyCenter' and method 'onViewClicked'");
    target.fmCitydetailJyCenter = Utils.castView(view, R.id.fm_citydetail_jy_center, "field 'fmCitydetailJyCenter'", TextViewRegular.class);
    jyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fmCitydetailGetterName = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_getter_name, "field 'fmCitydetailGetterName'", TextViewRegular.class);
    target.fmCitydetailGetterAmount = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_getter_amount, "field 'fmCitydetailGetterAmount'", TextViewRegular.class);
    target.fmCitydetailGetterAmountTag = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_getter_amount_tag, "field 'fmCitydetailGetterAmountTag'", TextViewRegular.class);
    view = Utils.findRequiredView(source, R.id.fm_citydetail_jiaoyi_his, "field 'fmCitydetailJiaoyiHis' and method 'onViewClicked'");
    target.fmCitydetailJiaoyiHis = Utils.castView(view, R.id.fm_citydetail_jiaoyi_his, "field 'fmCitydetailJiaoyiHis'", TextView.class);
    jiaoyiHisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fmCitydetailLayout = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_layout, "field 'fmCitydetailLayout'", LinearLayout.class);
    target.fmCitydetailMoneyicon = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_moneyicon, "field 'fmCitydetailMoneyicon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fm_citydetail_other, "field 'fmCitydetailOther' and method 'onViewClicked'");
    target.fmCitydetailOther = Utils.castView(view, R.id.fm_citydetail_other, "field 'fmCitydetailOther'", TextViewRegular.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_citydetail_iwant, "field 'fmCitydetailIwant' and method 'onViewClicked'");
    target.fmCitydetailIwant = Utils.castView(view, R.id.fm_citydetail_iwant, "field 'fmCitydetailIwant'", TextViewRegular.class);
    iwantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fmCitydetailGetterNamelayout = Utils.findRequiredViewAsType(source, R.id.fm_citydetail_getter_namelayout, "field 'fmCitydetailGetterNamelayout'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
    target.collapseLayout = Utils.findRequiredViewAsType(source, R.id.CollapseLayout, "field 'collapseLayout'", CollapseLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.myCityLL = Utils.findRequiredViewAsType(source, R.id.myCityLL, "field 'myCityLL'", TextView.class);
    target.cityTagImage = Utils.findRequiredViewAsType(source, R.id.cityTagImage, "field 'cityTagImage'", ImageView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextViewRegular.class);
    target.rlroot = Utils.findRequiredViewAsType(source, R.id.rlroot, "field 'rlroot'", RelativeLayout.class);
    // cityTagLL is bound only for its click, so the description names just the method and no
    // fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.cityTagLL, "method 'onViewClicked'");
    cityTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCityDetailFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment no longer references the bound views, so using one after
    // unbind raises a NullPointerException instead of touching a stale view.
    target.fmHbDetailBack = null;
    target.fmCitydetailBackLayout = null;
    target.fmCitydetailTitle = null;
    target.fmCitydetailTitleLayout = null;
    target.fmCitydetailMy = null;
    target.fmCitydetailJyCenter = null;
    target.fmCitydetailGetterName = null;
    target.fmCitydetailGetterAmount = null;
    target.fmCitydetailGetterAmountTag = null;
    target.fmCitydetailJiaoyiHis = null;
    target.fmCitydetailLayout = null;
    target.fmCitydetailMoneyicon = null;
    target.fmCitydetailOther = null;
    target.fmCitydetailIwant = null;
    target.fmCitydetailGetterNamelayout = null;
    target.headImage = null;
    target.collapseLayout = null;
    target.recycler_view = null;
    target.myCityLL = null;
    target.cityTagImage = null;
    target.cityName = null;
    target.rlroot = null;

    // Each listener is removed before its stored view is dropped, because the listeners hold the
    // fragment and would otherwise keep it reachable from the views.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    myView.setOnClickListener(null);
    myView = null;
    jyCenterView.setOnClickListener(null);
    jyCenterView = null;
    jiaoyiHisView.setOnClickListener(null);
    jiaoyiHisView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    iwantView.setOnClickListener(null);
    iwantView = null;
    cityTagView.setOnClickListener(null);
    cityTagView = null;
  }
}

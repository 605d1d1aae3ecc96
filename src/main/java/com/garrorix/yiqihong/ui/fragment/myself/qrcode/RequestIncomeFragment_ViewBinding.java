/*
 * Connects the views of a RequestIncomeFragment layout to that fragment's fields, and sends clicks
 * on twelve of those views to the fragment's clickView method. The constructor looks up each view
 * by resource id inside the given source view and casts it to the field's declared type. For each
 * clickable view it also keeps a reference here and attaches a debouncing listener. unbind()
 * undoes all of this: it nulls every bound field on the fragment, detaches the listeners and drops
 * the kept views. It can succeed only once per binding object.
 */
package com.garrorix.yiqihong.ui.fragment.myself.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

/**
 * Returned to the caller as an Unbinder handle, so the caller keeps it and calls unbind() when the
 * fragment's view goes away.
 */
public class RequestIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null as its marker that the bindings
   * are already cleared.
   */
  private RequestIncomeFragment target;

  // Views with click listeners, kept so unbind() can detach them.
  private View viewTotalProfitTxt;

  private View viewCurrentTxt;

  private View viewMyZhiShuLL;

  private View viewMyXiaShuLL;

  private View viewMemberTip;

  private View viewVipTotalProfitTxt;

  private View viewVipCurrentTxt;

  private View viewSVipTotalProfitTxt;

  private View viewSVipCurrentTxt;

  private View viewBecomeVip;

  private View viewTestVipTotalProfitTxt;

  private View viewTestVipCurrentTxt;

  /**
   * Every id looked up here must exist in source. findRequiredView throws IllegalStateException
   * when an id is missing, and the cast helpers throw when the found view is not of the expected
   * class. Binding runs top to bottom, so a failure partway leaves the earlier fields set and
   * their listeners attached, and no Unbinder is returned.
   */
  @UiThread
  public RequestIncomeFragment_ViewBinding(final RequestIncomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so it holds the current view only until the next lookup
    // replaces it.
    View view;
    // The description string names both the field and the click method; it is used only to build
    // the error message when the id is absent.
    view = Utils.findRequiredView(source, R.id.totalProfitTxt, "field 'totalProfitTxt' and method 'clickView'");
    target.totalProfitTxt = Utils.castView(view, R.id.totalProfitTxt, "field 'totalProfitTxt'", TextView.class);
    viewTotalProfitTxt = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted a
    // re-enable. Two quick taps, even on different bound views, therefore reach clickView only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same clickView with the tapped view, so the fragment has to
        // tell the sources apart by that view's id.
        target.clickView(v);
      }
    });
    // The layout id currentTxt fills the field currentProfitTxt. Renaming either one means editing
    // both the id here and the field assignment below.
    view = Utils.findRequiredView(source, R.id.currentTxt, "field 'currentProfitTxt' and method 'clickView'");
    target.currentProfitTxt = Utils.castView(view, R.id.currentTxt, "field 'currentProfitTxt'", TextView.class);
    viewCurrentTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which combines lookup and
    // cast. They are not kept in this class because unbind() has no listener to remove from them.
    target.childProfitTxt = Utils.findRequiredViewAsType(source, R.id.childProfitTxt, "field 'childProfitTxt'", TextView.class);
    target.childNumTxt = Utils.findRequiredViewAsType(source, R.id.childNumTxt, "field 'childNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myZhiShuLL, "field 'myZhiShuLL' and method 'clickView'");
    // The element with id myZhiShuLL must be a LinearLayout in the layout, otherwise castView
    // throws while binding.
    target.myZhiShuLL = Utils.castView(view, R.id.myZhiShuLL, "field 'myZhiShuLL'", LinearLayout.class);
    viewMyZhiShuLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.subChildProfitTxt = Utils.findRequiredViewAsType(source, R.id.subChildProfitTxt, "field 'subChildProfitTxt'", TextView.class);
    target.subChildNumTxt = Utils.findRequiredViewAsType(source, R.id.subChildNumTxt, "field 'subChildNumTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myXiaShuLL, "field 'myXiaShuLL' and method 'clickView'");
    target.myXiaShuLL = Utils.castView(view, R.id.myXiaShuLL, "field 'myXiaShuLL'", LinearLayout.class);
    viewMyXiaShuLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberTip, "field 'memberTip' and method 'clickView'");
    target.memberTip = Utils.castView(view, R.id.memberTip, "field 'memberTip'", TextView.class);
    viewMemberTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.todayProfitLL = Utils.findRequiredViewAsType(source, R.id.todayProfitLL, "field 'todayProfitLL'", LinearLayout.class);
    target.llNormalUser = Utils.findRequiredViewAsType(source, R.id.llNormalUser, "field 'llNormalUser'", LinearLayout.class);
    // The only ImageView binding; every other field here is a TextView or a LinearLayout.
    target.tagImage = Utils.findRequiredViewAsType(source, R.id.tagImage, "field 'tagImage'", ImageView.class);
    target.normalMemberll = Utils.findRequiredViewAsType(source, R.id.normalMemberll, "field 'normalMemberll'", LinearLayout.class);
    target.superMemberLL = Utils.findRequiredViewAsType(source, R.id.superMemberLL, "field 'superMemberLL'", LinearLayout.class);
    target.vipEndTimeTxt = Utils.findRequiredViewAsType(source, R.id.vipEndTimeTxt, "field 'vipEndTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vipTotalProfitTxt, "field 'vipTotalProfitTxt' and method 'clickView'");
    target.vipTotalProfitTxt = Utils.castView(view, R.id.vipTotalProfitTxt, "field 'vipTotalProfitTxt'", TextView.class);
    viewVipTotalProfitTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vipCurrentTxt, "field 'vipCurrentTxt' and method 'clickView'");
    target.vipCurrentTxt = Utils.castView(view, R.id.vipCurrentTxt, "field 'vipCurrentTxt'", TextView.class);
    viewVipCurrentTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.sVipEndTimeTxt = Utils.findRequiredViewAsType(source, R.id.sVipEndTimeTxt, "field 'sVipEndTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sVipTotalProfitTxt, "field 'sVipTotalProfitTxt' and method 'clickView'");
    target.sVipTotalProfitTxt = Utils.castView(view, R.id.sVipTotalProfitTxt, "field 'sVipTotalProfitTxt'", TextView.class);
    viewSVipTotalProfitTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sVipCurrentTxt, "field 'sVipCurrentTxt' and method 'clickView'");
    target.sVipCurrentTxt = Utils.castView(view, R.id.sVipCurrentTxt, "field 'sVipCurrentTxt'", TextView.class);
    viewSVipCurrentTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // A LinearLayout rather than a text view takes clicks here. Taps on its child views reach
    // clickView only if those children do not consume the click themselves.
    view = Utils.findRequiredView(source, R.id.becomeVip, "field 'becomeVip' and method 'clickView'");
    target.becomeVip = Utils.castView(view, R.id.becomeVip, "field 'becomeVip'", LinearLayout.class);
    viewBecomeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.childRedPacketTxt = Utils.findRequiredViewAsType(source, R.id.childRedPacketTxt, "field 'childRedPacketTxt'", TextView.class);
    target.cityChildTxt = Utils.findRequiredViewAsType(source, R.id.cityChildTxt, "field 'cityChildTxt'", TextView.class);
    target.childProfitLL = Utils.findRequiredViewAsType(source, R.id.childProfitLL, "field 'childProfitLL'", LinearLayout.class);
    target.subChildRedPacketTxt = Utils.findRequiredViewAsType(source, R.id.subChildRedPacketTxt, "field 'subChildRedPacketTxt'", TextView.class);
    target.subChildCityChildTxt = Utils.findRequiredViewAsType(source, R.id.subChildCityChildTxt, "field 'subChildCityChildTxt'", TextView.class);
    target.subChildProfitLL = Utils.findRequiredViewAsType(source, R.id.subChildProfitLL, "field 'subChildProfitLL'", LinearLayout.class);
    target.normalUserChildProfitLL = Utils.findRequiredViewAsType(source, R.id.normalUserChildProfitLL, "field 'normalUserChildProfitLL'", LinearLayout.class);
    target.normalUserSubChildProfitLL = Utils.findRequiredViewAsType(source, R.id.normalUserSubChildProfitLL, "field 'normalUserSubChildProfitLL'", LinearLayout.class);
    target.testVipEndTimeTxt = Utils.findRequiredViewAsType(source, R.id.testVipEndTimeTxt, "field 'testVipEndTimeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.testVipTotalProfitTxt, "field 'testVipTotalProfitTxt' and method 'clickView'");
    target.testVipTotalProfitTxt = Utils.castView(view, R.id.testVipTotalProfitTxt, "field 'testVipTotalProfitTxt'", TextView.class);
    viewTestVipTotalProfitTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.testVipCurrentTxt, "field 'testVipCurrentTxt' and method 'clickView'");
    target.testVipCurrentTxt = Utils.castView(view, R.id.testVipCurrentTxt, "field 'testVipCurrentTxt'", TextView.class);
    viewTestVipCurrentTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.testMemberLL = Utils.findRequiredViewAsType(source, R.id.testMemberLL, "field 'testMemberLL'", LinearLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    // The last lookup. Adding a new bound field requires a matching assignment here and a matching
    // null in unbind(), or the fragment keeps the view after unbinding.
    target.diamondMemberLL = Utils.findRequiredViewAsType(source, R.id.diamondMemberLL, "field 'diamondMemberLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestIncomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent, so a repeated call hits the check
    // above.
    this.target = null;

    // Nulls every field assigned by the constructor, 35 in all, so the fragment stops holding
    // views of a destroyed layout. Fragment code that reads these fields after this point gets
    // null.
    target.totalProfitTxt = null;
    target.currentProfitTxt = null;
    target.childProfitTxt = null;
    target.childNumTxt = null;
    target.myZhiShuLL = null;
    target.subChildProfitTxt = null;
    target.subChildNumTxt = null;
    target.myXiaShuLL = null;
    target.memberTip = null;
    target.todayProfitLL = null;
    target.llNormalUser = null;
    target.tagImage = null;
    target.normalMemberll = null;
    target.superMemberLL = null;
    target.vipEndTimeTxt = null;
    target.vipTotalProfitTxt = null;
    target.vipCurrentTxt = null;
    target.sVipEndTimeTxt = null;
    target.sVipTotalProfitTxt = null;
    target.sVipCurrentTxt = null;
    target.becomeVip = null;
    target.childRedPacketTxt = null;
    target.cityChildTxt = null;
    target.childProfitLL = null;
    target.subChildRedPacketTxt = null;
    target.subChildCityChildTxt = null;
    target.subChildProfitLL = null;
    target.normalUserChildProfitLL = null;
    target.normalUserSubChildProfitLL = null;
    target.testVipEndTimeTxt = null;
    target.testVipTotalProfitTxt = null;
    target.testVipCurrentTxt = null;
    target.testMemberLL = null;
    target.descTv = null;
    target.diamondMemberLL = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners breaks
    // the view-to-fragment reference that would otherwise remain through the view.
    viewTotalProfitTxt.setOnClickListener(null);
    // Dropping the kept view afterwards leaves this binding holding no views; it happens only
    // after setOnClickListener(null), since that call needs the reference.
    viewTotalProfitTxt = null;
    viewCurrentTxt.setOnClickListener(null);
    viewCurrentTxt = null;
    viewMyZhiShuLL.setOnClickListener(null);
    viewMyZhiShuLL = null;
    viewMyXiaShuLL.setOnClickListener(null);
    viewMyXiaShuLL = null;
    viewMemberTip.setOnClickListener(null);
    viewMemberTip = null;
    viewVipTotalProfitTxt.setOnClickListener(null);
    viewVipTotalProfitTxt = null;
    viewVipCurrentTxt.setOnClickListener(null);
    viewVipCurrentTxt = null;
    viewSVipTotalProfitTxt.setOnClickListener(null);
    viewSVipTotalProfitTxt = null;
    viewSVipCurrentTxt.setOnClickListener(null);
    viewSVipCurrentTxt = null;
    viewBecomeVip.setOnClickListener(null);
    viewBecomeVip = null;
    viewTestVipTotalProfitTxt.setOnClickListener(null);
    viewTestVipTotalProfitTxt = null;
    viewTestVipCurrentTxt.setOnClickListener(null);
    viewTestVipCurrentTxt = null;
  }
}

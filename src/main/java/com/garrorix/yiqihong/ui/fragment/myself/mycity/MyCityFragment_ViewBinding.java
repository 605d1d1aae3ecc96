/*
 * Binds MyCityFragment's views and taps to a given view tree, and undoes that binding in unbind.
 * The constructor looks up each required view by id and casts it into the matching field of the
 * fragment. For four of the text views it also installs a debouncing click listener that forwards
 * to target.clickView, and keeps those views in its own fields so unbind can detach the listeners
 * later. The binding can be cleared only once, because a second unbind call throws once target is
 * null.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mycity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class MyCityFragment_ViewBinding implements Unbinder {
  private MyCityFragment target;

  /**
   * These hold the clickable views only so unbind can remove their listeners after the fragment's
   * fields have been nulled.
   */
  private View haveTxtView;
  private View saleTxtView;
  private View sureBuyCityTxtView;
  private View enterCityHallTxtView;

  @UiThread
  public MyCityFragment_ViewBinding(final MyCityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the view tree, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.haveTxt, "field 'haveTxt' and method 'clickView'");
    target.haveTxt = Utils.castView(view, R.id.haveTxt, "field 'haveTxt'", TextView.class);
    haveTxtView = view;
    // The debouncing listener ignores repeated taps that arrive before the first one is handled,
    // so clickView runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saleTxt, "field 'saleTxt' and method 'clickView'");
    target.saleTxt = Utils.castView(view, R.id.saleTxt, "field 'saleTxt'", TextView.class);
    saleTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept in this
    // object.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.haveHistoryLL = Utils.findRequiredViewAsType(source, R.id.haveHistoryLL, "field 'haveHistoryLL'", LinearLayout.class);
    target.cityBgImage = Utils.findRequiredViewAsType(source, R.id.cityBgImage, "field 'cityBgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sureBuyCityTxt, "field 'sureBuyCityTxt' and method 'clickView'");
    target.sureBuyCityTxt = Utils.castView(view, R.id.sureBuyCityTxt, "field 'sureBuyCityTxt'", TextView.class);
    sureBuyCityTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.noHistoryLL = Utils.findRequiredViewAsType(source, R.id.noHistoryLL, "field 'noHistoryLL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enterCityHallTxt, "field 'enterCityHallTxt' and method 'clickView'");
    target.enterCityHallTxt = Utils.castView(view, R.id.enterCityHallTxt, "field 'enterCityHallTxt'", TextView.class);
    enterCityHallTxtView = view;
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
    MyCityFragment target = this.target;
    // Refuses a second unbind, since target is cleared below on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes the guard above trip on any later call.
    this.target = null;

    target.haveTxt = null;
    target.saleTxt = null;
    target.viewpager = null;
    target.haveHistoryLL = null;
    target.cityBgImage = null;
    target.sureBuyCityTxt = null;
    target.noHistoryLL = null;
    target.enterCityHallTxt = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures target.
    haveTxtView.setOnClickListener(null);
    haveTxtView = null;
    saleTxtView.setOnClickListener(null);
    saleTxtView = null;
    sureBuyCityTxtView.setOnClickListener(null);
    sureBuyCityTxtView = null;
    enterCityHallTxtView.setOnClickListener(null);
    enterCityHallTxtView = null;
  }
}

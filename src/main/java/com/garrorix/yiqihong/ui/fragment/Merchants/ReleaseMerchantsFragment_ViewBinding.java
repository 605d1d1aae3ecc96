/*
 * Binds the views of ReleaseMerchantsFragment's release form onto its fields and routes clicks to
 * its clickView method. The constructor looks up each required id in the source view, casts it and
 * stores it on the fragment. It also gives the submit button and two layouts a debouncing click
 * listener. unbind later undoes all of this, and it may run only once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.jelly.BouncingJellyView;
import com.garrorix.yiqihong.view.textview.NoClickEditext;

/**
 * One instance serves one fragment view, from construction until unbind; the three View fields
 * exist only so unbind can detach the listeners set in the constructor.
 */
public class ReleaseMerchantsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private ReleaseMerchantsFragment target;

  private View viewBtnSubmit;

  private View viewCategoryLL;

  private View viewTZmoneyLL;

  @UiThread
  public ReleaseMerchantsFragment_ViewBinding(final ReleaseMerchantsFragment target,
      View source) {
    this.target = target;

    View view;
    target.CategoryView = Utils.findRequiredViewAsType(source, R.id.CategoryView, "field 'CategoryView'", NoClickEditext.class);
    target.sendImageRecyclerview = Utils.findRequiredViewAsType(source, R.id.fm_send_imgs, "field 'sendImageRecyclerview'", RecyclerView.class);
    target.titleInput = Utils.findRequiredViewAsType(source, R.id.titleInput, "field 'titleInput'", EditText.class);
    target.brandNameInput = Utils.findRequiredViewAsType(source, R.id.brandNameInput, "field 'brandNameInput'", EditText.class);
    target.TzMoneyView = Utils.findRequiredViewAsType(source, R.id.TZmoneyView, "field 'TzMoneyView'", NoClickEditext.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", NoClickEditext.class);
    target.desInput = Utils.findRequiredViewAsType(source, R.id.desInput, "field 'desInput'", EditText.class);
    target.brandDesInput = Utils.findRequiredViewAsType(source, R.id.brandDesInput, "field 'brandDesInput'", EditText.class);
    // The button is looked up once and used twice: castView stores it as the typed field, and the
    // untyped view receives the click listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickView'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    // The listener calls through the final constructor parameter, not this.target, so it keeps a
    // reference to the fragment until unbind removes it; the debouncing base drops a second tap
    // that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'NestedScrollView'", BouncingJellyView.class);
    // CategoryLL and TZmoneyLL have no field on the fragment; they are looked up only to attach
    // clickView, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.CategoryLL, "method 'clickView'");
    viewCategoryLL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TZmoneyLL, "method 'clickView'");
    viewTZmoneyLL = view;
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
    ReleaseMerchantsFragment target = this.target;
    // A second call fails here before anything else is touched, so the field clearing below runs
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.CategoryView = null;
    target.sendImageRecyclerview = null;
    target.titleInput = null;
    target.brandNameInput = null;
    target.TzMoneyView = null;
    target.addressView = null;
    target.desInput = null;
    target.brandDesInput = null;
    target.btnSubmit = null;
    target.NestedScrollView = null;

    // Detaching the listeners releases the fragment that each anonymous listener captured; nulling
    // only the fields would leave those references reachable from the views.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewCategoryLL.setOnClickListener(null);
    viewCategoryLL = null;
    viewTZmoneyLL.setOnClickListener(null);
    viewTZmoneyLL = null;
  }
}

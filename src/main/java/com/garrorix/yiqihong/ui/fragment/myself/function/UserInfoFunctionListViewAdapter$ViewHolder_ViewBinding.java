/*
 * Binds the seven views of one function-list row into the adapter's ViewHolder: the name icon,
 * name, value, right icon, the thin and thick dividers, and the note. The constructor looks each
 * one up by id in the inflated row and assigns it to the matching holder field. unbind sets them
 * back to null. No listeners are installed here, so unbinding only clears fields.
 */
package com.garrorix.yiqihong.ui.fragment.myself.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class UserInfoFunctionListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserInfoFunctionListViewAdapter.ViewHolder target;

  @UiThread
  public UserInfoFunctionListViewAdapter$ViewHolder_ViewBinding(UserInfoFunctionListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field when the id is
    // missing from the row layout or the view has a different type. A layout change therefore
    // shows up the first time a row is bound.
    target.userinfoBaseItemNameicon = Utils.findRequiredViewAsType(source, R.id.userinfo_base_item_nameicon, "field 'userinfoBaseItemNameicon'", ImageView.class);
    target.userinfoBaseItemName = Utils.findRequiredViewAsType(source, R.id.userinfo_base_item_name, "field 'userinfoBaseItemName'", TextViewRegular.class);
    target.userinfoBaseItemValue = Utils.findRequiredViewAsType(source, R.id.userinfo_base_item_value, "field 'userinfoBaseItemValue'", TextViewRegular.class);
    target.userinfoBaseItemRighticon = Utils.findRequiredViewAsType(source, R.id.userinfo_base_item_righticon, "field 'userinfoBaseItemRighticon'", ImageView.class);
    target.userinfoBaseItemLine1px = Utils.findRequiredViewAsType(source, R.id.userinfo_base_item_line_1px, "field 'userinfoBaseItemLine1px'", LinearLayout.class);
    target.userinfoBaseItemLine8dp = Utils.findRequiredViewAsType(source, R.id.userinfo_base_item_line_8dp, "field 'userinfoBaseItemLine8dp'", LinearLayout.class);
    target.userinfoComment = Utils.findRequiredViewAsType(source, R.id.userinfo_comment, "field 'userinfoComment'", TextViewRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFunctionListViewAdapter.ViewHolder target = this.target;
    // target is checked and then set to null before the fields are cleared, so a second unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoBaseItemNameicon = null;
    target.userinfoBaseItemName = null;
    target.userinfoBaseItemValue = null;
    target.userinfoBaseItemRighticon = null;
    target.userinfoBaseItemLine1px = null;
    target.userinfoBaseItemLine8dp = null;
    target.userinfoComment = null;
  }
}

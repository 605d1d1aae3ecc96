/*
 * Binds an InvestFriendsDialog's views through Butter Knife: the level text, price tip, confirm
 * button and bottom area go into the dialog's fields. Both the confirm button and the close image
 * send clicks to the dialog's clickView. The close image is bound only for its click and never
 * stored on the dialog. unbind clears those fields and both listeners once.
 */
package com.garrorix.yiqihong.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;

public class InvestFriendsDialog_ViewBinding implements Unbinder {
    private InvestFriendsDialog target;

    private View viewSureTxt;
    private View viewCloseImage;

    @UiThread
    public InvestFriendsDialog_ViewBinding(InvestFriendsDialog target) {
        // Uses the window's decor view as the search root, so the content view must be in place
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvestFriendsDialog_ViewBinding(final InvestFriendsDialog target, View source) {
        this.target = target;

        View view;
        target.vipName = Utils.findRequiredViewAsType(source, R.id.vipName, "field 'vipName'", TextView.class);
        target.priceTipTxt = Utils.findRequiredViewAsType(source, R.id.priceTipTxt, "field 'priceTipTxt'", TextView.class);
        // This view is both stored in a field and given a listener, so it is looked up once and
        // cast afterwards instead of being found twice.
        view = Utils.findRequiredView(source, R.id.sureTxt, "field 'sureTxt' and method 'clickView'");
        target.sureTxt = Utils.castView(view, R.id.sureTxt, "field 'sureTxt'", TextView.class);
        viewSureTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Kept as a plain View with no cast, because the dialog declares dialogHbBtm as View.
        target.dialogHbBtm = Utils.findRequiredView(source, R.id.dialog_hb_btm, "field 'dialogHbBtm'");
        // The description names only the method, since no field receives this view. viewCloseImage
        // is the sole reference that lets unbind detach its listener.
        view = Utils.findRequiredView(source, R.id.closeImage, "method 'clickView'");
        viewCloseImage = view;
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
        InvestFriendsDialog target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vipName = null;
        target.priceTipTxt = null;
        target.sureTxt = null;
        target.dialogHbBtm = null;

        viewSureTxt.setOnClickListener(null);
        viewSureTxt = null;
        viewCloseImage.setOnClickListener(null);
        viewCloseImage = null;
    }
}

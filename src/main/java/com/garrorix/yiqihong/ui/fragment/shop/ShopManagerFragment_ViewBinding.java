/*
 * Binds the views of a ShopManagerFragment layout to that fragment's fields with ButterKnife
 * helpers and sends clicks on four views to its clickView method. The constructor first lets the
 * RefreshFragment binding do its part. It then looks up each required view by id, and a missing
 * view fails with the quoted field or method name. Views that get a listener are also kept in this
 * object so unbind can detach them. unbind undoes this work: it clears the fragment's fields and
 * listeners, then calls the parent's unbind, and it may run only once.
 */
package com.garrorix.yiqihong.ui.fragment.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.RefreshFragment_ViewBinding;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class ShopManagerFragment_ViewBinding extends RefreshFragment_ViewBinding {
    /**
     * Fragment whose fields are filled; it is set to null once unbind has run, which is how a
     * second unbind is detected.
     */
    private ShopManagerFragment target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View viewShareImage;
    private View viewAddGoods;
    private View viewBtnSubmit;
    private View viewBaseTitleBack;

    @UiThread
    public ShopManagerFragment_ViewBinding(final ShopManagerFragment target, View view) {
        super(target, view);
        this.target = target;

        View view1;
        target.rlHava = Utils.findRequiredViewAsType(view, R.id.rlHava, "field 'rlHava'", RelativeLayout.class);
        target.fmNoData = Utils.findRequiredViewAsType(view, R.id.fmNoData, "field 'fmNoData'", LinearLayout.class);
        target.titleTxt = Utils.findRequiredViewAsType(view, R.id.titleTxt, "field 'titleTxt'", TextViewRegular.class);
        view1 = Utils.findRequiredView(view, R.id.shareImage, "field 'shareImage' and method 'clickView'");
        target.shareImage = Utils.castView(view1, R.id.shareImage, "field 'shareImage'", ImageView.class);
        viewShareImage = view1;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been handled, so a quick double tap calls clickView once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.addGoods, "field 'addGoods' and method 'clickView'");
        target.addGoods = Utils.castView(view1, R.id.addGoods, "field 'addGoods'", TextView.class);
        viewAddGoods = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        // btnSubmit has no field on the fragment, so only its listener is bound and the error text
        // names just the method; base_title_back below is bound the same way.
        view1 = Utils.findRequiredView(view, R.id.btnSubmit, "method 'clickView'");
        viewBtnSubmit = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.base_title_back, "method 'clickView'");
        viewBaseTitleBack = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopManagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call fails the check above instead of
        // touching views that are already released.
        this.target = null;

        target.rlHava = null;
        target.fmNoData = null;
        target.titleTxt = null;
        target.shareImage = null;
        target.addGoods = null;

        viewShareImage.setOnClickListener(null);
        viewShareImage = null;
        viewAddGoods.setOnClickListener(null);
        viewAddGoods = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBaseTitleBack.setOnClickListener(null);
        viewBaseTitleBack = null;

        // The parent's bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}

/*
 * Generated ButterKnife binder for SendGoodsFragment. The constructor finds thirteen views by id
 * in the source view, casts each to its declared type and assigns it to the fragment's field. Only
 * the typeLL view is wired to clickView, through a debouncing listener. unbind clears every field
 * and that listener and throws if called twice. SendGoodsFragment's onInitView reads these fields,
 * so binding must happen before it runs.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.UnderLineTextView;
import com.garrorix.yiqihong.view.indicator.AVLoadingIndicatorView;
import com.garrorix.yiqihong.view.textview.EditTextRegular;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class SendGoodsFragment_ViewBinding implements Unbinder {
    private SendGoodsFragment target;

    /**
     * Holds the typeLL view so unbind can remove its click listener.
     */
    private View view2131297998;

    @UiThread
    public SendGoodsFragment_ViewBinding(final SendGoodsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout change that renames or retypes a view fails here.
        target.TitleInput = Utils.findRequiredViewAsType(source, R.id.TitleInput, "field 'TitleInput'", EditTextRegular.class);
        target.contentInput = Utils.findRequiredViewAsType(source, R.id.contentInput, "field 'contentInput'", EditTextRegular.class);
        target.goodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.goodsTypeTxt, "field 'goodsTypeTxt'", TextViewRegular.class);
        // typeLL is first found as a plain View so that the same reference can be cast into the
        // field and also given the listener.
        view = Utils.findRequiredView(source, R.id.typeLL, "field 'typeLL' and method 'clickView'");
        target.typeLL = Utils.castView(view, R.id.typeLL, "field 'typeLL'", TextView.class);
        view2131297998 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens the type dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        target.webUrlInput = Utils.findRequiredViewAsType(source, R.id.webUrlInput, "field 'webUrlInput'", EditTextRegular.class);
        target.copyLinkTxt = Utils.findRequiredViewAsType(source, R.id.copyLinkTxt, "field 'copyLinkTxt'", UnderLineTextView.class);
        target.fmHbSendImgs = Utils.findRequiredViewAsType(source, R.id.fm_hb_send_imgs, "field 'fmHbSendImgs'", RecyclerView.class);
        target.buyMoneyInput = Utils.findRequiredViewAsType(source, R.id.buyMoneyInput, "field 'buyMoneyInput'", EditTextRegular.class);
        target.discountMoneyInput = Utils.findRequiredViewAsType(source, R.id.discountMoneyInput, "field 'discountMoneyInput'", EditTextRegular.class);
        target.freightInput = Utils.findRequiredViewAsType(source, R.id.freightInput, "field 'freightInput'", EditTextRegular.class);
        target.sureTxt = Utils.findRequiredViewAsType(source, R.id.sureTxt, "field 'sureTxt'", TextViewRegular.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", AVLoadingIndicatorView.class);
        target.btnFl = Utils.findRequiredViewAsType(source, R.id.btnFl, "field 'btnFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call hits the check above.
        this.target = null;

        target.TitleInput = null;
        target.contentInput = null;
        target.goodsTypeTxt = null;
        target.typeLL = null;
        target.webUrlInput = null;
        target.copyLinkTxt = null;
        target.fmHbSendImgs = null;
        target.buyMoneyInput = null;
        target.discountMoneyInput = null;
        target.freightInput = null;
        target.sureTxt = null;
        target.indicator = null;
        target.btnFl = null;

        // Removing the listener drops its hold on the fragment, which the anonymous listener
        // captured as target.
        view2131297998.setOnClickListener(null);
        view2131297998 = null;
    }
}

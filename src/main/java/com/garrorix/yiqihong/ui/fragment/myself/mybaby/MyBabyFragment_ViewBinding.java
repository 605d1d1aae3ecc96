/*
 * Connects the views of a MyBabyFragment layout to its fields and click handler, and later
 * disconnects them. The constructor looks up eleven views in the given root and assigns each to a
 * fragment field. It also attaches a listener to four of those views that forwards every click to
 * the fragment's onViewClicked. unbind clears those fields and listeners, and may succeed only
 * once per binding.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mybaby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

public class MyBabyFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs and null afterwards, which is how a second unbind call is detected.
     */
    private MyBabyFragment target;

    /**
     * The four clickable views are kept only so that unbind can detach their listeners; the other
     * bound views need no such field.
     */
    private View view2131296787;
    private View view2131296789;
    private View view2131296796;
    private View view2131296786;

    @UiThread
    public MyBabyFragment_ViewBinding(final MyBabyFragment target, View source) {
        this.target = target;

        View view;
        target.fmMyBabyShouyi = Utils.findRequiredViewAsType(source, R.id.fm_my_baby_shouyi, "field 'fmMyBabyShouyi'", TextViewRegular.class);
        target.fmMyBabyShouyiTotal = Utils.findRequiredViewAsType(source, R.id.fm_my_baby_shouyi_total, "field 'fmMyBabyShouyiTotal'", TextViewRegular.class);
        target.fmMyBabyShouyiSendHb = Utils.findRequiredViewAsType(source, R.id.fm_my_baby_shouyi_send_hb, "field 'fmMyBabyShouyiSendHb'", TextViewRegular.class);
        target.fmMyBabyShouyiBuyCity = Utils.findRequiredViewAsType(source, R.id.fm_my_baby_shouyi_buy_city, "field 'fmMyBabyShouyiBuyCity'", TextViewRegular.class);
        target.fmMyBabyShouyiBuyVip = Utils.findRequiredViewAsType(source, R.id.fm_my_baby_shouyi_buy_vip, "field 'fmMyBabyShouyiBuyVip'", TextViewRegular.class);
        // Clickable views are fetched untyped first, so the same View can be cast for the fragment
        // field and also stored for later listener removal.
        view = Utils.findRequiredView(source, R.id.fm_my_baby_dabao, "field 'fmMyBabyDabao' and method 'onViewClicked'");
        target.fmMyBabyDabao = Utils.castView(view, R.id.fm_my_baby_dabao, "field 'fmMyBabyDabao'", LinearLayout.class);
        view2131296787 = view;
        // The anonymous listener captures target and so keeps the fragment reachable until unbind
        // removes it; the debouncing base ignores a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call this same handler, so onViewClicked has to tell
                // them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fm_my_baby_erbao, "field 'fmMyBabyErbao' and method 'onViewClicked'");
        target.fmMyBabyErbao = Utils.castView(view, R.id.fm_my_baby_erbao, "field 'fmMyBabyErbao'", LinearLayout.class);
        view2131296789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fm_my_baby_yaoqing, "field 'fmMyBabyYaoqing' and method 'onViewClicked'");
        target.fmMyBabyYaoqing = Utils.castView(view, R.id.fm_my_baby_yaoqing, "field 'fmMyBabyYaoqing'", TextViewRegular.class);
        view2131296796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two count views only display values, so they get a field but no listener.
        target.fmMyBabyDabaoCount = Utils.findRequiredViewAsType(source, R.id.fm_my_baby_dabao_count, "field 'fmMyBabyDabaoCount'", TextViewRegular.class);
        target.fmMyBabyErbaoCount = Utils.findRequiredViewAsType(source, R.id.fm_my_baby_erbao_count, "field 'fmMyBabyErbaoCount'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.fm_my_baby_bind, "field 'fmMyBabyBind' and method 'onViewClicked'");
        target.fmMyBabyBind = Utils.castView(view, R.id.fm_my_baby_bind, "field 'fmMyBabyBind'", TextViewRegular.class);
        view2131296786 = view;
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
        MyBabyFragment target = this.target;
        // A second call finds target already null and throws, because the fields below have
        // already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fmMyBabyShouyi = null;
        target.fmMyBabyShouyiTotal = null;
        target.fmMyBabyShouyiSendHb = null;
        target.fmMyBabyShouyiBuyCity = null;
        target.fmMyBabyShouyiBuyVip = null;
        target.fmMyBabyDabao = null;
        target.fmMyBabyErbao = null;
        target.fmMyBabyYaoqing = null;
        target.fmMyBabyDabaoCount = null;
        target.fmMyBabyErbaoCount = null;
        target.fmMyBabyBind = null;

        // Removing each listener drops its captured reference to the fragment, so a view that
        // outlives the fragment does not keep it alive.
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131296789.setOnClickListener(null);
        view2131296789 = null;
        view2131296796.setOnClickListener(null);
        view2131296796 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
    }
}

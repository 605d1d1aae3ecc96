/*
 * Wires a HomeFragment to the views of its inflated layout, and later undoes that wiring. The
 * constructor looks up each view by id under the given root and stores it in a fragment field. For
 * 29 views it installs a click listener that calls the fragment's clickView with the clicked view.
 * The binding keeps its own reference to each of those clickable views so that unbind can remove
 * the listeners again. The fragment's fields are set only between construction and unbind, and
 * unbind may run once; a second call throws.
 */
package com.garrorix.yiqihong.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.view.MainCityView;
import com.garrorix.yiqihong.view.SmallPersonalView;
import com.garrorix.yiqihong.view.textview.MarqueTextView;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

/**
 * Holds the fragment and the clickable views between construction and unbind. Through the Unbinder
 * interface the owner can release everything with one unbind call without knowing which views were
 * bound.
 */
public class HomeFragment_ViewBinding implements
        Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its sign that the bindings
     * were already cleared.
     */
    private HomeFragment target;

    /**
     * Holds one field per view that gets a listener, including views the fragment never stores,
     * such as myVip. Without these fields unbind could not reach those views to remove their
     * listeners.
     */
    private View viewDayMoneyTxt;
    private View viewRedRainLL;
    private View viewDingweiImage;
    private View viewSendHBrl;
    private View viewMemberLL;
    private View viewAngelImage;
    private View viewBecomeCityRl;
    private View viewUserCityRL;
    private View viewBecomeMemberImage;
    private View viewMyVip;
    private View viewOpenMyLL;
    private View viewNavigationLL;
    private View viewNavLayoutHeader;
    private View viewSettingLL;
    private View viewYaoqingImage;
    private View viewAboutLL;
    private View viewMyWalletLL;
    private View viewMessageLL;
    private View viewGetHongBaoLL;
    private View viewSendHbLL;
    private View viewMyInvitationLL;
    private View viewFindImage;
    private View viewMyLuckLL;
    private View viewSettingTxt;
    private View viewAboutTxt;
    private View viewScanImage;
    private View viewLuckyHallImage;
    private View viewMyCouPonLL;
    private View viewMyCityLL;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so that one reference can be cast into the fragment
        // field, saved for unbind and given its listener.
        View view;
        // findRequiredViewAsType both finds and casts. An id that exists in the layout but holds a
        // different widget class also throws, and the message names the field.
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", ImageView.class);
        target.nickNameTxt = Utils.findRequiredViewAsType(source, R.id.nickNameTxt, "field 'nickNameTxt'", TextView.class);
        target.sexImage = Utils.findRequiredViewAsType(source, R.id.sexImage, "field 'sexImage'", ImageView.class);
        target.signatureTxt = Utils.findRequiredViewAsType(source, R.id.signatureTxt, "field 'signatureTxt'", TextView.class);
        target.memberImage = Utils.findRequiredViewAsType(source, R.id.memberImage, "field 'memberImage'", ImageView.class);
        target.memberTime = Utils.findRequiredViewAsType(source, R.id.memberTime, "field 'memberTime'", TextView.class);
        target.walletMoneyTxt = Utils.findRequiredViewAsType(source, R.id.walletMoneyTxt, "field 'walletMoneyTxt'", TextView.class);
        target.myMoneyTxt = Utils.findRequiredViewAsType(source, R.id.myMoneyTxt, "field 'myMoneyTxt'", TextView.class);
        // The description names both the field and clickView, so the error for a missing
        // dayMoneyTxt reports both of its uses.
        view = Utils.findRequiredView(source, R.id.dayMoneyTxt, "field 'dayMoneyTxt' and method 'clickView'");
        // castView checks the type of the view already found. The untyped view is kept in
        // viewDayMoneyTxt because unbind only needs a View to clear its listener.
        target.dayMoneyTxt = Utils.castView(view, R.id.dayMoneyTxt, "field 'dayMoneyTxt'", TextView.class);
        viewDayMoneyTxt = view;
        // Every listener forwards to the same clickView, which must tell the views apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Overrides doClick rather than onClick. The DebouncingOnClickListener base class
            // handles onClick and forwards only the clicks it does not drop. Its enable flag is
            // shared by all instances, so a tap on any bound view blocks taps on the others until
            // the main thread re-enables it.
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter captured by this listener. As long as
                // the view holds the listener, the listener keeps the fragment reachable.
                target.clickView(p0);
            }
        });
        // Follows the same steps as dayMoneyTxt: find the view without a type, cast it into the
        // fragment field, keep the view, then attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.RedRainLL, "field 'RedRainLL' and method 'clickView'");
        target.RedRainLL = Utils.castView(view, R.id.RedRainLL, "field 'RedRainLL'", LinearLayout.class);
        viewRedRainLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The fragment field is declared as TextViewRegular, so a plain TextView at this id would
        // fail the cast check and throw.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextViewRegular.class);
        target.rainTimeTxt = Utils.findRequiredViewAsType(source, R.id.rainTimeTxt, "field 'rainTimeTxt'", TextViewRegular.class);
        target.activityRl = Utils.findRequiredViewAsType(source, R.id.activityRl, "field 'activityRl'", RelativeLayout.class);
        target.noticeTxt = Utils.findRequiredViewAsType(source, R.id.noticeTxt, "field 'noticeTxt'", MarqueTextView.class);
        // The field name and the id differ here. The lookup uses R.id.gonggaoLL while the error
        // message says noticeLL, so search the layout for gonggaoLL when this throws.
        target.noticeLL = Utils.findRequiredViewAsType(source, R.id.gonggaoLL, "field 'noticeLL'", LinearLayout.class);
        target.unRedMessageTxt = Utils.findRequiredViewAsType(source, R.id.unRedMessageTxt, "field 'unRedMessageTxt'", TextViewRegular.class);
        view = Utils.findRequiredView(source, R.id.dingweiImage, "field 'dingweiImage' and method 'clickView'");
        target.dingweiImage = Utils.castView(view, R.id.dingweiImage, "field 'dingweiImage'", ImageView.class);
        viewDingweiImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // container and bottomSheet get no listener, so unbind only nulls these fragment fields
        // and never touches the views themselves.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", BottomSheetLayout.class);
        // Cast to RelativeLayout, so the layout must declare a RelativeLayout or a subclass at
        // this id, or the constructor throws.
        view = Utils.findRequiredView(source, R.id.sendHBrl, "field 'sendHBrl' and method 'clickView'");
        target.sendHBrl = Utils.castView(view, R.id.sendHBrl, "field 'sendHBrl'", RelativeLayout.class);
        viewSendHBrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.memberLL, "field 'memberLL' and method 'clickView'");
        target.memberLL = Utils.castView(view, R.id.memberLL, "field 'memberLL'", RelativeLayout.class);
        viewMemberLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Uses findRequiredView without a type, so topView is stored as a plain View and no cast
        // check can fail for it.
        target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
        view = Utils.findRequiredView(source, R.id.angelImage, "field 'angelImage' and method 'clickView'");
        target.angelImage = Utils.castView(view, R.id.angelImage, "field 'angelImage'", ImageView.class);
        viewAngelImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.angleTipRl = Utils.findRequiredViewAsType(source, R.id.angleTipRl, "field 'angleTipRl'", RelativeLayout.class);
        // Custom view classes are bound the same way. The cast accepts the named class or any
        // subclass, so the layout must inflate one of those at this id.
        target.mainCityView = Utils.findRequiredViewAsType(source, R.id.mainCityView, "field 'mainCityView'", MainCityView.class);
        view = Utils.findRequiredView(source, R.id.becomeCityRl, "field 'becomeCityRl' and method 'clickView'");
        target.becomeCityRl = Utils.castView(view, R.id.becomeCityRl, "field 'becomeCityRl'", RelativeLayout.class);
        viewBecomeCityRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // userCityRL and becomeCityRl both forward to clickView, which gets the clicked view and
        // must compare ids to tell the two apart.
        view = Utils.findRequiredView(source, R.id.userCityRL, "field 'userCityRL' and method 'clickView'");
        target.userCityRL = Utils.castView(view, R.id.userCityRL, "field 'userCityRL'", RelativeLayout.class);
        viewUserCityRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.mainCityUserImage = Utils.findRequiredViewAsType(source, R.id.mainCityUserImage, "field 'mainCityUserImage'", ImageView.class);
        target.mainCityTitle = Utils.findRequiredViewAsType(source, R.id.mainCityTitle, "field 'mainCityTitle'", TextView.class);
        target.smallPersonalView = Utils.findRequiredViewAsType(source, R.id.smallPersonalView, "field 'smallPersonalView'", SmallPersonalView.class);
        view = Utils.findRequiredView(source, R.id.becomeMemberImage, "field 'becomeMemberImage' and method 'clickView'");
        target.becomeMemberImage = Utils.castView(view, R.id.becomeMemberImage, "field 'becomeMemberImage'", ImageView.class);
        viewBecomeMemberImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // From here on, each clickable view has no fragment field. The description mentions only
        // clickView, and the view is reachable only through this binding's field.
        view = Utils.findRequiredView(source, R.id.myVip, "method 'clickView'");
        viewMyVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.openMyLL, "method 'clickView'");
        viewOpenMyLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.navigationLL, "method 'clickView'");
        viewNavigationLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_layout_header, "method 'clickView'");
        viewNavLayoutHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // settingLL here and settingTxt further down both forward to clickView, so clicking either
        // reaches the same method with a different view.
        view = Utils.findRequiredView(source, R.id.settingLL, "method 'clickView'");
        viewSettingLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yaoqingImage, "method 'clickView'");
        viewYaoqingImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutLL, "method 'clickView'");
        viewAboutLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myWalletLL, "method 'clickView'");
        viewMyWalletLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.messageLL, "method 'clickView'");
        viewMessageLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Each of these lookups still throws if the id is missing, even though the fragment never
        // reads the view, because the listener has to be attached.
        view = Utils.findRequiredView(source, R.id.getHongBaoLL, "method 'clickView'");
        viewGetHongBaoLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendHbLL, "method 'clickView'");
        viewSendHbLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myInvitationLL, "method 'clickView'");
        viewMyInvitationLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.findImage, "method 'clickView'");
        viewFindImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myLuckLL, "method 'clickView'");
        viewMyLuckLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingTxt, "method 'clickView'");
        viewSettingTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutTxt, "method 'clickView'");
        viewAboutTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scanImage, "method 'clickView'");
        viewScanImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // Same pattern: find the view, save it, forward clicks. An id missing from the layout
        // stops the constructor here, leaving earlier listeners attached with no binding to remove
        // them.
        view = Utils.findRequiredView(source, R.id.luckyHallImage, "method 'clickView'");
        viewLuckyHallImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myCouPonLL, "method 'clickView'");
        viewMyCouPonLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myCityLL, "method 'clickView'");
        viewMyCityLL = view;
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
        // Copied to a local so that this.target can be cleared first, while the fragment's fields
        // are still reached through the local.
        HomeFragment target = this.target;
        // A second unbind finds null here and throws, instead of dereferencing view fields that
        // the first call already set to null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every field the constructor assigned on the fragment, so the fragment no longer
        // holds views from its layout. Fragment code that reads these fields after unbind gets
        // null.
        target.navView = null;
        target.drawerLayout = null;
        target.mapview = null;
        target.headImage = null;
        target.nickNameTxt = null;
        target.sexImage = null;
        target.signatureTxt = null;
        target.memberImage = null;
        target.memberTime = null;
        target.walletMoneyTxt = null;
        target.myMoneyTxt = null;
        target.dayMoneyTxt = null;
        target.RedRainLL = null;
        target.titleTxt = null;
        target.rainTimeTxt = null;
        target.activityRl = null;
        target.noticeTxt = null;
        target.noticeLL = null;
        target.unRedMessageTxt = null;
        target.dingweiImage = null;
        target.container = null;
        target.bottomSheet = null;
        target.sendHBrl = null;
        target.memberLL = null;
        target.topView = null;
        target.angelImage = null;
        target.angleTipRl = null;
        target.mainCityView = null;
        target.becomeCityRl = null;
        target.userCityRL = null;
        target.mainCityUserImage = null;
        target.mainCityTitle = null;
        target.smallPersonalView = null;
        target.becomeMemberImage = null;
        // Each listener captures the fragment, so it is removed from the view before the reference
        // is dropped. Otherwise a view that is still alive elsewhere could go on calling clickView
        // on a fragment whose fields are now null.
        viewDayMoneyTxt.setOnClickListener(null);
        viewDayMoneyTxt = null;
        viewRedRainLL.setOnClickListener(null);
        viewRedRainLL = null;
        viewDingweiImage.setOnClickListener(null);
        viewDingweiImage = null;
        viewSendHBrl.setOnClickListener(null);
        viewSendHBrl = null;
        viewMemberLL.setOnClickListener(null);
        viewMemberLL = null;
        viewAngelImage.setOnClickListener(null);
        viewAngelImage = null;
        viewBecomeCityRl.setOnClickListener(null);
        viewBecomeCityRl = null;
        viewUserCityRL.setOnClickListener(null);
        viewUserCityRL = null;
        viewBecomeMemberImage.setOnClickListener(null);
        viewBecomeMemberImage = null;
        // Views without fragment fields are released the same way, and these saved references are
        // the only route to them here.
        viewMyVip.setOnClickListener(null);
        viewMyVip = null;
        viewOpenMyLL.setOnClickListener(null);
        viewOpenMyLL = null;
        viewNavigationLL.setOnClickListener(null);
        viewNavigationLL = null;
        viewNavLayoutHeader.setOnClickListener(null);
        viewNavLayoutHeader = null;
        viewSettingLL.setOnClickListener(null);
        viewSettingLL = null;
        viewYaoqingImage.setOnClickListener(null);
        viewYaoqingImage = null;
        viewAboutLL.setOnClickListener(null);
        viewAboutLL = null;
        viewMyWalletLL.setOnClickListener(null);
        viewMyWalletLL = null;
        viewMessageLL.setOnClickListener(null);
        viewMessageLL = null;
        viewGetHongBaoLL.setOnClickListener(null);
        viewGetHongBaoLL = null;
        viewSendHbLL.setOnClickListener(null);
        viewSendHbLL = null;
        viewMyInvitationLL.setOnClickListener(null);
        viewMyInvitationLL = null;
        viewFindImage.setOnClickListener(null);
        viewFindImage = null;
        viewMyLuckLL.setOnClickListener(null);
        viewMyLuckLL = null;
        viewSettingTxt.setOnClickListener(null);
        viewSettingTxt = null;
        viewAboutTxt.setOnClickListener(null);
        viewAboutTxt = null;
        viewScanImage.setOnClickListener(null);
        viewScanImage = null;
        viewLuckyHallImage.setOnClickListener(null);
        viewLuckyHallImage = null;
        viewMyCouPonLL.setOnClickListener(null);
        viewMyCouPonLL = null;
        // Adding a clickable view means adding a field, a lookup with a listener in the
        // constructor, and a matching pair of lines here. Leaving out the pair leaves that view's
        // listener attached after unbind.
        viewMyCityLL.setOnClickListener(null);
        viewMyCityLL = null;
    }
}

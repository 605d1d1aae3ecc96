/*
 * Binds BaiduPositionFragment to its inflated layout. The constructor looks up the required map
 * view and navigation view and stores the map view in the fragment. Clicks on the navigation view
 * are forwarded, debounced, to clickView, and unbind undoes both.
 */
package com.garrorix.yiqihong.ui.fragment.baidu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.garrorix.yiqihong.R;

public class BaiduPositionFragment_ViewBinding implements Unbinder {
    private BaiduPositionFragment target;

    private View viewNavigation;

    @UiThread
    public BaiduPositionFragment_ViewBinding(final BaiduPositionFragment target, View source) {
        this.target = target;

        View view;
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.navigation, "method 'clickView'");
        viewNavigation = view;
        // DebouncingOnClickListener calls doClick, which passes the clicked view on so clickView
        // can switch on its id.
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
        BaiduPositionFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mapview = null;

        // The listener is detached before the view reference is dropped, so the view no longer
        // holds the anonymous listener that captured the fragment.
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
    }
}

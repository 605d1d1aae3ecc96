/*
 * Binds GaodePositionFragment's single view: the constructor finds the required TextureMapView by
 * id and stores it in the fragment's mapview field, and unbind clears that field once, throwing
 * IllegalStateException on a second call because target is already null.
 */
package com.garrorix.yiqihong.ui.fragment.gaode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.garrorix.yiqihong.R;

public class GaodePositionFragment_ViewBinding implements Unbinder {
    private GaodePositionFragment target;

    @UiThread
    public GaodePositionFragment_ViewBinding(GaodePositionFragment target, View source) {
        this.target = target;

        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", TextureMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GaodePositionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapview = null;
    }
}

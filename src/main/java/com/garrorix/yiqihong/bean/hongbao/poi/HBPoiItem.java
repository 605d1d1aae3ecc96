package com.garrorix.yiqihong.bean.hongbao.poi;

import android.text.TextUtils;

import com.amap.api.services.help.Tip;

/**
 * An input tip of the map search paired with the list's selection flag.
 */
public class HBPoiItem {

    public Tip tip;
    /**
     * Selection state is ignored when comparing items.
     */
    public boolean isSelect = false;

    /**
     * A copy read back from JSON keeps the tip's name, address and district but not its id or
     * point, so those three are compared.
     */
    public static boolean isTheSameHBPoiItem(HBPoiItem first, HBPoiItem second) {
        // Null items or tips never match, not even each other.
        if (first == null || second == null || first.tip == null || second.tip == null) {
            return false;
        }
        return TextUtils.equals(first.tip.getName(), second.tip.getName())
                && TextUtils.equals(first.tip.getAddress(), second.tip.getAddress())
                && TextUtils.equals(first.tip.getDistrict(), second.tip.getDistrict());
    }
}

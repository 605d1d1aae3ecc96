/*
 * Helpers for the city tests: CHAOYANG, the place JSON the board is opened with, and texts, which
 * gathers a view tree's shown texts depth first.
 */
package com.garrorix.yiqihong.mycity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A place of the city screens, and what they show. */
final class CityScreens {
    static final String CHAOYANG = "{\"country\":\"中国\",\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"朝阳区\"}";

    private CityScreens() {
    }

    /** The texts shown under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE is skipped together with its whole subtree, even children
        // marked visible.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return texts;
    }
}

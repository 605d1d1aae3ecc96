package com.garrorix.yiqihong.mycity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Opening, driving and reading the city screens. */
final class CityScreens {
    static final String CHAOYANG = "{\"country\":\"中国\",\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"朝阳区\"}";

    private CityScreens() {
    }

    /** The intent the app's own callers build: the transmitted text and the next title. */
    static Intent intent(Class<?> activity, String info, String title) {
        Bundle extras = new Bundle();
        extras.putString(BaseFragment.transmitTag, info);
        extras.putString(BaseFragment.nextTitleTag, title);
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtras(extras);
    }

    /** Waits for the condition, letting the screens' delayed posts run too. */
    static void await(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * A tap at a user's pace: NoFastClickUtils drops a tap within 500 ms (of the clock, not the
     * looper's) of the one before, and ButterKnife's listeners wait for the looper.
     */
    static void tap(View view) {
        long start = System.currentTimeMillis();
        TestSupport.waitFor(() -> System.currentTimeMillis() - start > 600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown under the view. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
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

    /** Lays the screen out as a phone would, so lists and pagers make their rows. */
    static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}

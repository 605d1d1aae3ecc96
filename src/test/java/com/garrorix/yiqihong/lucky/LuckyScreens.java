package com.garrorix.yiqihong.lucky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opens the lucky screens as their callers do, taps like a user and reads what they show. */
final class LuckyScreens {
    private LuckyScreens() {
    }

    /** The extras BaseFragment.disNextActivity puts in the intent. */
    static <T extends Activity> T open(Class<T> activity, String transmitInfo, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        intent.putExtra(BaseFragment.transmitTag, transmitInfo);
        intent.putExtra(BaseFragment.nextTitleTag, title);
        T screen = Robolectric.buildActivity(activity, intent).setup().get();
        settle(() -> true);
        return screen;
    }

    /** Lets the network answer and the app's delayed posts and tap guards pass. */
    static void settle(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    static void tap(View view) {
        view.performClick();
        settle(() -> true);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

package com.garrorix.yiqihong.members;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Opens the member and income screens as their callers do and taps like a user. */
final class MemberScreens {
    private MemberScreens() {
    }

    /** With the extras BaseFragment.disNextActivity puts in the intent. */
    static <T extends Activity> T open(Class<T> activity, String transmitInfo, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        intent.putExtra(BaseFragment.transmitTag, transmitInfo);
        intent.putExtra(BaseFragment.nextTitleTag, title);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** Opens the screen the activity started, as Android would. */
    static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Lets the network answer and the tap guards pass until the condition holds. */
    static void settle(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void tap(View view) {
        view.performClick();
        settle(() -> true);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}

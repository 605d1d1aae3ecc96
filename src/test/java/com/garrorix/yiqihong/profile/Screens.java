package com.garrorix.yiqihong.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Opening screens, tapping and reading lists for the profile tests. */
final class Screens {
    private Screens() {
    }

    /** Opens the activity with the extras BaseFragment.disNextActivity puts. */
    static <T extends Activity> T open(Class<T> activity, String transmitInfo, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        intent.putExtra(BaseFragment.transmitTag, transmitInfo);
        intent.putExtra(BaseFragment.nextTitleTag, title);
        return open(activity, intent);
    }

    static <T extends Activity> T open(Class<T> activity, Intent intent) {
        T opened = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return opened;
    }

    /** Waits for the network; the lists parse their answers 100 ms after they arrive. */
    static void await(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** A tap; the app drops taps that come within 500 ms of the one before. */
    static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** Logs in a user the server already has. */
    static void logInAs(User user) {
        final boolean[] done = {false};
        MyApp.getInstance().loginManager.loginByPhone(user.phone, user.password, null, new LoginManager.LoginListener() {
            @Override
            public void onGetUserSuccess() {
            }

            @Override
            public void onUnSuccess(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onPhoneLoginSuccess() {
                done[0] = true;
            }
        });
        TestSupport.waitFor(() -> done[0]);
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** The row at the adapter position once the list shows it, or null. */
    static View row(Activity activity, int position) {
        RecyclerView.ViewHolder holder = list(activity).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The view showing exactly the text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

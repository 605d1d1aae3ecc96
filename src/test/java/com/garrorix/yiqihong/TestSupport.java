package com.garrorix.yiqihong;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.myself.SettingActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the tests: waits for the network, logs a user in, opens screens and taps like a user. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after 15 s of real time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idles each round, so callbacks posted from network threads run before the condition
            // is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A short real sleep gives the other threads time; the looper's clock does not
                // move here.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the condition, letting the main looper's clock run 100 ms a round (delayed posts run too). */
    public static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Advances the looper's clock by 100 ms each round, so delayed posts come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Runs what the main looper has due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife's listeners wait for it). */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** A tap on the view with the id, then the main looper runs. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap at a user's pace: NoFastClickUtils drops taps within 500 ms (real clock) of the one before. */
    public static void tap(View view) {
        long start = System.currentTimeMillis();
        // Waits 600 ms rather than 500, leaving a margin over the 500 ms window.
        waitFor(() -> System.currentTimeMillis() - start > 600);
        click(view);
    }

    /** The intent the app's callers build (BaseFragment.disNextActivity): the transmitted text and next title. */
    public static Intent intent(Class<? extends Activity> activity, String transmitInfo, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra(BaseFragment.transmitTag, transmitInfo).putExtra(BaseFragment.nextTitleTag, title);
    }

    /** The activity built with the intent, created, started and resumed. */
    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity opened with the transmitted text and next title. */
    public static <T extends Activity> T open(Class<T> activity, String transmitInfo, String title) {
        return launch(activity, intent(activity, transmitInfo, title));
    }

    /** The intent of the next activity the screen starts, once it has started one. */
    public static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in the array for the
        // caller.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the next activity the screen starts, as Android would; it must be the expected one. */
    public static <T extends Activity> T openNext(Activity from, Class<T> expected) {
        Intent next = next(from);
        // Compares class names, because the intent names its component rather than holding a
        // class.
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        // Launched with the very intent that was started, so its extras arrive as Android would
        // deliver them.
        return launch(expected, next);
    }

    /** 设置 as the home drawer opens it, with the entry showing the name tapped; the screen it opens must be the expected one. */
    public static <T extends Activity> T fromSettings(String name, Class<T> expected) {
        SettingActivity settings = open(SettingActivity.class, "", "设置");
        ListView entries = settings.findViewById(R.id.my_functions);
        // shown lays the screen out first; the ListView has no rows before layout.
        TextView entry = shown(settings, name);
        assertNotNull(name, entry);
        // The position comes from the list itself, so the click reports the row on screen; the
        // position also serves as the id.
        int position = entries.getPositionForView(entry);
        entries.performItemClick(entry, position, position);
        return openNext(settings, expected);
    }

    /** The text of the text view with the id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view with the id on the screen. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the text view with the id in the dialog. */
    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Types the text into the edit text with the id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text view under root showing exactly the text, or null. */
    public static TextView withText(View root, String text) {
        // Exact match only: a view whose text merely contains the wanted text is not found.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth first; the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text under the view, the hidden ones too. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            // Views are not checked for visibility, so hidden and zero-size ones are included.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The text view showing exactly the text on the screen laid out at 1080x1920, or null. */
    public static TextView shown(Activity activity, String text) {
        return withText(layOut(activity.getWindow().getDecorView()), text);
    }

    /** The text view of the dialog showing exactly the text; there must be one. */
    public static TextView inDialog(Dialog dialog, String text) {
        TextView view = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        return view;
    }

    /** Lays the view out at 1080x1920, as a phone would, so lists and pagers make their rows. */
    public static View layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The row of the list that shows the text, scrolled into view, or null. */
    public static View rowWithText(RecyclerView list, String text) {
        // Scrolls to each position in turn, because a RecyclerView has children only for the rows
        // in view.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            // Idles so the layout after the scroll runs before the children are read.
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    // Returns the direct child, which is the whole row, not the text view inside
                    // it.
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    public static View rowOf(View view) {
        // The view must sit inside a RecyclerView; otherwise the climb runs past the root.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A user the server keeps, logged in with the app's own phone login. */
    public static User logIn(String phone, String password, String walletMoney) {
        // phone.substring(7) needs at least 8 characters; 13800000002 gives the name 用户0002.
        User user = StandInServer.addUser(phone, password, "用户" + phone.substring(7), walletMoney);
        logInAgain(phone, password);
        return user;
    }

    /** Logs in, with the app's own phone login, a user the server already keeps. */
    public static void logInAgain(String phone, String password) {
        // An array, so the anonymous listener can set the flag.
        final boolean[] done = {false};
        MyApp.getInstance().loginManager.loginByPhone(phone, password, null, new LoginManager.LoginListener() {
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
        // then every request is answered, the login's own chat id (ImManager.getImToken) among them, and the
        // answers are handled, so none lands inside the test
        waitFor(() -> done[0] && OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // A last idle runs what the final answers posted.
        idle();
    }
}

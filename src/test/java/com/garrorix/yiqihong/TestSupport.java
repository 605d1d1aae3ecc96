package com.garrorix.yiqihong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;

import java.util.function.BooleanSupplier;

/** Shared by the job tests: waits for the network and logs a user in through the app. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A user the server keeps, logged in with the app's own phone login. */
    public static User logIn(String phone, String password, String walletMoney) {
        User user = StandInServer.addUser(phone, password, "用户" + phone.substring(7), walletMoney);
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
        waitFor(() -> done[0]);
        return user;
    }
}

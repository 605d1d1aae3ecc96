package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.ninetripods.aopermission.permissionlib.interf.PermissionResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: those not yet granted are asked for through a view-less fragment added to
 * the screen, which gets the user's answer. The request succeeds only when all are granted.
 */
public class PermissionRequest {

    public interface OnPermissionResult {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public interface RequestCallBack {
        void requestSuccess();

        void requestFailure();
    }

    /**
     * granted also holds the permissions that were already held before asking.
     */
    interface Result {
        void onResult(int requestCode, List<String> granted, List<String> denied);
    }

    /**
     * sucess gets the granted list when all are granted, error the denied list otherwise; finish
     * comes last either way.
     */
    public static void requestPerMission(Context context, String[] permissions, int requestCode,
                                         final PermissionResultListener listener) {
        request(context, permissions, requestCode, new Result() {
            @Override
            public void onResult(int requestCode, List<String> granted, List<String> denied) {
                if (denied.isEmpty()) {
                    listener.sucess(granted, requestCode);
                } else {
                    listener.error(denied, requestCode);
                }
                listener.finish();
            }
        });
    }

    /**
     * Reports only granted or denied; the lists are not passed on.
     */
    public static void requestPerMission(Context context, String[] permissions, int requestCode,
                                         final OnPermissionResult listener) {
        request(context, permissions, requestCode, new Result() {
            @Override
            public void onResult(int requestCode, List<String> granted, List<String> denied) {
                if (denied.isEmpty()) {
                    listener.onPermissionGranted();
                } else {
                    listener.onPermissionDenied();
                }
            }
        });
    }

    public static void requestPerMission(Context context, String[] permissions, int requestCode,
                                         final RequestCallBack callBack) {
        request(context, permissions, requestCode, new Result() {
            @Override
            public void onResult(int requestCode, List<String> granted, List<String> denied) {
                if (denied.isEmpty()) {
                    callBack.requestSuccess();
                } else {
                    callBack.requestFailure();
                }
            }
        });
    }

    private static void request(Context context, String[] permissions, int requestCode, Result result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // Without a screen to ask from, what is missing counts as denied.
        if (denied.isEmpty() || !(context instanceof FragmentActivity)) {
            result.onResult(requestCode, granted, denied);
            return;
        }
        // The fragment keeps the request in plain fields, which do not survive the screen being
        // recreated.
        PermissionFragment fragment = new PermissionFragment();
        fragment.result = result;
        fragment.granted = granted;
        // Only the missing permissions are asked for. granted starts with those already held and
        // grows with the answer.
        fragment.asked = denied;
        fragment.requestCode = requestCode;
        // Added asynchronously: this may run while the activity's fragments are being created.
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Asks for the permissions and removes itself once answered.
     */
    public static class PermissionFragment extends Fragment {
        Result result;
        List<String> granted;
        List<String> asked;
        int requestCode;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // asked is null when the system recreates the fragment itself, so nothing is asked
            // again.
            if (asked != null) {
                // The answer comes back to this fragment's onRequestPermissionsResult, not to the
                // activity's.
                requestPermissions(asked.toArray(new String[0]), requestCode);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (getFragmentManager() != null) {
                // Removed before the checks below, so the fragment goes away even when nobody is
                // told.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // After the screen was recreated the listener is gone, so nobody is told.
            if (result == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            // An interrupted request comes back empty: nothing asked for was granted.
            if (grantResults.length == 0) {
                denied.addAll(asked);
            }
            // permissions and grantResults are parallel arrays, read by the same index.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else {
                    denied.add(permissions[i]);
                }
            }
            // Every permission asked for ends up in exactly one of the two lists.
            result.onResult(requestCode, granted, denied);
        }
    }
}

/*
 * Stand-in for AndPermission 2.0 (com.yanzhenjie:permission; the served versions are either
 * support-library based or lack permissionSetting). Runtime permissions through the platform:
 * AndPermission.with(context).runtime().permission(...).onGranted(..).onDenied(..).start() checks
 * the permissions with ContextCompat.checkSelfPermission; when all are granted it calls onGranted
 * with them at once; otherwise, from a FragmentActivity, it asks the system (through a headless
 * fragment, PermissionRequestFragment) and calls onGranted (all granted) or onDenied (with the
 * denied ones) with the answer; from any other context it calls onDenied without asking.
 * hasAlwaysDeniedPermission and permissionSetting(context).execute() (opens the app's system
 * settings page) as in the library. Only the members the app calls.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class AndPermission {

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    /**
     * True when one of the permissions is not granted and the system would no longer show its
     * request dialog ("don't ask again" was chosen), so only the settings page can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingService permissionSetting(Context context) {
        return new SettingService(context);
    }

    public static final class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public RuntimeOption runtime() {
            return new RuntimeOption(context);
        }
    }

    public static final class RuntimeOption {
        private final Context context;

        RuntimeOption(Context context) {
            this.context = context;
        }

        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(context, permissions);
        }
    }

    public static final class PermissionRequest {
        private final Context context;
        private final String[] permissions;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public PermissionRequest onGranted(Action<List<String>> action) {
            this.granted = action;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> action) {
            this.denied = action;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                deliver(new ArrayList<String>());
                return;
            }
            if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
                PermissionRequestFragment.request((FragmentActivity) context,
                        missing.toArray(new String[0]), this::onResult);
            } else {
                deliver(missing);
            }
        }

        private void onResult(Map<String, Boolean> result) {
            List<String> refused = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                        && !Boolean.TRUE.equals(result.get(permission))) {
                    refused.add(permission);
                }
            }
            deliver(refused);
        }

        private void deliver(List<String> refused) {
            if (refused.isEmpty()) {
                if (granted != null) {
                    granted.onAction(new ArrayList<>(Arrays.asList(permissions)));
                }
            } else if (denied != null) {
                denied.onAction(refused);
            }
        }
    }

    public static final class SettingService {
        private final Context context;

        SettingService(Context context) {
            this.context = context;
        }

        /** Opens the system settings page of this app, where permissions can be granted. */
        public void execute() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}

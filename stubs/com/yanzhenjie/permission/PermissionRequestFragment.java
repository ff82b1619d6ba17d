/*
 * Stand-in for AndPermission 2.0 (not served in a usable form here): the headless fragment through
 * which AndPermission asks the system for runtime permissions (androidx Activity Result API) and
 * hands the answer back; it removes itself once answered.
 */
package com.yanzhenjie.permission;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public class PermissionRequestFragment extends Fragment {

    interface Callback {
        void onResult(Map<String, Boolean> result);
    }

    private String[] permissions;
    private Callback callback;
    private final ActivityResultLauncher<String[]> launcher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    static void request(FragmentActivity activity, String[] permissions, Callback callback) {
        PermissionRequestFragment fragment = new PermissionRequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system after the request that made it was lost: nothing to answer.
            remove();
            return;
        }
        launcher.launch(permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        Callback target = callback;
        callback = null;
        remove();
        if (target != null) {
            target.onResult(result);
        }
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

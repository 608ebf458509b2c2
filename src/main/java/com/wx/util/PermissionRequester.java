/*
 * Puts runtime permission checks for an Activity or a support Fragment behind one API. Callers get
 * an instance from forActivity or forFragment and must call setListener before request. They must
 * also forward the host's onRequestPermissionsResult here. request either answers at once through
 * onGranted or onShowRationale, or starts the system request, whose answer comes back later
 * through onRequestPermissionsResult. The abstract hooks hold the platform-specific calls.
 */
package com.wx.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequester {
    private PermissionListener listener;
    /**
     * Starts at 0 and is only ever reassigned from itself through request, so every system request
     * and every accepted result uses code 0.
     */
    private int requestCode;

    /**
     * Private, so only the nested subclasses can extend this class.
     */
    private PermissionRequester() {
    }

    public static PermissionRequester forActivity(Activity activity) {
        return new ActivityRequester(activity);
    }

    public static PermissionRequester forFragment(Fragment fragment) {
        return new FragmentRequester(fragment);
    }

    /**
     * 设置动态权限监听事件
     *
     * @param listener PermissionListener
     * @return PermissionRequester
     */
    public PermissionRequester setListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 请求指定的权限
     *
     * @param permissions String... 权限数组
     * @return PermissionRequester
     */
    public PermissionRequester request(String... permissions) {
        return requestInternal(true, requestCode, permissions);
    }

    private PermissionRequester requestInternal(boolean checkRationale, int requestCode, String... permissions) {
        this.requestCode = requestCode;

        // Checked before any permission is examined, so a missing listener throws even when
        // everything is already granted.
        if (listener == null) {
            throw new NullPointerException("you must set OnPermissionListener before requestPermissions");
        }

        List<String> deniedPermissionList = new ArrayList<>();
        List<String> deniedRationaleList = new ArrayList<>();

        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                deniedPermissionList.add(permission);

                // A denied permission joins the rationale list only when the platform reports that
                // an explanation should be shown.
                if (checkRationale && shouldShowRationale(permission)) {
                    deniedRationaleList.add(permission);
                }
            }
        }

        if (!deniedPermissionList.isEmpty()) {
            // If any denied permission needs a rationale, only those permissions go to
            // onShowRationale, and no system dialog is requested. For example, request(A, B) with
            // A granted and B needing a rationale calls onShowRationale(B) and nothing else.
            if (!deniedRationaleList.isEmpty()) {
                listener.onShowRationale(deniedRationaleList.toArray(new String[deniedRationaleList.size()]));
            } else {
                requestPermissionsDirectly(deniedPermissionList.toArray(new String[deniedPermissionList.size()]), this.requestCode);
            }

        } else {
            // This branch is also reached for an empty permissions array, so onGranted fires
            // immediately.
            listener.onGranted();
        }

        return this;
    }

    /**
     * Activity的onRequestPermissionsResult方法调用此方法
     *
     * @param requestCode  int
     * @param permissions  String[]
     * @param grantResults int[]
     * @return boolean
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean isHandled = false;

        // A different request code returns false, leaving the result for other handlers.
        if (this.requestCode == requestCode) {
            int i = 0;

            for (; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }

            // Counts as granted only when at least one result exists and every result is
            // PERMISSION_GRANTED. For example, [0, -1] stops at index 1 and calls onDenied. An
            // empty array also counts as denied.
            if (grantResults.length > 0 && i == grantResults.length) {
                listener.onGranted();
            } else {
                listener.onDenied();
            }

            isHandled = true;
        }

        return isHandled;
    }

    /**
     * 子类重写安全措施, 检查权限是否被拒绝
     *
     * @param permission String
     * @return boolean
     */
    public abstract boolean isPermissionDenied(String permission);

    /**
     * 子类重写检查是否需要显示给用户允许授权的原因
     *
     * @param permission String
     * @return boolean
     */
    public abstract boolean shouldShowRationale(String permission);

    /**
     * 子类重写实际调用Activity或者Fragment的requestPermissions方法
     *
     * @param permissions String[]
     * @param requestCode int
     */
    protected abstract void requestPermissionsDirectly(String[] permissions, int requestCode);

    private static class ActivityRequester extends PermissionRequester {
        private Activity activity;

        public ActivityRequester(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean isPermissionDenied(String permission) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
        }

        @Override
        public boolean shouldShowRationale(String permission) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }

        @Override
        protected void requestPermissionsDirectly(String[] permissions, int requestCode) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    private static class FragmentRequester extends PermissionRequester {
        private Fragment fragment;


        public FragmentRequester(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean isPermissionDenied(String permission) {
            return ContextCompat.checkSelfPermission(fragment.getContext(), permission) == PackageManager.PERMISSION_DENIED;

        }

        @Override
        public boolean shouldShowRationale(String permission) {
            return fragment.shouldShowRequestPermissionRationale(permission);
        }

        @Override
        protected void requestPermissionsDirectly(String[] permissions, int requestCode) {
            // Fragment.requestPermissions delivers its answer to the fragment's own
            // onRequestPermissionsResult, so the forwarding call belongs there.
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public interface PermissionListener {
        /**
         * 权限允许
         */
        void onGranted();

        /**
         * 权限拒绝
         */
        void onDenied();

        /**
         * 显示允许授权的原因
         *
         * @param permissions String...
         */
        void onShowRationale(String... permissions);
    }
}

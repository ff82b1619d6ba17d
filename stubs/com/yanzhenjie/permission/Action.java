/*
 * Stand-in for AndPermission 2.0 (com.yanzhenjie:permission; the served versions are either
 * support-library based or lack permissionSetting): the result callback of a permission request.
 */
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}

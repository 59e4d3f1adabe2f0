/*
 * Callback with a single hook to run once a permission is granted.
 */
package com.welnero.welnero.helpers;

public interface PermissionCallBack {

    void onPermissionGranted();
}

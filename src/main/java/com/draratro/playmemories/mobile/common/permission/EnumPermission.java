/*
 * Lists the runtime permissions the app works with, each tied to its platform permission string.
 */
package com.draratro.playmemories.mobile.common.permission;

public enum EnumPermission {
    MediaVideo("android.permission.READ_MEDIA_VIDEO"),
    MediaImages("android.permission.READ_MEDIA_IMAGES"),
    Storage("android.permission.WRITE_EXTERNAL_STORAGE"),
    Location("android.permission.ACCESS_FINE_LOCATION"),
    BackgroundLocation("android.permission.ACCESS_BACKGROUND_LOCATION"),
    Camera("android.permission.CAMERA"),
    BluetoothScan("android.permission.BLUETOOTH_SCAN"),
    BluetoothConnect("android.permission.BLUETOOTH_CONNECT"),
    PostNotification("android.permission.POST_NOTIFICATIONS");

    /**
     * The full permission name, such as "android.permission.CAMERA" for Camera.
     */
    public final String mPermissionName;

    EnumPermission(String permissionName) {
        this.mPermissionName = permissionName;
    }
}

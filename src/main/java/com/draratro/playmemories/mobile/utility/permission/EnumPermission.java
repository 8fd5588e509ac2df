/*
 * Names Android permissions. Each constant keeps the platform permission string in
 * mPermissionName; for example, Camera holds android.permission.CAMERA.
 */
package com.draratro.playmemories.mobile.utility.permission;

public enum EnumPermission {
    MediaVideo("android.permission.READ_MEDIA_VIDEO"),
    MediaImages("android.permission.READ_MEDIA_IMAGES"),
    Storage("android.permission.WRITE_EXTERNAL_STORAGE"),
    Gps("android.permission.ACCESS_FINE_LOCATION"),
    Camera("android.permission.CAMERA");
    
    public String mPermissionName;

    private EnumPermission(String permissionName) {
        this.mPermissionName = permissionName;
    }
}

/*
 * Receives the permissions that were handled, together with one flag for whether they were
 * granted.
 */
package com.draratro.playmemories.mobile.common.permission;

public interface IPermissionControllerCallback {
    void onResult(EnumPermission[] enumPermissionArr, boolean granted);
}

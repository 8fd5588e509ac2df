/*
 * Two-value enum, None and Timezone, with no fields or methods.
 */
package com.draratro.playmemories.mobile.btconnection;

public enum EnumCameraInfo {
    None,
    Timezone,
}

package com.draratro.playmemories.mobile.camera.group;

/**
 * The camera groups of multi-camera control: All, then the groups A to E. The ordinal is the
 * page index of the group tabs (0 = All).
 */
public enum EnumCameraGroup {
    All,
    A,
    B,
    C,
    D,
    E;

    public static EnumCameraGroup valueOf(final int index) {
        return values()[index];
    }
}

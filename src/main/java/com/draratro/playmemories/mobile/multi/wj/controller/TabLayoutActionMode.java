package com.draratro.playmemories.mobile.multi.wj.controller;

import com.google.android.material.tabs.TabLayout;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;

/**
 * The group-edit mode of the tab strip: while it runs, mGroup is the group being edited and the
 * strip mTab is hidden. Tab sets mGroup on ActionModeStarted and clears it on ActionModeFinished.
 */
public final class TabLayoutActionMode {
    public EnumCameraGroup mGroup;
    public TabLayout mTab;

    public final boolean isStarted() {
        return mGroup != null;
    }
}

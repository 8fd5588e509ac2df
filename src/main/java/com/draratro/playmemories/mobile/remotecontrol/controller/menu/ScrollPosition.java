/*
 * Saved menu scroll state: visible properties and the first row's offset.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu;

import java.util.ArrayList;

public final class ScrollPosition {
    public int mOffset;
    public final ArrayList mProperties = new ArrayList();
}

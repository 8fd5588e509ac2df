/*
 * Scroll state that one menu controller passes to each ScrollPositionRestorer it creates.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import java.util.ArrayList;

public final class ScrollPosition {
    public int mOffset;
    public final ArrayList mProperties = new ArrayList();
}

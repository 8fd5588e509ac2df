/*
 * Holds the properties last seen on screen and the first row's top offset.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import java.util.ArrayList;

public final class ScrollPosition {
    public final ArrayList mProperties = new ArrayList();
    public int mOffset;
}

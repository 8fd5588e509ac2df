/*
 * Shared holder for a list's saved scroll state: the adapter items that were visible, in on-screen
 * order, and the pixel offset of the top one.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu;

import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;

import java.util.ArrayList;

/**
 * リスト内のスクロール位置情報を保持するための汎用クラス。<br>
 * リスト内で最も上に表示されているアイテムのオフセットと、それ以降の可視領域として表示されているアイテムの一意の情報を保持する。
 */
public final class ScrollPosition {
    public final ArrayList<AbstractAggregatedProperty> mProperties;

    /** リストの最上位項目に対するオフセット */
    public int mOffset;

    public ScrollPosition() {
        mProperties = new ArrayList<AbstractAggregatedProperty>();
    }
}

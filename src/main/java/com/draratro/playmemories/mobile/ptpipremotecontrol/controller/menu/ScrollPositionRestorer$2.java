/*
 * Posted to the list view by ScrollPositionRestorer.restore, it scrolls mListView so adapter
 * position val$i sits val$offset pixels below the list's top, using setSelectionFromTop.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import kotlin.text.StringsKt__AppendableKt;

public final class ScrollPositionRestorer$2 implements Runnable {
    public final ScrollPositionRestorer this$0;
    public final int val$i;
    public final int val$offset;

    public ScrollPositionRestorer$2(final ScrollPositionRestorer restorer, final int position, final int offset) {
        this.this$0 = restorer;
        this.val$i = position;
        this.val$offset = offset;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
        this.this$0.mListView.setSelectionFromTop(this.val$i, this.val$offset);
    }
}

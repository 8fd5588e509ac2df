/*
 * Runnable that ScrollPositionRestorer.restore posts so that its list scrolls the given adapter
 * position to offset pixels below the list's top, using setSelectionFromTop.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import kotlin.text.StringsKt__AppendableKt;

public final class ScrollPositionRestorer$2 implements Runnable {
	final public ScrollPositionRestorer scrollPositionRestorer;

	public final int position;

	public final int offset;

	public ScrollPositionRestorer$2(ScrollPositionRestorer restorer, int position, int offset) {
		scrollPositionRestorer = restorer;
		this.position = position;
		this.offset = offset;
	}

	@Override
	public final void run() {
		StringsKt__AppendableKt.anonymousTrace$1("Runnable");
		scrollPositionRestorer.mListView.setSelectionFromTop(this.position, this.offset);
	}

}

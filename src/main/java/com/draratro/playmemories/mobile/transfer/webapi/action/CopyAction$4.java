package com.draratro.playmemories.mobile.transfer.webapi.action;

/**
 * What Copy holds of the copy request: the action it reports progress and results to.
 */
public class CopyAction$4 {
    public final CopyAction this$0;

    public CopyAction$4(final CopyAction action) {
        this.this$0 = action;
    }
}

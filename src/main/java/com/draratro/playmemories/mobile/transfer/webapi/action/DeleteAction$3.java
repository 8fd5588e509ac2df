package com.draratro.playmemories.mobile.transfer.webapi.action;

import com.draratro.playmemories.mobile.webapi.content.object.IDeleteRemoteObjectsCallback;

/**
 * What Delete holds of the delete request: the action it reports progress and results to.
 */
public class DeleteAction$3 implements IDeleteRemoteObjectsCallback {
    public final DeleteAction this$0;

    public DeleteAction$3(final DeleteAction action) {
        this.this$0 = action;
    }
}

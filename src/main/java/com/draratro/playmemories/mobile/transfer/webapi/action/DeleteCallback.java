/*
 * Binds a delete-completion callback to a DeleteAction, handing it to the base and keeping it in
 * mAction.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

public final class DeleteCallback extends DeleteAction.DeleteRemoteObjectsCallback {
    public final DeleteAction mAction;

    public DeleteCallback(DeleteAction action) {
        super(action);
        this.mAction = action;
    }
}

package com.draratro.playmemories.mobile.webapi.content.object;

/**
 * Base of all remote objects; each one reports its parent container.
 */
public abstract interface IRemoteObject {
    public abstract IRemoteContainer getParent();
}

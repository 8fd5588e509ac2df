/*
 * A remote object that holds other objects. It supports filtered counts, lookup by index, and
 * deleting and copying lists of objects, with cancellation for both.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.DeleteAction;

import java.util.ArrayList;

public abstract interface IRemoteContainer
        extends IRemoteObject {
    public abstract boolean canGetObjectAtOnce(EnumContentFilter filter, int index);

    public abstract String getName();

    public abstract void getObjectsCount(EnumContentFilter filter, IGetRemoteObjectsCallback callback);

    public abstract void addObjectsCountListener(EnumContentFilter filter, IGetRemoteObjectsCallback callback);

    public abstract void removeObjectsCountListener(EnumContentFilter filter, IGetRemoteObjectsCallback callback);

    public abstract void getObject(EnumContentFilter filter, int index, IGetRemoteObjectsCallback callback);

    /**
     * Batch form of getObject, taking several indexes under one filter and reporting through the
     * same callback type.
     */
    public abstract void getObjects(EnumContentFilter filter, int[] indexes, IGetRemoteObjectsCallback callback);

    /**
     * Delete and copy report their outcome through the action callbacks passed in;
     * cancelDeleteObjects and cancelCopyObjects take no arguments and act on the job in progress.
     */
    public abstract void deleteObjects(EnumContentFilter filter, ArrayList<IRemoteObject> objects, DeleteAction.DeleteRemoteObjectsCallback callback);

    public abstract void cancelDeleteObjects();

    public abstract void copyObjects(EnumContentFilter filter, ArrayList<IRemoteObject> objects, CopyAction.CopyRemoteObjectsCallback callback);

    public abstract void cancelCopyObjects();
}

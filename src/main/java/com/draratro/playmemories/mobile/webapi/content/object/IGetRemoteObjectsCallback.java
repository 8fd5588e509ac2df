/*
 * Completion callbacks for container queries: one object by index, a batch of objects, or an
 * object count with an updated flag. Each carries its filter and an error code.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public abstract interface IGetRemoteObjectsCallback {
    public abstract void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject object, EnumErrorCode code);

    public abstract void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] objects, EnumErrorCode code);

    public abstract void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode code, boolean updated);
}

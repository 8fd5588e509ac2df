/*
 * Receives the outcome of content operations: a copy-completion signal plus a success or failure
 * report for deletes, each carrying an EnumContentFilter and an IDeleteRemoteObjectsCallback, with
 * failures also carrying an EnumOperationErrorCode.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IDeleteRemoteObjectsCallback;

public interface IContentOperationCallback {
    void copyCompleted();
    
    void deleteFailed(EnumContentFilter contentFilter, EnumOperationErrorCode errorCode, IDeleteRemoteObjectsCallback callback);

    void deleteSucceeded(EnumContentFilter contentFilter, IDeleteRemoteObjectsCallback callback);
}

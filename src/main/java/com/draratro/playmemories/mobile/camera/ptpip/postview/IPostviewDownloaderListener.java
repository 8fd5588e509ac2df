/*
 * Callbacks for a postview download: registration, start, progress with elapsed time and a
 * message, count changes, completion, cancellation, and failure with a message id.
 */
package com.draratro.playmemories.mobile.camera.ptpip.postview;

import com.draratro.playmemories.mobile.common.EnumMessageId;

public interface IPostviewDownloaderListener {

    void onDownloadCancelled();

    void onDownloadFailed(EnumMessageId msgid);

    void onDownloadNumberChanged(long number);

    void onDownloadStarted();

    void onDownloaded();

    void onProgressChanged(long progressPercentage, long elapsedTime, String message);

    void onRegistered();
}

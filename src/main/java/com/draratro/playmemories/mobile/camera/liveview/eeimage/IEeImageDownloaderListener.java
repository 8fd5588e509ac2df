/*
 * Callbacks for the end of a download; the permanent downloader calls onDownloadFailed once its
 * retries run out.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

public interface IEeImageDownloaderListener {
	void onDownloadFinished();
	void onDownloadFailed();
}

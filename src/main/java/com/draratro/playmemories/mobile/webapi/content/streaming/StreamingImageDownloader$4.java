/*
 * Runs on the UI thread to report one frame's playback progress to the downloader's listeners.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import java.util.Set;

public final class StreamingImageDownloader$4 implements Runnable {
    public final StreamingImageDownloader downloader;
    public final int duration;
    public final int position;

    public StreamingImageDownloader$4(final StreamingImageDownloader downloader, final int duration, final int position) {
        this.downloader = downloader;
        this.duration = duration;
        this.position = position;
    }

    @Override
    public final void run() {
        StreamingImageDownloader downloader = this.downloader;
        Set<IStreamingStatusListener> listeners = downloader.mListeners;
        // The duration is reported once, and only after a positive value arrives. The -1 from a
        // frame without information data is skipped.
        if (!downloader.mDurationGotten) {
            int dur = this.duration;
            if (dur > 0) {
                for (IStreamingStatusListener listener : listeners) {
                    listener.getDurationCompleted(dur);
                }
                downloader.mDurationGotten = true;
            }
        }
        int pos = this.position;
        // The position is reported only when it differs from the last one reported.
        // mPreviousPosition starts at -1, so the first frame's position is reported unless it is
        // also -1.
        if (downloader.mPreviousPosition != pos) {
            for (IStreamingStatusListener listener2 : listeners) {
                listener2.currentPositionChanged(pos);
            }
            downloader.mPreviousPosition = pos;
        }
    }
}

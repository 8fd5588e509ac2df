/*
 * Contract for a player that streams remote content onto a canvas, with playback control calls and
 * a listener for status, position, duration and error callbacks.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContentCanvas;

public interface IStreamingPlayer
{
    void pause();
    
    void play();
    
    void prepareForPlayback();
    
    void seek(final int position);
    
    void setCanvas(final IRemoteContentCanvas remoteContentCanvas);
    
    void setStreamingStatusListener(final IStreamingStatusListener streamingStatusListener);
    
    void stop();
}

/*
 * Reusable buffer for one streamed frame: a fixed 102400-byte image array, an image size field
 * starting at -1, and 32 bytes of playback information.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

public final class StreamingImage
{
    public int mDuration;
    
    public int mPlaybackPosition;
    
    public StreamingImage() {
        mImageSize = -1;
        mImageData = new byte[102400];
        mPlaybackInformationData = new byte[32];
    }
    
    public final byte[] mImageData;
    
    public int mImageSize;
    
    public final byte[] mPlaybackInformationData;
}

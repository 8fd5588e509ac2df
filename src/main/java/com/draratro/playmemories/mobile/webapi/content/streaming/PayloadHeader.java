/*
 * Mutable holder for one payload header; both sizes start at -1 until filled in, and the type
 * starts at 1.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

public final class PayloadHeader
{
    public PayloadHeader() {
        mPayloadType = 1;
        mPalyloadSize = -1;
        mPaddingSize = -1;
    }
    
    public int mPalyloadSize;
    
    public int mPaddingSize;
    
    public int mPayloadType;
}

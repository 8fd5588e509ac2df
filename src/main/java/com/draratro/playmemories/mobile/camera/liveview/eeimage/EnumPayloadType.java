/*
 * Names the kinds of liveview payload: an image, frame information, or unknown.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

public enum EnumPayloadType
{
    Unknown,
    LiveviewImage,
    LiveviewFrameInformation;
}

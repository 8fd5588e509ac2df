package com.draratro.playmemories.mobile.webapi.camera.operation.result;

/**
 * MIME type of a content the camera offers for sync.
 */
public enum EnumMimeType {
    Unknown,
    Jpeg,
    Mp4
}

/*
 * A single remote file exposing its URI, name, type and timestamp, plus a playback check and an
 * asynchronous preview image fetch that can be cancelled.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

public abstract interface IRemoteContent
        extends IRemoteObject {
    public abstract String getContentUri();

    public abstract String getFileName();

    public abstract EnumContentType getContentType();

    public abstract String getTimeStamp();

    public abstract boolean canPlay();

    public abstract boolean canGetPreviewImage(EnumPreviewImage previewImage);

    public abstract void getPreviewImage(EnumPreviewImage previewImage, IGetBitmapImageCallback callback);

    public abstract void cancelGetPreviewImage();
}

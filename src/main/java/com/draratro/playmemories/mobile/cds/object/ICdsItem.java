/*
 * Groups its calls by what is copied. A still picture has canCopy, getTransferImageUrl and
 * getTransferImageFileName, each taking an EnumTransferImageSize. A movie has canCopyMovie,
 * getMovieUrl and getMovieFileName, and a proxy has the three matching proxy calls.
 * getPreviewImage answers through IGetCdsBitmapImageCallback, and cancelGetPreviewImage is its
 * cancel call.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

/**
 * A picture or movie of the camera: its URLs and file names per size, and its preview images.
 */
public interface ICdsItem extends ICdsObject {
    boolean canCopy(EnumTransferImageSize transferImageSize);

    boolean canCopyMovie();

    boolean canCopyProxy();

    boolean canGetPreviewImage(EnumCdsPreviewImage size);

    void cancelGetPreviewImage();

    CdsItemExifInformation getCdsItemExifInformation();

    String getFileName();

    EnumCdsItemType getItemType();

    String getMovieFileName();

    String getMovieUrl();

    String getObjectId();

    void getPreviewImage(EnumCdsPreviewImage size, IGetCdsBitmapImageCallback callback);

    String getProxyFileName();

    String getProxyUrl();

    String getTimeStamp();

    String getTransferImageFileName(EnumTransferImageSize size);

    String getTransferImageUrl(EnumTransferImageSize size);

    boolean isSoundPhoto();
}

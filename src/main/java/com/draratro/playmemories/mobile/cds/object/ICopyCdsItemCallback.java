/*
 * A Copy reports progress through copyObjectsProgressUpdated, with byte counts and the item's
 * number out of numOfMaterials. copyObjectsFailed also says whether high-bitrate movies or HEIF
 * files were skipped, and which file names failed to save.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;

import java.util.ArrayList;

/**
 * Progress and result of a Copy of items to the phone.
 */
public interface ICopyCdsItemCallback {
    void copyObjectsCompleted();

    void copyObjectsFailed(EnumCdsOperationErrorCode errorCode, boolean isHighBitrateMovieSkipped, boolean isHeifSkipped, ArrayList<String> savingFailedFilenames);

    void copyObjectsProgressUpdated(long currentTransferedSize, long currentTotalSize, int processNumber, int numOfMaterials, EnumTransferImageSize selectedSize, String filePath, ICdsItem cdsItem, boolean isProxy);
}

/*
 * Sets mValue to FileUtil.getFileName of the item's file name for every item type. update never
 * changes mIsAvailable, so the row keeps whatever availability it already has.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.FileUtil;

public final class FileNameInformation extends AbstractExifInformation {
    public FileNameInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        this.mValue = FileUtil.getFileName(iCdsItem.getFileName());
    }
}

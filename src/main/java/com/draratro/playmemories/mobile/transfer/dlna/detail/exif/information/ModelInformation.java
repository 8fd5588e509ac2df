/*
 * For still items, copies the camera model name unchanged into mValue and marks the row available.
 * Other item types are marked unavailable without touching mValue.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import kotlin.text.StringsKt__AppendableKt;

public final class ModelInformation extends AbstractExifInformation {
    public ModelInformation(String str) {
        super(str);
    }

    public final void update(ICdsItem iCdsItem) {
        if (EnumCdsItemType.sStill.contains(iCdsItem.getItemType())) {
            this.mIsAvailable = true;
            this.mValue = iCdsItem.getCdsItemExifInformation().mModelName;
            StringsKt__AppendableKt.trace$1();
            return;
        }
        this.mIsAvailable = false;
    }
}

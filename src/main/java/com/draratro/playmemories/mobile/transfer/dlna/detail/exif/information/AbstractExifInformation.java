/*
 * Base for one labelled EXIF row. mKey is its fixed label, and each subclass's update sets mValue
 * from a CDS item and may clear mIsAvailable, which starts true.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information;

import com.draratro.playmemories.mobile.cds.object.ICdsItem;

public abstract class AbstractExifInformation {
    public boolean mIsAvailable = true;
    public final String mKey;
    public String mValue;

    public AbstractExifInformation(final String key) {
        super();
        mKey = key;
    }

    public abstract void update(ICdsItem abstractCdsItem);
}

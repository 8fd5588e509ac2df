package com.google.zxing.oned;

import android.app.Activity;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.ExifInformationManager;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation;

import java.util.ArrayList;

/**
 * The detail screen's Exif entries (ExifInformationManager, which holds the work), under the name of the zxing class
 * an optimizer merged them into; ranges holds the entries. It goes before zxing on the class path, so it also keeps
 * the zxing members its barcode readers call (the no-argument constructor and lookupCountryIdentifier).
 */
public class EANManufacturerOrgSupport {
    public Object ranges;
    private ExifInformationManager mManager;

    /** zxing's form, made by its EAN/UPC readers. */
    public EANManufacturerOrgSupport() {
        this.ranges = new ArrayList();
    }

    public EANManufacturerOrgSupport(Activity activity) {
        this.mManager = new ExifInformationManager((CommonActivity) activity);
        this.ranges = this.mManager.mExifInformations;
    }

    public synchronized AbstractExifInformation get(int index) {
        return this.mManager.get(index);
    }

    public synchronized void update(String filePath) {
        this.mManager.update(filePath);
    }

    /** zxing's country lookup by GS1 prefix; its table is not kept here, so no country is reported. */
    public String lookupCountryIdentifier(String productCode) {
        return null;
    }
}

/*
 * Presents the still-image size setting as a choice dialog whose title follows the current
 * compression file format. The getTitle(map) override reads the CompressionFileFormat dataset,
 * picks a title by the parsed mode's ordinal and caches it in mTitle. onSelected then opens the
 * dialog with that cached title and a fixed message. The title shown is therefore the one from the
 * latest getTitle(map) call, or from the constructor if that override has not run yet.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumCompressionFileFormatMode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class StillSize extends AbstractProperty {

    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;
    /**
     * Cached title shared by getTitle(map) and onSelected; it is first set in the constructor from
     * the no-argument getTitle.
     */
    public String mTitle;

    public StillSize(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        // Filled before the dialog exists, so onSelected has a title even if getTitle(map) is
        // never called.
        this.mTitle = this.getTitle();
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override
    public void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        this.mChoiceEnumItemDialog.open(this.mTitle, this.getString(R.string.STRID_device_image_size_message),
                this.mKey, this.mCurrentValue, this.mValueCandidate, callback, this, this);
    }

    @Override
    public String getTitle(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets) {
        final DevicePropInfoDataset compressionFileFormatDataset = devicePropInfoDatasets.get(EnumDevicePropCode.CompressionFileFormat);
        // A missing dataset falls back to the no-argument title, and so does any mode whose
        // ordinal is not 1, 2 or 3.
        if (compressionFileFormatDataset == null) {
            this.mTitle = this.getTitle();
            return this.mTitle;
        }else {
            final int compressionFileFormat = (int) compressionFileFormatDataset.mCurrentValue;
            final EnumCompressionFileFormatMode mode = EnumCompressionFileFormatMode.parse(compressionFileFormat);
            // The title depends on the compression file format mode
            switch (mode.ordinal()) {
            // For example, a parsed mode with ordinal 3 falls through with ordinal 2 to the HEIF
            // image size string.
            case 2: // Fall Through
            case 3:
                this.mTitle = this.getString(R.string.STRID_FUNC_HEIF_IMAGE_SIZE_NON_ICON);
                break;

            // Ordinal 1 takes the JPEG still image size string instead.
            case 1:
                this.mTitle = this.getString(R.string.STRID_FUNC_JPEG_STILL_IMAGESIZE_NON_ICON);
                break;

            default:
                this.mTitle = this.getTitle();
                break;
            }
        }
        return mTitle;
    }

    @Override
    public void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public void destroy() {
        StringsKt__AppendableKt.trace();

        this.mChoiceEnumItemDialog.dismiss();
    }
}

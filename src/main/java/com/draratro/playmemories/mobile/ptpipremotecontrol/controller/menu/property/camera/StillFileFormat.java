/*
 * Presents the still-image file format setting as a single-choice dialog. When the menu item is
 * selected, onSelected reads the camera's current CompressionFileFormat value from the device
 * property datasets held by the PTP-IP client. For two of the parsed modes it adds a two-part
 * notice to the dialog; otherwise the dialog opens with only its title and choices. One
 * ChoiceEnumItemDialog is created per instance and reused, and both dismiss and destroy close it.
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

public final class StillFileFormat extends AbstractProperty {

    /**
     * Created once in the constructor with the same activity and key as the property, so every
     * open and dismiss call acts on the same dialog.
     */
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;

    public StillFileFormat(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override
    public void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> devicePropInfoDatasets = this.mCamera.getPtpIpClient().getAllDevicePropInfoDatasets();
        final DevicePropInfoDataset compressionFileFormatDataSet = devicePropInfoDatasets.get(EnumDevicePropCode.CompressionFileFormat);

        // With no CompressionFileFormat dataset the switch is skipped and the plain dialog below
        // opens.
        if (compressionFileFormatDataSet != null) {
            // The raw current value is narrowed to int before parse maps it to a mode.
            final int compressionFileFormat = (int) compressionFileFormatDataSet.mCurrentValue;
            final EnumCompressionFileFormatMode mode = EnumCompressionFileFormatMode.parse(compressionFileFormat);

            // HEIF modes show an extra notice in the dialog
            switch(mode.ordinal()) {
            case 2: // Fall Through
            case 3:
                final String stringHeifRawCommentPre = this.getString(R.string.STRID_2m_raw_to_heif_notice);
                final String stringHeifRawCommentPost = this.getString(R.string.STRID_heif_image_not_copy_a1);
                // The notice is the two strings joined by a single newline, so they appear on
                // separate lines of the dialog message.
                final StringBuilder sb = new StringBuilder();
                sb.append(stringHeifRawCommentPre);
                sb.append('\n');
                sb.append(stringHeifRawCommentPost);
                // The title is the same string as on the plain path below; only the extra message
                // argument differs.
                this.mChoiceEnumItemDialog.open(this.getString(R.string.STRID_FUNC_STILL_RECORD_FORMAT_NON_ICON),
                        sb.toString(), this.mKey, this.mCurrentValue, this.mValueCandidate, callback, this, this);
                // Returning here keeps the plain open call below from opening the dialog a second
                // time.
                return;

            default:
                break;
            }
        }

        this.mChoiceEnumItemDialog.open(this.getString(R.string.STRID_FUNC_STILL_RECORD_FORMAT_NON_ICON),
                this.mKey, this.mCurrentValue, this.mValueCandidate, callback, this, this);
    }

    @Override
    public void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override
    public void destroy() {
        StringsKt__AppendableKt.trace();

        // After the trace call, destroy closes the dialog exactly as dismiss does, so tearing the
        // property down also closes its dialog.
        this.mChoiceEnumItemDialog.dismiss();
    }
}

/*
 * Menu property for still image quality that takes its title from the camera's current compression
 * file format. Selecting it opens a single-choice dialog over the candidate values. The
 * constructor stores the default title, and getTitle(map) replaces it whenever a property table is
 * passed in. onSelected then opens the dialog with whichever title was stored last. destroy and
 * dismiss both close the dialog.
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

public final class JPEGQuality extends AbstractProperty {
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;
    /**
     * This mutable cache is written by the constructor and by getTitle(map) and read by
     * onSelected, so the dialog shows the title derived from the most recent table.
     */
    public String mTitle;

    public JPEGQuality(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        super(activity, baseCamera, iPropertyKey);
        this.mTitle = getTitle();
        // One dialog instance is created per property and reused on every selection.
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, iPropertyKey);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void dismiss() {
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(AbstractProperty.IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.open(this.mTitle, this.mKey, this.mCurrentValue, this.mValueCandidate, iPropertyCallback, this, this);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final String getTitle(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        // When the table has no CompressionFileFormat entry, the default title is stored and
        // returned.
        DevicePropInfoDataset devicePropInfoDataset = linkedHashMap.get(EnumDevicePropCode.CompressionFileFormat);
        if (devicePropInfoDataset == null) {
            this.mTitle = getTitle();
            return this.mTitle;
        }
        // The branch is chosen by the parsed enum's position, not by its raw value. Ordinal 1
        // gives the JPEG quality label, ordinals 2 and 3 give the HEIF quality label, and any
        // other ordinal, such as 0, falls back to the default title. For example, a mode that
        // parses to ordinal 3 yields the HEIF label.
        int ordinal = EnumCompressionFileFormatMode.parse((int)devicePropInfoDataset.mCurrentValue).ordinal();
        if (ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                this.mTitle = getTitle();
            } else {
                this.mTitle = getString(R.string.STRID_FUNC_HEIF_QUALITY_NON_ICON);
            }
        } else {
            this.mTitle = getString(R.string.STRID_FUNC_JPEG_QUALITY_NON_ICON);
        }
        return this.mTitle;
    }
}

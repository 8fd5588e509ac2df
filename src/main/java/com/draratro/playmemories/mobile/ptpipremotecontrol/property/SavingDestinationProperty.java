/*
 * Saving destination setting that bridges the app-wide EnumSavingDestination held by
 * SavingDestinationSettingUtil and the EnumSavingDestinationPtpip values the property menu uses.
 * Reads translate the stored destination by ordinal, writes translate back by ordinal and store
 * through SavingDestinationSettingUtil, then notify listeners. The offered candidates depend on
 * the Android version and on whether a separate SD card path exists. Being an
 * OnSharedPreferenceChangeListener, it reaches the base onSharedPreferenceChanged, so any
 * preference change it is registered for also notifies listeners. It is always readable and
 * settable.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import android.content.SharedPreferences;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

import java.util.Objects;

public final class SavingDestinationProperty extends AbstractAppProperty implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canGetValue() {
        return true;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canSetValue() {
        return true;
    }

    public SavingDestinationProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera) {
        super(enumAppProperty, baseCamera);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final IPropertyValue getCurrentValue() {
        Objects.requireNonNull(SavingDestinationSettingUtil.getInstance());
        // Mapping is by EnumSavingDestination ordinal: 1 gives Default, 3 StorageAccessFramework,
        // 4 MediaCollectionExternal, and any other ordinal Unknown. Reordering that enum changes
        // the result.
        EnumSavingDestination savingDestination = SavingDestinationSettingUtil.getSavingDestination();
        int ordinal = savingDestination.ordinal();
        return ordinal != 1 ? ordinal != 3 ? ordinal != 4 ? EnumSavingDestinationPtpip.Unknown : EnumSavingDestinationPtpip.MediaCollectionExternal : EnumSavingDestinationPtpip.StorageAccessFramework : EnumSavingDestinationPtpip.Default;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumSavingDestinationPtpip enumSavingDestinationPtpip;
        Objects.requireNonNull(SavingDestinationSettingUtil.getInstance());
        EnumSavingDestination savingDestination = SavingDestinationSettingUtil.getSavingDestination();
        // Same ordinal mapping as getCurrentValue, repeated so an unmapped destination can be
        // caught before answering.
        int ordinal = savingDestination.ordinal();
        if (ordinal == 1) {
            enumSavingDestinationPtpip = EnumSavingDestinationPtpip.Default;
        } else if (ordinal == 3) {
            enumSavingDestinationPtpip = EnumSavingDestinationPtpip.StorageAccessFramework;
        } else if (ordinal != 4) {
            enumSavingDestinationPtpip = EnumSavingDestinationPtpip.Unknown;
        } else {
            enumSavingDestinationPtpip = EnumSavingDestinationPtpip.MediaCollectionExternal;
        }
        // An Unknown mapping is reported through getValueFailed; otherwise the current value goes
        // out with the live candidate list.
        if (!AdbAssert.isFalseThrow(enumSavingDestinationPtpip == EnumSavingDestinationPtpip.Unknown)) {
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.SavingDestination);
        } else {
            iPropertyKeyCallback.getValueSucceeded(EnumAppProperty.SavingDestination, enumSavingDestinationPtpip, getValueCandidate());
        }
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final IPropertyValue[] getValueCandidate() {
        // From Android 10 on, the choice is between the default location and external media
        // collection; earlier versions offer the Storage Access Framework instead.
        if (BuildImage.isAndroid10OrLater()) {
            Objects.requireNonNull(SavingDestinationSettingUtil.getInstance());
            String internalPath = SavingDestinationSettingUtil.getInternalPath();
            Objects.requireNonNull(SavingDestinationSettingUtil.getInstance());
            String sdCardPath = SavingDestinationSettingUtil.getSdCardPath();
            // No SD card path, or one that begins with the internal path, is treated as having no
            // separate card, so only Default is offered.
            if (sdCardPath == null || sdCardPath.startsWith(internalPath)) {
                return new EnumSavingDestinationPtpip[]{EnumSavingDestinationPtpip.Default};
            }
            // A distinct SD card path adds MediaCollectionExternal as a second candidate after
            // Default.
            return new EnumSavingDestinationPtpip[]{EnumSavingDestinationPtpip.Default, EnumSavingDestinationPtpip.MediaCollectionExternal};
        }
        return new EnumSavingDestinationPtpip[]{EnumSavingDestinationPtpip.Default, EnumSavingDestinationPtpip.StorageAccessFramework};
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        // A value of another type is answered through getValueFailed and nothing is written.
        if (!AdbAssert.isTrueThrow(iPropertyValue instanceof EnumSavingDestinationPtpip)) {
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.SavingDestination);
            return;
        }
        EnumSavingDestinationPtpip enumSavingDestinationPtpip = (EnumSavingDestinationPtpip) iPropertyValue;
        // Unknown has no matching destination, so it is rejected through setValueFailed with this
        // property's camera.
        if (enumSavingDestinationPtpip == EnumSavingDestinationPtpip.Unknown) {
            Objects.toString(enumSavingDestinationPtpip);
            AdbAssert.shouldNeverReachHereThrow();
            iPropertyKeyCallback.setValueFailed(this.mCamera);
            return;
        }
        SavingDestinationSettingUtil savingDestinationSettingUtil = SavingDestinationSettingUtil.getInstance();
        // Reverse mapping by EnumSavingDestinationPtpip ordinal: 1 gives Default, 2
        // StorageAccessFramework, 3 MediaCollectionExternal; any other ordinal leaves
        // EnumSavingDestination.Unknown. Example: a value with ordinal 2 stores
        // StorageAccessFramework.
        int ordinal = enumSavingDestinationPtpip.ordinal();
        EnumSavingDestination enumSavingDestination = EnumSavingDestination.Unknown;
        if (ordinal == 1) {
            enumSavingDestination = EnumSavingDestination.Default;
        } else if (ordinal == 2) {
            enumSavingDestination = EnumSavingDestination.StorageAccessFramework;
        } else if (ordinal == 3) {
            enumSavingDestination = EnumSavingDestination.MediaCollectionExternal;
        }
        Objects.requireNonNull(savingDestinationSettingUtil);
        // The destination is stored before success is reported, and the callback receives the
        // value as passed in rather than a re-read one.
        SavingDestinationSettingUtil.setSavingDestination(enumSavingDestination);
        iPropertyKeyCallback.setValueSucceeded(EnumAppProperty.SavingDestination, iPropertyValue);
        // Listeners are notified after every successful set, even if the destination did not
        // change.
        notifyStateChanged();
    }
}

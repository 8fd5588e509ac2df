/*
 * Exposes the destination for saved files as an app property, with reads and writes going through
 * SavingDestinationSettingUtil. The candidate destinations depend on the Android version and, from
 * Android 10 on, on whether a distinct SD card path exists. The class acts as a shared-preference
 * change listener, and destroy unregisters it from the "savingDestinationStorageSdCard"
 * preferences on Android 10 and later. Setting a value persists it, reports success and notifies
 * state listeners.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import android.content.SharedPreferences;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.Objects;

public final class SavingDestinationProperty extends AbstractAppProperty implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The unregistration happens only on Android 10 or later; older versions skip it.
        if (BuildImage.isAndroid10OrLater()) {
            SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
            sharedPreferenceReaderWriter.getClass();
            AdbLog.trace$1();
            // The named preferences are prepared before the mPrefs lookup on the next line, which
            // reads the same name.
            sharedPreferenceReaderWriter.prepareSharedPreferences("savingDestinationStorageSdCard");
            sharedPreferenceReaderWriter.mPrefs.get("savingDestinationStorageSdCard").unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        SavingDestinationSettingUtil.getInstance().getClass();
        // Unlike getValue, this returns the stored destination as is, Unknown included.
        return SavingDestinationSettingUtil.getSavingDestination();
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        if (!AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        SavingDestinationSettingUtil.getInstance().getClass();
        EnumSavingDestination savingDestination = SavingDestinationSettingUtil.getSavingDestination();
        // Success is reported only when the stored destination is not Unknown, together with the
        // version-dependent candidates.
        if (AdbAssert.isFalseThrow(savingDestination == EnumSavingDestination.Unknown)) {
            iPropertyKeyCallback.getValueSucceeded(this.mCamera, EnumAppProperty.SavingDestination, savingDestination, getValueCandidate());
        } else {
            iPropertyKeyCallback.getValueFailed(this.mCamera, EnumAppProperty.SavingDestination, EnumErrorCode.IllegalDataFormat);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (BuildImage.isAndroid10OrLater()) {
            SavingDestinationSettingUtil.getInstance().getClass();
            String internalPath = SavingDestinationSettingUtil.getInternalPath();
            SavingDestinationSettingUtil.getInstance().getClass();
            String sdCardPath = SavingDestinationSettingUtil.getSdCardPath();
            EnumSavingDestination enumSavingDestination = EnumSavingDestination.Default;
            // With no SD card path, or one nested under the internal path (internal
            // "/storage/emulated/0" and card "/storage/emulated/0/ext"), only Default is offered;
            // a separate card path such as "/storage/1234-ABCD" adds MediaCollectionExternal.
            if (sdCardPath == null || sdCardPath.startsWith(internalPath)) {
                return new EnumSavingDestination[]{enumSavingDestination};
            }
            return new EnumSavingDestination[]{enumSavingDestination, EnumSavingDestination.MediaCollectionExternal};
        }
        // Before Android 10, Default and StorageAccessFramework are offered whether or not a card
        // is present.
        return new EnumSavingDestination[]{EnumSavingDestination.Default, EnumSavingDestination.StorageAccessFramework};
    }

    @Override
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        if (!AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        // Null or a value of another type fails instanceof and is reported with EnumErrorCode.Any.
        if (!AdbAssert.isTrueThrow(iPropertyValue instanceof EnumSavingDestination)) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, EnumAppProperty.SavingDestination, EnumErrorCode.Any);
            return;
        }
        EnumSavingDestination enumSavingDestination = (EnumSavingDestination) iPropertyValue;
        // Unknown is rejected with IllegalDataFormat and never stored.
        if (enumSavingDestination == EnumSavingDestination.Unknown) {
            Objects.toString(enumSavingDestination);
            AdbAssert.shouldNeverReachHereThrow();
            iPropertyKeyCallback.setValueFailed(this.mCamera, EnumAppProperty.SavingDestination, EnumErrorCode.IllegalDataFormat);
            return;
        }
        SavingDestinationSettingUtil.getInstance().getClass();
        // The setting is stored before success is reported and before state listeners are
        // notified.
        SavingDestinationSettingUtil.setSavingDestination(enumSavingDestination);
        iPropertyKeyCallback.setValueSucceeded(this.mCamera, EnumAppProperty.SavingDestination, iPropertyValue);
        notifyStateChanged();
    }

    public SavingDestinationProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera) {
        super(enumAppProperty, baseCamera);
    }
}

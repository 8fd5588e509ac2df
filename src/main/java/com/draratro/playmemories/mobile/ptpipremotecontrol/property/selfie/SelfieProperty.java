/*
 * Exposes the app-side selfie setting as a remote-control property that can always be read and
 * written. Reads come from SelfieSettingUtil's cached value and offer On and Off as candidates.
 * Writes update that cache, store the code in shared preferences and broadcast a
 * SelfieSettingChanged event. Only then is success reported to the callback, and state listeners
 * are notified last.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class SelfieProperty extends AbstractPtpipAppProperty {
    public SelfieProperty(EnumAppProperty p, BaseCamera c) {
        super(p, c);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty
    public final boolean canGetValue() {
        return true;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty
    public final boolean canSetValue() {
        return true;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty
    public final void getValue(final IPropertyKeyCallback callback) {
        EnumSelfie value = SelfieSettingUtil.getSelfieSetting();
        // The read succeeds only when isFalseThrow returns true for the Unknown check. Otherwise
        // the callback gets a failure for the Selfie key and no candidates are sent.
        if (!AdbAssert.isFalseThrow(value == EnumSelfie.Unknown)) {
            new BaseCamera();
            callback.getValueFailed(EnumAppProperty.Selfie);
            return;
        }
        // Unknown is never offered as a choice, even though getSelfieSetting can return it.
        EnumSelfie[] candidates = new EnumSelfie[]{EnumSelfie.On, EnumSelfie.Off};
        new BaseCamera();
        callback.getValueSucceeded(EnumAppProperty.Selfie, value, candidates);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        // A value that is not an EnumSelfie skips the whole write and ends in the failure report
        // at the bottom of the method.
        if (AdbAssert.isTrueThrow(value instanceof EnumSelfie)) {
            EnumSelfie enumSelfie = (EnumSelfie) value;
            // Unknown is rejected before the cache, the preference or any listener is touched, so
            // a stored Unknown can only come from a load.
            if (enumSelfie == EnumSelfie.Unknown) {
                Objects.toString(enumSelfie);
                AdbAssert.shouldNeverReachHereThrow();
                callback.setValueFailed(new BaseCamera());
                return;
            }
            Objects.toString(enumSelfie);
            StringsKt__AppendableKt.debug();
            // The cache is set directly, so later getSelfieSetting calls return the new value
            // without reading preferences. The stored int is the constant's mValue, the same field
            // getSelfieSetting matches against when it loads.
            SelfieSettingUtil.mUtil.mSelfie = enumSelfie;
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.Selfie, enumSelfie.mValue);
            // The event goes out after the value is both cached and stored, so any listener that
            // reads the setting in response sees the new value.
            EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.SelfieSettingChanged, null, true);
            new BaseCamera();
            callback.setValueSucceeded(EnumAppProperty.Selfie, value);
            // Listeners are notified only after the callback has been told of success.
            notifyStateChanged();
            return;
        }
        new BaseCamera();
        callback.getValueFailed(EnumAppProperty.Selfie);
    }
}

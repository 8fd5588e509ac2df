/*
 * Postview display time setting, stored in shared preferences and offered only while the camera is
 * in a still shooting mode. Camera events arrive through notifyEvent and switch mIsStillShootMode,
 * which canSetValue reports and which triggers a listener notification when it flips. getValue
 * reads the stored integer, finds the EnumPostviewDisplayTime constant whose mValue equals it and
 * returns that with the fixed candidates On, For2Sec and Off. setValue validates the value, writes
 * its mValue back to preferences, reports success and notifies listeners. Reading is allowed
 * through the base canGetValue, which is true for this class.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.EnumSet;
import java.util.Objects;

import kotlin.ExceptionsKt;

public final class PostviewDisplayTimeProperty extends AbstractPtpipAppProperty {
    /**
     * Starts false, so the setting cannot be changed until an event in the still-shooting range
     * has arrived.
     */
    public boolean mIsStillShootMode;

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canSetValue() {
        return this.mIsStillShootMode;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        if (ExceptionsKt.mUtil == null) {
            ExceptionsKt.mUtil = new ExceptionsKt();
        }
        Objects.requireNonNull(ExceptionsKt.mUtil);
        SharedPreferenceReaderWriter sharedPreferenceReaderWriter = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        // The stored value is an integer matched against EnumPostviewDisplayTime.mValue below, not
        // an enum ordinal.
        int displayTimeValue = sharedPreferenceReaderWriter.getInt(2, "postViewPrefs", "postViewDisplayTime");
        EnumPostviewDisplayTime enumPostviewDisplayTime = EnumPostviewDisplayTime.Unknown;
        EnumPostviewDisplayTime[] values = EnumPostviewDisplayTime.values();
        int length = values.length;
        int i = 0;
        // Linear search over all constants; the first constant whose mValue matches wins, and if
        // none matches the assertion fires and the result stays Unknown. Example: a stored value
        // equal to For2Sec.mValue stops the loop at For2Sec.
        while (true) {
            if (i >= length) {
                AdbAssert.shouldNeverReachHere();
                break;
            }
            EnumPostviewDisplayTime enumPostviewDisplayTime2 = values[i];
            if (enumPostviewDisplayTime2.mValue == displayTimeValue) {
                enumPostviewDisplayTime = enumPostviewDisplayTime2;
                break;
            }
            i++;
        }
        // An unmatched stored value ends in getValueFailed instead of reporting Unknown to the
        // caller.
        if (!AdbAssert.isFalseThrow(enumPostviewDisplayTime == EnumPostviewDisplayTime.Unknown)) {
            new BaseCamera();
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.PostviewDisplayTime);
            return;
        }
        // Candidates are always these three in this order, whatever the current value is.
        EnumPostviewDisplayTime[] enumPostviewDisplayTimeArr = {EnumPostviewDisplayTime.On, EnumPostviewDisplayTime.For2Sec, EnumPostviewDisplayTime.Off};
        new BaseCamera();
        iPropertyKeyCallback.getValueSucceeded(EnumAppProperty.PostviewDisplayTime, enumPostviewDisplayTime, enumPostviewDisplayTimeArr);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty, com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        boolean wasStillShootMode = this.mIsStillShootMode;
        // The cases are EnumEventRooter ordinals, so reordering or inserting constants in that
        // enum shifts which events count as still shooting.
        switch (enumEventRooter.ordinal()) {
            // Ordinals 54 to 59 set still shooting mode; every other event clears it. Example:
            // flag false, event ordinal 55 sets it true, the value differs, so listeners are
            // notified.
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
                this.mIsStillShootMode = true;
                break;
            default:
                this.mIsStillShootMode = false;
                break;
        }
        // Listeners hear only real changes; a repeated event in the same mode updates nothing
        // visible. Both branches return true, so every event reports itself as handled.
        if (wasStillShootMode != this.mIsStillShootMode) {
            notifyStateChanged();
            return true;
        }
        return true;
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        // A value of the wrong type is answered through getValueFailed and nothing is stored.
        if (!AdbAssert.isTrueThrow(iPropertyValue instanceof EnumPostviewDisplayTime)) {
            new BaseCamera();
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.PostviewDisplayTime);
            return;
        }
        EnumPostviewDisplayTime enumPostviewDisplayTime = (EnumPostviewDisplayTime) iPropertyValue;
        // Unknown has no meaningful stored number, so it is rejected before anything is written.
        if (enumPostviewDisplayTime == EnumPostviewDisplayTime.Unknown) {
            Objects.toString(enumPostviewDisplayTime);
            AdbAssert.shouldNeverReachHereThrow();
            iPropertyKeyCallback.setValueFailed(new BaseCamera());
            return;
        }
        if (ExceptionsKt.mUtil == null) {
            ExceptionsKt.mUtil = new ExceptionsKt();
        }
        Objects.requireNonNull(ExceptionsKt.mUtil);
        // Persists the constant's mValue, the same integer that getValue later matches against.
        SharedPreferenceReaderWriter.getInstance(App.mInstance)
                .putInt(EnumSharedPreference.Postview_DisplayTime, enumPostviewDisplayTime.mValue);
        new BaseCamera();
        // The success callback runs before listeners are notified, and both come only after the
        // write.
        iPropertyKeyCallback.setValueSucceeded(EnumAppProperty.PostviewDisplayTime, enumPostviewDisplayTime);
        notifyStateChanged();
    }

    public PostviewDisplayTimeProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera, EnumSet enumSet, int i) {
        super(enumAppProperty, baseCamera, enumSet, i);
    }
}

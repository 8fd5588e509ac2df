/*
 * Exposes the location-info choice (On or Off) as an app property backed by the setting that
 * LocationSettingUtil stores. It can always be read. It can be set only while the last event
 * passed to notifyEvent had ordinal 54, 55 or 56, the postview saving option is On and the Play
 * services check does not return 1. onStateChanged recomputes that settable flag and fires the
 * inherited state-change notice only when the result changes or nothing is cached yet. setValue
 * stores a valid choice and then reports success and a state change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.location;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

public final class LocationInfoSettingProperty extends AbstractPtpipAppProperty implements IPropertyStateListener
{
    /**
     * Reflects only the latest event passed to notifyEvent: ordinals 54 to 56 set it and any other
     * event clears it.
     */
    public boolean mIsStillShootMode;

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        switch (enumEventRooter.ordinal()) {
            case 54:
            case 55:
            case 56:
                this.mIsStillShootMode = true;
                break;
            default:
                this.mIsStillShootMode = false;
                break;
        }
        // True is returned whatever the event.
        return true;
    }

    public LocationInfoSettingProperty(final EnumAppProperty enumAppProperty, final BaseCamera baseCamera, final EnumSet set, final int n) {
        super(enumAppProperty, baseCamera, set, n);
    }

    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        // All three conditions must hold. For example, still-shoot mode with postview saving On
        // and an availability result of 0 returns true, while a result of 1 or saving Off returns
        // false.
        if (this.mIsStillShootMode) {
            final EnumPostviewSavingOption postviewSavingOption = zzn.getPostviewSavingOption();
            if (postviewSavingOption == EnumPostviewSavingOption.On) {
                final int connectionResult = GoogleApiAvailability.zab.isGooglePlayServicesAvailable(App.mInstance, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
                if (1 == connectionResult) {
                    RealmFlowFactory.trimTag("LOCATION");
                }
                else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback iPropertyKeyCallback) {
        // Constructing the util instance here registers its broadcast observer. It may also force
        // the stored setting to Off before it is read, so the value returned can already reflect a
        // device with location off.
        if (LocationSettingUtil.mUtil == null) {
            LocationSettingUtil.mUtil = new LocationSettingUtil();
        }
        final EnumLocationSetting locationSetting = LocationSettingUtil.getLocationSetting();
        if (!AdbAssert.isFalseThrow(locationSetting == EnumLocationSetting.Unknown)) {
            new BaseCamera();
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.LocationInfoSetting);
        }
        else {
            new BaseCamera();
            // Only On and Off are offered; Unknown is never a choice.
            iPropertyKeyCallback.getValueSucceeded(EnumAppProperty.LocationInfoSetting, locationSetting, new EnumLocationSetting[] { EnumLocationSetting.On, EnumLocationSetting.Off });
        }
    }

    @Override
    public final void onStateChanged(final IPropertyKey propertyKey) {
        // Notifies when mCanGetValue is false or the settable result differs from the cached
        // mCanSetValue, then caches both. Repeated calls with no change therefore stay silent.
        final boolean canSetValue = this.canSetValue();
        if (!this.mCanGetValue || this.mCanSetValue != canSetValue) {
            super.notifyStateChanged();
        }
        this.mCanGetValue = true;
        this.mCanSetValue = canSetValue;
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue propertyValue) {
        // A value of the wrong type is reported through getValueFailed and nothing is stored.
        if (!AdbAssert.isTrueThrow(propertyValue instanceof EnumLocationSetting)) {
            new BaseCamera();
            iPropertyKeyCallback.getValueFailed(EnumAppProperty.LocationInfoSetting);
            return;
        }
        final EnumLocationSetting enumLocationSetting = (EnumLocationSetting)propertyValue;
        // Unknown is rejected so it never reaches the preference.
        if (enumLocationSetting == EnumLocationSetting.Unknown) {
            AdbAssert.shouldNeverReachHereThrow();
            iPropertyKeyCallback.setValueFailed(new BaseCamera());
            return;
        }
        if (LocationSettingUtil.mUtil == null) {
            LocationSettingUtil.mUtil = new LocationSettingUtil();
        }
        // setLocationSetting writes and posts LocationSettingChanged only when the value differs
        // from the stored one. The success callback and state notice below are sent either way.
        LocationSettingUtil.setLocationSetting(enumLocationSetting);
        new BaseCamera();
        iPropertyKeyCallback.setValueSucceeded(EnumAppProperty.LocationInfoSetting, propertyValue);
        super.notifyStateChanged();
    }
}

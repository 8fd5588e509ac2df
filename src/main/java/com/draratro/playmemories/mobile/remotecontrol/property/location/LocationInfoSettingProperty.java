/*
 * Exposes the postview location setting (On or Off) as an app property. getValue and setValue read
 * and write it through LocationSettingUtil and report through the given callback, and a successful
 * set also calls notifyStateChanged. Setting is allowed only in still shoot mode, with postview
 * saving On and an acceptable Play services check. Camera web API events and property state
 * changes both call checkIfStateChanged until the property is destroyed.
 */
package com.draratro.playmemories.mobile.remotecontrol.property.location;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.LocationSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.property.AbstractWebApiAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.PostviewSavingOptionProperty;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.Objects;

public final class LocationInfoSettingProperty extends AbstractWebApiAppProperty implements IPropertyStateListener {
    public PostviewSavingOptionProperty mPostviewSavingOption;

    public LocationInfoSettingProperty(final EnumAppProperty key, final BaseCamera camera, final WebApiEvent webApiEvent, final EnumSet cameraPropertyDependencies) {
        super(key, camera, webApiEvent, cameraPropertyDependencies);
    }

    /**
     * Available when postview saving is on and Google Play services is not missing.
     */
    public static boolean isLocationSettingPropertyAvailable() {
        // ret stays false unless saving is On and the availability check returns anything other
        // than 1; with saving Off, Play services is never queried.
        boolean ret = false;
        if (EnumPostviewSavingOption.On == zzn.getPostviewSavingOption()) {
            if (1 == GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App.mInstance, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)) {
                RealmFlowFactory.trimTag("LOCATION");
            } else {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes this listener from the saving option property after the base class cleans up.
        mPostviewSavingOption.removeListener(LocationInfoSettingProperty.this);
    }

    @Override
    public boolean canGetValue() {
        // The value can always be read; failures are reported through the callback instead.
        return true;
    }

    /**
     * Settable only in still shoot mode while the location setting is available.
     */
    @Override
    public boolean canSetValue() {
        // Any mode other than still returns false before availability is checked.
        if (this.mCamera.getCameraProperty().getProperty(EnumCameraProperty.ShootMode).getCurrentValue()
                != EnumShootMode.still) {
            return false;
        }
        return isLocationSettingPropertyAvailable();
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        // A null callback fails the assertion and the call ends, since there is nowhere to report
        // a result.
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        EnumLocationSetting val = LocationSettingUtil.getPostviewLocationSetting();
        // When val is Unknown the check fails and IllegalDataFormat is reported.
        if (!AdbAssert.isFalseThrow(val == EnumLocationSetting.Unknown)) {
            callback.getValueFailed(new BaseCamera(), EnumAppProperty.LocationInfoSetting, EnumErrorCode.IllegalDataFormat);
            return;
        }

        // The callback is offered only On and Off as candidates; Unknown is never listed.
        EnumLocationSetting[] vals = {EnumLocationSetting.On, EnumLocationSetting.Off};
        callback.getValueSucceeded(new BaseCamera(), EnumAppProperty.LocationInfoSetting, val, vals);
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent webApiEvent, final Object messageObject) {
        // Events that arrive after destroy are ignored.
        if (this.mIsDestroyed) {
            return;
        }
        super.notifyEvent(camera, webApiEvent, messageObject);

        // Every event reaches the base class first, and only the event with ordinal 24 also causes
        // a state recheck.
        if (webApiEvent.ordinal() == 24) {
            checkIfStateChanged();
        }
    }

    @Override
    public void onStateChanged(final BaseCamera camera, final IPropertyKey changedKey) {
        if (this.mIsDestroyed) {
            return;
        }
        checkIfStateChanged();
    }

    @Override
    public void setValue(final IPropertyKeyCallback callback, final IPropertyValue currentValue) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // A value of any other type is rejected with error Any.
        if (!AdbAssert.isTrueThrow(currentValue instanceof EnumLocationSetting)) {
            callback.getValueFailed(new BaseCamera(), EnumAppProperty.LocationInfoSetting, EnumErrorCode.Any);
            return;
        }

        EnumLocationSetting locationSetting = (EnumLocationSetting) currentValue;
        // Unknown cannot be stored; it fails the assertion and is reported as IllegalDataFormat.
        if (locationSetting == EnumLocationSetting.Unknown) {
            Objects.toString(locationSetting);
            AdbAssert.shouldNeverReachHereThrow();
            callback.setValueFailed(new BaseCamera(), EnumAppProperty.LocationInfoSetting, EnumErrorCode.IllegalDataFormat);
            return;
        }

        // Make sure the shared util instance exists.
        if (LocationSettingUtil.mUtil == null) {
            LocationSettingUtil.mUtil = new LocationSettingUtil();
        }
        // Store the choice, report success with the value as given, then notify listeners of the
        // change.
        LocationSettingUtil.setLocationSetting(locationSetting);
        callback.setValueSucceeded(new BaseCamera(), EnumAppProperty.LocationInfoSetting, currentValue);
        notifyStateChanged();
    }
}

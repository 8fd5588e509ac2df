/*
 * Holds one setting object per EnumAppProperty key, nine in all, which initialize creates for a
 * camera and web API event and destroy tears down. Four of them receive an event set holding only
 * ShootMode. The location info setting is wired to the postview saving option: it keeps a
 * reference to that object and is registered as its listener. destroy handles the location info
 * setting in its own pass before all the others.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.remotecontrol.property.gridline.GridLineProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.location.LocationInfoSettingProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.SelfieProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.touchshutter.TouchShutterSettingProperty;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * アプリの設定値を表すクラス。
 */
public final class AppProperty {
    public final HashMap<EnumAppProperty, AbstractAppProperty> mProperties = new HashMap<EnumAppProperty, AbstractAppProperty>();

    public final void destroy() {
        // 位置情報設定を先に停止させる
        for (AbstractAppProperty property : mProperties.values()) {
            if (property instanceof LocationInfoSettingProperty) {
                property.destroy();
            }
        }

        // The second pass destroys every remaining setting; the order within this pass follows
        // HashMap iteration and is not fixed.
        for (final AbstractAppProperty property : mProperties.values()) {
            if (!(property instanceof LocationInfoSettingProperty)) {
                property.destroy();
            }
        }
        // Clearing the map drops the destroyed objects, so a later initialize starts from an empty
        // registry.
        mProperties.clear();
    }

    /**
     * HashMap.put replaces any object already stored under the same key.
     */
    public final void initialize(final BaseCamera camera, final WebApiEvent event) {
        mProperties.put(EnumAppProperty.PostviewDisplayTime, new PostviewDisplayTimeProperty(EnumAppProperty.PostviewDisplayTime, camera, event, EnumSet.of(EnumWebApiEvent.ShootMode)));
        PostviewSavingOptionProperty savingOption = new PostviewSavingOptionProperty(EnumAppProperty.PostviewSavingOption, camera, event, EnumSet.of(EnumWebApiEvent.ShootMode));
        mProperties.put(EnumAppProperty.PostviewSavingOption, savingOption);
        SavingDestinationProperty destination = new SavingDestinationProperty(EnumAppProperty.SavingDestination, camera);
        // The saving destination listens for shared preference changes only on Android 10 or
        // later; on older versions it is created without that listener.
        if (BuildImage.isAndroid10OrLater()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).registerChangeListener(destination);
        }
        mProperties.put(EnumAppProperty.SavingDestination, destination);
        mProperties.put(EnumAppProperty.LiveviewQuality, new LiveviewQualityProperty(EnumAppProperty.LiveviewQuality, camera, event));
        mProperties.put(EnumAppProperty.GridLine, new GridLineProperty(EnumAppProperty.GridLine, camera));
        mProperties.put(EnumAppProperty.Selfie, new SelfieProperty(EnumAppProperty.Selfie, camera, event, EnumSet.of(EnumWebApiEvent.ShootMode)));
        mProperties.put(EnumAppProperty.TouchShutterSetting, new TouchShutterSettingProperty(EnumAppProperty.TouchShutterSetting, camera, event));

        LocationInfoSettingProperty locationInfo = new LocationInfoSettingProperty(EnumAppProperty.LocationInfoSetting, camera, event, EnumSet.of(EnumWebApiEvent.ShootMode));
        // The reference and listener are set before the location setting is put in the map;
        // savingOption is the same instance stored under PostviewSavingOption.
        locationInfo.mPostviewSavingOption = savingOption;
        savingOption.addListener(locationInfo);
        mProperties.put(EnumAppProperty.LocationInfoSetting, locationInfo);
        mProperties.put(EnumAppProperty.RemotePowerOnOff, new RemotePowerOnOffProperty(EnumAppProperty.RemotePowerOnOff, camera));
    }
}

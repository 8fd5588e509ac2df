/*
 * Builds and holds the app-side setting properties in a map keyed by EnumAppProperty, one object
 * per key. The shared instance in Holder is created on first access to Holder. Its constructor
 * fills the map through initialize with a fresh BaseCamera. Each property object gets its own key
 * and the camera, and some also get an event set and a zero argument.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay.EmphasizedRecDisplayProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.GridLineProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.LocationInfoSettingProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieProperty
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import java.util.EnumSet
import java.util.HashMap

class AppProperty {

    /**
     * Public field read directly; a second initialize call replaces the entry for each key with a
     * new object bound to the new camera.
     */
    @JvmField
    val mProperties: HashMap<EnumAppProperty, AbstractAppProperty> = HashMap()

    object Holder {
        @JvmField
        val sInstance = AppProperty()
    }

    init {
        initialize(BaseCamera())
    }

    fun initialize(camera: BaseCamera) {
        // プレビューモード
        var prop: EnumAppProperty = EnumAppProperty.PreviewMode
        var appProperty: AbstractAppProperty = PreviewModeProperty(prop, camera)
        mProperties.put(prop, appProperty)

        // 撮影後のプレビュー表示時間
        prop = EnumAppProperty.PostviewDisplayTime
        appProperty = PostviewDisplayTimeProperty(prop, camera, EnumEventRooter.ALL_CAMERA_STATUS, 0)
        // Cleared for this entry and for LocationInfoSetting; the other entries keep whatever
        // their constructors set.
        appProperty.mIsStillShootMode = false
        mProperties.put(prop, appProperty)

        // グリッドライン
        prop = EnumAppProperty.GridLine
        appProperty = GridLineProperty(prop, camera, EnumSet.of(EnumEventRooter.GridLineSettingChanged), 0)
        mProperties.put(prop, appProperty)

        // セルフィー
        prop = EnumAppProperty.Selfie
        appProperty = SelfieProperty(prop, camera)
        mProperties.put(prop, appProperty)

        // 強調録画表示
        prop = EnumAppProperty.EmphasizedRecDisplay
        appProperty = EmphasizedRecDisplayProperty(prop, camera)
        mProperties.put(prop, appProperty)

        // 位置情報記録
        prop = EnumAppProperty.LocationInfoSetting
        appProperty = LocationInfoSettingProperty(prop, camera, EnumEventRooter.ALL_CAMERA_STATUS, 0)
        appProperty.mIsStillShootMode = false
        mProperties.put(prop, appProperty)

        // リモートON/OFF
        prop = EnumAppProperty.RemotePowerOnOff
        appProperty = RemotePowerOnOffProperty(prop, camera)
        mProperties.put(prop, appProperty)

        // 静止画保存先
        prop = EnumAppProperty.SavingDestination
        appProperty = SavingDestinationProperty(prop, camera)
        // Only the saving destination is registered as a preference change listener, and only when
        // isAndroid10OrLater returns true; otherwise it is stored without listening.
        if (BuildImage.isAndroid10OrLater()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).registerChangeListener(appProperty)
        }
        mProperties.put(prop, appProperty)
    }
}

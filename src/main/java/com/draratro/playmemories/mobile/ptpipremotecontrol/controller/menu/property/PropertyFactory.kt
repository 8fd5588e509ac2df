/*
 * Builds and caches the menu property objects for the remote-control screen: getProperty looks the
 * key up in mProperties, and on a miss creates one object chosen by the key's kind (camera, app or
 * title enum) and its ordinal, stores it, and returns the stored value. Each created object
 * receives the same activity, and every one except NullProperty also receives the camera that was
 * primary when the factory was constructed. Keys of any other kind, or ordinals without a case,
 * get a NullProperty. Because results are cached, each key is built at most once per factory.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property

import android.app.Activity
import com.google.android.gms.internal.vision.zzhx
import com.google.zxing.common.detector.MathUtils
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.AspectRatio
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.BaseISOSensitivity
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.BaselookValue
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.BulbTimerSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.CameraInformation
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.CameraSettingSaveAndRestore
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.CompressionFileFormatSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.DriveMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.DynamicRangeOptimizer
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.ExposureCtrlType
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.ExposureMeteringMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.FlashMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.FocusMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.FtpSettingSaveAndRestore
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.HighResolutionSSSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.JPEGQuality
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.LiveviewImageQuality
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.MonitorLUTSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.MovieFileFormat
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.MovieSelfTimerSettings
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.NearModeInPF
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.RawFileType
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.RecordingFrameRateSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.RecordingSettingMovie
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.RedEyeReduction
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.SetDateTime
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.StillFileFormat
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.StillSize
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.TouchOperationMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.WhiteBalance
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.WirelessFlashSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.camera.ZoomSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullProperty
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.EmphasizedRecDisplay
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.GridLine
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.LocationInfoSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.ModeDialOperation
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.PostviewDisplayTime
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.PreviewMode
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.RemotePowerOnOff
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.SavingDestination
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.SavingDestinationAndroid10OrLater
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.Selfie
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty
import java.util.HashMap

/**
 * The activity is passed to every property the factory creates and is held for the factory's
 * lifetime.
 */
public class PropertyFactory(@JvmField val mActivity: Activity) {

    /**
     * Read once at construction, so every property built later shares this instance even if the
     * primary camera changes afterwards.
     */
    @JvmField
    val mCamera: BaseCamera = CameraManagerUtil.getInstance().getPrimaryCamera()
    @JvmField
    val mProperties: HashMap<IPropertyKey, AbstractProperty> = HashMap()

    /**
     * Never returns null: a cache hit returns the stored object, and a miss always ends with a put
     * for this key before the final lookup.
     */
    public fun getProperty(key: IPropertyKey): AbstractProperty {
        MathUtils.`trace$1`()
        // The lookup uses the key's equals and hashCode, so two distinct key objects that compare
        // equal share one cached property.
        val abstractProperty = mProperties[key]
        if (abstractProperty != null) {
            return abstractProperty
        }
        MathUtils.`trace$1`()
        val baseCamera = mCamera
        val activity = mActivity
        // Key kinds are tested in the order camera, app, title; a key that is an instance of more
        // than one of these types is handled by the first match.
        if (key is EnumCameraProperty) {
            val enumCameraProperty = key

            // The branch is picked by ordinal, not by constant, so inserting or reordering
            // constants in EnumCameraProperty changes which class each key receives. Example:
            // ordinal 3 builds FlashMode.
            val nullProperty: Any = when (enumCameraProperty.ordinal) {
                0 -> WhiteBalance(activity, baseCamera, enumCameraProperty)
                1 -> DriveMode(activity, baseCamera, enumCameraProperty)
                2 -> BulbTimerSetting(activity, baseCamera, enumCameraProperty)
                3 -> FlashMode(activity, baseCamera, enumCameraProperty)
                4 -> WirelessFlashSetting(activity, baseCamera, enumCameraProperty)
                5 -> RedEyeReduction(activity, baseCamera, enumCameraProperty)
                6 -> FocusMode(activity, baseCamera, enumCameraProperty)
                7 -> DynamicRangeOptimizer(activity, baseCamera, enumCameraProperty)
                8 -> ExposureMeteringMode(activity, baseCamera, enumCameraProperty)
                9 -> NearModeInPF(activity, baseCamera, enumCameraProperty)
                10 -> CompressionFileFormatSetting(activity, baseCamera, enumCameraProperty)
                11 -> StillFileFormat(activity, baseCamera, enumCameraProperty)
                12 -> RawFileType(activity, baseCamera, enumCameraProperty)
                13 -> JPEGQuality(activity, baseCamera, enumCameraProperty)
                14 -> StillSize(activity, baseCamera, enumCameraProperty)
                15 -> AspectRatio(activity, baseCamera, enumCameraProperty)
                16 -> ZoomSetting(activity, baseCamera, enumCameraProperty)
                17 -> MovieFileFormat(activity, baseCamera, enumCameraProperty)
                18 -> RecordingFrameRateSetting(activity, baseCamera, enumCameraProperty)
                19 -> RecordingSettingMovie(activity, baseCamera, enumCameraProperty)
                20 -> MovieSelfTimerSettings(activity, baseCamera, enumCameraProperty)
                21 -> ModeDialOperation(activity, baseCamera, enumCameraProperty)
                22 -> SetDateTime(activity, baseCamera, enumCameraProperty)
                23 -> CameraSettingSaveAndRestore(activity, baseCamera, enumCameraProperty)
                24 -> FtpSettingSaveAndRestore(activity, baseCamera, enumCameraProperty)
                25 -> CameraInformation(activity, baseCamera, enumCameraProperty)
                26 -> LiveviewImageQuality(activity, baseCamera, enumCameraProperty)
                // Ordinal 27 has no case here and goes to the else branch, yielding a
                // NullProperty.
                28 -> HighResolutionSSSetting(activity, baseCamera, enumCameraProperty)
                29 -> TouchOperationMode(activity, baseCamera, enumCameraProperty)
                30 -> MonitorLUTSetting(activity, baseCamera, enumCameraProperty)
                31 -> BaseISOSensitivity(activity, baseCamera, enumCameraProperty)
                32 -> BaselookValue(activity, baseCamera, enumCameraProperty)
                33 -> ExposureCtrlType(activity, baseCamera, enumCameraProperty)
                else -> {
                    enumCameraProperty.toString()
                    zzhx.shouldNeverReachHere()
                    NullProperty(activity)
                }
            }
            // Each branch's result is typed Any, so this cast is where a value that is not an
            // AbstractProperty would fail with ClassCastException.
            mProperties.put(key, nullProperty as AbstractProperty)
        } else if (key is EnumAppProperty) {
            val enumAppProperty = key

            val nullProperty: Any = when (enumAppProperty.ordinal) {
                0 -> PostviewDisplayTime(activity, baseCamera, enumAppProperty)
                1 -> GridLine(activity, baseCamera, enumAppProperty)
                2 -> Selfie(activity, baseCamera, enumAppProperty)
                3 -> EmphasizedRecDisplay(activity, baseCamera, enumAppProperty)
                4 -> LocationInfoSetting(activity, baseCamera, enumAppProperty)
                5 -> {
                    // Unlike the other cases, RemotePowerOnOff also has its mContext field set to
                    // the activity by the factory after construction.
                    val renote = RemotePowerOnOff(activity, baseCamera, enumAppProperty)
                    renote.mContext = activity
                    renote
                }
                // The Android version is checked only on the first request for this key; the
                // chosen class is then cached and reused on later calls.
                6 -> if (BuildImage.isAndroid10OrLater()) {
                    SavingDestinationAndroid10OrLater(activity, baseCamera, enumAppProperty)
                } else {
                    SavingDestination(activity, baseCamera, enumAppProperty)
                }
                // Ordinal 7 has no case and falls to the else branch like any other unlisted
                // value.
                8 -> PreviewMode(activity, baseCamera, enumAppProperty)
                else -> {
                    enumAppProperty.toString()
                    zzhx.shouldNeverReachHere()
                    NullProperty(activity)
                }
            }
            mProperties.put(key, nullProperty as AbstractProperty)
        } else if (key is EnumPropertyTitle) {
            val enumPropertyTypeTitle = key

            val nullProperty: Any = when (enumPropertyTypeTitle.ordinal) {
                // Ordinals 0, 2 and 4 all map to HeadlineProperty, each cached under its own key;
                // ordinals 1 and 3 get a NullProperty.
                0, 2, 4 -> HeadlineProperty(activity, baseCamera, enumPropertyTypeTitle)
                else -> {
                    enumPropertyTypeTitle.toString()
                    zzhx.shouldNeverReachHere()
                    NullProperty(activity)
                }
            }
            mProperties.put(key, nullProperty as AbstractProperty)
        } else {
            // A key of an unrecognised type is still cached with a NullProperty, so later calls
            // return it from mProperties without reaching this branch again.
            key.toString()
            zzhx.shouldNeverReachHere()
            mProperties.put(key, NullProperty(activity))
        }
        // Every branch above stored a value for this key, so the lookup finds it; the !! would
        // throw only if the key's hashCode or equals changed between the put and this get.
        return mProperties[key]!!
    }
}

/*
 * Binds each camera menu entry to a PTP device property code and turns the raw numbers in the
 * primary camera's cached property info datasets into typed values. Every read starts from
 * getDeviceInfoDataSet. canGetValue and canSetValue test the dataset's enable and get/set flags,
 * and getValue needs both before it hands the current value and candidates to the callback.
 * getCurrentValue and getValueCandidate pass raw numbers through each constant's parseValue.
 * Writes encode a value into bytes and send it through the PTP/IP client, and the client's
 * callback re-reads the current value. ModeDialOperation and LiveviewImageQuality instead keep
 * their value in shared preferences and announce changes through EventRooter.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumAspectRatioMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumDynamicRangeOptimizerMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureBiasCompensationSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureProgramSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFileFormatMovieMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFileFormatStillMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumISOSensitivitySettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumJPEGlQualityMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumLiveviewImageQuality;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumLocationInfoLinkMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumNEARModeInPF;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRecordingSettingMovieMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRedEyeReductionMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumShutterSpeedSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumStillImageSize;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumWirelessFlashSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumZoomSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumCompressionFileFormatMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRawFileTypeMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumRecordingFrameRateSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumHighResolutionSSSettingMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumTouchOperationMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMonitorLutSetting;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumExposureCtrlType;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMovieRecSelfTimerMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMovieRecSelfTimerCountTimeMode;
import com.draratro.playmemories.mobile.ptpip.camera.property.value.EnumMovieRecSelfTimerContinuousMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerCountTime;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUtil;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.liveviewimagequality.LiveviewImageQualityUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation.EnumModeDialOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.modedialoperation.ModeDialOperationSettingUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each constant fixes one device property code at construction and must implement parseValue.
 * Constants whose parseValue returns a new NullPropertyValue for any input give placeholder
 * objects from getCurrentValue and getValueCandidate instead of typed modes.
 */
public enum EnumCameraProperty implements IPropertyKey {
    /**
     * Like most constants, this maps the raw number through the matching mode type's static parse,
     * and that type decides what happens to a number it does not recognise.
     */
    WhiteBalance(EnumDevicePropCode.WhiteBalance) {
        protected final IPropertyValue parseValue(int i) {
            return EnumWhiteBalanceMode.parse(i);
        }
    },
    StillCaptureMode(EnumDevicePropCode.StillCaptureMode) {
        protected final IPropertyValue parseValue(int i) {
            return EnumStillCaptureMode.parse(i);
        }
    },
    /**
     * Ignores the raw number, so reads of this property give a NullPropertyValue even when the
     * camera reports a dataset; the other constants that return NullPropertyValue here behave the
     * same way.
     */
    BulbTimerSetting(EnumDevicePropCode.BulbTimerSetting) {
        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    FlashMode(EnumDevicePropCode.FlashMode) {
        protected final IPropertyValue parseValue(int i) {
            return EnumFlashMode.parse(i);
        }
    },
    WirelessFlashSetting(EnumDevicePropCode.WirelessFlashSetting) {
        protected final IPropertyValue parseValue(int i) {
            return EnumWirelessFlashSettingMode.parse(i);
        }
    },
    RedEyeReduction(EnumDevicePropCode.RedEyeReduction) {
        protected final IPropertyValue parseValue(int i) {
            return EnumRedEyeReductionMode.parse(i);
        }
    },
    FocusMode(EnumDevicePropCode.FocusMode) {
        protected final IPropertyValue parseValue(int i) {
            return EnumFocusMode.parse(i);
        }
    },
    DynamicRangeOptimizer(EnumDevicePropCode.DynamicRangeOptimizer) {
        protected final IPropertyValue parseValue(int i) {
            return EnumDynamicRangeOptimizerMode.parse(i);
        }
    },
    ExposureMeteringMode(EnumDevicePropCode.ExposureMeteringMode) {
        protected final IPropertyValue parseValue(int i) {
            return EnumExposureMeteringMode.parse(i);
        }
    },
    NEARModeInPF(EnumDevicePropCode.NEARModeInPF) {
        protected final IPropertyValue parseValue(int i) {
            return EnumNEARModeInPF.parse(i);
        }
    },
    CompressionFileFormat(EnumDevicePropCode.CompressionFileFormat) {
        protected final IPropertyValue parseValue(int i) {
            return EnumCompressionFileFormatMode.parse(i);
        }
    },
    FileFormatStill(EnumDevicePropCode.FileFormatStill) {
        protected final IPropertyValue parseValue(int i) {
            return EnumFileFormatStillMode.parse(i);
        }
    },
    RawFileType(EnumDevicePropCode.RawFileType) {
        protected final IPropertyValue parseValue(int i) {
            return EnumRawFileTypeMode.parse(i);
        }
    },
    JPEGQuality(EnumDevicePropCode.JPEGQuality) {
        protected final IPropertyValue parseValue(int i) {
            return EnumJPEGlQualityMode.parse(i);
        }
    },
    ImageSize(EnumDevicePropCode.ImageSize) {
        protected final IPropertyValue parseValue(int i) {
            return EnumStillImageSize.parse(i);
        }
    },
    AspectRatio(EnumDevicePropCode.AspectRatio) {
        protected final IPropertyValue parseValue(int i) {
            return EnumAspectRatioMode.parse(i);
        }
    },
    ZoomSetting(EnumDevicePropCode.ZoomSetting) {
        protected final IPropertyValue parseValue(int i) {
            return EnumZoomSettingMode.parse(i);
        }
    },
    FileFormatMovie(EnumDevicePropCode.FileFormatMovie) {
        protected final IPropertyValue parseValue(int i) {
            return EnumFileFormatMovieMode.parse(i);
        }
    },
    RecordingFrameRateSetting(EnumDevicePropCode.RecordingFrameRateSetting) {
        protected final IPropertyValue parseValue(int i) {
            return EnumRecordingFrameRateSettingMode.parse(i);
        }
    },
    RecordingSettingMovie(EnumDevicePropCode.RecordingSettingMovie) {
        protected final IPropertyValue parseValue(int i) {
            return EnumRecordingSettingMovieMode.parse(i);
        }
    },
    /**
     * Opens the movie self-timer submenu; it has no value of its own.
     */
    MovieSelfTimerSettings(EnumDevicePropCode.MovieRecSelfTimer) {
        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    ModeDialOperation(EnumDevicePropCode.PositionKeySetting) {
        // Keeps the choice on the phone rather than the camera. The integer is normalised through
        // EnumModeDialOperation.parse, written to shared preferences, announced as
        // ModeDialOperationChanged to every camera group, and then echoed to the callback.
        public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
            EnumModeDialOperation operation = EnumModeDialOperation.parse(iPropertyValue.integerValue());
            SharedPreferenceReaderWriter.getInstance(App.getInstance()).putInt(EnumSharedPreference.ModeDialOperation, operation.integerValue());
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ModeDialOperationChanged, null, true, EnumCameraGroup.All);
            CameraManagerUtil.getInstance().getPrimaryCamera();
            // Reports success every time, and the value it passes back is re-read through
            // getCurrentValue, so the caller sees the normalised stored setting.
            iPropertyKeyCallback.setValueSucceeded(this, getCurrentValue());
        }

        public final IPropertyValue getCurrentValue() {
            // Reads the locally stored setting, while getValue still gates on the camera's
            // PositionKeySetting dataset and getValueCandidate still takes its candidates from
            // that dataset.
            return EnumModeDialOperation.parse(ModeDialOperationSettingUtil.getModeDialOperation().integerValue());
        }

        protected final IPropertyValue parseValue(int i) {
            return EnumModeDialOperation.parse(i);
        }
    },
    SetCameraDateTime(EnumDevicePropCode.DateTimeSetting) {
        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    CameraSettingsSaveAndRestore(EnumDevicePropCode.CameraSettingSaveOperation) {
        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    FTPSettingsSaveAndRestore(EnumDevicePropCode.FTPSettingSaveOperation) {
        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    /**
     * Uses the Undefined code, as WiFiPairing does, so both look up the same dataset key and get
     * the same can-get and can-set answers.
     */
    CameraInformation(EnumDevicePropCode.Undefined) {
        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    LiveviewImageQuality(EnumDevicePropCode.LiveviewImageQuality) {
        // Follows the same local pattern as ModeDialOperation: normalise through
        // EnumLiveviewImageQuality.parse, store in shared preferences, raise
        // LiveviewImageQualityChanged for every camera group, then report success with the re-read
        // value. Nothing is sent to the camera.
        public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
            EnumLiveviewImageQuality quality = EnumLiveviewImageQuality.parse(iPropertyValue.integerValue());
            SharedPreferenceReaderWriter.getInstance(App.getInstance()).putInt(EnumSharedPreference.LiveviewImageQuality, quality.integerValue());
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.LiveviewImageQualityChanged, null, true, EnumCameraGroup.All);
            CameraManagerUtil.getInstance().getPrimaryCamera();
            iPropertyKeyCallback.setValueSucceeded(this, getCurrentValue());
        }

        public final IPropertyValue getCurrentValue() {
            // Takes the current value from LiveviewImageQualityUtil rather than the camera
            // dataset, and round-trips it through parse so the result is an
            // EnumLiveviewImageQuality.
            return EnumLiveviewImageQuality.parse(LiveviewImageQualityUtil.getLiveviewImageQuality().integerValue());
        }

        protected final IPropertyValue parseValue(int i) {
            return EnumLiveviewImageQuality.parse(i);
        }
    },
    LocationInfoLink(EnumDevicePropCode.LocationInfoLink) {
        protected final IPropertyValue parseValue(int i) {
            return EnumLocationInfoLinkMode.parse(i);
        }
    },
    HighResolutionSSSetting(EnumDevicePropCode.HighResolutionSSSetting) {
        protected final IPropertyValue parseValue(int i) {
            return EnumHighResolutionSSSettingMode.parse(i);
        }
    },
    FunctionOfTouchOperation(EnumDevicePropCode.FunctionOfTouchOperation) {
        protected final IPropertyValue parseValue(int i) {
            return EnumTouchOperationMode.parse(i);
        }
    },
    MonitorLutSetting(EnumDevicePropCode.MonitorLutSetting) {
        protected final IPropertyValue parseValue(int i) {
            return EnumMonitorLutSetting.parse(i);
        }
    },
    GainBaseIsoSensitivity(EnumDevicePropCode.GainBaseIsoSensitivity) {
        // This is one of the only two constants, with BaselookValue, that name a display-string
        // list. Its parseValue gives NullPropertyValue, so the raw number carries no typed meaning
        // here.
        public final EnumDisplayStringListType getDisplayStringListType() {
            return EnumDisplayStringListType.CameraGainBaseISODisplayList;
        }

        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    BaselookValue(EnumDevicePropCode.BaselookValue) {
        public final EnumDisplayStringListType getDisplayStringListType() {
            return EnumDisplayStringListType.BaseLookNameDisplayList;
        }

        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    ExposureCtrlType(EnumDevicePropCode.ExposureCtrlType) {
        protected final IPropertyValue parseValue(int i) {
            return EnumExposureCtrlType.parse(i);
        }
    },
    ISOSensitivity(EnumDevicePropCode.ISOSensitivity) {
        protected final IPropertyValue parseValue(int i) {
            return EnumISOSensitivitySettingMode.parse(i);
        }
    },
    ShutterSpeed(EnumDevicePropCode.ShutterSpeed) {
        protected final IPropertyValue parseValue(int i) {
            return EnumShutterSpeedSettingMode.parse(i);
        }
    },
    ExposureProgramMode(EnumDevicePropCode.ExposureProgramMode) {
        protected final IPropertyValue parseValue(int i) {
            return EnumExposureProgramSettingMode.parse(i);
        }
    },
    ExposureBiasCompensation(EnumDevicePropCode.ExposureBiasCompensation) {
        protected final IPropertyValue parseValue(int i) {
            return EnumExposureBiasCompensationSettingMode.parse(i);
        }
    },
    WiFiPairing(EnumDevicePropCode.Undefined) {
        protected final IPropertyValue parseValue(int i) {
            return new NullPropertyValue();
        }
    },
    /**
     * Shares its device property code with MovieSelfTimerSettings, so both read the same dataset
     * and get the same can-get and can-set answers; only this constant parses the number into a
     * mode.
     */
    MovieRecSelfTimer(EnumDevicePropCode.MovieRecSelfTimer) {
        protected final IPropertyValue parseValue(int i) {
            return EnumMovieRecSelfTimerMode.parse(i);
        }
    },
    MovieRecSelfTimerCountTime(EnumDevicePropCode.MovieRecSelfTimerCountTime) {
        protected final IPropertyValue parseValue(int i) {
            // Works in two steps: the companion's valueOf resolves the raw number, and a new
            // EnumMovieRecSelfTimerCountTimeMode wraps the result on each call.
            return new EnumMovieRecSelfTimerCountTimeMode(EnumMovieRecSelfTimerCountTime.Companion.valueOf(i));
        }
    },
    MovieRecSelfTimerContinuous(EnumDevicePropCode.MovieRecSelfTimerContinuous) {
        protected final IPropertyValue parseValue(int i) {
            return EnumMovieRecSelfTimerContinuousMode.parse(i);
        }
    };
    
    /**
     * Serves as the key for the dataset lookup and as the target code of every setDeviceProperty
     * call; it is fixed per constant.
     */
    private final EnumDevicePropCode mDevicePropCode;

    /**
     * Receives either the dataset's current value or one candidate, already narrowed from long to
     * int by the callers below.
     */
    protected abstract IPropertyValue parseValue(int i);

    /**
     * Assumes a primary camera exists. Returns null when that camera has no PTP/IP client;
     * otherwise returns whatever the client's dataset collection holds for the code, which every
     * caller here also null-checks.
     */
    private static DevicePropInfoDataset getDeviceInfoDataSet(EnumDevicePropCode enumDevicePropCode) {
        PtpIpClient ptpIpClient = CameraManagerUtil.getInstance().getPrimaryCamera().getPtpIpClient();
        if (ptpIpClient == null) {
            return null;
        }
        return ptpIpClient.getAllDevicePropInfoDatasets().get(enumDevicePropCode);
    }

    /**
     * Only the properties whose labels come from the camera's display-string lists name a list.
     */
    public EnumDisplayStringListType getDisplayStringListType() {
        // Null is the default, so callers must handle a null list type for every constant except
        // GainBaseIsoSensitivity and BaselookValue.
        return null;
    }

    public final EnumDevicePropCode getDevicePropCode() {
        return this.mDevicePropCode;
    }

    private EnumCameraProperty(EnumDevicePropCode enumDevicePropCode) {
        this.mDevicePropCode = enumDevicePropCode;
    }

    /**
     * Readable when a dataset exists and its enable flag is True or DispOnly. A DispOnly property
     * is readable here but fails canSetValue.
     */
    public final boolean canGetValue() {
        AdbLog.trace$1b4f7664();
        DevicePropInfoDataset deviceInfoDataSet = getDeviceInfoDataSet(this.mDevicePropCode);
        if (deviceInfoDataSet != null && (deviceInfoDataSet.mIsEnable == EnumIsEnable.True || deviceInfoDataSet.mIsEnable == EnumIsEnable.DispOnly)) {
            return true;
        }
        return false;
    }

    /**
     * Settable only when a dataset exists, its enable flag is True, and its get/set flag is
     * GetSet; enable True with any other get/set flag gives false.
     */
    public final boolean canSetValue() {
        AdbLog.trace$1b4f7664();
        DevicePropInfoDataset deviceInfoDataSet = getDeviceInfoDataSet(this.mDevicePropCode);
        if (deviceInfoDataSet == null || deviceInfoDataSet.mIsEnable != EnumIsEnable.True || deviceInfoDataSet.mGetSet != EnumGetSet.GetSet) {
            return false;
        }
        return true;
    }

    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        AdbLog.trace$1b4f7664();
        CameraManagerUtil.getInstance().getPrimaryCamera();
        // Requires both checks, so a DispOnly property is reported through getValueFailed even
        // though canGetValue is true. On success, getCurrentValue and getValueCandidate each fetch
        // the dataset again.
        if (canGetValue() && canSetValue()) {
            iPropertyKeyCallback.getValueSucceeded(this, getCurrentValue(), getValueCandidate());
        } else {
            iPropertyKeyCallback.getValueFailed(this);
        }
    }

    /**
     * This writer can be overridden: ModeDialOperation and LiveviewImageQuality replace it with
     * local storage, and every other constant sends the value to the camera. The PTP/IP client is
     * fetched directly and must be non-null here.
     */
    public void setValue(final IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        AdbLog.trace$1b4f7664();
        PtpIpClient ptpIpClient = CameraManagerUtil.getInstance().getPrimaryCamera().getPtpIpClient();
        DevicePropInfoDataset deviceInfoDataSet = getDeviceInfoDataSet(this.mDevicePropCode);
        // DevicePropertyUtil encodes the integer according to the dataset's data type; with no
        // dataset, the property is sent with an empty byte array.
        byte[] bytes = deviceInfoDataSet != null
                ? DevicePropertyUtil.getBytes(deviceInfoDataSet.mDataType, iPropertyValue.integerValue()) : new byte[0];
        ptpIpClient.setDeviceProperty(this.mDevicePropCode, bytes, new DevicePropertySetter.IDevicePropertySetterCallback() {
            public final void onSetValueSucceeded(EnumDevicePropCode enumDevicePropCode) {
                CameraManagerUtil.getInstance().getPrimaryCamera();
                // Runs when the camera accepts the set. The value passed back is re-read through
                // getCurrentValue, which dispatches to this constant's override when it has one.
                iPropertyKeyCallback.setValueSucceeded(EnumCameraProperty.this, EnumCameraProperty.this.getCurrentValue());
            }

            public final void onSetValueFailed(EnumDevicePropCode enumDevicePropCode, EnumResponseCode enumResponseCode) {
                CameraManagerUtil.getInstance().getPrimaryCamera();
                // A refused set reaches the caller as getValueFailed for this property, and the
                // response code is not passed on.
                iPropertyKeyCallback.getValueFailed(EnumCameraProperty.this);
            }
        });
    }

    /**
     * Sends caller-encoded bytes unchanged, with no dataset lookup. Because this method is final,
     * it still writes to the camera even for ModeDialOperation and LiveviewImageQuality, and it
     * reports back through an AbstractProperty.PropertyKeyCallback.
     */
    public final void setValue(final AbstractProperty.PropertyKeyCallback iPropertyKeyCallback, byte[] bytes) {
        AdbLog.trace$1b4f7664();
        CameraManagerUtil.getInstance().getPrimaryCamera().getPtpIpClient().setDeviceProperty(this.mDevicePropCode, bytes, new DevicePropertySetter.IDevicePropertySetterCallback() {
            public final void onSetValueSucceeded(EnumDevicePropCode enumDevicePropCode) {
                CameraManagerUtil.getInstance().getPrimaryCamera();
                iPropertyKeyCallback.setValueSucceeded(EnumCameraProperty.this, EnumCameraProperty.this.getCurrentValue());
            }

            public final void onSetValueFailed(EnumDevicePropCode enumDevicePropCode, EnumResponseCode enumResponseCode) {
                CameraManagerUtil.getInstance().getPrimaryCamera();
                iPropertyKeyCallback.getValueFailed(EnumCameraProperty.this);
            }
        });
    }

    /**
     * Casts the long current value to int, keeping its low 32 bits, before parseValue. With no
     * dataset, the result is a new NullPropertyValue rather than null.
     */
    public IPropertyValue getCurrentValue() {
        AdbLog.trace$1b4f7664();
        DevicePropInfoDataset deviceInfoDataSet = getDeviceInfoDataSet(this.mDevicePropCode);
        if (deviceInfoDataSet != null) {
            return parseValue((int) deviceInfoDataSet.mCurrentValue);
        }
        return new NullPropertyValue();
    }

    /**
     * Order follows mGetSetValues, and duplicates there are kept. For example, get/set values [1,
     * 2, 3] with set values {2, 3, 4} give parseValue(2) then parseValue(3). With no dataset, the
     * array is empty rather than null.
     */
    public final IPropertyValue[] getValueCandidate() {
        List arrayList = new ArrayList();
        DevicePropInfoDataset deviceInfoDataSet = getDeviceInfoDataSet(this.mDevicePropCode);
        if (deviceInfoDataSet != null) {
            List<Long> getSetValues = deviceInfoDataSet.mGetSetValues;
            Set<Long> setValues = deviceInfoDataSet.mSetValues;
            // Only values that are both readable and settable are offered as candidates
            for (Long candidate : getSetValues) {
                if (setValues.contains(candidate)) {
                    // Each candidate is narrowed to int before parsing, the same way as the
                    // current value.
                    arrayList.add(parseValue(candidate.intValue()));
                }
            }
        }
        return (IPropertyValue[]) arrayList.toArray(new IPropertyValue[arrayList.size()]);
    }

    public final void addListener(IPropertyStateListener iPropertyStateListener) {
        AdbAssert.notImplemented();
    }

    public final void removeListener(IPropertyStateListener iPropertyStateListener) {
        AdbAssert.notImplemented();
    }
}

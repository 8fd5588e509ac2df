/*
 * Works out a camera's shooting state from its device properties each time they change, and
 * separately tracks whether a shot is in progress. After initialize registers it with the
 * DevicePropertyOperation, each non-empty update runs a priority chain: HFR recording state, movie
 * recording state, exposure program mode, still capture mode, then shutter speed, with still
 * shooting as the fallback. State listeners hear only real changes, and shootingStarted and
 * shootingStopped set the shooting flag before calling the IIsShootingListener list.
 */
package com.draratro.playmemories.mobile.camera.ptpip;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.vision.zzii$$ExternalSyntheticOutline0;
import com.google.android.gms.internal.vision.zzko$$ExternalSyntheticOutline1;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureModeCategory;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationStateListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootingState
implements IDevicePropertyOperationStateListener
{
    public static interface IIsShootingListener
    {

        public abstract void onShootingStarted();

        public abstract void onShootingStopped();
    }

    public static interface IShootingStateChangedListener
    {

        public abstract void onShootingStateChanged(PtpIpCamera camera, EnumShootingState state);
    }


    /**
     * Only stores the operation; the state stays Unknown and no property changes arrive until
     * initialize is called.
     */
    public ShootingState(DevicePropertyOperation devicePropOperation)
    {
        mShootingStateChangedListeners = new LinkedList();
        mCurrentState = EnumShootingState.Unknown;
        mIsShooting = new AtomicBoolean(false);
        mIsShootingListeners = new LinkedList();
        StringsKt__AppendableKt.trace();
        mDevicePropOperation = devicePropOperation;
    }

    /**
     * Starts following the camera's properties; the shooting state is worked out on each change.
     */
    public final void initialize()
    {
        mDevicePropOperation.addStateChangeListener(this);
    }

    /**
     * Raw list; each entry is cast to IShootingStateChangedListener when notified, so an entry of
     * any other type throws ClassCastException.
     */
    public final LinkedList mShootingStateChangedListeners;
    /**
     * Starts as Unknown and is replaced on each non-empty update; its old value is kept as
     * previousState to decide whether to notify.
     */
    public EnumShootingState mCurrentState;
    public final DevicePropertyOperation mDevicePropOperation;
    public final AtomicBoolean mIsShooting;
    public final LinkedList mIsShootingListeners;

    @Override
    public final void onStateChanged(PtpIpCamera camera, LinkedHashMap map)
    {
        StringsKt__AppendableKt.trace();
        // An empty change map leaves the state untouched and notifies no one.
        if (!map.isEmpty())
        {
            EnumShootingState previousState = mCurrentState;

            StringsKt__AppendableKt.trace();
            DevicePropertyOperation deviceProp = mDevicePropOperation;
            EnumDevicePropCode code;

            // Properties are checked in priority order; the first match decides the state.
            resolve: {
                // HFR is used only when both the recording state and its timing property are
                // supported and readable.
                if (deviceProp.isSupported(code = EnumDevicePropCode.HFRRecordingState) && deviceProp.canGet(code) && deviceProp.isSupported(EnumDevicePropCode.HFRRECTiming) && deviceProp.canGet(EnumDevicePropCode.HFRRECTiming)) {
                    // The raw property value is converted to an enum, and its ordinal picks the
                    // state: ordinals 1 to 6 map to the six HFR states.
                    switch (VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(zzii$$ExternalSyntheticOutline0._valueOf((int)deviceProp.getDevicePropInfoDataset(code).mCurrentValue))) {
                    default:
                        // An unrecognised ordinal fails the assertion, and this break leaves only
                        // the switch, so the later checks still decide the state.
                        AdbAssert.shouldNeverReachHere();
                        break;

                    case 1:
                        mCurrentState = EnumShootingState.HFRInvalid;
                        break resolve;

                    case 2:
                        mCurrentState = EnumShootingState.HFRSetting;
                        break resolve;

                    case 3:
                        mCurrentState = EnumShootingState.HFRStandby;
                        break resolve;

                    case 4:
                        mCurrentState = EnumShootingState.HFRBuffering;
                        break resolve;

                    case 5:
                        mCurrentState = EnumShootingState.HFRRecording;
                        break resolve;

                    case 6:
                        mCurrentState = EnumShootingState.HFRReading;
                        break resolve;

                    }
                }

                StringsKt__AppendableKt.trace();
                // Movie recording wins only when its state converts to ordinal 2; any other value
                // falls through to the mode checks.
                if (deviceProp.isSupported(code = EnumDevicePropCode.MovieRecordingState) && deviceProp.canGet(code) && VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(zzko$$ExternalSyntheticOutline1._valueOf((int)deviceProp.getDevicePropInfoDataset(code).mCurrentValue)) == 2) {
                    mCurrentState = EnumShootingState.MovieRecording;
                    break resolve;
                }

                StringsKt__AppendableKt.trace();
                if (deviceProp.isSupported(code = EnumDevicePropCode.ExposureProgramMode) && deviceProp.canGet(code)) {
                    EnumExposureProgramMode mode = EnumExposureProgramMode.valueOf((int)deviceProp.getDevicePropInfoDataset(code).mCurrentValue);
                    // Panorama is tested before the movie check, so a panorama mode always
                    // becomes PanoramaShoot.
                    if (EnumExposureProgramMode.PANORAMA_SHOOT.contains(mode)) {
                        mCurrentState = EnumShootingState.PanoramaShoot;
                        break resolve;
                    }
                    // A movie mode maps to MovieNotRecording; a movie state reported as recording
                    // would already have ended the chain above.
                    if (EnumExposureProgramMode.MOVIE_RECORDING.contains(mode)) {
                        mCurrentState = EnumShootingState.MovieNotRecording;
                        break resolve;
                    }
                }

                StringsKt__AppendableKt.trace();
                if (deviceProp.isSupported(code = EnumDevicePropCode.StillCaptureMode) && deviceProp.canGet(code)) {
                    EnumStillCaptureModeCategory category = EnumStillCaptureMode.valueOf((int)deviceProp.getDevicePropInfoDataset(code).mCurrentValue).mCategory;
                    // Both plain continuous and continuous bracket categories count as continuous
                    // shooting; other still modes fall through to the shutter check.
                    if (EnumStillCaptureModeCategory.Continuous == category || EnumStillCaptureModeCategory.ContinuousBracket == category) {
                        mCurrentState = EnumShootingState.ContinuousShoot;
                        break resolve;
                    }
                }

                StringsKt__AppendableKt.trace();
                if (deviceProp.isSupported(code = EnumDevicePropCode.ShutterSpeed) && deviceProp.canGet(code)) {
                    EnumShutterSpeed shutterSpeed;
                    shutterSpeed = EnumShutterSpeed.Companion.valueOf(((int)deviceProp.getDevicePropInfoDataset(code).mCurrentValue));
                    // A shutter speed whose value is 0 is taken as bulb; any other speed means
                    // ordinary still shooting.
                    if (shutterSpeed.getValue() == 0) {
                        mCurrentState = EnumShootingState.BulbShoot;
                    } else {
                        mCurrentState = EnumShootingState.StillShoot;
                    }
                } else {
                    // Cameras that cannot report shutter speed default to still shooting, so every
                    // path through the chain assigns a state.
                    mCurrentState = EnumShootingState.StillShoot;
                }
            }

            (new StringBuilder()).append(previousState.name()).append("->").append(mCurrentState.name());
            StringsKt__AppendableKt.trace$1();
            // equals on enums is identity, so listeners hear only a real change, such as
            // StillShoot to MovieRecording. They receive the operation's own camera rather than
            // the camera argument.
            if (!previousState.equals(mCurrentState))
            {
                for (Iterator iterator = mShootingStateChangedListeners.iterator(); iterator.hasNext(); ((IShootingStateChangedListener)iterator.next()).onShootingStateChanged(deviceProp.mCamera, mCurrentState));
            }
        }
    }

    public final void shootingStarted()
    {
        StringsKt__AppendableKt.trace();
        // The flag is set before listeners run, so a listener that reads mIsShooting already sees
        // true.
        mIsShooting.set(true);
        IIsShootingListener listener;
        for (Iterator iterator = mIsShootingListeners.iterator(); iterator.hasNext(); listener.onShootingStarted())
        {
            listener = (IIsShootingListener)iterator.next();
        }

    }

    public final void shootingStopped()
    {
        StringsKt__AppendableKt.trace();
        // Cleared before notifying, in the same order as shootingStarted.
        mIsShooting.set(false);
        IIsShootingListener listener;
        for (Iterator iterator = mIsShootingListeners.iterator(); iterator.hasNext(); listener.onShootingStopped())
        {
            listener = (IIsShootingListener)iterator.next();
        }

    }
}

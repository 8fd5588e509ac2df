/*
 * Wraps one property key, either a camera device property or an app property, and routes reads,
 * writes, capability checks and change listeners either to the group's DevicePropertyAggregator or
 * to the app property itself. A write starts in setValue, which marks mSetting, shows the
 * processing UI and hands inner callback objects to the backend; those callbacks clear mSetting
 * and call onProcessed when the result arrives. For camera keys, reading runs on a worker thread,
 * maps the aggregator's raw Long values onto the key's own candidate values, and reports back on
 * the UI thread. Listener wrappers are kept in two maps keyed by the caller's listener, so
 * removeListener can detach the same wrapper object that addListener registered. setCurrentValue
 * and setValueCandidate call the dismiss hook whenever the cached data actually changes.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.CallSuper;

import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyStateAggregatorListener;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IDevicePropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IDevicePropertyStateAggregatedListener;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.GroupClear;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationSetterCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The class set the property of camera and define the logic of update camera property.
 *
 */
public abstract class AbstractAggregatedProperty implements DialogInterface.OnKeyListener {

    /**
     * Looked up from the camera manager for mGroup in the constructor; every camera-property
     * operation in this class goes through it.
     */
    public final DevicePropertyAggregator mDevicePropertyAggregator;

    /**
     * Maps each caller listener to the device-level wrapper made in addListener, so removeListener
     * can hand that exact wrapper back to the aggregator.
     */
    public final HashMap<IPtpIpCameraPropertyStateAggregatorListener, IDevicePropertyStateAggregatedListener> mDeviceStateListeners = new HashMap<IPtpIpCameraPropertyStateAggregatorListener, IDevicePropertyStateAggregatedListener>();

    /**
     * Same role as mDeviceStateListeners, but for app-property keys and their
     * IPropertyStateListener wrappers.
     */
    public final HashMap<IPtpIpCameraPropertyStateAggregatorListener, IPropertyStateListener> mStateListeners = new HashMap<IPtpIpCameraPropertyStateAggregatorListener, IPropertyStateListener>();

    public final TabLayoutActionMode mTabActionMode;

    /**
     * Cached value set only through setCurrentValue; null means no value is known, and
     * getCurrentValueAsString then returns an empty string.
     */
    public IPropertyValue mCurrentValue;

    /**
     * Volatile because backend callbacks may arrive on other threads; set by destroy and checked
     * by the app-property callbacks to drop late results.
     */
    public volatile boolean mDestroyed;

    public final IPropertyKey mKey;

    public final EnumCameraGroup mGroup;

    public Activity mActivity;

    public final IMultipleCameraManager mCameraManager;

    /**
     * True from the start of setValue until a set callback reports an outcome; a setValue call
     * made while it is true fails at once without touching the backend.
     */
    public volatile boolean mSetting;

    public IPropertyValue[] mValueCandidate;

    /**
     * UI hooks for one set operation: onProcessing before it starts, onProcessed when it ends, and
     * showMessage on failure with the camera concerned or null.
     */
    public interface IAggregatedPropertyCallback {
        void showMessage(final BaseCamera camera);
        void onProcessing();
        void onProcessed();
        public abstract void onClose();
    }

    /**
     * Receives the combined outcome of a camera-property write; both outcomes clear mSetting and
     * end the processing UI.
     */
    public final class CameraSetPropertyAggregatorCallback implements IDevicePropertyAggregatorCallback {
        public final IAggregatedPropertyCallback mPropertyCallback;

        public CameraSetPropertyAggregatorCallback(final IAggregatedPropertyCallback propertyCallback) {
            mPropertyCallback = propertyCallback;
        }

        @Override
        public final void moreThanOneSetValueFailed(final EnumDevicePropCode code) {
            // While the activity is finishing, the outcome is ignored entirely, mSetting included.
            if (mActivity.isFinishing()) {
                return;
            }

            mSetting = false;
            onMoreThanOneSetValueFailed(mPropertyCallback);
        }

        @Override
        public final void setValueCompletelySucceeded(final EnumDevicePropCode code) {
            if (mActivity.isFinishing()) {
                return;
            }

            mSetting = false;
            AbstractAggregatedProperty.this.onMoreThanOneSetValueSucceeded(mPropertyCallback);
        }
    }

    /**
     * Outcome of an app-property write; unlike the camera callback it checks mDestroyed rather
     * than whether the activity is finishing.
     */
    public final class AppSetPropertyKeyCallback implements IPropertyKeyCallback {
        public final IAggregatedPropertyCallback mAggregatedPropertyCallback;

        public AppSetPropertyKeyCallback(final IAggregatedPropertyCallback aggregatedPropertyCallback) {
            mAggregatedPropertyCallback = aggregatedPropertyCallback;
        }

        @Override
        public final void setValueSucceeded(final IPropertyKey key, final IPropertyValue newValue) {
            if (mDestroyed) {
                return;
            }

            mSetting = false;
            onMoreThanOneSetValueSucceeded(mAggregatedPropertyCallback);
        }

        @Override
        public final void setValueFailed(final BaseCamera camera) {
            if (mDestroyed) {
                return;
            }

            mSetting = false;
            // The failure message is shown before the processing UI is closed.
            mAggregatedPropertyCallback.showMessage(camera);
            onMoreThanOneSetValueFailed(mAggregatedPropertyCallback);
        }

        @Override
        public final void getValueSucceeded(final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getValueFailed(final IPropertyKey key) {
            AdbAssert.notImplemented();
        }
    }

    /**
     * Per-camera callback passed alongside the combined one; a failure here only shows a message
     * for that camera, while mSetting is cleared by CameraSetPropertyAggregatorCallback.
     */
    public final class DeviceSetPropertyKeyCallback implements IDevicePropertyOperationSetterCallback {
        public final IAggregatedPropertyCallback mAggregatedPropertyCallback;

        public DeviceSetPropertyKeyCallback(final IAggregatedPropertyCallback aggregatedPropertyCallback) {
            mAggregatedPropertyCallback = aggregatedPropertyCallback;
        }

        @Override
        public final void onSetValueFailed(final BaseCamera camera, final EnumDevicePropCode code, final EnumResponseCode responseCode) {
            mAggregatedPropertyCallback.showMessage(camera);
        }

        @Override
        public final void onSetValueSucceeded(final BaseCamera camera, final EnumDevicePropCode code) {
            AdbAssert.notImplemented();
        }
    }

    /**
     * Adapts app-property read results to the aggregator callback type used by getValue, so both
     * kinds of key report reads through the same interface.
     */
    public final class AppGetPropertyKeyCallback implements IPropertyKeyCallback {
        public final IPtpIpCameraPropertyAggregatorCallback mPtpIpCameraPropertyAggregatorCallback;

        public AppGetPropertyKeyCallback(final IPtpIpCameraPropertyAggregatorCallback ptpIpCameraPropertyAggregatorCallback) {
            mPtpIpCameraPropertyAggregatorCallback = ptpIpCameraPropertyAggregatorCallback;
        }

        @Override
        public final void setValueSucceeded(final IPropertyKey key, final IPropertyValue newValue) {
            AdbAssert.notImplemented();
            mPtpIpCameraPropertyAggregatorCallback.setValueCompletelySucceeded();
        }

        @Override
        public final void setValueFailed(final BaseCamera camera) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getValueSucceeded(final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate) {
            // Results that arrive after destroy are discarded.
            if (mDestroyed) {
                return;
            }
            mPtpIpCameraPropertyAggregatorCallback.getValueCompletelySucceeded(key, currentValue, valueCandidate);
        }

        @Override
        public final void getValueFailed(final IPropertyKey key) {
            if (mDestroyed) {
                return;
            }
            // A failed read is reported through moreThanOneSetValueFailed, the same method the
            // aggregator interface uses for failed writes.
            mPtpIpCameraPropertyAggregatorCallback.moreThanOneSetValueFailed();
        }
    }

    /**
     * Subclasses decide what happens when the user picks this property, given the UI hooks to
     * drive during any write.
     */
    public abstract void onSelected(final IAggregatedPropertyCallback aggregatedPropertyCallback);

    public AbstractAggregatedProperty(final Activity activity, final IMultipleCameraManager cameraManager, final IPropertyKey key, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode) {
        StringsKt__AppendableKt.trace$1();
        mActivity = activity;
        mCameraManager = cameraManager;
        mDevicePropertyAggregator = cameraManager.getDevicePropertyAggregator(group);
        mKey = key;
        mGroup = group;
        mTabActionMode = tabActionMode;
    }

    @Override
    public final String toString() { return mKey.toString(); }

    /**
     * Registers a caller listener for changes of this property, wrapping it so the backend's
     * notification type is translated into the caller's.
     */
    public void addListener(final IPtpIpCameraPropertyStateAggregatorListener listener) {
        StringsKt__AppendableKt.trace$1();
        if (mKey instanceof EnumCameraProperty) {
            final EnumCameraProperty propertyKey = (EnumCameraProperty) mKey;
            final IDevicePropertyStateAggregatedListener listener2 = new IDevicePropertyStateAggregatedListener() {
                @Override
                public void onMoreThanOneStateChanged(final EnumDevicePropCode code) {
                    IPropertyKey key = null;
                    // Translates the changed code back to a key by scanning
                    // SupportedAggregatedProperties.CAMERA; the first key with that code wins, and
                    // a code matching no key is not forwarded.
                    for (final IPropertyKey k : SupportedAggregatedProperties.CAMERA) {
                        if (k.getDevicePropCode() == code) {
                            key = k;
                            break;
                        }
                    }
                    if (key != null) {
                        listener.onMoreThanOneStateChanged(key);
                    }
                }
            };
            // Kept so removeListener can find and detach this same wrapper later.
            mDeviceStateListeners.put(listener, listener2);
            mDevicePropertyAggregator.addListener(listener2, propertyKey.getDevicePropCode());
        }
        else if (mKey instanceof EnumAppProperty) {
            // Returns without registering when the listener is already mapped, so one caller
            // listener gets one wrapper.
            if (!AdbAssert.isFalse(mStateListeners.containsKey(listener))) {
                return;
            }

            mStateListeners.put(listener, new IPropertyStateListener() {
                @Override
                public void onStateChanged(final IPropertyKey key) {
                    listener.onMoreThanOneStateChanged(key);
                }
            });
            // Reads back the wrapper just stored, so the object given to the property is the one
            // removeListener will later remove.
            final IPropertyStateListener listener2 = mStateListeners.get(listener);
            final EnumAppProperty property = (EnumAppProperty) mKey;
            property.addListener(listener2);
            return;
        }
        else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    /**
     * The camera answer comes from the aggregator for this code, the app answer from the property
     * itself; any other key type yields false.
     */
    public boolean canGetValue() {
        boolean value = false;
        if (mKey instanceof EnumCameraProperty) {
            final EnumCameraProperty propertyKey = (EnumCameraProperty) mKey;
            value = mDevicePropertyAggregator.canGetValue(propertyKey.getDevicePropCode());
        }
        else if (mKey instanceof EnumAppProperty) {
            final EnumAppProperty property = (EnumAppProperty) mKey;
            value = property.canGetValue();
        }
        else {
            AdbAssert.shouldNeverReachHere();
        }

        StringsKt__AppendableKt.trace$1();
        return value;
    }

    /**
     * Same dispatch as canGetValue, asking about write support instead.
     */
    public boolean canSetValue() {
        boolean value = false;
        if (mKey instanceof EnumCameraProperty) {
            final EnumCameraProperty propertyKey = (EnumCameraProperty) mKey;
            value = mDevicePropertyAggregator.canSetValue(propertyKey.getDevicePropCode());
        }
        else if (mKey instanceof EnumAppProperty) {
            final EnumAppProperty property = (EnumAppProperty) mKey;
            value = property.canSetValue();
        }
        else {
            AdbAssert.shouldNeverReachHere();
        }

        StringsKt__AppendableKt.trace$1();
        return value;
    }

    /**
     * Overrides must call super so mDestroyed is set and late app-property callbacks are dropped.
     */
    @CallSuper
    public void destroy() {
        mDestroyed = true;
    }

    /**
     * Empty hook that subclasses can override; setCurrentValue and setValueCandidate call it only
     * when their cached data changes.
     */
    public void dismiss() {
    }

    public final IPropertyValue getCurrentValue() {
        StringsKt__AppendableKt.trace$1();
        return mCurrentValue;
    }

    /**
     * Falls back to the value's toString when the resource table yields an empty string for it.
     */
    public String getCurrentValueAsString() {
        if (mCurrentValue == null) {
            return "";
        }

        String retValue = ResIdTable.getString(mCurrentValue);
        if( !AdbAssert.isTrue( !retValue.equals("") ) ) {
            retValue = mCurrentValue.toString();
        }

        return retValue;
    }

    /**
     * Uses the resource string for the key as the title, falling back to the key's toString when
     * that string is empty.
     */
    public String getTitle() {
        String retValue = ResIdTable.getString(mKey);
        if( !AdbAssert.isTrueThrow( !retValue.equals("") ) ) {
            retValue = mKey.toString();
        }
        return retValue;
    }

    /**
     * For camera keys the callback always gets getValueCompletelySucceeded, even when nothing
     * matches: the current value is then null and the candidates an empty array.
     */
    public void getValue(final IPtpIpCameraPropertyAggregatorCallback ptpIpCameraPropertyAggregatorCallback) {
        StringsKt__AppendableKt.trace$1();
        if (mKey instanceof EnumCameraProperty) {
            // Aggregator reads happen on a worker thread; the callback is invoked on the UI
            // thread.
            ThreadUtil.postToWorkerThread(new Runnable() {
                @Override
                public final void run() {
                    IPropertyValue currentValue = null;
                    final Long value = mDevicePropertyAggregator.getAggregatedValue(mKey.getDevicePropCode());
                    final Long[] valueCandidateArray = mDevicePropertyAggregator.getAggregatedValueCandidate(mKey.getDevicePropCode());
                    IPropertyValue[] currentValueArray = new IPropertyValue[0];
                    if (value != null) {
                        // Picks the first of the key's own candidates whose integerValue equals
                        // the aggregated value, compared through intValue of the Long.
                        for (final IPropertyValue pv : mKey.getValueCandidate()) {
                            if (pv.integerValue() == value.intValue()) {
                                currentValue = pv;
                                break;
                            }
                        }
                    }
                    // Result order follows the aggregator's array, and values the key does not
                    // know are dropped; e.g. aggregated [3, 9, 1] with key candidates of integer
                    // values 1, 2, 3 gives [value 3, value 1].
                    if (valueCandidateArray != null && valueCandidateArray.length != 0) {
                        final IPropertyValue[] candidates = mKey.getValueCandidate();
                        final List<IPropertyValue> result = new ArrayList<IPropertyValue>();
                        for (final Long v : valueCandidateArray) {
                            for (final IPropertyValue candidate : candidates) {
                                if (v.intValue() == candidate.integerValue()) {
                                    result.add(candidate);
                                }
                            }
                        }
                        currentValueArray = result.toArray(new IPropertyValue[result.size()]);
                    }

                    // Copies into final locals so the UI-thread Runnable can capture them.
                    final IPropertyValue value2 = currentValue;
                    final IPropertyValue[] currentValueArray2 = currentValueArray;
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            ptpIpCameraPropertyAggregatorCallback.getValueCompletelySucceeded(mKey, value2, currentValueArray2);
                        }
                    });
                }
            });
        }
        else if (mKey instanceof EnumAppProperty) {
            final AppGetPropertyKeyCallback appGetPropertyKeyCallback = new AppGetPropertyKeyCallback(ptpIpCameraPropertyAggregatorCallback);
            ((EnumAppProperty) mKey).getValue(appGetPropertyKeyCallback);
        }
        else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    /**
     * Always false while the tab action mode is started; otherwise camera keys ask the aggregator
     * and app keys are always available.
     */
    public boolean isAvailable() {
        boolean value = false;
        if (!mTabActionMode.isStarted()) {
            if (mKey instanceof EnumCameraProperty) {
                final EnumCameraProperty propertyKey = (EnumCameraProperty) mKey;
                value = mDevicePropertyAggregator.isAvailable(propertyKey.getDevicePropCode());
            }
            else if (mKey instanceof EnumAppProperty) {
                value = true;
            }
            else {
                AdbAssert.shouldNeverReachHere();
            }
        }

        StringsKt__AppendableKt.trace$1();
        return value;
    }

    /**
     * GroupClear gets no processing dialog and every other subclass does; all onProcessing and
     * onProcessed calls are gated by this.
     */
    public boolean isProcessingDialogVisible() {
        if (this instanceof GroupClear) {
            return false;
        }
        return true;
    }

    /**
     * On Android 13 or later every key goes through; earlier, BACK returns false so the dialog's
     * default handling applies. MENU down or a camera button dismisses the dialog and is consumed;
     * other keys go to the activity's onKeyDown or onKeyUp, and any other action returns false.
     */
    @Override
    @SuppressLint("GestureBackNavigation")
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        StringsKt__AppendableKt.trace$1();
        if (BuildImage.isAndroid13OrLater() || keyCode != KeyEvent.KEYCODE_BACK) {
            if ((keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN)
                    || HardwareKeyController.isCameraButton(keyCode)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return true;
            }
            final int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                return mActivity.onKeyDown(keyCode, event);
            }
            if (action == KeyEvent.ACTION_UP) {
                return mActivity.onKeyUp(keyCode, event);
            }
        }
        return false;
    }

    /**
     * Failure and success end the same way, with onProcessed when the dialog is shown, and do
     * nothing once the activity is finishing.
     */
    public final void onMoreThanOneSetValueFailed(final IAggregatedPropertyCallback propertyCallback) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (isProcessingDialogVisible()) {
                propertyCallback.onProcessed();
            }
        }
    }

    private void onMoreThanOneSetValueSucceeded(final IAggregatedPropertyCallback callback) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (isProcessingDialogVisible()) {
                callback.onProcessed();
            }
        }
    }

    /**
     * Reverses addListener; for camera keys it edits the aggregator's listener lists directly
     * instead of calling a remove method on it.
     */
    public void removeListener(final IPtpIpCameraPropertyStateAggregatorListener listener) {
        StringsKt__AppendableKt.trace$1();
        if (mKey instanceof EnumCameraProperty) {
            final DevicePropertyAggregator devicePropertyAggregator = mDevicePropertyAggregator;
            final EnumCameraProperty propertyKey = (EnumCameraProperty) mKey;
            final EnumDevicePropCode code = propertyKey.getDevicePropCode();
            // The mapping is removed before any check, so it is gone even when the aggregator is
            // destroyed or does not hold the wrapper.
            final IDevicePropertyStateAggregatedListener listener2 = mDeviceStateListeners.remove(listener);
            // Holds the aggregator's monitor while reading and changing its listener and
            // capability maps.
            synchronized (devicePropertyAggregator) {
                if (devicePropertyAggregator.mDestroyed) {
                    return;
                }
                if (!AdbAssert.isTrue(devicePropertyAggregator.mListeners.containsKey(code))) {
                    return;
                }
                if (!AdbAssert.isTrue(devicePropertyAggregator.mListeners.get(code).contains(listener2))) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();
                devicePropertyAggregator.mListeners.get(code).remove(listener2);
                // Forget the cached capabilities once nobody listens to this property.
                if (devicePropertyAggregator.mListeners.get(code).isEmpty()) {
                    devicePropertyAggregator.mCanGetValues.remove(code);
                    devicePropertyAggregator.mCanSetValues.remove(code);
                }
            }
        }
        else if (mKey instanceof EnumAppProperty) {
            if (!AdbAssert.isTrue(mStateListeners.containsKey(listener))) {
                return;
            }
            // The wrapper taken out of the map is the one passed back to the key for removal.
            mKey.removeListener(mStateListeners.remove(listener));
        }
        else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    /**
     * Values are compared by toString: null to null keeps quiet, null to a value or a value to
     * null calls dismiss, and two values with equal strings do not.
     */
    public final void setCurrentValue(final IPropertyValue newValue) {
        StringsKt__AppendableKt.trace$1();
        boolean flowThrough = false;
        if (newValue != null || mCurrentValue != null) {
            flowThrough = true;
            if (newValue != null && mCurrentValue != null) {
                flowThrough = !mCurrentValue.toString().equals(newValue.toString());
            }
        }
        if (flowThrough) {
            dismiss();
        }
        mCurrentValue = newValue;
    }

    /**
     * Rejects a write while another is pending by showing a message with a null camera and ending
     * the processing UI; otherwise shows processing, marks mSetting, then dispatches by key type.
     */
    public final void setValue(final IPropertyValue value, final IAggregatedPropertyCallback callback) {
        if (!AdbAssert.isFalse(mSetting)) {
            callback.showMessage(null);
            onMoreThanOneSetValueFailed(callback);
            return;
        }

        if (isProcessingDialogVisible()) {
            callback.onProcessing();
        }

        StringsKt__AppendableKt.trace$1();
        mSetting = true;
        if (mKey instanceof EnumCameraProperty) {
            // Encodes the value's string into bytes using the data type the primary camera reports
            // for this property code; the aggregator is given this one byte array.
            final byte[] byteData = zzkj.getBytes(
                    CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(mKey.getDevicePropCode()).mDataType,
                    zzkj.valueOf(mKey.getDevicePropCode(), value.toString()));

            // Two callbacks go in: the per-camera one shows failure messages, the combined one
            // clears mSetting and ends the processing UI.
            mDevicePropertyAggregator.setValue(mKey.getDevicePropCode(), new DeviceSetPropertyKeyCallback(callback), byteData, new CameraSetPropertyAggregatorCallback(callback));
        }
        else if (mKey instanceof EnumAppProperty) {
            final AppSetPropertyKeyCallback appSetPropertyKeyCallback = new AppSetPropertyKeyCallback(callback);
            ((EnumAppProperty) mKey).setValue(appSetPropertyKeyCallback, value);
        }
        else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    /**
     * Compares element by element via toString and calls dismiss only on a difference; e.g. [A, B]
     * to [A, B] replaces the array quietly, [A, B] to [A, C] or to [A] dismisses, and null to an
     * empty array dismisses because only one is null.
     */
    public final void setValueCandidate(final IPropertyValue[] newValueCandidate) {
        StringsKt__AppendableKt.trace$1();
        boolean flowThrough = false;
        if (newValueCandidate != null || mValueCandidate != null) {
            flowThrough = newValueCandidate == null || mValueCandidate == null || newValueCandidate.length != mValueCandidate.length;
            if (!flowThrough) {
                int i = 0;
                while (true) {
                    if (i >= newValueCandidate.length) {
                        // The two are equal, so return.
                        mValueCandidate = newValueCandidate;
                        return;
                    }
                    else if (!newValueCandidate[i].toString().equals(mValueCandidate[i].toString())) {
                        flowThrough = true;
                        break;
                    }
                    ++i;
                }
            }
        }

        if (flowThrough) {
            dismiss();
        }

        mValueCandidate = newValueCandidate;
    }
}

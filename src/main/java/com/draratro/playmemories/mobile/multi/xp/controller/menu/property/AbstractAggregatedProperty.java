/*
 * Binds one multi-menu entry to a property key across a camera group and routes every read, write
 * and listener registration by the key's type. Camera keys go through the group's
 * CameraPropertyAggregator, which follows each camera's property and reports aggregated results;
 * app keys are called directly, and their single result is wrapped so callers see the same
 * aggregated callbacks. A set raises mSetting, calls onProcessing and later onProcessed through
 * IAggregatedPropertyCallback, and refuses a second set meanwhile. setCurrentValue and
 * setValueCandidate cache what callers read back and call dismiss() when the value or the
 * candidate list changes.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.IPropertyStateAggregatedListener;
import com.draratro.playmemories.mobile.camera.aggregator.NullPropertyKeyCallback;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.GroupClear;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * One menu entry of the WebAPI multi screen, bound to a property key of all cameras of a group.
 * Camera properties go through the group's CameraPropertyAggregator, app properties
 * (EnumAppProperty) to the key itself. mSetting is true from a set request until its aggregated
 * result.
 */
public abstract class AbstractAggregatedProperty implements DialogInterface.OnKeyListener {
    public final Activity mActivity;
    public final IMultipleCameraManager mCameraManager;
    /**
     * Last value stored by setCurrentValue; null until then, and shown as an empty string.
     */
    public IPropertyValue mCurrentValue;
    public volatile boolean mDestroyed;
    public final EnumCameraGroup mGroup;
    public final IPropertyKey mKey;
    public final CameraOneShotOperationAggregator mOneShotOperationAggregator;
    public final CameraPropertyAggregator mPropertyAggregator;
    /**
     * Volatile because the result callbacks clear it while setValue tests and raises it.
     */
    public volatile boolean mSetting;
    /**
     * Maps each aggregated listener to the wrapper registered on an app key, so removeListener can
     * unregister the same wrapper object.
     */
    public final HashMap<IPropertyStateAggregatedListener, IPropertyStateListener> mStateListeners = new HashMap<IPropertyStateAggregatedListener, IPropertyStateListener>();
    public final TabLayoutActionMode mTabActionMode;
    /**
     * Candidate list stored by setValueCandidate, compared element by element on the next call.
     */
    public IPropertyValue[] mValueCandidate;

    /**
     * showMessage names a camera whose set failed, or gets null when a set was refused as busy;
     * onProcessing and onProcessed bracket a set.
     */
    public interface IAggregatedPropertyCallback {
        void showMessage(final BaseCamera camera);
        void onProcessing();
        void onProcessed();
        void onClose();
    }

    /**
     * Per-camera results of a set: a camera that fails is named through showMessage. The
     * aggregated result comes through CameraSetPropertyAggregatorCallback.
     */
    public final class SetPropertyKeyCallback implements IPropertyKeyCallback {
        /**
         * The caller's callback that receives the per-camera messages and, for app keys, the
         * result.
         */
        public final IAggregatedPropertyCallback mAggregatedPropertyCallback;
        /**
         * True for an app key, whose single result ends the set because no aggregator reports one.
         */
        public final boolean mAppProperty;

        public SetPropertyKeyCallback(final IAggregatedPropertyCallback aggregatedPropertyCallback, final boolean appProperty) {
            mAggregatedPropertyCallback = aggregatedPropertyCallback;
            mAppProperty = appProperty;
        }

        @Override
        public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate) {
            // Only used for sets, so the get callbacks are never meant to run.
            AdbAssert.notImplemented();
        }

        @Override
        public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
            // An app property has no aggregator, so its own result ends the set.
            if (mAppProperty && !mDestroyed) {
                mSetting = false;
                onMoreThanOneSetValueSucceeded(mAggregatedPropertyCallback);
            }
        }

        @Override
        public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
            // Results arriving after destroy() are dropped without a message.
            if (mDestroyed) {
                return;
            }
            mAggregatedPropertyCallback.showMessage(camera);
            // For a camera key mSetting stays raised here; only the aggregated result clears it.
            if (mAppProperty) {
                mSetting = false;
                onMoreThanOneSetValueFailed(mAggregatedPropertyCallback);
            }
        }
    }

    /**
     * Ends a camera-key set: either aggregated result lowers mSetting and calls onProcessed,
     * unless the activity is finishing.
     */
    public final class CameraSetPropertyAggregatorCallback implements ICameraPropertyAggregatorCallback {
        public final IAggregatedPropertyCallback mPropertyCallback;

        public CameraSetPropertyAggregatorCallback(final IAggregatedPropertyCallback propertyCallback) {
            mPropertyCallback = propertyCallback;
        }

        @Override
        public final void getValueCompletelySucceeded(final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] values) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void moreThanOneGetValueFailed(final IPropertyKey key) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void moreThanOneSetValueFailed() {
            if (mActivity.isFinishing()) {
                return;
            }
            mSetting = false;
            onMoreThanOneSetValueFailed(mPropertyCallback);
        }

        @Override
        public final void setValueCompletelySucceeded(final IPropertyKey key) {
            if (mActivity.isFinishing()) {
                return;
            }
            mSetting = false;
            onMoreThanOneSetValueSucceeded(mPropertyCallback);
        }
    }

    /**
     * Hands the result of an app property's get on as an aggregated result.
     */
    public final class AppGetPropertyKeyCallback implements IPropertyKeyCallback {
        /**
         * The callback getValue was called with; receives the app key's result as if it came from
         * the aggregator.
         */
        public final ICameraPropertyAggregatorCallback mCallback;

        public AppGetPropertyKeyCallback(final ICameraPropertyAggregatorCallback callback) {
            mCallback = callback;
        }

        @Override
        public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate) {
            if (mDestroyed) {
                return;
            }
            // The single value and its candidates pass through unchanged as the aggregated result.
            mCallback.getValueCompletelySucceeded(key, currentValue, valueCandidate);
        }

        @Override
        public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
            if (mDestroyed) {
                return;
            }
            mCallback.moreThanOneGetValueFailed(key);
        }

        @Override
        public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
            AdbAssert.notImplemented();
        }
    }

    public abstract void onSelected(final IAggregatedPropertyCallback aggregatedPropertyCallback);

    public AbstractAggregatedProperty(final Activity activity, final IMultipleCameraManager cameraManager, final IPropertyKey key, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode) {
        StringsKt__AppendableKt.trace$1();
        mActivity = activity;
        mCameraManager = cameraManager;
        // The aggregators are taken once for the group given here.
        mPropertyAggregator = cameraManager.getPropertyAggregator(group);
        mOneShotOperationAggregator = cameraManager.getOneShotOperationAggregator(group);
        mKey = key;
        mGroup = group;
        mTabActionMode = tabActionMode;
    }

    @Override
    public final String toString() {
        return mKey.toString();
    }

    /**
     * A camera property is followed on every camera of the group from the first listener on; the
     * aggregator tells its listeners when the aggregated state changes.
     */
    public void addListener(final IPropertyStateAggregatedListener listener) {
        StringsKt__AppendableKt.trace$1();
        if (mKey instanceof EnumCameraProperty) {
            final EnumCameraProperty key = (EnumCameraProperty) mKey;
            final CameraPropertyAggregator aggregator = mPropertyAggregator;
            // Synchronized on the aggregator because its listener map and its property map are
            // shared by every entry of the group.
            synchronized (aggregator) {
                if (aggregator.mDestroyed) {
                    return;
                }
                // Only the first listener for a key makes the aggregator follow that key on each
                // camera; later ones are just added to the set, and a listener already there is
                // ignored by the HashSet.
                if (!aggregator.mListeners.containsKey(key)) {
                    aggregator.mListeners.put(key, new HashSet<IPropertyStateAggregatedListener>());
                    for (final CameraProperty cameraProperty : aggregator.mProperties.values()) {
                        cameraProperty.getProperty(key).addListener(aggregator);
                    }
                }
                aggregator.mListeners.get(key).add(listener);
            }
        } else if (mKey instanceof EnumAppProperty) {
            // A listener registered twice on an app key triggers the assertion and is not wrapped
            // again.
            if (!AdbAssert.isFalse(mStateListeners.containsKey(listener))) {
                return;
            }
            // The wrapper drops the camera argument and forwards only the key, matching the
            // aggregated listener's signature.
            final IPropertyStateListener stateListener = new IPropertyStateListener() {
                @Override
                public void onStateChanged(final BaseCamera camera, final IPropertyKey key) {
                    listener.onMoreThanOneStateChanged(key);
                }
            };
            mStateListeners.put(listener, stateListener);
            mKey.addListener(stateListener);
        } else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    public void removeListener(final IPropertyStateAggregatedListener listener) {
        StringsKt__AppendableKt.trace$1();
        if (mKey instanceof EnumCameraProperty) {
            final EnumCameraProperty key = (EnumCameraProperty) mKey;
            final CameraPropertyAggregator aggregator = mPropertyAggregator;
            synchronized (aggregator) {
                if (aggregator.mDestroyed) {
                    return;
                }
                // Removing a listener that was never added triggers the assertion and changes
                // nothing.
                if (!AdbAssert.isTrue(aggregator.mListeners.containsKey(key) && aggregator.mListeners.get(key).contains(listener))) {
                    return;
                }
                aggregator.mListeners.get(key).remove(listener);
                // The cameras are no longer followed once nobody listens to this property.
                if (aggregator.mListeners.get(key).isEmpty()) {
                    aggregator.mListeners.remove(key);
                    for (final CameraProperty cameraProperty : aggregator.mProperties.values()) {
                        cameraProperty.getProperty(key).removeListener(aggregator);
                    }
                }
            }
        } else if (mKey instanceof EnumAppProperty) {
            if (!AdbAssert.isTrue(mStateListeners.containsKey(listener))) {
                return;
            }
            mKey.removeListener(mStateListeners.remove(listener));
        } else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    public boolean canGetValue() {
        boolean value = false;
        if (mKey instanceof EnumCameraProperty) {
            // A key of neither type leaves value false, so canGetValue and canSetValue report
            // false for it.
            value = mPropertyAggregator.canGetValue((EnumCameraProperty) mKey);
        } else if (mKey instanceof EnumAppProperty) {
            value = mKey.canGetValue();
        } else {
            AdbAssert.shouldNeverReachHere();
        }
        StringsKt__AppendableKt.trace$1();
        return value;
    }

    public boolean canSetValue() {
        boolean value = false;
        if (mKey instanceof EnumCameraProperty) {
            value = mPropertyAggregator.canSetValue((EnumCameraProperty) mKey);
        } else if (mKey instanceof EnumAppProperty) {
            value = mKey.canSetValue();
        } else {
            AdbAssert.shouldNeverReachHere();
        }
        StringsKt__AppendableKt.trace$1();
        return value;
    }

    /**
     * Subclasses must call this method. mDestroyed is what the callbacks check to drop late
     * results.
     */
    @CallSuper
    public void destroy() {
        mDestroyed = true;
    }

    /**
     * Does nothing here; setCurrentValue and setValueCandidate call it on a change, so an override
     * closes whatever the entry shows.
     */
    public void dismiss() {
    }

    public final IPropertyValue getCurrentValue() {
        StringsKt__AppendableKt.trace$1();
        return mCurrentValue;
    }

    public String getCurrentValueAsString() {
        // A null value shows as an empty string, a value without a string resource as its
        // toString().
        if (mCurrentValue == null) {
            return "";
        }
        final int resId = ResIdTable.getResId(mCurrentValue);
        if (!AdbAssert.isTrue(resId != -1)) {
            return mCurrentValue.toString();
        }
        return App.mInstance.getText(resId).toString();
    }

    public String getTitle() {
        final int resId = ResIdTable.getResId(mKey);
        // A key without a string resource is titled by its toString().
        if (!AdbAssert.isTrueThrow(resId != -1)) {
            return mKey.toString();
        }
        return App.mInstance.getText(resId).toString();
    }

    public void getValue(final ICameraPropertyAggregatorCallback callback) {
        StringsKt__AppendableKt.trace$1();
        if (mKey instanceof EnumCameraProperty) {
            // NullPropertyKeyCallback is given as the per-camera callback, so only the aggregated
            // result reaches the caller.
            mPropertyAggregator.getValue((EnumCameraProperty) mKey, new NullPropertyKeyCallback(), callback);
        } else if (mKey instanceof EnumAppProperty) {
            // An app key is read directly, and AppGetPropertyKeyCallback turns its answer into the
            // same aggregated calls.
            mKey.getValue(new AppGetPropertyKeyCallback(callback));
        } else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    public boolean isAvailable() {
        boolean value = false;
        // While the tab action mode is started, every property reports unavailable.
        if (!mTabActionMode.isStarted()) {
            if (mKey instanceof EnumCameraProperty) {
                value = mPropertyAggregator.isAvailable((EnumCameraProperty) mKey);
            } else if (mKey instanceof EnumAppProperty) {
                // An app key counts as available whenever group editing is not running.
                value = true;
            } else {
                AdbAssert.shouldNeverReachHere();
            }
        }
        StringsKt__AppendableKt.trace$1();
        return value;
    }

    /**
     * GroupClear shows no processing dialog. onProcessing and onProcessed are both gated on this
     * result, so they stay paired.
     */
    public boolean isProcessingDialogVisible() {
        return !(this instanceof GroupClear);
    }

    @Override
    @SuppressLint("GestureBackNavigation")
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        StringsKt__AppendableKt.trace$1();
        // Before Android 13 back is not consumed here, so the dialog handles it itself.
        if (BuildImage.isAndroid13OrLater() || keyCode != KeyEvent.KEYCODE_BACK) {
            // A menu key press or a camera button closes the dialog, and the key is consumed.
            if ((keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) || HardwareKeyController.isCameraButton(keyCode)) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                return true;
            }
            final int action = event.getAction();
            if (action == KeyEvent.ACTION_DOWN) {
                // Keys that do not close the dialog go to the activity, so its key handling still
                // runs while the dialog holds focus; an action other than down or up returns
                // false.
                return mActivity.onKeyDown(keyCode, event);
            }
            if (action == KeyEvent.ACTION_UP) {
                return mActivity.onKeyUp(keyCode, event);
            }
        }
        return false;
    }

    /**
     * Failure and success end the same way: onProcessed only, and nothing while the activity
     * finishes.
     */
    public final void onMoreThanOneSetValueFailed(final IAggregatedPropertyCallback callback) {
        if (!mActivity.isFinishing()) {
            StringsKt__AppendableKt.trace$1();
            if (isProcessingDialogVisible()) {
                callback.onProcessed();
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
     * A change is any move between null and non-null, or two values whose toString() differs; it
     * closes an open dialog through dismiss() before the new value is stored.
     */
    public final void setCurrentValue(final IPropertyValue newValue) {
        StringsKt__AppendableKt.trace$1();
        boolean changed = false;
        // Example: old null, new X is a change; both null is none; old and new printing the same
        // text, such as two equal values, is none even if they are different objects.
        if (newValue != null || mCurrentValue != null) {
            changed = true;
            if (newValue != null && mCurrentValue != null) {
                changed = !mCurrentValue.toString().equals(newValue.toString());
            }
        }
        if (changed) {
            dismiss();
        }
        mCurrentValue = newValue;
    }

    /**
     * Only one set may run at a time: a second call while mSetting is true reports through
     * showMessage with a null camera and the failure path. A camera property is set on every camera
     * of the group through the aggregator.
     */
    public final void setValue(final IPropertyValue value, final IAggregatedPropertyCallback callback) {
        // The busy case reports through showMessage(null) and onProcessed, and the running set is
        // left untouched.
        if (!AdbAssert.isFalse(mSetting)) {
            callback.showMessage(null);
            onMoreThanOneSetValueFailed(callback);
            return;
        }
        // onProcessing is called before mSetting is raised and the request is sent, so a result
        // always finds it already started.
        if (isProcessingDialogVisible()) {
            callback.onProcessing();
        }
        StringsKt__AppendableKt.trace$1();
        mSetting = true;
        if (mKey instanceof EnumCameraProperty) {
            // The per-camera callback is built with appProperty false, so each camera's failure
            // only shows a message and the aggregator's callback ends the set.
            mPropertyAggregator.setValue((EnumCameraProperty) mKey, new SetPropertyKeyCallback(callback, false), value, new CameraSetPropertyAggregatorCallback(callback));
        } else if (mKey instanceof EnumAppProperty) {
            // With appProperty true the key's own success or failure lowers mSetting and calls
            // onProcessed.
            mKey.setValue(new SetPropertyKeyCallback(callback, true), value);
        } else {
            AdbAssert.shouldNeverReachHere();
        }
    }

    /**
     * The candidate list counts as changed when exactly one side is null, the lengths differ, or an
     * element at the same index prints differently; a change calls dismiss().
     */
    public final void setValueCandidate(final IPropertyValue[] newValueCandidate) {
        StringsKt__AppendableKt.trace$1();
        boolean changed = false;
        if (newValueCandidate != null || mValueCandidate != null) {
            // Example: old [A, B], new [A, C] has equal lengths, so the loop compares elements and
            // finds index 1 different; null against any array is a change without the loop.
            changed = newValueCandidate == null || mValueCandidate == null || newValueCandidate.length != mValueCandidate.length;
            for (int i = 0; !changed && i < newValueCandidate.length; i++) {
                changed = !newValueCandidate[i].toString().equals(mValueCandidate[i].toString());
            }
        }
        if (changed) {
            dismiss();
        }
        mValueCandidate = newValueCandidate;
    }
}

/*
 * Base class for a camera property shown as a menu entry: it wraps an IPropertyKey, forwards
 * availability, listener and get/set calls to it, and caches the current value and candidate list.
 * When either cached value changes, the overridable dismiss() closes whatever dialog the subclass
 * has open. A set request goes through setValue(value, callback), which checks readiness and the
 * mSetting busy flag, shows the menu's processing dialog, then hands a PropertyKeyCallback to the
 * key; that callback clears mSetting and routes the result to onSetValueSucceeded or
 * onSetValueFailed. The class also acts as a dialog key listener that forwards hardware keys to
 * the activity.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.SavingDestinationAndroid10OrLater;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractProperty implements IPropertyKey, DialogInterface.OnKeyListener {
    public final Activity mActivity;
    public final BaseCamera mCamera;
    public IPropertyValue mCurrentValue;
    public final IPropertyKey mKey;
    /**
     * True from the moment a set request is sent until PropertyKeyCallback reports either outcome;
     * while it is true, a second setValue fails at once.
     */
    public volatile boolean mSetting;
    public IPropertyValue[] mValueCandidate;

    /**
     * The default handlers cast this callback to MenuListViewController, so whatever is passed to
     * setValue must be one, or the cast throws ClassCastException.
     */
    public interface IPropertyCallback {
    }

    public final class PropertyKeyCallback implements IPropertyKeyCallback {
        public final IPropertyCallback mPropertyCallback;

        public PropertyKeyCallback(IPropertyCallback iPropertyCallback) {
            this.mPropertyCallback = iPropertyCallback;
        }

        public final void getValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode code) {
            AdbAssert.notImplemented();
        }

        public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue currentValue, IPropertyValue[] valueCandidate) {
            AdbAssert.notImplemented();
        }

        public final void setValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode code) {
            // mSetting is cleared before the handler runs, so the handler may start a new set
            // request.
            AbstractProperty.this.mSetting = false;
            AbstractProperty.this.onSetValueFailed(this.mPropertyCallback);
        }

        public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue currentValue) {
            AbstractProperty.this.mSetting = false;
            // The cache takes the value reported back by the camera, not the one that was
            // requested.
            AbstractProperty.this.mCurrentValue = currentValue;
            AbstractProperty.this.onSetValueSucceeded(this.mPropertyCallback);
        }
    }

    public abstract void destroy();

    public abstract void onSelected(IPropertyCallback iPropertyCallback);

    public AbstractProperty(Activity activity, BaseCamera baseCamera, IPropertyKey iPropertyKey) {
        StringsKt__AppendableKt.trace$1();
        this.mActivity = activity;
        this.mCamera = baseCamera;
        this.mKey = iPropertyKey;
    }

    public final void addListener(IPropertyStateListener iPropertyStateListener) {
        StringsKt__AppendableKt.trace$1();
        this.mKey.addListener(iPropertyStateListener);
    }

    public final boolean canGetValue() {
        boolean canGetValue = this.mKey.canGetValue();
        StringsKt__AppendableKt.trace$1();
        return canGetValue;
    }

    public final boolean canSetValue() {
        boolean canSetValue = this.mKey.canSetValue();
        StringsKt__AppendableKt.trace$1();
        return canSetValue;
    }

    public void dismiss() {
    }

    public final IPropertyValue getCurrentValue() {
        StringsKt__AppendableKt.trace$1();
        return this.mCurrentValue;
    }

    public String getCurrentValueAsString() {
        // ResIdTable maps the value to a string resource; -1 means no entry, and then the value's
        // own toString is returned instead of resource text.
        int resId = ResIdTable.getResId(this.mCurrentValue);
        if (!AdbAssert.isTrue(resId != -1)) {
            return this.mCurrentValue.toString();
        }
        return App.mInstance.getText(resId).toString();
    }

    public final String getTitle() {
        IPropertyKey iPropertyKey = this.mKey;
        // Titles use the same lookup, with the key's toString as the fallback for -1.
        int resId = ResIdTable.getResId(iPropertyKey);
        if (!AdbAssert.isTrueThrow(resId != -1)) {
            return iPropertyKey.toString();
        }
        return App.mInstance.getText(resId).toString();
    }

    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        StringsKt__AppendableKt.trace$1();
        this.mKey.getValue(iPropertyKeyCallback);
    }

    public final IPropertyValue[] getValueCandidate() {
        StringsKt__AppendableKt.trace$1();
        return this.mValueCandidate;
    }

    /**
     * Available only if the key can be both set and read; AvailableProperties uses this to decide
     * what the menu lists.
     */
    public boolean isAvailable() {
        boolean available = true;
        if (!(canSetValue() && canGetValue())) {
            available = false;
        }
        StringsKt__AppendableKt.trace$1();
        return available;
    }

    /**
     * Only SavingDestinationAndroid10OrLater hides the processing dialog; this one check gates
     * both showing it in setValue and closing it in onSetValueSucceeded, so the two stay paired,
     * while onSetValueFailed closes it regardless.
     */
    public boolean isProcessingDialogVisible() {
        return !(this instanceof SavingDestinationAndroid10OrLater);
    }

    public boolean isReadyToSetProperty(IPropertyCallback iPropertyCallback) {
        return true;
    }

    @SuppressLint({"GestureBackNavigation"})
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        keyEvent.getAction();
        StringsKt__AppendableKt.trace$1();
        // Before Android 13, BACK is left unconsumed so the dialog handles it itself. From 13 on it
        // is forwarded like any other key.
        if (BuildImage.isAndroid13OrLater() || keyCode != KeyEvent.KEYCODE_BACK) {
            // MENU on ACTION_DOWN or the camera key closes the dialog and is consumed.
            // dialogInterface may be null here.
            if ((keyCode == KeyEvent.KEYCODE_MENU && keyEvent.getAction() == KeyEvent.ACTION_DOWN) || HardwareKeyController.isCameraButton(keyCode)) {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                return true;
            }
            int action = keyEvent.getAction();
            Activity activity = this.mActivity;
            // Other keys go to the activity on ACTION_DOWN and ACTION_UP. Any other action is not
            // consumed.
            if (action == KeyEvent.ACTION_DOWN) {
                return activity.onKeyDown(keyCode, keyEvent);
            }
            if (action == KeyEvent.ACTION_UP) {
                return activity.onKeyUp(keyCode, keyEvent);
            }
        }
        return false;
    }

    /**
     * Closes the processing indicator and shows the set-property-failed message; setValue also
     * calls this directly when a request is already in flight, before anything was shown.
     */
    public void onSetValueFailed(IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace$1();
        MenuListViewController menuListViewController = (MenuListViewController) iPropertyCallback;
        menuListViewController.onProcessed();
        menuListViewController.showMessage(EnumMessageId.SetPropertyFailed);
    }

    public void onSetValueSucceeded(IPropertyCallback iPropertyCallback) {
        StringsKt__AppendableKt.trace$1();
        if (isProcessingDialogVisible()) {
            ((MenuListViewController) iPropertyCallback).onProcessed();
        }
    }

    public final void removeListener(IPropertyStateListener iPropertyStateListener) {
        StringsKt__AppendableKt.trace$1();
        this.mKey.removeListener(iPropertyStateListener);
    }

    /**
     * Values are compared by toString: null to null counts as unchanged, null against a value as
     * changed, and "1/250" replacing "1/250" as unchanged. dismiss() runs before the new value is
     * stored.
     */
    public void setCurrentValue(IPropertyValue iPropertyValue) {
        StringsKt__AppendableKt.trace$1();
        boolean changed = true;
        if (iPropertyValue == null && this.mCurrentValue == null) {
            changed = false;
        } else if (iPropertyValue != null && this.mCurrentValue != null) {
            changed = !this.mCurrentValue.toString().equals(iPropertyValue.toString());
        }
        if (changed) {
            dismiss();
        }
        this.mCurrentValue = iPropertyValue;
    }

    public final void setValue(IPropertyValue iPropertyValue, IPropertyCallback iPropertyCallback) {
        if (isReadyToSetProperty(iPropertyCallback)) {
            // A request already in flight is not queued; the caller gets the failure path straight
            // away.
            if (!AdbAssert.isFalse(this.mSetting)) {
                onSetValueFailed(iPropertyCallback);
                return;
            }
            if (isProcessingDialogVisible()) {
                MenuListViewController menuListViewController = (MenuListViewController) iPropertyCallback;
                menuListViewController.getClass();
                StringsKt__AppendableKt.trace();
                menuListViewController.mProcess.show();
            }
            StringsKt__AppendableKt.trace$1();
            // mSetting is set before the key call, so a callback that completes synchronously
            // clears it afterwards instead of being overwritten by this line.
            this.mSetting = true;
            setValue(new PropertyKeyCallback(iPropertyCallback), iPropertyValue);
        }
    }

    /**
     * Hook that sends the value to the key; a subclass can change how the request is made while
     * keeping the busy flag and processing dialog handling of the public setValue.
     */
    public void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        StringsKt__AppendableKt.trace$1();
        this.mKey.setValue(iPropertyKeyCallback, iPropertyValue);
    }

    public void setValueCandidate(IPropertyValue[] iPropertyValueArr) {
        StringsKt__AppendableKt.trace$1();
        // Both null is the only case that skips dismiss outright; null against a non-null array
        // dismisses.
        if (iPropertyValueArr != null || this.mValueCandidate != null) {
            // Unchanged candidates keep the dialog open; any difference dismisses it.
            if (iPropertyValueArr != null && this.mValueCandidate != null
                    && iPropertyValueArr.length == this.mValueCandidate.length) {
                boolean same = true;
                // Elements are compared by toString: ["A","B"] against ["A","C"] stops at index 1
                // and dismisses, and a length mismatch dismisses without looping.
                for (int i = 0; i < iPropertyValueArr.length; i++) {
                    if (!iPropertyValueArr[i].toString().equals(this.mValueCandidate[i].toString())) {
                        same = false;
                        break;
                    }
                }
                if (same) {
                    // Even when the contents match, the new array replaces the cached one.
                    this.mValueCandidate = iPropertyValueArr;
                    return;
                }
            }
            dismiss();
        }
        this.mValueCandidate = iPropertyValueArr;
    }

    /**
     * Returns the key's string, so a list of properties prints as its keys.
     */
    public final String toString() {
        return this.mKey.toString();
    }

    public final void updateValue(IPropertyKeyCallback iPropertyKeyCallback) {
        AdbAssert.notImplemented();
    }
}

/*
 * Wraps one camera or phone property key as a settings-menu entry. Reads, writes, listener calls
 * and availability checks go through to the wrapped key. The entry caches the current value and
 * the candidates, and turns the value into text from the camera's display string lists or from
 * ResIdTable. A write goes through setValue(newValue, callback), which sets the in-flight flag,
 * reports progress to the UI callback and hands the key a PropertyKeyCallback; that callback
 * clears the flag and stores the result. onKey handles keys pressed while the entry's dialog is
 * open, and setCurrentValue calls dismiss when the shown value really changes.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone.SavingDestinationAndroid10OrLater;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractProperty implements IPropertyKey, DialogInterface.OnKeyListener {
    /**
     * Used for resource strings and for forwarding key events; getString returns null once it is
     * destroyed.
     */
    public final Activity mActivity;
    public final BaseCamera mCamera;
    /**
     * The wrapped key; availability, reads, writes, listeners, the prop code and toString all
     * delegate to it.
     */
    public final IPropertyKey mKey;

    /**
     * Cached value: getCurrentValue returns it without asking the key, and setCurrentValue and a
     * successful write replace it.
     */
    public IPropertyValue mCurrentValue;
    /**
     * getValueCandidate returns this array as it is.
     */
    public IPropertyValue[] mValueCandidate;
    /**
     * True while a write is in flight. It is volatile so the clear made in PropertyKeyCallback is
     * seen by a later setValue on any thread. A second write while it is true fails at once.
     */
    public volatile boolean mSetting;

    /**
     * UI hooks for a write: onProcessing before it is sent, onProcessed when it ends, and
     * showMessage for a failure.
     */
    public static interface IPropertyCallback {
        void onClose();

        void onProcessed();

        void onProcessing();

        void showMessage(EnumMessageId id);
    }

    public AbstractProperty(Activity activity, BaseCamera camera, IPropertyKey key) {
        StringsKt__AppendableKt.trace$1();
        mActivity = activity;
        mCamera = camera;
        mKey = key;
    }

    @Override
    public final void addListener(IPropertyStateListener listener) {
        StringsKt__AppendableKt.trace$1();
        mKey.addListener(listener);
    }

    public abstract void destroy();

    @Override
    public boolean canGetValue() {
        boolean ret = mKey.canGetValue();
        StringsKt__AppendableKt.trace$1();
        return ret;
    }

    @Override
    public boolean canSetValue() {
        boolean ret = mKey.canSetValue();
        StringsKt__AppendableKt.trace$1();
        return ret;
    }

    /**
     * Does nothing here; setCurrentValue and AvailablePropertyObserver call it when the entry's
     * state changes, so a subclass that shows a dialog can override it to close that dialog.
     */
    public void dismiss() {
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        StringsKt__AppendableKt.trace$1();
        return mCurrentValue;
    }

    /**
     * Needs a non-null mCurrentValue. Types that have a display string list look up the text there
     * by integer value. If the lookup gives an empty string, a NullPropertyValue
     * shows as empty text and any other value shows its toString.
     */
    public String getCurrentValueAsString() {
        String str = null;
        if (null != getDisplayStringListType()) {
            str = getDisplayString(mCurrentValue.integerValue());
        } else {
            // Without a display string list, the text comes from ResIdTable, keyed by the value
            // itself.
            str = ResIdTable.getString(mCurrentValue);
        }
        if (!AdbAssert.isTrue(!str.equals(""))) {
            if (mCurrentValue instanceof NullPropertyValue) {
                str = "";
            } else {
                str = mCurrentValue.toString();
            }
        }
        return str;
    }

    /**
     * The text the camera gives for value in this property's display string list; "" when it has
     * none.
     */
    public final String getDisplayString(final int value) {
        // The int is widened to long before the lookup, so 7 is looked up as 7L; a type with no
        // dataset goes straight to null and then to "".
        final DisplayStringListDataset dataset = mCamera.getPtpIpClient().getAllDisplayStringListDatasets().get(getDisplayStringListType());
        final String string = dataset == null ? null : dataset.displayStringList.get((long) value);
        return string == null ? "" : string;
    }

    @Override
    public final EnumDevicePropCode getDevicePropCode() {
        return mKey.getDevicePropCode();
    }

    @Override
    public EnumDisplayStringListType getDisplayStringListType() {
        // Null means no display string list, which sends getCurrentValueAsString to ResIdTable
        // instead.
        return null;
    }

    /**
     * Where long value text is cut with an ellipsis; at the end unless a subclass overrides it.
     */
    public TextUtils.TruncateAt getEllipsizeMode() {
        return TextUtils.TruncateAt.END;
    }

    @Nullable
    public final String getString(int id) {
        if (mActivity.isDestroyed()) {
            return null;
        }
        return mActivity.getResources().getString(id);
    }

    /**
     * The title comes from ResIdTable for the key and falls back to the key's own text.
     */
    public final String getTitle() {
        String title = ResIdTable.getString(mKey);
        if (AdbAssert.isTrueThrow(title != "")) {
            return title;
        }
        return mKey.toString();
    }

    /**
     * The base version ignores propInfos and returns the plain title.
     */
    public String getTitle(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> propInfos) {
        return getTitle();
    }

    @Override
    public void getValue(IPropertyKeyCallback callback) {
        StringsKt__AppendableKt.trace$1();
        mKey.getValue(callback);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        StringsKt__AppendableKt.trace$1();
        return mValueCandidate;
    }

    /**
     * A camera-property key only needs to be readable to be listed; any other key must be both
     * readable and writable. AvailablePropertyObserver applies the same rule to the bare key when
     * it decides whether to rebuild the menu list.
     */
    public boolean isAvailable() {
        boolean ret = false;
        if (mKey instanceof EnumCameraProperty) {
            ret = canGetValue();
        } else {
            ret = canGetValue() && canSetValue();
        }
        StringsKt__AppendableKt.trace$1();
        return ret;
    }

    public boolean isProcessingDialogVisible() {
        // Only SavingDestinationAndroid10OrLater writes without the processing dialog: setValue
        // skips onProcessing for it, and a successful write skips onProcessed.
        return !(this instanceof SavingDestinationAndroid10OrLater);
    }

    @Override
    @SuppressLint({"GestureBackNavigation"})
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        event.getAction();
        StringsKt__AppendableKt.trace$1();
        // Before Android 13, Back is not consumed here, so the dialog's own Back handling runs.
        if (!BuildImage.isAndroid13OrLater() && keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // && binds tighter than ||, so the menu key closes the dialog only on press, while a
        // camera button closes it on both down and up. A menu-key release falls through to the
        // activity's onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN || HardwareKeyController.isCameraButton(keyCode)) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            return mActivity.onKeyDown(keyCode, event);
        } else {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return mActivity.onKeyUp(keyCode, event);
            }
            return false;
        }
    }

    public abstract void onSelected(IPropertyCallback callback);

    /**
     * Ends the processing state before showing the failure message; it is used both for a rejected
     * overlapping write and for a failure reported by the key.
     */
    public final void onSetValueFailed(IPropertyCallback callback) {
        StringsKt__AppendableKt.trace$1();
        callback.onProcessed();
        callback.showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override
    public final void removeListener(IPropertyStateListener listener) {
        StringsKt__AppendableKt.trace$1();
        mKey.removeListener(listener);
    }

    public void setCurrentValue(IPropertyValue currentValue) {
        StringsKt__AppendableKt.trace$1();
        boolean dismissed = false;
        // Dismisses only on a real change: a NullPropertyValue never dismisses, null to null does
        // not, null on just one side does, and otherwise the toString texts are compared, so "A"
        // to "B" dismisses while "A" to "A" does not.
        if (!(currentValue instanceof NullPropertyValue) && (null != currentValue || null != mCurrentValue)) {
            if (null == currentValue || null == mCurrentValue) {
                dismissed = true;
            } else {
                dismissed = !mCurrentValue.toString().equals(currentValue.toString());
            }
        }
        if (dismissed) {
            dismiss();
        }
        // Stored after the check, which needs the old value.
        mCurrentValue = currentValue;
    }

    @Override
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        StringsKt__AppendableKt.trace$1();
        mKey.setValue(callback, value);
    }

    /**
     * Carries the key's write result back to this entry and to the UI callback; it is only built
     * by setValue(newValue, callback), so the get-result methods are not used for it.
     */
    public final class PropertyKeyCallback implements IPropertyKeyCallback {
        public final IPropertyCallback mPropertyCallback;

        public PropertyKeyCallback(IPropertyCallback callback) {
            this.mPropertyCallback = callback;
        }

        @Override
        public final void getValueFailed(IPropertyKey key) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getValueSucceeded(IPropertyKey key, IPropertyValue value, IPropertyValue[] valueCandidate) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void setValueFailed(BaseCamera camera) {
            AbstractProperty abstractProperty = AbstractProperty.this;
            // Cleared before the failure is reported, so the entry accepts a new write straight
            // away.
            abstractProperty.mSetting = false;
            abstractProperty.onSetValueFailed(this.mPropertyCallback);
        }

        @Override
        public final void setValueSucceeded(IPropertyKey key, IPropertyValue value) {
            AbstractProperty abstractProperty = AbstractProperty.this;
            abstractProperty.mSetting = false;
            // Written directly to the field rather than through setCurrentValue, so a successful
            // write does not trigger dismiss.
            abstractProperty.mCurrentValue = value;
            IPropertyCallback propertyCallback = this.mPropertyCallback;
            StringsKt__AppendableKt.trace$1();
            if (abstractProperty.isProcessingDialogVisible()) {
                propertyCallback.onProcessed();
            }
        }
    }

    public final void setValue(IPropertyValue newValue, IPropertyCallback callback) {
        // While a write is in flight, the new one is refused: the caller gets onProcessed and the
        // failure message, and the flag stays set for the first write.
        if (!AdbAssert.isFalse(this.mSetting)) {
            onSetValueFailed(callback);
            return;
        }
        if (isProcessingDialogVisible()) {
            callback.onProcessing();
        }
        StringsKt__AppendableKt.trace$1();
        // Set before the key is called, so a result that arrives during the call clears the flag
        // afterwards instead of being overwritten by it.
        this.mSetting = true;
        setValue(new PropertyKeyCallback(callback), newValue);
    }

    @Override
    public final void setValue(PropertyKeyCallback callback, byte[] value) {
        StringsKt__AppendableKt.trace$1();
        mKey.setValue(callback, value);
    }

    @Override
    public final String toString() {
        return mKey.toString();
    }
}

/*
 * Base for app-side settings exposed through the same IPropertyKey interface as camera device
 * properties, so menus can treat both alike. Each instance holds the EnumAppProperty it stands
 * for, its camera, and a synchronized listener set. Subclasses answer get and set requests through
 * IPropertyKeyCallback and call notifyStateChanged after a change, which fans the change out to
 * every registered listener on the UI thread. The get and set paths here only raise
 * AdbAssert.notImplemented, so each concrete property overrides the ones it supports. App
 * properties have no PTP device code or display-string list, so those two getters are fixed.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import android.content.SharedPreferences;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import java.util.HashSet;

public abstract class AbstractAppProperty implements IPropertyKey {
    public final BaseCamera mCamera;
    public final EnumAppProperty mProperty;
    /**
     * Guarded by this object's monitor; addListener, removeListener and the snapshot in
     * notifyStateChanged all lock on this.
     */
    public final HashSet<IPropertyStateListener> mListeners = new HashSet<>();

    public AbstractAppProperty(EnumAppProperty property, BaseCamera camera) {
        this.mProperty = property;
        this.mCamera = camera;
    }

    @Override
    public final synchronized void addListener(IPropertyStateListener listener) {
        // Calling toString dereferences the listener, so a null listener throws
        // NullPointerException before the set is touched.
        listener.toString();
        // The add runs only when AdbAssert.isFalseThrow accepts that the listener is not yet
        // registered, so a listener is never added twice.
        if (!AdbAssert.isFalseThrow(this.mListeners.contains(listener))) {
            return;
        }
        this.mListeners.add(listener);
    }

    /**
     * Returns true only for PostviewDisplayTimeProperty instances; every other subclass that can
     * be read overrides this.
     */
    @Override
    public boolean canGetValue() {
        return this instanceof PostviewDisplayTimeProperty;
    }

    /**
     * Returns true only for PreviewModeProperty instances, which inherit this rather than
     * overriding it; other settable subclasses override.
     */
    @Override
    public boolean canSetValue() {
        return this instanceof PreviewModeProperty;
    }

    @Override
    public final EnumDevicePropCode getDevicePropCode() {
        return EnumDevicePropCode.Undefined;
    }

    @Override
    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        AdbAssert.notImplemented();
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        AdbAssert.notImplemented();
        return new IPropertyValue[0];
    }

    /**
     * Copies the listener set into an array while holding the lock, then posts callbacks outside
     * it, so a listener that adds or removes listeners during its callback cannot disturb this
     * loop or deadlock on the lock.
     */
    public final void notifyStateChanged() {
        IPropertyStateListener[] listeners;
        int length;
        synchronized (this) {
            length = this.mListeners.size();
            listeners = new IPropertyStateListener[length];
            this.mListeners.toArray(listeners);
        }
        for (int i = 0; i < length; i++) {
            final IPropertyStateListener listener = listeners[i];
            // Each listener gets its own Runnable posted to the UI thread, so onStateChanged
            // always runs there with this object's mProperty, never on the caller's thread.
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    new BaseCamera();
                    listener.onStateChanged(mProperty);
                }
            };
            Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(runnable);
        }
    }

    /**
     * The key is ignored: any change in the watched preferences triggers a notification, for
     * subclasses that implement OnSharedPreferenceChangeListener.
     */
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        notifyStateChanged();
    }

    @Override
    public synchronized void removeListener(IPropertyStateListener listener) {
        listener.toString();
        // Removal goes ahead only when AdbAssert.isTrue confirms the listener is registered; an
        // unknown listener leaves the set unchanged.
        if (!AdbAssert.isTrue(this.mListeners.contains(listener))) {
            return;
        }
        this.mListeners.remove(listener);
    }

    @Override
    public void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValue(AbstractProperty.PropertyKeyCallback propertyKeyCallback, byte[] bytes) {
        AdbAssert.notImplemented();
    }
}

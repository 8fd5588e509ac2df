/*
 * Base for a camera property that pairs a camera with a property enum and keeps a set of state
 * listeners. Listener registration and removal are synchronized on the instance and check
 * membership first. The device property code comes from the enum, while the final value-access
 * methods report through AdbAssert.notImplemented.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;

import java.util.HashSet;

public abstract class AbstractCameraProperty
implements IPropertyKey
{
    /**
     * Membership uses each listener's equals and hashCode; all access goes through synchronized
     * methods.
     */
    private final HashSet<IPropertyStateListener> mListeners = new HashSet<IPropertyStateListener>();
    protected final BaseCamera mCamera;
    protected final EnumCameraProperty mProperty;

    public AbstractCameraProperty(BaseCamera camera, EnumCameraProperty property) {
        this.mCamera = camera;
        this.mProperty = property;
    }

    public final synchronized void addListener(IPropertyStateListener listener) {
        boolean contains = this.mListeners.contains(listener);
        // Calling toString here means a null listener throws NullPointerException before the set
        // is touched.
        new StringBuilder("mListeners.contains(").append(listener.toString()).append(")");
        // The helper receives whether the listener is already present; when it returns false,
        // nothing is added.
        if (!AdbAssert.isFalseThrow$2598ce0d(contains)) {
            return;
        }
        this.mListeners.add(listener);
    }

    public synchronized void removeListener(IPropertyStateListener listener) {
        boolean contains = this.mListeners.contains(listener);
        new StringBuilder("mListeners.contains(").append(listener.toString()).append(")");
        // When the helper returns false for this membership check, the set stays unchanged.
        if (!AdbAssert.isTrue$2598ce0d(contains)) {
            return;
        }
        this.mListeners.remove(listener);
    }

    public final EnumDevicePropCode getDevicePropCode() {
        return this.mProperty.getDevicePropCode();
    }

    public final boolean canGetValue() {
        AdbAssert.notImplemented();
        return false;
    }

    public final boolean canSetValue() {
        AdbAssert.notImplemented();
        return false;
    }

    /**
     * The callback is never invoked, and being final these cannot be overridden.
     */
    public final void getValue(IPropertyKeyCallback callback) {
        AdbAssert.notImplemented();
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        AdbAssert.notImplemented();
    }

    public final void setValue(IPropertyKeyCallback callback, byte[] bytes) {
        AdbAssert.notImplemented();
    }

    public final IPropertyValue[] getValueCandidate() {
        AdbAssert.notImplemented();
        // An empty array rather than null lets callers iterate without a check.
        return new IPropertyValue[0];
    }
}

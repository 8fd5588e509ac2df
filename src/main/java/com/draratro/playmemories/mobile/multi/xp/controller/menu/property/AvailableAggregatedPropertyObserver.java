/*
 * Watches the aggregated properties listed in SupportedAggregatedProperties and tells a callback
 * when one becomes usable or stops being usable for one camera group. The constructor registers
 * this object on every group, camera and phone key plus the first BLE key, each fetched through
 * the factory, and removeListener undoes that same set. Each state change is re-checked later on
 * the UI thread. A property counts as usable only when its value can be read, can be written and
 * it is available. The callback is told only when that result differs from the property's
 * membership in the shared AvailableAggregatedProperties set.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property;

import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.IPropertyStateAggregatedListener;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public class AvailableAggregatedPropertyObserver implements IPropertyStateAggregatedListener {
    /**
     * Receives the add and remove notifications. It is cast to
     * IAvailableAggregatedPropertyObserver when used, so whatever is assigned here must implement
     * that interface, and it must be assigned before the first posted check runs.
     */
    public BaseAdapter mCallback;

    public final AggregatedPropertyFactory mFactory;
    public final IMultipleCameraManager mCameraManager = CameraManagerUtil.getMultiCameraManager();
    public final EnumCameraGroup mGroup;
    public final AvailableAggregatedProperties mAvailableAggregatedProperties;
    /**
     * Declared volatile so a write made on one thread is seen by whichever thread delivers state
     * changes. Once it is true, changes are dropped before any UI work is posted.
     */
    public volatile boolean mDestroyed;

    /**
     * Both methods receive the whole shared set rather than the single property that changed.
     */
    public interface IAvailableAggregatedPropertyObserver {
        void availablePropertyAdded(AvailableAggregatedProperties aggregatedProperty);
        void availablePropertyRemoved(AvailableAggregatedProperties aggregatedProperty);
    }

    public AvailableAggregatedPropertyObserver(AggregatedPropertyFactory factory, AvailableAggregatedProperties availableAggregatedProperties, EnumCameraGroup group) {
        StringsKt__AppendableKt.trace();
        mFactory = factory;
        mAvailableAggregatedProperties = availableAggregatedProperties;
        mGroup = group;
        // Registration runs inside the constructor, so state changes can arrive as soon as the
        // fields above are set, while mCallback is still unassigned.
        addListener();
    }

    /**
     * Registers on the lists in the order group, BLE, camera, phone, using only index 0 of BLE.
     * Every key must be known to the factory, because getProperty's result is used without a null
     * check.
     */
    public void addListener() {
        for (int i = 0; i < SupportedAggregatedProperties.GROUP.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.GROUP[i]).addListener(this);
        }
        mFactory.getProperty(SupportedAggregatedProperties.BLE[0]).addListener(this);
        for (int i = 0; i < SupportedAggregatedProperties.CAMERA.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.CAMERA[i]).addListener(this);
        }
        for (int i = 0; i < SupportedAggregatedProperties.PHONE.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.PHONE[i]).addListener(this);
        }
    }

    @Override // com.draratro.playmemories.mobile.camera.aggregator.IPropertyStateAggregatedListener
    public final void onMoreThanOneStateChanged(final IPropertyKey property) {
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();

        Runnable task = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (property instanceof EnumCameraProperty) {
                    EnumCameraProperty cameraProperty = (EnumCameraProperty) property;
                    CameraPropertyAggregator propertyAggregator = mCameraManager.getPropertyAggregator(mGroup);
                    // All three tests must pass. For example, a property that can be read and
                    // written but is not available falls to the else branch. If the set still
                    // contains it, a removal is sent and its dialog is dismissed.
                    if (propertyAggregator.canGetValue(cameraProperty) && propertyAggregator.canSetValue(cameraProperty) && propertyAggregator.isAvailable(cameraProperty)) {
                        // A notification is sent only on a transition: usable and absent from the
                        // set means added, and usable and already present sends nothing. The set
                        // itself is not modified here.
                        if (!mAvailableAggregatedProperties.mPropertys.contains(cameraProperty)) {
                            ((IAvailableAggregatedPropertyObserver) mCallback).availablePropertyAdded(mAvailableAggregatedProperties);
                        }
                    } else if (mAvailableAggregatedProperties.mPropertys.contains(cameraProperty)) {
                        ((IAvailableAggregatedPropertyObserver) mCallback).availablePropertyRemoved(mAvailableAggregatedProperties);
                        // After the removal is reported, any dialog this property has open is
                        // closed, so no stale choice stays on screen.
                        mAvailableAggregatedProperties.get(cameraProperty).dismiss();
                    }
                } else if (property instanceof EnumAppProperty) {
                    EnumAppProperty appProperty = (EnumAppProperty) property;
                    // App keys have no aggregator query, so the factory's
                    // AbstractAggregatedProperty for the key answers the same three checks.
                    AbstractAggregatedProperty property2 = mFactory.getProperty(appProperty);
                    if (property2.canGetValue() && property2.canSetValue() && property2.isAvailable()) {
                        if (!mAvailableAggregatedProperties.mPropertys.contains(appProperty)) {
                            ((IAvailableAggregatedPropertyObserver) mCallback).availablePropertyAdded(mAvailableAggregatedProperties);
                        }
                    } else if (mAvailableAggregatedProperties.mPropertys.contains(appProperty)) {
                        ((IAvailableAggregatedPropertyObserver) mCallback).availablePropertyRemoved(mAvailableAggregatedProperties);
                        mAvailableAggregatedProperties.get(appProperty).dismiss();
                    }
                } else {
                    Objects.toString(property);
                    AdbAssert.shouldNeverReachHere();
                }
            }
        };
        // Touches GUIUtil so its static state is initialized before posting
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The check runs when the UI thread gets to it, so it reads state that may be newer than
        // at the moment of the notification.
        ThreadUtil.postToUiThread(task);
    }

    /**
     * Walks the same lists as addListener, including only index 0 of BLE, so that every
     * registration made by the constructor is undone.
     */
    public void removeListener() {
        for (int i = 0; i < SupportedAggregatedProperties.GROUP.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.GROUP[i]).removeListener(this);
        }
        mFactory.getProperty(SupportedAggregatedProperties.BLE[0]).removeListener(this);
        for (int i = 0; i < SupportedAggregatedProperties.CAMERA.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.CAMERA[i]).removeListener(this);
        }
        for (int i = 0; i < SupportedAggregatedProperties.PHONE.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.PHONE[i]).removeListener(this);
        }
    }
}

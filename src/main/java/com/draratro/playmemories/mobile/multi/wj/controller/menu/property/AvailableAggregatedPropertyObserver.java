/*
 * Tells a list adapter when an aggregated menu property becomes usable or stops being usable. The
 * constructor subscribes to the properties named in SupportedAggregatedProperties, obtained from
 * the factory. Each state change is handed to the UI thread, where get, set and availability
 * checks decide between an addition notice and a removal notice. Camera keys are judged by the
 * device property aggregator of mGroup, and app keys by their own aggregated property.
 * removeListener undoes the subscription, and mDestroyed silences later notices.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property;

import android.widget.BaseAdapter;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyStateAggregatorListener;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public class AvailableAggregatedPropertyObserver implements IPtpIpCameraPropertyStateAggregatorListener {
    public final IMultipleCameraManager mCameraManager;
    public final AggregatedPropertyFactory mFactory;
    /**
     * Cast to IAvailableAggregatedPropertyObserver at each notice, so the adapter stored here must
     * implement that interface or a ClassCastException is thrown.
     */
    public BaseAdapter mCallback;
    /**
     * Its mPropertys collection tells whether a property is already listed, which decides whether
     * a change is reported at all.
     */
    public final AvailableAggregatedProperties mAvailableAggregatedProperties;
    /**
     * Selects whose device property aggregator judges camera keys.
     */
    public final EnumCameraGroup mGroup;

    /**
     * Volatile so that a write from another thread is seen here; once it is true, state changes
     * are dropped before anything is posted.
     */
    public volatile boolean mDestroyed;

    public AvailableAggregatedPropertyObserver(AggregatedPropertyFactory factory, AvailableAggregatedProperties availableAggregatedProperties, EnumCameraGroup group) {
        mCameraManager = CameraManagerUtil.getMultiCameraManager();
        StringsKt__AppendableKt.trace();

        mFactory = factory;
        mAvailableAggregatedProperties = availableAggregatedProperties;
        mGroup = group;
        // Subscribing comes after the fields are set, since addListener reads mFactory and notices
        // may arrive as soon as this object is registered.
        addListener();
    }

    /**
     * Subscribes to the 2 GROUP keys, the first BLE key, the 13 CAMERA keys and the 4 PHONE keys,
     * twenty properties in all; removeListener walks the same keys in the same order.
     */
    public void addListener() {
        for (int i = 0; i < SupportedAggregatedProperties.GROUP.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.GROUP[i]).addListener(this);
        }
        // Only index 0 is read, so further BLE entries would not be subscribed.
        mFactory.getProperty(SupportedAggregatedProperties.BLE[0]).addListener(this);
        for (int i = 0; i < SupportedAggregatedProperties.CAMERA.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.CAMERA[i]).addListener(this);
        }
        for (int i = 0; i < SupportedAggregatedProperties.PHONE.length; i++) {
            mFactory.getProperty(SupportedAggregatedProperties.PHONE[i]).addListener(this);
        }
    }

    @Override
    public final void onMoreThanOneStateChanged(IPropertyKey property) {
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Availability is read when the runnable runs on the UI thread, not when the notice
        // arrived. mDestroyed is not rechecked there, so a runnable already queued still runs.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                AvailableAggregatedProperties availableAggregatedProperties = mAvailableAggregatedProperties;
                IPropertyKey property2 = property;
                if (property2 instanceof EnumCameraProperty) {
                    EnumCameraProperty cameraProperty = (EnumCameraProperty) property2;
                    DevicePropertyAggregator aggregator = mCameraManager.getDevicePropertyAggregator(mGroup);
                    EnumDevicePropCode code = cameraProperty.getDevicePropCode();
                    // A camera property is available only when the group's aggregator can get it,
                    // can set it and reports it available; a property that is settable but not
                    // gettable counts as unavailable. An available property not yet in mPropertys
                    // triggers availablePropertyAdded, and one already listed gives no notice.
                    if (!aggregator.canGetValue(code) || !aggregator.canSetValue(code) || !aggregator.isAvailable(code)) {
                        // Removal is reported only for a listed property, so repeated unavailable
                        // notices for an unlisted one do nothing.
                        if (availableAggregatedProperties.mPropertys.contains(cameraProperty)) {
                            ((IAvailableAggregatedPropertyObserver) mCallback).availablePropertyRemoved(availableAggregatedProperties);
                            AbstractAggregatedProperty availableProperty = availableAggregatedProperties.get(cameraProperty);
                            // The listed property is dismissed only after the adapter has been
                            // told of the removal.
                            availableProperty.dismiss();
                        }
                    } else if (!availableAggregatedProperties.mPropertys.contains(cameraProperty)) {
                        ((IAvailableAggregatedPropertyObserver)mCallback).availablePropertyAdded(availableAggregatedProperties);
                    }
                } else if (property2 instanceof EnumAppProperty) {
                    EnumAppProperty appProperty = (EnumAppProperty) property2;
                    // App keys, the GROUP and BLE entries among them, are judged by the factory's
                    // property for that key rather than by the device aggregator, with the same
                    // add and remove rules.
                    AbstractAggregatedProperty aggregatedProperty = mFactory.getProperty(appProperty);
                    if (!aggregatedProperty.canGetValue() || !aggregatedProperty.canSetValue() || !aggregatedProperty.isAvailable()) {
                        if (availableAggregatedProperties.mPropertys.contains(appProperty)) {
                            ((IAvailableAggregatedPropertyObserver) mCallback).availablePropertyRemoved(availableAggregatedProperties);
                            AbstractAggregatedProperty availableProperty = availableAggregatedProperties.get(appProperty);
                            availableProperty.dismiss();
                        }
                    } else if (!availableAggregatedProperties.mPropertys.contains(appProperty)) {
                        ((IAvailableAggregatedPropertyObserver)mCallback).availablePropertyAdded(availableAggregatedProperties);
                    }
                } else {
                    Objects.toString(property2);
                    AdbAssert.shouldNeverReachHere();
                }
            }
        });
    }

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

    /**
     * Both calls receive the whole AvailableAggregatedProperties, not the property that changed.
     */
    public interface IAvailableAggregatedPropertyObserver {
        void availablePropertyAdded(AvailableAggregatedProperties properties);

        void availablePropertyRemoved(AvailableAggregatedProperties properties);
    }
}

/*
 * Keeps one settings-list row bound to one AbstractProperty and redraws it when that property
 * changes. The constructor registers the holder with the PtpIpClient for device-property and
 * display-string updates. It then binds the first property through update, which moves the
 * property listener from the old property to the new one and schedules updateView for subclasses
 * to redraw. Once mDestroyed is set, every refresh path returns early.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder;

import android.widget.BaseAdapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater;
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractViewHolder implements IPropertyStateListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener, DisplayStringListUpdater.IDisplayStringListUpdaterListener {
    public final BaseAdapter mAdapter;
    /**
     * Set to true by ViewHolderManager.destroy; onStateChanged, update and the scheduled refresh
     * all check it.
     */
    public boolean mDestroyed;
    public final PtpIpClient mPtpIpClient;
    /**
     * The property currently shown; replaced only by update, which registers this holder as its
     * listener.
     */
    public AbstractProperty mProperty;

    public AbstractViewHolder(AbstractProperty property, BaseAdapter adapter, PtpIpClient ptpIpClient) {
        this.mAdapter = adapter;
        this.mPtpIpClient = ptpIpClient;
        ptpIpClient.setDevicePropertyUpdaterListener(this);
        ptpIpClient.setDisplayStringListUpdaterListener(this);
        // This runs inside the superclass constructor, so subclass fields such as their TextViews
        // are still null here, and overrides of update called from this point must not touch
        // views.
        update(property);
    }

    public abstract void updateView();

    @Override // com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener
    @UiThread
    public final void onStateChanged(IPropertyKey iPropertyKey) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Keys are compared by identity, so only a change to the bound property's own key triggers
        // a redraw.
        if (this.mProperty.mKey == iPropertyKey) {
            updateView();
        }
    }

    @UiThread
    @CallSuper
    public boolean update(AbstractProperty property) {
        // A destroyed holder is not rebound: it takes the assertion path and returns false,
        // leaving mProperty and its listener as they were.
        if (!AdbAssert.isFalse(this.mDestroyed)) {
            property.mKey.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        AbstractProperty abstractProperty = this.mProperty;
        if (abstractProperty != null) {
            // Rebinding an equal property does nothing and returns false, which also tells
            // subclass overrides not to reset their state.
            if (abstractProperty.equals(property)) {
                return false;
            }
            // Detach from the old property first so its later state changes no longer reach this
            // holder.
            this.mProperty.removeListener(this);
        }
        this.mProperty = property;
        property.addListener(this);
        ThreadUtil.postToUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // The holder can be destroyed between scheduling and running, so the flag is read
                // again here.
                if (AbstractViewHolder.this.mDestroyed) {
                    return;
                }
                AbstractViewHolder.this.updateView();
            }
        });
        return true;
    }

    /**
     * Subclasses override the change callbacks to refresh their rows; the failure callbacks are
     * final and do nothing.
     */
    @Override // com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater.IDevicePropertyUpdaterListener
    public synchronized void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater.IDevicePropertyUpdaterListener
    public final void onDevicePropertyAcquisitionFailed(EnumResponseCode enumResponseCode) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater.IDisplayStringListUpdaterListener
    public void onDisplayStringListChanged(@NonNull LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset> linkedHashMap) {
    }

    @Override // com.draratro.playmemories.mobile.ptpip.displaystring.DisplayStringListUpdater.IDisplayStringListUpdaterListener
    public final void onDisplayStringListAcquisitionFailed(@NonNull EnumResponseCode enumResponseCode) {
    }
}

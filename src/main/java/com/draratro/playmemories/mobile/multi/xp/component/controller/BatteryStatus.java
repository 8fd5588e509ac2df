/*
 * Shows or hides a battery icon in a list or grid item from the camera's battery info array. The
 * controller subscribes only to BatteryInfo events, and notifyEvent passes each array straight to
 * update. onCreate, setCamera and setupSucceeded each read the array cached in mWebApiEvent under
 * that object's lock, then call update. onCreate finds the icon and sets mBinded, so update does
 * nothing before it runs. In list items the icon also depends on the error icon of the shared
 * ContinuousError controller.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.AbstractItem;
import com.draratro.playmemories.mobile.multi.xp.component.ListViewItem;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.BatteryStatusController;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class BatteryStatus extends AbstractController {
    /**
     * Shared with the item's ContinuousError controller; only the visibility of its mErrorIcon is
     * read, and only when the item is a ListViewItem.
     */
    public final ContinuousError mContinuousError;
    public ImageView mBatteryIcon;
    /**
     * Set in onCreate once the icon view has been found; volatile so that write is seen by threads
     * that later call update.
     */
    public volatile boolean mBinded;
    public final AbstractItem mItem;

    public BatteryStatus(Activity activity, BaseCamera camera, AbstractItem item, ContinuousError continuousError, EnumCameraGroup group) {
        // Subscribes to BatteryInfo events only, so any other event in notifyEvent falls to the
        // default branch.
        super(activity, camera, EnumSet.of(EnumWebApiEvent.BatteryInfo), group);
        StringsKt__AppendableKt.trace();
        this.mItem = item;
        this.mContinuousError = continuousError;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        switch (enumWebApiEvent) {
            case BatteryInfo:
                // The BatteryInfo payload is cast to an array that may be null or empty; update
                // hides the icon in that case.
                update((BatteryInfo[]) obj);
                return;
            default:
                enumWebApiEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mBatteryIcon = (ImageView) this.mItem.mLayout.findViewById(R.id.remote_control_activity_setting_table_battery_icon);
        this.mBinded = true;
        WebApiEvent event = this.mWebApiEvent;
        BatteryInfo[] batteryInfos;
        // Only the array reference is read inside the lock on the WebApiEvent; update runs after
        // the lock is released.
        synchronized (event) {
            batteryInfos = event.mBatteryInfos;
        }
        update(batteryInfos);
    }

    @Override
    public final void setCamera(BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // The cached battery info is read only after super.setCamera has run.
        super.setCamera(camera);
        WebApiEvent event = this.mWebApiEvent;
        BatteryInfo[] batteryInfos;
        synchronized (event) {
            batteryInfos = event.mBatteryInfos;
        }
        update(batteryInfos);
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        WebApiEvent event = this.mWebApiEvent;
        BatteryInfo[] batteryInfos;
        synchronized (event) {
            batteryInfos = event.mBatteryInfos;
        }
        update(batteryInfos);
    }

    /**
     * Does nothing before onCreate binds the icon or after destroy. A null or empty array hides
     * the icon.
     */
    public final void update(BatteryInfo[] batteryInfoArr) {
        if (!this.mDestroyed && this.mBinded) {
            if (batteryInfoArr == null || batteryInfoArr.length == 0) {
                if (!(this.mBatteryIcon == null)) {
                    this.mBatteryIcon.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            if (this.mItem instanceof ListViewItem) {
                // List items never show the battery icon while the continuous-error icon is
                // visible.
                if ((this.mContinuousError.mErrorIcon.getVisibility() == View.VISIBLE ? 1 : null) != null) {
                    if (!(this.mBatteryIcon == null)) {
                        this.mBatteryIcon.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            }
            // The icon is made visible before a matching image is searched for, and it is hidden
            // again below if no entry yields one.
            this.mBatteryIcon.setVisibility(View.VISIBLE);
            // The first entry whose getIconResId result is not -1 supplies the image. For example,
            // with two entries where the first maps to -1 and the second to a valid id, the second
            // entry's image is shown.
            for (BatteryInfo info : batteryInfoArr) {
                int iconResId = BatteryStatusController.getIconResId(info);
                if (iconResId != -1) {
                    this.mBatteryIcon.setImageResource(iconResId);
                    return;
                }
            }
            // No entry mapped to an icon, so the icon shown above is hidden again.
            if (!(this.mBatteryIcon == null)) {
                this.mBatteryIcon.setVisibility(View.GONE);
            }
        }
    }
}

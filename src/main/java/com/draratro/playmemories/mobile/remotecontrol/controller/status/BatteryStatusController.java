/*
 * Picks and shows a battery icon in the settings table from BatteryInfo entries. The entries come
 * either from the array cached on mWebApiEvent or with the battery event. update() reads the
 * cached array while holding mWebApiEvent's monitor and passes it to update(BatteryInfo[]). That
 * method walks the entries in order and shows the first icon that getIconResId can resolve. The
 * icon is hidden when getEvent is unavailable, when the array is null or empty, or when no entry
 * resolves. getIconResId maps one entry's battery ID, additional status and level fraction to a
 * drawable, and returns -1 for no icon.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.EnumBatteryStatus;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class BatteryStatusController extends AbstractController {
    public ImageView mImageView;

    public BatteryStatusController(final Activity activity, final EnumSet<EnumWebApiEvent> subscribedEventSet) {
        super(activity, subscribedEventSet);
    }

    /**
     * Returns -1 for any battery ID other than externalBattery1 and noBattery, and for any
     * additional status ordinal other than 1, 2 or 3.
     */
    public static int getIconResId(final BatteryInfo batteryInfo) {
        int iconResId = -1;

        boolean isCharging;
        switch (batteryInfo.mBatteryId) {
            case externalBattery1:
            case noBattery:
                // Additional battery status, by ordinal.
                switch (batteryInfo.mAdditionalBatteryStatus.ordinal()) {
                    // Ordinal 1 selects the plain icon set and ordinal 3 the charging set; ordinal
                    // 2 returns icon_battery_pre_end at once, without looking at the level.
                    case 1:
                        isCharging = false;
                        break;
                    case 2:
                        return R.drawable.icon_battery_pre_end;
                    case 3:
                        isCharging = true;
                        break;
                    default:
                        return iconResId;
                }

                // The level is used only when the status is active, the numerator is at least 0
                // and the denominator is above 0. Otherwise a charging battery gets the generic
                // charging icon and a non-charging one stays at -1.
                if (batteryInfo.mBatteryStatus == EnumBatteryStatus.active
                        && batteryInfo.mLevelNumer > -1 && batteryInfo.mLevelDenom > 0) {
                    // The thresholds are strict "greater than". For example, 3/4 = 0.75 is not
                    // above 0.75, so it gives icon_battery3; 1/4 = 0.25 gives icon_battery1; 0/4
                    // gives icon_battery_pre_end.
                    final double level = (double) batteryInfo.mLevelNumer / batteryInfo.mLevelDenom;
                    // A fraction above 1.0 gives an icon only while charging; a non-charging entry
                    // returns -1, so the caller moves on to the next entry.
                    if (level > 1.00d) {
                        if (isCharging) {
                            iconResId = R.drawable.icon_battery_charging;
                        }
                    } else if (level > 0.75d) {
                        if (isCharging) {
                            iconResId = R.drawable.icon_battery4_charging;
                        } else {
                            iconResId = R.drawable.icon_battery4;
                        }
                    } else if (level > 0.50d) {
                        if (isCharging) {
                            iconResId = R.drawable.icon_battery3_charging;
                        } else {
                            iconResId = R.drawable.icon_battery3;
                        }
                    } else if (level > 0.25d) {
                        if (isCharging) {
                            iconResId = R.drawable.icon_battery2_charging;
                        } else {
                            iconResId = R.drawable.icon_battery2;
                        }
                    } else if (level > 0.00d) {
                        if (isCharging) {
                            iconResId = R.drawable.icon_battery1_charging;
                        } else {
                            iconResId = R.drawable.icon_battery1;
                        }
                    } else if (level == 0.00d) {
                        if (isCharging) {
                            iconResId = R.drawable.icon_battery_pre_end_charging;
                        } else {
                            iconResId = R.drawable.icon_battery_pre_end;
                        }
                    } else {
                        if (isCharging) {
                            iconResId = R.drawable.icon_battery_charging;
                        }
                    }
                } else if (isCharging) {
                    iconResId = R.drawable.icon_battery_charging;
                }
                break;
            default:
                break;
        }

        return iconResId;
    }

    public final void hide() {
        if (this.mImageView != null) {
            this.mImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object nextApiResult) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // Only the battery info event (by ordinal) is handled.
        switch (event.ordinal()) {
            case 53:
                // The payload is cast to BatteryInfo[]; a payload of any other type would throw
                // ClassCastException here.
                update((BatteryInfo[]) nextApiResult);
                break;
            default:
                // Any other event is not handled; it only triggers the assertion.
                event.toString();
                AdbAssert.shouldNeverReachHere();
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_battery_icon);
        update();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_battery_icon);
        update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        update();
    }

    public final void update() {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            hide();
            return;
        }

        BatteryInfo[] status;
        // Only the array reference is read under the lock; the entries are not copied, so they are
        // read later without holding it.
        synchronized (this.mWebApiEvent) {
            status = this.mWebApiEvent.mBatteryInfos;
        }
        update(status);
    }

    public final void update(final BatteryInfo[] status) {
        if (this.mDestroyed || this.mImageView == null) {
            return;
        }
        // Checked again because the event path calls this overload directly, without going through
        // update().
        if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            hide();
            return;
        }

        if (status == null || status.length == 0) {
            hide();
            return;
        }

        // The icon is shown before the loop; when no entry resolves, the hide call after the loop
        // reverses this.
        this.mImageView.setVisibility(View.VISIBLE);
        // The first entry that resolves wins. For example, with [an entry that returns -1, a
        // charging entry at 3/4], the icon shown is icon_battery3_charging.
        for (final BatteryInfo batteryInfo : status) {
            final int iconResId = getIconResId(batteryInfo);
            if (iconResId != -1) {
                this.mImageView.setImageResource(iconResId);
                return;
            }
        }
        hide();
        return;
    }
}

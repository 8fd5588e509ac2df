/*
 * Shows per-slot recording media status and remaining capacity on the remote-control screen.
 * bindView$4 posts a MediaLayoutCreator that builds both slot layouts. updateLayout$1 then
 * refreshes slot 1 and slot 2 from a property map, picking each slot's status, remaining-shots and
 * remaining-time property codes. Remaining values are drawn only when the layout's view is
 * available, its stored status is 2 and the slot is not disabled. A zero value is drawn in orange
 * and any other in white.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;

import com.google.android.gms.internal.measurement.zzkj;
import com.google.android.gms.internal.vision.zzko$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.MediaStatusBase;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class MediaStatusController extends MediaStatusBase {
    /**
     * Set by MediaLayoutCreator on the UI thread; updateLayout reads them for slots 1 and 2.
     */
    public MediaStatusLayout mLayoutSlot1;
    public MediaStatusLayout mLayoutSlot2;

    public MediaStatusController(final Activity activity, final BaseCamera camera, final EnumCameraGroup cameraGroups) {
        super(activity, camera, cameraGroups);
    }

    @Override
    public void bindView$4() {
        ThreadUtil.runOnUiThread(new MediaLayoutCreator(this));
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The layouts are rebuilt first, and the refresh is posted after them so it draws into the
        // new layouts using the client's full property map.
        bindView$4();

        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> list = mPtpIpClient.getAllDevicePropInfoDatasets();
        ThreadUtil.runOnUiThread(() -> updateLayout$1(list));
    }

    @Override
    public final void updateLayout$1(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> tmp) {
        // A destroyed controller leaves both slots untouched.
        if (mDestroyed) {
            return;
        }

        final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> list = tmp;
        updateLayout(list, 1);
        updateLayout(list, 2);
    }

    /**
     * device is the slot number; any value other than 1 or 2 returns without changes.
     */
    public final void updateLayout(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> list, final int device) {
        MediaStatusLayout layout;
        EnumDevicePropCode statusCode;
        EnumDevicePropCode remainNumCode;
        EnumDevicePropCode remainTimeCode;

        switch (device) {
            case 1:
                layout = mLayoutSlot1;
                statusCode = EnumDevicePropCode.MediaSLOT1Status;
                remainNumCode = EnumDevicePropCode.MediaSLOT1RemainingNumberShots;
                remainTimeCode = EnumDevicePropCode.MediaSLOT1RemainingShootingTime;
                break;

            case 2:
                layout = mLayoutSlot2;
                statusCode = EnumDevicePropCode.MediaSLOT2Status;
                remainNumCode = EnumDevicePropCode.MediaSLOT2RemainingNumberShots;
                remainTimeCode = EnumDevicePropCode.MediaSLOT2RemainingShootingTime;
                break;

            default:
                return;
        }

        // The status part runs only when this map carries the slot's status code. The enable flag
        // comes from getDevicePropInfoDataset, while the status value is read from the map entry
        // itself.
        if (list.containsKey(statusCode)) {
            final DevicePropInfoDataset statusData = getDevicePropInfoDataset(statusCode);
            if (statusData == null) {
                return;
            }
            // The enable flag is stored before the remaining-value checks below, which read
            // mIsEnable.
            layout.setIsEnable(statusData.mIsEnable);

            if (canGet(statusCode)) {
                final int status = zzko$$ExternalSyntheticOutline0._valueOf((int) list.get(statusCode).mCurrentValue);
                layout.setMediaStatus(status);
            }
        }

        // Remaining values are refreshed even when the map lacks the status code. In that case
        // they are checked against the status and enable flag the layout already stored.
        if (canGet(remainNumCode)) {
            final DevicePropInfoDataset remainNumData = getDevicePropInfoDataset(remainNumCode);
            final String numText = zzkj.toString(remainNumCode, remainNumData.mCurrentValue);
            if (layout.isViewAvailable() && layout.mCurrentStatus == 2 && layout.mIsEnable != EnumIsEnable.False) {
                layout.show();
                // Only text that is exactly "0" is drawn in orange; any other count, such as "12",
                // is drawn in white.
                if (numText.equals("0")) {
                    layout.updateText(layout.ORANGE_COLOR, numText);
                } else {
                    layout.updateText(layout.WHITE_COLOR, numText);
                }
            }
        }

        if (canGet(remainTimeCode)) {
            final DevicePropInfoDataset remainTimeData = getDevicePropInfoDataset(remainTimeCode);
            final String timeText = zzkj.toString(remainTimeCode, remainTimeData.mCurrentValue);
            if (layout.isViewAvailable() && layout.mCurrentStatus == 2 && layout.mIsEnable != EnumIsEnable.False) {
                layout.show();
                // Matches the exact formatted text " 0h 0m", leading space included; anything
                // else, such as " 0h 1m", is drawn in white.
                if (timeText.equals(" 0h 0m")) {
                    layout.updateText(layout.ORANGE_COLOR, timeText);
                } else {
                    layout.updateText(layout.WHITE_COLOR, timeText);
                }
            }
        }
    }
}

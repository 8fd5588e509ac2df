/*
 * Keeps one multi-camera item's shoot-mode icon in step with the shoot mode tracked by the shared
 * base. updateShootMode compares the mode before and after the base refreshes it. Only on a change
 * does it broadcast the new mode event to all camera groups and queue an icon swap on the UI
 * thread. onCreate binds the icon from the item layout before the first refresh, because that
 * runnable writes to it.
 */
package com.draratro.playmemories.mobile.multi.wj.component.controller;

import android.app.Activity;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.component.AbstractItem;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.base.ShootModeBase;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootModeStatus extends ShootModeBase {
    public final AbstractItem mItem;
    public ImageView mShootModeIcon;

    public ShootModeStatus(
            final Activity activity,
            final BaseCamera camera,
            final AbstractItem item,
            final EnumCameraGroup cameraGroup) {
        super(activity, camera, cameraGroup);
        StringsKt__AppendableKt.trace();

        mItem = item;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();

        // MultiLiveViewのときのアイコンにする
        mShootModeIcon = (ImageView) mItem.mLayout.findViewById(R.id.multi_liveview_individual_mode_icon);

        updateShootMode();
    }

    // MultiLiveViewのときのアイコンにする
    @Override
    public void updateShootMode() {
        StringsKt__AppendableKt.trace();

        // Must be non-null, since equals is called on it. When the refreshed mode equals it,
        // nothing is broadcast and the icon is not touched, so on a first call the layout's
        // default icon stays.
        final EnumEventRooter lastShootMode = mCurrentShootMode;

        updateCurrentShootMode();

        mCurrentShootMode.name();
        StringsKt__AppendableKt.debug();

        if (!lastShootMode.equals(mCurrentShootMode)) {
            // Sent on the calling thread before the icon update is queued.
            EventRooter.Holder.sInstance.notifyEvent(mCurrentShootMode, null, true, EnumCameraGroup.All);

            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Icon chosen by the ordinal of the current shoot mode event
                    final int ordinal = mCurrentShootMode.ordinal();
                    // The runnable reads the mode when it runs, not the value compared above.
                    // Ordinal 56 keeps this still icon, 45 to 50 select the hfr icon, and 51 and
                    // 52 the movie icon. Any other ordinal goes to the assertion helper and, if
                    // that returns, keeps the still icon.
                    int iconId = R.drawable.icon_ap_multi_mode_still;
                    if (ordinal != 56) {
                        switch (ordinal) {
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                                iconId = R.drawable.icon_ap_multi_mode_hfr;
                                break;
                            case 51:
                            case 52:
                                iconId = R.drawable.icon_ap_multi_mode_movie;
                                break;
                            default:
                                AdbAssert.shouldNeverReachHereThrow();
                                break;
                        }
                    }
                    mShootModeIcon.setImageResource(iconId);
                }
            });
        }
    }
}

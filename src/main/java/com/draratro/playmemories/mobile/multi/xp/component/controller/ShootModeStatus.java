/*
 * Shows an icon for one camera's current shoot mode in its item layout. The controller subscribes
 * only to the ShootMode web-API event. It takes the mode from that event's payload, or from the
 * cached mWebApiEvent state, which it reads at onCreate and again when camera setup succeeds.
 * update ignores calls made before the icon is bound or after destruction, and it leaves the icon
 * untouched for the Unknown and Empty modes.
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
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootModeStatus extends AbstractController {
    public final AbstractItem mItem;

    public ImageView mShootModeIcon;
    public volatile boolean mBinded;

    public ShootModeStatus(final Activity activity, final BaseCamera camera, final AbstractItem item, final EnumCameraGroup group) {
        super(activity, camera, EnumSet.of(EnumWebApiEvent.ShootMode), group);
        StringsKt__AppendableKt.trace();
        mItem = item;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object data) {
        // An event with ordinal 24 carries a ShootMode payload. Any other event reaches the
        // never-reach assertion and is otherwise ignored.
        switch (event.ordinal()) {
        case 24:
            update(((ShootMode) data).mCurrentShootMode);
            break;
        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mShootModeIcon = (ImageView) mItem.mLayout.findViewById(R.id.multi_liveview_individual_mode_icon);
        // The bound flag is set before the first update so that this call can reach the icon.
        mBinded = true;
        update(mWebApiEvent.mShootMode.mCurrentShootMode);
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        this.update(mWebApiEvent.mShootMode.mCurrentShootMode);
    }

    public final void update(final EnumShootMode mode) {
        if (mDestroyed || !mBinded) {
            return;
        }

        // Unknown and Empty return before the icon is made visible. In those cases the icon keeps
        // whatever state and image it already had.
        switch (mode) {
        case Unknown:
        case Empty:
            return;
        default:
            break;
        }

        mShootModeIcon.setVisibility(View.VISIBLE);
        ImageView imageView = mShootModeIcon;

        int resourceId = R.drawable.icon_ap_multi_mode_still;
        // Icons are chosen by ordinal: 2 still, 3 movie, 4 interval, 5 audio, 6 looprec and 8 hfr.
        switch (mode.ordinal()) {
        case 2:
            resourceId = R.drawable.icon_ap_multi_mode_still;
            break;

        case 3:
            resourceId = R.drawable.icon_ap_multi_mode_movie;
            break;

        case 4:
            resourceId = R.drawable.icon_ap_multi_mode_interval;
            break;

        case 5:
            resourceId = R.drawable.icon_ap_multi_mode_audio;
            break;

        case 6:
            resourceId = R.drawable.icon_ap_multi_mode_looprec;
            break;

        case 8:
            resourceId = R.drawable.icon_ap_multi_mode_hfr;
            break;

        // Any other ordinal, such as 7, goes to the throwing assertion. If that call returns, the
        // still icon preset above is used.
        default:
            AdbAssert.shouldNeverReachHereThrow();
            break;
        }
        imageView.setImageResource(resourceId);
    }
}

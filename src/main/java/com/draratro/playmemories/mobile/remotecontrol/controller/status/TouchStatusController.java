/*
 * Shows which touch mode is active, using a focus, lock-on or shutter icon in the setting table.
 * The shown mode is remembered in mCurrentDisplayingMode so the icon can be redrawn after the view
 * is re-bound on create or on a configuration change. update is synchronized. Turning a mode on
 * replaces whatever was shown, and turning one off takes effect only if that same mode is
 * currently displayed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumTouchFocus;

import kotlin.text.StringsKt__AppendableKt;

public final class TouchStatusController extends AbstractController {
    public ImageView mImageView;
    /**
     * Unknown means no icon is on screen; onCreate and onConfigurationChanged redraw only other
     * values.
     */
    public EnumTouchFocus mCurrentDisplayingMode = EnumTouchFocus.Unknown;

    public TouchStatusController(final Activity activity) {
        super(activity);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        StringsKt__AppendableKt.trace();
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_touch_icon);
        // The view reference is fresh here, so a remembered mode is drawn again onto the new
        // layout.
        if (mCurrentDisplayingMode != EnumTouchFocus.Unknown) {
            update(mCurrentDisplayingMode, true);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        StringsKt__AppendableKt.trace();
        mImageView = (ImageView) mActivity.findViewById(R.id.remote_control_activity_setting_table_touch_icon);
        if (mCurrentDisplayingMode != EnumTouchFocus.Unknown) {
            update(mCurrentDisplayingMode, true);
        }
    }

    public final synchronized void update(final EnumTouchFocus mode, final boolean visible) {
        StringsKt__AppendableKt.trace$1();
        if (mImageView == null) {
            return;
        }

        if (!visible) {
            // Hiding is keyed to the mode. A call with visible false for a mode other than the
            // displayed one leaves the icon and the remembered mode untouched.
            if (mCurrentDisplayingMode == mode && mImageView != null) {
                mImageView.setVisibility(View.GONE);
                mCurrentDisplayingMode = EnumTouchFocus.Unknown;
            }
            return;
        }

        mImageView.setVisibility(View.VISIBLE);

        switch (mode.ordinal()) {
        case 1:
            mImageView.setImageResource(R.drawable.icon_touch_focus);
            break;
        case 2:
            mImageView.setImageResource(R.drawable.icon_touch_lockon);
            break;
        case 3:
            mImageView.setImageResource(R.drawable.icon_touch_shutter);
            break;
        // Modes outside ordinals 1 to 3 assert, hide the icon and reset the remembered mode, so a
        // later re-bind does not redraw them.
        default:
            AdbAssert.shouldNeverReachHere();
            if (mImageView != null) {
                mImageView.setVisibility(View.GONE);
                mCurrentDisplayingMode = EnumTouchFocus.Unknown;
            }
            return;
        }

        // Recorded only after an icon was set, so the remembered mode matches the image just
        // shown.
        mCurrentDisplayingMode = mode;
    }

}

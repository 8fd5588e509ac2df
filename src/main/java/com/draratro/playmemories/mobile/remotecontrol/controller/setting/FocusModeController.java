/*
 * Shows the camera's current focus mode as an icon on one settings button and opens the focus-mode
 * selection dialog when that button is tapped. onCreate and onConfigurationChanged bind the button
 * and call refreshFromCamera, which asks the camera for the FocusMode property with this
 * controller as callback; getValueSucceeded then passes the value to update. Camera events either
 * start that fetch again or hand a focus mode straight to update. Each entry point returns early
 * once the controller is destroyed or before the button is bound. The button is hidden whenever
 * the camera's available-API list lacks getFocusMode.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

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
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFocusMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class FocusModeController extends AbstractController {
    /**
     * Opened on tap, so it must be set before the button can be clicked.
     */
    public FocusModeSettingController mController;
    public ImageView mImageView;

    public FocusModeController(Activity activity, EnumSet set) {
        super(activity, set);
    }

    public final void hide() {
        mImageView.setVisibility(View.INVISIBLE);
        mImageView.setOnClickListener(null);
        mImageView.setEnabled(false);
    }

    public final void update(IPropertyValue value) {
        // Also guards calls from getValueSucceeded and notifyEvent that can arrive after
        // destruction or before onCreate has bound the view.
        if (mDestroyed || mImageView == null) {
            return;
        }

        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getFocusMode)) {
            hide();
            return;
        }

        mImageView.setVisibility(View.VISIBLE);
        // The value must be an EnumFocusMode or the cast throws; only ordinals 2 to 7 have an
        // icon, and any other ordinal, 0 and 1 included, hides the button instead.
        switch(((EnumFocusMode) value).ordinal()) {
        case 2:
            mImageView.setImageResource(R.drawable.btn_focus_auto_single);
            break;
        case 3:
            mImageView.setImageResource(R.drawable.btn_focus_auto_continuous);
            break;
        case 4:
            mImageView.setImageResource(R.drawable.btn_focus_manual);
            break;
        case 5:
            mImageView.setImageResource(R.drawable.btn_focus_direct_manual);
            break;
        case 6:
            mImageView.setImageResource(R.drawable.btn_focus_preset);
            break;
        case 7:
            mImageView.setImageResource(R.drawable.btn_focus_auto_auto);
            break;
        default:
            hide();
            return;
        }

        // A readable but unsettable mode stays visible but dimmed: alpha 76 of 255 is about 30%
        // opacity, with no click listener.
        if (EnumCameraProperty.FocusMode.canSetValue()) {
            mImageView.setImageAlpha(255);
            mImageView.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    mController.show();
                }
            });
            mImageView.setEnabled(true);
            return;
        } else {
            mImageView.setImageAlpha(76);
            mImageView.setOnClickListener(null);
            mImageView.setEnabled(false);
            return;
        }
    }

    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue newValue, IPropertyValue candidates[]) {
        // Key and candidates are ignored; only the current value drives the icon.
        update(newValue);
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object newValue) {
        if (mDestroyed || mImageView == null) {
            return;
        }

        // Ordinal 0 starts a full re-fetch, while ordinal 28 carries a FocusMode payload whose
        // current mode is shown without another camera request; every other event falls through to
        // the assertion.
        switch(eventType.ordinal()) {
        case 0: // '\0'
            refreshFromCamera();
            return;

        case 28: // '\034'
            update(((FocusMode) newValue).mCurrentFocusMode);
            return;
        }

        eventType.toString();
        AdbAssert.shouldNeverReachHere();
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        StringsKt__AppendableKt.trace();
        // The view reference is looked up again so later updates target the button in the current
        // layout.
        mImageView = (ImageView) mActivity.findViewById(R.id.setting_table_2_3);
        refreshFromCamera();
    }

    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mImageView = (ImageView) mActivity.findViewById(R.id.setting_table_2_3);
        refreshFromCamera();
    }

    public final void refreshFromCamera() {
        if (mDestroyed || mImageView == null) {
            return;
        }

        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getFocusMode)) {
            hide();
            return;
        } else {
            // Asynchronous; the result comes back through getValueSucceeded.
            EnumCameraProperty.FocusMode.getValue(this);
            return;
        }
    }

    public final void setupSucceeded(Camera camera) {
        if (mDestroyed || mImageView == null) {
            return;
        } else {
            refreshFromCamera();
            return;
        }
    }
}

/*
 * Keeps the selfie icon in the remote-control settings table in step with the current selfie
 * setting. onCreate and onConfigurationChanged look up the icon view from the activity and then
 * refresh it. notifyEvent refreshes it again when the matching router event arrives. Each refresh
 * is posted to the UI thread and reads the setting from SelfieSettingUtil at the moment it runs.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieSettingUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class SelfieStatusController extends AbstractController {
    /**
     * Null until onCreate runs. It stays null if the activity has no selfie icon view, and then
     * notifyEvent ignores all events.
     */
    public ImageView mImageView;

    public SelfieStatusController(Activity activity, BaseCamera baseCamera, EnumSet enumSet, EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumSet, enumCameraGroup);
    }

    /**
     * Returns true only for the event whose ordinal is 20, after posting a refresh. Any other
     * event, or a missing view, returns false and leaves the event to others.
     */
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        if (this.mImageView != null) {
            switch (enumEventRooter.ordinal()) {
                case 20:
                    // The work is posted rather than done inline, so the view is only touched on
                    // the UI thread whichever thread sends the event.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        public final void run() {
                            // The runnable runs later, so it checks again that the controller was
                            // not destroyed and the view still exists before touching it.
                            if (!SelfieStatusController.this.mDestroyed) {
                                if (SelfieStatusController.this.mImageView != null) {
                                    EnumSelfie selfieSetting = SelfieSettingUtil.getSelfieSetting();
                                    // A null setting means no selfie state is known, so the icon
                                    // is removed from the table.
                                    if (selfieSetting == null) {
                                        if (SelfieStatusController.this.mImageView != null) {
                                            SelfieStatusController.this.mImageView.setVisibility(View.GONE);
                                            return;
                                        }
                                        return;
                                    }
                                    SelfieStatusController.this.mImageView.setVisibility(View.VISIBLE);
                                    // Only ordinal 1 has an icon. Any other value hits the
                                    // assertion and then hides the icon, so an unexpected setting
                                    // never leaves a stale image showing.
                                    if (selfieSetting.ordinal() == 1) {
                                        SelfieStatusController.this.mImageView.setImageResource(R.drawable.icon_selfie_on);
                                        return;
                                    }
                                    AdbAssert.shouldNeverReachHere();
                                    if (SelfieStatusController.this.mImageView != null) {
                                        SelfieStatusController.this.mImageView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                    // Returns true as soon as the refresh is posted, before it runs.
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Runs the same lookup and refresh as onCreate. The three posted runnables in this class are
     * copies, so a change to one must be made to all three.
     */
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace(new Object[0]);
        // The view is looked up again instead of reusing the old reference, so the field holds the
        // view the activity has now.
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_selfie_icon);
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                if (!SelfieStatusController.this.mDestroyed) {
                    if (SelfieStatusController.this.mImageView != null) {
                        EnumSelfie selfieSetting = SelfieSettingUtil.getSelfieSetting();
                        if (selfieSetting == null) {
                            if (SelfieStatusController.this.mImageView != null) {
                                SelfieStatusController.this.mImageView.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        SelfieStatusController.this.mImageView.setVisibility(View.VISIBLE);
                        if (selfieSetting.ordinal() == 1) {
                            SelfieStatusController.this.mImageView.setImageResource(R.drawable.icon_selfie_on);
                            return;
                        }
                        AdbAssert.shouldNeverReachHere();
                        if (SelfieStatusController.this.mImageView != null) {
                            SelfieStatusController.this.mImageView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * The view must be looked up here, before any event arrives, because notifyEvent does nothing
     * while mImageView is null.
     */
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace(new Object[0]);
        this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_selfie_icon);
        // The first refresh shows the setting that was current at start-up without waiting for an
        // event.
        ThreadUtil.runOnUiThread(new Runnable() {
            public final void run() {
                if (!SelfieStatusController.this.mDestroyed) {
                    if (SelfieStatusController.this.mImageView != null) {
                        EnumSelfie selfieSetting = SelfieSettingUtil.getSelfieSetting();
                        if (selfieSetting == null) {
                            if (SelfieStatusController.this.mImageView != null) {
                                SelfieStatusController.this.mImageView.setVisibility(View.GONE);
                                return;
                            }
                            return;
                        }
                        SelfieStatusController.this.mImageView.setVisibility(View.VISIBLE);
                        if (selfieSetting.ordinal() == 1) {
                            SelfieStatusController.this.mImageView.setImageResource(R.drawable.icon_selfie_on);
                            return;
                        }
                        AdbAssert.shouldNeverReachHere();
                        if (SelfieStatusController.this.mImageView != null) {
                            SelfieStatusController.this.mImageView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
}

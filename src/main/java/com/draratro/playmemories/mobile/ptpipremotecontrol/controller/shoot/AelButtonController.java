/*
 * Shows or hides the AE lock button from routed events and camera support, and sends AEL button
 * commands when it is tapped. notifyEvent sets mIsVisible from the event's ordinal, and
 * onConfigurationChanged looks the view up again; both then call setButton, which posts the view
 * update to the UI thread. setButton hides the button and clears its listener unless the camera
 * supports both the AELButton control code and the AELockIndication property. A tap reads the
 * current lock indication and sends either a release then a press, or a release alone, with this
 * controller as the callback.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAELockIndication;

import java.util.EnumSet;



import kotlin.text.StringsKt__AppendableKt;

public final class AelButtonController extends AbstractController implements AbstractButton.IButtonCallback {
    /**
     * Null until onCreate, and stays null if the layout has no ael_button; setButton then does
     * nothing.
     */
    public ImageView mAelButton;
    /**
     * Last visibility chosen by notifyEvent, kept so onConfigurationChanged can reapply it to the
     * newly found view; it is false until the first event arrives.
     */
    public boolean mIsVisible;

    public AelButtonController(final Activity activity, final BaseCamera camera, final EnumSet enumSet, final EnumCameraGroup cameraGroup) {
        super(activity, camera, enumSet, cameraGroup);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        this.mAelButton = (ImageView)this.mActivity.findViewById(R.id.ael_button);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // A configuration change can replace the view hierarchy, so the button is found again and
        // setButton re-attaches visibility and the click listener to the new view.
        this.mAelButton = (ImageView)this.mActivity.findViewById(R.id.ael_button);
        setButton(this.mIsVisible);
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter eventRooter, final Object obj) {

        // Event ordinals 47 through 50 hide the button and every other event shows it; either way
        // the event is reported as handled.
        switch (eventRooter.ordinal()) {
            default: {
                this.mIsVisible = true; break;
            }
            case 47:
            case 48:
            case 49:
            case 50: {
                this.mIsVisible = false;
                break;
            }
        }
        setButton(this.mIsVisible);
        return true;
    }

    /**
     * カメラ側の設定をもとに View の Visibility 等を変更します。
     * @param isVisible 基本的には表示の有無。
     */
    private void setButton(final boolean isVisible) {
        // isVisible is captured when setButton is called, and the view changes run on the UI
        // thread through ThreadUtil.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AelButtonController.this.mAelButton != null) {
                    // The support check wins over isVisible: if either code is unsupported, the
                    // button is hidden and made unclickable even when isVisible is true.
                    if (!AelButtonController.this.isSupported(EnumControlCode.AELButton) || !AelButtonController.this.isSupported(EnumDevicePropCode.AELockIndication)) {
                        AelButtonController.this.mAelButton.setVisibility(View.GONE);
                        AelButtonController.this.mAelButton.setOnClickListener(null);

                        return;
                    }

                    if (isVisible) {
                        AelButtonController.this.mAelButton.setVisibility(View.VISIBLE);
                        AelButtonController.this.mAelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                // A tap does nothing when the property cannot be read.
                                if (AelButtonController.this.canGet(EnumDevicePropCode.AELockIndication)) {
                                    // The raw current value is cast to int and mapped to
                                    // EnumAELockIndication. Only ordinals 1 and 2 send commands;
                                    // any other indication ignores the tap.
                                    switch (EnumAELockIndication.valueOf
                                            ((int) AelButtonController.this.getDevicePropInfoDataset(EnumDevicePropCode.AELockIndication).mCurrentValue).ordinal()) {
                                        case 1: {
                                            // For ordinal 1 the button is released before it is
                                            // pressed, so a press is never sent on top of a held
                                            // state; ordinal 2 sends only the release.
                                            AelButtonController.this.mPtpIpClient.releaseButton(EnumButton.AEL, AelButtonController.this);
                                            AelButtonController.this.mPtpIpClient.pressButton(EnumButton.AEL, AelButtonController.this);
                                            break;
                                        }
                                        case 2: {
                                            AelButtonController.this.mPtpIpClient.releaseButton(EnumButton.AEL, AelButtonController.this);
                                            break;
                                        }
                                    }
                                }
                            }
                        });
                    }
                    else {
                        AelButtonController.this.mAelButton.setVisibility(View.GONE);
                        AelButtonController.this.mAelButton.setOnClickListener(null);
                    }
                }
            }
        });
    }

    /**
     * Both button callbacks only trace, so a failed AEL command is not shown in the UI.
     */
    @Override
    public final void onExecuted(final EnumButton button) {
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void onExecutionFailed(final EnumButton button, final EnumResponseCode responseCode) {
        StringsKt__AppendableKt.trace$1();
    }
}

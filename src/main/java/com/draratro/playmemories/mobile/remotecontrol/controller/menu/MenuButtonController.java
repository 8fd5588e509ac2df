/*
 * Binds the settings button to opening the remote-control menu and keeps the button's enabled
 * state in step with camera status. A click sends RequestToShowMenu to all camera groups through
 * the EventRooter singleton; if the cached API list lacks getEvent, it first shows the processing
 * dialog and requests a fresh AvailableApiList value, and either value callback dismisses that
 * dialog. The button is looked up and given this listener on create and after each configuration
 * change, then its state is recomputed, as it also is on setup success and on events with ordinal
 * 1.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public class MenuButtonController extends AbstractController implements View.OnClickListener {
    /**
     * Fetched again on create and on every configuration change, because the view can be
     * recreated.
     */
    public ImageView mButton;
    /**
     * Not assigned in this class; onClick and both value callbacks need it set.
     */
    public ProcessingController mProcess;

    public MenuButtonController(Activity activity, EnumSet enumSet) {
        super(activity, enumSet);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StringsKt__AppendableKt.trace();
        // When getEvent is missing, the list is refreshed, but the menu request below is still
        // sent at once.
        if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            mProcess.show();
            EnumCameraProperty.AvailableApiList.updateValue(this);
        }
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, false, EnumCameraGroup.All);
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void onConfigurationChanged(Configuration configuration) {
        // super runs first, then the button is bound again.
        super.onConfigurationChanged(configuration);
        ImageView imageView = (ImageView) mActivity.findViewById(R.id.settings_button);
        mButton = imageView;
        imageView.setOnClickListener(this);
        updateEnability();
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        // Only an event with ordinal 1 is handled; any other is reported through AdbAssert and
        // ignored.
        if (enumWebApiEvent.ordinal() != 1) {
            enumWebApiEvent.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        }
        updateEnability();
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void onCreate() {
        ImageView imageView = (ImageView) mActivity.findViewById(R.id.settings_button);
        mButton = imageView;
        imageView.setOnClickListener(this);
        updateEnability();
        // The button is bound and its state set before the base onCreate runs.
        super.onCreate();
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        updateEnability();
    }

    /**
     * Example: while recording, a null or zero-length server type disables the button; a non-empty
     * one, or not recording at all, enables it.
     */
    public final void updateEnability() {
        EnumCameraStatus cameraStatus = this.mWebApiEvent.getCameraStatus();
        StringsKt__AppendableKt.trace$1();
        if (cameraStatus.isRecording()) {
            if (TextUtils.isEmpty(CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.mServerType)) {
                this.mButton.setEnabled(false);
                return;
            } else {
                this.mButton.setEnabled(true);
                return;
            }
        }
        this.mButton.setEnabled(true);
    }

    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        // Skipped once the controller is destroyed; success below does the same, so either outcome
        // closes the dialog.
        if (!this.mDestroyed) {
            this.mProcess.dismiss();
        }
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
        if (!this.mDestroyed) {
            this.mProcess.dismiss();
        }
    }
}

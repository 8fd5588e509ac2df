/*
 * Builds the zoom and manual focus controllers and decides which of them is active. The
 * constructor wires ManualFocusController to a seek bar that owns the labels and to buttons that
 * share that seek bar, then adds the zoom and focus controllers to its own mControllers. update
 * reads the available API list. When both focus and zoom are possible it shows the switch button
 * and enables only the side chosen by mIsPriorityGivenToZoom. Otherwise it hides the button and
 * lets each side follow its own availability. The choice flips on each click and is saved in
 * shared preferences, with zoom preferred by default.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.zoom.ZoomController;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public class ManualFocusZoomSwitchController extends AbstractController implements View.OnClickListener {
    public final ZoomController mZoomController;
    public final ManualFocusController mManualFocusController;
    public ImageButton mButton;
    /**
     * True means zoom wins when both zoom and focus are possible. It is read from preferences once
     * at construction and then kept in step by onClick.
     */
    public boolean mIsPriorityGivenToZoom;
    /**
     * Only set on non-tablet devices, since only they bind the switch button. Until it is set,
     * update returns without touching either controller.
     */
    public volatile boolean mViewBinded = false;

    public ManualFocusZoomSwitchController(final RemoteControlActivity activity, final ProcessingController processingController) {
        super(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ZoomInformation, EnumWebApiEvent.FocalPosition));

        this.mZoomController = new ZoomController(activity);

        this.mManualFocusController = new ManualFocusController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.FocalPosition));
        final ManualFocusSeekBar seekBar = new ManualFocusSeekBar(activity);
        seekBar.mLabels = new ManualFocusLabels(activity);
        // The labels are children of the seek bar controller rather than of the focus controller.
        seekBar.mControllers.add(seekBar.mLabels);
        this.mManualFocusController.mSeekBar = seekBar;
        final ManualFocusButtons buttons = new ManualFocusButtons(activity, processingController, seekBar);
        this.mManualFocusController.mButtons = buttons;
        this.mManualFocusController.mControllers.add(seekBar);
        this.mManualFocusController.mControllers.add(buttons);

        this.mControllers.add(this.mZoomController);
        this.mControllers.add(this.mManualFocusController);

        // Defaults to true, so zoom is preferred until the user switches.
        this.mIsPriorityGivenToZoom = SharedPreferenceReaderWriter.getInstance(activity).getBoolean(EnumSharedPreference.GivePriorityToZoom, true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // On tablets no button is looked up, so update stays a no-op there.
        if (!QrUtil.isTablet()) {
            StringsKt__AppendableKt.trace();
            this.mButton = (ImageButton) this.mActivity.findViewById(R.id.zoom_mf_switch);
            this.mButton.setOnClickListener(this);
            this.mViewBinded = true;
        }
        this.update();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!QrUtil.isTablet()) {
            StringsKt__AppendableKt.trace();
            this.mButton = (ImageButton) this.mActivity.findViewById(R.id.zoom_mf_switch);
            this.mButton.setOnClickListener(this);
            this.mViewBinded = true;
        }
        this.update();
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
        if (this.mDestroyed) {
            return;
        }
        this.update();
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent changedWebApiEvent, final Object param) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        switch (changedWebApiEvent) {
        case AvailableApiList:
        case FocalPosition:
        case ZoomInformation:
            this.update();
            break;

        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    @Override
    public final void onClick(final View v) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Flips the preference, saves it, then reapplies it at once. Example: true becomes false,
        // so on the next update focus is enabled and zoom disabled when both are available.
        this.mIsPriorityGivenToZoom = !this.mIsPriorityGivenToZoom;
        SharedPreferenceReaderWriter.getInstance(this.mActivity).putBoolean(EnumSharedPreference.GivePriorityToZoom, this.mIsPriorityGivenToZoom);
        this.update();
    }

    public final void update() {
        if (!this.mViewBinded) {
            return;
        }
        // Focus counts as available if either the change or the shift focal position API is
        // listed.
        final boolean existsFocus = this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actChangeFocalPosition) || this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actShiftFocalPosition);
        final boolean existsZoom = this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.actZoom);
        StringsKt__AppendableKt.trace$1();
        if (existsFocus && existsZoom) {
            this.mButton.setVisibility(View.VISIBLE);
            // Each side still needs its own isAvailable() to be true. The preference only decides
            // which one may be enabled, and the two are never enabled together here.
            this.mZoomController.update(this.mZoomController.isAvailable() && this.mIsPriorityGivenToZoom);
            this.mManualFocusController.update(this.mManualFocusController.isAvailable() && !this.mIsPriorityGivenToZoom);
        } else {
            this.mButton.setVisibility(View.GONE);
            // Without both capabilities there is nothing to switch between, so the stored
            // preference is ignored.
            this.mZoomController.update(this.mZoomController.isAvailable());
            this.mManualFocusController.update(this.mManualFocusController.isAvailable());
        }
    }
}

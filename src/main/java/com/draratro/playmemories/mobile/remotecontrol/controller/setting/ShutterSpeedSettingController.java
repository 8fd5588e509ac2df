/*
 * Runs the shutter-speed picker as a slider dialog. Unlike the self-timer dialog it does not wait
 * for a camera reply to fill itself: update reads the candidates and current value from the
 * property, turns them into strings, and gives the slider the list and the index of the current
 * value. show, ShutterSpeed events and a successful set all go through update; a slider choice
 * sends the matching candidate with setValue. The dialog closes when the property cannot be both
 * read and written or offers no candidates.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.SliderSelectionDialog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public final class ShutterSpeedSettingController extends AbstractSettingDialogController {
    /**
     * Must be set before show; update and onSliderSelected dereference it.
     */
    public EnumCameraProperty mProperty;

    /**
     * Candidates from the latest update, in slider order; onSliderSelected indexes into it.
     */
    public IPropertyValue[] mCandidates;

    public ShutterSpeedSettingController(final Activity activity, final EnumSet option, final MessageController msgController, final ProcessingController processingController) {
        super(activity, option, msgController, processingController);
    }

    @Override // AbstractSettingDialogController
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object object) {
        if (!this.mDestroyed && this.isShowing()) {
            switch (event) {
                case AvailableApiList: {
                    final EnumCameraProperty property = this.mProperty;
                    if (!(property.canGetValue() && property.canSetValue())) {
                        this.dismiss();
                    }
                    break;
                }
                case ShutterSpeed: {
                    this.update();
                    break;
                }
                default: {
                    AdbAssert.shouldNeverReachHere();
                    break;
                }
            }
        }
    }

    @Override // AbstractSettingDialogController
    public void onSliderSelected(final int index) {
        final EnumCameraProperty property = this.mProperty;
        // The index is checked against the current list because update may have replaced
        // mCandidates since the slider was drawn; with three candidates only 0 to 2 pass, and any
        // other index closes the dialog.
        if (!(property.canSetValue() && (this.mCandidates != null) && (this.mCandidates.length != 0) && (index >= 0) && (this.mCandidates.length > index))) {
            this.dismiss();
            return;
        }

        // Disabled until the reply so no second value is sent in the meantime.
        this.mSelectionDialog.setEnabled(false);
        this.mProcessingController.show();
        property.setValue(this, this.mCandidates[index]);
    }

    @Override // AbstractSettingDialogController
    public void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        this.mSelectionDialog.setEnabled(true);
        this.mProcessingController.dismiss();
        this.mSelectionDialog.dismiss();
        this.mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    @Override // AbstractSettingDialogController
    public void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        this.mSelectionDialog.setEnabled(true);
        this.mProcessingController.dismiss();

        // Unlike a failure, success keeps the dialog open and redraws it so the slider shows the
        // new value.
        this.update();
    }

    @Override // AbstractSettingDialogController
    public void show() {
        this.dismiss();
        this.mSelectionDialog = new SliderSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_FUNC_SHUTTERSPEED), this);
        this.update();
        this.mSelectionDialog.show();
    }

    /**
     * synchronized so calls from show, events and set replies do not interleave their reads and
     * writes of mCandidates.
     */
    public synchronized void update() {
        if (this.mDestroyed) {
            return;
        }
        this.mCandidates = this.mProperty.getValueCandidate();
        boolean needDismiss = this.mProperty.canGetValue() && this.mProperty.canSetValue() ? false : true;
        if (!needDismiss) {
            if ((this.mCandidates == null) || (this.mCandidates.length == 0)) {
                needDismiss = true;
            }
        }
        if (needDismiss) {
            this.dismiss();
        } else {
            final ArrayList<String> sliderValues = new ArrayList<String>();
            for (final IPropertyValue candidate : this.mCandidates) {
                sliderValues.add(candidate.toString());
            }
            // Matches by string: candidates ["1/125", "1/250", "1/500"] with current "1/250" give
            // index 1; a current value not in the list gives -1 from indexOf, which is passed on
            // as is.
            final int selected = sliderValues.indexOf(this.mProperty.getCurrentValue().toString());
            final SliderSelectionDialog d = (SliderSelectionDialog) this.mSelectionDialog;
            d.updateView(sliderValues, selected);
        }
    }
}

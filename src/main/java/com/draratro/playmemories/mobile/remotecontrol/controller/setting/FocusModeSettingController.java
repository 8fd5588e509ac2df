/*
 * Runs the icon dialog for choosing a focus mode. show() recreates the dialog, shows the
 * processing indicator and requests the property value; getValueSucceeded stores the camera's
 * candidate modes and fills the dialog with one icon per candidate, marking the current mode.
 * onIconSelected sends the chosen candidate, and the set callbacks re-enable and close the dialog,
 * with a message on failure. mCandidates is shared state: the icon list is built in the same
 * order, so a tapped position indexes straight back into it. mProperty is read by show and
 * isApiNotAvailable, so it must be set before the dialog is opened.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFocusMode;

import java.util.ArrayList;
import java.util.EnumSet;

public final class FocusModeSettingController extends AbstractSettingDialogController {
    public EnumFocusMode mCandidates[];
    public EnumCameraProperty mProperty;

    public FocusModeSettingController(Activity activity, EnumSet set, MessageController messageController, ProcessingController processingController) {
        super(activity, set, messageController, processingController);
    }

    public final boolean isApiNotAvailable() {
        // True when the property can't be read or can't be written; the dialog needs both.
        return !mProperty.canGetValue() || !mProperty.canSetValue();
    }

    public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode result) {
        // A failed read leaves nothing to choose from, so the indicator and the dialog are both
        // closed.
        mProcessingController.dismiss();
        mSelectionDialog.setEnabled(true);
        mSelectionDialog.dismiss();
    }

    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue newValue, IPropertyValue candidates[]) {
        mProcessingController.dismiss();
        // An array cast, so the runtime array must be EnumFocusMode[], not just hold such
        // elements.
        mCandidates = (EnumFocusMode[]) candidates;
        // A null or empty candidate list closes the dialog rather than showing an empty picker.
        if (isApiNotAvailable() || mCandidates == null || mCandidates.length == 0) {
            dismiss();
            return;
        }
        ArrayList<Integer> list = new ArrayList<Integer>();
        EnumFocusMode candidateModes[];
        // Icons are added in candidate order: with candidates of ordinals 3 and 4, list is
        // [continuous, manual], and tapping position 1 later sends the manual candidate.
        int count = (candidateModes = mCandidates).length;
        for (int i = 0; i < count; i++) {
            int ordinal = candidateModes[i].ordinal();
            int resId = 0;
            switch (ordinal) {
            case 2: // '\002'
                resId = R.drawable.btn_focus_auto_single; break;
            case 3: // '\003'
                resId = R.drawable.btn_focus_auto_continuous; break;
            case 4: // '\004'
                resId = R.drawable.btn_focus_manual; break;
            case 5: // '\005'
                resId = R.drawable.btn_focus_direct_manual; break;
            case 6: // '\006'
                resId = R.drawable.btn_focus_preset; break;
            case 7: // '\007'
                resId = R.drawable.btn_focus_auto_auto; break;
            default:
                AdbAssert.shouldNeverReachHereThrow();
                // Unknown modes fall back to the continuous icon
                resId = R.drawable.btn_focus_auto_continuous;
                break;
            }
            list.add(Integer.valueOf(resId));
        }

        IconSelectionDialog iconSelectionDialog = (IconSelectionDialog)mSelectionDialog;
        // The highlighted icon comes from the property's current value, not from newValue.
        int ordinal = ((EnumFocusMode) mProperty.getCurrentValue()).ordinal();
        int defaultResId = 0;
        switch (ordinal) {
        case 2: // '\002'
            defaultResId = R.drawable.btn_focus_auto_single; break;
        case 3: // '\003'
            defaultResId = R.drawable.btn_focus_auto_continuous; break;
        case 4: // '\004'
            defaultResId = R.drawable.btn_focus_manual; break;
        case 5: // '\005'
            defaultResId = R.drawable.btn_focus_direct_manual; break;
        case 6: // '\006'
            defaultResId = R.drawable.btn_focus_preset; break;
        case 7: // '\007'
            defaultResId = R.drawable.btn_focus_auto_auto; break;
        default:
            AdbAssert.shouldNeverReachHereThrow();
            // Unknown modes fall back to the continuous icon
            defaultResId = R.drawable.btn_focus_auto_continuous;
            break;
        }
        iconSelectionDialog.updateView(list, defaultResId);
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object newValue) {
        // Events only matter while the dialog is open.
        if (mDestroyed || !isShowing()) {
            return;
        }

        int ordinal = eventType.ordinal();
        switch (ordinal) {
        case 0: // '\0'
            // Ordinal 0 only checks that the property is still readable and writable, closing the
            // dialog if not.
            if (isApiNotAvailable())
                dismiss();
            break;

        case 28: // '\034'
            if (mDestroyed) {
                return;
            }
            if (isApiNotAvailable()) {
                dismiss();
            }
            mProcessingController.show();
            // Ordinal 28 re-requests the value so the icon list follows a mode change on the
            // camera.
            mProperty.getValue(this);
            break;

        default:
            AdbAssert.shouldNeverReachHere();
            break;
        }
    }

    public final void onIconSelected(int position) {
        // Disabling the dialog blocks a second pick while the set request is in flight; both set
        // callbacks enable it again.
        mSelectionDialog.setEnabled(false);
        mProcessingController.show();
        mProperty.setValue(this, mCandidates[position]);
    }

    public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode result) {
        // The dialog is re-enabled before it is dismissed so the failure message appears over a
        // settled dialog.
        mSelectionDialog.setEnabled(true);
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
        mMessageController.show(EnumMessageId.SetPropertyFailed, null);
    }

    public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue newValue) {
        mSelectionDialog.setEnabled(true);
        mSelectionDialog.dismiss();
        mProcessingController.dismiss();
    }

    public final void show() {
        // Closing any previous dialog first keeps a single dialog instance; a new one is built
        // each time, titled from the resource id ResIdTable gives for mProperty.
        dismiss();
        mSelectionDialog = new IconSelectionDialog(mActivity, mActivity.getResources().getString(ResIdTable.getResId(mProperty)), this);
        if (!mDestroyed) {
            if (isApiNotAvailable()) {
                dismiss();
            }
            mProcessingController.show();
            // The icons arrive later through getValueSucceeded, while the dialog below is shown
            // right away.
            mProperty.getValue(this);
        }
        mSelectionDialog.show();
    }
}

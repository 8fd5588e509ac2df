/*
 * Menu property that asks the camera to start an in-camera application, taking the first value
 * candidate as that application. Selection goes through PmcaAppSelectDialog. If the activity is
 * finishing or a confirmation is already showing, nothing happens. If the stored do-not-show-again
 * flag is set, the dialog's invoke runs at once. Otherwise a check-box confirmation dialog is
 * built, kept open against outside taps, and wired to this property for key events and to a
 * back-press callback before being shown. Value and candidate updates pass through to the base
 * class after tracing.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.PmcaAppSelectDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.PmcaAppSelectDialog$1;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.PmcaAppSelectDialog$2;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.PmcaAppSelectDialog$3;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.PmcaAppSelectDialog$4;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.PmcaAppSelectDialog$5;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraApplication extends AbstractProperty {

    /**
     * Created once for the activity; it also carries the confirmation dialog and the
     * do-not-show-again flag that each selection reads.
     */
    public final PmcaAppSelectDialog mPmcaAppSelectDialog;

    public CameraApplication(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
        this.mPmcaAppSelectDialog = new PmcaAppSelectDialog(activity);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mPmcaAppSelectDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mPmcaAppSelectDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        // No value text is produced for this entry.
        return "";
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback listener) {
        StringsKt__AppendableKt.trace();
        // Only the first candidate is used, so the candidate array must hold at least one element
        // or this throws ArrayIndexOutOfBoundsException.
        IPropertyValue iPropertyValue = this.mValueCandidate[0];
        PmcaAppSelectDialog pmcaAppSelectDialog = this.mPmcaAppSelectDialog;
        // The dialog's context is cast to Activity, and nothing is shown for an activity that is
        // already finishing.
        if (((Activity) pmcaAppSelectDialog.mContext).isFinishing()) {
            return;
        }
        Dialog dialog = pmcaAppSelectDialog.mConfirmDialog;
        // A confirmation dialog is already on screen
        if (!AdbAssert.isFalse(dialog != null && dialog.isShowing())) {
            StringsKt__AppendableKt.trace();
            return;
        }
        StringsKt__AppendableKt.trace$1();
        EnumSharedPreference enumSharedPreference = EnumSharedPreference.DoNotShowAgain_SelectApplication;
        Context context = pmcaAppSelectDialog.mContext;
        // Re-read on every selection and cached on the dialog, with false passed as the default.
        pmcaAppSelectDialog.mNotShowAgainConfirmDialog = Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(context), enumSharedPreference, "defaultSharedPreference", false);
        if (pmcaAppSelectDialog.mNotShowAgainConfirmDialog) {
            // Skips the confirmation entirely and hands the value, listener and this property
            // straight to invoke.
            pmcaAppSelectDialog.invoke(iPropertyValue, listener, this);
            return;
        }
        Context context2 = pmcaAppSelectDialog.mContext;
        // The message is formatted with the chosen value and the check box starts unticked. Only
        // the OK callback carries the key, value, listener and this property; the other callbacks
        // get just the dialog. context and context2 are the same object, so all strings come from
        // one context.
        pmcaAppSelectDialog.mConfirmDialog = new CommonCheckBoxDialog(context2, "", context2.getString(R.string.STRID_in_cam_app_start, iPropertyValue), context.getString(R.string.do_not_show_again), new PmcaAppSelectDialog$1(pmcaAppSelectDialog), Boolean.FALSE, context.getString(R.string.ok), new PmcaAppSelectDialog$2(pmcaAppSelectDialog, this.mKey, iPropertyValue, listener, this), context.getString(R.string.btn_cancel), new PmcaAppSelectDialog$3(pmcaAppSelectDialog), new PmcaAppSelectDialog$4(pmcaAppSelectDialog));
        // A tap outside the confirmation does not cancel it.
        pmcaAppSelectDialog.mConfirmDialog.setCanceledOnTouchOutside(false);
        // Key events on the confirmation are routed to this property's own key handler.
        pmcaAppSelectDialog.mConfirmDialog.setOnKeyListener(this);
        OnBackPressedDispatcher onBackPressedDispatcher = pmcaAppSelectDialog.mConfirmDialog.getOnBackPressedDispatcher();
        CommonCheckBoxDialog commonCheckBoxDialog = pmcaAppSelectDialog.mConfirmDialog;
        // The back-press callback is registered with the dialog as its lifecycle owner, so it is
        // removed when that lifecycle is destroyed.
        onBackPressedDispatcher.addCallback(commonCheckBoxDialog, new PmcaAppSelectDialog$5(pmcaAppSelectDialog));
        StringsKt__AppendableKt.debug();
        pmcaAppSelectDialog.mConfirmDialog.show();
    }

    @Override
    public final void setCurrentValue(IPropertyValue currentValue) {
        StringsKt__AppendableKt.trace$1();
        super.setCurrentValue(currentValue);
    }

    @Override
    public final void setValueCandidate(IPropertyValue[] valueCandidate) {
        ObjectUtil.toString(valueCandidate);
        StringsKt__AppendableKt.trace$1();
        super.setValueCandidate(valueCandidate);
    }
}

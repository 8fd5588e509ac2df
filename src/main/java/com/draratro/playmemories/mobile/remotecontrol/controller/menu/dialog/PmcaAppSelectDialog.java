/*
 * Holds the confirmation shown before a camera application is selected, together with the state
 * its listeners share. The checkbox listener writes mNotShowAgainConfirmDialog. The positive
 * button calls invoke, which persists that flag and then applies the chosen value. The negative,
 * cancel and back handlers call dismiss.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog;

import android.app.Activity;
import android.content.Context;

import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.CameraApplication;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class PmcaAppSelectDialog {
    public final Context mContext;
    public CommonCheckBoxDialog mConfirmDialog;
    /**
     * Starts false, so invoke stores false unless the checkbox was toggled.
     */
    public boolean mNotShowAgainConfirmDialog;

    public PmcaAppSelectDialog(Activity activity) {
        this.mContext = activity;
    }

    public final void dismiss() {
        StringsKt__AppendableKt.trace();
        // Several handlers can reach dismiss. The null check makes repeated calls do nothing, and
        // clearing the field stops a second dismiss on the same dialog.
        if (this.mConfirmDialog != null) {
            this.mConfirmDialog.dismiss();
            this.mConfirmDialog = null;
        }
    }

    public final void invoke(IPropertyValue iPropertyValue, AbstractProperty.IPropertyCallback iPropertyCallback, CameraApplication cameraApplication) {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace$1();
        SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(this.mContext);
        // The preference is written before setValue is called, so it is already saved if applying
        // the value throws.
        instance.putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_SelectApplication.toString(), this.mNotShowAgainConfirmDialog);
        // The cast throws ClassCastException for any other callback type, and requireNonNull
        // throws for a null callback, so setValue is reached only with a non-null
        // MenuListViewController.
        MenuListViewController controller = (MenuListViewController) iPropertyCallback;
        Objects.requireNonNull(controller);
        StringsKt__AppendableKt.trace();
        cameraApplication.setValue(iPropertyValue, iPropertyCallback);
    }
}

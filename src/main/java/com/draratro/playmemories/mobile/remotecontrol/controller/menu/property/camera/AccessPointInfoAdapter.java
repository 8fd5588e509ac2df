/*
 * Menu property that shows no value of its own and, when chosen, starts the multi-camera access
 * point flow through an ApInfoDetailDialog it creates once and holds for its lifetime. Each
 * selection builds a new MultiCameraControlSetting from the dialog's context and attaches it to
 * the dialog. It hooks the caller's listener to that setting's dismissal. It then either fetches
 * the camera access point info directly or first shows the about-multi-camera screen, depending on
 * a stored do-not-show-again preference.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;
import android.content.Context;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ApInfoDetailDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ApInfoDetailDialog$1;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.accesspoint.MultiCameraControlSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class AccessPointInfoAdapter extends AbstractProperty {

    /**
     * Owned by this property and built in the constructor; destroy and dismiss both close it.
     */
    public final ApInfoDetailDialog mApInfoDetailDialog;

    public AccessPointInfoAdapter(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
        this.mApInfoDetailDialog = new ApInfoDetailDialog(activity);
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mApInfoDetailDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mApInfoDetailDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        // No value text is produced for this entry.
        return "";
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback listener) {
        StringsKt__AppendableKt.trace();
        ApInfoDetailDialog apInfoDetailDialog = this.mApInfoDetailDialog;
        StringsKt__AppendableKt.trace();
        Context context = apInfoDetailDialog.mContext;
        // A fresh setting object is made on every selection and stored on the dialog, so it
        // replaces any earlier one; the listener is reached only through the dismiss callback set
        // on the next lines.
        MultiCameraControlSetting multiCameraControlSetting = new MultiCameraControlSetting(context);
        apInfoDetailDialog.mMultiSettingDialog = multiCameraControlSetting;
        multiCameraControlSetting.mDismissCallback = new ApInfoDetailDialog$1(listener);
        // When the DoNotShowAgain_AboutMultiCameraControl check returns true (false is passed as
        // the default), the about screen is skipped and access point info is requested at once.
        if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(context), EnumSharedPreference.DoNotShowAgain_AboutMultiCameraControl, "defaultSharedPreference", false)) {
            multiCameraControlSetting.getCameraAccessPointInfo();
        } else {
            multiCameraControlSetting.showAboutMultiCameraControlDialog(false);
        }
    }
}

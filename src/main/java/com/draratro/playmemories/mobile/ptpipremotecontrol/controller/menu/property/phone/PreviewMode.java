/*
 * Turns a menu selection into a screen change: onSelected starts PreviewModeActivity from the
 * Activity given to the constructor, then finishes that Activity unless it is already finishing.
 * No dialog is kept, so destroy only calls trace and isProcessingDialogVisible returns false.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.phone;

import android.app.Activity;
import android.content.Intent;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.PreviewModeActivity;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class PreviewMode extends AbstractProperty {
    /**
     * Kept so onSelected can both start the next screen from it and finish it afterwards.
     */
    public final Activity mActivity;

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        Activity activity;
        Intent intent;

        StringsKt__AppendableKt.trace$1();
        activity = this.mActivity;
        intent = new Intent(activity, PreviewModeActivity.class);
        StringsKt__AppendableKt.trace();
        // The new activity is started before the current one is finished, so the launch uses a
        // still-running context.
        activity.startActivity(intent);
        // The check keeps finish from being called again on an activity that is already on its way
        // out.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public final void destroy() {
        StringsKt__AppendableKt.trace();
    }

    public final boolean isProcessingDialogVisible() {
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    public PreviewMode(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        mActivity = activity;
    }
}

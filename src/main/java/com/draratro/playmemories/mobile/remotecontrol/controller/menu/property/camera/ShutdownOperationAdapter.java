/*
 * Runs a one-shot camera shutdown when its menu entry is selected, rather than opening a settings
 * dialog. onSelected casts the menu callback to MenuListViewController and shows that controller's
 * progress indicator. It then executes the Shutdown operation with a callback, and both the
 * success and failure branches call onProcessed on that same controller. Only the failure branch
 * adds the SetPropertyFailed message. No dialog is held, so destroy only traces and the displayed
 * value is always empty.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class ShutdownOperationAdapter extends AbstractProperty {

    public ShutdownOperationAdapter(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
    }

    @Override
    public final void onSelected(final IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();

        // The callback must be a MenuListViewController; any other IPropertyCallback throws
        // ClassCastException here, before the progress indicator is shown or the operation starts.
        final MenuListViewController controller = (MenuListViewController) callback;
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // The progress indicator is shown before execute, so it is already up when either result
        // callback later calls onProcessed.
        controller.mProcess.show();
        EnumCameraOneShotOperation.Shutdown.execute(new ICameraOneShotOperationCallback() {

            @Override
            public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final Object object) {
                ((MenuListViewController) callback).onProcessed();
            }

            @Override
            public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode errorCode) {
                // Failure reuses the generic set-property failure message, shown only after
                // onProcessed has run on the controller.
                final MenuListViewController failedController = (MenuListViewController) callback;
                failedController.onProcessed();
                failedController.showMessage(EnumMessageId.SetPropertyFailed);
            }
        });
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final String getCurrentValueAsString() {
        // Shutdown carries no setting value, so the menu row gets an empty string instead of a
        // value text.
        return "";
    }
}

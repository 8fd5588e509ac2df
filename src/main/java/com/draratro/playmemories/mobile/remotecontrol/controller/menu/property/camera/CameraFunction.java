/*
 * Menu property that switches the camera's function to contents transfer. Every selection requests
 * EnumCameraFunction.ContentsTransfer through the base setValue. isReadyToSetProperty refuses when
 * the camera reports no storage and tells the menu why. A failed request ends the menu's
 * processing state, resumes live view image download and shows an error message. Listeners handed
 * to isReadyToSetProperty and onSetValueFailed must be MenuListViewController instances, since
 * they are cast to it.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;

import io.realm.coroutines.RealmFlowFactory;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraFunction extends AbstractProperty {

    public CameraFunction(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
    }

    @Override
    public final void destroy() {
        // Holds no dialog, so there is nothing to close here.
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final String getCurrentValueAsString() {
        // No value text is produced for this entry.
        return "";
    }

    @Override
    public final boolean isReadyToSetProperty(AbstractProperty.IPropertyCallback listener) {
        WebApiEvent webApiEvent = this.mCamera.getWebApiEvent();
        // Contents transfer needs at least one storage on the camera
        boolean hasStorage = new HashMap<>(webApiEvent.mStorageInformations).size() > 0;
        // With no storage, the menu shows NoMediaOnChangeTransfer and false is returned.
        if (!hasStorage) {
            ((MenuListViewController) listener).showMessage(EnumMessageId.NoMediaOnChangeTransfer);
        }
        StringsKt__AppendableKt.trace$1();
        return hasStorage;
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback listener) {
        StringsKt__AppendableKt.trace();
        StringsKt__AppendableKt.trace();
        // The current value is not consulted, so every selection requests ContentsTransfer.
        setValue(EnumCameraFunction.ContentsTransfer, listener);
    }

    @Override
    public final void onSetValueFailed(AbstractProperty.IPropertyCallback listener) {
        StringsKt__AppendableKt.trace();
        MenuListViewController menuListViewController = (MenuListViewController) listener;
        // Processing state is ended first. Live view image download then resumes through the
        // controller's current state object before the failure message appears.
        menuListViewController.onProcessed();
        StringsKt__AppendableKt.debug();
        LiveviewController liveviewController = this.mCamera.mDdXml.getLiveviewController();
        RealmFlowFactory.trimTag("LIVEVIEW");
        liveviewController.mState.onResumeEeImageDownload(liveviewController);
        menuListViewController.showMessage(EnumMessageId.WebApiExecutionFailed);
    }

    @Override
    public final void onSetValueSucceeded(AbstractProperty.IPropertyCallback listener) {
        StringsKt__AppendableKt.trace();
        // Success only traces here; no message is shown and no onProcessed call is made.
        StringsKt__AppendableKt.debug();
    }
}

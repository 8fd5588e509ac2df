/*
 * Backs the live view quality menu entry: selecting it opens a ChoiceEnumItemDialog under the
 * liveview_size_title layout, and each write of a new value is bracketed by the live view
 * controller. setValue first stops the EE image download and then delegates the write to the base
 * class. The success and failure handlers both resume the download, so every stop is paired with
 * one of them. The failure path also ends the menu's processing state and shows a
 * SetPropertyFailed message.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.dialog.ChoiceEnumItemDialog;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewQuality extends AbstractProperty {
    public final ChoiceEnumItemDialog mChoiceEnumItemDialog;
    /**
     * Taken once from the camera's mDdXml in the constructor, so later calls all act on that same
     * controller instance.
     */
    public final LiveviewController mLiveview;

    public LiveviewQuality(final Activity activity, final BaseCamera camera, final IPropertyKey key) {
        super(activity, camera, key);
        this.mLiveview = camera.mDdXml.getLiveviewController();
        this.mChoiceEnumItemDialog = new ChoiceEnumItemDialog(activity, key);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        this.mChoiceEnumItemDialog.dismiss();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        ChoiceEnumItemDialog choiceEnumItemDialog = this.mChoiceEnumItemDialog;
        int layoutId = R.layout.liveview_size_title;
        IPropertyValue currentValue = this.mCurrentValue;
        IPropertyValue[] valueCandidate = this.mValueCandidate;
        // Uses the same dialog call as the other list properties, with this property in both of
        // the last two slots.
        choiceEnumItemDialog.open(layoutId, this.mKey, currentValue, valueCandidate, callback, this, this);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSetValueFailed(final AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The callback must be a MenuListViewController; any other IPropertyCallback makes this
        // cast throw.
        MenuListViewController menuListViewController = (MenuListViewController) callback;
        menuListViewController.onProcessed();
        LiveviewController liveviewController = this.mLiveview;
        RealmFlowFactory.trimTag("LIVEVIEW");
        // Resumes the download that setValue stopped, before the error message is shown.
        liveviewController.mState.onResumeEeImageDownload(liveviewController);
        ((MenuListViewController) callback).showMessage(EnumMessageId.SetPropertyFailed);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSetValueSucceeded(final AbstractProperty.IPropertyCallback callback) {
        StringsKt__AppendableKt.trace();
        // The base class handles the normal success steps first; only then is the download
        // restarted.
        super.onSetValueSucceeded(callback);
        LiveviewController liveviewController = this.mLiveview;
        RealmFlowFactory.trimTag("LIVEVIEW");
        liveviewController.mState.onResumeEeImageDownload(liveviewController);
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        StringsKt__AppendableKt.trace();
        LiveviewController liveviewController = this.mLiveview;
        RealmFlowFactory.trimTag("LIVEVIEW");
        // Stopped before super.setValue so the download is already halted when the write is sent;
        // either onSetValueSucceeded or onSetValueFailed restarts it.
        liveviewController.mState.onStopEeImageDownload(liveviewController);
        super.setValue(callback, value);
    }
}

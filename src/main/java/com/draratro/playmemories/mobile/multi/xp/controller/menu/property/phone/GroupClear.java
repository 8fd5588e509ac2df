/*
 * Menu action that clears camera-to-group assignments after the user confirms. onSelected shows an
 * OK/Cancel message with this class as listener. onPositiveButtonClicked then clears the UUIDs of
 * one group, or of every group except All when this entry belongs to All. It next asks the
 * multi-camera manager to update, shows a completion message and broadcasts GroupCleared to all
 * groups. The entry is settable only in AP multi mode and reports its value as available with an
 * empty display string.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.aggregator.ICameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.dialog.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.viewholder.BodyViewHolder;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.ResIdTable;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import kotlin.text.StringsKt__AppendableKt;

public final class GroupClear extends AbstractAggregatedProperty implements MessageDialog.IMessageDialogListener {
    /**
     * Used for both the confirmation and the completion message; each show call goes through this
     * one dialog.
     */
    public MessageDialog mMessageDialog;

    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        return CameraManagerUtil.isApMultiMode();
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        // Closes whichever of the two messages is currently shown through the shared dialog.
        this.mMessageDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        // An action rather than a setting, so the row shows no value text.
        return "";
    }

    @Override
    public final String getTitle() {
        // All uses a fixed title; any other group passes mGroup.name() as the format argument of
        // the key's title string.
        return this.mGroup == EnumCameraGroup.All ? this.mActivity.getString(R.string.STRID_func_multi_initialize_all_group) : this.mActivity.getString(ResIdTable.getResId(this.mKey), this.mGroup.name());
    }

    @Override
    public final void getValue(ICameraPropertyAggregatorCallback bodyViewHolder) {
        StringsKt__AppendableKt.trace$1();
        // Completes synchronously with mCurrentValue and a null third argument, so the row counts
        // as read without contacting any camera.
        bodyViewHolder.getValueCompletelySucceeded(this.mKey, this.mCurrentValue, null);
    }

    public GroupClear(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

    @Override // com.draratro.playmemories.mobile.common.dialog.MessageDialog.IMessageDialogListener
    public final void onNegativeButtonClicked() {
    }

    @Override // com.draratro.playmemories.mobile.common.dialog.MessageDialog.IMessageDialogListener
    public final void onNeutralButtonClicked() {
    }

    @Override // com.draratro.playmemories.mobile.common.dialog.MessageDialog.IMessageDialogListener
    public final void onPositiveButtonClicked() {
        StringsKt__AppendableKt.trace$1();
        EnumCameraGroup enumCameraGroup = this.mGroup;
        EnumCameraGroup enumCameraGroup2 = EnumCameraGroup.All;
        if (enumCameraGroup == enumCameraGroup2) {
            // For All, each other group is cleared separately and All itself is skipped. For
            // example, with enum values All, X and Y, only X and Y are cleared.
            for (EnumCameraGroup enumCameraGroup3 : EnumCameraGroup.values()) {
                if (enumCameraGroup3 != enumCameraGroup2) {
                    CameraGroup.getGroup(enumCameraGroup3).clearUuid();
                }
            }
        } else {
            CameraGroup.getGroup(enumCameraGroup).clearUuid();
        }
        ((ApMultiCameraManager) CameraManagerUtil.getMultiCameraManager()).update();
        // The completion text mirrors the confirmation: a fixed string for All, otherwise the
        // group name formatted into it.
        String string = enumCameraGroup == enumCameraGroup2 ? this.mActivity.getString(R.string.STRID_multi_delete_camera_in_all_group_done) : this.mActivity.getString(R.string.STRID_multi_clear_group_done, enumCameraGroup.name());
        MessageDialog messageDialog = this.mMessageDialog;
        Activity activity = this.mActivity;
        // The completion message has only an OK button and a null listener, unlike the
        // confirmation, which passes this.
        messageDialog.show(activity, string, activity.getString(R.string.ok), null, null, null);
        // Broadcast to every group, not just mGroup, because clearing All changes each group's
        // membership.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.GroupCleared, null, true);
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        StringsKt__AppendableKt.trace$1();
        EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
        EnumCameraGroup enumCameraGroup2 = this.mGroup;
        // Same choice as the completion text: a fixed prompt for All, or the group name formatted
        // into the per-group prompt.
        String string = enumCameraGroup2 == enumCameraGroup ? this.mActivity.getString(R.string.STRID_multi_confirm_delete_camera_in_all_group) : this.mActivity.getString(R.string.STRID_multi_confirm_delete_camera_in_group, enumCameraGroup2.name());
        MessageDialog messageDialog = this.mMessageDialog;
        Activity activity = this.mActivity;
        // Passing this as listener routes OK to onPositiveButtonClicked and Cancel to the empty
        // onNegativeButtonClicked.
        messageDialog.show(activity, string, activity.getString(R.string.ok), null, this.mActivity.getString(R.string.btn_cancel), this);
    }
}

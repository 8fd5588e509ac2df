/*
 * Menu action that forgets the cameras assigned to one group, or to every group when the group is
 * All. onSelected shows a confirmation dialog with this as its listener, and only its positive
 * button does the work. That button clears the stored UUIDs, refreshes the AP multi-camera
 * manager, shows a completion message and broadcasts GroupCleared to all groups. The action holds
 * no real value: getValue returns mCurrentValue at once, and the value string is empty.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.IPtpIpCameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.dialog.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.AbstractAggregatedProperty;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

public final class GroupClear extends AbstractAggregatedProperty implements MessageDialog.IMessageDialogListener {
    /**
     * Used for both the confirmation dialog and the completion message that this class shows.
     */
    public MessageDialog mMessageDialog;

    public GroupClear(Activity activity, IMultipleCameraManager iMultipleCameraManager, IPropertyKey iPropertyKey, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, iMultipleCameraManager, iPropertyKey, enumCameraGroup, tabLayoutActionMode);
    }

    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        // Clearing is offered only in AP multi mode. This matches onPositiveButtonClicked, which
        // casts the manager to ApMultiCameraManager.
        return CameraManagerUtil.isApMultiMode();
    }

    @Override
    public final void destroy() {
        this.mDestroyed = true;
        this.mMessageDialog.dismiss();
    }

    @Override
    public final void dismiss() {
        this.mMessageDialog.dismiss();
    }

    @Override
    public final String getCurrentValueAsString() {
        return "";
    }

    @Override
    public final String getTitle() {
        String string;
        EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
        EnumCameraGroup enumCameraGroup2 = this.mGroup;
        // All gets its own fixed title. Any other group has its enum name() formatted into the
        // title string.
        if (enumCameraGroup2 == enumCameraGroup) {
            string = this.mActivity.getString(R.string.STRID_func_multi_initialize_all_group);
        } else {
            string = this.mActivity.getString(R.string.STRID_func_multi_initialize_group, enumCameraGroup2.name());
        }
        return string;
    }

    @Override
    public final void getValue(IPtpIpCameraPropertyAggregatorCallback iPtpIpCameraPropertyAggregatorCallback) {
        StringsKt__AppendableKt.trace$1();
        // Reports success at once with the cached value and null extra data, without querying any
        // camera.
        iPtpIpCameraPropertyAggregatorCallback.getValueCompletelySucceeded(this.mKey, this.mCurrentValue, null);
    }

    /**
     * Cancel and the neutral button need no handling here; only the positive button acts.
     */
    @Override
    public final void onNegativeButtonClicked() {
    }

    @Override
    public final void onNeutralButtonClicked() {
    }

    @Override
    public final void onPositiveButtonClicked() {
        String string;
        StringsKt__AppendableKt.trace$1();
        EnumCameraGroup enumCameraGroup = this.mGroup;
        EnumCameraGroup enumCameraGroup2 = EnumCameraGroup.All;
        // For All, every other group is cleared one by one and All itself is skipped. For a
        // specific group, only that group's UUIDs are cleared.
        if (enumCameraGroup == enumCameraGroup2) {
            for (EnumCameraGroup enumCameraGroup3 : EnumCameraGroup.values()) {
                if (enumCameraGroup3 != enumCameraGroup2) {
                    CameraGroup.getGroup(enumCameraGroup3).clearUuid();
                }
            }
        } else {
            CameraGroup.getGroup(enumCameraGroup).clearUuid();
        }
        ((ApMultiCameraManager) CameraManagerUtil.getMultiCameraManager()).update();
        // The manager update above runs once, after all clears are done. Its cast to
        // ApMultiCameraManager throws ClassCastException if the multi-camera manager is of any
        // other type.
        if (enumCameraGroup == enumCameraGroup2) {
            string = this.mActivity.getString(R.string.STRID_multi_delete_camera_in_all_group_done);
        } else {
            string = this.mActivity.getString(R.string.STRID_multi_clear_group_done, enumCameraGroup.name());
        }
        MessageDialog messageDialog = this.mMessageDialog;
        Activity activity = this.mActivity;
        // The completion message has only an OK button and no listener, so closing it triggers
        // nothing further.
        messageDialog.show(activity, string, activity.getString(R.string.ok), null, null, null);
        // Broadcast after the clear and the manager update, so receivers of GroupCleared see the
        // cleared state.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.GroupCleared, null, true);
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
        String string;
        StringsKt__AppendableKt.trace$1();
        EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
        EnumCameraGroup enumCameraGroup2 = this.mGroup;
        if (enumCameraGroup2 == enumCameraGroup) {
            string = this.mActivity.getString(R.string.STRID_multi_confirm_delete_camera_in_all_group);
        } else {
            string = this.mActivity.getString(R.string.STRID_multi_confirm_delete_camera_in_group, enumCameraGroup2.name());
        }
        MessageDialog messageDialog = this.mMessageDialog;
        Activity activity = this.mActivity;
        // The confirmation offers OK and Cancel with this as listener, so confirming goes to
        // onPositiveButtonClicked. The menu callback argument is not used.
        messageDialog.show(activity, string, activity.getString(R.string.ok), null, this.mActivity.getString(R.string.btn_cancel), this);
    }
}

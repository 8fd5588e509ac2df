/*
 * Shoot mode that never sends button operations to any camera. On touch up it shows a message
 * chosen by the restriction flag given at construction. Each update posts a Runnable to the UI
 * thread. Resource and visibility updates return early while the mode is disabled or a needed view
 * is null. Visibility hides the switch track and shows the action button. It shows the caution
 * view and the still-capture image only when the group has at least one camera.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class AggregatedNullShootMode extends AbstractAggregatedShootMode {
    /**
     * Fixed at construction. True selects the RestrictionStatusEnable message on touch up, and
     * false selects BatchShootingFailed.
     */
    public final boolean mIsRestrictionStatusEnable;

    public AggregatedNullShootMode(Activity a, ActivityCircle c, MessageDialog m, EnumCameraGroup g, TabLayoutActionMode t, boolean restrictionFlag) {
        super(a, c, m, g, t);
        mIsRestrictionStatusEnable = restrictionFlag;
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent event, final MotionEvent me) {
        Objects.toString(event);
        RealmFlowFactory.trimTag("SHOOTING");
        // Only ActionUp produces a message. ActionDown, ActionCancel and every other event are
        // ignored apart from the two calls above.
        if (event == EnumVirtualMotionEvent.ActionUp) {
            if (mIsRestrictionStatusEnable) {
                mMessageDialog.showMessage(EnumMessageId.RestrictionStatusEnable);
            } else {
                mMessageDialog.showMessage(EnumMessageId.BatchShootingFailed);
            }
        }
    }

    @Override
    public String toString() {
        return "NULL";
    }

    @Override
    public void updateEnability() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The button and the caution view share one enabled state, taken from a single
                // isAvailable call.
                final boolean bEnable = isAvailable();

                mActButton.setEnabled(bEnable);
                mActCaution.setEnabled(bEnable);
            }
        };
        ThreadUtil.runOnUiThread(r);
    }

    @Override
    public void updateResource() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                StringsKt__AppendableKt.trace$1();
                // A disabled mode leaves the button image as it is.
                if (!mIsEnabled) {
                    return;
                }
                if (mActButton != null) {
                    mActButton.setImageResource(R.drawable.btn_capture_null);
                }
            }
        };
        ThreadUtil.runOnUiThread(r);
    }

    @Override
    public void updateVisibility() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                StringsKt__AppendableKt.trace$1();
                // The early return keeps a disabled mode, or one whose views are not bound yet,
                // from touching the layout.
                if (!mIsEnabled || mActButton == null || mSwitchTrack == null) {
                    return;
                }

                mSwitchTrack.setVisibility(View.GONE);
                mActButton.setVisibility(View.VISIBLE);

                // With no cameras in the group, the caution view is hidden and the button keeps
                // whatever image it had, such as the null-capture image from updateResource.
                if (CameraManagerUtil.getInstance().getCameras(mGroup).isEmpty()) {
                    mActCaution.setVisibility(View.GONE);
                    return;
                }

                mActCaution.setVisibility(View.VISIBLE);
                // This overrides the null-capture image set by updateResource, so the image shown
                // depends on which of the two posted Runnables runs last.
                mActButton.setImageResource(R.drawable.btn_capture_still_normal);
            }
        };
        ThreadUtil.runOnUiThread(r);
    }
}

/*
 * Base for controllers that show a camera setting in a selection dialog. The constructor builds a
 * non-cancelable, transparent progress dialog for subclasses to show while a value is being
 * written, and registers the controller with the event router for the given subscriptions and
 * camera group. Subclasses implement show(), which must assign mSelectionDialog; isShowing() and
 * dismiss() act only once that dialog exists and is showing. On phones a configuration change
 * closes and rebuilds the dialog, and a flag makes the resulting onDismiss skip its usual step.
 * Otherwise, when a dialog opened from the menu closes on a phone, the menu is asked to show
 * again.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AbstractSelectionDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.ISelectionDialogCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationSetterCallback;
import com.draratro.playmemories.mobile.qr.QrUtil;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractSettingDialogController extends AbstractAggregatedController implements ISelectionDialogCallback, IDevicePropertyOperationSetterCallback {
    /**
     * Null until a subclass's show() assigns it; isShowing() checks for null so callers need not.
     */
    public AbstractSelectionDialog mSelectionDialog;
    public final MessageDialog mMessageDialog;
    /**
     * One-shot flag: set just before the rebuild dismissal so that onDismiss returns early once
     * and resets it.
     */
    public boolean mOnConfigurationChanging;
    /**
     * Set by subclasses when the menu opened the dialog; cleared once the menu has been asked to
     * reappear.
     */
    public boolean mIsRequestedFromMenu;
    /**
     * Shared by subclasses; since it cannot be cancelled, it stays up until code dismisses it.
     */
    public final Dialog mSettingProgressDialog;

    public AbstractSettingDialogController(Activity activity, EnumSet<EnumEventRooter> eventSubscription, MessageDialog messageDialog, EnumCameraGroup enumCameraGroup) {
        super(activity, enumCameraGroup);
        this.mSettingProgressDialog = new Dialog(activity);
        // No title and a transparent background, so only the processing layout is visible.
        this.mSettingProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mSettingProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.mSettingProgressDialog.setContentView(R.layout.processing_screen);
        this.mSettingProgressDialog.findViewById(R.id.processing_screen).setVisibility(View.VISIBLE);
        this.mSettingProgressDialog.setCancelable(false);
        this.mMessageDialog = messageDialog;
        // Registering here means the subclass's notifyEvent can receive events from construction
        // onwards.
        EventRooter.Holder.sInstance.addListener(this, eventSubscription, enumCameraGroup);
    }
    
    @Override
    public final void onSetValueFailed(final BaseCamera baseCamera, final EnumDevicePropCode enumDevicePropCode, final EnumResponseCode enumResponseCode) {
    }
    
    @Override
    public final void onSetValueSucceeded(final BaseCamera baseCamera, final EnumDevicePropCode enumDevicePropCode) {
    }
    
    @Override
    public void onIconSelected(final int index) {
    }
    
    @Override
    public void onSliderSelected(final int index) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing always closes an open dialog, so none is left over the paused activity.
        this.dismiss();
    }

    public void dismiss() {
        if (!this.mDestroyed && this.isShowing()) {
            this.mSelectionDialog.dismiss();
        }
    }

    @Override
    public final void onDismiss() {
        StringsKt__AppendableKt.trace$1();
        // A dismissal caused by a configuration change must not send the user back to the menu.
        if (this.mOnConfigurationChanging) {
            this.mOnConfigurationChanging = false;
            return;
        }
        // The menu is restored only on phones, only for menu-opened dialogs and not while the
        // activity finishes.
        if (QrUtil.isPhone() && this.mIsRequestedFromMenu && !this.mActivity.isFinishing()) {
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, true, this.mGroup);
            this.mIsRequestedFromMenu = false;
        }
    }
    
    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Tablets keep the dialog as it is; phones rebuild it only when it is open.
        if (QrUtil.isTablet() || !this.isShowing()) {
            return;
        }
        // The flag must be set before dismiss() so that the onDismiss from this dismissal skips
        // the menu request.
        this.mOnConfigurationChanging = true;
        this.dismiss();
        this.show();
    }
    
    public final boolean isShowing() {
        return this.mSelectionDialog != null && this.mSelectionDialog.isShowing();
    }
    
    /**
     * Implementations must assign mSelectionDialog, otherwise dismiss() and isShowing() have
     * nothing to act on.
     */
    public abstract void show();
}

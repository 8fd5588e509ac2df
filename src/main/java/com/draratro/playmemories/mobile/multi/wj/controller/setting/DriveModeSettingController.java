/*
 * Lets the user pick the still capture (drive) mode for a camera group from a vertical icon
 * dialog. show() builds the dialog, then update() fills mCandidates and the icon list in a single
 * loop from the aggregator's candidate values and highlights the current value, and show()
 * subscribes to StillCaptureMode changes so that later changes call update() again. A tap calls
 * onIconSelected, which disables the dialog, shows the progress dialog, sets mIsSettingValue and
 * sends the chosen value through the aggregator. The success or failure callback clears the flag
 * and the progress dialog; failure also closes the selection dialog. While the flag is set,
 * update() does nothing, so the icon positions keep matching mCandidates.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.internal.measurement.zzkj;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.IconSelectionVerticalDialog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.ResIdTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class DriveModeSettingController extends AbstractSettingDialogController {
    /**
     * Same order as the icons in the dialog: an item's tag is its index here.
     */
    public ArrayList<EnumStillCaptureMode> mCandidates;
    /**
     * Volatile so that a write made on one thread is seen by update() on another.
     */
    public volatile boolean mIsSettingValue;

    public DriveModeSettingController(final Activity activity, final EnumSet<EnumEventRooter> set, final MessageDialog dialog, final EnumCameraGroup group) {
        super(activity, set, dialog, group);
        this.mCandidates = new ArrayList<EnumStillCaptureMode>();
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        // The event at ordinal 40 asks to open this dialog from the menu
        if (enumEventRooter.ordinal() != 40) {
            // Both paths return false, so the event is not reported as handled.
            return false;
        }
        this.show();
        // Marks the dialog as menu-opened so that its later onDismiss asks for the menu again.
        this.mIsRequestedFromMenu = true;
        return false;
    }

    @Override
    public final void onMoreThanOneStateChanged(final EnumDevicePropCode enumDevicePropCode) {
        // Changes to other properties, or changes while the dialog is closed, cause no rebuild.
        if (enumDevicePropCode == EnumDevicePropCode.StillCaptureMode && this.isShowing()) {
            this.update();
        }
    }

    @Override
    public final void setValueCompletelySucceeded(final EnumDevicePropCode enumDevicePropCode) {
        StringsKt__AppendableKt.trace$1();
        // Clearing the flag lets update() rebuild the icons again.
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
    }

    @Override
    public final void moreThanOneSetValueFailed(final EnumDevicePropCode enumDevicePropCode) {
        this.mIsSettingValue = false;
        this.mSettingProgressDialog.dismiss();
        if (!this.isShowing()) {
            return;
        }
        this.mSelectionDialog.setEnabledRunOnUiThread(true);
        // On failure the dialog closes, and its dismiss listener calls onDismiss.
        this.mSelectionDialog.dismiss();
    }

    @Override
    public final void show() {
        // Closes any dialog that is still open before mSelectionDialog is replaced.
        this.dismiss();
        final String title = ResIdTable.getString(EnumCameraProperty.StillCaptureMode);
        final Activity activity = this.mActivity;
        final IconSelectionVerticalDialog dialog = new IconSelectionVerticalDialog(activity);
        // This one-element list is replaced by update() before the dialog is shown.
        dialog.mIconList = new ArrayList<>(Arrays.asList(0));
        dialog.mCallback = this;
        dialog.mView = LayoutInflater.from(activity).inflate(R.layout.ptp_ip_control_dialog_icon_selection_vertical_dialog_layout, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialog.mView);
        dialog.mAlertDialog = builder.create();
        // Every dismissal tells the callback, as the dialog's own listeners do.
        dialog.mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                if (dialog.mCallback != null) {
                    dialog.mCallback.onDismiss();
                }
            }
        });
        // A camera key closes the dialog and is left unconsumed.
        dialog.mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent event) {
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    dialogInterface.dismiss();
                }
                return false;
            }
        });
        ((TextView) dialog.mView.findViewById(R.id.remote_control_dialog_title)).setText(title);
        ((ImageView) dialog.mView.findViewById(R.id.remote_control_dialog_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // OK only closes the dialog; a value is sent only by tapping an icon.
                dialog.mAlertDialog.dismiss();
            }
        });
        this.mSelectionDialog = dialog;
        // update() must run after mSelectionDialog is assigned because it casts and fills that
        // field, and before show() so that the icons are present.
        this.update();
        this.mSelectionDialog.show();
        // Change events are subscribed to only when the aggregated value can be read.
        if (this.mDevicePropertyAggregator.canGetValue(EnumDevicePropCode.StillCaptureMode)) {
            this.mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.StillCaptureMode);
        }
    }

    @Override
    public final void onIconSelected(final int index) {
        this.mSelectionDialog.setEnabledRunOnUiThread(false);
        this.mSettingProgressDialog.show();
        this.mIsSettingValue = true;
        // index points into mCandidates and throws if it is out of range. The value is encoded with the
        // data type the primary camera reports for StillCaptureMode.
        this.mDevicePropertyAggregator.setValue(EnumDevicePropCode.StillCaptureMode, this, zzkj.getBytes(CameraManagerUtil.getInstance().getPrimaryCamera().getDevicePropertyOperation().getDevicePropInfoDataset(EnumDevicePropCode.StillCaptureMode).mDataType, this.mCandidates.get(index).mValue), this);
    }

    public final void update() {
        // Skipped while a set is pending, so mCandidates is not rebuilt between a tap and its
        // result.
        if (!this.mDestroyed && this.mDevicePropertyAggregator.canSetValue(EnumDevicePropCode.StillCaptureMode) && !this.mIsSettingValue) {
            StringsKt__AppendableKt.trace();
            // -1 means no current value; no icon is then highlighted.
            int iconResId = -1;
            final Long aggregatedValue = this.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.StillCaptureMode);
            final ArrayList<Integer> list = new ArrayList<Integer>();
            this.mCandidates.clear();
            Long[] aggregatedValueCandidate;
            // Each candidate goes into mCandidates and into the icon list at the same position,
            // e.g. candidates [A, B, C] give mCandidates[1] = B and list[1] = icon of B.
            for (int length = (aggregatedValueCandidate = this.mDevicePropertyAggregator.getAggregatedValueCandidate(EnumDevicePropCode.StillCaptureMode)).length, i = 0; i < length; ++i) {
                final EnumStillCaptureMode valueOf = EnumStillCaptureMode.valueOf(aggregatedValueCandidate[i].intValue());
                this.mCandidates.add(valueOf);
                list.add(getIconResId(valueOf));
            }
            if (aggregatedValue != null) {
                // Without an aggregated value, iconResId stays -1.
                iconResId = getIconResId(EnumStillCaptureMode.valueOf(aggregatedValue.intValue()));
            }
            final IconSelectionVerticalDialog dialog = (IconSelectionVerticalDialog) this.mSelectionDialog;
            final ArrayList<Integer> disabledIcons = new ArrayList<Integer>();
            final Activity activity = dialog.mActivity;
            dialog.mIconList = list;
            final ViewGroup flexbox = (FlexboxLayout) dialog.mView.findViewById(R.id.icon_selection_dialog_flexbox);
            // Clears the old items so that a repeated update() does not add the icons twice.
            flexbox.removeAllViews();
            int position = 0;
            for (final Integer icon : dialog.mIconList) {
                final View item = LayoutInflater.from(activity).inflate(R.layout.remote_control_dialog_icon_selection_item_layout, null);
                final ImageView image = (ImageView) item.findViewById(R.id.icon_selection_item_image);
                // The tag is the position in mIconList, which matches the index in mCandidates.
                item.setTag(position++);
                // A final copy for the click listener to capture.
                final int currentIcon = iconResId;
                // An item other than the current one gets the pressed colour, then the callback
                // hears the index.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if (view.getTag() == null || dialog.mCallback == null) {
                            return;
                        }
                        // indexOf gives the first position holding the current icon. With icons
                        // [I0, I1] and current I1 it is 1: tapping 0 paints it pressed, and
                        // tapping 1 does not, but both still reach the callback. With current -1,
                        // indexOf returns -1 and every tap paints.
                        if (((Integer) view.getTag()).intValue() != dialog.mIconList.indexOf(Integer.valueOf(currentIcon))) {
                            image.setBackgroundColor(ContextCompat.getColor(dialog.mActivity, R.color.remote_controll_pressed));
                        }
                        dialog.mCallback.onIconSelected(((Integer) view.getTag()).intValue());
                    }
                });
                if (disabledIcons.contains(icon)) {
                    item.setEnabled(false);
                    item.setAlpha(0.3F);
                }
                image.setImageResource(icon);
                // Every item whose icon equals the current one is highlighted, so candidates that
                // share an icon are highlighted together.
                if (iconResId != -1 && icon.intValue() == iconResId) {
                    image.setBackgroundColor(ContextCompat.getColor(activity, R.color.remote_controll_current));
                }
                flexbox.addView(item);
            }
            // Requests a redraw of the rebuilt view.
            dialog.mView.invalidate();
        }
    }

    /**
     * Maps a mode to its drawable by ordinal; ordinals not listed fall through to the default.
     */
    public static int getIconResId(final EnumStillCaptureMode enumStillCaptureMode) {
        // Cases are EnumStillCaptureMode ordinals
        switch (enumStillCaptureMode.ordinal()) {
            case 1:
                return R.drawable.btn_drive_single;
            case 2:
                return R.drawable.btn_drive_cont_hi;
            case 3:
                return R.drawable.btn_drive_cont_hi_plus;
            case 4:
                return R.drawable.btn_drive_cont_live_hi;
            case 5:
                return R.drawable.btn_drive_cont_lo;
            case 6:
                return R.drawable.btn_drive_cont;
            case 7:
                return R.drawable.btn_drive_cont_s;
            case 8:
                return R.drawable.btn_drive_cont_mid;
            case 9:
                return R.drawable.btn_drive_cont_live_mid;
            case 10:
                return R.drawable.btn_drive_cont_live_lo;
            case 12:
                return R.drawable.btn_drive_timer_5;
            case 13:
                return R.drawable.btn_drive_timer_10;
            case 14:
                return R.drawable.btn_drive_timer_2;
            case 17:
                return R.drawable.btn_drive_brk_c_03_3;
            case 18:
                return R.drawable.btn_drive_brk_c_03_5;
            case 20:
                return R.drawable.btn_drive_brk_c_03_9;
            case 23:
                return R.drawable.btn_drive_brk_c_05_3;
            case 24:
                return R.drawable.btn_drive_brk_c_05_5;
            case 26:
                return R.drawable.btn_drive_brk_c_05_9;
            case 29:
                return R.drawable.btn_drive_brk_c_07_3;
            case 30:
                return R.drawable.btn_drive_brk_c_07_5;
            case 32:
                return R.drawable.btn_drive_brk_c_07_9;
            case 35:
                return R.drawable.btn_drive_brk_c_10_3;
            case 36:
                return R.drawable.btn_drive_brk_c_10_5;
            case 38:
                return R.drawable.btn_drive_brk_c_10_9;
            case 56:
                return R.drawable.btn_drive_brk_c_20_3;
            case 57:
                return R.drawable.btn_drive_brk_c_20_5;
            case 73:
                return R.drawable.btn_drive_brk_c_30_3;
            case 74:
                return R.drawable.btn_drive_brk_c_30_5;
            case 77:
                return R.drawable.btn_drive_brk_s_03_3;
            case 78:
                return R.drawable.btn_drive_brk_s_03_5;
            case 80:
                return R.drawable.btn_drive_brk_s_03_9;
            case 83:
                return R.drawable.btn_drive_brk_s_05_3;
            case 84:
                return R.drawable.btn_drive_brk_s_05_5;
            case 86:
                return R.drawable.btn_drive_brk_s_05_9;
            case 89:
                return R.drawable.btn_drive_brk_s_07_3;
            case 90:
                return R.drawable.btn_drive_brk_s_07_5;
            case 92:
                return R.drawable.btn_drive_brk_s_07_9;
            case 95:
                return R.drawable.btn_drive_brk_s_10_3;
            case 96:
                return R.drawable.btn_drive_brk_s_10_5;
            case 98:
                return R.drawable.btn_drive_brk_s_10_9;
            case 116:
                return R.drawable.btn_drive_brk_s_20_3;
            case 117:
                return R.drawable.btn_drive_brk_s_20_5;
            case 133:
                return R.drawable.btn_drive_brk_s_30_3;
            case 134:
                return R.drawable.btn_drive_brk_s_30_5;
            case 135:
                return R.drawable.btn_drive_brk_wb_lo;
            case 136:
                return R.drawable.btn_drive_brk_wb_hi;
            case 137:
                return R.drawable.btn_drive_brk_dro_lo;
            case 138:
                return R.drawable.btn_drive_brk_dro_hi;
            case 139:
                return R.drawable.btn_drive_brk_lpf;
            case 140:
                return R.drawable.btn_drive_remote;
            case 141:
                return R.drawable.btn_drive_mirrorup;
            case 142:
                return R.drawable.btn_drive_selfy;
            case 143:
                return R.drawable.btn_drive_selfy_2;
            case 144:
                return R.drawable.btn_drive_timer_10_c3;
            case 145:
                return R.drawable.btn_drive_timer_10_c5;
            case 146:
                return R.drawable.btn_drive_timer_5_c3;
            case 147:
                return R.drawable.btn_drive_timer_5_c5;
            case 148:
                return R.drawable.btn_drive_timer_2_c3;
            case 149:
                return R.drawable.btn_drive_timer_2_c5;
            case 150:
                return R.drawable.btn_drive_burst_lo;
            case 151:
                return R.drawable.btn_drive_burst_mid;
            case 152:
                return R.drawable.btn_drive_burst_hi;
            default:
                // The assertion helper is called; if it returns, btn_drive_single is used as the
                // fallback.
                AdbAssert.shouldNeverReachHereThrow();
                return R.drawable.btn_drive_single;
        }
    }
}

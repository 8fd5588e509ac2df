/*
 * Runs the program shift dialog. show builds a ShiftSelectionDialog, and update fills it with the
 * camera's current shutter speed and F-number, or closes it when program shift is unsupported or
 * the exposure program mode is not Automatic. Picking the plus or minus icon disables the dialog,
 * shows a progress dialog and presses the matching camera button. The button callbacks then clear
 * the progress dialog and re-enable or close the selection dialog. While the dialog is open,
 * property changes and PTP initialization refresh it on the UI thread.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView$5$$ExternalSyntheticOutline0;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.ShiftSelectionDialog;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ProgramShiftSettingController extends AbstractSettingDialogController
    implements AbstractButton.IButtonCallback
{
    public ProgramShiftSettingController(Activity activity, BaseCamera basecamera, MessageController messagecontroller)
    {
        super(activity, basecamera, messagecontroller);
    }

    @Override
    public final void onDevicePropertyChanged(LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedhashmap)
    {
        super.onDevicePropertyChanged(linkedhashmap);
        StringsKt__AppendableKt.trace();
        if (!isShowing())
        {
            return;
        }
        // Only changes to FNumber or ShutterSpeed affect the displayed values; other property
        // updates are ignored.
        if (!linkedhashmap.containsKey(EnumDevicePropCode.FNumber) && !linkedhashmap.containsKey(EnumDevicePropCode.ShutterSpeed))
        {
            return;
        } else
        {
            // The refresh is run on the UI thread because it updates dialog views.
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public final void run()
                {
                    ProgramShiftSettingController.this.update();
                }

            });
            return;
        }
    }

    @Override
    public final void onExecuted(EnumButton enumbutton)
    {
        StringsKt__AppendableKt.trace$1();
        // The progress dialog is dismissed even when the selection dialog is no longer showing, so
        // it cannot remain on screen after the press completes.
        mSettingProgressDialog.dismiss();
        if (!isShowing())
        {
            return;
        } else
        {
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public final void run()
                {
                    mSelectionDialog.setEnabled(true);
                }

            });
            return;
        }
    }

    @Override
    public final void onExecutionFailed(EnumButton enumbutton, EnumResponseCode enumresponsecode)
    {
        StringsKt__AppendableKt.trace$1();
        mSettingProgressDialog.dismiss();
        // On failure the user sees an error message, and the selection dialog is re-enabled and
        // then closed.
        mMessageController.showMessage(EnumMessageId.SetPropertyFailed);
        if (!isShowing())
        {
            return;
        } else
        {
            mSelectionDialog.setEnabledRunOnUiThread(true);
            mSelectionDialog.dismiss();
            return;
        }
    }

    @Override
    public final void onIconSelected(int i)
    {
        StringsKt__AppendableKt.trace$1();
        // The dialog stays disabled until onExecuted or onExecutionFailed arrives, so a second
        // press cannot be sent while one is pending.
        mSelectionDialog.setEnabled(false);
        mSettingProgressDialog.show();
        // 1 presses ProgramShiftPlus and -1 presses ProgramShiftMinus.
        if (1 == i)
        {
            mPtpIpClient.pressButton(EnumButton.ProgramShiftPlus, this);
            return;
        }
        if (-1 == i)
        {
            mPtpIpClient.pressButton(EnumButton.ProgramShiftMinus, this);
            return;
        } else
        {
            return;
        }
    }

    @Override
    public final void onPtpInitialized(PtpIpDeviceInfo ptpipdeviceinfo, SDIExtDeviceInfoDataset tablayoutactionmode, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedhashmap)
    {
        super.onPtpInitialized(ptpipdeviceinfo, tablayoutactionmode, linkedhashmap);
        if (!isShowing())
        {
            return;
        }
        // Refreshes only if the camera reports the ProgramShift control and both the FNumber and
        // ShutterSpeed properties; otherwise the dialog keeps its current contents.
        EnumSet tab = (EnumSet)tablayoutactionmode.mControlCodes;
        EnumSet group = (EnumSet)tablayoutactionmode.mDevicePropCodes;
        if (!tab.contains(EnumControlCode.ProgramShift))
        {
            return;
        }
        if (!group.contains(EnumDevicePropCode.FNumber))
        {
            return;
        }
        if (!group.contains(EnumDevicePropCode.ShutterSpeed))
        {
            return;
        } else
        {
            ThreadUtil.runOnUiThread(new Runnable() {

                @Override
                public final void run()
                {
                    ProgramShiftSettingController.this.update();
                }

            });
            return;
        }
    }

    @Override
    public final void show()
    {
        // Any earlier dialog is dismissed first, so only one instance exists. update runs before
        // show, so the dialog opens with current values.
        dismiss();
        mSelectionDialog = new ShiftSelectionDialog(mActivity, mActivity.getResources().getString(R.string.STRID_cmn_program_shift), this);
        update();
        mSelectionDialog.show();
    }

    public final void update()
    {
        if (mDestroyed)
        {
            return;
        }
        // The exposure mode is read first. The dialog is closed in any mode other than Automatic,
        // or when the camera lacks the ProgramShift control.
        EnumExposureProgramMode enumexposureprogrammode = EnumExposureProgramMode.valueOf(getDevicePropInfoDataset(EnumDevicePropCode.ExposureProgramMode).mCurrentValue);
        if (!isSupported(EnumControlCode.ProgramShift) || enumexposureprogrammode != EnumExposureProgramMode.Automatic)
        {
            dismiss();
            return;
        } else
        {
            String shutterSpeed = EnumShutterSpeed.Companion.valueOf((int)getDevicePropInfoDataset(EnumDevicePropCode.ShutterSpeed).mCurrentValue).string;
            // The F-number label is the helper's string prefixed with "F", so a value string of
            // 2.8 is shown as F2.8.
            String fNumber = RecyclerView$5$$ExternalSyntheticOutline0.getMString(RecyclerView$5$$ExternalSyntheticOutline0._valueOf((int)getDevicePropInfoDataset(EnumDevicePropCode.FNumber).mCurrentValue));
            ((ShiftSelectionDialog)mSelectionDialog).updateView(shutterSpeed, "F".concat(fNumber));
            return;
        }
    }

}

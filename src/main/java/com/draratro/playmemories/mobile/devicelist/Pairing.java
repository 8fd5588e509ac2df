/*
 * Drives camera registration from camera events once run attaches the listener to a camera, using
 * the activity and dialog manager from the base class. Authentication or version failures clear
 * all dialogs, show an error message and drop the Wi-Fi link. A Web API notice shows a processing
 * dialog, and successful authentication asks the user to confirm registering the camera named by
 * its SSID. Confirming runs the Register operation, whose result shows a success or failure
 * dialog, and a success also saves the SSID. An application switch or a disconnect detaches the
 * listener and clears mCamera, which ends isRunning.
 */
package com.draratro.playmemories.mobile.devicelist;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;
import com.draratro.playmemories.mobile.devicelist.dialog.EnumDialogType;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.wifi.WifiSettingUtil;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class Pairing
    extends AbstractCameraFunction
{
    /**
     * Camera being followed; it is non-null only from run until applicationSwitchStarted or
     * disconnected detaches the listener, and those handlers detach from this reference.
     */
    public BaseCamera mCamera;

    /**
     * Only stores the camera and subscribes; the listener's callbacks then show every dialog.
     * Calling run again replaces the reference, so the handlers below detach only from the most
     * recent camera.
     */
    @Override
    public final synchronized void run(final BaseCamera camera)
    {
        mCamera = camera;
        mCamera.addListener(mContentSyncCameraListener);
    }

    /**
     * True between run and the first applicationSwitchStarted or disconnected callback.
     */
    @Override
    public final boolean isRunning()
    {
        return mCamera != null;
    }

    // カメラからの通知を受けてカメラ登録を進めるリスナー
    public final BaseCamera.ICameraListener mContentSyncCameraListener = new BaseCamera.ICameraListener()
    {
        // Connection and version success need no pairing step; the flow moves on at webApiEnabled
        // and authenticationSucceeded.
        @Override
        public void connected() {}

        @Override
        public void getVersionSucceeded() {}

        // Stops following the camera when it switches application and returns null on both paths.
        @Override
        public BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera)
        {
            // mCamera is already null if disconnected came first, so there is nothing to detach.
            if (!AdbAssert.isNotNull(mCamera))
            {
                return null;
            }

            // The listener is removed before the field is cleared, because the reference is needed
            // to detach it.
            mCamera.removeListener(mContentSyncCameraListener);
            mCamera = null;

            return null;
        }

        // Dialog changes are posted to the UI thread, where Android requires view work to run.
        @Override
        public void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error)
        {
            StringsKt__AppendableKt.anonymousTrace("ICameraListener");
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // No dialog and no disconnect once the activity is finishing.
                    if (mActivity.isFinishing())
                    {
                        return;
                    }

                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");

                    // ダイアログをすべてdismiss状態にする
                    mDialogManager.dismissAll("authenticationFailed");

                    // エラーダイアログを表示
                    mDialogManager.showMessageDialog(EnumMessageId.WifiDisconnected);

                    // Wi-Fi接続を切断する
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            });
        }

        // Event notification results play no part in pairing.
        @Override
        public void startEventNotificationFailed(final BaseCamera.EnumCameraError error)
        {
        }

        @Override
        public void startEventNotificationSucceeded(final BaseCamera camera)
        {
        }

        // Replaces any open dialog with the processing dialog while authentication is awaited;
        // unlike the other handlers it does not post to the UI thread.
        @Override
        public void webApiEnabled(final BaseCamera camera)
        {
            StringsKt__AppendableKt.trace();

            // ダイアログをすべてdismiss状態にする
            mDialogManager.dismissAll("webApiEnabled");

            // 処理中ダイアログを表示
            mDialogManager.showProcessingDialog();
        }

        // Asks the user whether to register the camera, with the camera's SSID as the dialog
        // title.
        @Override
        public void authenticationSucceeded()
        {
            StringsKt__AppendableKt.anonymousTrace("ICameraListener");
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mActivity.isFinishing())
                    {
                        return;
                    }

                    StringsKt__AppendableKt.anonymousTrace("Runnable");

                    // ダイアログをすべてdismiss状態にする
                    mDialogManager.dismissAll("authenticationSucceeded");

                    // Local copy used to build the dialogs and to hold the pairing dialog.
                    final WiFiActivity activity = mActivity;
                    if ((activity == null) || activity.isFinishing())
                    {
                        return;
                    }

                    // Falls back when no current SSID is found: an empty result takes the SSID of
                    // the connection being made, or stays empty if there is none. For example,
                    // with no current SSID and a connecting info of "CamA", the title becomes
                    // "CamA".
                    String cameraSsid = WifiUtil.getCurrentlyConnectedSsid(true);
                    if (!cameraSsid.equals(""))
                    {
                        StringsKt__AppendableKt.trace();
                    }
                    else
                    {
                        StringsKt__AppendableKt.trace$1();
                        final ConnectionInfo connInfo = WifiControlUtil.getInstance().mConnectingCameraInfo;
                        if (connInfo != null)
                        {
                            cameraSsid = connInfo.getSsid();
                        }
                        else
                        {
                            cameraSsid = "";
                        }
                    }
                    // Final copy so the callbacks can capture it; the same value is saved to
                    // preferences on success.
                    final String ssid = cameraSsid;

                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(ssid);
                    builder.setMessage(R.string.STRID_camera_register_request);
                    // OK shows the processing dialog and starts the Register operation; the
                    // callback below handles its outcome.
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which)
                        {
                            StringsKt__AppendableKt.trace$1();
                            mDialogManager.showProcessingDialog();

                            final ICameraOneShotOperationCallback callback = new ICameraOneShotOperationCallback()
                            {
                                @Override
                                public void operationExecuted(final BaseCamera camera,
                                                              final EnumCameraOneShotOperation operation,
                                                              final Object result)
                                {
                                    // The result can arrive after the activity is closing; then
                                    // nothing is done, not even the disconnect.
                                    final Activity a = mActivity;
                                    if ((a == null) || a.isFinishing())
                                    {
                                        return;
                                    }

                                    StringsKt__AppendableKt.anonymousTrace$1("ICameraOneShotOperationCallback");

                                    // 進捗中ダイアログをdismiss
                                    mDialogManager.dismiss(EnumDialogType.Processing, "startPairMode");

                                    // The SSID is stored only on a successful registration.
                                    final SharedPreferenceReaderWriter sprw = SharedPreferenceReaderWriter.getInstance(App.mInstance);
                                    sprw.putString(EnumSharedPreference.SmartphoneSync_CameraSsid, ssid);
                                    // The success dialog replaces the activity's pairing dialog
                                    // reference and cannot be cancelled, so only OK closes it.
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setTitle(ssid);
                                    builder.setMessage(R.string.STRID_camera_register_success);
                                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which)
                                        {
                                            // OK finishes the activity and then calls
                                            // onStopAction, both run through
                                            // ThreadUtil.runOnUiThread.
                                            final Runnable finishAction = new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    // 画面を終了する
                                                    mActivity.finish();
                                                    mActivity.onStopAction();
                                                }
                                            };
                                            final DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                            ThreadUtil.runOnUiThread(finishAction);
                                        }
                                    });
                                    mActivity.mPairingDialog = builder.create();
                                    mActivity.mPairingDialog.setCanceledOnTouchOutside(false);
                                    mActivity.mPairingDialog.setCancelable(false);
                                    mActivity.mPairingDialog.show();
                                    GUIUtil.setLineSpacing((TextView)mActivity.mPairingDialog.findViewById(android.R.id.message));

                                    // The Wi-Fi link is dropped while the success dialog stays
                                    // open.
                                    WifiControlUtil.getInstance().disconnectFromCamera();
                                }

                                @Override
                                public void executionFailed(final BaseCamera camera,
                                                            final EnumCameraOneShotOperation operation,
                                                            final EnumErrorCode errorCode)
                                {
                                    // Same closing-activity guard as for success.
                                    final Activity a = mActivity;
                                    if ((a == null) || a.isFinishing())
                                    {
                                        return;
                                    }

                                    StringsKt__AppendableKt.anonymousTrace$1("ICameraOneShotOperationCallback");

                                    // 進捗中ダイアログをdismiss
                                    mDialogManager.dismiss(EnumDialogType.Processing, "startPairMode");

                                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    // The title comes from the remembered camera SSID, not the
                                    // SSID resolved above, so the two dialogs can show different
                                    // titles.
                                    builder.setTitle(WifiSettingUtil.getRememberedCameraSSID());
                                    builder.setMessage(R.string.STRID_camera_register_fail);
                                    // OK only closes the dialog; the activity stays open.
                                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(final DialogInterface dialog, final int which) { }
                                    });
                                    mActivity.mPairingDialog = builder.create();
                                    mActivity.mPairingDialog.setCanceledOnTouchOutside(false);
                                    mActivity.mPairingDialog.setCancelable(false);
                                    mActivity.mPairingDialog.show();
                                    GUIUtil.setLineSpacing((TextView)mActivity.mPairingDialog.findViewById(android.R.id.message));

                                    WifiControlUtil.getInstance().disconnectFromCamera();
                                }
                            };
                            // The processing dialog is dismissed by the callback on both outcomes.
                            EnumCameraOneShotOperation.Register.execute(callback);
                        }
                    });
                    // Cancel drops the Wi-Fi link without registering or saving the SSID.
                    builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which)
                        {
                            WifiControlUtil.getInstance().disconnectFromCamera();
                        }
                    });
                    activity.mPairingDialog = builder.create();
                    // The confirmation cannot be cancelled by Back or an outside tap, so the user
                    // must pick OK or Cancel.
                    activity.mPairingDialog.setCanceledOnTouchOutside(false);
                    activity.mPairingDialog.setCancelable(false);
                    activity.mPairingDialog.show();
                    // Line spacing is set after show, once the dialog's message view exists.
                    GUIUtil.setLineSpacing((TextView)activity.mPairingDialog.findViewById(android.R.id.message));
                }
            });
        }

        // Detaches the same way as applicationSwitchStarted, without showing a dialog.
        @Override
        public void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError error)
        {
            if (!AdbAssert.isNotNull(mCamera))
            {
                return;
            }

            mCamera.removeListener(mContentSyncCameraListener);
            mCamera = null;
        }

        // Shows a not-supported message for UnsupportedVersion or UnsupportedDeviceCapability,
        // shows the Wi-Fi disconnected message for any other error, and then drops the link.
        @Override
        public void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error)
        {
            StringsKt__AppendableKt.anonymousTrace("ICameraListener");
            mActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mActivity.isFinishing())
                    {
                        return;
                    }

                    StringsKt__AppendableKt.anonymousTrace("Runnable");

                    // ダイアログをすべてdismiss状態にする
                    mDialogManager.dismissAll("getVersionFailed");

                    // エラーダイアログを表示
                    if ((error == BaseCamera.EnumCameraError.UnsupportedVersion) || (error == BaseCamera.EnumCameraError.UnsupportedDeviceCapability)) {
                        mDialogManager.showMessageDialog(EnumMessageId.DeviceNotSupportedYet);
                    } else {
                        mDialogManager.showMessageDialog(EnumMessageId.WifiDisconnected);
                    }

                    // Wi-Fi接続を切断する
                    WifiControlUtil.getInstance().disconnectFromCamera();
                }
            });
        }
    };

    /**
     * The activity and dialog manager are passed to AbstractCameraFunction.
     */
    public Pairing(final WiFiActivity activity, final DialogManager DialogManager)
    {
        super(activity, DialogManager);
    }
}

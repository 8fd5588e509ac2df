/*
 * Tracks the dialogs of a WiFiActivity, at most one per EnumDialogType, in a ConcurrentHashMap,
 * and shows several kinds of them itself. Each show method runs on the UI thread and returns early
 * when the activity is null, finishing or in the background. It then calls dismissAll, builds its
 * dialog and registers it with add, which first dismisses any dialog of the same type. Dismissing
 * the InitiatingCommunication dialog also stops the activity's communication-failed timer, which
 * showInitiatingCommunicationDialog can restart. Once mActivity is null, as DestroyRunnable leaves
 * it, every later show, dismiss or dismissAll call returns without effect.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.connectlog.WiFiConnectErrorLogUtil
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.databinding.ConnectionErrorLogDialogBinding
import com.draratro.playmemories.mobile.databinding.ProcessingScreenBinding
import com.draratro.playmemories.mobile.devicelist.CommunicationFailedTimerTask
import com.draratro.playmemories.mobile.devicelist.WiFiActivity
import com.draratro.playmemories.mobile.home.dialog.CommunicationFailedLogDialog
import com.draratro.playmemories.mobile.wifi.WifiCautionDialog
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil

import java.util.Timer
import java.util.concurrent.ConcurrentHashMap

import kotlin.text.StringsKt__AppendableKt

class DialogManager(@JvmField var mActivity: WiFiActivity?) {
    /**
     * The key is the dialog type and the value is the live dialog; the concurrent map tolerates
     * the removals that dismiss makes while dismissAll is iterating over its keys.
     */
    @JvmField
    val mDialogList = ConcurrentHashMap<EnumDialogType, Dialog?>()

    /**
     * Replaces any dialog of the same type: the old one goes through dismiss before the new one is
     * stored. Callers show their dialog first and then pass it here.
     */
    fun add(dialogType: EnumDialogType, dialog: Dialog) {
        StringsKt__AppendableKt.`trace$1`()
        dismiss(dialogType, "add")
        mDialogList[dialogType] = dialog
    }

    /**
     * Does nothing if the activity is gone or no dialog of that type is recorded; otherwise it
     * dismisses the dialog and removes its entry, all inside a UI-thread runnable.
     */
    fun dismiss(dialogType: EnumDialogType, method: String?) {
        StringsKt__AppendableKt.`trace$1`()
        ThreadUtil.runOnUiThread(Runnable {
            if (mActivity == null) return@Runnable
            val dialogList = mDialogList
            if (!dialogList.containsKey(dialogType)) return@Runnable
            val dialog = dialogList[dialogType]
            dialog!!.dismiss()
            dialogList.remove(dialogType)
            // The timer runs alongside the InitiatingCommunication overlay, so closing the overlay
            // also stops the timer.
            if (dialogType == EnumDialogType.InitiatingCommunication) {
                mActivity!!.stopCommunicationFailedTimer()
            }
        })
    }

    /**
     * Each tracked type is passed to dismiss, which repeats its own activity and presence checks.
     */
    fun dismissAll(method: String?) {
        StringsKt__AppendableKt.`trace$1`()
        ThreadUtil.runOnUiThread(Runnable {
            if (mActivity == null) return@Runnable
            for (dialogType in mDialogList.keys) {
                dismiss(dialogType, "dismissAll")
            }
        })
    }

    /**
     * Returns null both when the type is absent and when the type is stored with a null value.
     */
    fun get(dialogType: EnumDialogType): Dialog? {
        StringsKt__AppendableKt.`trace$1`()
        if (!mDialogList.containsKey(dialogType)) return null
        return mDialogList[dialogType]
    }

    /**
     * True when there is no activity, or when ContextManager does not report the activity as the
     * foreground context.
     */
    fun isBackground(): Boolean = (mActivity == null) || (!ContextManager.sInstance.isForegroundContext(
        mActivity!!
    ))
    /**
     * A missing activity counts as finishing, which lets callers use !! on mActivity once this
     * check and isBackground pass.
     */
    fun isFinishing(): Boolean = (mActivity == null) || mActivity!!.isFinishing()

    /**
     * True only when a dialog of that type is recorded and that dialog reports itself as showing.
     */
    fun isShowing(dialogType: EnumDialogType): Boolean {
        get(dialogType)?.isShowing()
        StringsKt__AppendableKt.`trace$1`()
        return ((get(dialogType) != null) && get(dialogType)!!.isShowing())
    }

    fun showCommunicationFailedLogDialog() {
        StringsKt__AppendableKt.trace()
        ThreadUtil.runOnUiThread(Runnable {
            if (isFinishing() || isBackground()) {
                return@Runnable
            }
            // The log is written before its content is read into the text view below.
            WiFiConnectErrorLogUtil.writeLogAfterWiFiConnection()
            dismissAll("showCommunicationFailedLogDialog")
            val activity = mActivity!!
            // CommunicationFailedLogDialog supplies both button listeners. The resulting dialog
            // cannot be closed by touching outside, but back press can still close it.
            val dialog = CommunicationFailedLogDialog(activity)
            StringsKt__AppendableKt.trace()
            val inflater = LayoutInflater.from(activity)
            val title = inflater.inflate(R.layout.connection_error_log_dialog_title, null)
            val binding = ConnectionErrorLogDialogBinding.inflate(inflater)
            binding.connectErrorLogView.setText(WiFiConnectErrorLogUtil.getConnectLogContent())
            val alertDialog = AlertDialog.Builder(activity).setCustomTitle(title).setView(binding.rootView).
                setNegativeButton(activity.getString(R.string.STRID_not_send), dialog.noClickListener).
                setPositiveButton(activity.getString(R.string.STRID_send), dialog.okClickListener).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.show()
            add(EnumDialogType.CommunicationFailedLogDialog, alertDialog)
        })
    }

    /**
     * Shows a transparent, untitled processing overlay that cannot be cancelled; when
     * isEnableTimer is true, it also restarts the communication-failed timer.
     */
    fun showInitiatingCommunicationDialog(isEnableTimer: Boolean) {
        StringsKt__AppendableKt.trace()
        ThreadUtil.runOnUiThread(Runnable {
            if (isFinishing() || isBackground()) { return@Runnable                }
            dismissAll("showInitiatingCommunicationDialog")
            val activity: Activity = mActivity!!
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.getWindow()
            // getWindow can return null, so the transparent background is applied only when a
            // window exists.
            if (window != null) { 
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) 
            }
            val binding = ProcessingScreenBinding.inflate(LayoutInflater.from(activity))
            dialog.setContentView(binding.rootView)
            binding.processingScreen.setVisibility(View.VISIBLE)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            add(EnumDialogType.InitiatingCommunication, dialog)
            if (isEnableTimer) {
                val wiFiActivity = mActivity!!
                // Stopping any running timer first leaves a single pending
                // CommunicationFailedTimerTask.
                wiFiActivity.stopCommunicationFailedTimer()
                // The timer field is replaced while holding wiFiActivity.mLock, so the swap is
                // serialized with other code that takes the same lock.
                synchronized(wiFiActivity.mLock) {
                    StringsKt__AppendableKt.trace()
                    // Restart the communication-failed timer with a 30 second delay
                    wiFiActivity.mCommunicationFailedTimer = Timer().apply {
                        schedule(CommunicationFailedTimerTask(wiFiActivity), 30000)
                    }
                }
            }
        })
    }

    /**
     * Shows the text of the given message id with an OK button handled by MessageDialog, then
     * usually asks WifiControlUtil to disconnect from the camera.
     */
    fun showMessageDialog(enumMessageId: EnumMessageId) {
        StringsKt__AppendableKt.`trace$1`()
        ThreadUtil.runOnUiThread(Runnable {
            if (isFinishing() || isBackground()) {
                return@Runnable
            }
            dismissAll("showMessageDialog")
            val activity = mActivity!!
            val messageDialog = MessageDialog(activity, this)
            StringsKt__AppendableKt.`trace$1`()
            messageDialog.mId = enumMessageId
            val id = enumMessageId
            // Only WifiDisconnected gives false and skips the disconnect; for example, any other
            // id gives true, and disconnectFromCamera runs after the dialog is added.
            val shouldSendDisconnectRequest = (id != EnumMessageId.WifiDisconnected)
            val message = messageDialog.mId.message
            val disconnectRequest = shouldSendDisconnectRequest
            val alertDialog = AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, messageDialog.mOnOkButtonClickListener).
            setCancelable(false).show()
            add(EnumDialogType.Message, alertDialog)
            if (disconnectRequest) {
                WifiControlUtil.getInstance().disconnectFromCamera()
            }
        })
    }

    /**
     * Shows a password prompt titled with the SSID and prefilled from PasswordDialog.sPassword;
     * when isAuthError is true, the error line is also made visible.
     */
    fun showPasswordDialog(ssid: String, isAuthError: Boolean) {
        StringsKt__AppendableKt.`trace$1`()
        ThreadUtil.runOnUiThread(Runnable {
            if (isFinishing() || isBackground()) { return@Runnable }
            dismissAll("showPasswordDialog")
            val activity = mActivity!!
            val passwordDialog = PasswordDialog(activity, this)
            passwordDialog.mWifiCautionDialog = WifiCautionDialog()
            val passwordOkClickListener = PasswordOkClickListener(passwordDialog)
            val passwordCancelClickListener = PasswordCancelClickListener(passwordDialog)
            val textWatcher = PasswordTextWatcher()
            StringsKt__AppendableKt.`trace$1`()
            passwordDialog.mSsid = ssid
            val contentView = View.inflate(activity, R.layout.wifi_input_key_content, null)
            // OK gets a null listener here and is wired after show, because AlertDialog hands out
            // its buttons only once it is shown. A listener set directly on the button keeps the
            // dialog open until that listener closes it.
            val dialog = AlertDialog.Builder(activity).setTitle(ssid).setView(contentView).setPositiveButton(R.string.ok, null).
                setNegativeButton(R.string.btn_cancel, passwordCancelClickListener).
                show()
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener(passwordOkClickListener)
            dialog.setCancelable(false)
            // error_msg is looked up after show, once the custom view is attached, then recoloured
            // and made visible.
            if (isAuthError) {
                val errorText = dialog.findViewById<TextView>(R.id.error_msg)!!
                errorText.setTextColor(-65536)
                dialog.findViewById<View>(R.id.error_msg)!!.setVisibility(View.VISIBLE)
            }
            val editText = dialog.findViewById<EditText>(R.id.inputkey_edit)!!
            editText.addTextChangedListener(textWatcher)
            // The cursor goes to the end of the prefilled text; for example, a 10-character saved
            // password puts the selection at index 10.
            editText.setText(PasswordDialog.sPassword)
            editText.setSelection(PasswordDialog.sPassword.length)
            add(EnumDialogType.Password, dialog)
        })
    }

    /** The copy caution before the camera's content list opens (CopyCautionRunnable). */
    fun showContentsPullConfirmDialog() {
        StringsKt__AppendableKt.trace()
        // The work is handed to CopyCautionRunnable on the UI thread, and that runnable's own
        // guards decide whether anything appears.
        ThreadUtil.runOnUiThread(CopyCautionRunnable(this))
    }

    /**
     * Shows a processing spinner unless a Connecting dialog is still recorded as showing or the
     * activity is gone. The spinner cannot be cancelled and is registered under Processing.
     */
    fun showProcessingDialog() {
        StringsKt__AppendableKt.trace()
        ThreadUtil.runOnUiThread(Runnable {
            if (isFinishing() || isBackground()) { return@Runnable }
            
            dismissAll("showProcessingDialog")
            val activity = mActivity
            if (isShowing(EnumDialogType.Connecting) || activity == null || activity.isFinishing()) { return@Runnable }

            StringsKt__AppendableKt.trace()
            val processingDialog = ProgressDialog(activity)
            processingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            processingDialog.setMessage(activity.getText(R.string.STRID_MSG_PROCESSING))
            processingDialog.setCancelable(false)
            processingDialog.setOwnerActivity(activity)
            processingDialog.show()
            add(EnumDialogType.Processing, processingDialog)
        })
    }
}

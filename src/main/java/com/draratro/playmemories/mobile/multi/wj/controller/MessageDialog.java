/*
 * Shows camera-related messages in a single non-cancelable AlertDialog for one camera group and
 * tracks which EnumMessageId is on screen. Requests come through show, the enum showMessage or the
 * title/message showMessage, and all of them end in building and showing the dialog on the UI
 * thread. dismissMessage tears the dialog down and announces MessageDismissed through EventRooter.
 * A message marked as able to finish all function activities closes those activities when it is
 * acknowledged by OK, by back or by a camera button.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class MessageDialog extends AbstractAggregatedController
  implements EnumMessageId.IMessageShowable
{
  /**
   * Text shown in the dialog. While a dialog is up, a further title/message call appends to it,
   * and dismissMessage replaces it with an empty buffer.
   */
  public StringBuffer mCurrentMessage = new StringBuffer();
  /**
   * Id of the message on screen. It decides whether OK, back or a camera button finishes the
   * function activities, and whether a new message may replace this one; dismissMessage clears it.
   */
  public EnumMessageId mCurrentShowingId;
  /**
   * Created on the UI thread inside showMessage, so it can still be null right after showMessage
   * returns.
   */
  public AlertDialog mDialog;

  public MessageDialog(Activity activity, EnumCameraGroup group)
  {
    super(activity, group);
  }

  public final void dismissMessage()
  {
    StringsKt__AppendableKt.debug();
    // Only a dialog that existed is announced as dismissed, but the buffer is reset in every case,
    // so the next message starts on fresh text.
    if (this.mDialog != null)
    {
      this.mDialog.dismiss();
      this.mDialog = null;
      this.mCurrentShowingId = null;
      EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageDismissed, null, true, EnumCameraGroup.All);
    }
    this.mCurrentMessage = new StringBuffer();
  }

  public final boolean isShowing()
  {
    // A dialog that was created but is not on screen counts as not showing.
    return (this.mDialog != null) && (this.mDialog.isShowing());
  }

  @Override
  public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object object)
  {
    boolean handled = false;
    if (this.mDestroyed)
      return handled;
    // The first event dismisses a shown message, the second asks whether one is shown
    switch (enumEventRooter.ordinal())
    {
    // Any event other than the two handled ordinals is unexpected and reports false.
    default:
      enumEventRooter.toString();
      AdbAssert.shouldNeverReachHere();
      return handled;
    case 1:
      handled = isShowing();
      return handled;
    case 0:
    }
    if (isShowing())
    {
      dismissMessage();
      handled = true;
    }
    return handled;
  }

  @Override
  public final void onDestroy()
  {
    StringsKt__AppendableKt.trace();
    super.onDestroy();
    // Closing the dialog here keeps it from outliving the destroyed controller.
    dismissMessage();
  }

  public final void show(BaseCamera camera, EnumMessageId messageId)
  {
    String friendlyName = CameraManagerUtil.getNumberedFriendlyName(camera);
    showMessage(messageId.getTitle(), friendlyName + "\n" + messageId.getMessage());
    // Set after showMessage because showMessage can call dismissMessage, which would clear an id
    // assigned earlier.
    this.mCurrentShowingId = messageId;
  }

  @Override
  public final void showMessage(final EnumMessageId messageId)
  {
    ThreadUtil.runOnUiThread(new Runnable()
    {
      @Override
      public final void run()
      {
        // The work is posted to the UI thread, so the controller or the activity may be gone by
        // the time it runs.
        if ((MessageDialog.this.mDestroyed) || (MessageDialog.this.mActivity.isFinishing()))
          return;
        if (!MessageDialog.this.isShowing())
        {
          // Resets the text buffer and any stale id so the new message is not appended to old
          // text.
          MessageDialog.this.dismissMessage();
          MessageDialog.this.showMessage(messageId.getTitle(), messageId.getMessage());
          MessageDialog.this.mCurrentShowingId = messageId;
          return;
        }
        Objects.toString(messageId);
        StringsKt__AppendableKt.debug();
        // A message that finishes the activities is only replaced by a server error follow-up that also finishes them
        boolean canReplace;
        if (MessageDialog.this.mCurrentShowingId.canFinishAllFunctionActivities())
        {
          if (MessageDialog.this.mCurrentShowingId == EnumMessageId.ServerError)
            canReplace = messageId.canFinishAllFunctionActivities();
          else
            canReplace = false;
        }
        else
        {
          canReplace = true;
        }
        if (!canReplace)
          return;
        // Dismissing first means the title/message call finds no dialog showing, so the text is
        // replaced rather than stacked.
        MessageDialog.this.dismissMessage();
        MessageDialog.this.showMessage(messageId.getTitle(), messageId.getMessage());
        MessageDialog.this.mCurrentShowingId = messageId;
      }
    });
  }

  public final void showMessage(String title, String message)
  {
    if (this.mActivity.isFinishing())
      return;
    StringsKt__AppendableKt.trace$1();
    StringBuffer messageBuffer = this.mCurrentMessage;
    if (isShowing())
    {
      dismissMessage();
      messageBuffer.append("\n\n");
    }
    messageBuffer.append(message);
    this.mCurrentMessage = messageBuffer;
    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.MessageShowed, message, true, EnumCameraGroup.All);
    final AlertDialog.Builder builder = new AlertDialog.Builder(this.mActivity);
    if (!TextUtils.isEmpty(title))
      builder.setTitle(title);
    builder.setMessage(messageBuffer.toString());
    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
    {
      @Override
      public final void onClick(DialogInterface dialog, int which)
      {
        StringsKt__AppendableKt.trace();
        // With no id recorded, the handler does nothing more. Otherwise a finishing message closes
        // all function contexts before the dialog is torn down.
        if (MessageDialog.this.mCurrentShowingId == null)
          return;
        if (MessageDialog.this.mCurrentShowingId.canFinishAllFunctionActivities())
          ContextManager.sInstance.finishAllFunctionContexts();
        MessageDialog.this.dismissMessage();
      }
    });
    // Back presses and outside taps do not cancel the dialog; back is routed to the callback
    // registered below instead.
    builder.setCancelable(false);
    ThreadUtil.runOnUiThread(new Runnable()
    {
      @Override
      public final void run()
      {
        MessageDialog.this.mDialog = builder.create();
        MessageDialog.this.mDialog.setOwnerActivity(MessageDialog.this.mActivity);
        MessageDialog.this.mDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
          @Override
          public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
          {
            // Only camera hardware buttons act here, and returning false leaves every key
            // unconsumed so normal dispatch continues.
            if (HardwareKeyController.isCameraButton(keyCode))
            {
              StringsKt__AppendableKt.trace();
              StringsKt__AppendableKt.verbose();
              if (MessageDialog.this.mCurrentShowingId == null)
                return false;
              if (MessageDialog.this.mCurrentShowingId.canFinishAllFunctionActivities())
              {
                // In camera AP multi mode, the Wi-Fi link to the camera is dropped before the
                // activities close.
                if (CameraManagerUtil.isCameraApMultiMode())
                  WifiControlUtil.getInstance().disconnectFromCamera();
                ContextManager.sInstance.finishAllFunctionContexts();
              }
              MessageDialog.this.dismissMessage();
            }
            return false;
          }
        });
        // Registered with the dialog as lifecycle owner, so the callback is removed when the
        // dialog's lifecycle ends.
        MessageDialog.this.mDialog.getOnBackPressedDispatcher().addCallback(MessageDialog.this.mDialog, new OnBackPressedCallback(true)
        {
          @Override
          public final void handleOnBackPressed()
          {
            StringsKt__AppendableKt.verbose();
            if (MessageDialog.this.mCurrentShowingId == null)
              return;
            if (MessageDialog.this.mCurrentShowingId.canFinishAllFunctionActivities())
            {
              if (CameraManagerUtil.isCameraApMultiMode())
                WifiControlUtil.getInstance().disconnectFromCamera();
              ContextManager.sInstance.finishAllFunctionContexts();
            }
            MessageDialog.this.dismissMessage();
          }
        });
        MessageDialog.this.mDialog.show();
        // Line spacing is applied to the framework message view only after show, once the dialog's
        // views exist.
        if (MessageDialog.this.mDialog != null)
          GUIUtil.setLineSpacing((TextView)MessageDialog.this.mDialog.findViewById(android.R.id.message));
      }
    });
  }
}

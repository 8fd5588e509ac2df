/*
 * Shows at most one modal alert at a time over the continuous-shoot preview activity, fed by
 * camera web-API events and by preview events. A camera event picks a message id and calls show().
 * show() decides whether a dialog already on screen may be replaced, then calls dismiss() and
 * showMessage(). mDialog and mCurrentShowingId are the shared state: showMessage() broadcasts
 * MessageShowed and sets both, and dismiss() clears both and broadcasts MessageDismissed. The OK
 * button, back press and camera/focus keys all close through the same path, and after mDestroyed
 * is set the event handlers and show() do nothing.
 */
package com.draratro.playmemories.mobile.contshootpreview;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;

import kotlin.text.StringsKt__AppendableKt;

public final class ContShootPreviewMessageController
  implements IWebApiEventListener, ContShootPreviewEvent.IContShootPreviewEventListener
{
  /**
   * Activity the dialogs are built on and owned by; showMessage() returns early when it is null or
   * finishing.
   */
  public ContShootPreviewActivity mContext;
  /**
   * Id of the message on screen, or null when no dialog is up; it is set only after the dialog is
   * shown and cleared by dismiss().
   */
  public EnumMessageId mCurrentShowingId;
  /**
   * Read by both notifyEvent overloads and by show(); this class never sets it.
   */
  public boolean mDestroyed;
  public AlertDialog mDialog;
  public WebApiEvent mWebApiEvent;

  /**
   * Close path for back presses and camera/focus keys, with the same logic as the OK button; with
   * no current message it does nothing, and for a message whose canFinishAllFunctionActivities()
   * is true it calls Tracker$$ExternalSyntheticOutline0.m before dismissing.
   */
  private void handleOnBackPressed()
  {
    StringsKt__AppendableKt.verbose();
    if (this.mCurrentShowingId == null) {
      return;
    }
    if (this.mCurrentShowingId.canFinishAllFunctionActivities()) {
      Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
    }
    dismiss();
  }

  /**
   * Acts only when a dialog exists, so a second call broadcasts nothing; both fields are cleared
   * before MessageDismissed goes out, so listeners see no dialog up.
   */
  public final void dismiss()
  {
    StringsKt__AppendableKt.verbose();
    if (this.mDialog != null)
    {
      this.mDialog.dismiss();
      this.mDialog = null;
      this.mCurrentShowingId = null;
      ContShootPreviewEvent.Holder.sInstance.notifyEvent(EnumContShootPreviewEvent.MessageDismissed, this.mContext, null);
    }
  }

  @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
  public final void errorOccurred(Camera camera, EnumErrorCode errorCode)
  {
  }

  @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
  public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object value)
  {
    if (this.mDestroyed) {
      return;
    }
    // Only ordinals 1, 7, 9 and 18 are handled; any other event hits AdbAssert.
    switch (event.ordinal())
    {
    default:
    {
      event.toString();
      AdbAssert.shouldNeverReachHere();
    } break;

    // Here the value is an EnumTriggeredContinuousError mapped straight to a message id, and it is
    // shown only while this activity is the foreground context.
    case 7:
    {
      if (ContextManager.sInstance.isForegroundContext(this.mContext))
      {
        show(EnumMessageId.valueOf((EnumTriggeredContinuousError)value), null);
      }
    } break;

    case 18:
    {
      // Only a Failure result is reported; any other result is ignored.
      if (value == EnumChangeCameraFunctionResult.Failure) {
        show(EnumMessageId.WebApiExecutionFailed, null);
      }
    } break;

    case 1:
    {
      CameraStatus cameraStatus = (CameraStatus)value;
      // An Error status raises ServerError, and an open ServerError dialog closes only on the step
      // out of Error, e.g. previous Error and current any other status.
      if (cameraStatus.mCurrentStatus == EnumCameraStatus.Error) {
        show(EnumMessageId.ServerError, null);
      } else if (this.mCurrentShowingId == EnumMessageId.ServerError) {
        if (cameraStatus.mPreviousStatus == EnumCameraStatus.Error) {
          dismiss();
        }
      }
    } break;

    case 9:
    {
      // Any value other than Failure, null included, is reported as completed.
      if (value == EnumFormatStatus.Failure) {
        show(EnumMessageId.ActFormatStorageFailed, null);
      } else {
        show(EnumMessageId.ActFormatStorageCompleted, null);
      }
    } break;
    }
  }

  @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
  public final void setupFailed(Camera camera, EnumErrorCode errorCode)
  {
  }

  @Override // com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener
  public final void setupSucceeded(Camera camera)
  {
  }

  /**
   * Replacement rule: a showing dialog gives way if its id's canFinishAllFunctionActivities() is
   * false; if true, it gives way only when it is ServerError and the new id's flag is also true;
   * otherwise the new message is dropped.
   */
  public final void show(EnumMessageId messageId, IMessageControllerListener listener)
  {
    if (this.mDestroyed)
    {
      return;
    }
    if (this.mContext.isFinishing()) {
      return;
    }
    if (this.mDialog != null && this.mDialog.isShowing())
    {
      messageId.toString();
      StringsKt__AppendableKt.verbose();
      boolean canOverwrite;
      if (!this.mCurrentShowingId.canFinishAllFunctionActivities())
      {
        canOverwrite = true;
      }
      else
      {
        canOverwrite = false;
        if (this.mCurrentShowingId == EnumMessageId.ServerError) {
          canOverwrite = messageId.canFinishAllFunctionActivities();
        }
      }
      if (!canOverwrite)
      {
        return;
      }
    }
    // The old dialog is closed first, so MessageDismissed is broadcast before MessageShowed.
    dismiss();
    showMessage(messageId, listener);
  }

  public final void showMessage(EnumMessageId messageId, final IMessageControllerListener listener)
  {
    if (this.mContext == null || this.mContext.isFinishing()) {
      return;
    }
    StringsKt__AppendableKt.trace$1();
    // Broadcast before the dialog is built; at this point mCurrentShowingId is still null because
    // dismiss() cleared it.
    ContShootPreviewEvent.Holder.sInstance.notifyEvent(EnumContShootPreviewEvent.MessageShowed, this.mContext, messageId);
    AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
    String title = messageId.getTitle();
    if (!TextUtils.isEmpty(title)) {
      builder.setTitle(title);
    }
    builder.setMessage(messageId.getMessage()).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
    {
      @Override // android.content.DialogInterface.OnClickListener
      public final void onClick(DialogInterface dialog, int which)
      {
        StringsKt__AppendableKt.trace();
        if (ContShootPreviewMessageController.this.mCurrentShowingId == null) {
          return;
        }
        if (ContShootPreviewMessageController.this.mCurrentShowingId.canFinishAllFunctionActivities()) {
          Tracker$$ExternalSyntheticOutline0.m(ContextManager.sInstance);
        }
        ContShootPreviewMessageController.this.dismiss();
      }
    });
    // Not cancelable, so an outside touch does not close it; back is routed through the callback
    // below instead.
    builder.setCancelable(false);
    this.mDialog = builder.create();
    this.mDialog.setOwnerActivity(this.mContext);
    this.mDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
    {
      @Override // android.content.DialogInterface.OnKeyListener
      public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
      {
        // Only the first event of a camera or focus key press counts, and auto-repeats are
        // skipped; returning false leaves the key unconsumed.
        if ((keyCode == KeyEvent.KEYCODE_CAMERA) || (keyCode == KeyEvent.KEYCODE_FOCUS))
        {
          if (event.getRepeatCount() == 0)
          {
            StringsKt__AppendableKt.trace();
            ContShootPreviewMessageController.this.handleOnBackPressed();
          }
        }
        return false;
      }
    });
    // Registered with the dialog as lifecycle owner, so the callback lives only as long as the
    // dialog.
    this.mDialog.getOnBackPressedDispatcher().addCallback(this.mDialog, new OnBackPressedCallback(true)
    {
      @Override // androidx.activity.OnBackPressedCallback
      public final void handleOnBackPressed()
      {
        ContShootPreviewMessageController.this.handleOnBackPressed();
      }
    });
    this.mDialog.show();
    // The message view is looked up after show(), when the dialog's views exist.
    GUIUtil.setLineSpacing((TextView)this.mDialog.findViewById(android.R.id.message));
    this.mCurrentShowingId = messageId;
  }

  /**
   * Preview events: ordinals 2, 4 and 5 close a showing dialog and return true; ordinal 3 only
   * reports whether one is showing; it returns false after destroy or when there is nothing to
   * close.
   */
  @Override // com.draratro.playmemories.mobile.contshootpreview.ContShootPreviewEvent.IContShootPreviewEventListener
  public final boolean notifyEvent(EnumContShootPreviewEvent event)
  {
    if (this.mDestroyed) {
      return false;
    }
    boolean ret;
    switch (event.ordinal())
    {
    default:
    {
      event.toString();
      AdbAssert.shouldNeverReachHere();
      ret = false;
    } break;

    case 2:
    case 4:
    case 5:
    {
      if ((this.mDialog == null) || (!this.mDialog.isShowing())) {
        ret = false;
        break;
      }
      dismiss();
      ret = true;
    } break;

    case 3:
    {
      ret = (this.mDialog != null) && (this.mDialog.isShowing());
    } break;
    }
    return ret;
  }

  /**
   * Marker type with no methods; show() accepts it but showMessage() does not call it.
   */
  public static interface IMessageControllerListener {}
}

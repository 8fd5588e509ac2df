/*
 * Drives a camera-side editing session from the phone: it listens for web API app events, maps
 * each editing status to processing indicators and dialogs, and turns user choices into Editor
 * calls. The confirm dialog leads to ActEditingMethod or CancelMethod. Once editing has a result,
 * a three-button message dialog offers copy (positive), share through an app chooser (neutral) or
 * stop (negative), and copy and share end by stopping editing mode. Handlers check mDestroyed
 * before touching UI, because web API and dialog callbacks can arrive after destroy(). mStatus
 * keeps the last notified status and titles the message dialog whenever it is reopened, and UI
 * work is posted through ThreadUtil.runOnUiThread.
 */
package com.draratro.playmemories.mobile.transfer.webapi.action;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.dialog.MessageDialog;
import com.draratro.playmemories.mobile.common.dialog.ProgressDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MessageController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.edit.ActEditingMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.CancelMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.edit.GetCheckedResultMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.GetEditedContentMethod;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.text.StringsKt__AppendableKt;

public final class EditAction implements IWebApiAppEventListener {
    /**
     * Read when a copy or share completes. If it is null, the usage count step is skipped.
     */
    public EditingInformation mInformation;
    public final CopyAction mCopy;
    public final ShareAction mShare;
    public final Editor mEditor;
    public final RemoteRoot mRoot;
    public final CommonActivity mActivity;
    /**
     * Set only by destroy(). Listeners and posted runnables test it first, so that nothing reopens
     * or touches dialogs after teardown.
     */
    public boolean mDestroyed;
    public final ProgressDialog mProgressDialog;
    public final ConfirmDialog mConfirmDialog;
    public final MessageDialog mMessageDialog;
    public final ProcessingController2 mProcesser;
    public final MessageController2 mMessenger;
    public final WebApiAppEvent mAppEvent;
    /**
     * Assigned at the end of notifyEditingStatus for every status. The share confirmation and app
     * list handlers read it later to title the message dialog they reopen.
     */
    public EnumEditingStatus mStatus;
    /**
     * Non-null while the share confirmation is on screen. Its OK and cancel buttons, its cancel
     * listener and destroy() all set it back to null.
     */
    public CommonCheckBoxDialog mShareConfirmation;
    /**
     * State of the "do not show again" checkbox for the current share confirmation. It is
     * persisted only when OK is pressed.
     */
    public boolean mIsChecked;

    /**
     * Listens to the confirm dialog that ShowConfirmDialogRunnable shows with the checked editing
     * result. OK applies the edit and cancel cancels it.
     */
    public final ConfirmDialog.IConfirmDialogListener mConfirmDialogListener = new ConfirmDialog.IConfirmDialogListener() {
        @Override
        public final void onCancelClicked() {
            if (mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IConfirmDialogListener");
            // The StopEditingMode indicator stays up until notifyEditingStatus reaches its ordinal
            // 2 branch, which dismisses it.
            mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
            Editor mEditor2 = mEditor;
            // getClass() throws NullPointerException when the editor is null, before any
            // CancelMethod is built.
            mEditor2.getClass();
            StringsKt__AppendableKt.trace();
            new CancelMethod(mEditor2);
            mMessenger.show(EnumMessageId.Cancelled, null);
        }

        @Override
        public final void onOkClicked() {
            if (mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IConfirmDialogListener");
            // The ActEditing indicator is shown before the dialog closes, so the user is never
            // left without feedback. It is dismissed by ActEditingCallback on failure, or by the
            // notifyEditingStatus branches for ordinals 8, 9 and 10.
            mProcesser.show(ProcessingController2.EnumProcess.ActEditing);
            mConfirmDialog.dismiss();
            Editor mEditor2 = mEditor;
            // The callback holds this EditAction so that a failure can dismiss the indicator and
            // report the error through mMessenger.
            ActEditingCallback actEditingCallback = new ActEditingCallback(EditAction.this);
            mEditor2.getClass();
            StringsKt__AppendableKt.trace();
            new ActEditingMethod(mEditor2, actEditingCallback);
        }
    };

    /**
     * Handles the three-button result dialog that case 8 of notifyEditingStatus opens. Cancelling
     * the share flow reopens the same dialog with the same listener.
     */
    public final MessageDialog.IMessageDialogListener mMessageDialogListener = new MessageDialog.IMessageDialogListener() {
        @Override
        public final void onNegativeButtonClicked() {
            if (mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IMessageDialogListener");
            // The negative choice stops editing mode without fetching any content.
            mMessageDialog.dismiss();
            mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
            mEditor.stopEditingMode();
        }

        @Override
        public final void onNeutralButtonClicked() {
            if (mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IMessageDialogListener");
            mMessageDialog.dismiss();
            // The neutral choice fetches the edited content and then routes it to sharing, either
            // through the share confirmation or straight to the app list.
            mProcesser.show(ProcessingController2.EnumProcess.GetEditedContent);
            Editor mEditor2 = mEditor;
            Editor.IGetEditedContentCallback callback = new Editor.IGetEditedContentCallback() {
                @Override
                public final void getEditedContentExecuted(final ArrayList<IRemoteObject> arrayList) {
                    // The destroyed check comes before the indicator is dismissed, so a torn-down
                    // action leaves the processing state alone.
                    if (mDestroyed) {
                        return;
                    }
                    StringsKt__AppendableKt.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(ProcessingController2.EnumProcess.GetEditedContent);
                    // The confirmation dialog is built and shown on the UI thread, because this
                    // callback may run on another thread.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            final CommonActivity commonActivity = mActivity;
                            // Returns when destroyed, when the activity is finishing, or when
                            // AdbAssert.isNull(mShareConfirmation) is false. This keeps the dialog
                            // from being built for a closing screen.
                            if (mDestroyed || commonActivity.isFinishing() || !AdbAssert.isNull(mShareConfirmation)) {
                                return;
                            }
                            arrayList.toString();
                            StringsKt__AppendableKt.trace$1();
                            // When this check on the DoNotShowAgain_ShareFromPostView preference
                            // in "defaultSharedPreference" (default false) returns true, the
                            // confirmation is skipped and the app list opens directly.
                            if (Tracker$$ExternalSyntheticOutline0.m(SharedPreferenceReaderWriter.getInstance(commonActivity), EnumSharedPreference.DoNotShowAgain_ShareFromPostView, "defaultSharedPreference", false)) {
                                showAppListDialog(arrayList);
                                return;
                            }
                            // Resets the checkbox so each confirmation starts unchecked, whatever
                            // was ticked last time.
                            mIsChecked = false;
                            mShareConfirmation = new CommonCheckBoxDialog(commonActivity, null, commonActivity.getString(R.string.STRID_open_app_afterdisconnect), commonActivity.getString(R.string.do_not_show_again), new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public final void onCheckedChanged(final CompoundButton compoundButton, final boolean mIsChecked) {
                                    // The parameter shadows the field, hence the qualified
                                    // assignment.
                                    EditAction.this.mIsChecked = mIsChecked;
                                }
                            }, Boolean.valueOf(mIsChecked), commonActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialogInterface, final int which) {
                                    dialogInterface.dismiss();
                                    boolean mIsChecked = EditAction.this.mIsChecked;
                                    // The preference is written only here, on OK. A cancel
                                    // discards the checkbox state, so the confirmation appears
                                    // again next time.
                                    SharedPreferenceReaderWriter.getInstance(mActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), mIsChecked);
                                    showAppListDialog(arrayList);
                                    // Cleared after the app list is requested, so the next
                                    // edited-content result may open a new confirmation.
                                    mShareConfirmation = null;
                                }
                            }, commonActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(final DialogInterface dialogInterface, final int which) {
                                    dialogInterface.dismiss();
                                    mShareConfirmation = null;
                                    // The cancel button returns the user to the message dialog
                                    // titled with the last notified status, so they can pick copy,
                                    // share or stop again.
                                    final EnumEditingStatus status = mStatus;
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            CommonActivity commonActivity = mActivity;
                                            if (mDestroyed) {
                                                return;
                                            }
                                            mMessageDialog.show(commonActivity, status.mTitle, commonActivity.getString(R.string.copy_button), commonActivity.getString(R.string.STRID_cmn_join), commonActivity.getString(R.string.STRID_CMN_EXIT), mMessageDialogListener);
                                        }
                                    });
                                }
                            }, new DialogInterface.OnCancelListener() {
                                // A back press or outside touch behaves exactly like the cancel
                                // button.
                                @Override
                                public final void onCancel(final DialogInterface dialogInterface) {
                                    dialogInterface.dismiss();
                                    mShareConfirmation = null;
                                    final EnumEditingStatus status = mStatus;
                                    ThreadUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public final void run() {
                                            CommonActivity commonActivity = mActivity;
                                            if (mDestroyed) {
                                                return;
                                            }
                                            mMessageDialog.show(commonActivity, status.mTitle, commonActivity.getString(R.string.copy_button), commonActivity.getString(R.string.STRID_cmn_join), commonActivity.getString(R.string.STRID_CMN_EXIT), mMessageDialogListener);
                                        }
                                    });
                                }
                            });
                            mShareConfirmation.show();
                        }
                    });
                }

                @Override
                public final void getEditedContentFailed() {
                    if (mDestroyed) {
                        return;
                    }
                    StringsKt__AppendableKt.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(ProcessingController2.EnumProcess.GetEditedContent);
                    mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
            };
            mEditor2.getClass();
            StringsKt__AppendableKt.trace();
            new GetEditedContentMethod(mEditor2, callback);
        }

        @Override
        public final void onPositiveButtonClicked() {
            if (mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IMessageDialogListener");
            // The positive choice fetches the edited content and copies it to mRoot.
            mMessageDialog.dismiss();
            StringsKt__AppendableKt.trace();
            mProcesser.show(ProcessingController2.EnumProcess.GetEditedContent);
            Editor mEditor2 = mEditor;
            Editor.IGetEditedContentCallback callback = new Editor.IGetEditedContentCallback() {
                @Override
                public final void getEditedContentExecuted(final ArrayList<IRemoteObject> arrayList) {
                    if (mDestroyed) {
                        return;
                    }
                    StringsKt__AppendableKt.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(ProcessingController2.EnumProcess.GetEditedContent);
                    // If a copy is already running, this result is dropped. The indicator has
                    // already been dismissed, so nothing further happens.
                    if (mCopy.isRunning()) {
                        return;
                    }
                    // Copies into the root obtained from the camera in the constructor.
                    mCopy.copyObjects(mRoot, arrayList, new IActionCallback() {
                        @Override // com.draratro.playmemories.mobile.transfer.webapi.action.IActionCallback
                        public final void actionCompleted(final EnumActionMode enumActionMode, final boolean success) {
                            // Editing mode is stopped after the copy completes, whatever the
                            // outcome says.
                            mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
                            mEditor.stopEditingMode();
                            // The usage count is recorded only when mInformation is non-null and
                            // CameraManagerUtil.isSingleMode() is true.
                            if (!AdbAssert.isNotNull(mInformation)) {
                                return;
                            }
                            final String mEditingType = mInformation.mEditingType;
                            if (!CameraManagerUtil.isSingleMode()) {
                                return;
                            }
                            StringsKt__AppendableKt.trace$1();
                            Tracker.Holder.sInstance.count(EnumVariable.PmcaUseFrequencyOfCopy);
                        }
                    });
                }

                @Override
                public final void getEditedContentFailed() {
                    if (mDestroyed) {
                        return;
                    }
                    StringsKt__AppendableKt.anonymousTrace("IGetEditedContentCallback");
                    mProcesser.dismiss(ProcessingController2.EnumProcess.GetEditedContent);
                    mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                }
            };
            mEditor2.getClass();
            StringsKt__AppendableKt.trace();
            new GetEditedContentMethod(mEditor2, callback);
        }
    };

    /**
     * Registers itself as a listener on the camera's WebApiAppEvent. destroy() must be called to
     * remove that registration.
     */
    public EditAction(final CommonActivity mActivity, final ProcessingController2 mProcesser, final MessageController2 mMessenger, final BaseCamera baseCamera, final Editor mEditor, final CopyAction mCopy, final ShareAction mShare) {
        super();
        this.mActivity = mActivity;
        this.mProcesser = mProcesser;
        this.mMessenger = mMessenger;
        // The root is read once here and reused for every copy and share.
        this.mRoot = baseCamera.getRemoteRoot();
        this.mEditor = mEditor;
        this.mCopy = mCopy;
        this.mShare = mShare;
        this.mProgressDialog = new ProgressDialog(mActivity);
        this.mConfirmDialog = new ConfirmDialog();
        this.mMessageDialog = new MessageDialog();
        (this.mAppEvent = baseCamera.getWebApiAppEvent()).addListener(this);
    }

    /**
     * Tears down in a fixed order. The flag is set first, so any runnable already queued becomes a
     * no-op. Next the event listener is removed, so no new statuses arrive. Then every dialog is
     * closed.
     */
    public final void destroy() {
        this.mDestroyed = true;
        this.mAppEvent.removeListener(this);
        final ProgressDialog mProgressDialog = this.mProgressDialog;
        mProgressDialog.getClass();
        StringsKt__AppendableKt.trace();
        // Marks the progress dialog as destroyed before it is dismissed.
        mProgressDialog.mIsDestroyed = true;
        mProgressDialog.dismissDialog();
        this.mConfirmDialog.dismiss();
        this.mMessageDialog.dismiss();
        // Only the share confirmation is nullable, so only it needs a null check.
        if (this.mShareConfirmation != null) {
            this.mShareConfirmation.dismiss();
            this.mShareConfirmation = null;
        }
    }

    /**
     * Errors delivered here are ignored. User-facing failures come through the method callbacks
     * and triggeredErrorOccurred instead.
     */
    @Override
    public final void errorOccurred(final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void notifyEditingStatus(final EnumEditingStatus mStatus) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        switch (mStatus.ordinal()) {
            // Ordinal 2 dismisses the StopEditingMode indicator and closes the confirm, message
            // and progress dialogs.
            case 2: {
                this.mProcesser.dismiss(ProcessingController2.EnumProcess.StopEditingMode);
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (mDestroyed) {
                            return;
                        }
                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();
                        mProgressDialog.dismissDialog();
                    }
                });
                break;
            }
            // Ordinal 4 shows the SetEditingContent indicator. Ordinals 6, 9 and 10 dismiss it.
            case 4: {
                this.mProcesser.show(ProcessingController2.EnumProcess.SetEditingContent);
                break;
            }
            // Ordinals 5 and 7 open a cancellable progress dialog titled by the status.
            // notifyProgress fills in its bar and text later.
            case 5:
            case 7: {
                StringsKt__AppendableKt.trace$1();
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        final ProgressDialog mProgressDialog = EditAction.this.mProgressDialog;
                        if (mDestroyed) {
                            return;
                        }
                        // Uses the captured parameter, not the field, which has not been assigned
                        // yet when this branch posts the runnable.
                        mProgressDialog.setTitle(mStatus.mTitle);
                        mProgressDialog.showDialog(new ProgressDialog.ICancellable() {
                            @Override
                            public final void cancel() {
                                if (mDestroyed) {
                                    return;
                                }
                                // Cancelling progress shows the StopEditingMode indicator and
                                // builds a CancelMethod for the editor, just as the confirm
                                // dialog's cancel does.
                                mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
                                Editor mEditor = EditAction.this.mEditor;
                                mEditor.getClass();
                                StringsKt__AppendableKt.trace();
                                new CancelMethod(mEditor);
                            }
                        }, false);
                    }
                });
                break;
            }
            // Ordinal 6 removes the SetEditingContent indicator and closes all dialogs. It then
            // asks for the checked result, whose confirm dialog leads to onOkClicked or
            // onCancelClicked.
            case 6: {
                this.mProcesser.dismiss(ProcessingController2.EnumProcess.SetEditingContent);
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (mDestroyed) {
                            return;
                        }
                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();
                        mProgressDialog.dismissDialog();
                    }
                });
                StringsKt__AppendableKt.trace();
                // The request is made only while this activity is in the foreground. Otherwise no
                // GetCheckedResult indicator or confirm dialog is raised.
                if (ContextManager.sInstance.getForegroundContext().equals(this.mActivity)) {
                    this.mProcesser.show(ProcessingController2.EnumProcess.GetCheckedResult);
                    // The callback carries this EditAction so that ShowConfirmDialogRunnable can
                    // later reach mConfirmDialog and mConfirmDialogListener.
                    final CheckedResultCallback checkedResultCallback = new CheckedResultCallback(this);
                    final Editor mEditor = this.mEditor;
                    mEditor.getClass();
                    StringsKt__AppendableKt.trace();
                    new GetCheckedResultMethod(mEditor, checkedResultCallback);
                }
                break;
            }
            // Ordinal 8 removes the ActEditing indicator and then opens the result message dialog.
            // The two runnables are posted in this order, so existing dialogs close before the new
            // one opens.
            case 8: {
                this.mProcesser.dismiss(ProcessingController2.EnumProcess.ActEditing);
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (mDestroyed) {
                            return;
                        }
                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();
                        mProgressDialog.dismissDialog();
                    }
                });
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        CommonActivity commonActivity = mActivity;
                        if (mDestroyed) {
                            return;
                        }
                        mMessageDialog.show(commonActivity, mStatus.mTitle, commonActivity.getString(R.string.copy_button), commonActivity.getString(R.string.STRID_cmn_join), commonActivity.getString(R.string.STRID_CMN_EXIT), mMessageDialogListener);
                    }
                });
                break;
            }
            // Ordinal 9 removes both indicators and closes all dialogs. The Cancelled message is
            // shown only when this activity is in the foreground.
            case 9: {
                this.mProcesser.dismiss(ProcessingController2.EnumProcess.SetEditingContent);
                this.mProcesser.dismiss(ProcessingController2.EnumProcess.ActEditing);
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (mDestroyed) {
                            return;
                        }
                        mConfirmDialog.dismiss();
                        mMessageDialog.dismiss();
                        mProgressDialog.dismissDialog();
                    }
                });
                if (ContextManager.sInstance.getForegroundContext().equals(this.mActivity)) {
                    this.mMessenger.show(EnumMessageId.Cancelled, null);
                }
                break;
            }
            // Ordinal 10 removes both indicators and leaves any open dialog in place.
            case 10: {
                this.mProcesser.dismiss(ProcessingController2.EnumProcess.SetEditingContent);
                this.mProcesser.dismiss(ProcessingController2.EnumProcess.ActEditing);
                break;
            }
            // Every other ordinal changes nothing except the stored status below.
            default:
                break;
        }
        // Stored after the switch so that later dialog handlers title themselves with the most
        // recent status.
        this.mStatus = mStatus;
    }

    @Override
    public final void notifyProgress(final int number, final int denom, final String title, final String remainTime) {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                final ProgressDialog mProgressDialog = EditAction.this.mProgressDialog;
                if (mDestroyed || mProgressDialog == null) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();
                if (number == -1 || denom == -1) {
                    mProgressDialog.setIndeterminate(true);
                } else {
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.setMaxOfProgressBar(denom);
                    mProgressDialog.setProgressOfProgressBar(number);
                }
                // The title and remaining-time text are set in both modes.
                mProgressDialog.setTitle(title);
                mProgressDialog.setShortMessage(remainTime);
            }
        });
    }

    @Override
    public final void notifySettings(final AppSpecificSetting[] array) {
    }

    /**
     * Chooses one MIME type for the app chooser from the content types in the list. For example,
     * two stills and one movie give a size of 3 and "image/jpeg". Every element must be an
     * IRemoteContent, or the cast throws ClassCastException.
     */
    public final void showAppListDialog(final ArrayList<IRemoteObject> list) {
        StringsKt__AppendableKt.trace();
        // The size counts every entry, including those that are neither still nor movie.
        final int size = list.size();
        final HashSet movies = new HashSet();
        final HashSet stills = new HashSet();
        for (final IRemoteObject remoteObject : list) {
            final IRemoteContent remoteContent = (IRemoteContent)remoteObject;
            final EnumContentType contentType = remoteContent.getContentType();
            StringsKt__AppendableKt.trace$1();
            if (EnumContentType.sStill.contains(contentType)) {
                stills.add(remoteContent);
            }
            else if (EnumContentType.sMovie.contains(contentType)) {
                movies.add(remoteContent);
            }
        }
        StringsKt__AppendableKt.trace();
        String mimeType;
        // Stills take precedence, so a mixed list is offered as "image/jpeg". Only a list with
        // movies alone gets "video/mp4".
        if (stills.size() > 0) {
            mimeType = "image/jpeg";
        }
        else if (movies.size() > 0) {
            mimeType = "video/mp4";
        }
        else {
            // A list with neither stills nor movies hits the assertion and goes on with an empty
            // MIME type.
            AdbAssert.shouldNeverReachHere();
            mimeType = "";
        }
        new AppListDialog(this.mActivity, size, mimeType, new AppListDialog.IAppListDialogListener() {
            // Set once an app is picked. onDismiss returns early when it is set, so the message
            // dialog is reopened only when the chooser closes without a selection.
            public boolean mAppSelected;

            @Override
            public final void onDismiss() {
                if (mDestroyed || this.mAppSelected) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAppListDialogListener");
                final EnumEditingStatus status = mStatus;
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        final CommonActivity commonActivity = mActivity;
                        if (mDestroyed) {
                            return;
                        }
                        final MessageDialog messageDialog = mMessageDialog;
                        final EnumEditingStatus currentStatus = status;
                        messageDialog.show(commonActivity, currentStatus.mTitle, commonActivity.getString(R.string.copy_button), commonActivity.getString(R.string.STRID_cmn_join), commonActivity.getString(R.string.STRID_CMN_EXIT), mMessageDialogListener);
                    }
                });
            }

            @Override
            public final void onSelect(final Intent intent) {
                // If a share is already running, the pick is ignored and mAppSelected stays false,
                // so a later dismissal reopens the message dialog.
                if (mDestroyed || mShare.isRunning()) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAppListDialogListener");
                // The chosen intent is placed on the ShareAction before copyObjects, which runs
                // with the same root and list.
                mShare.mIntent = intent;
                final ShareAction shareAction = mShare;
                final RemoteRoot root = mRoot;
                final IActionCallback iActionCallback = new IActionCallback() {
                    @Override
                    public final void actionCompleted(final EnumActionMode enumActionMode, final boolean success) {
                        // As with copy, editing mode is stopped whatever the share outcome.
                        mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
                        mEditor.stopEditingMode();
                        if (!AdbAssert.isNotNull(mInformation)) {
                            return;
                        }
                        final String mEditingType = mInformation.mEditingType;
                        if (!CameraManagerUtil.isSingleMode()) {
                            return;
                        }
                        StringsKt__AppendableKt.trace$1();
                        // The share usage is counted under the same conditions as the copy count.
                        Tracker.Holder.sInstance.count(EnumVariable.PmcaUseFrequencyOfShare);
                    }
                };
                shareAction.copyObjects(root, list, iActionCallback);
                this.mAppSelected = true;
            }
        });
    }

    @Override
    public final void triggeredErrorOccurred(final String mTitle, final String mMessage) {
        if (this.mDestroyed || !ContextManager.sInstance.isForegroundContext(this.mActivity)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        EnumMessageId.AnonymousError.mTitle = mTitle;
        EnumMessageId.AnonymousError.mMessage = mMessage;
        this.mMessenger.show(EnumMessageId.AnonymousError, null);
    }
}

/*
 * Completes the share request on the UI thread. It dismisses the GetContent progress, then either
 * reports GetContentError or goes on to share the received content. If the user earlier chose not
 * to see the confirmation again, the app list opens at once. Otherwise a checkbox dialog is built,
 * and its listeners record the checkbox, save it, open the app list or close the dialog.
 */
package com.draratro.playmemories.mobile.transfer.webapi.detail;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContentObjectRunnable implements Runnable {

	public final IRemoteObject object;
	public final EnumErrorCode errorCode;
	public final GetContentObjectCallback callback;

	public GetContentObjectRunnable(final GetContentObjectCallback pCallback,
									final EnumErrorCode pErrorCode,
									final IRemoteObject pObject) {
		callback = pCallback;
		errorCode = pErrorCode;
		object = pObject;
	}

	@Override
	public final void run() {

		DetailViewController controller = callback.viewController;

		// After the controller is destroyed nothing happens, and the progress is not dismissed
		// either.
		if (!controller.mDestroyed) {
			controller.mProcesser.dismiss(ProcessingController2.EnumProcess.GetContent);
			boolean isTrue = (errorCode == EnumErrorCode.OK);
			errorCode.toString();

			// Both an OK code and a non-null object are needed; any other result shows the content
			// error.
			if (AdbAssert.isTrue(isTrue) && AdbAssert.isNotNull(object)) {
				IRemoteContent content = (IRemoteContent) object;
				CommonActivity mActivity = controller.mActivity;
				// If a dialog is already open, or the activity is missing or finishing, the
				// request ends silently. This means repeated share events open at most one dialog.
				if ((AdbAssert.isNull(controller.mShareConfirmation) && mActivity != null)
						&& (!mActivity.isFinishing())) {
		            StringsKt__AppendableKt.trace$1();
		            // Reads the do-not-show-again flag from the default preference file, using
		            // false when the flag is absent.
		            boolean isChecked = SharedPreferenceReaderWriter.getInstance(mActivity).getBoolean("defaultSharedPreference",
		            										EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), false);

		            if(isChecked)
		            {
		                controller.showAppListDialog(content);
		            }

		            else
		            {
                        // The checkbox starts unchecked, so the recorded state matches the dialog
                        // until the user toggles it.
                        controller.mIsChecked = false;

                        CommonCheckBoxDialog checkboxdialog = new CommonCheckBoxDialog(
                        										mActivity,
                                                                null,
                                                                mActivity.getString(R.string.STRID_open_app_afterdisconnect),
                                                                mActivity.getString(R.string.do_not_show_again),
                                                                new ShareCheckedChangeListener(controller),
                                                                Boolean.valueOf(false),
                                                                mActivity.getString(R.string.ok),
                                                                new ShareConfirmClickListener(controller, content),
                                                                mActivity.getString(R.string.btn_cancel),
                                                                new ShareDismissClickListener(controller),
                                                                new ShareCancelListener(controller));

                        // Stored before showing, so the check above blocks a second dialog until a
                        // listener clears this field.
                        controller.mShareConfirmation = checkboxdialog;
                        controller.mShareConfirmation.show();
		            }
		        }
		        return;
			}
        	controller.mMessenger.show(EnumMessageId.GetContentError, null);
        	return;
		}
	}
}

/*
 * Holds what the return-to-remote-control confirmation needs: the activity, a progress controller,
 * the controller whose state the OK button acts on, a ConfirmDialog, and a listener bound to this
 * instance. mDestroyed and mCameraIconPressed are flags that the listener reads or clears.
 */
package com.draratro.playmemories.mobile.transfer.webapi.controller;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;

public final class ReturnToRemoteControlConfirmDialog
{
	public final CommonActivity mActivity;

	public final ConfirmDialog mConfirm;

	public final ProcessingController2 mProcesser;
	public final ReturnToRemoteControlController mReturnToCdsControl;

	public boolean mDestroyed;

	public ReturnToRemoteControlConfirmDialog(final CommonActivity activity, final ProcessingController2 processer, final ReturnToRemoteControlController controller)
	{
		mConfirm = new ConfirmDialog();

		mActivity = activity;
		mProcesser = processer;
		mReturnToCdsControl = controller;
	}

	/**
	 * The field initializer runs before the constructor body, but the listener only keeps this
	 * reference and reads fields when a button is clicked.
	 */
	public final ConfirmDialog.IConfirmDialogListener mConfirmDialogListener = new ReturnToRemoteControlConfirmDialog$1(this);
	/**
	 * Reset to false when the confirmation is cancelled.
	 */
	public boolean mCameraIconPressed;
}

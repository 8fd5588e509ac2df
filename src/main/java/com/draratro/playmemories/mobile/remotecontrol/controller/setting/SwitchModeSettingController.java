/*
 * Runs the shooting-mode selection dialog. show replaces any open dialog with a new
 * IconSelectionDialog, fills it through update and broadcasts that it opened; onDismiss broadcasts
 * that it closed. update reads the ShootMode candidates from mProperty and gives the dialog one
 * icon per candidate, plus the icon of the current mode. Picking an icon disables the dialog,
 * shows the processing indicator and asks the property to set that mode, with this object as the
 * callback. Both result callbacks undo those steps and close the dialog, and a failure also shows
 * a message.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.app.Activity;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.setting.IconSelectionDialog;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

public final class SwitchModeSettingController extends AbstractSettingDialogController {

	/**
	 * Candidates from the last update, in the same order as the icon list given to the dialog, so
	 * a picked position indexes this array.
	 */
	public EnumShootMode[] mCandidates;
	/**
	 * Property the dialog reads and writes; its canGetValue and canSetValue decide whether the
	 * dialog may stay open.
	 */
	public EnumCameraProperty mProperty;

	public SwitchModeSettingController(final Activity i_baseActivity, final EnumSet<EnumWebApiEvent> i_eventIterator, final MessageController i_messageController, final ProcessingController i_processingController) {
		super(i_baseActivity, i_eventIterator, i_messageController, i_processingController);
	}

	@Override
	public void notifyEvent(final BaseCamera i_camera, final EnumWebApiEvent i_eventType, final Object i_valueInObject) {
		if ((this.mDestroyed) || !isShowing()) {
			return;
		}

		// Dispatched by the ordinal of the web API event.
		switch (i_eventType.ordinal()) {
		// Ordinal 24 rebuilds the icon list; ordinal 0 closes the dialog once the property can no
		// longer be read or written.
		case 24:
			update();
			break;

		case 0:
			if (!this.mDestroyed && isShowing()) {
				if (!this.mProperty.canGetValue() || !this.mProperty.canSetValue()) {
					dismiss();
				}
			}
			break;

		default:
			AdbAssert.shouldNeverReachHere();
			break;
		}
	}

	@Override
	public void onDismiss() {
		EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogDismessed, null, true, EnumCameraGroup.All);
	}

	@Override
	public void onIconSelected(final int i_position) {
		// Disabling blocks further picks until setValueSucceeded or setValueFailed enables the
		// dialog again.
		this.mSelectionDialog.setEnabled(false);
		this.mProcessingController.show();

		// The position indexes mCandidates because update builds the icons in candidate order:
		// candidates [still, movie] give icons [still, movie], so position 1 sets movie.
		this.mProperty.setValue(this, this.mCandidates[i_position]);
	}

	@Override
	public void setValueFailed(final BaseCamera i_camera, final IPropertyKey i_key, final EnumErrorCode i_errorCode) {
		this.mSelectionDialog.setEnabled(true);
		this.mSelectionDialog.dismiss();
		this.mProcessingController.dismiss();
		// Only the failure path tells the user; success just closes the dialog and the indicator.
		this.mMessageController.show(EnumMessageId.SetPropertyFailed, null);
	}

	@Override
	public void setValueSucceeded(final BaseCamera i_camera, final IPropertyKey i_key, final IPropertyValue i_value) {
		this.mSelectionDialog.setEnabled(true);
		this.mSelectionDialog.dismiss();
		this.mProcessingController.dismiss();
	}

	@Override
	public void show() {
		// Closes a dialog that may already be open before mSelectionDialog is replaced with a new
		// one.
		dismiss();

		this.mSelectionDialog = new IconSelectionDialog(this.mActivity, this.mActivity.getResources().getString(R.string.STRID_cmn_shooting_mode_title), this);

		// update runs before show so the dialog opens with the candidate icons and the current
		// selection already filled in.
		update();
		this.mSelectionDialog.show();
		EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.SwitchModeDialogShowed, null, true, EnumCameraGroup.All);
	}

	/**
	 * Rebuilds the dialog's icon list. Each candidate maps through getIconResId to a drawable id,
	 * and the id for the current value marks the selection.
	 */
	public void update() {
		if (this.mDestroyed) {
			return;
		}
		// Once the dialog is dismissed here, the candidate list is not rebuilt.
		if (!this.mProperty.canGetValue() || !this.mProperty.canSetValue()) {
			dismiss();
			return;
		}
		this.mCandidates = (EnumShootMode[]) this.mProperty.getValueCandidate();

		final ArrayList<Integer> shootModeResIdList = new ArrayList<Integer>();
		final EnumShootMode[] candidates = this.mCandidates;
		final int length = candidates.length;
		for (int i = 0; i < length; i++) {
			final EnumShootMode shootMode = candidates[i];
			shootModeResIdList.add(Integer.valueOf(getIconResId(shootMode)));
		}
		((IconSelectionDialog) this.mSelectionDialog).updateView(shootModeResIdList, getIconResId((EnumShootMode) this.mProperty.getCurrentValue()));
	}

	static {
		final HashMap<EnumShootMode, Integer> shootingModeStringIdMap = new HashMap<EnumShootMode, Integer>() {
			{
				this.put(EnumShootMode.still, Integer.valueOf(R.string.STRID_FUNC_SHOOTINGMODE_PHOTO));
				this.put(EnumShootMode.movie, Integer.valueOf(R.string.STRID_FUNC_SHOOTINGMODE_MOVIE));
				this.put(EnumShootMode.intervalstill, Integer.valueOf(R.string.STRID_time_lapse_capture));
				this.put(EnumShootMode.audio, Integer.valueOf(R.string.STRID_FUNC_AUDIO));
				this.put(EnumShootMode.looprec, Integer.valueOf(R.string.STRID_func_shootingmode_looprec));
				this.put(EnumShootMode.super_slow_rec, Integer.valueOf(R.string.STRID_MODE_HFR));
				this.put(EnumShootMode.slow_and_quick, Integer.valueOf(R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK));
			}
		};
	}

	/**
	 * Maps a shoot mode to its button drawable, matching the icons in SwitchModeController.update.
	 * A null argument throws NullPointerException from the enum switch. An unmapped mode trips the
	 * assertion and, if that returns, falls back to the still icon.
	 */
	public static int getIconResId(final EnumShootMode i_value) {
		switch (i_value) {

		case slow_and_quick:
			return R.drawable.btn_shooting_mode_sandq;
		case movie:
			return R.drawable.btn_shooting_mode_movie;
		case looprec:
			return R.drawable.btn_shooting_mode_looprec;
		case intervalstill:
			return R.drawable.btn_shooting_mode_interval;
		case still:
			return R.drawable.btn_shooting_mode_still;
		case audio:
			return R.drawable.btn_shooting_mode_audio;
		case super_slow_rec:
			return R.drawable.btn_shooting_mode_hfr;
		default:
			AdbAssert.shouldNeverReachHereThrow();
			return R.drawable.btn_shooting_mode_still;
		}
	}
}

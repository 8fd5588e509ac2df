/*
 * Keeps the shooting-mode buttons in the setting table and the right-side setting area in step
 * with the camera's shoot mode. onCreate and onConfigurationChanged look up both image views and
 * call update. update shows, dims or hides the pair according to the available web API list, and
 * sets the icon for the current mode. Camera events and rooted events with the listed ordinals run
 * update again, and some rooted events close the mode dialog in mSwitchModeSettingController,
 * which a click on either button opens. Each handler returns early once destroyed or while the
 * main button has not been found.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class SwitchModeController extends AbstractController {

	/**
	 * Dialog that a button click opens with show(), and that rooted events and onDestroy close.
	 */
	public SwitchModeSettingController mSwitchModeSettingController;

	/**
	 * Button in the setting table; while this is null every handler returns at its first check, so
	 * nothing is painted.
	 */
	public ImageView mSwitchModeButton;
	/**
	 * Right-side copy of the button; every GUIUtil call in update passes both views, so the two
	 * show the same state.
	 */
	public ImageView mSwitchModeButtonForRightSetting;

	public SwitchModeController(final CommonActivity i_baseActivity, final EnumSet<EnumWebApiEvent> i_eventIterator, final HashMap<EnumEventRooter, EnumEventPriority> i_remoteEventFilter) {
		super(i_baseActivity, i_eventIterator, i_remoteEventFilter);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		StringsKt__AppendableKt.trace();
		// Both lookups must come before update, whose guard returns at once while
		// mSwitchModeButton is null.
		this.mSwitchModeButton = (ImageView) this.mActivity.findViewById(R.id.setting_table_shooting_mode);
		this.mSwitchModeButtonForRightSetting = (ImageView) this.mActivity.findViewById(R.id.right_side_setting_shooting_mode);
		update();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		StringsKt__AppendableKt.trace();
		// Looks the views up again so update paints the views now held by the activity.
		this.mSwitchModeButton = (ImageView) this.mActivity.findViewById(R.id.setting_table_shooting_mode);
		this.mSwitchModeButtonForRightSetting = (ImageView) this.mActivity.findViewById(R.id.right_side_setting_shooting_mode);
		update();
	}

	@Override
	public void setupSucceeded(final Camera i_camera) {
		// Repaints after setup so the buttons match the API list and shoot mode of the camera just
		// set up.
		if ((this.mDestroyed) || (this.mSwitchModeButton == null)) {
			return;
		}
		update();
	}

	@Override
	public void notifyEvent(final BaseCamera i_camera, final EnumWebApiEvent i_eventType, final Object i_object) {
		if ((this.mDestroyed) || (this.mSwitchModeButton == null)) {
			return;
		}
		// Dispatched by the ordinal of the web API event.
		switch (i_eventType.ordinal()) {
		case 0:
		case 1:
		case 24:
			update();
			break;

		default:
			i_eventType.toString();
			AdbAssert.shouldNeverReachHere();
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		StringsKt__AppendableKt.trace();
		this.mSwitchModeSettingController.dismiss();
	}

	@Override
	public boolean notifyEvent(final EnumEventRooter i_eventType, final Object i_valueInObject) {
		if ((this.mDestroyed) || (this.mSwitchModeButton == null)) {
			return false;
		}
		// Dispatched by the ordinal of the rooted event.
		switch (i_eventType.ordinal()) {
		case 0:
		case 2:
		case 4:
			if (this.mSwitchModeSettingController.isShowing()) {
				this.mSwitchModeSettingController.dismiss();
				return true;
			}
			return false;

		case 1:
			return this.mSwitchModeSettingController.isShowing();
		case 6:
		case 7:
		case 8:
		case 45:
		case 46:
			update();
			return true;

		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
			update();
			return true;

		case 23:
		case 24:
		case 25:
		case 26:
			update();
			return true;

		case 28:
		case 29:
			update();
			return false;

		// These two ordinals close the dialog whether or not it is open, then repaint and return
		// true.
		case 22:
		case 27:
			this.mSwitchModeSettingController.dismiss();
			update();
			return true;
		}

		// Ordinals without a case land here, trip the assertion and return false.
		i_eventType.toString();
		AdbAssert.shouldNeverReachHere();
		return false;
	}

	/**
	 * Without getShootMode, both buttons are hidden, lose their click listener and are disabled.
	 * With it they are shown. They get full alpha 255, a listener that opens the dialog, and the
	 * enabled state only when setShootMode is also available and the property has candidates.
	 * Otherwise they get alpha 76, about 30 percent of 255, no listener, and are disabled.
	 */
	public void update() {
		if ((this.mDestroyed) || (this.mSwitchModeButton == null)) {
			return;
		}
		EnumCameraProperty property;
		property = EnumCameraProperty.ShootMode;

		if (!this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getShootMode)) {
			GUIUtil.setVisibility(View.GONE, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			GUIUtil.setOnclickListener(null, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			GUIUtil.setEnable(false, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			return;
		} else {
			GUIUtil.setVisibility(View.VISIBLE, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);

			if (this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.setShootMode) && this.mWebApiEvent.mAvailableApiList.contains(EnumWebApi.getShootMode) && (property.getValueCandidate() != null)) {
				GUIUtil.setImageAlpha(255, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
				GUIUtil.setOnclickListener(new View.OnClickListener() {
						@Override
						public void onClick(final View i_arg0) {
							SwitchModeController.this.mSwitchModeSettingController.show();
						}
					},
						this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
				GUIUtil.setEnable(true, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			} else {
				GUIUtil.setImageAlpha(76, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
				GUIUtil.setOnclickListener(null, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
				GUIUtil.setEnable(false, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			}
		}

		if ((this.mDestroyed) || (this.mSwitchModeButton == null)) {
			return;
		}
		EnumShootMode value;
		// A null current value returns without touching the icon, so the previous image stays.
		value = (EnumShootMode) property.getCurrentValue();
		if (value == null) {
			return;
		}
		// Each mode uses the same drawable that SwitchModeSettingController.getIconResId returns
		// for it; keep the two switches in step.
		switch (value) {
		case slow_and_quick:
			GUIUtil.setImageResource(R.drawable.btn_shooting_mode_sandq, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;

		case movie:
			GUIUtil.setImageResource(R.drawable.btn_shooting_mode_movie, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;

		case looprec:
			GUIUtil.setImageResource(R.drawable.btn_shooting_mode_looprec, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;

		case intervalstill:
			GUIUtil.setImageResource(R.drawable.btn_shooting_mode_interval, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;

		case still:
			GUIUtil.setImageResource(R.drawable.btn_shooting_mode_still, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;

		case audio:
			GUIUtil.setImageResource(R.drawable.btn_shooting_mode_audio, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;

		case super_slow_rec:
			GUIUtil.setImageResource(R.drawable.btn_shooting_mode_hfr, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;

		// An unmapped mode trips the assertion and hides both buttons, even though they were made
		// visible above.
		default:
			AdbAssert.shouldNeverReachHere();
			GUIUtil.setVisibility(View.GONE, this.mSwitchModeButton, this.mSwitchModeButtonForRightSetting);
			break;
		}
	}
}

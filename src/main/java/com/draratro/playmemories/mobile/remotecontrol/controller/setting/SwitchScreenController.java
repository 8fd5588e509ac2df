/*
 * Switches the remote-control screen between layouts that show or hide the setting table and the
 * right-side setting area, and keeps their accessibility state in line with rooted events.
 * bindView looks up the layouts. On phones it also applies the current screen mode and makes the
 * switch button cycle modes, saving each choice per orientation in shared preferences.
 * setLayoutVisibility wraps each change in requests to stop and then restart live-view drawing.
 * notifyEvent records the last accessibility event under a lock, and onConfigurationChanged
 * replays it after rebinding so the new views get the same state.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.setting;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class SwitchScreenController extends AbstractController {

	/**
	 * May be absent from the current layout, so every use of it is null-checked.
	 */
	public ViewGroup mRightSideSettingLayout;
	/**
	 * Used without null checks, so the activity's layout must contain the setting table.
	 */
	public ViewGroup mSettingLayout;
	public ViewGroup mStatusLayout;

	public ImageView mImageView;
	/**
	 * Last of ordinals 47 or 48 handled by notifyEvent; written and read under this object's lock
	 * and replayed after a configuration change.
	 */
	public EnumEventRooter mLastEvent;

	public SwitchScreenController(final CommonActivity i_baseActivity, final EnumSet<EnumWebApiEvent> i_eventIterator, final HashMap<EnumEventRooter, EnumEventPriority> i_remoteEventFilter) {
		super(i_baseActivity, i_eventIterator, i_remoteEventFilter);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		StringsKt__AppendableKt.trace();
		bindView();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		StringsKt__AppendableKt.trace();
		bindView();
		final EnumEventRooter lastEvent;
		// Read under the same lock notifyEvent writes under; the replay call itself runs outside
		// the lock.
		synchronized (this) {
			lastEvent = this.mLastEvent;
		}
		notifyEvent(lastEvent, null);
	}

	@Override
	public boolean notifyEvent(final EnumEventRooter i_eventType, final Object i_valueInObject) {
		if (!this.mDestroyed) {
			StringsKt__AppendableKt.trace$1();
			// Dispatched by the ordinal of the rooted event.
			switch (i_eventType.ordinal()) {
			case 47:
				// Exclude the layouts and their children from accessibility.
				this.mSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
				if (this.mStatusLayout != null) {
					this.mStatusLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
				}
				if (this.mRightSideSettingLayout != null) {
					this.mRightSideSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
				}
				synchronized (this) {
					this.mLastEvent = i_eventType;
				}
				break;
			case 48:
				this.mSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
				if (this.mStatusLayout != null) {
					this.mStatusLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
				}
				if (this.mRightSideSettingLayout != null) {
					this.mRightSideSettingLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
				}
				synchronized (this) {
					this.mLastEvent = i_eventType;
				}
				break;
			}
		}
		return false;
	}

	public void bindView() {
		this.mImageView = (ImageView) this.mActivity.findViewById(R.id.remote_control_activity_switch_screen_button);
		this.mSettingLayout = (ViewGroup) this.mActivity.findViewById(R.id.remote_control_activity_setting_table_layout);
		// Consumes clicks on the setting table.
		this.mSettingLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View i_arg0) {
				}
			});
		this.mStatusLayout = (ViewGroup) this.mActivity.findViewById(R.id.remote_control_activity_status_layout);
		this.mRightSideSettingLayout = (ViewGroup) this.mActivity.findViewById(R.id.remote_control_right_side_setting_layout);
		// The current mode is applied and the click handler attached only on a phone with the
		// button present; elsewhere this method leaves layout visibility as it is.
		if ((QrUtil.isPhone()) && (!this.mDestroyed) && (this.mImageView != null)) {
			setLayoutVisibility(EnumScreenMode.getCurrentScreenMode());
			this.mImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View i_arg0) {
						EnumScreenMode mode;
						// Dispatched by the ordinal of the current screen mode.
						switch (EnumScreenMode.getCurrentScreenMode().ordinal()) {
						case 1:
							mode = EnumScreenMode.Setting;
							break;
						case 2:
							mode = EnumScreenMode.LiveView;
							break;
						case 3:
							if (QrUtil.isTablet() || (GUIUtil.isPortrait())) {
								mode = EnumScreenMode.LiveView;
							}
							else {
								mode = EnumScreenMode.LiveViewPlusSetting;
							}
							break;
						default:
							AdbAssert.shouldNeverReachHere();
							mode = EnumScreenMode.LiveView;
						}
						setLayoutVisibility(mode);
						// The mode is stored as its ordinal under a portrait or a landscape key,
						// so each orientation keeps its own choice, and reordering EnumScreenMode
						// would change what the stored numbers mean.
						if (GUIUtil.isPortrait()) {
							SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.RemoteControl_PortraitScreenSettingLayoutMode, mode.ordinal());
						}
						else {
							SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.RemoteControl_LandscapeScreenSettingLayoutMode, mode.ordinal());
						}
					}
				});
		}
	}

	/**
	 * Live-view drawing is stopped before the visibility change and restarted through
	 * ThreadUtil.postToUiThread afterwards. Ordinal 1 hides both setting areas, 2 shows only the
	 * right-side area, and 3 shows only the setting table. Anything else asserts and hides both.
	 */
	public void setLayoutVisibility(final EnumScreenMode i_modeReal) {
		StringsKt__AppendableKt.trace$1();
		EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStopDrawingLiveview, null, true, EnumCameraGroup.All);
		// Dispatched by the ordinal of the screen mode.
		switch (i_modeReal.ordinal()) {
		case 1:
			this.mSettingLayout.setVisibility(View.GONE);
			if (this.mRightSideSettingLayout != null) {
				this.mRightSideSettingLayout.setVisibility(View.GONE);
			}
			break;

		case 2:
			this.mSettingLayout.setVisibility(View.GONE);
			if (this.mRightSideSettingLayout != null) {
				this.mRightSideSettingLayout.setVisibility(View.GONE);
				this.mRightSideSettingLayout.setVisibility(View.VISIBLE);
			}
			break;

		case 3:
			this.mSettingLayout.setVisibility(View.GONE);
			this.mSettingLayout.setVisibility(View.VISIBLE);
			if (this.mRightSideSettingLayout != null) {
				this.mRightSideSettingLayout.setVisibility(View.GONE);
			}
			break;
		default:
			AdbAssert.shouldNeverReachHere();
			this.mSettingLayout.setVisibility(View.GONE);
			if (this.mRightSideSettingLayout != null) {
				this.mRightSideSettingLayout.setVisibility(View.GONE);
			}
		}
		ThreadUtil.postToUiThread(new Runnable() {
				@Override
				public void run() {
					EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToStartDrawingLiveview, null, true, EnumCameraGroup.All);
				}
			});
	}
}

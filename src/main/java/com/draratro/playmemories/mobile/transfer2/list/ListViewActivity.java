/*
 * Runs a full-screen, keep-screen-on date list screen backed by a ListViewController and a
 * pull-mode TransferSession. onCreate builds the controller, may show an AVCHD-unavailable notice
 * for some camera categories, and then prepares and starts the session. onDestroy destroys the
 * controller before it stops the session. Configuration changes reuse the existing controller.
 * Back presses disconnect the camera and Wi-Fi instead of finishing the activity.
 */
package com.draratro.playmemories.mobile.transfer2.list;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CameraManager;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.DeviceEventListener;
import com.draratro.playmemories.mobile.common.debug.ActivityUtil;
import com.draratro.playmemories.mobile.common.debug.AppLog;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.dialog.AvchdNotAvailableDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.setting.SettingKey;
import com.draratro.playmemories.mobile.common.setting.SettingStore;
import com.draratro.playmemories.mobile.session.transfer.TransferMode;
import com.draratro.playmemories.mobile.session.transfer.TransferSession;
import com.draratro.playmemories.mobile.wifi.connection.WifiConnectionManager;

public class ListViewActivity extends CommonActivity
	implements DeviceEventListener
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		AppLog.traceMethod();
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_date_list);

		awaitingResult = false;

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The controller, and any notice, exist before the transfer session is prepared.
		this.createControllerAndShowDialog();

        // prepare comes before start, and both use the same Pull mode that onDestroy later stops.
        TransferSession.prepare(TransferMode.Pull);
        TransferSession.start(TransferMode.Pull);
	}

	@Override
	protected void onStart()
	{
		AppLog.traceMethod();
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		AppLog.traceMethod();
		super.onResume();
	}

	@Override
	protected void onNewIntent(final Intent intent)
	{
		AppLog.traceMethod();
		DeviceUtil.handleNewIntent(this);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause()
	{
		AppLog.traceMethod();
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		AppLog.traceMethod();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		AppLog.traceMethod();
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		AppLog.traceMethod();
		// The controller is released before the session stops, and the field is nulled so later
		// device events and menu requests are ignored.
		if (null != this.controller)
		{
			this.controller.destroy();
			this.controller = null;
		}

        TransferSession.stop(TransferMode.Pull);

		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		AppLog.traceMethod();
		super.onConfigurationChanged(newConfig);

		// The controller already exists after onCreate, so on a configuration change this call
		// does nothing and the AVCHD notice is not shown again.
		this.createControllerAndShowDialog();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		// Without a controller, returning false keeps the menu hidden.
		if (this.controller != null)
		{
			AppLog.traceValue(menu);
			return this.controller.onCreateOptionsMenu(menu);
		}
		return false;
	}

	@Override
	public void onBackPressed()
	{
		AppLog.traceMethod();

		// Neither finish nor super is called, so back never closes the screen directly; when no
		// connection is active, the press has no effect.
		if (this.app.isConnected())
		{
			CameraManager.getInstance().disconnect();
			WifiConnectionManager.getInstance().disconnect();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		AppLog.traceMethod();
		super.onActivityResult(requestCode, resultCode, data);
		// Unlike the grid screen, results are not forwarded to the controller; only the shared
		// flag is cleared.
		awaitingResult = false;
	}

	private void createControllerAndShowDialog()
	{
		AppLog.traceMethod();

		if (null == this.controller)
		{
			this.controller = new ListViewController(this);

            ListViewController ctrler = this.controller;
            if (!ctrler.destroyed) {
                ctrler.startupTask.start();

                // Only DSC and ILCE cameras get the notice; every other category skips it.
                switch (ctrler.camera.getCategory()) {
                    case DSC:
                    case ILCE:
                        ctrler.avchdDialog = new AvchdNotAvailableDialog(ctrler.activity);

                        AvchdNotAvailableDialog dialog = ctrler.avchdDialog;
                        SettingKey key = SettingKey.DoNotShowAgain_AvchdNotAvailable;
                        // Only shown when no dialog is open yet
                        if (ActivityUtil.checkNull(dialog.dialog, "mDialog")) {
                            // Check if "Don't show again" checkbox is checked
                            dialog.doNotShowAgain = SettingStore.INSTANCE.getBoolean(key, false);
                            // getBoolean returns false when the key was never stored, so the
                            // notice keeps appearing until the stored setting becomes true; when
                            // it is true, nothing is shown.
                            if (!dialog.doNotShowAgain) {
                                // The same key that was read above is kept on the dialog, next to
                                // its checkbox listener.
                                dialog.settingKey = key;
                                // Built with a null title, the AVCHD message, the checkbox label,
                                // the checkbox listener, a Boolean false and a single OK button
                                // wired to okListener.
                                dialog.dialog = new CommonCheckBoxDialog(dialog.context, null, dialog.context
                                        .getString(R.string.STRID_AVCHD_unavailable), dialog.context
                                        .getString(R.string.do_not_show_again), dialog.checkBoxListener, Boolean.valueOf(false),
                                        dialog.context.getString(R.string.ok), dialog.okListener);
                                dialog.dialog.show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
			
		}
	}

	@Override
	public final void onDeviceEvent(final CopyError error)
	{
		// Events that arrive while the activity is finishing, or after the controller has been
		// released in onDestroy, are dropped.
		if (this.isFinishing() || null == this.controller)
		{
			return;
		}
		this.controller.handleDeviceEvent(error);
	}

	/**
	 * Read in onBackPressed to decide whether a disconnect is needed.
	 */
	private final App app = App.getInstance();

	/**
	 * Shared by every instance through static, cleared on create and after each result; volatile
	 * so writes are seen across threads.
	 */
	static volatile boolean awaitingResult;

	private ListViewController	controller;
}

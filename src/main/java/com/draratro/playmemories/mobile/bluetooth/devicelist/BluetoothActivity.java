/*
 * Hosts the Bluetooth device list screen. A DeviceListController is created on each start and torn
 * down on each stop, and the options menu hands its progress item to that controller's progress
 * indicator. onStop cancels the indicator's pending runnable, dismisses and clears both controller
 * dialogs, stops the connection manager, then stops and releases the controller's bleHelper.
 */
package com.draratro.playmemories.mobile.bluetooth.devicelist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.bluetooth.control.BluetoothConnectionManager;
import com.draratro.playmemories.mobile.common.device.DeviceConnectionHelper;

public class BluetoothActivity extends CommonActivity {

	private DeviceListController deviceController;
	private MenuItem progressItem;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bluetooth_activity_layout);

		d_().a().b(true);
		d_().a().b(R.string.STRID_ble_title1);
	}

	@Override
	public void onStart() {
		super.onStart();
		// A new controller is built on every start, matching the teardown in onStop, so each
		// visible period has its own.
		this.deviceController = new DeviceListController(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		final DeviceListController controller = this.deviceController;
		final ProgressIndicator progress = controller.progressIndicator;
		// Removing the pending runnable first keeps the progress indicator's handler from running
		// it after the screen has stopped.
		progress.handler.removeCallbacks(progress.runnable);
		if (controller.dialog != null) {
			controller.dialog.dismiss();
			controller.dialog = null;
		}
		if (controller.secondaryDialog != null) {
			controller.secondaryDialog.dismiss();
			controller.secondaryDialog = null;
		}
		BluetoothConnectionManager.getInstance().stop();
		controller.bleHelper.stop();
		controller.bleHelper.release();
	}

	@Override
	public void onNewIntent(final Intent newIntent) {
		super.onNewIntent(newIntent);
		DeviceConnectionHelper.onNewIntent(this);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		this.getMenuInflater().inflate(R.menu.menu_bluetooth, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		// The menu item is looked up each time the menu is prepared and attached to the indicator,
		// and update(true) refreshes it at once.
		this.progressItem = menu.findItem(R.id.menu_bluetooth_progress);
		final ProgressIndicator progress = this.deviceController.progressIndicator;
		progress.menuItem = this.progressItem;
		progress.update(true);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The action bar home button closes this screen.
				this.finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}

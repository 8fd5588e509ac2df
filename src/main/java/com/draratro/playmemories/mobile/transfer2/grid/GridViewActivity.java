/*
 * Hosts a full-screen, keep-screen-on activity that hands its work to a GridViewController. The
 * controller is created once in onCreate and torn down in onDestroy. Most lifecycle callbacks are
 * only traced and passed up. Menu creation, device events and results for request code 7 go to the
 * controller while one exists. A configuration change keeps the existing controller and only
 * clears its layoutCompleted flag.
 */
package com.draratro.playmemories.mobile.transfer2.grid;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.CopyError;
import com.draratro.playmemories.mobile.common.DeviceEventListener;
import com.draratro.playmemories.mobile.common.debug.AppLog;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;

public class GridViewActivity extends CommonActivity
	implements DeviceEventListener
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		AppLog.trace("GridViewActivity#onCreate");
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_grid_view);

		// The flag is static, so every instance shares it; it is cleared here and again after each
		// activity result.
		awaitingResult = false;

		// Both window flags are cleared again in onDestroy before the controller is released.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.createController();
	}

	@Override
	protected void onStart()
	{
		AppLog.trace("GridViewActivity#onStart");
		super.onStart();
	}

	@Override
	protected void onResume()
	{
		AppLog.trace("GridViewActivity#onResume");
		super.onResume();
	}

	@Override
	protected void onNewIntent(final Intent intent)
	{
		AppLog.trace("GridViewActivity#onNewIntent");
		DeviceUtil.handleNewIntent(this);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause()
	{
		AppLog.trace("GridViewActivity#onPause");
		super.onPause();
	}

	@Override
	protected void onStop()
	{
		AppLog.trace("GridViewActivity#onStop");
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		AppLog.trace("GridViewActivity#onDestroy");

		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.destroyController();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu)
	{
		// Returning false before a controller exists keeps the options menu from being shown.
		if (null == this.controller)
		{
			return false;
		}

		AppLog.trace("GridViewActivity#onCreateOptionsMenu");
		return this.controller.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item)
	{
		// The home/up item closes the activity; any other item falls back to default handling.
		if (item.getItemId() == android.R.id.home)
		{
			this.finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig)
	{
		AppLog.trace("GridViewActivity#onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
		this.createController();
	}

	@Override
	public void onBackPressed()
	{
		AppLog.trace("GridViewActivity#onBackPressed");
		// Finishes without calling super, so back always closes the activity whatever state the
		// controller is in.
		this.finish();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		AppLog.trace("GridViewActivity#onActivityResult(" + requestCode + ", " + resultCode + ")");

		switch (requestCode)
		{
		// Only this request code reaches the controller; any other result is ignored, though
		// awaitingResult is still cleared below.
		case 7:
			this.controller.onActivityResult(resultCode);
			break;

		default:
			break;
		}

		awaitingResult = false;
	}

	private void createController()
	{
		AppLog.trace("GridViewActivity#createController");

		// The null check lets onConfigurationChanged call this again without building a second
		// controller; in that case only layoutCompleted is cleared.
		if (null == this.controller)
		{
			this.controller = new GridViewController(this);

			GridViewController ctrler = this.controller;
			// The startup task is started and the listener registered only while the new
			// controller is not marked destroyed.
			if (!ctrler.destroyed)
			{
				ctrler.startupTask.start();
				ctrler.eventNotifier.addListener(ctrler.eventListener);
			}
		}
		else
		{
			this.controller.layoutCompleted = false;
		}
	}

	private void destroyController()
	{
		AppLog.trace("GridViewActivity#destroyController");

		// Nulling the field after destroy makes onCreateOptionsMenu and onDeviceEvent ignore later
		// calls.
		if (null != this.controller)
		{
			this.controller.destroy();
			this.controller = null;
		}
	}

	@Override
	public final void onDeviceEvent(final CopyError error)
	{
		// Events that arrive while the activity is finishing, or after destroyController, are
		// dropped.
		if (this.isFinishing() || null == this.controller)
		{
			return;
		}
		this.controller.handleDeviceEvent(error);
	}

	/**
	 * Volatile, so a write made on one thread is seen by readers on other threads.
	 */
	static volatile boolean awaitingResult;

	private GridViewController	controller;
}

/*
 * Body of the drawer thread: it blocks on the controller's drawing queue, draws each drawing and
 * then disposes it, and returns once mDrawerThread is null or interrupted; an interrupt while
 * blocked in take lands in the catch and ends the loop.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import com.draratro.playmemories.mobile.common.device.DeviceUtil;

public class LiveviewController$1
	implements Runnable
{
	public final LiveviewController liveviewController;

	public LiveviewController$1(LiveviewController liveviewController)
	{
		this.liveviewController = liveviewController;
	}

	@Override
	public void run()
	{
		try
		{
			while (true)
			{
				final Thread drawerThread = liveviewController.mDrawerThread;
				if (null == drawerThread || drawerThread.isInterrupted())
				{
					return;
				}
				final LiveviewController.IEeImageDrawing drawing = liveviewController.mDrawOperation.take();
				drawing.draw();
				drawing.dispose();
			}
		}
		catch (final InterruptedException e)
		{
			DeviceUtil.shouldNeverReachHere(e);
		}
	}
}

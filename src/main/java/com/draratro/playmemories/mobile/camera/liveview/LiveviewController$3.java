/*
 * Runs on the main thread with one decode result and acts only on changes: a success after a
 * failure notifies the drawable and the state under the controller lock, while every failure is
 * reported to the state. For example, results true, true, false, false, true give succeeded,
 * nothing, failed, failed, succeeded.
 */
package com.draratro.playmemories.mobile.camera.liveview;

public class LiveviewController$3
	implements Runnable
{
	public final LiveviewController liveviewController;
	public final boolean decodeResult;

	public LiveviewController$3(LiveviewController liveviewController, boolean decodeResult)
	{
		this.liveviewController = liveviewController;
		this.decodeResult = decodeResult;
	}

	@Override
	public void run()
	{
		if (liveviewController.mDestroyed)
		{
			return;
		}
		// if OK now and OK previous, then do nothing
		if (decodeResult && liveviewController.mEeImageDownloadResult)
		{
			return;
		}
		if (decodeResult)
		{
			synchronized (liveviewController)
			{
				if (!liveviewController.mDestroyed)
				{
					if (null != liveviewController.mLiveviewDrawable)
					{
						liveviewController.mLiveviewDrawable.onLiveviewStarted();
					}
					liveviewController.mState.onEeImageDrawSucceeded(liveviewController);
				}
			}
		}
		else
		{
			// if NG, then trigger error handling.
			liveviewController.mState.onEeImageDrawFailed(liveviewController);
		}
		// update mEeImageDownloadResult
		liveviewController.mEeImageDownloadResult = decodeResult;
	}
}

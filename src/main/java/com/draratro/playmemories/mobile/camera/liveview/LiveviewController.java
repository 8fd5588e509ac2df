/*
 * Drives a camera's live view with a three-state machine (InitialState, Stopped, Started) that
 * reacts to camera events, postview downloads and decode results. It asks the camera to start its
 * liveview, waits for the returned URL, and runs a chunked downloader that fills mPool. A decoder
 * thread turns pool buffers into bitmaps and queues drawings, which a drawer thread hands to the
 * attached drawable; decode outcomes are posted to the main thread and fed back into the state.
 * setLiveviewDrawable must come first, since it starts the threads and registers the listeners;
 * removeLiveviewDrawable and destroy take them down.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.ChunkedPermanentEeImageDownloader;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImage;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImageDataPool;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.IEeImageDownloaderListener;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.postview.IPostviewDownloaderListener;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.Dummy;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;

import java.util.EnumSet;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

public class LiveviewController
	implements IWebApiEventListener, IPostviewDownloaderListener, IEeImageDownloaderListener
{
	/**
	 * Supplies the web API event source, postview downloader and one-shot operations; set once in
	 * the constructor.
	 */
	public BaseCamera mCamera;

	/**
	 * Set by destroy and never cleared; callbacks and posted runnables check it so work arriving
	 * after destroy is dropped.
	 */
	public boolean mDestroyed;

	/**
	 * True from the start request in startLiveviewIfPossible until the operation's callback clears
	 * it, so a second request is not sent while one is pending.
	 */
	public boolean mIsStartLiveviewCalling;

	/**
	 * URL returned by the start operation; cleared before each new start request and by
	 * stopLiveviewLoop, so Stopped only starts the loop with a URL from the latest reply.
	 */
	public String mLiveviewUrl;
	/**
	 * Size of the last bitmap drawn, written under the controller lock in
	 * ParmanentEeImageDrawing.draw.
	 */
	public int mCurrentLiveviewWidth;
	public int mCurrentLiveviewHeight;

	/**
	 * Set by setLiveviewDrawable and cleared by removeLiveviewDrawable; several state handlers
	 * fall back to InitialState when it is null.
	 */
	public WebApiEvent mWebApiEvent;
	public PostviewDownloader mPostviewDownloader;
	/**
	 * The running downloader; startLiveviewLoop refuses to create a second one while this is set.
	 */
	public ChunkedPermanentEeImageDownloader mPermanent;
	public iLiveviewDrawable mLiveviewDrawable;
	/**
	 * Only stores the camera; no thread or listener exists until setLiveviewDrawable.
	 */
	public LiveviewController(final BaseCamera camera)
	{
		DeviceUtil.trace(this, camera);
		mCamera = camera;
	}

	/**
	 * Created anew by each setLiveviewDrawable call and registered for the available API list
	 * event.
	 */
	public FrameInfoController mFrameInfoController;

	/**
	 * Runs once: later calls return at the flag check. The flag is set first so callbacks already
	 * posted see it, then the downloader is detached and stopped before the threads are
	 * interrupted, and the listeners are removed last.
	 */
	public synchronized void destroy()
	{
		if (mDestroyed)
		{
			return;
		}

		mDestroyed = true;

		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);

		if (null != mFrameInfoController)
		{
			mFrameInfoController.mDestroyed = true;
			if (null != mFrameInfoController.mWebApiEvent)
			{
				mFrameInfoController.mWebApiEvent.removeListener(mFrameInfoController);
			}
		}
		// Same teardown as stopLiveviewLoop; the URL is cleared separately at the end.
		if (null != mPermanent)
		{
			mPermanent.setListener(null);
			mPermanent.mDestroyed = true;
			mPermanent.mIsRunning = false;
			mPermanent = null;
		}
		stopLiveviewDrawer();
		stopLiveviewDecoder();

		if (null != mWebApiEvent)
		{
			mWebApiEvent.removeListener(this);
		}
		if (null != mPostviewDownloader)
		{
			mPostviewDownloader.removeListener(this);
		}

		mLiveviewUrl = null;
		mLiveviewDrawable = null;
	}

	/**
	 * Each constant implements all fourteen handlers, and an empty body means the event is ignored
	 * in that state. The synchronized handlers lock the enum constant, not the controller.
	 */
	public enum State
	{
		/**
		 * No liveview running and no start requested; most events send a start request and move to
		 * Stopped.
		 */
		InitialState
		{
			// Notifies the drawable and sends a start request if allowed, then moves to Stopped,
			// where the reply is handled by onStartLiveviewReturned.
			public final void changeStateToStopped(final LiveviewController liveviewController)
			{
				liveviewController.notifyLiveviewStopped();
				liveviewController.startLiveviewIfPossible();
				liveviewController.changeState(State.Stopped);
			}

			@Override
			public synchronized void initialize(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				// Without a web API event, which setLiveviewDrawable provides, the controller
				// stays in this state.
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			@Override
			public synchronized void onActTakePictureUrlsReturnedToDownload(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			@Override
			public synchronized void onCameraStatusChanged(final EnumCameraStatus cameraStatus, final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			// No null check here: with no web API event, startLiveviewIfPossible returns before
			// sending anything, but the state still becomes Stopped.
			@Override
			public void onResumeEeImageDownload(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				changeStateToStopped(liveviewController);
			}

			@Override
			public synchronized void onStartLiveviewAvailable(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			// With a URL already known, skips the start request and goes straight to Started with
			// the loop running; a null URL leaves the state unchanged.
			@Override
			public synchronized void prefetch(final LiveviewController liveviewController, final String url)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);

				if (null == url)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}
				liveviewController.mLiveviewUrl = url;

				liveviewController.notifyLiveviewStarted();
				liveviewController.startLiveviewLoop();

				liveviewController.changeState(State.Started);
			}

			@Override
			public void onEeImageDownloadFailed(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onEeImageDrawFailed(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onEeImageDrawSucceeded(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onLiveviewStatusChanged(final boolean liveviewStatus, final LiveviewController liveviewController)
			{
			}

			@Override
			public void onPostviewImageDownloadStarted(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onPostviewImageDownloaded(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onStartLiveviewReturned(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onStopEeImageDownload(final LiveviewController liveviewController)
			{
			}
		},
		/**
		 * A start has been requested or attempted; the loop starts only once every condition in
		 * changeStateToStarted holds.
		 */
		Stopped
		{
			// Moves to Started only when the web API event exists, the camera reports liveview
			// status true, a URL has arrived, and no postview download is running or queued. For
			// example, with the URL set and status true but mPostviewDownloading true, it logs and
			// stays, and onPostviewImageDownloaded tries again later. A missing web API event
			// drops back to InitialState.
			public final void changeStateToStarted(final LiveviewController liveviewController)
			{
				final WebApiEvent wae = liveviewController.mWebApiEvent;
				if (null == wae)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}

				if (false == wae.mLiveviewStatus)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}

				if (null == liveviewController.mLiveviewUrl)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}

				if (!liveviewController.mPostviewDownloading)
				{
					final PostviewDownloader pd = liveviewController.mPostviewDownloader;
					if (null == pd || null == pd.mProcessQueue.images)
					{
						liveviewController.notifyLiveviewStarted();
						liveviewController.startLiveviewLoop();
						liveviewController.changeState(State.Started);
						return;
					}
				}
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
			}

			// Any status change retries the start; startLiveviewIfPossible itself accepts only
			// idle, recording or super slow recording.
			@Override
			public synchronized void onCameraStatusChanged(final EnumCameraStatus cameraStatus, final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}
				liveviewController.startLiveviewIfPossible();
			}

			@Override
			public synchronized void onLiveviewStatusChanged(final boolean liveviewStatus, final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);

				// A false status is ignored here because the loop is not running.
				if (liveviewStatus)
				{
					changeStateToStarted(liveviewController);
				}
			}

			@Override
			public synchronized void onPostviewImageDownloaded(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);

				changeStateToStarted(liveviewController);
			}

			@Override
			public synchronized void onResumeEeImageDownload(final LiveviewController liveviewController)
			{
			}

			@Override
			public synchronized void onStartLiveviewAvailable(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}
				liveviewController.startLiveviewIfPossible();
			}

			// The reply to a start request lands here with the URL just stored, so only the status
			// and postview checks remain.
			@Override
			public synchronized void onStartLiveviewReturned(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				changeStateToStarted(liveviewController);
			}

			@Override
			public void initialize(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onActTakePictureUrlsReturnedToDownload(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onEeImageDownloadFailed(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onEeImageDrawFailed(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onEeImageDrawSucceeded(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onPostviewImageDownloadStarted(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onStopEeImageDownload(final LiveviewController liveviewController)
			{
			}

			@Override
			public void prefetch(final LiveviewController liveviewController, final String url)
			{
			}
		},
		/**
		 * The download loop is running. Draw or download failures, a postview download starting,
		 * liveview status false or a take-picture reply go back to Stopped with a new start
		 * request; a stop request goes to InitialState.
		 */
		Started
		{
			// Notifies first, then drops the downloader and URL, then requests a fresh start
			// before the state becomes Stopped.
			public final void changeStateToStopped(final LiveviewController liveviewController)
			{
				liveviewController.notifyLiveviewStopped();
				liveviewController.stopLiveviewLoop();
				liveviewController.startLiveviewIfPossible();
				liveviewController.changeState(State.Stopped);
			}

			@Override
			public synchronized void onActTakePictureUrlsReturnedToDownload(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			@Override
			public synchronized void onEeImageDownloadFailed(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			@Override
			public synchronized void onEeImageDrawFailed(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			// Reached from LiveviewController$3 when a decode succeeds after a failure; that
			// runnable has already notified the drawable under the lock.
			@Override
			public synchronized void onEeImageDrawSucceeded(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				liveviewController.notifyLiveviewStarted();
			}

			@Override
			public synchronized void onLiveviewStatusChanged(final boolean liveviewStatus, final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}
				// A true status while already started needs nothing.
				if (liveviewStatus)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					return;
				}

				changeStateToStopped(liveviewController);
			}

			@Override
			public synchronized void onPostviewImageDownloadStarted(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);

				if (null == liveviewController.mWebApiEvent)
				{
					DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
					liveviewController.changeState(State.InitialState);
					return;
				}
				changeStateToStopped(liveviewController);
			}

			// Unlike the other exits, this sends no new start request and lands in InitialState,
			// so a later resume or event restarts from scratch.
			@Override
			public synchronized void onStopEeImageDownload(final LiveviewController liveviewController)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.VERBOSE);
				liveviewController.notifyLiveviewStopped();
				liveviewController.stopLiveviewLoop();
				liveviewController.changeState(State.InitialState);
			}

			@Override
			public void initialize(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onCameraStatusChanged(final EnumCameraStatus cameraStatus, final LiveviewController liveviewController)
			{
			}

			@Override
			public void onPostviewImageDownloaded(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onResumeEeImageDownload(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onStartLiveviewAvailable(final LiveviewController liveviewController)
			{
			}

			@Override
			public void onStartLiveviewReturned(final LiveviewController liveviewController)
			{
			}

			@Override
			public void prefetch(final LiveviewController liveviewController, final String url)
			{
			}
		};

		public abstract void initialize(LiveviewController liveviewController);

		public abstract void onActTakePictureUrlsReturnedToDownload(LiveviewController liveviewController);

		public abstract void onCameraStatusChanged(EnumCameraStatus cameraStatus, LiveviewController liveviewController);

		public abstract void onEeImageDownloadFailed(LiveviewController liveviewController);

		public abstract void onEeImageDrawFailed(LiveviewController liveviewController);

		public abstract void onEeImageDrawSucceeded(LiveviewController liveviewController);

		public abstract void onLiveviewStatusChanged(boolean liveviewStatus, LiveviewController liveviewController);

		public abstract void onPostviewImageDownloadStarted(LiveviewController liveviewController);

		public abstract void onPostviewImageDownloaded(LiveviewController liveviewController);

		public abstract void onResumeEeImageDownload(LiveviewController liveviewController);

		public abstract void onStartLiveviewAvailable(LiveviewController liveviewController);

		public abstract void onStartLiveviewReturned(LiveviewController liveviewController);

		public abstract void onStopEeImageDownload(LiveviewController liveviewController);

		public abstract void prefetch(LiveviewController liveviewController, String url);
	};

	/**
	 * Current state; replaced only through changeState.
	 */
	public State mState = State.InitialState;

	/**
	 * Frame data from the latest frame-information payload, or from an undecodable Unknown
	 * payload. The decoder thread writes it, and it is passed to the drawable with each bitmap
	 * under the controller lock.
	 */
	public ConcurrentHashMap<Integer, FrameData> mPriorFrameInfoSet;

	/**
	 * Shared three ways: the downloader fills its processed queue, the decoder thread takes from
	 * it, and the decoder and the drawings return buffers to the reserved side.
	 */
	public final EeImageDataPool mPool = new EeImageDataPool();

	/**
	 * Called by the downloader. The state handling is posted to the main thread, and the destroyed
	 * flag is checked again when it runs because destroy may happen in between.
	 */
	@Override
	public void onDownloadFailed()
	{
		final Runnable runnable = new Runnable()
		{
			@Override
			public void run()
			{
				if (mDestroyed)
				{
					return;
				}
				mState.onEeImageDownloadFailed(LiveviewController.this);
			}
		};
		ThreadUtil.sMainThreadHandler.post(runnable);
	}

	/**
	 * The decoder loop runs while this holds a thread that is not interrupted.
	 */
	public Thread mDecoderThread;

	/**
	 * Last decode result seen by LiveviewController$3; reset to false when the decoder thread
	 * starts.
	 */
	public boolean mEeImageDownloadResult = false;

	/**
	 * Interrupting wakes a blocking take. Nulling the field also ends the loop at its next check
	 * and lets setLiveviewDrawable start a new thread.
	 */
	public final void stopLiveviewDecoder()
	{
		if (null == mDecoderThread)
		{
			return;
		}
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mDecoderThread.interrupt();
		mDecoderThread = null;
	}

	/**
	 * Capacity five, but enqueueDrawing, the only producer here, drains it before each offer, so
	 * at most one drawing waits and the drawer gets the newest frame.
	 */
	public final BlockingQueue<IEeImageDrawing> mDrawOperation = new ArrayBlockingQueue<IEeImageDrawing>(5);

	public Thread mDrawerThread;

	/**
	 * Same pattern as stopLiveviewDecoder, for the drawer thread.
	 */
	public final void stopLiveviewDrawer()
	{
		if (null == mDrawerThread)
		{
			return;
		}
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mDrawerThread.interrupt();
		mDrawerThread = null;
	}

	@Override
	public String toString()
	{
		return String.valueOf(hashCode());
	}

	/**
	 * Camera setup completion is routed to initialize, which only InitialState acts on.
	 */
	@Override
	public void setupSucceeded(final Camera camera)
	{
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mState.initialize(this);
	}

	/**
	 * Only assigns the state; the caller performs every side effect of the transition before
	 * calling this.
	 */
	public void changeState(final State state)
	{
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mState = state;
	}

	/**
	 * The lock keeps the synchronized set and remove methods from replacing or clearing the
	 * drawable during the call.
	 */
	public void notifyLiveviewStarted()
	{
		synchronized (this)
		{
			if (null != mLiveviewDrawable)
			{
				mLiveviewDrawable.onLiveviewStarted();
			}
		}
	}

	public void notifyLiveviewStopped()
	{
		synchronized (this)
		{
			if (null != mLiveviewDrawable)
			{
				mLiveviewDrawable.onLiveviewStopped();
			}
		}
	}

	/**
	 * Makes the drawable the one this controller draws to, as the remote screen's surface does:
	 * drawer and decoder threads start when absent, the camera's events and postviews are
	 * listened to, and the download resumes.
	 */
	public synchronized void setLiveviewDrawable(final iLiveviewDrawable drawable)
	{
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mLiveviewDrawable = drawable;
		// Threads are created only when absent, so repeated calls keep the running ones.
		if (null == mDrawerThread)
		{
			mDrawerThread = new Thread(new LiveviewController$1(this));
			mDrawerThread.start();
		}
		if (null == mDecoderThread)
		{
			mDecoderThread = new Thread(new LiveviewController$2(this));
			mDecoderThread.start();
		}
		// The new drawable learns the current state at once: Stopped reports stopped, while
		// InitialState and Started report started.
		if (State.Stopped == mState)
		{
			drawable.onLiveviewStopped();
		}
		else
		{
			drawable.onLiveviewStarted();
		}
		mFrameInfoController = new FrameInfoController();
		mFrameInfoController.mCamera = mCamera;
		mWebApiEvent = mCamera.getWebApiEvent();
		mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.CameraFunctionResult, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.LiveviewStatus));
		mFrameInfoController.mWebApiEvent = mWebApiEvent;
		mWebApiEvent.addListener(mFrameInfoController, EnumSet.of(EnumWebApiEvent.AvailableApiList));
		mPostviewDownloader = mCamera.getPostViewDownloader();
		mPostviewDownloader.addListener(this);
		// Resume comes last, after mWebApiEvent and the listeners are in place, so InitialState's
		// start request can see the available API list.
		mState.onResumeEeImageDownload(this);
	}

	/** Undoes setLiveviewDrawable, if the drawable is still the one drawn to. */
	public synchronized void removeLiveviewDrawable(final iLiveviewDrawable drawable)
	{
		// A removal for a drawable that has already been replaced does nothing, so it cannot tear
		// down the newer one.
		if (null == mLiveviewDrawable || !mLiveviewDrawable.equals(drawable))
		{
			return;
		}
		mLiveviewDrawable = null;
		// The state handles the stop while the downloader is still referenced; in Started that
		// drops the downloader and URL before the threads stop. The unguarded dereferences below
		// rely on setLiveviewDrawable having set these fields.
		mState.onStopEeImageDownload(this);
		stopLiveviewDrawer();
		stopLiveviewDecoder();
		mWebApiEvent.removeListener(this);
		mWebApiEvent = null;
		mPostviewDownloader.removeListener(this);
		mPostviewDownloader = null;
		mFrameInfoController.mDestroyed = true;
		mFrameInfoController.mWebApiEvent.removeListener(mFrameInfoController);
		mFrameInfoController = null;
	}

	/**
	 * Sends at most one start request at a time. It sends only when startLiveview is in the
	 * camera's available API list and the camera is idle, recording or in super slow recording.
	 * The URL is cleared before the request so Stopped cannot start the loop with the previous
	 * one.
	 */
	public void startLiveviewIfPossible()
	{
		DeviceUtil.trace();

		if (!DeviceUtil.isFalse(mIsStartLiveviewCalling, "mIsStartLiveviewCalling"))
		{
			return;
		}

		DeviceUtil.trace(this, mWebApiEvent == null);

		final boolean isStartLiveviewAvailable = null != mWebApiEvent && mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startLiveview);
		if (!DeviceUtil.isTrue(isStartLiveviewAvailable, "!isStartLiveviewAvailable()"))
		{
			return;
		}

		final boolean isStatusAcceptable = mWebApiEvent.getCameraStatus().isIdle() || mWebApiEvent.getCameraStatus().isRecording() || mWebApiEvent.getCameraStatus().isSuperSlowRec();
		if (!DeviceUtil.isTrue(isStatusAcceptable, "mWebApiEvent.getCameraStatus().isIdle() || mWebApiEvent.getCameraStatus().isRecording() || mWebApiEvent.getCameraStatus().isSuperSlowRec()"))
		{
			return;
		}

		mIsStartLiveviewCalling = true;
		mLiveviewUrl = null;
		startCameraLiveview();
	}

	/**
	 * Builds the reply callback, then picks the operation. Plain StartLiveview is used when there
	 * are no size candidates or quality is Standard; StartLiveviewWithSize with the first
	 * candidate is used when quality is Quality. For example, candidates A and B with Quality send
	 * A.
	 */
	public final void startLiveview()
	{
		DeviceUtil.trace();
		final ICameraOneShotOperationCallback callback = new ICameraOneShotOperationCallback()
		{
			@Override
			public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result)
			{
				DeviceUtil.anonymousTrace("ICameraOneShotOperationCallback", Boolean.valueOf(mDestroyed));
				if (mDestroyed)
				{
					return;
				}
				// Clearing the flag lets the next startLiveviewIfPossible send again; the result
				// is taken as the liveview URL.
				mIsStartLiveviewCalling = false;
				mLiveviewUrl = (String)result;
				final WebApiEvent wae = LiveviewController.this.mWebApiEvent;
				// For a Dummy event method, the liveview status is set to true here on the UI
				// thread, so the status check in changeStateToStarted can pass.
				if (null != wae && wae.mEventMethod instanceof Dummy)
				{
					DeviceUtil.isUiThreadThrow();
					if (DeviceUtil.isTrueThrow(wae.mEventMethod instanceof Dummy, "isDummy()"))
					{
						wae.mLiveviewStatus = true;
					}
				}
				mState.onStartLiveviewReturned(LiveviewController.this);
			}

			@Override
			public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode)
			{
				// A failure reports FetchEeImageFailed to the drawable only when StartLiveview can
				// still execute and the liveview status is not false; otherwise it only logs.
				synchronized (LiveviewController.this)
				{
					DeviceUtil.anonymousTrace("ICameraOneShotOperationCallback", Boolean.valueOf(mDestroyed));
					if (mDestroyed)
					{
						return;
					}
					mIsStartLiveviewCalling = false;
					if (!mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartLiveview).canExecute())
					{
						DeviceUtil.information("startLiveview is not available.");
						return;
					}
					if (null != LiveviewController.this.mWebApiEvent)
					{
						if (!LiveviewController.this.mWebApiEvent.mLiveviewStatus)
						{
							DeviceUtil.information("liveviewStatus is false.");
							return;
						}
					}

					if (null != mLiveviewDrawable)
					{
						mLiveviewDrawable.onErrorOccured(EnumMessageId.FetchEeImageFailed);
					}
				}
			}
		};

		if (DeviceUtil.isNotNull(mCamera, "mCamera"))
		{
			final IPropertyValue[] liveviewSize = EnumCameraProperty.LiveviewSize.getValueCandidate();
			final EnumLiveviewQuality quality = LiveviewQualityUtil.getLiveviewQuality();
			if (null == liveviewSize || liveviewSize.length == 0 || quality == EnumLiveviewQuality.Standard)
			{
				mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartLiveview).execute(callback);
			}
			else if (quality == EnumLiveviewQuality.Quality)
			{
				mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartLiveviewWithSize).execute(liveviewSize[0], callback);
			}
			else
			{
				DeviceUtil.shouldNeverReachHere("startLiveview() failed.");
			}
		}
	}

	/**
	 * Requires a URL, then creates the single downloader over mPool and listens for its failures.
	 * A call while mPermanent is set takes the warning and throwAssertionError branch instead.
	 */
	public void startLiveviewLoop()
	{
		if (DeviceUtil.isNotNullThrow(mLiveviewUrl, "LIVEVIEW", "url"))
		{
			if (null != mPermanent)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.WARN);
				DeviceUtil.throwAssertionError();
				return;
			}
			DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
			mPermanent = new ChunkedPermanentEeImageDownloader(mPool, mLiveviewUrl);
			mPermanent.setListener(this);
		}
	}

	/**
	 * The listener is removed before the downloader is flagged to stop, so a failure reported
	 * while it winds down does not reach the state machine. The URL is cleared so the next start
	 * needs a new reply.
	 */
	public void stopLiveviewLoop()
	{
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		if (null != mPermanent)
		{
			mPermanent.setListener(null);
			mPermanent.mDestroyed = true;
			mPermanent.mIsRunning = false;
			mPermanent = null;
		}
		mLiveviewUrl = null;
	}

	/**
	 * When quality is not Standard and size candidates are not yet known, it queries LiveviewSize
	 * first if the value can be read, and LiveviewController$4 calls startLiveview after the
	 * reply; otherwise it starts at once.
	 */
	private void startCameraLiveview()
	{
		DeviceUtil.trace();

		if (EnumLiveviewQuality.Standard != LiveviewQualityUtil.getLiveviewQuality() && EnumCameraProperty.LiveviewSize.getValueCandidate() == null)
		{
			if (EnumCameraProperty.LiveviewSize.canGetValue())
			{
				// the liveview is started once the size candidates have been queried
				EnumCameraProperty.LiveviewSize.getValue(new LiveviewController$4(this));
				return;
			}
		}

		startLiveview();
	}

	// decodes the image and queues it for drawing; returns whether decoding succeeded
	public boolean enqueueDrawing(final EeImage eeImage)
	{
		// Runs on the decoder thread. On failure the caller keeps the buffer; on success ownership
		// passes to the queued drawing.
		final Bitmap bitmap = decodeImage(eeImage);
		if (null == bitmap)
		{
			// Each result, success or failure, is posted to the main thread for
			// LiveviewController$3.
			ThreadUtil.sMainThreadHandler.post(new LiveviewController$3(this, false));
			return false;
		}
		// clear the queue before enqueue new frame
		drainDrawingQueue();
		// After the drain the queue is empty and this thread is its only producer, so the offer
		// has room.
		DeviceUtil.isTrue(mDrawOperation.offer(new ParmanentEeImageDrawing(bitmap, eeImage)), "mDrawOperation.offer(new ParmanentEeImageDrawing(bitmap, image))");
		ThreadUtil.sMainThreadHandler.post(new LiveviewController$3(this, true));
		return true;
	}

	/**
	 * Removes undrawn drawings and disposes each, returning their buffers to the pool. poll can
	 * return null if the drawer takes the last drawing between the check and the poll.
	 */
	private void drainDrawingQueue()
	{
		while (!mDrawOperation.isEmpty())
		{
			final IEeImageDrawing ieid = mDrawOperation.poll();
			if (null != ieid)
			{
				ieid.dispose();
			}
		}
	}

	/**
	 * Entry points for resuming and stopping the download; the current state decides the effect,
	 * for example stop in Started ends the loop and goes to InitialState.
	 */
	public void resume()
	{
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mState.onResumeEeImageDownload(this);
	}

	public void stop()
	{
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mState.onStopEeImageDownload(this);
	}

	/**
	 * Shared decode options; inSampleSize 1 decodes at full resolution.
	 */
	public static final BitmapFactory.Options OPTIONS;
	static
	{
		OPTIONS = new BitmapFactory.Options();
		OPTIONS.inSampleSize = 1;
	}

	/**
	 * Returns null for a null image or a size of -1; otherwise it decodes the first mImageDataSize
	 * bytes of the buffer, for example bytes 0 to 1199 when the size is 1200. BitmapFactory also
	 * returns null for data it cannot decode, which enqueueDrawing reports as a failure.
	 */
	public static Bitmap decodeImage(final EeImage eeImage)
	{
		if (null == eeImage)
		{
			return null;
		}
		if (eeImage.mImageDataSize == -1)
		{
			return null;
		}
		return BitmapFactory.decodeByteArray(eeImage.mImageDataBuffer, 0, eeImage.mImageDataSize, OPTIONS);
	}

	/**
	 * True from downloadStarted until completion, cancellation or an unintended failure; Stopped
	 * will not start the loop while it is set.
	 */
	public boolean mPostviewDownloading;

	/**
	 * Pairs a decoded bitmap with its source buffer so dispose can return the buffer after
	 * drawing.
	 */
	public class ParmanentEeImageDrawing
		implements IEeImageDrawing
	{
		public final EeImage mEeImage;
		public final Bitmap mBitmap;
		public ParmanentEeImageDrawing(final Bitmap bitmap, final EeImage eeImage)
		{
			mBitmap = bitmap;
			mEeImage = eeImage;
		}

		@Override
		public void draw()
		{
			final Bitmap bitmap = mBitmap;
			// The controller lock keeps the drawable from being removed mid-draw; with no
			// drawable, the bitmap is recycled instead.
			synchronized (LiveviewController.this)
			{
				if (DeviceUtil.isNotNull(bitmap, "LIVEVIEW", "bitmap"))
				{
					mCurrentLiveviewHeight = bitmap.getHeight();
					mCurrentLiveviewWidth = bitmap.getWidth();
					if (null != mLiveviewDrawable)
					{
						mLiveviewDrawable.draw(bitmap, mPriorFrameInfoSet);
					}
					else
					{
						bitmap.recycle();
					}
				}
			}
		}

		@Override
		public void dispose()
		{
			// Returns the buffer whether the drawing was drawn or drained unseen.
			mPool.pushReservedImageData(mEeImage);
		}
	}

	/**
	 * Contract used by both threads: the drawer calls draw then dispose, while drainDrawingQueue
	 * calls only dispose.
	 */
	public interface IEeImageDrawing
	{
		void draw();
		void dispose();
	}

	@Override
	public void downloadStartedOneItem(final int width,
			final RecyclingBitmapDrawable thumbnail) {
	}

	public void downloadedOneItem(final int index, final boolean isSingle) {
	}

	@Override
	public void downloading(final long done, final long total) {
	}

	@Override
	public void onDownloadFinished() {
	}

	@Override
	public void downloadedFileName(final String fileName) {
	}

	/**
	 * Ignored after destroy. The cases switch on the event's ordinal, so they depend on the
	 * declaration order of EnumWebApiEvent; the comments name the event each number is taken as.
	 */
	@Override
	public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value)
	{
		if (mDestroyed)
		{
			return;
		}
		switch (event.ordinal())
		{
		case 0:
			// available API list
			if (null == mWebApiEvent)
			{
				break;
			}
			if (!mWebApiEvent.mAvailableApiList.contains(EnumWebApi.startLiveview))
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
				break;
			}
			mState.onStartLiveviewAvailable(this);
			break;
		case 1:
			// camera status
			{
				final CameraStatus cameraStatus = (CameraStatus)value;
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
				// An idle status first re-runs initialize, which only InitialState acts on, then
				// passes the status to the current state. Traced from InitialState: initialize
				// sends a start and moves to Stopped, then Stopped.onCameraStatusChanged tries
				// again, and the pending-request flag stops that second try if the first request
				// went out.
				if (cameraStatus.mCurrentStatus.isIdle())
				{
					mState.initialize(this);
				}
				mState.onCameraStatusChanged(cameraStatus.mCurrentStatus, this);
			}
			break;
		case 3:
			// liveview status
			{
				final Boolean liveviewStatus = (Boolean)value;
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
				mState.onLiveviewStatusChanged(liveviewStatus.booleanValue(), this);
			}
			break;
		// A failed camera function change resumes the download through the state.
		case 18:
			// camera function change result
			if (value == EnumChangeCameraFunctionResult.Failure)
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
				mState.onResumeEeImageDownload(this);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void errorOccurred(final Camera camera, final EnumErrorCode errorCode)
	{
	}

	@Override
	public void setupFailed(final Camera camera, final EnumErrorCode errorCode)
	{
	}

	/**
	 * Marks a postview download as running; in Started this stops the loop.
	 */
	@Override
	public void downloadStarted(final int numOfImages)
	{
		if (mDestroyed)
		{
			return;
		}
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mPostviewDownloading = true;
		mState.onPostviewImageDownloadStarted(this);
	}

	@Override
	public void downloadCompleted(final boolean isSingle, final String[] fileNames)
	{
		if (mDestroyed)
		{
			return;
		}
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mPostviewDownloading = false;
		mState.onPostviewImageDownloaded(this);
	}

	/**
	 * Only an unintended interruption clears the flag and lets Stopped retry; other failures leave
	 * mPostviewDownloading set.
	 */
	@Override
	public void downloadFailed(final EnumMessageId errorMessage, final boolean isNonIntentionalInterruption)
	{
		if (mDestroyed)
		{
			return;
		}
		if (isNonIntentionalInterruption)
		{
			DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
			mPostviewDownloading = false;
			mState.onPostviewImageDownloaded(this);
		}
	}

	/**
	 * Any cancellation clears the flag and retries as if the download had finished.
	 */
	@Override
	public void downloadCancelled(final boolean isNonIntentionalInterruption)
	{
		if (mDestroyed)
		{
			return;
		}
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
		mPostviewDownloading = false;
		mState.onPostviewImageDownloaded(this);
	}

}

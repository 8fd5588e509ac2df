/*
 * Keeps each camera the manager reports, its two liveview URLs, and the set of drawables that want
 * frames from it. While enabled, one drawer thread repeatedly pulls a single frame for each camera
 * and hands it to those drawables. The constructor registers for camera events: cameraAdded and
 * cameraRemoved maintain mCameras and the URL maps, while addLiveviewDrawable and
 * removeLiveviewDrawable maintain mLiveviewDrawables. setEnable(true) stops prefetch and starts
 * the thread; setEnable(false) interrupts it and restarts prefetch on the primary camera. The
 * shared maps are guarded by the instance monitor, and the thread copies what it needs before
 * downloading.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.PtpIpCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.ChunkedTemporaryEeImageDownloader;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImage;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.IEeImageDownloaderListener;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.SingleEeImageDownloader;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;
import com.draratro.playmemories.mobile.camera.liveview.iLiveviewDrawable;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class LiveviewAggregator
    implements ICameraManager.ICameraManagerListener
{

    /**
     * Registers for the All group before walking the manager's current cameras, so cameras that
     * already exist are recorded too. A camera announced in between may reach cameraAdded twice,
     * which only overwrites the same map entries.
     */
    public LiveviewAggregator(IMultipleCameraManager cameraManager)
    {
        mLiveviewUrls = new HashMap<BaseCamera, String>();
        mLiveviewSingleUrls = new HashMap<BaseCamera, String>();
        mCameras = new HashSet<BaseCamera>();
        mLiveviewDrawables = new HashMap<BaseCamera, HashSet<iLiveviewDrawable>>();
        StringsKt__AppendableKt.trace();
        mCameraManager = cameraManager;
        cameraManager.addListener(EnumCameraGroup.All, this);
        // The loop body is empty; each camera is passed to cameraAdded from the update clause.
        for(Iterator iterator = cameraManager.getCameras(EnumCameraGroup.All).values().iterator(); iterator.hasNext(); cameraAdded((BaseCamera)iterator.next()));
    }

    /**
     * Ignored once destroyed. The camera's set is created on first use, and adding the same
     * drawable again keeps one entry. The drawer thread fetches for the camera only if it is also
     * in mCameras.
     */
    public final synchronized void addLiveviewDrawable(BaseCamera camera, iLiveviewDrawable drawable)
    {
        if(mDestroyed)
        {
            return;
        }
        if(!mLiveviewDrawables.containsKey(camera))
        {
            mLiveviewDrawables.put(camera, new HashSet<iLiveviewDrawable>());
        }
        StringsKt__AppendableKt.trace$1();
        mLiveviewDrawables.get(camera).add(drawable);
        Objects.toString(camera);
        Objects.toString(mLiveviewDrawables.get(camera));
        StringsKt__AppendableKt.information();
    }

    /**
     * Runs one download synchronously on the calling thread and reports to the given drawables
     * through a listener that is installed on the downloader before reading. A downloader that is
     * destroyed or already running is left untouched, so that frame is skipped rather than queued.
     */
    public final void fetchAndDraw(final ChunkedTemporaryEeImageDownloader downloader, HashSet drawables)
    {
        // The drawables come from getLiveviewDrawable, a copy, so the callbacks iterate them
        // without holding the monitor.
        final HashSet liveviewDrawables = drawables;
        IEeImageDownloaderListener listener = new IEeImageDownloaderListener() {

            @Override
            public final void onDownloadFailed()
            {
                // After destroy, failures are not forwarded; otherwise each drawable in the
                // snapshot is told that liveview stopped.
                if(!mDestroyed)
                {
                    for(Iterator iterator = liveviewDrawables.iterator(); iterator.hasNext(); ((iLiveviewDrawable)iterator.next()).onLiveviewStopped());
                }
            }

            @Override
            public final void onDownloadFinished()
            {
                if(mDestroyed)
                {
                    return;
                }
                // Each drawable decodes its own bitmap from the downloader's current image. A
                // missing image, a -1 size or a failed decode gives null and returns at once, so
                // drawables later in the iteration get neither a frame nor a started call this
                // round.
                for(Iterator iterator = liveviewDrawables.iterator(); iterator.hasNext();)
                {
                    iLiveviewDrawable drawable = (iLiveviewDrawable)iterator.next();
                    EeImage image = downloader.mImage;
                    BitmapFactory.Options options = LiveviewController.OPTIONS;
                    Bitmap bitmap = null;
                    if(image != null)
                    {
                        int imageDataSize = image.mImageDataSize;
                        // A size of -1 means no image data was read
                        if(imageDataSize != -1)
                        {
                            bitmap = BitmapFactory.decodeByteArray(image.mImageDataBuffer, 0, imageDataSize, LiveviewController.OPTIONS);
                        }
                    }
                    if(!AdbAssert.isNotNull(bitmap))
                    {
                        return;
                    }
                    // Draw receives an empty frame-info map because this path produces only a
                    // bitmap.
                    drawable.draw(bitmap, new ConcurrentHashMap<Integer, FrameData>());
                    drawable.onLiveviewStarted();
                }
            }
        };
        boolean destroyed = downloader.mDestroyed;
        if(!destroyed)
        {
            // A second call while this downloader is busy returns without replacing its listener.
            if(downloader.mIsRunning)
            {
                RealmFlowFactory.trimTag("LIVEVIEW");
                return;
            }
            // mIsRunning and mListener are set before startup so the callbacks fired below reach
            // this call's drawables.
            downloader.mIsRunning = true;
            downloader.mListener = listener;
            if(!destroyed)
            {
                try
                {
                    downloader.startup(false);
                    // readImageData fills mImage; true reports finished, false reports failed, and
                    // any exception from startup or the read is also reported as failure.
                    if(downloader.readImageData(downloader.mImage))
                    {
                        downloader.mListener.onDownloadFinished();
                    } else
                    {
                        downloader.mListener.onDownloadFailed();
                    }
                }
                catch(Exception exception)
                {
                    RealmFlowFactory.trimTag("LIVEVIEW");
                    downloader.mListener.onDownloadFailed();
                }
                finally
                {
                    // The downloader is always shut down and marked not running, even after an
                    // exception; the drawer creates a new downloader for each frame.
                    downloader.shutdown();
                    downloader.mIsRunning = false;
                }
            }
        }
    }

    /**
     * Returns a fresh copy, or a new empty set for an unknown camera, so the drawer thread and
     * download callbacks can iterate while add and remove keep changing the stored set.
     */
    public final synchronized HashSet getLiveviewDrawable(BaseCamera camera)
    {
        HashSet<iLiveviewDrawable> drawables = mLiveviewDrawables.get(camera);
        if(drawables == null)
        {
            return new HashSet<iLiveviewDrawable>();
        } else
        {
            return new HashSet<iLiveviewDrawable>(drawables);
        }
    }

    /**
     * Ignored once destroyed or for a camera with no set. When the last drawable goes, the
     * camera's key is dropped, so getLiveviewDrawable reports it empty and the drawer stops
     * fetching for it.
     */
    public final synchronized void removeLiveviewDrawable(BaseCamera camera, iLiveviewDrawable drawable)
    {
        if(mDestroyed)
        {
            return;
        }
        if(!mLiveviewDrawables.containsKey(camera))
        {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        mLiveviewDrawables.get(camera).remove(drawable);
        if(mLiveviewDrawables.get(camera).isEmpty())
        {
            mLiveviewDrawables.remove(camera);
            if(mLiveviewDrawables.isEmpty())
            {
                StringsKt__AppendableKt.information();
            }
        } else
        {
            Objects.toString(camera);
            Objects.toString(mLiveviewDrawables.get(camera));
            StringsKt__AppendableKt.information();
        }
    }

    /**
     * Ignored once destroyed. Either URL from the device description may be null and is stored as
     * is, which is why the drawer checks the values for null rather than checking for the keys.
     */
    @Override
    public final synchronized void cameraAdded(BaseCamera camera)
    {
        if(mDestroyed)
        {
            return;
        }
        DeviceDescription description = camera.mDdXml;
        mCameras.add(camera);
        mLiveviewUrls.put(camera, description.mLiveviewUrl);
        mLiveviewSingleUrls.put(camera, description.mLiveviewSingleUrl);
        boolean flag = mLiveviewSingleUrls.containsKey(camera);
        StringsKt__AppendableKt.trace$1();
    }

    @Override
    public final void cameraFailedToConnect()
    {
    }

    @Override
    public final void cameraFound(DeviceDescription description)
    {
    }

    /**
     * Runs even after destroy. Forgetting the camera and its URLs takes it out of the drawer's
     * next pass; mLiveviewDrawables is not touched.
     */
    @Override
    public final synchronized void cameraRemoved(BaseCamera camera, com.draratro.playmemories.mobile.camera.ICameraManager.EnumRemovalReason reason)
    {
        StringsKt__AppendableKt.trace$1();
        mCameras.remove(camera);
        mLiveviewUrls.remove(camera);
        mLiveviewSingleUrls.remove(camera);
    }

    @Override
    public final void primaryCameraChanged(BaseCamera camera)
    {
    }

    /**
     * Enabling stops prefetch on each known camera and starts a drawer thread only if none exists,
     * so repeated enables share one thread. Disabling interrupts and forgets the thread, then
     * restarts prefetch on the primary camera if there is one.
     */
    public final synchronized void setEnable(boolean enable)
    {
        if(mDestroyed)
        {
            return;
        }
        if(enable)
        {
            for(Iterator iterator1 = mCameras.iterator(); iterator1.hasNext(); ((BaseCamera)iterator1.next()).mDdXml.stopPrefetch());
            if(mDrawerThread == null)
            {
                try
                {
                    mDrawerThread = new Thread(new Runnable() {

                        // Polls every camera that has drawables until the drawer thread is interrupted
                        @Override
                        public final void run()
                        {
                            while(true)
                            {
                                boolean running;
                                synchronized(LiveviewAggregator.this)
                                {
                                    // The loop continues only while this thread is still
                                    // mDrawerThread and not interrupted. For example, after a
                                    // quick disable then enable, the old thread no longer matches
                                    // the field and returns, leaving only the new thread.
                                    running = mDrawerThread == Thread.currentThread() && !Thread.currentThread().isInterrupted();
                                }
                                if(!running)
                                {
                                    return;
                                }
                                ArrayList<BaseCamera> cameras;
                                // Cameras with at least one drawable are collected under the lock;
                                // the downloads below run outside it, so add, remove and camera
                                // events are not blocked during a fetch.
                                synchronized(LiveviewAggregator.this)
                                {
                                    cameras = new ArrayList<BaseCamera>();
                                    for(Iterator iterator = mCameras.iterator(); iterator.hasNext();)
                                    {
                                        BaseCamera camera = (BaseCamera)iterator.next();
                                        if(!getLiveviewDrawable(camera).isEmpty())
                                        {
                                            cameras.add(camera);
                                        }
                                    }
                                }

                                for(BaseCamera camera : cameras)
                                {
                                    boolean stillRunning;
                                    synchronized(LiveviewAggregator.this)
                                    {
                                        // Rechecked before each camera so that a disable takes
                                        // effect between cameras rather than after the whole pass.
                                        stillRunning = mDrawerThread == Thread.currentThread() && !Thread.currentThread().isInterrupted();
                                    }
                                    if(!stillRunning)
                                    {
                                        break;
                                    }
                                    // Web API cameras fetch one frame by URL, preferring the
                                    // single-frame URL; for example, a null single URL with a set
                                    // liveview URL selects ChunkedTemporaryEeImageDownloader.
                                    if(camera instanceof Camera)
                                    {
                                        // Drawables are read again because some may have been
                                        // removed after the camera list was built.
                                        HashSet drawables = getLiveviewDrawable(camera);
                                        if(drawables.isEmpty())
                                        {
                                            continue;
                                        }
                                        String singleUrl;
                                        synchronized(LiveviewAggregator.this)
                                        {
                                            singleUrl = mLiveviewSingleUrls.get(camera);
                                        }
                                        if(singleUrl != null)
                                        {
                                            fetchAndDraw(new SingleEeImageDownloader(singleUrl), drawables);
                                            continue;
                                        }
                                        String url;
                                        synchronized(LiveviewAggregator.this)
                                        {
                                            url = mLiveviewUrls.get(camera);
                                        }
                                        if(url != null)
                                        {
                                            fetchAndDraw(new ChunkedTemporaryEeImageDownloader(url), drawables);
                                            continue;
                                        }
                                        // Reached when both stored URLs for the camera are null.
                                        AdbAssert.shouldNeverReachHere();
                                        continue;
                                    }
                                    // PtpIp cameras deliver a frame through getSingleLiveview's
                                    // callback, which draws to the snapshot of drawables taken
                                    // when the request was made.
                                    if(camera instanceof PtpIpCamera)
                                    {
                                        final HashSet drawables = getLiveviewDrawable(camera);
                                        if(drawables.isEmpty())
                                        {
                                            continue;
                                        }
                                        camera.getSingleLiveview(new LiveViewStream.ILiveViewStreamCallback() {

                                            public final void onLiveviewDownloadFailed(EnumResponseCode code)
                                            {
                                                StringsKt__AppendableKt.trace$1();
                                                // After destroy, no drawable is told that liveview
                                                // stopped.
                                                if(!mDestroyed)
                                                {
                                                    StringsKt__AppendableKt.trace$1();
                                                    for(Iterator iterator = drawables.iterator(); iterator.hasNext(); ((iLiveviewDrawable)iterator.next()).onLiveviewStopped());
                                                }
                                            }

                                            @Override
                                            public final void onLiveviewDownloaded(LiveViewDataset dataset)
                                            {
                                                if(mDestroyed)
                                                {
                                                    return;
                                                }
                                                iLiveviewDrawable drawable;
                                                // For each drawable the dataset is drawn first, and
                                                // onLiveviewStarted runs afterwards from the loop's
                                                // update clause.
                                                for(Iterator iterator = drawables.iterator(); iterator.hasNext(); drawable.onLiveviewStarted())
                                                {
                                                    drawable = (iLiveviewDrawable)iterator.next();
                                                    drawable.draw(dataset);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }

                    });
                    mDrawerThread.start();
                }
                catch(Exception exception)
                {
                    AdbAssert.shouldNeverReachHereOnError();
                }
            }
        } else
        {
            if(mDrawerThread != null)
            {
                // Clearing the field is what the loop checks, so the thread exits at its next
                // check; setEnable does not wait for a fetch already in progress.
                mDrawerThread.interrupt();
                mDrawerThread = null;
            }
            BaseCamera primaryCamera = mCameraManager.getPrimaryCamera();
            if(AdbAssert.isNotNull(primaryCamera))
            {
                primaryCamera.mDdXml.startPrefetch();
            }
        }
    }

    /**
     * Stops listening to the manager and sets mIsTopologySwitched; the drawer thread and the
     * stored cameras are left as they are, and null is returned.
     */
    @Override
    public final com.draratro.playmemories.mobile.camera.ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager manager)
    {
        mCameraManager.removeListener(EnumCameraGroup.All, this);
        mIsTopologySwitched = true;
        return null;
    }

    public final IMultipleCameraManager mCameraManager;
    /**
     * Cameras known from manager events; the drawer reads it only under the monitor.
     */
    public final HashSet<BaseCamera> mCameras;
    /**
     * Volatile so that download callbacks on other threads see it without the lock.
     */
    public volatile boolean mDestroyed;
    /**
     * Current drawer thread, or null when disabled; it is read and written under the monitor.
     */
    public Thread mDrawerThread;
    /**
     * A camera's key is present only while its set holds at least one drawable.
     */
    public final HashMap<BaseCamera, HashSet<iLiveviewDrawable>> mLiveviewDrawables;
    /**
     * Values come from the device description and may be null; they are consulted before
     * mLiveviewUrls.
     */
    public final HashMap<BaseCamera, String> mLiveviewSingleUrls;
    public final HashMap<BaseCamera, String> mLiveviewUrls;
    public boolean mIsTopologySwitched;
}

/*
 * Drives a list screen of containers read from a camera's content directory root, and opens a grid
 * screen when a container is tapped. The constructor shows an Initialize progress and wires the
 * list view, adapter, scroll and click listeners and a stay-caution controller. It then registers
 * with the object browser, CdsTransferEventRooter and the camera. When the browser becomes
 * available, a count callback is subscribed to the container cache and a leaf-container count is
 * run, with each result posted to the UI thread. destroy sets mDestroyed, which the callbacks
 * check before acting, and removes the registrations.
 */
package com.draratro.playmemories.mobile.transfer.dlna.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.browse.GetLeafContainersCount;
import com.draratro.playmemories.mobile.cds.browse.ICdsObjectBrowserListener;
import com.draratro.playmemories.mobile.cds.cache.CdsContainerCache;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.EnumAlgorithm;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.controller.AbstractCdsViewController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsStayCautionController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsProcess;
import com.draratro.playmemories.mobile.transfer.dlna.grid.CdsGridViewActivity;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.AbstractCollection;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsListViewController extends AbstractCdsViewController implements CdsTransferEventRooter.ICdsTransferEventListener, EnumMessageId.IMessageShowable {
    /**
     * Created in the constructor and set to null in destroy. A count result that arrives later
     * must therefore be stopped by the mDestroyed check before it reaches the adapter.
     */
    public CdsListViewAdapter mAdapter;
    public final CdsObjectBrowser mBrowser;
    /**
     * Last container count pushed to the adapter. Starting at -1 means the first successful count
     * always differs, so the adapter is refreshed even when that count is 0.
     */
    public int mNumberOfContainers;
    public ListView mListView;
    public final BaseCamera.ICameraListener mCameraListener;
    public final ICdsObjectBrowserListener mObjectBrowserListener;
    /**
     * Set on the first onScroll so that the task executers are switched to LIFO only once per
     * controller.
     */
    public boolean mIsSetAlgorithm;
    /**
     * The same instance is added to the container cache listeners in browserAvailable and removed
     * in destroy, so the membership tests in both places compare against one object.
     */
    public final IGetCdsObjectsCallback mGetObjectsCountListener;

    public CdsListViewController(CdsListViewActivity cdsListViewActivity) {
        super(cdsListViewActivity);
        mNumberOfContainers = -1;
        mCameraListener = new BaseCamera.ICameraListener() {

            @Override
            public final void startEventNotificationSucceeded(BaseCamera camera)
            {
            }

            // Like the other failure callbacks below, this ends the Initialize progress and shows
            // the camera error instead of leaving the list loading.
            @Override
            public final void startEventNotificationFailed(BaseCamera.EnumCameraError error)
            {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                mProcesser.dismiss(EnumCdsProcess.Initialize);
                mMessenger.show(error);
            }

            // Disconnection finishes the activity without dismissing the progress or showing a
            // message.
            @Override
            public final void disconnected(BaseCamera camera, BaseCamera.EnumCameraError error)
            {
                if (mDestroyed) {
                    return;
                } else {
                    StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                    mActivity.finish();
                    return;
                }
            }

            @Override
            public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError error)
            {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                mProcesser.dismiss(EnumCdsProcess.Initialize);
                mMessenger.show(error);
            }

            @Override
            public final void connected() {
            }

            @Override
            public final void getVersionSucceeded() {
            }

            @Override
            public final void authenticationSucceeded()
            {
            }

            @Override
            public final void authenticationFailed(BaseCamera camera, final BaseCamera.EnumCameraError error)
            {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                mProcesser.dismiss(EnumCdsProcess.Initialize);
                mMessenger.show(error);
            }

            // Finishes the activity when an application switch starts; it returns null whether or
            // not the controller is destroyed.
            @Override
            public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera)
            {
                if (mDestroyed) {
                    return null;
                }
                StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                mActivity.finish();
                return null;
            }

            @Override
            public final void webApiEnabled(BaseCamera camera) {}
        };
        mObjectBrowserListener = new ICdsObjectBrowserListener() {

            @Override
            public final void browserAvailable()
            {
                // After destroy, a late availability notice must not dismiss progress or subscribe
                // the count callback again.
                if (mDestroyed) {
                    return;
                } else {
                    StringsKt__AppendableKt.anonymousTrace("IObjectBrowserListener");
                    mProcesser.dismiss(EnumCdsProcess.Initialize);
                    CdsRoot cdsRoot = mCdsRoot;
                    IGetCdsObjectsCallback mGetObjectsCountListener = CdsListViewController.this.mGetObjectsCountListener;
                    // If the root is destroyed or not yet initialized, the progress is still
                    // dismissed but no count is requested, so the list keeps its previous count.
                    if (!cdsRoot.mDestroyed && cdsRoot.mIsInitialized)
                    {
                        StringsKt__AppendableKt.trace();
                        if (AdbAssert.isNotNullThrow(mGetObjectsCountListener))
                        {
                            CdsObjectBrowser cdsObjectBrowser = cdsRoot.mBrowser;
                            StringsKt__AppendableKt.trace();
                            CdsObjectCache cdsObjectCache = cdsObjectBrowser.mParam.mObjectCache;
                            // Locking on the cache keeps the destroyed check and the listener-set
                            // update together with respect to other code that locks the same
                            // cache.
                            synchronized (cdsObjectCache)
                            {
                                if (!cdsObjectCache.mDestroyed)
                                {
                                    CdsContainerCache cdsContainerCache = cdsObjectCache.mContainerCache;
                                    AbstractCollection set = cdsContainerCache.mListeners;
                                    // The membership test keeps a repeated browserAvailable from
                                    // adding the callback twice; notifyCount reports the cache's
                                    // current count to the callback only when it is newly added.
                                    if (AdbAssert.isFalse(set.contains(mGetObjectsCountListener)))
                                    {
                                        set.add(mGetObjectsCountListener);
                                        cdsContainerCache.notifyCount(mGetObjectsCountListener);
                                    }
                                }
                            }
                            CdsObjectBrowser cdsObjectBrowser1 = cdsRoot.mBrowser;
                            StringsKt__AppendableKt.trace();
                            (new GetLeafContainersCount(mGetObjectsCountListener, cdsObjectBrowser1.mParam)).run();
                        }
                    }
                }
            }

            @Override
            public final void browserNotAvailable(EnumErrorCode errorCode)
            {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace$1("IObjectBrowserListener");
                mProcesser.dismiss(EnumCdsProcess.Initialize);
                // The browser's error code is converted to a camera error so that it goes through
                // the same messenger path as the camera failures.
                mMessenger.show(BaseCamera.EnumCameraError.valueOf(errorCode));
            }
        };

        mGetObjectsCountListener = new IGetCdsObjectsCallback() {

            @Override
            public final void getObjectCompleted(int i, ICdsObject object, EnumErrorCode errorCode)
            {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            // This may be called off the UI thread, so the view work is posted to the UI thread
            // through ThreadUtil.runOnUiThread. count and completed are captured as final for that
            // runnable.
            @Override
            public final void getObjectsCountCompleted(final int count, final EnumErrorCode errorCode, final boolean completed)
            {
                (new StringBuilder("count:")).append(count);
                (new StringBuilder("completed:")).append(completed);
                StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback");
                Runnable runnable = new Runnable() {

                    @Override
                    public final void run() {
                        if (mDestroyed) {
                            return;
                        }
                        // On error a GetContentError message is shown, and neither the stay
                        // caution nor the adapter is touched.
                        if (errorCode != EnumErrorCode.OK) {
                            mMessenger.show(EnumMessageId.GetContentError, null);
                            return;
                        }
                        // The stay caution receives every result, but the adapter is refreshed
                        // only when the count changes. For example, counts 5, 5 and 8 cause
                        // refreshes at the first 5 and at 8 only.
                        mStayCaution.setItemCount(count, completed);
                        if (mNumberOfContainers != count) {
                            mNumberOfContainers = count;
                            CdsListViewAdapter adapter = mAdapter;
                            adapter.mNumberOfContainers = count;
                            adapter.notifyDataSetChanged();
                        }
                    }
                };
                Object doNothingListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public final void getPartialObjectsCompleted()
            {
                AdbAssert.notImplemented();
            }
        };
        android.widget.AbsListView.OnScrollListener scrollListener = new android.widget.AbsListView.OnScrollListener() {

            @Override
            public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                if (mDestroyed) {
                    return;
                }
                StringsKt__AppendableKt.trace$1();
                // On the first scroll, switch both task queues to LIFO order.
                if (!mIsSetAlgorithm) {
                    // The flag is set before the two calls, so later scroll events skip this
                    // block.
                    mIsSetAlgorithm = true;
                    mCamera.getTaskExecuter().setAlgorithm(EnumAlgorithm.LIFO);
                    mCdsRoot.mBrowser.mTaskExecuter.setAlgorithm(EnumAlgorithm.LIFO);
                }
            }

            @Override
            public final void onScrollStateChanged(AbsListView listView, int scrollState) {}
        };
        android.widget.AdapterView.OnItemClickListener itemClickListener = new android.widget.AdapterView.OnItemClickListener() {

            @Override
            public final void onItemClick(AdapterView<?> parent, View view, final int position, long id)
            {
                if (mDestroyed) {
                    return;
                } else {
                    mCdsRoot.getObject(position, new IGetCdsObjectsCallback() {


                        @Override
                        public final void getObjectCompleted(int count, final ICdsObject object, final EnumErrorCode errorCode)
                        {
                            Runnable runnable = new Runnable() {

                                @Override
                                public final void run() {
                                    // The lookup may finish after destroy, so the runnable does
                                    // nothing once the controller is destroyed.
                                    if (!mDestroyed) {
                                        boolean succeeded = errorCode == EnumErrorCode.OK;
                                        errorCode.toString();
                                        // A non-OK error code or a null object both end in a
                                        // GetContentError message and no navigation.
                                        if (!AdbAssert.isTrue(succeeded) || !AdbAssert.isNotNull(object)) {
                                            mMessenger.show(EnumMessageId.GetContentError, null);
                                            return;
                                        }
                                        int mposition = position;
                                        // sIsGridViewActivityStarted is static, so it is shared by
                                        // every list activity instance. A second tap while it is
                                        // true does not start another grid activity.
                                        if (AdbAssert.isFalse(CdsListViewActivity.sIsGridViewActivityStarted)) {
                                            CdsListViewActivity.sIsGridViewActivityStarted = true;
                                            Intent intent = new Intent(mActivity, CdsGridViewActivity.class);
                                            // The grid receives the list position under
                                            // "CONTAINER_POSITION" rather than the object itself,
                                            // so it has to resolve that same position again.
                                            intent.putExtra("CONTAINER_POSITION", mposition);
                                            mActivity.startActivityForResult(intent, 0);
                                            return;
                                        }
                                    }
                                }
                            };
                            Object doNothingListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                            ThreadUtil.runOnUiThread(runnable);
                        }

                        @Override
                        public final void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode errorCode)
                        {
                            AdbAssert.notImplemented();
                        }

                        @Override
                        public final void getObjectsCountCompleted(int i, EnumErrorCode errorCode, boolean flag)
                        {
                            AdbAssert.notImplemented();
                        }

                        @Override
                        public final void getPartialObjectsCompleted()
                        {
                            AdbAssert.notImplemented();
                        }
                    });
                    return;
                }
            }
        };
        // The progress stays up until browserAvailable or one of the failure callbacks dismisses
        // it.
        mProcesser.show(EnumCdsProcess.Initialize);
        BaseCamera camera = mCamera;
        CommonActivity activity = mActivity;
        // A new controller has mListView null here, so the views, adapter and stay caution are set
        // up before the listeners are registered below.
        if (mListView == null)
        {
            mListView = (ListView)activity.findViewById(R.id.datelistview);
            // The adapter is built from the camera's CDS root and this controller's messenger; its
            // container count stays unset until the first count result arrives.
            mAdapter = new CdsListViewAdapter(activity, mMessenger, camera.getCdsRoot());
            mListView.setAdapter(mAdapter);
            mListView.setOnScrollListener(scrollListener);
            mListView.setOnItemClickListener(itemClickListener);
            activity.registerForContextMenu(mListView);
            mStayCaution = new CdsStayCautionController(activity, (RelativeLayout)activity.findViewById(R.id.no_imgae), mListView, camera);
            initBottomButton(false, null);
        }
        // Registration goes to the browser listener, then to the rooter for StayCautionShowed
        // only, and then to the camera listener; destroy removes them in the same order.
        mBrowser = mCdsRoot.mBrowser;
        mBrowser.addListener(mObjectBrowserListener);
        CdsTransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumCdsTransferEventRooter.StayCautionShowed));
        mCamera.addListener(mCameraListener);
        // The action bar title is the friendly name from the camera's device description.
        mActivity.getSupportActionBar().setTitle(mCamera.mDdXml.mFriendlyName);
    }

    /**
     * Returns true only for the event at ordinal 2. Any other event is logged, hits
     * shouldNeverReachHere and returns false; once destroyed, every event returns false.
     */
    @Override
    public final boolean notifyEvent(EnumCdsTransferEventRooter rooter, Activity activity, Object obj)
    {
        if (mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        if (rooter.ordinal() != 2) {
            rooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        return true;
    }

    /**
     * Once destroyed, requested messages are dropped instead of being passed to the messenger with
     * null.
     */
    @Override
    public final void showMessage(EnumMessageId id)
    {
        if (mDestroyed) {
            return;
        } else {
            mMessenger.show(id, null);
            return;
        }
    }

    @Override
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        super.destroy();
        mDestroyed = true;
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mStayCaution != null) {
            StringsKt__AppendableKt.trace();
            // The stay caution is marked destroyed and detached from its web API events before the
            // reference is cleared, so it no longer reacts after the screen is gone.
            mStayCaution.mDestroyed = true;
            mStayCaution.mEvent.removeListener(mStayCaution.mWebApiEventListener);
            mStayCaution = null;
        }
        CdsRoot cdsRoot = mCdsRoot;
        IGetCdsObjectsCallback mGetObjectsCountListener = this.mGetObjectsCountListener;
        // This reverses the subscription made in browserAvailable. It is skipped when the root is
        // destroyed or not initialized, and the cache lock again guards the listener set.
        if (!cdsRoot.mDestroyed && cdsRoot.mIsInitialized)
        {
            StringsKt__AppendableKt.trace();
            if (AdbAssert.isNotNullThrow(mGetObjectsCountListener))
            {
                CdsObjectBrowser cdsObjectBrowser = cdsRoot.mBrowser;
                StringsKt__AppendableKt.trace();
                CdsObjectCache cdsObjectCache = cdsObjectBrowser.mParam.mObjectCache;
                synchronized (cdsObjectCache)
                {
                    if (!cdsObjectCache.mDestroyed)
                    {
                        AbstractCollection set = cdsObjectCache.mContainerCache.mListeners;
                        if (AdbAssert.isTrue(set.contains(mGetObjectsCountListener)))
                        {
                            set.remove(mGetObjectsCountListener);
                        }
                    }
                }
            }
        }
        // These calls undo the constructor's three registrations, so the browser, rooter and
        // camera stop calling back into this controller.
        mBrowser.removeListener(mObjectBrowserListener);
        CdsTransferEventRooter.Holder.sInstance.removeListener(this);
        mCamera.removeListener(mCameraListener);
    }

}

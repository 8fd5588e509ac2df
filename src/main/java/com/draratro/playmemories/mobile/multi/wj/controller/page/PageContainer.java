/*
 * Builds the camera pages (fixed layout, grid, list) for one camera group on a multi-camera screen
 * and keeps them in step as cameras join and leave. createControllers picks which pages to build
 * from the connection mode and adds them to the aggregated controller. A PageFlipped event
 * rebuilds the pages when it names this group and tears them down when it names another. Camera
 * manager callbacks are posted to the UI thread, where they rebuild the fixed layout page, patch
 * the grid and list adapters, toggle two guide texts, or finish the activity once no cameras
 * remain. onStart registers with the camera manager and onStop unregisters; a topology switch
 * unregisters early and sets a flag so onStop does not remove the listener a second time.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.page;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.ApMultiCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerListener;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.WjMultiActivity;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.GridViewActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.PositionManager;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wifi.pairing.WifiPairingUtil;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Serves two callers through two constructors: one covers the whole activity with the All group
 * and a guide dialog, the other covers a single group with its own layout, position manager and
 * action modes.
 */
public final class PageContainer extends AbstractAggregatedController implements ApMultiCameraManager.ICameraPresenceListener, ICameraManager.ICameraManagerListener {
    /**
     * Marks whether pages exist: createControllers returns early while it is set, and notifyEvent
     * tears down only when it is non-null.
     */
    public FixedLayoutPage mFixedLayoutPage;
    public GridViewPage mGridViewPage;
    /**
     * Looked up in onCreate only in AP multi mode and null otherwise, which is why every use
     * checks for null first.
     */
    public TextView mGroupEditGuide;
    public ListViewPage mListViewPage;
    /**
     * Set by topologySwitchStarted and cleared by onStart; while true, onStop skips removing the
     * manager listener, because the switch already removed it.
     */
    public boolean mIsTopologySwitched;
    public final TabLayoutActionMode mTabActionMode;
    public final GridViewActionMode mGridViewActionMode;
    public final MessageDialog mMessageDialog;
    public final PositionManager mPositionManager;
    public final RelativeLayout mLayout;
    public final CameraApMultiGuideDialog mGuideDialog;
    public TextView mPairCameraGuide;

    public PageContainer(final WjMultiActivity activity, final MessageDialog messageDialog, final CameraApMultiGuideDialog gdialog) {
        super(activity, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace$1();
        mMessageDialog = messageDialog;
        // Pins the group to All, so the PageFlipped registration and camera queries made with
        // mGroup cover every camera.
        mGroup = EnumCameraGroup.All;
        // This form has no position manager or layout; pages built from it in camera AP or
        // tethering mode receive null for both.
        mPositionManager = null;
        mLayout = null;
        mGuideDialog = gdialog;
        mTabActionMode = new TabLayoutActionMode();
        mGridViewActionMode = new GridViewActionMode(activity);
        // Pages are built at once here, whereas the group-specific constructor waits for a
        // PageFlipped event naming its group.
        createControllers();
        // Registered only after every final field is assigned, because handling the event calls
        // createControllers, which reads them; onDestroy removes this listener.
        mEventRooter.addListener(this, EnumSet.of(EnumEventRooter.PageFlipped), mGroup);
    }

    public PageContainer(final Activity activity,
            final RelativeLayout layout,
            final EnumCameraGroup group,
            final GridViewActionMode gridViewActionMode,
            final MessageDialog messageDialog,
            final PositionManager positionManager,
            final TabLayoutActionMode tabActionMode) {
        super(activity, group);
        StringsKt__AppendableKt.trace$1();
        mMessageDialog = messageDialog;
        mPositionManager = positionManager;
        mLayout = layout;
        mGuideDialog = null;
        mTabActionMode = tabActionMode;
        mGridViewActionMode = gridViewActionMode;
        // No pages are built here; they appear when a PageFlipped event names this group.
        mEventRooter.addListener(this, EnumSet.of(EnumEventRooter.PageFlipped), mGroup);
    }

    @SuppressWarnings("unchecked")
	public void createControllers() {
        // When AdbAssert.isNull finds the fixed layout page already set, nothing is rebuilt, so a
        // repeated flip to the same group does not add a second set of pages.
        if (!AdbAssert.isNull(mFixedLayoutPage)) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Camera AP and tethering modes get only a fixed layout page and a list page, both for the
        // All group with their own fresh action modes; mGridViewPage stays null, so the grid
        // branches in the callbacks skip it.
        if (CameraManagerUtil.isCameraApMultiMode() || CameraManagerUtil.isTetheringMultiMode()) {
            final TabLayoutActionMode tabActionMode = new TabLayoutActionMode();
            final GridViewActionMode gridViewActionMode = new GridViewActionMode(mActivity);
            mFixedLayoutPage = new FixedLayoutPage(mActivity,
                    mMessageDialog,
                    mGuideDialog,
                    null,
                    EnumCameraGroup.All,
                    null,
                    tabActionMode,
                    gridViewActionMode);
            StringsKt__AppendableKt.trace$1();
            add(mFixedLayoutPage);
            mListViewPage = new ListViewPage(mActivity,
                    null,
                    EnumCameraGroup.All,
                    new GridViewActionMode(mActivity),
                    mMessageDialog,
                    ListViewPage.mPositionManager,
                    new TabLayoutActionMode());
            add(mListViewPage);
        } else if (CameraManagerUtil.isApMultiMode()) {
            final EnumCameraGroup group = mGroup;
            final TabLayoutActionMode tabActionMode = mTabActionMode;
            final GridViewActionMode gridViewActionMode = mGridViewActionMode;
            final Activity activity = mActivity;
            final MessageDialog messageDialog = mMessageDialog;
            final RelativeLayout layout = mLayout;
            final PositionManager positionManager = mPositionManager;
            mFixedLayoutPage = new FixedLayoutPage(activity,
                    messageDialog,
                    null,
                    layout,
                    group,
                    positionManager,
                    tabActionMode,
                    gridViewActionMode);
            add(mFixedLayoutPage);
            mGridViewPage = new GridViewPage(activity,
                    messageDialog,
                    layout,
                    EventRooter.toEvents(EnumSet.of(EnumEventRooter.DisplayOffButtonDown)),
                    group,
                    tabActionMode,
                    gridViewActionMode);
            // The grid page takes no position manager in its constructor, so it is assigned here
            // before the page is added.
            mGridViewPage.mPositionManager = mPositionManager;
            add(mGridViewPage);
            mListViewPage = new ListViewPage(activity,
                    layout,
                    group,
                    gridViewActionMode,
                    messageDialog,
                    positionManager,
                    tabActionMode);
            add(mListViewPage);
        } else {
            // Any other mode builds no pages and leaves every page field null.
            AdbAssert.shouldNeverReachHere();
        }
    }

    @Override
    public void cameraAdded(final BaseCamera camera) {
        StringsKt__AppendableKt.trace$1();
        // All view and adapter work is posted to the UI thread rather than run in the caller's
        // thread.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                // The fixed layout page is not patched but released and rebuilt, and only created
                // again when canSetVisible accepts the current camera list for its group.
                if (mFixedLayoutPage != null && mFixedLayoutPage.mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    mFixedLayoutPage.release();
                    final LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(mFixedLayoutPage.mGroup);
                    if (mFixedLayoutPage.canSetVisible(cameras)) {
                        mFixedLayoutPage.create();
                    }
                }

                // Skipped in camera AP multi mode; a visible grid gets the new camera inserted
                // under its MAC address, while a hidden grid is created only if canSetVisible now
                // allows it.
                if (mGridViewPage != null && !mGridViewPage.isCameraApMulti() && mGridViewPage.mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    final LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(mGridViewPage.mGroup);
                    if (mGridViewPage.mGridView.getVisibility() == View.VISIBLE) {
                        final GridViewPageAdapter adapter = (GridViewPageAdapter) mGridViewPage.mGridView.getAdapter();
                        StringsKt__AppendableKt.trace$1();
                        adapter.mCameras.put(camera.mDdXml.getMacAddress(), camera);
                        // The UUID cache is cleared after the camera map changes, so the adapter
                        // does not keep entries from the old set.
                        adapter.mUuidCache.clear();
                        adapter.notifyDataSetChanged();
                    } else if (mGridViewPage.canSetVisible(cameras)) {
                        mGridViewPage.create();
                    }
                }

                // The list page is patched only while bound and visible; a hidden list page is
                // left as it is.
                if (mListViewPage != null && mListViewPage.mBinded && mListViewPage.mGridView.getVisibility() == View.VISIBLE) {
                    StringsKt__AppendableKt.trace$1();
                    final ListViewPageAdapter adapter = (ListViewPageAdapter) mListViewPage.mGridView.getAdapter();
                    StringsKt__AppendableKt.trace$1();
                    adapter.mCameras.put(camera.mDdXml.getMacAddress(), camera);
                    adapter.mUuidCache.clear();
                    adapter.notifyDataSetChanged();
                }

                // Any arriving camera hides both guide texts.
                if (mGroupEditGuide != null) {
                    mGroupEditGuide.setVisibility(View.GONE);
                }
                if (mPairCameraGuide != null) {
                    mPairCameraGuide.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void cameraFailedToConnect() {
    }

    @Override
    public void cameraFound(final DeviceDescription dd) {
    }

    @Override
    public void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason r) {
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
            	final Activity activity = mActivity;
				// Emptiness is checked across all cameras, not just this group; for example, in AP
				// multi mode with no cameras left and a device not yet paired, only the All-group
				// container shows the pair guide, while with every device paired the activity
				// finishes.
				final LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All);
                if (cameras.isEmpty()) {
                	if (CameraManagerUtil.isApMultiMode()) {
                		if (WifiPairingUtil.sInstance.hasNotPairedDevice()) {
                			if (null != mPairCameraGuide && mGroup == EnumCameraGroup.All) {
                				mPairCameraGuide.setVisibility(View.VISIBLE);
                			}
                		} else {
                			activity.finish();
                		}
                	} else {
                		// In camera AP multi mode the Wi-Fi link to the camera is dropped before
                		// the activity finishes; other non-AP-multi modes just finish.
                		if (CameraManagerUtil.isCameraApMultiMode()) {
                			WifiControlUtil.getInstance().disconnectFromCamera();
                		}
                		activity.finish();
                	}
                }

                // A group-specific container whose group has become empty shows the edit guide,
                // even if cameras remain in other groups.
                if (null != mGroupEditGuide) {
                	if (mGroup != EnumCameraGroup.All) {
                		final LinkedHashMap<String, BaseCamera> groupCameras = CameraManagerUtil.getInstance().getCameras(mGroup);
                		
                		if (groupCameras.isEmpty()) {
                    		mGroupEditGuide.setVisibility(View.VISIBLE);
                    	}
                	}
                }
                
                // Same release-and-rebuild of the fixed layout page as in cameraAdded, so it may
                // end up hidden when the remaining cameras no longer satisfy canSetVisible.
                if (mFixedLayoutPage != null && mFixedLayoutPage.mBinded) {
                    StringsKt__AppendableKt.trace$1();
                    mFixedLayoutPage.release();
                    final LinkedHashMap<String, BaseCamera> fixedCameras = CameraManagerUtil.getInstance().getCameras(mFixedLayoutPage.mGroup);
                    if (mFixedLayoutPage.canSetVisible(fixedCameras)) {
                        mFixedLayoutPage.create();
                    }
                }

                // For a visible grid, the removed camera's MAC entry is dropped if the remaining
                // cameras still allow display; otherwise the whole grid page is released.
                if (null != mGridViewPage && !mGridViewPage.isCameraApMulti() && mGridViewPage.mBinded && mGridViewPage.mGridView.getVisibility() == View.VISIBLE) {
                    StringsKt__AppendableKt.trace$1();
                    final LinkedHashMap<String, BaseCamera> gridCameras = CameraManagerUtil.getInstance().getCameras(mGridViewPage.mGroup);
                    if (mGridViewPage.canSetVisible(gridCameras)) {
                    	final GridViewPageAdapter adapter = (GridViewPageAdapter) mGridViewPage.mGridView.getAdapter();
                    	StringsKt__AppendableKt.trace$1();
                    	adapter.mCameras.remove(camera.mDdXml.getMacAddress());
                    	adapter.mUuidCache.clear();
                    	adapter.notifyDataSetChanged();
                    } else {
                    	mGridViewPage.release();
                    }
                }

                // The list page has no visibility check on what remains; it only loses the removed
                // camera's entry.
                if (mListViewPage != null && mListViewPage.mBinded && mListViewPage.mGridView.getVisibility() == View.VISIBLE) {
                    StringsKt__AppendableKt.trace$1();
                    final ListViewPageAdapter adapter = (ListViewPageAdapter) mListViewPage.mGridView.getAdapter();
                    StringsKt__AppendableKt.trace$1();
                    adapter.mCameras.remove(camera.mDdXml.getMacAddress());
                    adapter.mUuidCache.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter event, final Object extra) {
        // Ordinal of the only event registered in the constructors
        if (event.ordinal() == 65) {
            // extra must be an Integer holding the group's value; any other type throws here,
            // before anything is posted.
            final EnumCameraGroup group = EnumCameraGroup.valueOf(((Integer)extra).intValue());
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                    // A flip to this group builds the pages (a no-op if they exist); a flip
                    // elsewhere removes all three from the aggregated controller and nulls them,
                    // so the next flip back rebuilds them fresh.
                    if(mGroup == group) {
                        createControllers();
                    } else if (mFixedLayoutPage != null) {
                        StringsKt__AppendableKt.trace$1();
                        if (mFixedLayoutPage != null) {
                            remove(mFixedLayoutPage);
                            mFixedLayoutPage = null;
                        }

                        if (mGridViewPage != null) {
                            remove(mGridViewPage);
                            mGridViewPage = null;
                        }

                        if (mListViewPage != null) {
                            remove(mListViewPage);
                            mListViewPage = null;
                        }
                    }
                }
            });
        } else {
            // Any other event reaches the assertion, yet the method still returns true.
            event.toString();
            AdbAssert.shouldNeverReachHere();
        }
        return true;
    }

    @Override
    public void onAllCameraDisConnected() {
        StringsKt__AppendableKt.trace();
        final LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(mGroup);
        // Checked on the calling thread before posting: if this group still has cameras, nothing
        // changes.
        if (!cameras.isEmpty()) {
            return;
        }
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
			public void run() {
            	// With no cameras left, the edit guide is hidden and the pair guide shown in its
            	// place.
            	if (null != mGroupEditGuide) {
            		mGroupEditGuide.setVisibility(View.GONE);
            	}
            	if (null != mPairCameraGuide) {
            		mPairCameraGuide.setVisibility(View.VISIBLE);
            	}
            }
        });
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        StringsKt__AppendableKt.trace$1();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace$1();
        // The guides exist only in AP multi mode and are read from mLayout, so other modes leave
        // both fields null.
        if (CameraManagerUtil.isApMultiMode()) {
        	final View layout = mLayout;
        	mGroupEditGuide = (TextView) layout.findViewById(R.id.how_to_add_camera_to_group);
        	mPairCameraGuide = (TextView) layout.findViewById(R.id.how_to_pair_camera);
        	
        	final LinkedHashMap<String, BaseCamera> groupCameras = CameraManagerUtil.getInstance().getCameras(mGroup);
        	
        	// Only an empty group shows a guide: the pair guide if there are no cameras at all,
        	// the edit guide if cameras exist in other groups.
        	if (groupCameras.isEmpty()) {
        		final LinkedHashMap<String, BaseCamera> allCameras = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All);
            	
            	if (allCameras.isEmpty()) {
            		mPairCameraGuide.setVisibility(View.VISIBLE);
            	} else {
            		mGroupEditGuide.setVisibility(View.VISIBLE);
            	}
        	}
        }
        
    }

    @Override
    public void onDestroy() {
        // Guarded by mDestroyed, so a second call neither repeats the parent teardown nor removes
        // the event listener again.
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        super.onDestroy();
        mEventRooter.removeListener(this);
    }

    @Override
    public void onFirstCameraConnected() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
			public void run() {
				// The first connection swaps the guides: pairing is hidden, and the group edit
				// hint is shown.
				if (null != mPairCameraGuide) {
					mPairCameraGuide.setVisibility(View.GONE);
				}
            	
            	if (null != mGroupEditGuide) {
            		mGroupEditGuide.setVisibility(View.VISIBLE);
            	}
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        StringsKt__AppendableKt.trace$1();
        // Registers for this group's camera events; onStop or topologySwitchStarted removes the
        // registration.
        CameraManagerUtil.getInstance().addListener(mGroup, this);
        // Cleared on each start so a switch from an earlier cycle does not make onStop skip the
        // removal.
        mIsTopologySwitched = false;

        // Specific groups also join the manager's presence listener list, but only when the
        // current manager is an ApMultiCameraManager; the class lock is held while sInstance is
        // read and the list is changed.
        if (mGroup != EnumCameraGroup.All) {
            synchronized (CameraManagerUtil.class) {
                final AbstractCameraManager manager = CameraManagerUtil.sInstance;
                if (manager instanceof ApMultiCameraManager) {
                    StringsKt__AppendableKt.trace$1();
                    final CameraManagerListener listeners = manager.mListeners;
                    StringsKt__AppendableKt.trace$1();
                    listeners.mCameraPresenceListener.add(this);
                }
            }
        }
    }

    @Override
    public void onStop() {
        // mStopped guard keeps a repeated stop from unregistering twice.
        if (mStopped) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        super.onStop();

        // Skipped after a topology switch, because topologySwitchStarted already removed this
        // listener.
        if (!mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(mGroup, this);
        }

        // Mirrors onStart, removing this instance from the presence list under the same lock and
        // type check.
        if (mGroup != EnumCameraGroup.All) {
            synchronized (CameraManagerUtil.class) {
                final AbstractCameraManager manager = CameraManagerUtil.sInstance;
                if (manager instanceof ApMultiCameraManager) {
                    StringsKt__AppendableKt.trace$1();
                    final CameraManagerListener listeners = manager.mListeners;
                    StringsKt__AppendableKt.trace$1();
                    listeners.mCameraPresenceListener.remove(this);
                }
            }
        }
    }

    @Override
    public void primaryCameraChanged(final BaseCamera camera) {
    }

    @Override
    public ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager manager) {
        // Unregisters as soon as the switch begins and records it in mIsTopologySwitched; it
        // returns null as its switch result.
        CameraManagerUtil.getInstance().removeListener(mGroup, this);
        mIsTopologySwitched = true;
        return null;
    }
}

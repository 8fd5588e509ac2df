/*
 * Drives the camera content list screen. It fills a ListView with containers under the current
 * content filter and turns copy, delete, edit, reload and filter events into remote calls. Startup
 * is a chain: event-notification success on the camera listener picks up the remote root and its
 * browser, the browser listener requests the container count and subscribes to the editor, and the
 * count callback sets the row count and refreshes the adapter. mNumberOfContainers, mFilter and
 * mRemoteRoot are shared by these callbacks, the confirmation listeners and the action mode. Most
 * callbacks return early once destroy sets mDestroyed.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.google.android.gms.internal.clearcut.zzcs;
import com.google.android.material.animation.MotionSpec$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumAlgorithm;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.CommonNotShowAgainDialog;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.action.EditAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.IActionCallback;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AbstractViewController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ActionModeController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AppMenuDialogController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MenuController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.StayCautionController;
import com.draratro.playmemories.mobile.transfer.webapi.grid.GridViewActivity;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.edit.SetEditingContentMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.StartEditingModeMethod;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;

import java.util.EnumSet;
import java.util.Objects;

public final class ListViewController extends AbstractViewController implements TransferEventRooter.ITransferEventListener, EnumMessageId.IMessageShowable, ActionModeController.IActionModeListener, IActionCallback {
    public ListViewAdapter mAdapter;
    public CommonNotShowAgainDialog mAvchdNotAvailableDialog;
    public ObjectBrowser mBrowser;
    public ListView mListView;
    public ListViewActionMode mActionMode;
    /**
     * First visible row, recorded on each scroll. The constructor passes it to setSelection before
     * any scroll has happened, so the value there is 0.
     */
    public int mCurrentPosition;
    public final EditAction mEdit;
    public Editor mEditor;
    public EditingInformation mInformation;
    /**
     * Filter under which counts and rows are requested. It starts from
     * EnumContentFilter.readFilter() and is replaced only by a FilterChanged event.
     */
    public EnumContentFilter mFilter;
    /**
     * Set on the first scroll that leaves row 0 at the top, after which both task executers use
     * LIFO. Nothing in this class clears it again.
     */
    public boolean mIsSetAlgorithm;
    /**
     * Row count last accepted from the count callback. -1 means no count has been taken for the
     * current filter yet, so even a count of 0 causes a refresh. reload uses 0 instead.
     */
    public int mNumberOfContainers;
    /**
     * Null until camera event notification succeeds. The action mode, the confirmation listeners
     * and the copy calls all read this same instance.
     */
    public RemoteRoot mRemoteRoot;
    public StayCautionController mStayCaution;
    public ImageView mCameraIcon;
    public ProgressBar mProgress;
    /**
     * Last status passed to notifyEditingStatus, starting at Unknown. onDestroyActionMode reads it
     * to decide whether editing mode must be stopped.
     */
    public EnumEditingStatus mEditingStatus;
    public final BaseCamera.ICameraListener mCameraListener;
    public final ObjectBrowser.IObjectBrowserListener mObjectBrowserListener;
    /**
     * Serves both as the callback for one-off count requests and as the registered count listener
     * for the current filter. It must be removed under the old filter before mFilter changes.
     */
    public final IGetRemoteObjectsCallback mGetContainerObjectsCountCallback;
    public final AdapterView.OnItemLongClickListener mItemLongClickListener;
    public final Editor.IEditorListener mEditorListener;
    
    public ListViewController(final ListViewActivity activity) {
        super(activity);
        this.mFilter = EnumContentFilter.readFilter();
        this.mNumberOfContainers = -1;
        // Camera callbacks: authentication, version and notification failures show the camera
        // error, a disconnect or application switch finishes the activity, and event-notification
        // success starts the browsing chain.
        this.mCameraListener = new BaseCamera.ICameraListener() {
            @Override
            public final void authenticationFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace$1("ICameraListener");
                ListViewController.this.mMessenger.show(error);
            }
            
            @Override
            public final void authenticationSucceeded() {
            }
            
            @Override
            public final void connected() {
            }
            
            @Override
            public final void disconnected(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace$1("ICameraListener");
                ListViewController.this.mActivity.finish();
            }
            
            @Override
            public final void getVersionFailed(final BaseCamera camera, final BaseCamera.EnumCameraError error) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace$1("ICameraListener");
                // Dismisses the Initialize progress shown at the end of the constructor before the
                // error message is shown.
                ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.Initialize);
                ListViewController.this.mMessenger.show(error);
            }
            
            @Override
            public final void getVersionSucceeded() {
            }
            
            @Override
            public final void startEventNotificationFailed(final BaseCamera.EnumCameraError error) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace$1("ICameraListener");
                ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.Initialize);
                ListViewController.this.mMessenger.show(error);
            }
            
            @Override
            public final void startEventNotificationSucceeded(final BaseCamera camera) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace$1("ICameraListener");
                ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.Initialize);
                // The small circle stands in for the camera icon until a count arrives with
                // updated true, or until the stay caution is shown.
                ListViewController.this.showSmallActivityCircle();
                // The remote root becomes known only here. The action mode is given the same
                // instance for its own object lookups.
                ListViewController.this.mRemoteRoot = ListViewController.this.mCamera.getRemoteRoot();
                ListViewController.this.mActionMode.mRemoteRoot = ListViewController.this.mRemoteRoot;
                final ObjectBrowser browser = ListViewController.this.mBrowser = ListViewController.this.mRemoteRoot.mBrowser;
                final ObjectBrowser.IObjectBrowserListener listener = ListViewController.this.mObjectBrowserListener;
                AdbLog.trace$1();
                // register once, then report the browser state right away if it is already known
                synchronized (browser.mListeners) {
                    if (zzcs.isFalse(browser.mListeners.contains(listener))) {
                        browser.mListeners.add(listener);
                    }
                    if (browser.mIsGetContentCountAvailable.get()) {
                        // An OK error code counts as available and any other code goes to
                        // browserNotAvailable. Both calls run while the lock on browser.mListeners
                        // is held.
                        final EnumErrorCode error = browser.mParam.mError;
                        if (error == EnumErrorCode.OK) {
                            listener.browserAvailable();
                        }
                        else {
                            listener.browserNotAvailable(error);
                        }
                    }
                }
            }
            
            @Override
            public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera) {
                if (ListViewController.this.mDestroyed) {
                    // Null is returned in both branches. The only difference is whether the
                    // activity is finished.
                    return null;
                }
                AdbLog.anonymousTrace$1("ICameraListener");
                ListViewController.this.mActivity.finish();
                return null;
            }
            
            @Override
            public final void webApiEnabled(final BaseCamera camera) {
            }
        };
        this.mObjectBrowserListener = new ObjectBrowser.IObjectBrowserListener() {
            @Override
            public final void browserAvailable() {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace("IObjectBrowserListener");
                // The count is fetched once, and the same callback is registered as a count
                // listener for mFilter. FilterChanged removes that registration under the old
                // filter before switching.
                ListViewController.this.mRemoteRoot.getObjectsCount(ListViewController.this.mFilter, ListViewController.this.mGetContainerObjectsCountCallback);
                ListViewController.this.mRemoteRoot.addObjectsCountListener(ListViewController.this.mFilter, ListViewController.this.mGetContainerObjectsCountCallback);
                // The editor is taken from the remote root only at this point. destroy removes
                // mEditorListener from it when set.
                ListViewController.this.mEditor = ListViewController.this.mRemoteRoot.mEditor;
                ListViewController.this.mEditor.addListener(ListViewController.this.mEditorListener);
            }
            
            @Override
            public final void browserNotAvailable(final EnumErrorCode errorCode) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace$1("IObjectBrowserListener");
                ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.Initialize);
                // The Web API error code is mapped to a camera error for the message, and the
                // Initialize progress is cleared first.
                ListViewController.this.mMessenger.show(BaseCamera.EnumCameraError.valueOf(errorCode));
            }
        };
        this.mGetContainerObjectsCountCallback = new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int index, final IRemoteObject remoteObject, final EnumErrorCode enumErrorCode) {
                zzcs.notImplemented();
            }
            
            @Override
            public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] array, final EnumErrorCode enumErrorCode) {
                zzcs.notImplemented();
            }
            
            @Override
            public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean updated) {
                AdbLog.anonymousTrace$1("IGetRemoteObjectsCallback");
                // The result is handled on the UI thread because it touches views and the adapter.
                // mDestroyed is checked after that hop, not before it.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (ListViewController.this.mDestroyed) {
                            return;
                        }
                        // Both Reload and GetObjectCount progress are dismissed, because reload,
                        // FilterChanged or the first browser report may each have started this
                        // request.
                        ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.Reload);
                        ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.GetObjectCount);
                        // On error the stored count and the adapter are left as they were, and
                        // only GetContentError is shown.
                        if (errorCode != EnumErrorCode.OK) {
                            ListViewController.this.mMessenger.show(EnumMessageId.GetContentError, null);
                            return;
                        }
                        // When updated is false the small circle stays shown in place of the
                        // camera icon.
                        if (updated) {
                            ListViewController.this.mCameraIcon.setVisibility(View.VISIBLE);
                            ListViewController.this.mProgress.setVisibility(View.INVISIBLE);
                        }
                        else {
                            ListViewController.this.showSmallActivityCircle();
                        }
                        // The stay-caution controller receives each successful count and its
                        // updated flag, even when the count has not changed.
                        ListViewController.this.mStayCaution.setItemCount(count, updated);
                        final ListViewAdapter adapter = ListViewController.this.mAdapter;
                        // The adapter was built before any remote root existed, so it receives the
                        // root on the first successful count.
                        if (adapter.mRemoteRoot == null) {
                            adapter.mRemoteRoot = ListViewController.this.mRemoteRoot;
                        }
                        // The list is refreshed only for a result under the current filter that
                        // differs from the stored count. Example: stored -1, count = 0 gives a
                        // refresh to 0 rows; a second report of 0 does nothing.
                        if (ListViewController.this.mFilter == filter && ListViewController.this.mNumberOfContainers != count) {
                            if (ListViewController.this.mNumberOfContainers != count) {
                                ListViewController.this.mNumberOfContainers = count;
                                adapter.mNumberOfContainers = count;
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        this.mItemLongClickListener = new AdapterView.OnItemLongClickListener() {
            @Override
            public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                // While an action mode is started, the long click is consumed and no menu is
                // shown. Returning true in every case keeps the press from also firing
                // onItemClick.
                if (ListViewController.this.mActionMode.mActionMode.isStarted()) {
                    return true;
                }
                AdbLog.anonymousTrace$1("OnItemLongClickListener");
                final ListViewController controller = ListViewController.this;
                final PopupMenu popupMenu = new PopupMenu(controller.mActivity, view);
                // The menu controller fills the popup for the pressed position. The popup is
                // anchored to the pressed row view.
                controller.mMenu.onCreatePopupMenu(popupMenu.getMenu(), position, null);
                popupMenu.show();
                return true;
            }
        };
        this.mEditingStatus = EnumEditingStatus.Unknown;
        this.mEditorListener = new Editor.IEditorListener() {
            @Override
            public final void editorAvailable(final EditingInformation editingInformation) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                if (!zzcs.isNotNull(editingInformation)) {
                    return;
                }
                // Only the first non-null information is taken, and later reports are ignored once
                // mInformation is set. The same object is then pushed into the menu, the action
                // mode, its controller and the edit action.
                if (ListViewController.this.mInformation != null) {
                    return;
                }
                AdbLog.anonymousTrace("IEditorListener");
                ListViewController.this.mInformation = editingInformation;
                final MenuController menu = ListViewController.this.mMenu;
                menu.mEditingInformation = editingInformation;
                // The options menu is invalidated so that it is rebuilt with the new editing
                // information.
                menu.invalidateOptionsMenu();
                final ListViewActionMode actionMode = ListViewController.this.mActionMode;
                actionMode.mInformation = editingInformation;
                actionMode.mActionMode.mEditingInformation = editingInformation;
                ListViewController.this.mEdit.mInformation = editingInformation;
                // Edit use is counted for analytics only when CameraManagerUtil.isSingleMode()
                // returns true.
                if (CameraManagerUtil.isSingleMode()) {
                    AdbLog.trace$1();
                    Tracker.Holder.sInstance.count(EnumVariable.PmcaUseFrequencyOfEdit);
                }
            }
            
            @Override
            public final void editorNotAvailable(final EnumErrorCode errorCode) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace$1("IEditorListener");
                ListViewController.this.mMessenger.show(BaseCamera.EnumCameraError.valueOf(errorCode));
            }
            
            @Override
            public final void errorOccured() {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                ListViewController.this.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
            }
            
            @Override
            public final void notifyEditingStatus(final EnumEditingStatus status) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.trace$1();
                // positions of the statuses in EnumEditingStatus
                switch (status.ordinal()) {
                    // Ordinal 2 dismisses the StopEditingMode progress and posts
                    // FinishActionModeRunnable, which checks mDestroyed again when it runs.
                    case 2: {
                        ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.StopEditingMode);
                        ThreadUtil.runOnUiThread(new FinishActionModeRunnable(ListViewController.this));
                        break;
                    }
                    // Ordinal 3 dismisses the StartEditingMode progress and posts
                    // StartEditActionModeRunnable, which starts an Edit mode only if no mode is
                    // held.
                    case 3: {
                        ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.StartEditingMode);
                        ThreadUtil.runOnUiThread(new StartEditActionModeRunnable(ListViewController.this));
                        break;
                    }
                    // Ordinals 4 to 6 only dismiss the SetEditingContent progress that the Edit
                    // event showed for an int[] of positions.
                    case 4:
                    case 5:
                    case 6: {
                        ListViewController.this.mProcesser.dismiss(ProcessingController2.EnumProcess.SetEditingContent);
                        break;
                    }
                    // Ordinals 9 and 10 show the StopEditingMode progress, which stays up until
                    // ordinal 2 dismisses it.
                    case 9:
                    case 10: {
                        ListViewController.this.mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // The status is stored after the switch for every value, including those without a
                // case. For example, ordinal 5 dismisses SetEditingContent and is then kept as
                // mEditingStatus.
                ListViewController.this.mEditingStatus = status;
            }
            
            @Override
            public final void stopEditingModeExecuted(final boolean executed) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.anonymousTrace("IEditorListener");
                // The list is reloaded only when executed is true.
                if (executed) {
                    ListViewController.this.reload();
                }
            }
        };
        final AbsListView.OnScrollListener listViewScrollListener = new AbsListView.OnScrollListener() {
            @Override
            public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                AdbLog.trace$1();
                ListViewController.this.mCurrentPosition = firstVisibleItem;
                // Scrolls that keep row 0 at the top only record the position. The first scroll
                // that moves past it switches the camera's and the browser's task executers to
                // LIFO, once. For example, firstVisibleItem values 0, 0, 7, 3 switch at 7 only.
                if (ListViewController.this.mIsSetAlgorithm == true || firstVisibleItem == 0) {
                    return;
                }
                ListViewController.this.mIsSetAlgorithm = true;
                ListViewController.this.mCamera.getTaskExecuter().setAlgorithm(EnumAlgorithm.LIFO);
                ListViewController.this.mRemoteRoot.mBrowser.mTaskExecuter.setAlgorithm(EnumAlgorithm.LIFO);
            }
            
            @Override
            public final void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
            }
        };
        final AdapterView.OnItemClickListener listViewItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                final ListViewActionMode mActionMode = ListViewController.this.mActionMode;
                // In action mode a tap changes the selection instead of opening the container.
                if (mActionMode.mActionMode.isStarted()) {
                    final SparseBooleanArray checkedItemPositions = mActionMode.mListView.getCheckedItemPositions();
                    int checkedCount = 0;
                    // Only true entries are counted, because the checked-positions array can also
                    // hold positions that were unchecked. For example, {2:true, 5:false, 7:true}
                    // gives 2.
                    for (int i = 0; i < checkedItemPositions.size(); ++i) {
                        if (checkedItemPositions.valueAt(i)) {
                            ++checkedCount;
                        }
                    }
                    AdbLog.trace$1();
                    final ActionModeController mActionMode2 = mActionMode.mActionMode;
                    // In Edit mode the object is fetched first behind the SelectItem progress, and
                    // ListViewActionMode$1 receives the position, view and checked count. Other
                    // modes update the count and the checkbox at once.
                    if (mActionMode2.mCurrentAction == EnumActionMode.Edit) {
                        AdbLog.trace$1();
                        mActionMode.mProcesser.show(ProcessingController2.EnumProcess.SelectItem);
                        AdbLog.trace$1();
                        mActionMode.mRemoteRoot.getObject(EnumContentFilter.All, position, new ListViewActionMode$1(mActionMode, position, view, checkedCount));
                    }
                    else {
                        mActionMode2.updateCheckedItemCount(checkedCount);
                        // The checkbox follows the list view's checked state for this position
                        // after the tap.
                        ListViewAdapter.setCheckBoxVisibility(view, position, mActionMode.mListView.getCheckedItemPositions().get(position));
                    }
                    return;
                }
                // Outside action mode, the object at the tapped position is fetched under the
                // current filter before the grid opens.
                ListViewController.this.mRemoteRoot.getObject(ListViewController.this.mFilter, position, new IGetRemoteObjectsCallback() {
                    @Override
                    public final void getObjectCompleted(final EnumContentFilter enumContentFilter, final int index, final IRemoteObject remoteObject, final EnumErrorCode errorCode) {
                        // ClientInternalError results are dropped without a message and without a
                        // UI-thread hop.
                        if (errorCode == EnumErrorCode.ClientInternalError) {
                            return;
                        }
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (ListViewController.this.mDestroyed) {
                                    return;
                                }
                                final boolean succeeded = errorCode == EnumErrorCode.OK;
                                if (zzcs.isTrue(succeeded) && zzcs.isNotNull(remoteObject)) {
                                    // The static flag lets only one grid activity start while it
                                    // is set, so repeated taps do not open several grids.
                                    if (zzcs.isFalse(ListViewActivity.IS_GRID_VIEW_ACTIVITY_STARTED)) {
                                        ListViewActivity.IS_GRID_VIEW_ACTIVITY_STARTED = true;
                                        final Intent intent = new Intent(ListViewController.this.mActivity, GridViewActivity.class);
                                        // The grid receives the tapped position under the extra
                                        // CONTAINER_POSITION, and the activity is started with
                                        // request code 0.
                                        intent.putExtra("CONTAINER_POSITION", position);
                                        ListViewController.this.mActivity.startActivityForResult(intent, 0);
                                    }
                                    return;
                                }
                                // Any non-OK code, or an OK code with a null object, shows
                                // GetContentError.
                                ListViewController.this.mMessenger.show(EnumMessageId.GetContentError, null);
                            }
                        });
                    }
                    
                    @Override
                    public final void getObjectsCompleted(final EnumContentFilter enumContentFilter, final IRemoteObject[] array, final EnumErrorCode enumErrorCode) {
                        zzcs.notImplemented();
                    }
                    
                    @Override
                    public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int count, final EnumErrorCode enumErrorCode, final boolean updated) {
                        zzcs.notImplemented();
                    }
                });
            }
        };
        // The progress circle and camera icon are looked up before any callback can use them,
        // because showSmallActivityCircle switches between these two views.
        this.mProgress = (ProgressBar)this.mActivity.findViewById(R.id.processing);
        this.mCameraIcon = (ImageView)this.mActivity.findViewById(R.id.wifi_camera);
        final ConnectionInfo connectingCameraInfo = WifiControlUtil.getInstance().mConnectingCameraInfo;
        String ssid = "";
        if (connectingCameraInfo != null) {
            ssid = connectingCameraInfo.ssid;
        }
        // the device type is looked up, but every type shows the same icon
        MotionSpec$$ExternalSyntheticOutline0._getDeviceType(ssid, false);
        this.mCameraIcon.setImageDrawable(this.mActivity.getResources().getDrawable(R.drawable.device_alpha, this.mActivity.getTheme()));
        // The name shown is the primary camera's friendly name from its mDdXml.
        final BaseCamera primaryCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        ((TextView)this.mActivity.findViewById(R.id.devicename)).setText(primaryCamera.mDdXml.mFriendlyName);
        if (this.mListView == null) {
            this.mListView = (ListView)this.mActivity.findViewById(R.id.datelistview);
            // The list, adapter, listeners, action mode and stay caution are wired together here.
            // The action mode shares the list, adapter, messenger and progress with this
            // controller, which is also its listener.
            this.mAdapter = new ListViewAdapter(this.mActivity, this.mListView);
            this.mListView.setAdapter(this.mAdapter);
            this.mListView.setSelection(this.mCurrentPosition);
            this.mListView.setOnScrollListener(listViewScrollListener);
            this.mListView.setOnItemClickListener(listViewItemClickListener);
            this.mListView.setOnItemLongClickListener(this.mItemLongClickListener);
            this.mActionMode = new ListViewActionMode(this.mActivity, this.mListView, this.mAdapter, this.mMessenger, this.mProcesser, this);
            this.mStayCaution = new StayCautionController(this.mActivity, (RelativeLayout)this.mActivity.findViewById(R.id.no_imgae), this.mListView, this.mCamera);
            AdbLog.trace();
            // The menu controller gets the same stay-caution instance so that both act on one
            // view.
            this.mMenu.mStayCaution = this.mStayCaution;
        }
        // Only these six event kinds reach notifyEvent, and destroy unregisters this listener from
        // the router.
        TransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumTransferEventRooter.Delete, EnumTransferEventRooter.Copy, EnumTransferEventRooter.Edit, EnumTransferEventRooter.FilterChanged, EnumTransferEventRooter.Reload, EnumTransferEventRooter.StayCautionShowed));
        // The Initialize progress stays up until a camera or browser callback dismisses it on
        // success or failure.
        this.mProcesser.show(ProcessingController2.EnumProcess.Initialize);
        // The edit action takes its editor straight from the camera's remote root at construction,
        // before mRemoteRoot is set by the camera listener.
        this.mEdit = new EditAction(activity, this.mProcesser, this.mMessenger, this.mCamera, this.mCamera.getRemoteRoot().mEditor, this.mCopy, this.mShare);
        // The camera listener is added last, once the action mode, views and other listeners its
        // callbacks use already exist.
        this.mCamera.addListener(this.mCameraListener);
    }
    
    @Override
    public final void actionCompleted(final EnumActionMode enumActionMode, final boolean success) {
        if (this.mDestroyed) {
            return;
        }
        AdbLog.trace();
        // Only a Delete action reloads, whether or not it succeeded. Other completed actions leave
        // the list as it is.
        if (enumActionMode == EnumActionMode.Delete) {
            this.reload();
        }
    }
    
    @Override
    public final void destroy() {
        AdbLog.trace();
        super.destroy();
        // mDestroyed is set right after the base destroy, so runnables that are already posted and
        // late callbacks return early.
        this.mDestroyed = true;
        final TransferEventRooter sInstance = TransferEventRooter.Holder.sInstance;
        sInstance.removeListener(this);
        // Each helper is torn down and nulled only if it was created, so destroy works even when
        // startup never finished.
        if (this.mAdapter != null) {
            this.mAdapter.clearContentsCountListeners();
            this.mAdapter = null;
        }
        if (this.mActionMode != null) {
            this.mActionMode.mDestroyed = true;
            // The action-mode controller is marked destroyed and removed both from its app event
            // source and from the transfer event router.
            final ActionModeController actionModeController = this.mActionMode.mActionMode;
            actionModeController.mDestroyed = true;
            actionModeController.mAppEvent.removeListener(actionModeController);
            final AppMenuDialogController appMenuDialog = actionModeController.mAppMenuDialog;
            if (appMenuDialog != null) {
                appMenuDialog.destroy();
                actionModeController.mAppMenuDialog = null;
            }
            sInstance.removeListener(actionModeController);
            this.mActionMode = null;
        }
        if (this.mStayCaution != null) {
            AdbLog.trace();
            this.mStayCaution.mDestroyed = true;
            this.mStayCaution.mEvent.removeListener(this.mStayCaution.mWebApiEventListener);
            this.mStayCaution = null;
        }
        // The editor and the browser are set only after the camera and browser callbacks reached
        // them, so either may still be null here.
        if (this.mEditor != null) {
            this.mEditor.removeListener(this.mEditorListener);
            this.mEditor = null;
        }
        if (this.mBrowser != null) {
            final ObjectBrowser browser = this.mBrowser;
            AdbLog.trace$1();
            // The listener is removed under the same mListeners lock that was taken when it was
            // added.
            synchronized (browser.mListeners) {
                if (zzcs.isTrue(browser.mListeners.contains(this.mObjectBrowserListener))) {
                    browser.mListeners.remove(this.mObjectBrowserListener);
                }
            }
            this.mBrowser = null;
        }
        // The edit action is destroyed and the camera listener removed without null checks, since
        // the constructor always sets mEdit.
        this.mEdit.destroy();
        this.mCamera.removeListener(this.mCameraListener);
        // The dialog is dismissed and dropped only if it still holds an inner dialog.
        if (this.mAvchdNotAvailableDialog != null) {
            final CommonNotShowAgainDialog mAvchdNotAvailableDialog = this.mAvchdNotAvailableDialog;
            if (mAvchdNotAvailableDialog.mDialog != null) {
                mAvchdNotAvailableDialog.mDialog.dismiss();
                mAvchdNotAvailableDialog.mDialog = null;
            }
        }
    }
    
    @Override
    public final boolean notifyEvent(final EnumTransferEventRooter enumTransferEventRooter, final Activity activity, final Object obj) {
        if (this.mDestroyed) {
            return false;
        }
        AdbLog.trace$1();
        switch (enumTransferEventRooter) {
            default: {
                zzcs.shouldNeverReachHere();
                return false;
            }
            case Copy: {
                if (activity.equals(this.mActivity)) {
                    // For Copy, a null obj starts a multi-choice Copy action mode, an Integer
                    // copies one container and an int[] copies several. Any other type returns
                    // false.
                    if (obj == null) {
                        AdbLog.trace$1();
                        final ActionModeController actionModeController = this.mActionMode.mActionMode;
                        // A mode is started only when none is held, so repeated events do not
                        // stack action modes.
                        if (actionModeController.mActionMode == null) {
                            AdbLog.trace();
                            actionModeController.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                            actionModeController.mExecuted = false;
                            actionModeController.mCurrentAction = EnumActionMode.Copy;
                            actionModeController.mActionMode = actionModeController.mActivity.startSupportActionMode(actionModeController.mActionModeCallback);
                        }
                    }
                    else if (obj instanceof Integer) {
                        // While a copy is running the request is skipped but still reported as
                        // handled. A single copy also passes the container count and a null
                        // callback.
                        if (!this.mCopy.isRunning()) {
                            this.mCopy.copyObject(this.mRemoteRoot, (int)obj, this.mNumberOfContainers, this.mFilter, null);
                        }
                    }
                    else {
                        if (!(obj instanceof int[])) {
                            obj.toString();
                            zzcs.shouldNeverReachHere();
                            return false;
                        }
                        if (!this.mCopy.isRunning()) {
                            this.mCopy.copyObjects(this.mRemoteRoot, (int[])obj, this.mFilter);
                        }
                    }
                    return true;
                }
                break;
            }
            case Delete: {
                if (activity.equals(this.mActivity)) {
                    // Delete follows the same obj convention as Copy, but Integer and int[] first
                    // show the confirmation, and its listener runs the delete on OK.
                    if (obj == null) {
                        AdbLog.trace$1();
                        final ActionModeController actionModeController = this.mActionMode.mActionMode;
                        if (actionModeController.mActionMode == null) {
                            AdbLog.trace();
                            actionModeController.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                            actionModeController.mExecuted = false;
                            actionModeController.mCurrentAction = EnumActionMode.Delete;
                            actionModeController.mActionMode = actionModeController.mActivity.startSupportActionMode(actionModeController.mActionModeCallback);
                        }
                    }
                    else if (obj instanceof Integer) {
                        final int intValue = (Integer)obj;
                        this.mDeleteConfirmation.show(this.mActivity, R.string.STRID_delete_confirm, new DeleteObjectConfirmListener(this, intValue));
                    }
                    else {
                        if (!(obj instanceof int[])) {
                            obj.toString();
                            zzcs.shouldNeverReachHere();
                            return false;
                        }
                        final int[] array = (int[])obj;
                        this.mDeleteConfirmation.show(this.mActivity, R.string.STRID_delete_confirm, new DeleteObjectsConfirmListener(this, array));
                    }
                    return true;
                }
                break;
            }
            case Reload: {
                this.reload();
                return true;
            }
            case Edit: {
                // Edit needs this activity and an editor that zzcs.isNotNullThrow accepts. A
                // String starts editing mode of that type, and an int[] sets the positions to
                // edit.
                if (activity.equals(this.mActivity) && zzcs.isNotNullThrow(this.mEditor)) {
                    AdbLog.trace$1();
                    if (obj instanceof String) {
                        final String editingType = (String)obj;
                        this.mProcesser.show(ProcessingController2.EnumProcess.StartEditingMode);
                        final Editor mEditor = this.mEditor;
                        AdbLog.trace$1();
                        // The method object is not kept. Its outcome arrives through
                        // StartEditingModeCallback.
                        new StartEditingModeMethod(editingType, new StartEditingModeCallback(this), mEditor);
                    }
                    else {
                        if (!(obj instanceof int[])) {
                            Objects.toString(obj);
                            zzcs.shouldNeverReachHere();
                            return false;
                        }
                        final int[] array2 = (int[])obj;
                        this.mProcesser.show(ProcessingController2.EnumProcess.SetEditingContent);
                        final Editor mEditor2 = this.mEditor;
                        AdbLog.trace();
                        // The outcome arrives through SetEditingContentCallback, while editor
                        // status ordinals 4 to 6 dismiss the progress.
                        new SetEditingContentMethod(mEditor2, this.mRemoteRoot, array2, new SetEditingContentCallback(this), this.mFilter);
                    }
                    return true;
                }
                break;
            }
            case FilterChanged: {
                // obj is cast to the new filter. When it equals the current filter the event is
                // still reported as handled, but nothing changes.
                final EnumContentFilter mFilter = (EnumContentFilter)obj;
                if (mFilter != this.mFilter) {
                    this.mProcesser.show(ProcessingController2.EnumProcess.GetObjectCount);
                    this.showSmallActivityCircle();
                    // The count listener is removed under the old filter before mFilter is
                    // replaced, because it was registered under that filter.
                    this.mRemoteRoot.removeObjectsCountListener(this.mFilter, this.mGetContainerObjectsCountCallback);
                    this.mFilter = mFilter;
                    final ListViewAdapter mAdapter = this.mAdapter;
                    // The adapter drops its count listeners, switches type and gets 0 rows, while
                    // the stored count becomes -1. For example, 12 shown rows become 0, and a
                    // reply of 0 then differs from -1 and refreshes the list.
                    mAdapter.clearContentsCountListeners();
                    mAdapter.mType = mFilter;
                    this.mAdapter.mNumberOfContainers = 0;
                    this.mNumberOfContainers = -1;
                    this.mRemoteRoot.getObjectsCount(this.mFilter, this.mGetContainerObjectsCountCallback);
                    this.mRemoteRoot.addObjectsCountListener(this.mFilter, this.mGetContainerObjectsCountCallback);
                }
                return true;
            }
            case StayCautionShowed: {
                // The camera icon returns in place of the small circle once the stay caution is
                // shown.
                this.mCameraIcon.setVisibility(View.VISIBLE);
                this.mProgress.setVisibility(View.INVISIBLE);
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onCreateActionMode(final EnumActionMode enumActionMode) {
        // Long clicks are turned off while any action mode is open, and onDestroyActionMode
        // restores them.
        this.mListView.setOnItemLongClickListener((AdapterView.OnItemLongClickListener)null);
    }
    
    @Override
    public final void onDestroyActionMode(final EnumActionMode enumActionMode, final boolean cancelled) {
        if (this.mDestroyed) {
            return;
        }
        AdbLog.trace$1();
        // Editing mode is stopped only when an Edit action mode ends cancelled and the editor status
        // is not init.
        if (enumActionMode == EnumActionMode.Edit && this.mEditingStatus != EnumEditingStatus.init && cancelled) {
            // This StopEditingMode progress is dismissed when the editor later reports status
            // ordinal 2.
            this.mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
            this.mEditor.stopEditingMode();
        }
        // The long-click listener is restored in every case, including when editing mode is being
        // stopped.
        this.mListView.setOnItemLongClickListener(this.mItemLongClickListener);
    }
    
    /**
     * Empties the list at once and requests a fresh count once, without registering the count
     * listener again. For example, with 5 rows both counts drop to 0 and the list empties; a reply
     * of 5 differs from 0 and refreshes, while a reply of 0 leaves the list empty.
     */
    public final void reload() {
        AdbLog.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The destroyed check runs on the UI thread, so a reload requested just before
                // destroy does nothing.
                if (ListViewController.this.mDestroyed) {
                    return;
                }
                ListViewController.this.mProcesser.show(ProcessingController2.EnumProcess.Reload);
                ListViewController.this.mAdapter.mNumberOfContainers = 0;
                ListViewController.this.mNumberOfContainers = 0;
                ListViewController.this.mAdapter.notifyDataSetChanged();
                ListViewController.this.mRemoteRoot.getObjectsCount(ListViewController.this.mFilter, ListViewController.this.mGetContainerObjectsCountCallback);
            }
        });
    }
    
    @Override
    public final void showMessage(final EnumMessageId enumMessageId) {
        if (this.mDestroyed) {
            return;
        }
        // Every message id is shown with a null second argument, and requests after destroy are
        // dropped.
        this.mMessenger.show(enumMessageId, null);
    }
    
    /**
     * Shows the small circle in place of the camera icon. A count with updated true, or
     * StayCautionShowed, switches them back.
     */
    public final void showSmallActivityCircle() {
        // The icon keeps its layout space while the circle shows.
        this.mCameraIcon.setVisibility(View.INVISIBLE);
        this.mProgress.setVisibility(View.VISIBLE);
    }
}

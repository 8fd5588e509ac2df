/*
 * Drives a thumbnail grid for one remote container. The constructor fetches the container at the
 * intent's CONTAINER_POSITION, the container callback then registers for item counts, and each
 * count result resizes the adapter, the action mode helper and the item-count text. Taps open the
 * detail activity or toggle selection inside an action mode, and a long press fetches one item and
 * shows a popup menu for it. Copy, share, delete, edit, filter and reload requests arrive through
 * notifyEvent from the shared event router and are passed to the copy, share, delete and editing
 * actions. Results that come back on other threads are reposted to the UI thread, and those
 * handlers first check mDestroyed, which destroy sets before it tears listeners and views down.
 */
package com.draratro.playmemories.mobile.transfer.webapi.grid;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.EnumAlgorithm;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.PairEx;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.AppListDialog;
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog;
import com.draratro.playmemories.mobile.common.dialog.ConfirmDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.transfer.webapi.EnumTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.TransferEventRooter;
import com.draratro.playmemories.mobile.transfer.webapi.action.CopyAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.DeleteAction;
import com.draratro.playmemories.mobile.transfer.webapi.action.EditAction;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AbstractViewController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ActionModeController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.AppMenuDialogController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.EnumActionMode;
import com.draratro.playmemories.mobile.transfer.webapi.controller.MenuController;
import com.draratro.playmemories.mobile.transfer.webapi.controller.ProcessingController2;
import com.draratro.playmemories.mobile.transfer.webapi.controller.StayCautionController;
import com.draratro.playmemories.mobile.transfer.webapi.detail.DetailViewActivity;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.edit.SetEditingContentMethod;
import com.draratro.playmemories.mobile.webapi.content.edit.StartEditingModeMethod;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Serves as router listener, action mode listener and message sink for one grid screen.
 * notifyEvent and showMessage return early once destroy has run, so late router events cannot
 * touch the views that destroy releases.
 */
public final class GridViewController extends AbstractViewController implements TransferEventRooter.ITransferEventListener, ActionModeController.IActionModeListener, EnumMessageId.IMessageShowable {
    /**
     * Helper that owns the ActionModeController; created in the constructor only when the
     * thumbnail grid is first looked up, and set to null by destroy.
     */
    public GridViewActionMode mActionMode;
    public GridViewAdapter mAdapter;
    public final EditAction mEdit;
    public final Editor mEditor;
    /**
     * Total item count for the current filter, or -1 while no count has arrived. reload and a
     * filter change put it back to -1, so the next count result always differs from it and is
     * applied, even when that count is 0.
     */
    public int mNumberOfContents = -1;
    public final RemoteRoot mRoot;
    /**
     * First visible position as last reported by onScroll. It starts at 0, and the first global
     * layout hands it to setPosition before scroll tracking begins.
     */
    public int mCurrentPosition;
    /**
     * Replaced with a new instance whenever the total changes or is reset; the same instance is
     * then handed to both the adapter and the action mode helper, so they share one selectable
     * count.
     */
    public SelectableItemCount mSelectableCount;
    public StayCautionController mStayCaution;
    /**
     * Long press fetches the pressed item and shows a popup menu built for that item's position
     * and content type.
     */
    public final AdapterView.OnItemLongClickListener mItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public final boolean onItemLongClick(AdapterView<?> adapterView, final View view, final int position, long id) {
            GridViewController gridViewController = GridViewController.this;
            // While an action mode is running the press is consumed and nothing else happens, so
            // no popup opens over a selection in progress.
            if (gridViewController.mActionMode.mActionMode.isStarted()) {
                return true;
            }
            new StringBuilder("position:").append(position);
            StringsKt__AppendableKt.anonymousTrace$1("OnItemLongClickListener");
            // The progress overlay appears only when the container cannot hand the object over at
            // once; the callback dismisses GetContent on every path after the mDestroyed check.
            if (!gridViewController.mRemoteContainer.canGetObjectAtOnce(gridViewController.mFilter, position)) {
                gridViewController.mProcesser.show(ProcessingController2.EnumProcess.GetContent);
            }
            MimeTypeSelector mimeType = gridViewController.mMimeType;
            StringsKt__AppendableKt.trace();
            // The selector is emptied here so that, when the menu is built, it holds only the one
            // content that was long-pressed.
            mimeType.mStills.clear();
            mimeType.mMovies.clear();
            gridViewController.mRemoteContainer.getObject(gridViewController.mFilter, position, new IGetRemoteObjectsCallback() {
                @Override
                public final void getObjectCompleted(EnumContentFilter contentFilter, int index, final IRemoteObject remoteObject, final EnumErrorCode errorCode) {
                    new StringBuilder("index:").append(index);
                    StringsKt__AppendableKt.trace$1();
                    // The callback can arrive off the UI thread; the menu and messenger work is
                    // reposted because it touches views.
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            GridViewController controller = GridViewController.this;
                            if (!controller.mDestroyed) {
                                controller.mProcesser.dismiss(ProcessingController2.EnumProcess.GetContent);
                                // ClientInternalError only closes the progress and stops without
                                // any message. Any other non-OK code, or a null object, falls
                                // through to GetContentError.
                                if (errorCode != EnumErrorCode.ClientInternalError) {
                                    boolean succeeded = errorCode == EnumErrorCode.OK;
                                    Objects.toString(errorCode);
                                    if (AdbAssert.isTrue(succeeded) && AdbAssert.isNotNull(remoteObject)) {
                                        IRemoteContent content = (IRemoteContent) remoteObject;
                                        controller.mMimeType.addContent(content);
                                        // The popup is anchored to the pressed cell's view, and
                                        // mMenu fills it using the position and the content's
                                        // type.
                                        PopupMenu popupMenu = new PopupMenu(controller.mActivity, view);
                                        controller.mMenu.onCreatePopupMenu(popupMenu.getMenu(), position, content.getContentType());
                                        popupMenu.show();
                                        return;
                                    }
                                    controller.mMessenger.show(EnumMessageId.GetContentError, null);
                                }
                            }
                        }
                    });
                }

                @Override
                public final void getObjectsCompleted(EnumContentFilter contentFilter, IRemoteObject[] remoteObjects, EnumErrorCode errorCode) {
                    AdbAssert.notImplemented();
                }

                @Override
                public final void getObjectsCountCompleted(EnumContentFilter contentFilter, int count, EnumErrorCode errorCode, boolean completed) {
                    AdbAssert.notImplemented();
                }
            });
            return true;
        }
    };
    /**
     * Tap handler: fetches the tapped object first, then either opens the detail view or updates
     * the multi-selection, depending on whether an action mode is running.
     */
    private final AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id) {
            final GridViewController gridViewController = GridViewController.this;
            if (gridViewController.mDestroyed) {
                return;
            }
            // Same rule as for the long press: progress appears only when the object is not
            // available at once and is dismissed in the callback.
            if (!gridViewController.mRemoteContainer.canGetObjectAtOnce(gridViewController.mFilter, position)) {
                gridViewController.mProcesser.show(ProcessingController2.EnumProcess.GetContent);
            }
            gridViewController.mRemoteContainer.getObject(gridViewController.mFilter, position, new IGetRemoteObjectsCallback() {
                @Override
                public final void getObjectCompleted(EnumContentFilter contentFilter, int index, final IRemoteObject remoteObject, final EnumErrorCode errorCode) {
                    new StringBuilder("index:").append(index);
                    StringsKt__AppendableKt.anonymousTrace$1("onItemClick->IGetRemoteObjectsCallback");
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (gridViewController.mDestroyed) {
                                return;
                            }
                            gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.GetContent);
                            // The grid has already toggled the tapped cell by the time this runs,
                            // so it is unchecked again before returning.
                            if (errorCode == EnumErrorCode.ClientInternalError) {
                                gridViewController.mGridView.setItemChecked(position, false);
                                return;
                            }
                            boolean succeeded = errorCode == EnumErrorCode.OK;
                            Objects.toString(errorCode);
                            if (!AdbAssert.isTrue(succeeded) || !AdbAssert.isNotNull(remoteObject)) {
                                gridViewController.mMessenger.show(EnumMessageId.GetContentError, null);
                                return;
                            }
                            GridViewActionMode gridViewActionMode = gridViewController.mActionMode;
                            IRemoteContent content = (IRemoteContent) remoteObject;
                            MimeTypeSelector mimeType = gridViewActionMode.mMimeType;
                            AbsListView absListView = gridViewActionMode.mGridView;
                            ActionModeController actionModeController = gridViewActionMode.mActionMode;
                            // Outside action mode a tap opens the detail view, inside it toggles the selection.
                            if (!actionModeController.isStarted()) {
                                // The static flag is raised before startActivityForResult, so a
                                // second quick tap that lands before the detail activity appears
                                // does not launch another one.
                                if (AdbAssert.isFalse(GridViewActivity.IS_DETAIL_VIEW_ACTIVITY_STARTED)) {
                                    GridViewActivity.IS_DETAIL_VIEW_ACTIVITY_STARTED = true;
                                    Intent intent = new Intent(gridViewController.mActivity, DetailViewActivity.class);
                                    // The detail activity receives the container name, the tapped
                                    // position and the total; the total is -1 if no count has
                                    // arrived yet.
                                    intent.putExtra("CONTAINER_NAME", gridViewController.mRemoteContainer.getName());
                                    intent.putExtra("CONTENT_POSITION", position);
                                    intent.putExtra("TOTAL_NUMBER_OF_CONTENTS", gridViewController.mNumberOfContents);
                                    gridViewController.mActivity.startActivityForResult(intent, 7);
                                    // PageFlipped carries the pair (position, total); for example,
                                    // tapping item 5 of 40 sends (5, 40).
                                    TransferEventRooter.Holder.sInstance.notifyEvent(EnumTransferEventRooter.PageFlipped, gridViewController.mActivity, new PairEx<>(Integer.valueOf(position), Integer.valueOf(gridViewController.mNumberOfContents)));
                                }
                                return;
                            }
                            new StringBuilder("position:").append(position);
                            // Only true entries are counted, because the sparse array keeps
                            // entries for positions that were checked and later unchecked. The
                            // tapped cell has already been toggled, so the count includes it.
                            SparseBooleanArray checkedItemPositions = gridViewActionMode.mGridView.getCheckedItemPositions();
                            int checkedCount = 0;
                            for (int i = 0; i < checkedItemPositions.size(); i++) {
                                if (checkedItemPositions.valueAt(i)) {
                                    checkedCount++;
                                }
                            }
                            // Items the action mode refuses, judged from position and content, are
                            // unchecked again and leave the selector unchanged.
                            if (!gridViewActionMode.canSelect(position, content)) {
                                absListView.setItemChecked(position, false);
                                return;
                            }
                            // Share and Edit enforce the maximum; Copy and Delete do not. With
                            // mMaxSelectedItemCount = 100 the limit is 101, so checking a 101st
                            // item gives checkedCount 101 ≥ 101, which unchecks it and shows
                            // TooManyItemsSelected with 100 as its argument.
                            int limit = gridViewActionMode.mMaxSelectedItemCount + 1;
                            EnumActionMode currentAction = actionModeController.mCurrentAction;
                            if ((currentAction == EnumActionMode.Share || currentAction == EnumActionMode.Edit) && checkedCount >= limit) {
                                absListView.setItemChecked(position, false);
                                EnumMessageId messageId = EnumMessageId.TooManyItemsSelected;
                                messageId.mFormatArgs = new Object[]{gridViewActionMode.mMaxSelectedItemCount};
                                gridViewActionMode.mMessenger.show(messageId, null);
                                return;
                            }
                            // The checked state is read after the grid's toggle, so the selector
                            // follows it: checking adds the content's type and unchecking removes
                            // it.
                            boolean checked = absListView.getCheckedItemPositions().get(position);
                            if (checked) {
                                mimeType.addContent(content);
                            } else {
                                mimeType.removeContent(content);
                            }
                            // The controller receives the count that includes this tap. The
                            // following calls to isCompletedToSetCount and getSelectableItemCount
                            // have their results discarded.
                            actionModeController.updateCheckedItemCount(checkedCount);
                            gridViewActionMode.isCompletedToSetCount();
                            gridViewActionMode.getSelectableItemCount();
                            StringsKt__AppendableKt.trace$1();
                            if (actionModeController.isStarted()) {
                                // The header counts as fully selected only when the count is
                                // complete and every selectable item is checked. For example, 30
                                // selectable items with all 30 checked gives true, and unchecking
                                // one gives false.
                                gridViewActionMode.mDateChecked = gridViewActionMode.isCompletedToSetCount() && checkedCount == gridViewActionMode.getSelectableItemCount();
                                gridViewActionMode.setHeaderBackground();
                            }
                            new StringBuilder("position:").append(position);
                            new StringBuilder("isChecked:").append(checked);
                            StringsKt__AppendableKt.trace$1();
                            if (AdbAssert.isNotNull(view)) {
                                // The cell view's tag is expected to hold the adapter's
                                // ViewHolder; its check box image and dimmer are switched directly
                                // on the tapped cell.
                                GridViewAdapter.ViewHolder viewHolder = (GridViewAdapter.ViewHolder) view.getTag();
                                if (AdbAssert.isNotNull(viewHolder)) {
                                    // INVISIBLE keeps the check box's space in the cell, so the
                                    // thumbnail does not shift.
                                    int visibility = checked ? View.VISIBLE : View.INVISIBLE;
                                    viewHolder.mCheckBoxImage.setVisibility(visibility);
                                    viewHolder.mCheckBoxDimmer.setVisibility(visibility);
                                }
                            }
                        }
                    });
                }

                @Override
                public final void getObjectsCompleted(EnumContentFilter contentFilter, IRemoteObject[] remoteObjects, EnumErrorCode errorCode) {
                    AdbAssert.notImplemented();
                }

                @Override
                public final void getObjectsCountCompleted(EnumContentFilter contentFilter, int count, EnumErrorCode errorCode, boolean completed) {
                    AdbAssert.notImplemented();
                }
            });
        }
    };
    /**
     * Records the first visible position and, after the first real scroll away from the top,
     * switches both task schedulers to LIFO.
     */
    private final AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            GridViewController gridViewController = GridViewController.this;
            // Scroll reports are ignored until the first layout has applied mCurrentPosition
            // through setPosition, so an early report cannot overwrite the stored position before
            // it is restored.
            if (!gridViewController.mDestroyed && gridViewController.mInitialized) {
                StringsKt__AppendableKt.trace$1();
                gridViewController.mCurrentPosition = firstVisibleItem;
                // The switch is one-way: mIsSetAlgorithm blocks repeats and nothing here clears
                // it. Staying on item 0 leaves the FIFO order that the constructor set, while any
                // scroll away from it makes the last queued task run first on the camera's
                // executor and the browser's executor.
                if (!gridViewController.mIsSetAlgorithm && firstVisibleItem != 0) {
                    gridViewController.mIsSetAlgorithm = true;
                    MultiThreadedTaskScheduler taskExecuter = gridViewController.mCamera.getTaskExecuter();
                    EnumAlgorithm enumAlgorithm = EnumAlgorithm.LIFO;
                    taskExecuter.setAlgorithm(enumAlgorithm);
                    gridViewController.mRoot.mBrowser.mTaskExecuter.setAlgorithm(enumAlgorithm);
                }
            }
        }

        @Override
        public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }
    };
    /**
     * Runs on every layout pass. It sets the column count, sizes the thumbnails, check boxes and
     * icons from the grid width, sets the grid margins, and on the first pass restores the saved
     * position.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            GridViewController gridViewController = GridViewController.this;
            int orientation = gridViewController.mApp.getResources().getConfiguration().orientation;
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, which gets 6 columns; every
            // other orientation gets 4.
            int columns = orientation == 2 ? 6 : 4;
            int width = gridViewController.mGridView.getWidth();
            gridViewController.mGridView.setNumColumns(columns);
            // Column width is the grid width split evenly, minus the spacing dimension (the tablet
            // variant on tablets). For example, 1080 px in portrait with a 4 px spacing gives 1080
            // / 4 − 4 = 266 px.
            int columnWidth = width / columns - (QrUtil.isTablet() ? gridViewController.mApp.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing_tab) : gridViewController.mApp.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing));
            GridViewAdapter gridViewAdapter = gridViewController.mAdapter;
            RelativeLayout.LayoutParams layoutParams = gridViewAdapter.mThumbnailLayoutParams;
            // The adapter's sizes are rebuilt only when no params exist yet or the width changed,
            // so repeated layout passes at the same width do not refresh the adapter again.
            if (layoutParams == null || layoutParams.width != columnWidth) {
                gridViewAdapter.mColumnWidth = columnWidth;
                gridViewAdapter.mThumbnailLayoutParams = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
                // Icons take 33% of the column and check boxes 50%, truncated to int. With a 266
                // px column that gives 87 px icons and 133 px check boxes.
                RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams((int) (0.33d * columnWidth), (int) (columnWidth * 0.33d));
                gridViewAdapter.mIconLayoutParams = iconLayoutParams;
                // Rule 13 is RelativeLayout.CENTER_IN_PARENT, which centres the icon in the cell;
                // the check box at the line below gets the same rule.
                iconLayoutParams.addRule(13);
                RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams((int) (columnWidth * 0.5d), (int) (columnWidth * 0.5d));
                gridViewAdapter.mCheckBoxLayoutParams = checkBoxLayoutParams;
                checkBoxLayoutParams.addRule(13);
                gridViewAdapter.notifyDataSetChanged();
            }
            StringsKt__AppendableKt.verbose();
            StringsKt__AppendableKt.verbose();
            if (QrUtil.isTablet()) {
                gridViewController.mApp.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing_tab);
            } else {
                gridViewController.mApp.getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);
            }
            StringsKt__AppendableKt.verbose();
            StringsKt__AppendableKt.verbose();
            // Margins in dp are applied on every pass. A phone in portrait gets 6 on all sides and
            // a phone in landscape gets 8. A tablet gets 8 top and bottom, with 16 at the sides in
            // portrait and 18 in landscape.
            int topMargin = (QrUtil.isTablet() || orientation == 2) ? 8 : 6;
            int sideMargin = QrUtil.isTablet() ? orientation != 2 ? 16 : 18 : orientation == 2 ? 8 : 6;
            int bottomMargin = (QrUtil.isTablet() || orientation == 2) ? 8 : 6;
            ((RelativeLayout.LayoutParams) gridViewController.mGridView.getLayoutParams()).setMargins(QrUtil.dpToPixel(sideMargin), QrUtil.dpToPixel(topMargin), QrUtil.dpToPixel(sideMargin), QrUtil.dpToPixel(bottomMargin));
            // mInitialized is set only after setPosition has run, which is the point from which
            // onScroll starts recording positions.
            if (!gridViewController.mInitialized) {
                gridViewController.setPosition(gridViewController.mCurrentPosition);
                gridViewController.mInitialized = true;
            }
        }
    };
    /**
     * Receives the container fetched in the constructor and turns it into the working container
     * for this screen.
     */
    private final IGetRemoteObjectsCallback mGetContainerObjectCallback = new IGetRemoteObjectsCallback() {
        @Override
        public final void getObjectCompleted(EnumContentFilter enumContentFilter, int index, final IRemoteObject iRemoteObject, final EnumErrorCode enumErrorCode) {
            new StringBuilder("index:").append(index);
            StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback(mGetContainerObjectCallback)");
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    GridViewController gridViewController = GridViewController.this;
                    if (!gridViewController.mDestroyed) {
                        // GetContainer, shown in the constructor, is closed before the error code
                        // is checked, so the overlay goes away on failure as well.
                        gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.GetContainer);
                        // As elsewhere, ClientInternalError ends silently, while other failures or
                        // a null object show GetContentError.
                        if (enumErrorCode != EnumErrorCode.ClientInternalError) {
                            boolean succeeded = enumErrorCode == EnumErrorCode.OK;
                            Objects.toString(enumErrorCode);
                            if (AdbAssert.isTrue(succeeded) && AdbAssert.isNotNull(iRemoteObject)) {
                                IRemoteContainer container = (IRemoteContainer) iRemoteObject;
                                // The container is shared with the action mode helper so that
                                // selections there use the same object. The adapter receives it
                                // later, on the first successful count.
                                gridViewController.mRemoteContainer = container;
                                gridViewController.mActionMode.mRemoteContainer = container;
                                gridViewController.mDate.setText(container.getName());
                                // Counts are requested only once a container exists; from here on,
                                // results for mFilter arrive at mGetObjectsCountCallback.
                                gridViewController.mRemoteContainer.addObjectsCountListener(gridViewController.mFilter, gridViewController.mGetObjectsCountCallback);
                                return;
                            }
                            gridViewController.mMessenger.show(EnumMessageId.GetContentError, null);
                        }
                    }
                }
            });
        }

        @Override
        public final void getObjectsCompleted(EnumContentFilter enumContentFilter, IRemoteObject[] iRemoteObjectArr, EnumErrorCode enumErrorCode) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getObjectsCountCompleted(EnumContentFilter enumContentFilter, int count, EnumErrorCode enumErrorCode, boolean completed) {
            AdbAssert.notImplemented();
        }
    };
    /**
     * Count results, both from listener registration and from explicit getObjectsCount calls, are
     * applied here; the other two callbacks are not used.
     */
    public final IGetRemoteObjectsCallback mGetObjectsCountCallback = new IGetRemoteObjectsCallback() {
        @Override
        public final void getObjectCompleted(EnumContentFilter enumContentFilter, int index, IRemoteObject iRemoteObject, EnumErrorCode enumErrorCode) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getObjectsCompleted(EnumContentFilter enumContentFilter, IRemoteObject[] iRemoteObjectArr, EnumErrorCode enumErrorCode) {
            AdbAssert.notImplemented();
        }

        @Override
        public final void getObjectsCountCompleted(final EnumContentFilter enumContentFilter, final int count, final EnumErrorCode enumErrorCode, final boolean completed) {
            new StringBuilder("count:").append(count);
            new StringBuilder("completed:").append(completed);
            StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback(mGetObjectsCountCallback)");
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    GridViewController gridViewController = GridViewController.this;
                    if (gridViewController.mDestroyed) {
                        return;
                    }
                    // Reload progress is closed on every result. GetObjectCount is closed only
                    // when completed is true, so partial counts keep it visible.
                    gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.Reload);
                    if (completed) {
                        gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.GetObjectCount);
                    }
                    // Any code other than OK shows GetContentError and leaves the counts
                    // unchanged.
                    if (enumErrorCode != EnumErrorCode.OK) {
                        gridViewController.mMessenger.show(EnumMessageId.GetContentError, null);
                        return;
                    }
                    // The stay caution controller gets every successful count, including one for a
                    // filter that is no longer current.
                    gridViewController.mStayCaution.setItemCount(count, completed);
                    GridViewAdapter gridViewAdapter = gridViewController.mAdapter;
                    // The adapter takes the container here once, on the first successful count
                    // after the container was set.
                    if (gridViewAdapter.mRemoteContainer == null) {
                        gridViewAdapter.mRemoteContainer = gridViewController.mRemoteContainer;
                    }
                    // Results for a filter other than mFilter are dropped, and so are counts equal
                    // to the current total. For example, after a switch from one filter to
                    // another, a late count for the old filter changes nothing.
                    if (gridViewController.mFilter == enumContentFilter && gridViewController.mNumberOfContents != count) {
                        if (gridViewController.mNumberOfContents != count) {
                            gridViewController.mNumberOfContents = count;
                            gridViewController.updateItemCountText();
                            // The new total goes to the count text, a fresh SelectableItemCount,
                            // the adapter and the action mode helper, and the header background is
                            // redrawn to match.
                            gridViewController.mSelectableCount = new SelectableItemCount(gridViewController.mNumberOfContents);
                            GridViewAdapter gridViewAdapter2 = gridViewController.mAdapter;
                            SelectableItemCount selectableItemCount = gridViewController.mSelectableCount;
                            gridViewAdapter2.mNumberOfContents = count;
                            gridViewAdapter2.mSelectableCount = selectableItemCount;
                            GridViewActionMode gridViewActionMode = gridViewController.mActionMode;
                            int numberOfContents = gridViewController.mNumberOfContents;
                            StringsKt__AppendableKt.trace$1();
                            gridViewActionMode.mNumberOfContents = numberOfContents;
                            gridViewActionMode.mSelectableCount = selectableItemCount;
                            gridViewActionMode.setHeaderBackground();
                        }
                        gridViewController.mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    };
    /**
     * Latest editing information from editorAvailable, also copied to the menu, the action mode
     * helper, its controller and mEdit.
     */
    public EditingInformation mInformation;
    public boolean mInitialized;
    /**
     * State of the do-not-show-again box while a share confirmation is open; it is reset to false
     * before each dialog and saved to preferences when OK is pressed.
     */
    public boolean mIsChecked;
    /**
     * Set once the schedulers have been switched to LIFO by scrolling.
     */
    public boolean mIsSetAlgorithm;
    public GridView mGridView;
    public final TextView mCount;
    /**
     * Last status reported by notifyEditingStatus, Unknown before the first one;
     * onDestroyActionMode reads it to decide whether to stop editing mode.
     */
    public EnumEditingStatus mEditingStatus = EnumEditingStatus.Unknown;
    /**
     * Forwards editor state to the menu and action mode and manages the editing-related progress
     * overlays; each method does nothing after destroy.
     */
    public final Editor.IEditorListener mEditorListener = new Editor.IEditorListener() {
        @Override
        public final void editorAvailable(EditingInformation editingInformation) {
            GridViewController gridViewController = GridViewController.this;
            // A null EditingInformation is rejected, and the previous one is kept.
            if (!gridViewController.mDestroyed && AdbAssert.isNotNull(editingInformation)) {
                gridViewController.mInformation = editingInformation;
                MenuController menuController = gridViewController.mMenu;
                menuController.mEditingInformation = editingInformation;
                // The options menu is invalidated so it is rebuilt with the new information.
                menuController.invalidateOptionsMenu();
                GridViewActionMode gridViewActionMode = gridViewController.mActionMode;
                EditingInformation information = gridViewController.mInformation;
                gridViewActionMode.mInformation = information;
                gridViewActionMode.mActionMode.mEditingInformation = information;
                gridViewController.mEdit.mInformation = information;
            }
        }

        @Override
        public final void editorNotAvailable(EnumErrorCode enumErrorCode) {
            GridViewController gridViewController = GridViewController.this;
            if (!gridViewController.mDestroyed) {
                StringsKt__AppendableKt.anonymousTrace$1("IEditorListener");
                // The error code is converted to a camera error before it is shown.
                gridViewController.mMessenger.show(BaseCamera.EnumCameraError.valueOf(enumErrorCode));
            }
        }

        @Override
        public final void errorOccured() {
            GridViewController gridViewController = GridViewController.this;
            if (!gridViewController.mDestroyed) {
                gridViewController.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
            }
        }

        @Override
        public final void notifyEditingStatus(final EnumEditingStatus enumEditingStatus) {
            final GridViewController gridViewController = GridViewController.this;
            // The progress controller is read before the mDestroyed check, but it is used only
            // inside the branches that run when the controller is not destroyed.
            ProcessingController2 processer = gridViewController.mProcesser;
            if (!gridViewController.mDestroyed) {
                StringsKt__AppendableKt.trace$1();
                // Statuses are matched by ordinal. Ordinal 2 closes StopEditingMode and ends the
                // current action mode. Ordinal 3 closes StartEditingMode and opens an Edit action
                // mode. Ordinals 4 to 6 close SetEditingContent. Ordinals 9 and 10 show
                // StopEditingMode. Any other status is only recorded.
                int ordinal = enumEditingStatus.ordinal();
                ProcessingController2.EnumProcess enumProcess = ProcessingController2.EnumProcess.StopEditingMode;
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        processer.dismiss(ProcessingController2.EnumProcess.StartEditingMode);
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (!gridViewController.mDestroyed) {
                                    ActionModeController actionModeController = gridViewController.mActionMode.mActionMode;
                                    // A new Edit action mode in multiple-choice mode is started
                                    // only when none is active, and mExecuted is cleared first.
                                    if (actionModeController.mActionMode == null) {
                                        StringsKt__AppendableKt.trace();
                                        actionModeController.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                                        actionModeController.mExecuted = false;
                                        actionModeController.mCurrentAction = EnumActionMode.Edit;
                                        actionModeController.mActionMode = actionModeController.mActivity.startSupportActionMode(actionModeController.mActionModeCallback);
                                    }
                                }
                            }
                        });
                    } else if (ordinal == 4 || ordinal == 5 || ordinal == 6) {
                        processer.dismiss(ProcessingController2.EnumProcess.SetEditingContent);
                    } else if (ordinal == 9 || ordinal == 10) {
                        // This StopEditingMode overlay is closed again by stopEditingModeExecuted
                        // or by a later status with ordinal 2.
                        processer.show(enumProcess);
                    }
                } else {
                    processer.dismiss(enumProcess);
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (!gridViewController.mDestroyed) {
                                ActionModeController actionModeController = gridViewController.mActionMode.mActionMode;
                                // The action mode is finished only when an action is set.
                                // isNotNullThrow requires the running mode object to exist
                                // whenever mCurrentAction is not None.
                                if (actionModeController.mCurrentAction != EnumActionMode.None && AdbAssert.isNotNullThrow(actionModeController.mActionMode)) {
                                    StringsKt__AppendableKt.trace();
                                    actionModeController.mActionMode.finish();
                                }
                            }
                        }
                    });
                }
                // Every status is stored, including those that no branch handles.
                gridViewController.mEditingStatus = enumEditingStatus;
            }
        }

        @Override
        public final void stopEditingModeExecuted(boolean executed) {
            GridViewController gridViewController = GridViewController.this;
            if (!gridViewController.mDestroyed) {
                StringsKt__AppendableKt.anonymousTrace("IEditorListener");
                // The content is reloaded only when the stop actually executed; otherwise only the
                // overlay closes.
                gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.StopEditingMode);
                if (executed) {
                    gridViewController.reload();
                }
            }
        }
    };
    /**
     * Closes the screen when the camera switches application or disconnects; the other camera
     * events are ignored here.
     */
    public final BaseCamera.ICameraListener mCameraListener = new BaseCamera.ICameraListener() {
        @Override
        public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera) {
            StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
            GridViewController.this.mActivity.finish();
            // The activity finishes without returning a switch result.
            return null;
        }

        @Override
        public final void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
        }

        @Override
        public final void connected() {
        }

        @Override
        public final void getVersionSucceeded() {
        }

        @Override
        public final void authenticationSucceeded() {
        }

        @Override
        public final void disconnected(BaseCamera baseCamera, BaseCamera.EnumCameraError enumCameraError) {
            StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
            GridViewController.this.mActivity.finish();
        }

        @Override
        public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError enumCameraError) {
        }

        @Override
        public final void startEventNotificationFailed(BaseCamera.EnumCameraError enumCameraError) {
        }

        @Override
        public final void startEventNotificationSucceeded(BaseCamera baseCamera) {
        }

        @Override
        public final void webApiEnabled(BaseCamera baseCamera) {
        }
    };
    public final TextView mDate;
    /**
     * Set by destroy. Every UI-thread runnable and most callbacks check it first, since destroy
     * releases the grid, adapter and helpers.
     */
    public boolean mDestroyed;
    /**
     * Null until the container callback succeeds; after that the same container is used for item
     * fetches, counts, copies, shares, deletes and editing.
     */
    public IRemoteContainer mRemoteContainer;
    /**
     * Non-null while a share confirmation dialog is open; a second share request is ignored until
     * it is cleared.
     */
    public CommonCheckBoxDialog mShareConfirmation;
    /**
     * Filter read at construction; a filter change through notifyEvent replaces it.
     */
    public EnumContentFilter mFilter = EnumContentFilter.readFilter();
    /**
     * Collects the still and movie types of the selected or long-pressed contents. It is shared
     * with the action mode helper and supplies the MIME type for the share app chooser.
     */
    public final MimeTypeSelector mMimeType = new MimeTypeSelector();

    /**
     * Builds the views and helpers, then starts the container fetch and registers with the router,
     * the editor and the camera. Listener registration follows construction of the objects those
     * listeners use.
     */
    public GridViewController(GridViewActivity gridViewActivity) {
        super(gridViewActivity);
        AppCompatActivity appCompatActivity = this.mActivity;
        this.mCount = (TextView) appCompatActivity.findViewById(R.id.item_count);
        this.mDate = (TextView) appCompatActivity.findViewById(R.id.date);
        CommonActivity commonActivity = this.mActivity;
        // The views and helpers are built only when the date view exists (isNotNullThrow) and the
        // grid has not been looked up yet.
        if (AdbAssert.isNotNullThrow(this.mDate) && this.mGridView == null) {
            this.mGridView = (GridView) commonActivity.findViewById(R.id.thumbnails);
            GridViewAdapter gridViewAdapter = new GridViewAdapter(commonActivity, this.mGridView);
            this.mAdapter = gridViewAdapter;
            this.mGridView.setAdapter(gridViewAdapter);
            // The helper receives the same grid, date view, messenger, progress, selector and
            // adapter that this controller uses, so both act on shared state.
            this.mActionMode = new GridViewActionMode(this.mActivity, this.mGridView, this.mDate, this, this.mMessenger, this.mProcesser, this.mMimeType, this.mAdapter);
            // The listener is removed before it is added so that it is registered once.
            this.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            this.mGridView.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            this.mGridView.setOnScrollListener(this.mOnScrollListener);
            this.mGridView.setOnItemClickListener(this.mItemClickListener);
            this.mGridView.setOnItemLongClickListener(this.mItemLongClickListener);
            // The stay caution controller works over the no_imgae layout and the grid, and the
            // menu controller gets a reference to it.
            this.mStayCaution = new StayCautionController(commonActivity, (RelativeLayout) commonActivity.findViewById(R.id.no_imgae), this.mGridView, this.mCamera);
            MenuController menuController = this.mMenu;
            StayCautionController stayCautionController = this.mStayCaution;
            StringsKt__AppendableKt.trace();
            menuController.mStayCaution = stayCautionController;
        }
        this.mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The GetContainer overlay stays until mGetContainerObjectCallback runs.
        this.mProcesser.show(ProcessingController2.EnumProcess.GetContainer);
        MultiThreadedTaskScheduler taskExecuter = this.mCamera.getTaskExecuter();
        EnumAlgorithm enumAlgorithm = EnumAlgorithm.FIFO;
        // Both the camera's executor and the browser's executor start in FIFO order, which
        // onScroll later changes to LIFO.
        taskExecuter.setAlgorithm(enumAlgorithm);
        RemoteRoot remoteRoot = this.mCamera.getRemoteRoot();
        this.mRoot = remoteRoot;
        remoteRoot.mBrowser.mTaskExecuter.setAlgorithm(enumAlgorithm);
        // The container index comes from the launching intent; 0 is used when the extra is
        // missing.
        remoteRoot.getObject(this.mFilter, gridViewActivity.getIntent().getIntExtra("CONTAINER_POSITION", 0), this.mGetContainerObjectCallback);
        TransferEventRooter transferEventRooter = TransferEventRooter.Holder.sInstance;
        EnumTransferEventRooter enumTransferEventRooter = EnumTransferEventRooter.FilterChanged;
        EnumTransferEventRooter enumTransferEventRooter2 = EnumTransferEventRooter.Reload;
        // The controller subscribes to exactly six router events; notifyEvent handles them and
        // treats any other as unreachable.
        transferEventRooter.addListener(this, EnumSet.of(EnumTransferEventRooter.Delete, EnumTransferEventRooter.Copy, EnumTransferEventRooter.Share, EnumTransferEventRooter.Edit, enumTransferEventRooter, enumTransferEventRooter2));
        this.mEditor = this.mRoot.mEditor;
        // The edit action shares the progress, messenger and camera with this controller and gets
        // the copy and share actions.
        this.mEdit = new EditAction(gridViewActivity, this.mProcesser, this.mMessenger, this.mCamera, this.mEditor, this.mCopy, this.mShare);
        // After mEdit, because addListener replays held editing information to editorAvailable.
        if (this.mEditor != null) {
            this.mEditor.addListener(this.mEditorListener);
        }
        this.mCamera.addListener(this.mCameraListener);
    }

    /**
     * Writes the item count followed by a space and the localized item word. -1 is shown as 0, so
     * "0 …" appears during a reload and "25 …" once a count of 25 arrives.
     */
    private void updateItemCountText() {
        StringBuffer stringBuffer = new StringBuffer();
        int numberOfContents = this.mNumberOfContents;
        this.mCount.setText(stringBuffer.append(numberOfContents == -1 ? 0 : numberOfContents).append(' ').append(this.mActivity.getString(R.string.STRID_item)));
    }

    /**
     * Tears down in a fixed order: mark destroyed, leave the router, release views, dismantle the
     * action mode helper, unhook the editor, stay caution and dialog, then the edit action and the
     * camera listener.
     */
    @Override
    public final void destroy() {
        super.destroy();
        // mDestroyed is raised right after the superclass teardown, so runnables already queued on
        // the UI thread return without using the fields nulled below.
        this.mDestroyed = true;
        TransferEventRooter transferEventRooter = TransferEventRooter.Holder.sInstance;
        transferEventRooter.removeListener(this);
        View view = this.mGridView;
        if (view != null) {
            // The global layout listener is removed before the grid reference is dropped.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            this.mGridView = null;
        }
        if (this.mAdapter != null) {
            this.mAdapter = null;
        }
        GridViewActionMode gridViewActionMode = this.mActionMode;
        // The helper and its controller are flagged destroyed and removed from the router; the
        // controller also leaves its app event source and destroys any open app menu dialog.
        if (gridViewActionMode != null) {
            gridViewActionMode.mDestroyed = true;
            transferEventRooter.removeListener(gridViewActionMode);
            ActionModeController actionModeController = gridViewActionMode.mActionMode;
            actionModeController.mDestroyed = true;
            actionModeController.mAppEvent.removeListener(actionModeController);
            AppMenuDialogController appMenuDialogController = actionModeController.mAppMenuDialog;
            if (appMenuDialogController != null) {
                appMenuDialogController.destroy();
                actionModeController.mAppMenuDialog = null;
            }
            transferEventRooter.removeListener(actionModeController);
            this.mActionMode = null;
        }
        // Clearing mInitialized makes any late onScroll call ignored.
        this.mInitialized = false;
        Editor editor = this.mEditor;
        if (editor != null) {
            editor.removeListener(this.mEditorListener);
        }
        StayCautionController stayCautionController = this.mStayCaution;
        if (stayCautionController != null) {
            StringsKt__AppendableKt.trace();
            stayCautionController.mDestroyed = true;
            // The stay caution controller stops receiving its web API events.
            stayCautionController.mEvent.removeListener(stayCautionController.mWebApiEventListener);
            this.mStayCaution = null;
        }
        // An open share confirmation is dismissed so it does not outlive the screen.
        AppCompatDialog appCompatDialog = this.mShareConfirmation;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
            this.mShareConfirmation = null;
        }
        this.mEdit.destroy();
        this.mCamera.removeListener(this.mCameraListener);
    }

    /**
     * Dispatches router events by ordinal and returns whether this controller handled them. Once
     * destroyed it returns false for everything.
     */
    @Override
    public final boolean notifyEvent(EnumTransferEventRooter enumTransferEventRooter, Activity activity, Object obj) {
        if (this.mDestroyed) {
            return false;
        }
        final CommonActivity commonActivity = this.mActivity;
        switch (enumTransferEventRooter.ordinal()) {
            case 12: {
                EnumContentFilter filter = (EnumContentFilter) obj;
                // Filter branch: nothing happens when the filter is unchanged. Otherwise the count
                // listener moves from the old filter to the new one, and the counts are reset
                // until the new result arrives.
                if (filter != this.mFilter) {
                    this.mProcesser.show(ProcessingController2.EnumProcess.GetObjectCount);
                    IGetRemoteObjectsCallback countCallback = this.mGetObjectsCountCallback;
                    // The listener has to be removed with the old mFilter before that field is
                    // overwritten; removing it afterwards would target the new filter.
                    this.mRemoteContainer.removeObjectsCountListener(this.mFilter, countCallback);
                    SelectableItemCount selectableItemCount = this.mSelectableCount = new SelectableItemCount(0);
                    this.mFilter = filter;
                    GridViewAdapter gridViewAdapter = this.mAdapter;
                    gridViewAdapter.mContentFilter = filter;
                    gridViewAdapter.mNumberOfContents = 0;
                    gridViewAdapter.mSelectableCount = selectableItemCount;
                    // -1 makes any following count, even 0, count as a change in
                    // mGetObjectsCountCallback.
                    this.mNumberOfContents = -1;
                    // An explicit count request and a new listener registration are both issued
                    // for the new filter; GetObjectCount stays visible until a completed result
                    // arrives.
                    this.mRemoteContainer.getObjectsCount(filter, countCallback);
                    this.mRemoteContainer.addObjectsCountListener(this.mFilter, countCallback);
                }
                return true;
            }
            case 13:
                // Copy branch: requests raised from another activity are reported as not handled.
                if (!activity.equals(commonActivity)) {
                    return false;
                }
                // A null payload opens a multiple-choice Copy action mode, but only when no action
                // mode is active.
                if (obj == null) {
                    ActionModeController actionModeController = this.mActionMode.mActionMode;
                    if (actionModeController.mActionMode == null) {
                        StringsKt__AppendableKt.trace();
                        actionModeController.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                        actionModeController.mExecuted = false;
                        actionModeController.mCurrentAction = EnumActionMode.Copy;
                        actionModeController.mActionMode = actionModeController.mActivity.startSupportActionMode(actionModeController.mActionModeCallback);
                    }
                    return true;
                }
                // An Integer payload is one position copied with the current total; an int[]
                // payload is several positions. Either is skipped while a copy is already running.
                if (obj instanceof Integer) {
                    CopyAction copyAction = this.mCopy;
                    if (!copyAction.isRunning()) {
                        copyAction.copyObject(this.mRemoteContainer, ((Integer) obj).intValue(), this.mNumberOfContents, this.mFilter, null);
                    }
                    return true;
                }
                if (obj instanceof int[]) {
                    CopyAction copyAction2 = this.mCopy;
                    if (!copyAction2.isRunning()) {
                        copyAction2.copyObjects(this.mRemoteContainer, (int[]) obj, this.mFilter);
                    }
                    return true;
                }
                // Any other payload type is treated as unreachable and reported as not handled.
                obj.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            // Share branch: a null payload opens a Share action mode, and Integer or int[]
            // payloads share those positions through the chosen app.
            case 14:
                if (!activity.equals(commonActivity)) {
                    return false;
                }
                if (obj == null) {
                    ActionModeController actionModeController2 = this.mActionMode.mActionMode;
                    if (actionModeController2.mActionMode == null) {
                        StringsKt__AppendableKt.trace();
                        actionModeController2.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                        actionModeController2.mExecuted = false;
                        actionModeController2.mCurrentAction = EnumActionMode.Share;
                        actionModeController2.mActionMode = actionModeController2.mActivity.startSupportActionMode(actionModeController2.mActionModeCallback);
                    }
                    return true;
                }
                EnumSharedPreference enumSharedPreference = EnumSharedPreference.DoNotShowAgain_ShareFromPostView;
                MimeTypeSelector mimeType = this.mMimeType;
                if (obj instanceof Integer) {
                    final int intValue = ((Integer) obj).intValue();
                    // A single share goes ahead only while the activity is alive and no
                    // confirmation is open; otherwise the request is still reported as handled.
                    if (commonActivity != null && !commonActivity.isFinishing() && AdbAssert.isNull(this.mShareConfirmation)) {
                        StringsKt__AppendableKt.trace$1();
                        // When the do-not-show-again preference is set, the confirmation is
                        // skipped and the app chooser opens at once. Its second argument is 1 here
                        // and the array length in the multi-item branch.
                        if (SharedPreferenceReaderWriter.getInstance(commonActivity).getBoolean("defaultSharedPreference", enumSharedPreference.toString(), false)) {
                            new AppListDialog(commonActivity, 1, mimeType.getMimeType(), new AppListDialog.IAppListDialogListener() {
                                @Override
                                public final void onDismiss() {
                                }

                                @Override
                                public final void onSelect(Intent intent) {
                                    GridViewController gridViewController = GridViewController.this;
                                    CopyAction copyAction = gridViewController.mShare;
                                    if (!copyAction.isRunning()) {
                                        // The chosen intent is stored on the share action before
                                        // copyObject starts, and nothing happens while a previous
                                        // share is still running.
                                        copyAction.mIntent = intent;
                                        copyAction.copyObject(gridViewController.mRemoteContainer, intValue, gridViewController.mNumberOfContents, gridViewController.mFilter, null);
                                    }
                                }
                            });
                            return true;
                        }
                        // The box starts unchecked for each new dialog.
                        this.mIsChecked = false;
                        this.mShareConfirmation = new CommonCheckBoxDialog(commonActivity, null, commonActivity.getString(R.string.STRID_open_app_afterdisconnect), commonActivity.getString(R.string.do_not_show_again), new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                GridViewController gridViewController = GridViewController.this;
                                gridViewController.mIsChecked = isChecked;
                                gridViewController.mShareConfirmation = null;
                            }
                        }, Boolean.valueOf(this.mIsChecked), commonActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                GridViewController gridViewController = GridViewController.this;
                                boolean isChecked = gridViewController.mIsChecked;
                                CommonActivity currentActivity = gridViewController.mActivity;
                                // OK stores the box state as the do-not-show-again preference,
                                // then opens the same chooser as the direct path above.
                                SharedPreferenceReaderWriter.getInstance(currentActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), isChecked);
                                new AppListDialog(currentActivity, 1, gridViewController.mMimeType.getMimeType(), new AppListDialog.IAppListDialogListener() {
                                    @Override
                                    public final void onDismiss() {
                                    }

                                    @Override
                                    public final void onSelect(Intent intent) {
                                        GridViewController gridViewController = GridViewController.this;
                                        CopyAction copyAction = gridViewController.mShare;
                                        if (!copyAction.isRunning()) {
                                            copyAction.mIntent = intent;
                                            copyAction.copyObject(gridViewController.mRemoteContainer, intValue, gridViewController.mNumberOfContents, gridViewController.mFilter, null);
                                        }
                                    }
                                });
                                // Clearing the field lets the next share request open a new
                                // dialog; cancel and back do the same.
                                gridViewController.mShareConfirmation = null;
                            }
                        }, commonActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                GridViewController.this.mShareConfirmation = null;
                            }
                        }, new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                GridViewController.this.mShareConfirmation = null;
                            }
                        });
                        this.mShareConfirmation.show();
                        return true;
                    }
                    return true;
                }
                if (obj instanceof int[]) {
                    final int[] items = (int[]) obj;
                    // Multiple-item share follows the same steps as the single-item one, using
                    // copyObjects with the index array and no total.
                    if (commonActivity != null && !commonActivity.isFinishing() && AdbAssert.isNull(this.mShareConfirmation)) {
                        items.toString();
                        StringsKt__AppendableKt.trace$1();
                        if (SharedPreferenceReaderWriter.getInstance(commonActivity).getBoolean("defaultSharedPreference", enumSharedPreference.toString(), false)) {
                            new AppListDialog(commonActivity, items.length, mimeType.getMimeType(), new AppListDialog.IAppListDialogListener() {
                                @Override
                                public final void onDismiss() {
                                }

                                @Override
                                public final void onSelect(Intent intent) {
                                    GridViewController gridViewController = GridViewController.this;
                                    CopyAction copyAction = gridViewController.mShare;
                                    if (!copyAction.isRunning()) {
                                        copyAction.mIntent = intent;
                                        copyAction.copyObjects(gridViewController.mRemoteContainer, items, gridViewController.mFilter);
                                    }
                                }
                            });
                            return true;
                        }
                        this.mIsChecked = false;
                        this.mShareConfirmation = new CommonCheckBoxDialog(commonActivity, null, commonActivity.getString(R.string.STRID_open_app_afterdisconnect), commonActivity.getString(R.string.do_not_show_again), new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                GridViewController gridViewController = GridViewController.this;
                                gridViewController.mIsChecked = isChecked;
                                gridViewController.mShareConfirmation = null;
                            }
                        }, Boolean.FALSE, commonActivity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                GridViewController gridViewController = GridViewController.this;
                                boolean isChecked = gridViewController.mIsChecked;
                                CommonActivity currentActivity = gridViewController.mActivity;
                                SharedPreferenceReaderWriter.getInstance(currentActivity).putBoolean("defaultSharedPreference", EnumSharedPreference.DoNotShowAgain_ShareFromPostView.toString(), isChecked);
                                new AppListDialog(currentActivity, items.length, gridViewController.mMimeType.getMimeType(), new AppListDialog.IAppListDialogListener() {
                                    @Override
                                    public final void onDismiss() {
                                    }

                                    @Override
                                    public final void onSelect(Intent intent) {
                                        GridViewController gridViewController = GridViewController.this;
                                        CopyAction copyAction = gridViewController.mShare;
                                        if (!copyAction.isRunning()) {
                                            copyAction.mIntent = intent;
                                            copyAction.copyObjects(gridViewController.mRemoteContainer, items, gridViewController.mFilter);
                                        }
                                    }
                                });
                                gridViewController.mShareConfirmation = null;
                            }
                        }, commonActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                GridViewController.this.mShareConfirmation = null;
                            }
                        }, new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface dialogInterface) {
                                dialogInterface.dismiss();
                                GridViewController.this.mShareConfirmation = null;
                            }
                        });
                        this.mShareConfirmation.show();
                        return true;
                    }
                }
                // Reached when the activity is gone, a dialog is already open, or the payload is
                // neither type; all are reported as handled.
                return true;
            // Delete branch: a null payload opens a Delete action mode, and the other payloads ask
            // for confirmation first.
            case 15:
                if (!activity.equals(commonActivity)) {
                    return false;
                }
                if (obj == null) {
                    ActionModeController actionModeController3 = this.mActionMode.mActionMode;
                    if (actionModeController3.mActionMode == null) {
                        StringsKt__AppendableKt.trace();
                        actionModeController3.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
                        actionModeController3.mExecuted = false;
                        actionModeController3.mCurrentAction = EnumActionMode.Delete;
                        actionModeController3.mActionMode = actionModeController3.mActivity.startSupportActionMode(actionModeController3.mActionModeCallback);
                    }
                    return true;
                }
                ConfirmDialog confirmDialog = this.mDeleteConfirmation;
                if (obj instanceof Integer) {
                    final int index = ((Integer) obj).intValue();
                    // One position is deleted with the current total after OK; cancel only closes
                    // the dialog.
                    confirmDialog.show(commonActivity, R.string.STRID_delete_confirm, new ConfirmDialog.IConfirmDialogListener() {
                        @Override
                        public final void onCancelClicked() {
                            GridViewController.this.mDeleteConfirmation.dismiss();
                        }

                        @Override
                        public final void onOkClicked() {
                            GridViewController gridViewController = GridViewController.this;
                            // OK is ignored while a delete is still running.
                            if (gridViewController.mDelete.isRunning()) {
                                return;
                            }
                            DeleteAction deleteAction = gridViewController.mDelete;
                            deleteAction.deleteObject(gridViewController.mRemoteContainer, index, gridViewController.mNumberOfContents, gridViewController.mFilter, null);
                        }
                    });
                    return true;
                }
                if (obj instanceof int[]) {
                    final int[] indexes = (int[]) obj;
                    // Several positions are deleted the same way, with the index array and the
                    // current total.
                    confirmDialog.show(commonActivity, R.string.STRID_delete_confirm, new ConfirmDialog.IConfirmDialogListener() {
                        @Override
                        public final void onCancelClicked() {
                            GridViewController.this.mDeleteConfirmation.dismiss();
                        }

                        @Override
                        public final void onOkClicked() {
                            GridViewController gridViewController = GridViewController.this;
                            if (gridViewController.mDelete.isRunning()) {
                                return;
                            }
                            DeleteAction deleteAction = gridViewController.mDelete;
                            deleteAction.deleteObjects(gridViewController.mRemoteContainer, indexes, gridViewController.mNumberOfContents, gridViewController.mFilter, null);
                        }
                    });
                    return true;
                }
                obj.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            // Edit branch: without an editor the request is reported as not handled.
            case 16:
                Editor editor = this.mEditor;
                if (!AdbAssert.isNotNull(editor)) {
                    return false;
                }
                // A String payload starts editing mode under StartEditingMode progress. Success
                // reloads the content and closes the overlay; failure closes it and shows a
                // critical failure message.
                if (obj instanceof String) {
                    String str = (String) obj;
                    this.mProcesser.show(ProcessingController2.EnumProcess.StartEditingMode);
                    Editor.IStartEditingModeCallback startCallback = new Editor.IStartEditingModeCallback() {
                        @Override
                        public final void startEditingModeExecuted() {
                            GridViewController gridViewController = GridViewController.this;
                            if (!gridViewController.mDestroyed) {
                                StringsKt__AppendableKt.anonymousTrace("IStartEditingModeCallback");
                                gridViewController.reload();
                                gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.StartEditingMode);
                            }
                        }

                        @Override
                        public final void startEditingModeFailed() {
                            GridViewController gridViewController = GridViewController.this;
                            if (!gridViewController.mDestroyed) {
                                StringsKt__AppendableKt.anonymousTrace("IStartEditingModeCallback");
                                gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.StartEditingMode);
                                gridViewController.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                            }
                        }
                    };
                    StringsKt__AppendableKt.trace$1();
                    new StartEditingModeMethod(str, startCallback, editor);
                    return true;
                }
                // An int[] payload sets the editing content for those positions in mFilter. Only
                // the failure path closes SetEditingContent here; notifyEditingStatus closes it on
                // ordinals 4 to 6.
                if (obj instanceof int[]) {
                    int[] indexes = (int[]) obj;
                    indexes.toString();
                    StringsKt__AppendableKt.trace$1();
                    this.mProcesser.show(ProcessingController2.EnumProcess.SetEditingContent);
                    IRemoteContainer iRemoteContainer = this.mRemoteContainer;
                    Editor.ISetEditingObjectCallback setCallback = new Editor.ISetEditingObjectCallback() {
                        @Override
                        public final void setEditingObjectFailed() {
                            GridViewController gridViewController = GridViewController.this;
                            if (!gridViewController.mDestroyed) {
                                StringsKt__AppendableKt.anonymousTrace("ISetEditingObjectCallback");
                                gridViewController.mProcesser.dismiss(ProcessingController2.EnumProcess.SetEditingContent);
                                gridViewController.mMessenger.show(EnumMessageId.WebApiExecutionFailedCritially, null);
                            }
                        }
                    };
                    EnumContentFilter enumContentFilter = this.mFilter;
                    StringsKt__AppendableKt.trace();
                    new SetEditingContentMethod(editor, iRemoteContainer, indexes, setCallback, enumContentFilter);
                    return true;
                }
                Objects.toString(obj);
                AdbAssert.shouldNeverReachHere();
                return false;
            case 17:
                reload();
                return true;
            // Unknown events are treated as unreachable and reported as not handled.
            default:
                enumTransferEventRooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
        }
    }

    /**
     * Each new action mode starts with an empty selector and with long press disabled until it
     * ends.
     */
    @Override
    public final void onCreateActionMode(EnumActionMode enumActionMode) {
        StringsKt__AppendableKt.trace$1();
        MimeTypeSelector mimeType = this.mMimeType;
        StringsKt__AppendableKt.trace();
        mimeType.mStills.clear();
        mimeType.mMovies.clear();
        this.mGridView.setOnItemLongClickListener(null);
    }

    /**
     * Hides the count text while an action mode is still reported as started, otherwise shows it,
     * and restores the long-press handler.
     */
    @Override
    public final void onDestroyActionMode(EnumActionMode enumActionMode, boolean cancelled) {
        StringsKt__AppendableKt.trace$1();
        if (this.mActionMode.mActionMode.isStarted()) {
            this.mCount.setVisibility(View.INVISIBLE);
        } else {
            this.mCount.setVisibility(View.VISIBLE);
        }
        // Editing mode is stopped only when an Edit action mode ends cancelled and the editor had
        // left the init status. StopEditingMode progress then shows until stopEditingModeExecuted.
        if (enumActionMode == EnumActionMode.Edit && this.mEditingStatus != EnumEditingStatus.init && cancelled) {
            this.mProcesser.show(ProcessingController2.EnumProcess.StopEditingMode);
            // The editor's stop request pairs with stopEditingModeExecuted, which closes the
            // overlay and reloads if the stop executed.
            this.mEditor.stopEditingMode();
        }
        this.mGridView.setOnItemLongClickListener(this.mItemLongClickListener);
    }

    /**
     * Resets the displayed counts and asks the container for a fresh count for mFilter;
     * mGetObjectsCountCallback applies the result and closes the Reload overlay.
     */
    public final void reload() {
        StringsKt__AppendableKt.trace();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                GridViewController gridViewController = GridViewController.this;
                if (gridViewController.mDestroyed) {
                    return;
                }
                gridViewController.mProcesser.show(ProcessingController2.EnumProcess.Reload);
                // The total is set to -1 and the text shows 0 until the new count arrives. The
                // adapter and action mode get 0 items and a fresh empty SelectableItemCount.
                gridViewController.mNumberOfContents = -1;
                gridViewController.updateItemCountText();
                SelectableItemCount selectableItemCount = gridViewController.mSelectableCount = new SelectableItemCount(0);
                GridViewAdapter gridViewAdapter = gridViewController.mAdapter;
                gridViewAdapter.mNumberOfContents = 0;
                gridViewAdapter.mSelectableCount = selectableItemCount;
                gridViewAdapter.notifyDataSetChanged();
                GridViewActionMode gridViewActionMode = gridViewController.mActionMode;
                SelectableItemCount selectableItemCount2 = gridViewController.mSelectableCount;
                StringsKt__AppendableKt.trace$1();
                gridViewActionMode.mNumberOfContents = 0;
                gridViewActionMode.mSelectableCount = selectableItemCount2;
                gridViewActionMode.setHeaderBackground();
                // Reload depends on the container having been fetched, since the count request
                // goes to mRemoteContainer.
                gridViewController.mRemoteContainer.getObjectsCount(gridViewController.mFilter, gridViewController.mGetObjectsCountCallback);
            }
        });
    }

    /**
     * Moves the grid to a position, used on the first layout to restore mCurrentPosition; nothing
     * is done when the grid already reports that position as selected.
     */
    public final void setPosition(int position) {
        new StringBuilder("position:").append(position);
        if (this.mGridView.getSelectedItemPosition() != position) {
            this.mGridView.setSelection(position);
        }
    }

    /**
     * Messages are dropped after destroy; otherwise they go to the messenger with no listener.
     */
    @Override
    public final void showMessage(EnumMessageId enumMessageId) {
        if (!this.mDestroyed) {
            this.mMessenger.show(enumMessageId, null);
        }
    }
}

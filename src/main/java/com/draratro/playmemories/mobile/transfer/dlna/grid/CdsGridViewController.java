/*
 * Drives a grid screen showing the items inside one CDS container read from a camera. The
 * constructor wires the views, then asks mCdsRoot for the container at the intent's
 * CONTAINER_POSITION, then asks that container for its item count, then fetches every item so each
 * index can be marked copyable or not. Each asynchronous reply is posted to the UI thread and
 * dropped once destroy has set mDestroyed. Selected indexes live in mSelectedContentList, which
 * the header check box, the adapter, the detail screen and the copy button all read or change.
 * Copy requests come back through notifyEvent, which starts mCopy for one index or an index array,
 * and actionCompleted then clears the selection.
 */
package com.draratro.playmemories.mobile.transfer.dlna.grid;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.EnumAlgorithm;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.DlnaConfirmSettingDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.IntegerAscendingComparator;
import com.draratro.playmemories.mobile.transfer.dlna.action.CdsCopyAction;
import com.draratro.playmemories.mobile.transfer.dlna.action.ICdsActionCallback;
import com.draratro.playmemories.mobile.transfer.dlna.controller.AbstractCdsViewController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMenuController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsStayCautionController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CopyMenuItemClickListener;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsProcess;
import com.draratro.playmemories.mobile.transfer.dlna.detail.CdsDetailViewActivity;
import com.draratro.playmemories.mobile.transfer.dlna.list.CdsListViewActivity;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Acts as the transfer-event listener through notifyEvent, the message target through showMessage,
 * and the copy-action callback through actionCompleted, which copyObjects receives as this.
 */
public final class CdsGridViewController extends AbstractCdsViewController implements CdsTransferEventRooter.ICdsTransferEventListener, EnumMessageId.IMessageShowable, ICdsActionCallback
{
    /**
     * Select-all toggle for the header check box, comparing the number of copyable items with the
     * current selection size.
     */
    public final class DateCheckBoxListener implements CompoundButton.OnCheckedChangeListener
    {
        public DateCheckBoxListener()
        {
        }

        public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
        {
            // Ignores toggles after destroy, because the adapter and lists may already be
            // released.
            if(mDestroyed)
            {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("DateCheckBoxListener");
            // When every copyable item is already selected, only an uncheck acts, and it clears
            // the whole selection. When some are missing, only a check acts, and it adds them.
            // Checking while all are selected, or unchecking while some are missing, changes
            // nothing. For example, with 4 copyable items and 4 selected, unchecking empties the
            // list.
            if(mSelectableCount.mCopyableItemCount == mSelectedContentList.size())
            {
                if(!flag)
                {
                    mSelectedContentList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            } else
            if(flag)
            {
                for(int i = 0; i < mNumberOfContents; i++)
                {
                    // The contains test keeps indexes unique, so a hand-made selection followed by
                    // select-all holds no duplicates. Indexes whose mCopyable entry is false are
                    // skipped.
                    if(mSelectableCount.mCopyable[i] && !mSelectedContentList.contains(Integer.valueOf(i)))
                    {
                        mSelectedContentList.add(Integer.valueOf(i));
                    }
                }

                // Keeps the list ascending, so [5, 2] plus the added [0, 1, 3, 4] becomes [0, 1,
                // 2, 3, 4, 5]. The copy button and the detail screen receive this order.
                Collections.sort(mSelectedContentList, new IntegerAscendingComparator());
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }


    /**
     * The order matters. Views are found and wired first, the grid and adapter are built, the task
     * executers are set to FIFO, and only then does the container request start, whose reply
     * chains into the count request and the item fetch.
     */
    public CdsGridViewController(CdsGridViewActivity cdsgridviewactivity)
    {
        super(cdsgridviewactivity);
        // -1 means no count has arrived yet, so the first count reply, even one of 0, differs from
        // it and builds the selection state.
        mNumberOfContents = -1;
        mCurrentPosition = 0;
        mInitialized = false;
        mIsSetAlgorithm = false;
        mDestroyed = false;
        alertDialog = null;
        // Only getObjectsCountCompleted is used. The other methods assert if called. This callback
        // can fire more than once, with completed false for interim counts.
        mGetObjectsCountCallback = new IGetCdsObjectsCallback() {

            public final void getObjectsCompleted(ICdsObject objects[], EnumErrorCode enumerrorcode)
            {
                AdbAssert.notImplemented();
            }

            public final void getPartialObjectsCompleted()
            {
                AdbAssert.notImplemented();
            }

            public final void getObjectCompleted(int i, ICdsObject icdsobject, EnumErrorCode enumerrorcode)
            {
                AdbAssert.notImplemented();
            }

            public final void getObjectsCountCompleted(final int count, final EnumErrorCode errorCode, final boolean completed)
            {
                new StringBuilder("count:").append(count);
                new StringBuilder("completed:").append(completed);
                StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback(mGetObjectsCountCallback)");
                // The size shown and used for indexing comes from getMaxOrItemCount, read on the
                // calling thread. The count argument only decides the display-limit icon below.
                final int max = mCdsContainer.getMaxOrItemCount();
                Runnable runnable = new Runnable() {

                    public final void run()
                    {
                        if(mDestroyed)
                        {
                            return;
                        }
                        // Progress is dismissed only on the final reply, so interim replies with
                        // completed false keep the indicator up.
                        if(completed)
                        {
                            mProcesser.dismiss(EnumCdsProcess.GetObjectCount);
                        }
                        if(errorCode != EnumErrorCode.OK)
                        {
                            mMessenger.show(EnumMessageId.GetContentError, null);
                            return;
                        }
                        // The stay-caution view is updated with every successful reply, final or
                        // not.
                        mStayCaution.setItemCount(max, completed);
                        // The adapter gets the container on the first successful reply and keeps
                        // it afterwards.
                        if(mAdapter.mCdsContainer == null)
                        {
                            mAdapter.mCdsContainer = mCdsContainer;
                        }
                        // State is rebuilt only when the size changes. A repeat reply with the
                        // same max keeps the existing selection counts and does not refetch items.
                        if(mNumberOfContents != max)
                        {
                            mNumberOfContents = max;
                            // Shows the number, a space and the item label, so 42 gives "42 "
                            // followed by the STRID_item text. -1 would be shown as 0.
                            mCount.setText((new StringBuffer()).append(mNumberOfContents != -1 ? mNumberOfContents : 0).append(' ').append(((Context)(mActivity)).getString(R.string.STRID_item)));
                            CdsSelectableItemCount cdsselectableitemcount = new CdsSelectableItemCount();
                            StringsKt__AppendableKt.trace$1();
                            // Every entry starts as null, which marks an index whose type is not
                            // known yet. The item fetch below fills it in.
                            cdsselectableitemcount.mCopyable = new Boolean[mNumberOfContents];
                            mSelectableCount = cdsselectableitemcount;
                            CdsGridViewAdapter cdsgridviewadapter = mAdapter;
                            cdsgridviewadapter.mNumberOfContents = max;
                            cdsgridviewadapter.mSelectableCount = cdsselectableitemcount;
                            cdsgridviewadapter.notifyDataSetChanged();
                            // Requests every index from 0 to n-1 in one getObjects call. With 3
                            // items, indexes is {0, 1, 2}.
                            if(mNumberOfContents > 0)
                            {
                                final int indexes[] = new int[mNumberOfContents];
                                for(int i = 0; i < mNumberOfContents; i++)
                                {
                                    indexes[i] = i;
                                }

                                mCdsContainer.getObjects(indexes, new IGetCdsObjectsCallback() {

                                    public final void getObjectsCompleted(final ICdsObject objects[], final EnumErrorCode errorCode)
                                    {
                                        StringsKt__AppendableKt.anonymousTrace("IGetCdsObjectsCallback");
                                        Runnable runnable = new Runnable() {

                                            public final void run()
                                            {
                                                if(mDestroyed)
                                                {
                                                    return;
                                                }
                                                int requestedCount = indexes.length;
                                                Objects.toString(errorCode);
                                                // A reply is accepted only if it is OK, non-null and
                                                // exactly as long as the request. For example, 10
                                                // requested but 9 returned shows GetContentError and
                                                // leaves all copyable flags unset.
                                                if(!AdbAssert.isTrue(errorCode == EnumErrorCode.OK) || !AdbAssert.isNotNull(objects) || !AdbAssert.isTrue(objects.length == requestedCount))
                                                {
                                                    mMessenger.show(EnumMessageId.GetContentError, null);
                                                    return;
                                                }
                                                for(int i = 0; i < requestedCount; i++)
                                                {
                                                    if(!AdbAssert.isNotNull(objects[i]))
                                                    {
                                                        mMessenger.show(EnumMessageId.GetContentError, null);
                                                        return;
                                                    }
                                                    // Each returned object is treated as an item, and
                                                    // its type decides copyability through the sCopyable
                                                    // set.
                                                    EnumCdsItemType enumcdsitemtype = ((ICdsItem)objects[i]).getItemType();
                                                    boolean flag = EnumCdsItemType.sCopyable.contains(enumcdsitemtype);
                                                    CdsSelectableItemCount cdsselectableitemcount = mSelectableCount;
                                                    // Only entries that are still unset are written, so
                                                    // setCopyable runs at most once per index even if
                                                    // this reply is delivered again.
                                                    if(cdsselectableitemcount.mCopyable[i] == null)
                                                    {
                                                        cdsselectableitemcount.setCopyable(i, flag);
                                                    }
                                                }

                                                // The check box stays disabled until at least one
                                                // copyable item exists. If the selection already
                                                // covers them all, it is ticked. That fires
                                                // DateCheckBoxListener with flag true while the
                                                // counts are equal, so nothing changes.
                                                if(mSelectableCount.mCopyableItemCount > 0)
                                                {
                                                    mDateCheckBox.setEnabled(true);
                                                    mDateCheckBoxTapArea.setEnabled(true);
                                                    if(mSelectableCount.mCopyableItemCount == mSelectedContentList.size())
                                                    {
                                                        mDateCheckBox.setChecked(true);
                                                        return;
                                                    }
                                                }
                                            }
                                        };
                                        DoNothingTouchListener _tmp = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                        ThreadUtil.runOnUiThread(runnable);
                                    }

                                    public final void getObjectsCountCompleted(int i, EnumErrorCode enumerrorcode, boolean flag)
                                    {
                                        AdbAssert.notImplemented();
                                    }

                                    public final void getObjectCompleted(int i, ICdsObject icdsobject, EnumErrorCode enumerrorcode)
                                    {
                                        AdbAssert.notImplemented();
                                    }

                                    // Interim batches only trigger a redraw, so thumbnails appear
                                    // while the rest are still loading.
                                    public final void getPartialObjectsCompleted()
                                    {
                                        StringsKt__AppendableKt.anonymousTrace("IGetCdsObjectsCallback");
                                        Runnable runnable = new Runnable() {

                                            public final void run()
                                            {
                                                if(mDestroyed)
                                                {
                                                    return;
                                                } else
                                                {
                                                    mAdapter.notifyDataSetChanged();
                                                    return;
                                                }
                                            }
                                        };
                                        DoNothingTouchListener _tmp = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                        ThreadUtil.runOnUiThread(runnable);
                                    }
                                });
                            }
                        }
                        // Warn that the number of displayable items per day is limited
                        if(count >= 15000)
                        {
                            mCautionDisplayLimitView.setVisibility(View.VISIBLE);
                        }
                    }
                };
                DoNothingTouchListener _tmp = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(runnable);
            }
        };
        CommonActivity commonactivity;
        // Runs on every layout pass. It sets the column count, sizes thumbnails to square cells
        // and applies margins. The first pass also restores the scroll position.
        mOnGlobalLayoutListener = new android.view.ViewTreeObserver.OnGlobalLayoutListener() {

            public final void onGlobalLayout()
            {
                int orientation = mApp.getResources().getConfiguration().orientation;
                // The column count comes from an integer resource, so resource qualifiers decide
                // it for the current configuration.
                int columnCount = mActivity.getResources().getInteger(R.integer.image_grid_view_column_num);
                mGridView.setNumColumns(columnCount);
                CdsGridViewAdapter cdsgridviewadapter = mAdapter;
                int columnWidth = mGridView.getColumnWidth();
                // The thumbnail params are rebuilt only when the column width changes, so repeated
                // layout passes with the same width do not redraw the adapter each time. A cell
                // 120 pixels wide gets 120-by-120 params.
                if(cdsgridviewadapter.mThumbnailLayoutParams == null || cdsgridviewadapter.mThumbnailLayoutParams.width != columnWidth)
                {
                    cdsgridviewadapter.mColumnWidth = columnWidth;
                    cdsgridviewadapter.mThumbnailLayoutParams = new android.widget.RelativeLayout.LayoutParams(columnWidth, columnWidth);
                    cdsgridviewadapter.notifyDataSetChanged();
                }
                StringsKt__AppendableKt.verbose();
                // The margins are kept in dp in resources and converted to pixels before they are
                // applied to the grid's RelativeLayout params.
                int topDp = mActivity.getResources().getInteger(R.integer.cds_grid_view_margin_top);
                int leftRightDp = mActivity.getResources().getInteger(R.integer.cds_grid_view_margin_left_right);
                int bottomDp = mActivity.getResources().getInteger(R.integer.cds_grid_view_margin_bottom);
                int left = QrUtil.dpToPixel(leftRightDp);
                int top = QrUtil.dpToPixel(topDp);
                int right = QrUtil.dpToPixel(leftRightDp);
                int bottom = QrUtil.dpToPixel(bottomDp);
                ((android.widget.RelativeLayout.LayoutParams)mGridView.getLayoutParams()).setMargins(left, top, right, bottom);
                // Only the first layout pass restores the position, because the grid has no
                // columns or sizes until then. mCurrentPosition is 0 at construction.
                if(!mInitialized)
                {
                    setPosition(mCurrentPosition);
                    mInitialized = true;
                }
            }
        };
        mCount = (TextView)mActivity.findViewById(R.id.item_count);
        mDate = (TextView)mActivity.findViewById(R.id.date);
        mDateCheckBox = (CheckBox)mActivity.findViewById(R.id.date_checkbox);
        // The listener is attached before the box is disabled. It only acts once items load and
        // the box becomes enabled.
        mDateCheckBox.setOnCheckedChangeListener(new DateCheckBoxListener());
        mDateCheckBoxTapArea = mActivity.findViewById(R.id.date_checkbox_tap_area);
        // Both controls stay disabled until the item fetch finds a copyable item.
        mDateCheckBox.setEnabled(false);
        mDateCheckBoxTapArea.setEnabled(false);
        mDateCheckBoxTapArea.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View view)
            {
                // Forwards taps on the larger area to the check box, so the toggle and its
                // listener run the same way as a direct tap.
                mDateCheckBox.performClick();
            }
        });
        mCautionDisplayLimitView = (ImageView)mActivity.findViewById(R.id.caution_limit);
        mCautionDisplayLimitView.setOnClickListener(new android.view.View.OnClickListener() {

            public final void onClick(View view)
            {
                // The lock on the controller and the dismissal of any earlier dialog keep at most
                // one limit message open when the icon is tapped repeatedly.
                synchronized(CdsGridViewController.this)
                {
                    if(alertDialog != null)
                    {
                        alertDialog.dismiss();
                    }
                    alertDialog = (new AlertDialog.Builder(mActivity)).setMessage(R.string.STRID_maximum_display_image_per_day_msg).setPositiveButton(R.string.ok, null).create();
                    alertDialog.show();
                }
            }
        });
        commonactivity = mActivity;
        // This setup runs only when the date view exists and no grid has been attached yet, which
        // is the case on a fresh controller.
        if(AdbAssert.isNotNullThrow(mDate) && mGridView == null)
        {
            mGridView = (GridView)commonactivity.findViewById(R.id.thumbnails);
            // A new empty selection is created here and handed to the adapter. Every later change
            // to it in this class is followed by notifyDataSetChanged.
            mSelectedContentList = new ArrayList<>();
            mAdapter = new CdsGridViewAdapter(commonactivity, mMessenger, mSelectedContentList);
            mGridView.setAdapter(mAdapter);
            // Removing the listener before adding it ensures it is registered only once on this
            // view tree observer.
            mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mGridView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

                public final void onScroll(AbsListView abslistview, int i, int j, int k)
                {
                    if(mDestroyed || !mInitialized)
                    {
                        return;
                    }
                    StringsKt__AppendableKt.trace$1();
                    // The first visible position is stored so the first layout pass can restore
                    // it.
                    mCurrentPosition = i;
                    // Scroll callbacks at the top, or after the switch has already happened, do
                    // nothing. mIsSetAlgorithm is only ever set to true in this class, so the
                    // switch to LIFO happens at most once per controller.
                    if(mIsSetAlgorithm || i == 0)
                    {
                        return;
                    } else
                    {
                        // Once the user scrolls, load the most recently requested thumbnails first
                        mIsSetAlgorithm = true;
                        mCamera.getTaskExecuter().setAlgorithm(EnumAlgorithm.LIFO);
                        mCdsRoot.mBrowser.mTaskExecuter.setAlgorithm(EnumAlgorithm.LIFO);
                        return;
                    }
                }

                public final void onScrollStateChanged(AbsListView abslistview, int i)
                {
                }
            });
            mGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

                public final void onItemClick(final AdapterView parent, final View view, final int position, long l)
                {
                    // Taps are ignored after destroy or when the container reports the object
                    // cannot be fetched right away.
                    if(mDestroyed || !mCdsContainer.canGetObjectAtOnce(position))
                    {
                        return;
                    } else
                    {
                        mCdsContainer.getObject(position, new IGetCdsObjectsCallback() {

                            public final void getObjectsCompleted(ICdsObject icdsobject[], EnumErrorCode enumerrorcode)
                            {
                                AdbAssert.notImplemented();
                            }

                            public final void getObjectsCountCompleted(int i, EnumErrorCode enumerrorcode, boolean flag)
                            {
                                AdbAssert.notImplemented();
                            }

                            public final void getPartialObjectsCompleted()
                            {
                                AdbAssert.notImplemented();
                            }

                            public final void getObjectCompleted(final int indexArg, final ICdsObject icdsObject, final EnumErrorCode errorCode)
                            {
                                new StringBuilder("index:").append(indexArg);
                                StringsKt__AppendableKt.anonymousTrace$1("onItemClick->IGetCdsObjectsCallback");
                                Runnable runnable = new Runnable() {

                                    public final void run()
                                    {
                                        if(mDestroyed)
                                        {
                                            return;
                                        }
                                        Objects.toString(errorCode);
                                        if(!AdbAssert.isTrue(errorCode == EnumErrorCode.OK) || !AdbAssert.isNotNull(icdsObject))
                                        {
                                            mMessenger.show(EnumMessageId.GetContentError, null);
                                            return;
                                        }
                                        // The static flag blocks a second detail screen from quick
                                        // repeated taps. It is set here and never cleared in this
                                        // class.
                                        if(AdbAssert.isFalse(CdsGridViewActivity.sIsDetailViewActivityStarted))
                                        {
                                            CdsGridViewActivity.sIsDetailViewActivityStarted = true;
                                            Intent intent = new Intent(mActivity, CdsDetailViewActivity.class);
                                            // The detail screen receives the container position,
                                            // the tapped index, the total count, the current
                                            // selection and the copyable table, so it can show and
                                            // change the same selection.
                                            intent.putExtra("CONTAINER_POSITION", mContainerPosition);
                                            intent.putExtra("CONTENT_POSITION", position);
                                            intent.putExtra("TOTAL_NUMBER_OF_CONTENTS", mNumberOfContents);
                                            intent.putExtra("SELECTED_CONTENT_LIST", mSelectedContentList);
                                            intent.putExtra("SELECTABLE_ITEM_COUNT", mSelectableCount);
                                            mActivity.startActivityForResult(intent, 7);
                                        }
                                    }
                                };
                                DoNothingTouchListener _tmp = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                ThreadUtil.runOnUiThread(runnable);
                            }
                        });
                        return;
                    }
                }
            });
            mGridView.setOnItemLongClickListener(new android.widget.AdapterView.OnItemLongClickListener() {

                // Every path returns true, so the long press is always consumed, even when the
                // object is not ready.
                public final boolean onItemLongClick(AdapterView adapterview, final View view, final int position, long l)
                {
                    new StringBuilder("position:").append(position);
                    StringsKt__AppendableKt.anonymousTrace$1("OnItemLongClickListener");
                    if(!mCdsContainer.canGetObjectAtOnce(position))
                    {
                        return true;
                    } else
                    {
                        mCdsContainer.getObject(position, new IGetCdsObjectsCallback() {

                            public final void getObjectsCompleted(ICdsObject icdsobject[], EnumErrorCode enumerrorcode)
                            {
                                AdbAssert.notImplemented();
                            }

                            public final void getObjectsCountCompleted(int i, EnumErrorCode enumerrorcode, boolean flag)
                            {
                                AdbAssert.notImplemented();
                            }

                            public final void getPartialObjectsCompleted()
                            {
                                AdbAssert.notImplemented();
                            }

                            public final void getObjectCompleted(final int indexArg, final ICdsObject icdsObject, final EnumErrorCode errorCode)
                            {
                                new StringBuilder("index:").append(indexArg);
                                StringsKt__AppendableKt.trace$1();
                                Runnable runnable = new Runnable() {

                                    public final void run()
                                    {
                                        if(mDestroyed)
                                        {
                                            return;
                                        }
                                        Objects.toString(errorCode);
                                        if(!AdbAssert.isTrue(errorCode == EnumErrorCode.OK) || !AdbAssert.isNotNull(icdsObject))
                                        {
                                            mMessenger.show(EnumMessageId.GetContentError, null);
                                            return;
                                        }
                                        ICdsItem icdsitem = (ICdsItem)icdsObject;
                                        // The popup is anchored to the pressed cell and is built
                                        // only after the object arrives, because the item type
                                        // decides its contents.
                                        PopupMenu popupmenu = new PopupMenu(mActivity, view);
                                        CdsMenuController cdsmenucontroller = mMenu;
                                        Menu menu = popupmenu.getMenu();
                                        EnumCdsItemType enumcdsitemtype = icdsitem.getItemType();
                                        StringsKt__AppendableKt.trace();
                                        CdsObjectBrowser$$ExternalSyntheticOutline0.m(position, "position:");
                                        Context context = cdsmenucontroller.mActivity;
                                        // Copy is always offered in the list view, elsewhere only for copyable item types
                                        if(!(context instanceof CdsListViewActivity) && !EnumCdsItemType.sCopyable.contains(enumcdsitemtype))
                                        {
                                            // For non-copyable items outside the list screen, the
                                            // popup is shown with no entries added here.
                                            popupmenu.show();
                                            return;
                                        }
                                        // The copy entry carries the menu controller and the
                                        // pressed position, so choosing it copies that single
                                        // index.
                                        menu.add(0, R.string.copy_button, 0, context.getText(R.string.copy_button)).setOnMenuItemClickListener(new CopyMenuItemClickListener(cdsmenucontroller, position));
                                        popupmenu.show();
                                    }
                                };
                                DoNothingTouchListener _tmp = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                                ThreadUtil.runOnUiThread(runnable);
                            }
                        });
                        return true;
                    }
                }
            });
            mStayCaution = new CdsStayCautionController(commonactivity, (RelativeLayout)commonactivity.findViewById(R.id.no_imgae), mGridView, mCamera);
            // The bottom button starts a copy of the whole selection after the user confirms.
            initBottomButton(true, new android.view.View.OnClickListener() {

                public final void onClick(View view)
                {
                    // An empty selection does nothing, and no dialog is built.
                    if(mSelectedContentList.size() > 0)
                    {
                        mDlnaConfirmSettingDialog = new DlnaConfirmSettingDialog(mActivity, new android.content.DialogInterface.OnClickListener() {

                            public final void onClick(DialogInterface dialoginterface, int i)
                            {
                                // The selection is converted to an int array and published as a
                                // Copy event with this activity as the sender. notifyEvent checks
                                // that sender before it copies.
                                CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.Copy, mActivity, ObjectUtil.toInts(mSelectedContentList.toArray()));
                            }
                        }, new android.content.DialogInterface.OnClickListener() {

                            public final void onClick(DialogInterface dialoginterface, int i)
                            {
                                // Declining only shows the Cancelled message. The selection is
                                // left as it was.
                                mMessenger.show(EnumMessageId.Cancelled, null);
                            }
                        });
                        StringsKt__AppendableKt.trace();
                        // The dialog is shown only if DlnaConfirmSettingDialog created one. It is
                        // kept in mDlnaConfirmSettingDialog so destroy can dismiss it.
                        if(mDlnaConfirmSettingDialog.alertDialog != null)
                        {
                            mDlnaConfirmSettingDialog.alertDialog.show();
                            return;
                        }
                    }
                }
            });
        }
        // The action bar shows an up arrow and the camera's friendly name from its device
        // description.
        ActionBar actionbar = mActivity.getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setTitle(mCamera.mDdXml.mFriendlyName);
        // Shows progress for the container request. The container reply dismisses it whether the
        // request succeeded or failed.
        mProcesser.show(EnumCdsProcess.GetContainer);
        // Both executers start in FIFO order for the initial load. The first scroll away from the
        // top switches them to LIFO.
        mCamera.getTaskExecuter().setAlgorithm(EnumAlgorithm.FIFO);
        mCdsRoot.mBrowser.mTaskExecuter.setAlgorithm(EnumAlgorithm.FIFO);
        // The container index comes from the launching intent and defaults to 0. It is stored so
        // it can be passed on to the detail screen.
        mContainerPosition = cdsgridviewactivity.getIntent().getIntExtra("CONTAINER_POSITION", 0);
        mCdsRoot.getObject(mContainerPosition, new IGetCdsObjectsCallback() {

            public final void getObjectsCompleted(ICdsObject icdsobject[], EnumErrorCode enumerrorcode)
            {
                AdbAssert.notImplemented();
            }

            public final void getObjectsCountCompleted(int i, EnumErrorCode enumerrorcode, boolean flag)
            {
                AdbAssert.notImplemented();
            }

            public final void getPartialObjectsCompleted()
            {
                AdbAssert.notImplemented();
            }

            public final void getObjectCompleted(int indexArg, final ICdsObject object, final EnumErrorCode errorCode)
            {
                new StringBuilder("index:").append(indexArg);
                StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback(mGetContainerObjectCallback)");
                Runnable runnable = new Runnable() {

                    public final void run()
                    {
                        if(mDestroyed)
                        {
                            return;
                        }
                        mProcesser.dismiss(EnumCdsProcess.GetContainer);
                        boolean flag;
                        if(errorCode == EnumErrorCode.OK)
                        {
                            flag = true;
                        } else
                        {
                            flag = false;
                        }
                        Objects.toString(errorCode);
                        if(AdbAssert.isTrue(flag) && AdbAssert.isNotNull(object))
                        {
                            // On success the container is kept, its name fills the date header,
                            // and the count request starts the next step of the load.
                            mCdsContainer = (ICdsContainer)object;
                            mDate.setText(mCdsContainer.getName());
                            mCdsContainer.getObjectsCount(mGetObjectsCountCallback);
                            return;
                        }
                        // A failed or empty reply leaves mCdsContainer null and shows
                        // GetContentError.
                        mMessenger.show(EnumMessageId.GetContentError, null);
                    }
                };
                DoNothingTouchListener _tmp = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.runOnUiThread(runnable);
            }
        });
        // Registers only for Copy events. destroy removes the registration.
        CdsTransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumCdsTransferEventRooter.Copy));
        // Both an application switch and a disconnect close the screen. The switch callback
        // returns null as its result. All other camera events are ignored.
        mCameraListener = new BaseCamera.ICameraListener() {

            public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera)
            {
                StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                mActivity.finish();
                return null;
            }

            public final void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError enumcameraerror)
            {
            }

            public final void connected() {
            }

            public final void getVersionSucceeded() {
            }

            public final void authenticationSucceeded()
            {
            }

            public final void disconnected(BaseCamera basecamera, BaseCamera.EnumCameraError enumcameraerror)
            {
                StringsKt__AppendableKt.anonymousTrace$1("ICameraListener");
                mActivity.finish();
            }

            public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError enumcameraerror)
            {
            }

            public final void startEventNotificationFailed(BaseCamera.EnumCameraError enumcameraerror)
            {
            }

            public final void startEventNotificationSucceeded(BaseCamera basecamera)
            {
            }

            public final void webApiEnabled(BaseCamera basecamera)
            {
            }
        };
        mCamera.addListener(mCameraListener);
    }

    /**
     * The flag is ignored. The selection is cleared and redrawn after every completed action
     * unless the controller is destroyed.
     */
    public final void actionCompleted(boolean flag)
    {
        if(mDestroyed)
        {
            return;
        } else
        {
            StringsKt__AppendableKt.trace();
            mSelectedContentList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
    }

    /**
     * Releases the controller. Pending container fetches are cancelled, mDestroyed is set so
     * queued UI runnables return early, and then listeners, views, dialogs and the camera listener
     * are detached.
     */
    public final void destroy()
    {
        super.destroy();
        if(mCdsContainer != null)
        {
            // The container may still be null if the container request failed or has not answered
            // yet.
            mCdsContainer.cancelGetObjects();
        }
        // Set before the listeners are removed, so callbacks already queued on the UI thread see
        // it and return.
        mDestroyed = true;
        CdsTransferEventRooter.Holder.sInstance.removeListener(this);
        if(mGridView != null)
        {
            mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mGridView = null;
        }
        if(mAdapter != null)
        {
            mAdapter = null;
        }
        // Reset so any later layout listener would run its first-pass restore again.
        mInitialized = false;
        if(mStayCaution != null)
        {
            StringsKt__AppendableKt.trace();
            // The stay-caution controller is marked destroyed and its Web API listener removed
            // before the reference is dropped.
            mStayCaution.mDestroyed = true;
            mStayCaution.mEvent.removeListener(mStayCaution.mWebApiEventListener);
            mStayCaution = null;
        }
        if(mDlnaConfirmSettingDialog != null)
        {
            // The dialog is dismissed before the reference is dropped, so no window is left
            // attached to the finishing activity.
            if(mDlnaConfirmSettingDialog.alertDialog != null)
            {
                mDlnaConfirmSettingDialog.alertDialog.dismiss();
                mDlnaConfirmSettingDialog.alertDialog = null;
            }
            mDlnaConfirmSettingDialog = null;
        }
        // Stops the camera callbacks that finish the activity.
        mCamera.removeListener(mCameraListener);
    }

    /**
     * Handles copy events from the router. It returns false when destroyed, for events from
     * another activity, or for unexpected types. It returns true once the request is taken, even
     * if a copy is already running and the request is dropped.
     */
    public final boolean notifyEvent(EnumCdsTransferEventRooter enumcdstransfereventrooter, final Activity sender, final Object index)
    {
        if(mDestroyed)
        {
            return false;
        }
        // Only the ordinal matched by case 8 continues. Every other ordinal asserts and returns
        // false.
        switch(enumcdstransfereventrooter.ordinal())
        {
        default:
            enumcdstransfereventrooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;

        case 8:
            break;
        }
        // Events sent by other activities are left for their own controllers.
        if(!sender.equals(mActivity))
        {
            return false;
        }
        // A single Integer index comes from the long-press copy path and starts a one-item copy
        // inline.
        if(index instanceof Integer)
        {
            CdsCopyAction runningcheck = mCopy;
            boolean running;
            // The running flag is read under the action's lock. A second request while a copy runs
            // is ignored but still returns true.
            synchronized(runningcheck)
            {
                running = runningcheck.mRunning;
            }
            if(!running)
            {
                CdsCopyAction cdscopyaction = mCopy;
                ICdsContainer icdscontainer = mCdsContainer;
                int i = ((Integer)index).intValue();
                int j = mNumberOfContents;
                synchronized(cdscopyaction)
                {
                    new StringBuilder("index:").append(i);
                    StringsKt__AppendableKt.trace$1();
                    // The index must be below the item count. With 10 items, index 3 starts a
                    // copy, while index 10 shows UnknownError and returns true.
                    if(AdbAssert.isTrue(i < j))
                    {
                        // Clears the state left by any previous copy before marking the action
                        // running and requesting the object. The reply goes to the action's own
                        // callback.
                        cdscopyaction.mCdsContainer = icdscontainer;
                        cdscopyaction.mCallback = null;
                        cdscopyaction.mCopiedFilePaths.clear();
                        cdscopyaction.mCdsContent = null;
                        cdscopyaction.mIsProxy = false;
                        cdscopyaction.mRunning = true;
                        cdscopyaction.mSavingFailedFilenames = null;
                        cdscopyaction.mProcesser.show(EnumCdsProcess.Copy);
                        cdscopyaction.mCdsContainer.getObject(i, cdscopyaction.mGetCdsObjectsCallback);
                        return true;
                    }
                    cdscopyaction.mMessenger.show(EnumMessageId.UnknownError, null);
                }
            }
            return true;
        }
        // Anything other than an Integer or an int array asserts and returns false.
        if(!(index instanceof int[]))
        {
            Objects.toString(index);
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        CdsCopyAction runningcheck = mCopy;
        boolean running;
        synchronized(runningcheck)
        {
            running = runningcheck.mRunning;
        }
        if(!running)
        {
            // Passes this controller as the callback, so actionCompleted clears the selection when
            // the batch finishes.
            mCopy.copyObjects(mCdsContainer, (int[])index, mNumberOfContents, this);
        }
        return true;
    }

    /**
     * Calls setSelection only when the grid is not already at that position, to avoid a redundant
     * move.
     */
    public final void setPosition(int i)
    {
        CdsObjectBrowser$$ExternalSyntheticOutline0.m(i, "position:");
        if(mGridView.getSelectedItemPosition() != i)
        {
            mGridView.setSelection(i);
        }
    }

    /**
     * Messages arriving after destroy are dropped.
     */
    public final void showMessage(EnumMessageId enummessageid)
    {
        if(mDestroyed)
        {
            return;
        } else
        {
            mMessenger.show(enummessageid, null);
            return;
        }
    }

    /**
     * Set to null by destroy, so code running after destroy must check mDestroyed first.
     */
    public CdsGridViewAdapter mAdapter;
    /**
     * Shows the item count and the item label.
     */
    public final TextView mCount;
    /**
     * Shows the container name.
     */
    public final TextView mDate;
    public final CheckBox mDateCheckBox;
    public final View mDateCheckBoxTapArea;
    public final ImageView mCautionDisplayLimitView;
    /**
     * Null until the container request succeeds.
     */
    public com.draratro.playmemories.mobile.cds.object.ICdsContainer mCdsContainer;
    /**
     * Read from the intent at construction and forwarded to the detail screen.
     */
    public final int mContainerPosition;
    public final IGetCdsObjectsCallback mGetObjectsCountCallback;
    /**
     * -1 until the first count reply. It then holds the container's item count, which bounds every
     * index used for selection and copying.
     */
    public int mNumberOfContents;
    /**
     * Replaced whenever the count changes. It is shared with the adapter and sent to the detail
     * screen.
     */
    public CdsSelectableItemCount mSelectableCount;
    /**
     * Ascending after select-all, with each index at most once from that path. It is read by the
     * copy button and the detail screen.
     */
    public ArrayList<Integer> mSelectedContentList;
    /**
     * The current display-limit dialog, guarded by the controller's lock in the icon's click
     * handler.
     */
    public AlertDialog alertDialog;
    public final android.view.ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Updated on each scroll after the first layout.
     */
    public int mCurrentPosition;
    /**
     * True after the first layout pass has restored the position. Scroll updates are ignored until
     * then.
     */
    public boolean mInitialized;
    /**
     * Records that the executers were switched to LIFO, so the switch is not repeated.
     */
    public boolean mIsSetAlgorithm;
    public GridView mGridView;
    public final BaseCamera.ICameraListener mCameraListener;
    /**
     * Checked at the start of every callback and UI runnable, because replies can arrive after the
     * screen is torn down.
     */
    public boolean mDestroyed;
}

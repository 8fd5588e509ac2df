/*
 * getView reuses a cell's ViewHolder, resets it and asks mCdsContainer for the object at that
 * position. The answer is posted to the UI thread, and bindItem then asks the item for its
 * thumbnail, posting that answer too. Both results are checked against holder.mPosition, so a cell
 * recycled in the meantime ignores them. The container, count, copyable flags, action mode and
 * sizes are public fields set from outside the class and read on every getView, so a change shows
 * after the next notifyDataSetChanged.
 */
package com.draratro.playmemories.mobile.transfer.dlna.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cds.object.EnumCdsPreviewImage;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsBitmapImageCallback;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferUtil;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsActionMode;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Cells of the DLNA grid: each fetches its item from the container and then the item's thumbnail;
 * a result is applied only while the cell still shows the same position. In an action mode the
 * cell shows whether it is selected and, once the type is known, whether it can be selected.
 */
public final class CdsGridViewAdapter extends BaseAdapter {

    /**
     * Kept as the cell view's tag so a recycled cell reuses its looked-up child views; mPosition
     * is the position the cell shows now and is what late callbacks compare against.
     */
    public static final class ViewHolder {
        public ImageView mThumbnail;
        public ImageView mIcon;
        public TextView mDuration;
        public CheckBox mCheckBox;
        public int mPosition;
    }

    public final CommonActivity mActivity;
    public final LayoutInflater mInflater;
    public final CdsMessageController mMessenger;
    /**
     * The list passed in is kept, not copied, so changes its owner makes show on the next redraw;
     * it holds grid positions, which getView checks with contains.
     */
    public final ArrayList<Integer> mSelectedContentList;
    /**
     * Null until set from outside; while null the grid shows no cells and getView fetches nothing.
     */
    public ICdsContainer mCdsContainer;
    public int mNumberOfContents;
    /**
     * Per-position copyable flags; it may be null or shorter than the grid, and either case leaves
     * the check box enabled.
     */
    public CdsSelectableItemCount mSelectableCount;
    public EnumCdsActionMode mActionMode = EnumCdsActionMode.None;
    /**
     * Zero or less keeps the layout's own cell size; a positive value makes each cell a square of
     * that many pixels.
     */
    public int mColumnWidth;
    public RelativeLayout.LayoutParams mThumbnailLayoutParams;

    public CdsGridViewAdapter(final CommonActivity activity, final CdsMessageController messenger, final ArrayList<Integer> selectedContentList) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mMessenger = messenger;
        this.mSelectedContentList = selectedContentList;
    }

    @Override
    public final int getCount() {
        // Example: with a container set, mNumberOfContents of -1 gives 0 cells and 12 gives 12.
        if (this.mCdsContainer == null || this.mNumberOfContents < 0) {
            return 0;
        }
        return this.mNumberOfContents;
    }

    @Override
    public final Object getItem(final int position) {
        // Items are fetched asynchronously per cell, so there is no object to hand back.
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;
        // A new cell is inflated and its child views cached in a ViewHolder tag; a recycled cell
        // reads them back.
        if (view == null) {
            view = this.mInflater.inflate(R.layout.grid_view_image, parent, false);
            holder = new ViewHolder();
            holder.mThumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            holder.mIcon = (ImageView) view.findViewById(R.id.no_image_icon);
            holder.mDuration = (TextView) view.findViewById(R.id.duration);
            holder.mCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Recording the position and clearing the image, icon and length keeps a recycled cell
        // from showing the previous position's content while the new fetch runs; answers for the
        // old position then meet a different mPosition and drop out.
        holder.mPosition = position;
        holder.mThumbnail.setImageDrawable(null);
        holder.mIcon.setVisibility(View.GONE);
        holder.mDuration.setVisibility(View.GONE);
        if (this.mColumnWidth > 0) {
            view.setLayoutParams(new AbsListView.LayoutParams(this.mColumnWidth, this.mColumnWidth));
        }
        if (this.mThumbnailLayoutParams != null) {
            holder.mThumbnail.setLayoutParams(this.mThumbnailLayoutParams);
        }
        if (this.mActionMode == EnumCdsActionMode.None) {
            holder.mCheckBox.setVisibility(View.GONE);
        } else {
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.mCheckBox.setChecked(this.mSelectedContentList.contains(Integer.valueOf(position)));
            // Three states: null (type not known yet, or no entry for this position) and TRUE
            // leave the box enabled, FALSE disables it. Example: mCopyable of length 3 and
            // position 5 gives null, so enabled.
            final Boolean copyable = this.mSelectableCount == null || position >= this.mSelectableCount.mCopyable.length ? null : this.mSelectableCount.mCopyable[position];
            holder.mCheckBox.setEnabled(!Boolean.FALSE.equals(copyable));
        }
        if (this.mCdsContainer != null) {
            // A per-position fetch answers through getObjectCompleted; the batch callbacks below
            // are treated as assertion failures.
            this.mCdsContainer.getObject(position, new IGetCdsObjectsCallback() {
                @Override
                public final void getObjectCompleted(final int index, final ICdsObject cdsObject, final EnumErrorCode errorCode) {
                    StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback");
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // By the time the answer arrives the cell may show another position;
                            // the answer then belongs to no visible cell and is dropped.
                            if (holder.mPosition != position) {
                                return;
                            }
                            // A failed fetch, or an object that is not an ICdsItem, shows the
                            // Unknown type icon and raises GetContentError for this cell.
                            if (errorCode != EnumErrorCode.OK || !AdbAssert.isTrue(cdsObject instanceof ICdsItem)) {
                                holder.mIcon.setImageResource(CdsTransferUtil.getIconResourceId(EnumCdsItemType.Unknown));
                                holder.mIcon.setVisibility(View.VISIBLE);
                                CdsGridViewAdapter.this.mMessenger.show(EnumMessageId.GetContentError, null);
                                return;
                            }
                            bindItem(holder, position, (ICdsItem) cdsObject);
                        }
                    });
                }

                @Override
                public final void getObjectsCompleted(final ICdsObject[] cdsObjects, final EnumErrorCode errorCode) {
                    AdbAssert.notImplemented();
                }

                @Override
                public final void getObjectsCountCompleted(final int count, final EnumErrorCode errorCode, final boolean completed) {
                    AdbAssert.notImplemented();
                }

                @Override
                public final void getPartialObjectsCompleted() {
                    AdbAssert.notImplemented();
                }
            });
        }
        return view;
    }

    /**
     * Shows the type icon and, for a movie, its length, then asks for the thumbnail.
     */
    public final void bindItem(final ViewHolder holder, final int position, final ICdsItem item) {
        final EnumCdsItemType itemType = item.getItemType();
        // The type icon serves as the placeholder until a thumbnail arrives.
        holder.mIcon.setImageResource(CdsTransferUtil.getIconResourceId(itemType));
        holder.mIcon.setVisibility(View.VISIBLE);
        if (EnumCdsItemType.sMovie.contains(itemType)) {
            // Only movies get a length label; for other types it stays hidden from the reset in
            // getView.
            final String duration = CdsTransferUtil.convertDurationFormat(item.getCdsItemExifInformation().mDuration);
            holder.mDuration.setText(duration);
            holder.mDuration.setVisibility(View.VISIBLE);
        }
        // Items without a thumbnail keep the type icon.
        if (!item.canGetPreviewImage(EnumCdsPreviewImage.Thumbnail)) {
            return;
        }
        item.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
            @Override
            public final void getBitmapCompleted(final RecyclingBitmapDrawable drawable, final EnumErrorCode errorCode) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The same position check as the object fetch; a failed or null result
                        // also leaves the type icon in place.
                        if (holder.mPosition != position || errorCode != EnumErrorCode.OK || drawable == null) {
                            return;
                        }
                        holder.mThumbnail.setImageDrawable(drawable);
                        // The icon is hidden only after the drawable is set, so the cell never
                        // goes blank between the two.
                        holder.mIcon.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}

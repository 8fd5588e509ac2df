/*
 * Feeds a GridView whose cell count comes from mNumberOfContents once a remote container is set;
 * with no container it reports no cells. Each getView reuses or inflates a cell, clears its image
 * and icon, applies any cell and child sizes set from outside, then asks the container for the
 * object at that position. The answer is posted to the UI thread. If the cell still shows that
 * position, bindContent shows a type icon and requests the thumbnail, whose answer is checked the
 * same way. The adapter keeps no results itself, so every bind asks the container again.
 */
package com.draratro.playmemories.mobile.transfer.webapi.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.transfer.webapi.TransferUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumPreviewImage;
import com.draratro.playmemories.mobile.webapi.content.object.IGetBitmapImageCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Cells of the WebAPI contents grid: each fetches its content from the date container (with the
 * current filter) and then the content's thumbnail; a result is applied only while the cell still
 * shows the same position. The controller sizes the cells from the grid's width.
 */
public final class GridViewAdapter extends BaseAdapter {

    /**
     * Per-cell view references, stored as the cell view's tag so a recycled view finds them
     * without further lookups.
     */
    public static final class ViewHolder {
        public ImageView mThumbnail;
        public ImageView mIcon;
        /** The check mark and the dimmer over a chosen cell; the controller shows both while chosen. */
        public View mCheckBoxImage;
        public View mCheckBoxDimmer;
        /**
         * The position the cell was last bound to, written only on the UI thread in getView; late
         * callbacks compare against it to tell that the cell has been recycled.
         */
        public int mPosition;
    }

    public final CommonActivity mActivity;
    public final GridView mGridView;
    public final LayoutInflater mInflater;
    /**
     * Null until set from outside; while null, getCount is 0 and getView returns blank cells
     * without making a request.
     */
    public IRemoteContainer mRemoteContainer;
    /**
     * Sent with every getObject request, so a change affects only cells bound afterwards.
     */
    public EnumContentFilter mContentFilter = EnumContentFilter.readFilter();
    /**
     * A negative value is treated as zero by getCount.
     */
    public int mNumberOfContents;
    public SelectableItemCount mSelectableCount;
    /**
     * Zero or less keeps the inflated cell size; a positive value makes each cell a square of that
     * many pixels.
     */
    public int mColumnWidth;
    /**
     * Each of these is shared by all cells once set; null leaves that child's inflated layout
     * untouched, and the dimmer never gets one here.
     */
    public RelativeLayout.LayoutParams mThumbnailLayoutParams;
    public RelativeLayout.LayoutParams mIconLayoutParams;
    public RelativeLayout.LayoutParams mCheckBoxLayoutParams;

    public GridViewAdapter(final CommonActivity activity, final GridView gridView) {
        this.mActivity = activity;
        this.mGridView = gridView;
        this.mInflater = LayoutInflater.from(activity);
    }

    @Override
    public final int getCount() {
        // Example: with a container set, a count of -1 gives 0 cells and 12 gives 12.
        if (this.mRemoteContainer == null || this.mNumberOfContents < 0) {
            return 0;
        }
        return this.mNumberOfContents;
    }

    @Override
    public final Object getItem(final int position) {
        return null;
    }

    @Override
    public final long getItemId(final int position) {
        // The position is the only identity a cell has in this adapter.
        return position;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;
        // A new cell gets its holder stored as tag; a recycled one still carries the holder of
        // whatever position it showed before.
        if (view == null) {
            view = this.mInflater.inflate(R.layout.grid_view_image, parent, false);
            holder = new ViewHolder();
            holder.mThumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            holder.mIcon = (ImageView) view.findViewById(R.id.no_image_icon);
            holder.mCheckBoxImage = view.findViewById(R.id.checkbox);
            holder.mCheckBoxDimmer = view.findViewById(R.id.checkbox_dimmer);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Rebound before the request, so any callback still pending for the old position sees the
        // mismatch and drops its result.
        holder.mPosition = position;
        // Cleared so a recycled cell shows neither the previous position's thumbnail nor its icon
        // while the new request is pending.
        holder.mThumbnail.setImageDrawable(null);
        holder.mIcon.setVisibility(View.GONE);
        if (this.mColumnWidth > 0) {
            // Example: mColumnWidth 240 gives a 240 by 240 cell, because the same value is used
            // for the height.
            view.setLayoutParams(new AbsListView.LayoutParams(this.mColumnWidth, this.mColumnWidth));
        }
        if (this.mThumbnailLayoutParams != null) {
            holder.mThumbnail.setLayoutParams(this.mThumbnailLayoutParams);
        }
        if (this.mIconLayoutParams != null) {
            holder.mIcon.setLayoutParams(this.mIconLayoutParams);
        }
        if (this.mCheckBoxLayoutParams != null) {
            holder.mCheckBoxImage.setLayoutParams(this.mCheckBoxLayoutParams);
        }
        if (this.mRemoteContainer == null) {
            return view;
        }
        // Issued on every bind, including repeated binds of the same position; the callback
        // captures this holder and position.
        this.mRemoteContainer.getObject(this.mContentFilter, position, new IGetRemoteObjectsCallback() {
            @Override
            public final void getObjectCompleted(final EnumContentFilter filter, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
                // Posted to the UI thread, where getView writes mPosition, so the check and the
                // view changes both run on the thread that owns the views.
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Dropped if the cell now shows another position, the request failed, or
                        // the object is not a content. Example: a cell bound to 3 is reused for 20
                        // before the answer for 3 arrives; mPosition is then 20, so that answer is
                        // ignored.
                        if (holder.mPosition != position || errorCode != EnumErrorCode.OK || !AdbAssert.isTrue(object instanceof IRemoteContent)) {
                            return;
                        }
                        bindContent(holder, position, (IRemoteContent) object);
                    }
                });
            }

            @Override
            public final void getObjectsCompleted(final EnumContentFilter filter, final IRemoteObject[] objects, final EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, final EnumErrorCode errorCode, final boolean updated) {
                AdbAssert.notImplemented();
            }
        });
        return view;
    }

    /**
     * Shows the content kind's icon until the thumbnail arrives.
     */
    public final void bindContent(final ViewHolder holder, final int position, final IRemoteContent content) {
        // The icon goes up first so the cell shows the content's kind while the thumbnail loads;
        // if the thumbnail fails, the icon stays.
        holder.mIcon.setImageResource(TransferUtil.getIconResourceId(content.getContentType()));
        holder.mIcon.setVisibility(View.VISIBLE);
        // Holder and position are captured again because the cell can be recycled between the
        // object answer and the thumbnail answer.
        content.getPreviewImage(EnumPreviewImage.Thumbnail, new IGetBitmapImageCallback() {
            @Override
            public final void getBitmapCompleted(final RecyclingBitmapDrawable drawable, final EnumErrorCode errorCode) {
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Same recycle check as for the object; an error or a null drawable leaves
                        // the icon visible.
                        if (holder.mPosition != position || errorCode != EnumErrorCode.OK || drawable == null) {
                            return;
                        }
                        holder.mThumbnail.setImageDrawable(drawable);
                        // The icon is hidden only after a thumbnail has actually been set.
                        holder.mIcon.setVisibility(View.GONE);
                    }
                });
            }
        });
    }
}

/*
 * Fills a list of CDS containers, one row each, whose content arrives through chained asynchronous
 * callbacks. getView makes or reuses a row, resets it to placeholders and parks its ViewHolder in
 * mHolders under the position, then getItem takes it out and asks mCdsRoot for that container. The
 * replies go on from the container's name to its item count and then to a thumbnail of its first
 * item, each UI step posted with ThreadUtil.runOnUiThread. Every step checks that the holder's
 * mPosition still equals the requested position, so replies for a row that has since been reused
 * are dropped.
 */
package com.draratro.playmemories.mobile.transfer.dlna.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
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
import com.draratro.playmemories.mobile.common.view.SquareImageView;
import com.draratro.playmemories.mobile.transfer.dlna.controller.CdsMessageController;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsListViewAdapter extends BaseAdapter {
    /**
     * Holds the one caution dialog shown at a time; a new click dismisses the earlier dialog
     * before it builds a replacement.
     */
    public AlertDialog mAlertDialog;
    public final Context mContext;
    public final CdsRoot mCdsRoot;
    public final LayoutInflater mInflater;
    public final CdsMessageController mMessenger;
    /**
     * The row count that getCount reports to the list view.
     */
    public int mNumberOfContainers;
    /**
     * Maps a position to the holder waiting for its container; getView puts the entry and getItem
     * removes it again, so the map holds only positions whose lookup has not yet started.
     */
    public final ConcurrentHashMap<Integer, ViewHolder> mHolders = new ConcurrentHashMap<>();

    /**
     * Caches a row's child views and records which position and item the row shows right now.
     */
    public static final class ViewHolder {
        public TextView mDate;
        public ImageView mIcon;
        /**
         * Object id of the item whose thumbnail was last requested for this row, compared when the
         * bitmap arrives.
         */
        public String mId;
        public ImageView mCautionDisplayLimitView;
        public TextView mItemCount;
        /**
         * Position the row shows at present; the callbacks compare against it to detect that the
         * row was recycled.
         */
        public int mPosition;
        /**
         * Thumbnail view, taken from the row's thumbnail id.
         */
        public SquareImageView mView;
    }

    public CdsListViewAdapter(CommonActivity commonActivity, CdsMessageController cdsMessageController, CdsRoot cdsRoot) {
        this.mContext = commonActivity;
        this.mMessenger = cdsMessageController;
        this.mCdsRoot = cdsRoot;
        // Looks up the layout inflater service by its string name; getView uses it to inflate new
        // rows.
        this.mInflater = (LayoutInflater) this.mContext.getSystemService("layout_inflater");
    }

    /**
     * Shows the icon for the given type.
     */
    public static void setIcon(ImageView imageView, EnumCdsItemType enumCdsItemType) {
        imageView.setImageResource(zzih.getIconResourceId(enumCdsItemType));
        // Made visible because a loaded thumbnail or an empty container sets the icon to
        // INVISIBLE.
        imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getCount() {
        return this.mNumberOfContainers;
    }

    @Override
    public final Object getItem(final int i) {
        // Takes the holder out of the map; if there is none, for example when getItem is called
        // outside getView, the lookup still runs but its result changes no view.
        final ViewHolder viewHolder = this.mHolders.remove(Integer.valueOf(i));
        // Only getObjectCompleted is used here; the other callback methods report that they are
        // not implemented.
        IGetCdsObjectsCallback callback = new IGetCdsObjectsCallback() {
            @Override
            public final void getObjectCompleted(final int index, final ICdsObject iCdsObject, final EnumErrorCode enumErrorCode) {
                new StringBuilder("index:").append(index);
                enumErrorCode.toString();
                StringsKt__AppendableKt.anonymousTrace$1("getItem->IGetCdsObjectsCallback");
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        // Goes on only if a holder exists and still shows position index.
                        if (viewHolder != null && AdbAssert.isTrue(viewHolder.mPosition == index)) {
                            boolean ok = enumErrorCode == EnumErrorCode.OK;
                            enumErrorCode.toString();
                            // A missing or failed object falls through to the unknown icon and a
                            // GetContentError message.
                            if (AdbAssert.isTrue(ok) && AdbAssert.isNotNull(iCdsObject)) {
                                // The root's children are treated as containers, so their name and
                                // item count can be read.
                                ICdsContainer iCdsContainer = (ICdsContainer) iCdsObject;
                                viewHolder.mDate.setText(iCdsContainer.getName());
                                // Chains the next step: the item-count reply decides the count
                                // text, the thumbnail and the caution icon.
                                iCdsContainer.getObjectsCount(CdsListViewAdapter.this.createItemCountCallback(index, viewHolder, iCdsContainer));
                                return;
                            }
                            CdsListViewAdapter.setIcon(viewHolder.mIcon, EnumCdsItemType.Unknown);
                            CdsListViewAdapter.this.mMessenger.show(EnumMessageId.GetContentError, null);
                        }
                    }
                };
                // The reply may come on another thread, so the view changes are posted to the UI
                // thread.
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public final void getObjectsCountCompleted(int count, EnumErrorCode enumErrorCode, boolean isCompleted) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCompleted(ICdsObject[] iCdsObjectArr, EnumErrorCode enumErrorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getPartialObjectsCompleted() {
                AdbAssert.notImplemented();
            }
        };
        // Starts the asynchronous lookup of child i of the root.
        this.mCdsRoot.getObject(i, callback);
        // Returns the callback object itself, not the container, since the container arrives
        // later.
        return callback;
    }

    @Override
    public final long getItemId(int i) {
        // The position serves as the id, so ids are stable only while the list order stays the
        // same.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        boolean isNewRow;
        ViewHolder viewHolder;
        new StringBuilder("position:").append(i);
        // A recycled row already carries its ViewHolder as its tag.
        if (view != null) {
            isNewRow = false;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            isNewRow = true;
            View inflate = this.mInflater.inflate(R.layout.cds_activity_date_list_row, viewGroup, false);
            SquareImageView squareImageView = (SquareImageView) inflate.findViewById(R.id.thumbnail);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
            TextView textView = (TextView) inflate.findViewById(R.id.date);
            TextView textView2 = (TextView) inflate.findViewById(R.id.itemcount);
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.caution_limit);
            viewHolder = new ViewHolder();
            // Set here so that a new row counts as matching; the placeholder reset below still
            // runs because isNewRow is true.
            viewHolder.mPosition = i;
            viewHolder.mView = squareImageView;
            viewHolder.mIcon = imageView;
            viewHolder.mDate = textView;
            viewHolder.mItemCount = textView2;
            viewHolder.mCautionDisplayLimitView = imageView2;
            inflate.setTag(viewHolder);
            view = inflate;
        }
        // Resets the row only when it is new or now shows another position; a row redrawn at the
        // same position keeps its text and image while the lookup below runs again.
        if (isNewRow || viewHolder.mPosition != i) {
            viewHolder.mPosition = i;
            // Placeholders stay shown until the name and count replies arrive, for example "--
            // item" before a count of 12 turns it into "12 item".
            viewHolder.mDate.setText("-- -- --");
            viewHolder.mItemCount.setText("-- " + this.mContext.getString(R.string.STRID_item));
            viewHolder.mView.setImageDrawable(null);
            // The caution icon opens a message about the per-day display limit; the listener is
            // set again whenever the row is reset.
            viewHolder.mCautionDisplayLimitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (CdsListViewAdapter.this.mAlertDialog != null) {
                        CdsListViewAdapter.this.mAlertDialog.dismiss();
                    }
                    CdsListViewAdapter cdsListViewAdapter = CdsListViewAdapter.this;
                    AlertDialog.Builder builder = new AlertDialog.Builder(CdsListViewAdapter.this.mContext);
                    builder.setMessage(R.string.STRID_maximum_display_image_per_day_msg).setPositiveButton(R.string.ok, null);
                    cdsListViewAdapter.mAlertDialog = builder.create();
                    CdsListViewAdapter.this.mAlertDialog.show();
                }
            });
        }
        // Must come before getItem, which takes this entry out again at once.
        this.mHolders.put(Integer.valueOf(i), viewHolder);
        // The returned callback is ignored; the lookup fills the row later.
        getItem(i);
        return view;
    }

    /**
     * Builds the reply handler for a container's first item, which loads its thumbnail into the
     * row at position.
     */
    private IGetCdsObjectsCallback createThumbnailCallback(final int position, final ViewHolder viewHolder) {
        return new IGetCdsObjectsCallback() {
            @Override
            public final void getObjectsCompleted(ICdsObject[] iCdsObjectArr, EnumErrorCode enumErrorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectCompleted(int i, final ICdsObject iCdsObject, final EnumErrorCode enumErrorCode) {
                new StringBuilder("position:").append(position);
                StringsKt__AppendableKt.anonymousTrace$1("setThumbnail->IGetCdsObjectsCallback");
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        // Drops the reply if the row has been reused for another position.
                        if (!AdbAssert.isTrue(viewHolder.mPosition == position)) {
                            return;
                        }
                        boolean ok = enumErrorCode == EnumErrorCode.OK;
                        enumErrorCode.toString();
                        if (AdbAssert.isTrue(ok)) {
                            if (AdbAssert.isNotNull(iCdsObject)) {
                                final ICdsItem iCdsItem = (ICdsItem) iCdsObject;
                                // Stores the id so the bitmap reply can confirm the row still
                                // shows this item.
                                viewHolder.mId = iCdsItem.getObjectId();
                                // A second asynchronous step; its reply checks both the position
                                // and the stored id.
                                iCdsItem.getPreviewImage(EnumCdsPreviewImage.Thumbnail, new IGetCdsBitmapImageCallback() {
                                    @Override
                                    public final void getBitmapCompleted(RecyclingBitmapDrawable recyclingBitmapDrawable, EnumErrorCode bitmapErrorCode) {
                                        String id = viewHolder.mId;
                                        ImageView icon = viewHolder.mIcon;
                                        // The holder may have been reused for another item meanwhile
                                        if (!AdbAssert.isTrue(viewHolder.mPosition == position && id.equals(iCdsItem.getObjectId()))) {
                                            // A bitmap that will not be shown is handed back
                                            // through enableRecycling rather than being attached
                                            // to a view.
                                            if (recyclingBitmapDrawable != null) recyclingBitmapDrawable.enableRecycling();
                                            return;
                                        }
                                        boolean bitmapOk = bitmapErrorCode == EnumErrorCode.OK;
                                        bitmapErrorCode.toString();
                                        // When the thumbnail fails, the row shows the icon for the
                                        // item's type instead, for example a video or photo icon,
                                        // and releases any bitmap it got.
                                        if (!AdbAssert.isTrue(bitmapOk)) {
                                            CdsListViewAdapter.setIcon(icon, iCdsItem.getItemType());
                                            if (recyclingBitmapDrawable != null) recyclingBitmapDrawable.enableRecycling();
                                            return;
                                        }
                                        // Hides the type icon so it does not overlap the
                                        // thumbnail.
                                        icon.setVisibility(View.INVISIBLE);
                                        viewHolder.mView.setImageDrawable(recyclingBitmapDrawable);
                                    }
                                });
                                return;
                            }
                        }
                        // Reached when the first item failed or was null.
                        CdsListViewAdapter.setIcon(viewHolder.mIcon, EnumCdsItemType.Unknown);
                        CdsListViewAdapter.this.mMessenger.show(EnumMessageId.GetContentError, null);
                    }
                };
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public final void getObjectsCountCompleted(int count, EnumErrorCode enumErrorCode, boolean isCompleted) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getPartialObjectsCompleted() {
                AdbAssert.notImplemented();
            }
        };
    }

    /**
     * Builds the reply handler for a container's item count, which sets the count text and starts
     * the thumbnail or caution steps.
     */
    private IGetCdsObjectsCallback createItemCountCallback(final int index, final ViewHolder viewHolder, final ICdsContainer iCdsContainer) {
        return new IGetCdsObjectsCallback() {
            @Override
            public final void getObjectCompleted(int i, ICdsObject iCdsObject, EnumErrorCode enumErrorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCompleted(ICdsObject[] iCdsObjectArr, EnumErrorCode enumErrorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void getObjectsCountCompleted(final int count, final EnumErrorCode enumErrorCode, final boolean completed) {
                new StringBuilder("index:").append(index);
                new StringBuilder("count:").append(count);
                new StringBuilder("completed:").append(completed);
                StringsKt__AppendableKt.anonymousTrace$1("setCdsContainer->IGetCdsObjectsCallback");
                // Read on the callback's thread before posting; this value, not the reported
                // count, is what the count text shows.
                final int max = iCdsContainer.getMaxOrItemCount();
                Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        // Every change below happens only while the row still shows index.
                        if (AdbAssert.isTrue(viewHolder.mPosition == index)) {
                            boolean ok = enumErrorCode == EnumErrorCode.OK;
                            enumErrorCode.toString();
                            // A failed count marks the row with the unknown icon and stops here,
                            // so no thumbnail or caution icon follows.
                            if (!AdbAssert.isTrue(ok)) {
                                CdsListViewAdapter.setIcon(viewHolder.mIcon, EnumCdsItemType.Unknown);
                                return;
                            }
                            // The count text is written only when the reply says the count is
                            // complete, so a partial reply leaves the placeholder.
                            if (completed) {
                                viewHolder.mItemCount.setText(String.valueOf(max) + " " + CdsListViewAdapter.this.mContext.getString(R.string.STRID_item));
                            }
                            new StringBuilder("count:").append(max);
                            new StringBuilder("position:").append(index);
                            StringsKt__AppendableKt.trace$1();
                            // An empty container has no first item, so the row clears its image
                            // and icon instead of asking for a thumbnail.
                            if (max == 0) {
                                viewHolder.mIcon.setVisibility(View.INVISIBLE);
                                viewHolder.mView.setImageDrawable(null);
                            } else {
                                // Asks the container for child 0 and uses its thumbnail as the row
                                // image.
                                iCdsContainer.getObject(0, CdsListViewAdapter.this.createThumbnailCallback(index, viewHolder));
                            }
                            // Too many items to display for this container: show the caution icon
                            if (count >= 15000) {
                                // Uses the reported count, not max; for example a count of 15000
                                // shows the icon, while 14999 leaves it as it was.
                                viewHolder.mCautionDisplayLimitView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                };
                // Posted so the view changes happen on the UI thread.
                ThreadUtil.runOnUiThread(runnable);
            }

            @Override
            public final void getPartialObjectsCompleted() {
                AdbAssert.notImplemented();
            }
        };
    }
}

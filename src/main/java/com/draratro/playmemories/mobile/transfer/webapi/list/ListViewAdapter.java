/*
 * Feeds a ListView with one row per remote container under a RemoteRoot, and fills each row in
 * stages with the container's name, its object count and a thumbnail taken from its first object.
 * getView binds or recycles a row's ViewHolder and resets its placeholders when the row now shows
 * another position. It then stores the holder in mHolders and calls getItem, which takes that
 * holder back out and asks mRemoteRoot for the container at that position. The container lookup,
 * the count listener, the first-object lookup and the preview callback each compare
 * holder.mPosition with the requested index before touching views, so a recycled row never shows
 * data from an earlier position. Count listeners are recorded in mListeningContainers so that
 * clearContentsCountListeners can unregister them.
 */
package com.draratro.playmemories.mobile.transfer.webapi.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.RecyclingImageView;
import com.draratro.playmemories.mobile.transfer.webapi.TransferUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.webapi.content.object.EnumPreviewImage;
import com.draratro.playmemories.mobile.webapi.content.object.IGetBitmapImageCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ListViewAdapter extends BaseAdapter {
    public final Context mContext;
    /**
     * Filter read once when the adapter is built; every root lookup uses it, and
     * clearContentsCountListeners unregisters with it.
     */
    public EnumContentFilter mType = EnumContentFilter.readFilter();
    public final ListView mListView;
    public final LayoutInflater mInflater;
    /**
     * Holders waiting for their lookup, keyed by list position; getView puts an entry and getItem
     * removes it again, so an entry lives only between those two calls.
     */
    public final ConcurrentHashMap<Integer, ViewHolder> mHolders = new ConcurrentHashMap();
    /**
     * getItem calls getObject on this without a null check, so it must be assigned before any row
     * is bound.
     */
    public RemoteRoot mRemoteRoot;
    /**
     * Returned by getCount; nothing in this class assigns it, so it stays 0 and the list shows no
     * rows until it is set.
     */
    public int mNumberOfContainers;
    /**
     * Containers whose count listener is still registered, mapped to that listener so it can be
     * removed later. Entries are added when a container's name arrives and removed when its row
     * moves, its count fails or clearContentsCountListeners runs. Putting a container already
     * present replaces its stored listener.
     */
    public final HashMap<IRemoteContainer, IGetRemoteObjectsCallback> mListeningContainers = new HashMap();
    /**
     * Child views of one row plus the position it shows now; mPosition is the value every pending
     * callback compares with its own index, and mUrl records which content the thumbnail request
     * belongs to.
     */
    public static final class ViewHolder {
        public String mUrl;
        public RecyclingImageView mView;
        public TextView mItemCount;
        public TextView mDate;
        public int mPosition;
        public ImageView mIcon;
        public ImageView mCheckBoxImage;
        public ImageView mCheckBoxDimmer;
    }

    /**
     * Keeps the activity as context and the list whose choice mode and checked positions drive
     * check box visibility; the inflater comes from the layout_inflater system service.
     */
    public ListViewAdapter(CommonActivity activity, ListView listView) {
        mContext = activity;
        mListView = listView;
        mInflater = (LayoutInflater) mContext.getSystemService("layout_inflater");
    }

    /**
     * Shows or hides both the check box and its dimmer on a row that is already bound; the views
     * change only when the view and its tag both pass AdbAssert.isNotNull.
     */
    public static void setCheckBoxVisibility(View view, int position, boolean isCheckMode) {
        new StringBuilder("position:").append(position);
        new StringBuilder("isChecked:").append(isCheckMode);
        StringsKt__AppendableKt.trace$1();
        if (AdbAssert.isNotNull(view)) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (AdbAssert.isNotNull(viewHolder)) {
                // An invisible check box keeps its space in the row.
                viewHolder.mCheckBoxImage.setVisibility(isCheckMode ? View.VISIBLE : View.INVISIBLE);
                viewHolder.mCheckBoxDimmer.setVisibility(isCheckMode ? View.VISIBLE : View.INVISIBLE);
                return;
            }
        }
    }

    /**
     * Shows the type icon in place of a thumbnail. It is made visible here because empty
     * containers and loaded thumbnails set it INVISIBLE.
     */
    public static void setIcon(ImageView view, EnumContentType type) {
        view.setImageResource(TransferUtil.getIconResourceId(type));
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getCount() {
        return mNumberOfContainers;
    }

    /**
     * Starts the asynchronous fill of the row at position and returns the callback object, not a
     * container, as the item. The holder is removed from mHolders on the way, so a second call for
     * the same position without a new getView finds null, and its lookup changes no row.
     */
    @Override
    public final Object getItem(int position) {
        final ViewHolder holder = mHolders.get(Integer.valueOf(position));
        mHolders.remove(Integer.valueOf(position));

        IGetRemoteObjectsCallback callback = new IGetRemoteObjectsCallback() {
            @Override
            public void getObjectsCompleted(EnumContentFilter type, IRemoteObject[] contents, EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            @Override
            public void getObjectsCountCompleted(EnumContentFilter type, int count, EnumErrorCode errorCode, boolean completed) {
                AdbAssert.notImplemented();
            }

            @Override
            public void getObjectCompleted(final EnumContentFilter type, final int index, final IRemoteObject object, final EnumErrorCode errorCode) {
                type.toString();
                new StringBuilder("index:").append(index);
                errorCode.toString();
                StringsKt__AppendableKt.anonymousTrace$1("getItem->IGetRemoteObjectsCallback");
                // ClientInternalError ends the chain with the placeholders left in place; any
                // other code, failures included, is handled on the UI thread.
                if (errorCode != EnumErrorCode.ClientInternalError) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Null when no getView stored a holder for this position before the
                            // call.
                            if (holder != null) {
                            // The holder may have been recycled for another row meanwhile.
                            if (AdbAssert.isTrue(holder.mPosition == index)) {
                                if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK) && AdbAssert.isNotNull(object)) {
                                    // Root objects are containers, so the result is cast to
                                    // IRemoteContainer and its name goes into the date field.
                                    IRemoteContainer container = (IRemoteContainer) object;
                                    holder.mDate.setText(container.getName());
                                    // This listener can fire several times as the count grows. It
                                    // stays registered until clearContentsCountListeners runs, or
                                    // until the row moves or an error arrives, which also drop the
                                    // map entry.
                                    IGetRemoteObjectsCallback callback = new IGetRemoteObjectsCallback() {
                                        @Override
                                        public void getObjectsCompleted(EnumContentFilter type, IRemoteObject[] contents, EnumErrorCode errorCode) {
                                            AdbAssert.notImplemented();
                                        }

                                        @Override
                                        public void getObjectCompleted(EnumContentFilter type, int index, IRemoteObject object, EnumErrorCode errorCode) {
                                            AdbAssert.notImplemented();
                                        }

                                        @Override
                                        public void getObjectsCountCompleted(final EnumContentFilter type, final int count, final EnumErrorCode errorCode, final boolean completed) {
                                            new StringBuilder("index:").append(index);
                                            new StringBuilder("count:").append(count);
                                            new StringBuilder("completed:").append(completed);
                                            StringsKt__AppendableKt.anonymousTrace$1("setRemoteContainer->IGetRemoteObjectsCallback");
                                            // object is the container from the enclosing root
                                            // lookup; the listener keeps a reference to itself so
                                            // the posted Runnable can unregister it.
                                            final IRemoteContainer container = (IRemoteContainer) object;
                                            final IGetRemoteObjectsCallback countListener = this;
                                            ThreadUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The row now shows another position, so this
                                                    // container's count no longer matters; the listener
                                                    // removes itself and its map entry.
                                                    if (!AdbAssert.isTrue(holder.mPosition == index)) {
                                                        mListeningContainers.remove(container);
                                                        container.removeObjectsCountListener(type, countListener);
                                                    } else if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
                                                        // Count text is written only when the count is
                                                        // complete, so partial updates leave the current
                                                        // text. For example, a completed count of 12 shows
                                                        // "12 " followed by the STRID_item string.
                                                        if (completed) {
                                                            TextView textView = holder.mItemCount;
                                                            StringBuilder sb = new StringBuilder();
                                                            sb.append(String.valueOf(count));
                                                            sb.append(" ");
                                                            sb.append(mContext.getString(R.string.STRID_item));
                                                            textView.setText(sb.toString());
                                                        }
                                                        new StringBuilder("count:").append(count);
                                                        new StringBuilder("position:").append(index);
                                                        StringsKt__AppendableKt.trace$1();
                                                        // An empty container has no first object, so the
                                                        // icon is hidden, the thumbnail is cleared and no
                                                        // lookup starts.
                                                        if (count == 0) {
                                                            holder.mIcon.setVisibility(View.INVISIBLE);
                                                            holder.mView.setImageDrawable(null);
                                                            return;
                                                        }
                                                        // Use the first object of the container as the thumbnail.
                                                        container.getObject(type, 0, new IGetRemoteObjectsCallback() {
                                                            @Override
                                                            public void getObjectsCompleted(EnumContentFilter type, IRemoteObject[] contents, EnumErrorCode errorCode) {
                                                                AdbAssert.notImplemented();
                                                            }

                                                            @Override
                                                            public void getObjectsCountCompleted(EnumContentFilter type, int count, EnumErrorCode errorCode, boolean completed) {
                                                                AdbAssert.notImplemented();
                                                            }

                                                            @Override
                                                            public void getObjectCompleted(EnumContentFilter type, int position, final IRemoteObject object, final EnumErrorCode errorCode) {
                                                                new StringBuilder("position:").append(index);
                                                                StringsKt__AppendableKt.anonymousTrace$1("setThumbnail->IGetRemoteObjectsCallback");
                                                                // As with the root lookup, ClientInternalError ends
                                                                // the chain and changes no views.
                                                                if (errorCode == EnumErrorCode.ClientInternalError) {
                                                                    return;
                                                                }
                                                                ThreadUtil.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        if (AdbAssert.isTrue(holder.mPosition == index)) {
                                                                            if (AdbAssert.isTrue(errorCode == EnumErrorCode.OK) && AdbAssert.isNotNull(object)) {
                                                                                final IRemoteContent content = (IRemoteContent) object;
                                                                                // mUrl is set before the preview request so the
                                                                                // bitmap callback can tell whether this holder has
                                                                                // since asked for another content.
                                                                                holder.mUrl = content.getContentUri();
                                                                                content.getPreviewImage(EnumPreviewImage.Thumbnail, new IGetBitmapImageCallback() {
                                                                                    @Override
                                                                                    public void getBitmapCompleted(RecyclingBitmapDrawable bitmap, EnumErrorCode errorCode) {
                                                                                        // Drop the bitmap if the holder now shows another content.
                                                                                        if (!AdbAssert.isTrue(holder.mPosition == index && holder.mUrl.equals(content.getContentUri()))) {
                                                                                            // A bitmap that will not be shown gets
                                                                                            // enableRecycling before it is dropped.
                                                                                            if (bitmap != null) bitmap.enableRecycling();
                                                                                            return;
                                                                                        }
                                                                                        // A failed preview falls back to the icon for the
                                                                                        // content's own type rather than Unknown.
                                                                                        if (!AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
                                                                                            setIcon(holder.mIcon, content.getContentType());
                                                                                            if (bitmap != null) bitmap.enableRecycling();
                                                                                            return;
                                                                                        }
                                                                                        // On success the type icon is hidden so only the
                                                                                        // thumbnail shows.
                                                                                        holder.mIcon.setVisibility(View.INVISIBLE);
                                                                                        holder.mView.setImageDrawable(bitmap);
                                                                                    }
                                                                                });
                                                                                return;
                                                                            }
                                                                            // The first object could not be read, so the row
                                                                            // shows the Unknown icon.
                                                                            setIcon(holder.mIcon, EnumContentType.Unknown);
                                                                        }
                                                                    }
                                                                });
                                                            }
                                                        });
                                                        return;
                                                    } else {
                                                        // A failed count stops listening to this container:
                                                        // the Unknown icon shows, and the listener leaves
                                                        // both the container and the map.
                                                        setIcon(holder.mIcon, EnumContentType.Unknown);
                                                        mListeningContainers.remove(container);
                                                        container.removeObjectsCountListener(type, countListener);
                                                        return;
                                                    }
                                                }
                                            });
                                        }
                                    };
                                    // Registration and the map entry are made together, so
                                    // clearContentsCountListeners can find this listener later.
                                    container.addObjectsCountListener(type, callback);
                                    mListeningContainers.put(container, callback);
                                    return;
                                }
                                // A failed lookup or a null container marks the row with the
                                // Unknown icon.
                                setIcon(holder.mIcon, EnumContentType.Unknown);
                            }
                            }
                        }
                    });
                    return;
                }
            }
        };
        // The container arrives later through the callback; the value returned is only that
        // callback.
        mRemoteRoot.getObject(mType, position, callback);
        return callback;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    /**
     * Binds a row and starts its fill. A recycled convertView keeps the holder in its tag. A new
     * row is inflated from activity_date_list_row, and its child views are found once and stored
     * in a new holder.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        new StringBuilder("position:").append(position);
        StringsKt__AppendableKt.trace$1();
        boolean isNew = false;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.activity_date_list_row, parent, false);
            RecyclingImageView recyclingImageView = (RecyclingImageView) convertView.findViewById(R.id.thumbnail);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.checkbox);
            ImageView imageView2 = (ImageView) convertView.findViewById(R.id.checkbox_dimmer);
            ImageView imageView3 = (ImageView) convertView.findViewById(R.id.icon);
            TextView textView = (TextView) convertView.findViewById(R.id.date);
            TextView textView2 = (TextView) convertView.findViewById(R.id.itemcount);
            viewHolder = new ViewHolder();
            viewHolder.mPosition = position;
            viewHolder.mView = recyclingImageView;
            viewHolder.mCheckBoxImage = imageView;
            viewHolder.mCheckBoxDimmer = imageView2;
            viewHolder.mIcon = imageView3;
            viewHolder.mDate = textView;
            viewHolder.mItemCount = textView2;
            convertView.setTag(viewHolder);
            isNew = true;
        }
        // Placeholders are reset only for a new row or one that now shows another position, so
        // rebinding the same position does not blank data already loaded. Changing mPosition here
        // also makes pending callbacks for the old position drop their results.
        if (isNew || viewHolder.mPosition != position) {
            viewHolder.mPosition = position;
            viewHolder.mDate.setText("-- -- --");
            viewHolder.mItemCount.setText("-- " + mContext.getString(R.string.STRID_item));
            viewHolder.mView.setImageDrawable(null);
        }
        int i;
        ImageView imageView4 = viewHolder.mCheckBoxImage;
        // The check box shows only for checked rows in multi-select mode, and hidden check boxes
        // keep their space.
        i = (mListView.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE || !mListView.getCheckedItemPositions().get(position)) ? View.INVISIBLE : View.VISIBLE;
        imageView4.setVisibility(i);
        ImageView imageView5 = viewHolder.mCheckBoxDimmer;
        // The dimmer follows the same rule as the check box.
        i = (mListView.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE || !mListView.getCheckedItemPositions().get(position)) ? View.INVISIBLE : View.VISIBLE;
        imageView5.setVisibility(i);
        // The holder is stored right before getItem takes it out again. For example, binding
        // position 5 puts the holder under 5, then getItem(5) removes it and asks the root for
        // index 5. Every bind starts a fresh lookup, even when the row already shows its data.
        mHolders.put(Integer.valueOf(position), viewHolder);
        getItem(viewHolder.mPosition);
        return convertView;
    }

    /**
     * Unregisters each count listener still recorded, passing the current mType as the filter,
     * then empties the map. Listeners that already removed themselves are no longer in the map and
     * are not touched.
     */
    public final void clearContentsCountListeners() {
        HashMap<IRemoteContainer, IGetRemoteObjectsCallback> listeningContainers = mListeningContainers;
        for (IRemoteContainer container : listeningContainers.keySet()) {
            container.removeObjectsCountListener(mType, listeningContainers.get(container));
        }
        listeningContainers.clear();
    }
}

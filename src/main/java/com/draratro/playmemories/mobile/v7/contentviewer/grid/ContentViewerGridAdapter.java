/*
 * Binds each ClientDbObject from a Realm result set to a grid cell. A cell shows a thumbnail, a
 * fallback icon chosen from the MIME type, a JPEG or RAW label, a duration for items that have
 * one, and the file name without its extension. Thumbnails load asynchronously through
 * ImageLoader; the callback moves onto the main thread and checks the adapter's mDestroyed flag
 * and the holder's current position before binding. Late results for a recycled cell or a
 * destroyed grid are therefore recycled instead of shown. The activity's onDestroy sets mDestroyed
 * and clears mHandler.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.grid;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.database.realm.RealmBaseAdapter;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;

import io.realm.RealmResults;

public final class ContentViewerGridAdapter extends RealmBaseAdapter<ClientDbObject> {

    /**
     * Caches a cell's views. mPosition holds the position the cell was last bound to, which the
     * thumbnail callback compares with its own position.
     */
    public static final class ViewHolder {
        public TextView mContentType;
        public TextView mDurationView;
        public TextView mFileNameView;
        public ImageView mIconView;
        public int mPosition;
        public ImageView mThumbnailView;
    }

    /**
     * Set by the activity's onDestroy and read by the thumbnail callback.
     */
    public boolean mDestroyed;
    public final Handler mHandler;
    public final ImageLoader mImageLoader;
    public final LayoutInflater mInflater;
    public final LocalContents mLocalContents;

    public ContentViewerGridAdapter(final ContentViewerGridActivity activity, final RealmResults<ClientDbObject> realmResults) {
        super(realmResults);
        // Main-looper handler that receives thumbnail callbacks arriving on other threads.
        mHandler = new Handler(Looper.getMainLooper());
        mImageLoader = ImageLoader.getInstance(activity);
        mInflater = LayoutInflater.from(activity);
        mLocalContents = LocalContents.getInstance(activity);
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.ptpip_grid_view_image, parent, false);
            holder = new ViewHolder();
            holder.mPosition = position;
            holder.mThumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
            holder.mIconView = (ImageView) view.findViewById(R.id.no_image_icon);
            holder.mContentType = (TextView) view.findViewById(R.id.content_type);
            holder.mDurationView = (TextView) view.findViewById(R.id.duration);
            holder.mFileNameView = (TextView) view.findViewById(R.id.file_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // A recycled cell is reset first, so its previous item's thumbnail, icon and labels
            // don't show while the new ones load.
            holder.mThumbnailView.setImageDrawable(null);
            holder.mIconView.setVisibility(View.GONE);
            holder.mContentType.setVisibility(View.GONE);
            holder.mDurationView.setVisibility(View.GONE);
            holder.mFileNameView.setText("");
        }
        // Updated on every bind, so an older callback captured for this holder can tell that the
        // cell has moved on.
        holder.mPosition = position;
        final ViewHolder itemHolder = holder;
        final TextView durationView = holder.mDurationView;
        final TextView contentType = holder.mContentType;
        final ClientDbObject item = getItem(position);
        // With no item at this position, the cell is returned blank.
        if (item == null) {
            return view;
        }
        holder.mIconView.setImageResource(GUIUtil.getNoImageIconResourceId(item.realmGet$mimeType()));
        mImageLoader.loadThumbnailAsync(holder.toString(), item, new ImageLoader.IListener() {
            @Override
            public final void onImageLoaded(final RecyclingBitmapDrawable recyclingBitmapDrawable) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        // A null drawable leaves the cell without a thumbnail and shows the
                        // MIME-type icon instead.
                        if (!AdbAssert.isNotNull(recyclingBitmapDrawable, "LOAD_IMAGE")) {
                            itemHolder.mThumbnailView.setImageDrawable(null);
                            itemHolder.mIconView.setVisibility(View.VISIBLE);
                        } else {
                            if (mDestroyed) {
                                recyclingBitmapDrawable.enableRecycling();
                                return;
                            } else if (position != 0 && position != itemHolder.mPosition) {
                                recyclingBitmapDrawable.enableRecycling();
                                return;
                            } else {
                                // A drawable without a valid bitmap leaves the cell unchanged.
                                if (!AdbAssert.isTrue(recyclingBitmapDrawable.hasValidBitmap(), "LOAD_IMAGE")) {
                                    return;
                                }
                                itemHolder.mThumbnailView.setImageDrawable(recyclingBitmapDrawable);
                                itemHolder.mIconView.setVisibility(View.GONE);
                            }
                        }
                    }
                };
                // Runs the update in place when already on the main thread and posts it there
                // otherwise, since views may only be touched on that thread.
                if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
                    runnable.run();
                } else {
                    mHandler.post(runnable);
                }
            }
        });
        // Only JPEG and Sony ARW items get a format label; any other type hides it.
        if ("image/jpeg".equals(item.realmGet$mimeType())) {
            contentType.setVisibility(View.VISIBLE);
            EnumContentType enumContentType = EnumContentType.Unknown;
            contentType.setText("JPEG");
        } else if ("image/x-sony-arw".equals(item.realmGet$mimeType())) {
            contentType.setVisibility(View.VISIBLE);
            EnumContentType enumContentType = EnumContentType.Unknown;
            contentType.setText("RAW");
        } else {
            contentType.setVisibility(View.GONE);
            contentType.setText("");
        }
        final long duration = item.realmGet$duration();
        // A duration of zero or less shows no duration label, only the file name.
        if (duration <= 0) {
            holder.mFileNameView.setText(FileUtil.getFileNameWithoutExt(item.realmGet$filePathOriginal()));
            return view;
        }
        mLocalContents.getClass();
        // The label's text comes from LocalContents.getDurationText.
        durationView.setText(LocalContents.getDurationText(duration));
        durationView.setVisibility(View.VISIBLE);
        holder.mFileNameView.setText(FileUtil.getFileNameWithoutExt(item.realmGet$filePathOriginal()));
        return view;
    }
}

/*
 * Fills a grid view from a Realm-backed list of ClientDbObject and adds blank trailing cells after
 * the real items. getView reuses cells through ViewHolder and sizes each one to mColumnWidth by
 * mColumnHeight. It then starts an asynchronous thumbnail load and shows duration text for items
 * with a positive duration. The load callback runs on the main thread and checks mDestroyed and
 * the holder's current position. A drawable that arrives for a reused cell or after teardown is
 * therefore recycled, not shown. Padding cells get null from getItem, stay empty and are disabled
 * by isEnabled.
 */
package com.draratro.playmemories.mobile.contentviewer.grid;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.database.realm.RealmBaseAdapter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import io.realm.OrderedRealmCollection;

public final class ContentViewerGridAdapter extends RealmBaseAdapter<ClientDbObject>
{
    /**
     * Keeps a cell's child views and the position the cell now shows; load callbacks compare
     * against mPosition to detect that the cell was reused.
     */
    public static final class ViewHolder
    {
        public TextView mDurationView;
        public ImageView mIconView;
        public int mPosition;
        public ImageView mThumbnailView;
    }

    public ContentViewerGridAdapter(ContentViewerGridController controller, ContentViewerGridActivity activity, OrderedRealmCollection<ClientDbObject> data)
    {
        super(data);
        // Bound to the main looper so load callbacks from other threads can post their view
        // updates.
        mHandler = new Handler(Looper.getMainLooper());
        mController = controller;
        mImageLoader = ImageLoader.getInstance(activity);
        mInflater = LayoutInflater.from(activity);
        mLocalContents = LocalContents.getInstance(activity);
    }

    /**
     * Empty data yields 0, so no padding appears. Landscape adds 6 cells; otherwise 4 are added,
     * for example 10 items in portrait give 14 cells. Without a controller no padding is added.
     */
    public final int getCount()
    {
        int count = adapterData.size();
        if (count == 0)
        {
            return 0;
        }
        // Extra cells are appended after the contents, depending on orientation
        int gridCount = 0;
        if (mController != null)
        {
            int orientation = App.mInstance.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                gridCount = 6;
                return adapterData.size() + gridCount;
            }
            gridCount = 4;
        }
        return adapterData.size() + gridCount;
    }

    public final ClientDbObject getItem(int position)
    {
        // Padding positions, at or beyond the data size, fail the check and return null, which
        // getView treats as an empty cell.
        if (!AdbAssert.isTrue(position < adapterData.size(), "LOAD_IMAGE"))
        {
            return null;
        }
        return super.getItem(position);
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder holder;

        if (view == null)
        {
            view = mInflater.inflate(R.layout.grid_view_image, parent, false);
            holder = new ViewHolder();
            holder.mPosition = position;
            holder.mThumbnailView = (ImageView)view.findViewById(R.id.thumbnail);
            holder.mIconView = (ImageView)view.findViewById(R.id.no_image_icon);
            holder.mDurationView = (TextView)view.findViewById(R.id.duration);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)view.getTag();
            // A reused cell may still show the previous item's duration, so it is hidden until
            // this item proves it has one.
            holder.mDurationView.setVisibility(View.GONE);
        }

        ImageView imageView = holder.mIconView;
        holder.mPosition = position;
        // Clearing the old thumbnail keeps a reused cell from showing the previous image while the
        // new one loads.
        holder.mThumbnailView.setImageDrawable(null);
        imageView.setVisibility(View.GONE);
        // Size is applied on every call, so changes to mColumnWidth or mColumnHeight also reach
        // reused cells.
        view.setLayoutParams(new AbsListView.LayoutParams(mColumnWidth, mColumnHeight));
        TextView textView = holder.mDurationView;

        ClientDbObject clientDbObject = getItem(position);
        if (clientDbObject != null)
        {
            // The icon is chosen by MIME type but stays hidden unless the loader delivers no
            // drawable.
            imageView.setImageResource(GUIUtil.getNoImageIconResourceId(clientDbObject.realmGet$mimeType()));

            ImageLoader.IListener listener = new ImageLoader.IListener()
            {
                public final void onImageLoaded(final RecyclingBitmapDrawable drawable)
                {
                    Runnable runnable = new Runnable()
                    {
                        public final void run()
                        {
                            // A null drawable clears the thumbnail and shows the no-image icon.
                            if (!AdbAssert.isNotNull(drawable, "LOAD_IMAGE"))
                            {
                                holder.mThumbnailView.setImageDrawable(null);
                                holder.mIconView.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                if (mDestroyed)
                                {
                                    drawable.enableRecycling();
                                }
                                else if (position == holder.mPosition)
                                {
                                    // A drawable without a valid bitmap leaves the cell blank,
                                    // with the icon still hidden.
                                    if (AdbAssert.isTrue(drawable.hasValidBitmap(), "LOAD_IMAGE"))
                                    {
                                        holder.mThumbnailView.setImageDrawable(drawable);
                                        holder.mIconView.setVisibility(View.GONE);
                                    }
                                }
                                else
                                {
                                    // The holder has been reused for another position
                                    drawable.enableRecycling();
                                }
                            }
                        }
                    };
                    // Runs at once when already on the main thread; otherwise the update is posted
                    // through mHandler.
                    if (Thread.currentThread().equals(Looper.getMainLooper().getThread()))
                    {
                        runnable.run();
                        return;
                    }
                    mHandler.post(runnable);
                }
            };
            // ViewHolder does not override toString, so the key passed here is tied to this holder
            // instance.
            mImageLoader.loadThumbnailAsync(holder.toString(), clientDbObject, listener);

            long duration = clientDbObject.realmGet$duration();
            // Zero or negative durations leave the duration text hidden.
            if (duration > 0)
            {
                textView.setText(mLocalContents.getDurationText(duration));
                textView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    public final boolean isEnabled(int position)
    {
        // With 10 items in portrait, positions 10 to 13 are padding cells and are reported
        // disabled.
        if (adapterData.size() <= position)
        {
            return false;
        }
        return true;
    }

    public final ContentViewerGridController mController;
    /**
     * The cell size used in getView; both stay 0 until assigned from outside.
     */
    public int mColumnHeight;
    public int mColumnWidth;
    /**
     * Set by the activity's onDestroy, after which late thumbnail callbacks recycle their
     * drawables.
     */
    public boolean mDestroyed;
    public final Handler mHandler;
    public final ImageLoader mImageLoader;
    public final LayoutInflater mInflater;
    public final LocalContents mLocalContents;
}

/*
 * Backs a grid of continuous-shooting thumbnails, with mColumnNum extra cells after the images
 * that show no thumbnail. getView builds or reuses a ViewHolder, stores it in mHolders under its
 * position and then calls getItem, which takes that holder back out and binds the thumbnail.
 * Binding tries the drawable cache first, then a local file recorded in mThumbFileMap, and
 * otherwise posts a download task keyed by the thumbnail URL. That task writes a temp file,
 * records its path in mThumbFileMap and sets the image on the UI thread. mExecutedList holds
 * positions whose task is still pending so a position is not queued twice. mCancel, set when the
 * preview-dismissed event arrives, stops new tasks and is handed to each downloader.
 */
package com.draratro.playmemories.mobile.contshootpreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawableCache;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.content.download.ContentDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.common.view.RecyclingImageView;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;

import io.realm.coroutines.RealmFlowFactory;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContShootPreviewAdapter extends BaseAdapter implements IEventRooterListener {
    public LayoutInflater mInflater;
    public GridView mGridView;
    /**
     * getView compares this with each holder's UUID by reference, so assigning a new UUID makes
     * every existing cell be inflated again instead of reused.
     */
    public UUID mUUID;
    /**
     * Positions 0 to length minus 1 are images; isEnabled and getCount both read this array, and
     * getItem indexes it only for enabled positions.
     */
    public ContShootingImage[] mItemUrlList;
    public final RecyclingBitmapDrawableCache mCache = new RecyclingBitmapDrawableCache(Camera.sCache);
    /**
     * Shared with the caller through the constructor; it maps a thumbnail URL to a local file
     * path, and completed downloads add entries to it.
     */
    public final ConcurrentHashMap<String, String> mThumbFileMap;
    public final AtomicBoolean mCancel = new AtomicBoolean();
    /**
     * Download tasks run here, posted with the thumbnail URL as their key; the constructor
     * argument is 3.
     */
    public final MultiThreadedTaskScheduler mExecutor = new MultiThreadedTaskScheduler(3);
    public RelativeLayout.LayoutParams mThumbnailLayoutParams;
    public RelativeLayout.LayoutParams mCheckBoxLayoutParams;
    /**
     * Count of padding cells appended after the images; they are disabled and their thumbnail is
     * hidden.
     */
    public int mColumnNum = 0;
    public int mColumnWidth = 40;
    public RelativeLayout.LayoutParams mIconLayoutParams;
    /**
     * Hands each holder from getView to the getItem call that follows it; getItem removes the
     * entry as it reads it.
     */
    public final ConcurrentHashMap<Integer, ViewHolder> mHolders = new ConcurrentHashMap<Integer, ViewHolder>();
    /**
     * Positions with a queued or running download; an entry is removed when the download finishes
     * or fails, or when no temp file could be made, so a later getView can retry it.
     */
    public final ConcurrentLinkedQueue<Integer> mExecutedList = new ConcurrentLinkedQueue<Integer>();

    /**
     * Decodes the file and rotates it by the orientation that ExifInformation reports, which
     * postRotate treats as degrees. It returns the decoded bitmap unchanged when that orientation
     * is 0, and null when decoding fails.
     */
    public static Bitmap getRotateBitmap(final String path) {
        final Bitmap rawBitmap = BitmapFactory.decodeFile(path);
        final ExifInformation info = new ExifInformation(path);
        final int rotate = info.mOrientation;
        if (rawBitmap != null && rotate != 0) {
            final Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            return Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);
        }
        return rawBitmap;
    }

    public ContShootPreviewAdapter(final ContShootPreviewActivity activity, final GridView gridView, final ConcurrentHashMap<String, String> thumb) {
        mGridView = gridView;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mThumbFileMap = thumb;
        // Subscribes for the preview-dismissed event from every camera group; notifyEvent below
        // handles it.
        EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.ContShootPreviewDismessed), EnumCameraGroup.All);
    }

    @Override
    public final int getCount() {
        // With no layout params or no image list, the count is only the padding cells. Example: 7
        // images and mColumnNum 3 give 10, and positions 7 to 9 are disabled.
        int result = 0;
        if (mThumbnailLayoutParams != null && mItemUrlList != null) {
            result = mItemUrlList.length;
        }
        result += mColumnNum;
        return result;
    }

    /**
     * Besides returning the item, this consumes the holder registered for the position and binds
     * its image. If no holder was registered, it only returns the item. Before mItemUrlList is
     * set there is no item, and null is returned.
     */
    @Override
    public final Object getItem(final int position) {
        // Reading and then removing the entry means each holder registered by getView is bound at
        // most once.
        final ViewHolder holder = mHolders.get(position);
        mHolders.remove(position);
        final ContShootingImage result = isEnabled(position) ? mItemUrlList[position] : null;
        if (holder != null && result != null) {
            final RecyclingImageView view = holder.mView;
            final String url = result.mThumbnaileUrl;
            // Cleared first so that, while the lookup or download runs, the cell shows no image
            // rather than an earlier one.
            view.setImageDrawable(null);
            RecyclingBitmapDrawable drawable = mCache.get(url);
            if (drawable == null) {
                final String localPath = mThumbFileMap.get(url);
                if (localPath != null) {
                    final Bitmap bitmap = getRotateBitmap(localPath);
                    if (bitmap != null) {
                        drawable = mCache.getRecyclingBitmapDrawable(url, bitmap);
                    }
                }
            }
            if (drawable == null) {
                view.setImageDrawable(null);
                // A task for this position is already pending, so none is queued again.
                if (mExecutedList.contains(position)) {
                    return result;
                }
                if (mCancel.get()) {
                    return result;
                }
                // Marked before posting, so a second getView for the same position returns at the
                // check above.
                mExecutedList.add(position);
                if (mCancel.get()) {
                    return result;
                }
                RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                // The task runs later, so it checks the cancel flag and the cache again before
                // downloading.
                mExecutor.post(url, new Runnable() {
                    @Override
                    public void run() {
                        final ConcurrentLinkedQueue<Integer> executedList = mExecutedList;
                        // After dismissal the whole pending list is cleared, so no position stays
                        // marked.
                        if (mCancel.get()) {
                            RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                            executedList.clear();
                            return;
                        }
                        // Another task for the same URL may have filled the cache since this one
                        // was posted.
                        RecyclingBitmapDrawable drawable = mCache.get(url);
                        final ViewHolder viewHolder = holder;
                        if (drawable != null) {
                            ThreadUtil.postToUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (viewHolder == null) {
                                        return;
                                    }
                                    viewHolder.mView.setImageDrawable(drawable);
                                    ContShootPreviewAdapter.this.notifyDataSetChanged();
                                }
                            });
                        } else {
                            File tmpFile = null;
                            // The image is read from the array again here, at the time the task
                            // runs.
                            final ContShootingImage image = mItemUrlList[position];
                            // On Android 10 or later the temp file goes into the app's external
                            // files directory. Earlier versions use the default saving
                            // destination, and only if it is writable. Position 4, for example,
                            // gives a name that starts with ".csThumbImage4" and ends in ".tmp".
                            if (BuildImage.isAndroid10OrLater()) {
                                final File cacheDir = App.mInstance.getExternalFilesDir(null);
                                if (cacheDir != null) {
                                    try {
                                        tmpFile = File.createTempFile(".csThumbImage" + position, ".tmp", cacheDir);
                                    } catch (final IOException e) {
                                        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                                        AdbAssert.throwAssertionError();
                                    }
                                }
                            } else {
                                try {
                                    if (SavingDestinationSettingUtil.getInstance().isWritable(EnumSavingDestination.Default)) {
                                        tmpFile = File.createTempFile(".csThumbImage" + position, ".tmp", new File(SavingDestinationSettingUtil.getInstance().getDefaultSavingDestinationPath()));
                                    }
                                } catch (final IOException e) {
                                    RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                                    AdbAssert.throwAssertionError();
                                }
                            }
                            // If no temp file could be made, the else branch below removes the
                            // position so a later bind can retry.
                            if (tmpFile != null) {
                                final File file = tmpFile;
                                final ContentDownloader d = new ContentDownloader(image.mThumbnaileUrl, file, new ContentDownloader.IDownloadContentCallback() {
                                    @Override
                                    public void downloadCompleted(String url) {
                                        RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                                        // The path is recorded once the file is complete, so later
                                        // lookups for this URL go to this file.
                                        mThumbFileMap.put(image.mThumbnaileUrl, file.getPath());
                                        ThreadUtil.postToUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                final ContShootPreviewAdapter owner = ContShootPreviewAdapter.this;
                                                // The saved file is decoded on the UI thread, cached
                                                // under the URL and set into the holder captured
                                                // when the task was posted. notifyDataSetChanged
                                                // then redraws the grid, and later binds hit the
                                                // cache.
                                                final Bitmap rotatedBitmap = getRotateBitmap(file.getPath());
                                                if (AdbAssert.isNotNull(rotatedBitmap, "CONTSHOOT_PREVIEW")) {
                                                    final RecyclingBitmapDrawable bmp = owner.mCache.getRecyclingBitmapDrawable(url, rotatedBitmap);
                                                    viewHolder.mView.setImageDrawable(bmp);
                                                    ContShootPreviewAdapter.this.notifyDataSetChanged();
                                                }
                                                // The position is released whether or not decoding
                                                // succeeded.
                                                mExecutedList.remove(position);
                                            }
                                        });
                                    }

                                    @Override
                                    public void progressChanged(long totalSize, long downloadSize, String url2) {
                                    }

                                    @Override
                                    public void downloadFailed(ContentDownloader.EnumDownloadError reason) {
                                        if (reason == ContentDownloader.EnumDownloadError.Cancelled) {
                                            RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                                        } else {
                                            RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                                        }
                                        // Both failure branches release the position, so the next
                                        // getView for it queues a new download.
                                        mExecutedList.remove(position);
                                    }
                                }, false, mCancel, 30000);

                                // The downloader runs inside this task, with the cancel flag
                                // passed in above.
                                d.run();
                            } else {
                                RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
                                mExecutedList.remove(position);
                            }
                        }
                    }
                });
            } else {
                // A cache hit or a decoded local file is bound immediately, and no task is queued.
                view.setImageDrawable(drawable);
            }
        }
        return result;
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int pos, final View convertView, final ViewGroup parent) {
        // True only for a freshly inflated view, which then gets the layout params and a cleared
        // image.
        boolean first = false;
        ViewHolder holder = null;
        View v = convertView;

        if (convertView != null) {
            Object tag = convertView.getTag();
            if (tag != null) {
                holder = (ViewHolder) tag;
            }
        }
        // A recycled view is kept only if its holder matches the current UUID and the same
        // position; any other view, or one without a holder, is replaced by a new inflation.
        if (holder == null || holder.mUUID != mUUID || holder.mPosition != pos) {
            v = mInflater.inflate(R.layout.activity_grid_view_item, parent, false);
            first = true;
            final UUID uuid = mUUID;
            final RecyclingImageView view = (RecyclingImageView) v.findViewById(R.id.thumbnail);
            final ImageView checkImage = (ImageView) v.findViewById(R.id.checkbox);
            final ImageView checkDimmer = (ImageView) v.findViewById(R.id.checkbox_dimmer);
            final ImageView icon = (ImageView) v.findViewById(R.id.icon);
            final LinearLayout dimmer = (LinearLayout) v.findViewById(R.id.dimmer_layout);
            final TextView ts = (TextView) v.findViewById(R.id.content_type);
            holder = new ViewHolder();
            holder.mUUID = uuid;
            holder.mPosition = pos;
            holder.mView = view;
            holder.mCheckBoxImage = checkImage;
            holder.mCheckBoxDimmer = checkDimmer;
            holder.mIcon = icon;
            holder.mDimmerLayout = dimmer;
            v.setTag(holder);
        }
        final ImageView checkDimmer = holder.mCheckBoxDimmer;
        final ImageView checkImage = holder.mCheckBoxImage;
        final RecyclingImageView view = holder.mView;
        if (first) {
            holder.mUUID = mUUID;
            holder.mPosition = pos;
            view.setLayoutParams(mThumbnailLayoutParams);
            checkImage.setLayoutParams(mCheckBoxLayoutParams);
            checkDimmer.setLayoutParams(mThumbnailLayoutParams);
            holder.mDimmerLayout.setLayoutParams(mThumbnailLayoutParams);
            holder.mIcon.setLayoutParams(mIconLayoutParams);
            view.setImageDrawable(null);
        }
        int visibility = View.INVISIBLE;
        // The check mark and its dimmer show only in multiple-choice mode and only when this
        // position is checked.
        if (mGridView.getChoiceMode() == GridView.CHOICE_MODE_MULTIPLE && mGridView.getCheckedItemPositions().get(pos)) {
            visibility = View.VISIBLE;
        }
        checkImage.setVisibility(visibility);
        checkDimmer.setVisibility(visibility);
        // Padding cells beyond the image list keep their layout but hide the thumbnail.
        if (!isEnabled(pos)) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Registering the holder and then calling getItem is what binds the image, because getItem
        // reads the holder back from mHolders.
        mHolders.put(pos, holder);
        getItem(pos);
        return v;
    }

    @Override
    public final boolean isEnabled(final int position) {
        return mItemUrlList != null && position < mItemUrlList.length;
    }

    @Override
    public final boolean notifyEvent(final EnumEventRooter event, final Object object) {
        // Dismissal sets mCancel and removes pending tasks, and it reports the event as handled.
        // Nothing shown resets mCancel, so after that this adapter queues no more downloads.
        switch (event) {
        case ContShootPreviewDismessed:
            RealmFlowFactory.trimTag("CONTSHOOT_PREVIEW");
            mCancel.set(true);
            mExecutor.removeAll();
            return true;
        default:
            event.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return false;
    }

    /**
     * Caches one cell's views and records the UUID and position it was built for, which getView
     * checks before reusing it.
     */
    public static final class ViewHolder {
        public UUID mUUID;
        public int mPosition;
        public RecyclingImageView mView;
        public ImageView mCheckBoxImage;
        public ImageView mCheckBoxDimmer;
        public ImageView mIcon;
        public LinearLayout mDimmerLayout;
    }
}

/*
 * Keeps a quick-view card on the device list that shows a thumbnail of the first item in the local
 * contents results, and opens the content viewer when the card is tapped. Realm change
 * notifications, data-set swaps from LocalContents and the constructor all go through
 * postUpdateImage, which queues updateImage on a main-looper handler; local-image-loaded events
 * call updateImage directly. updateImage loads the thumbnail asynchronously and applies it on the
 * UI thread, while two volatile flags let only one load run at a time and collapse extra requests
 * into one follow-up. destroy detaches the listeners, and the mDestroyed flag stops any queued
 * update that still fires after it.
 */
package com.draratro.playmemories.mobile.devicelist.controller;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.listener.CustomOnClickListener;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.database.ImageLoader;
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.v7.contentviewer.grid.ContentViewerGridActivity;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;
import io.realm.internal.StatefulCollectionChangeSet;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class PlaybackController implements IEventRooterListener {
    public WiFiActivity mContext;
    public RelativeLayout mQvLayout;
    public RelativeLayout mQvImageLayout;
    public ImageView mQvImage;
    public final ImageView mNoImageIcon;

    /**
     * Bound to the main looper, so every posted update runs on the UI thread whichever thread
     * asked for it.
     */
    public final Handler mHandler;

    /**
     * True from the start of a thumbnail load until its result has been applied; it is changed
     * only while holding the controller's lock.
     */
    public volatile boolean mIsImageUpdating;
    /**
     * Set when updateImage is called while a load is in flight, so exactly one more update runs
     * once that load finishes, however many calls arrived in the meantime.
     */
    public volatile boolean mIsReservedToUpdate;

    public volatile boolean mDestroyed;

    /**
     * Results whose item at index 0 is shown; replaced whenever LocalContents reports a new data
     * set.
     */
    public RealmResults<ClientDbObject> mResults;
    public final OrderedRealmCollectionChangeListener<RealmResults<ClientDbObject>> mRealmListener;
    public final LocalContents.IDataChangedListener mDataChangedListener;
    public final Runnable mUpdateImageAction;

    public PlaybackController(final WiFiActivity context) {
        mHandler = new Handler(Looper.getMainLooper());
        mRealmListener = new OrderedRealmCollectionChangeListener<RealmResults<ClientDbObject>>() {
            @Override
            public final void onChange(RealmResults<ClientDbObject> obj, OrderedCollectionChangeSet changeSet) {
                StatefulCollectionChangeSet statefulCollectionChangeSet = (StatefulCollectionChangeSet) changeSet;
                RealmResults<ClientDbObject> results = (RealmResults) obj;
                OrderedCollectionChangeSet orderedCollectionChangeSet = statefulCollectionChangeSet.changeset;
                // Changesets in any other state, such as the first delivery, are ignored; the
                // constructor posts its own first update instead.
                if (statefulCollectionChangeSet.state == OrderedCollectionChangeSet.State.UPDATE) {
                    int[] insertions = orderedCollectionChangeSet.getInsertions();
                    int[] changes = orderedCollectionChangeSet.getChanges();
                    int[] deletions = orderedCollectionChangeSet.getDeletions();
                    // Only a change at the first item affects the quick view image.
                    if ((insertions.length > 0 && insertions[0] == 0) || ((changes.length > 0 && changes[0] == 0) || (deletions.length > 0 && deletions[0] == 0))) {
                        PlaybackController.this.postUpdateImage(true);
                    }
                }
            }
        };
        mDataChangedListener = new LocalContents.IDataChangedListener() {
            @Override
            public final void onDataChanged(RealmResults<ClientDbObject> results) {
                // The listener moves from the old results to the new ones, so only the current set
                // keeps notifying this controller.
                mResults.removeChangeListener(mRealmListener);
                mResults = results;
                mResults.addChangeListener(mRealmListener);
                PlaybackController.this.postUpdateImage(true);
            }
        };
        mUpdateImageAction = new Runnable() {
            @Override
            public final void run() {
                // destroy does not clear the handler, so a delayed post can still fire after it;
                // this flag turns that late run into a no-op.
                if (mDestroyed) {
                    return;
                }
                PlaybackController.this.updateImage();
            }
        };
        mContext = context;
        mQvLayout = (RelativeLayout) mContext.findViewById(R.id.card_for_qv_layout);
        mQvImageLayout = (RelativeLayout) mContext.findViewById(R.id.card_for_qv_image_layout);
        mQvImage = (ImageView) mContext.findViewById(R.id.card_for_qv_image);
        // Tapping the image opens the detail viewer, while tapping the surrounding layout (set
        // below) opens the grid viewer.
        mQvImage.setOnClickListener(new CustomOnClickListener(mContext) {
            @Override
            public final void doOnClickAction() {
                if (PlaybackController.this.mContext == null) {
                    return;
                }
                Intent intent = new Intent(PlaybackController.this.mContext, ContentViewerDetailActivity.class);
                PlaybackController.this.mContext.startActivity(intent);
                TrackerUtility.trackDevHitsOfQuickViewer();
            }
        });
        mNoImageIcon = (ImageView) mContext.findViewById(R.id.no_image_icon);
        // Subscribes to LocalImageLoaded events from every camera group; notifyEvent handles them.
        EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.LocalImageLoaded), EnumCameraGroup.All);
        mQvLayout.setOnClickListener(new CustomOnClickListener(mContext) {
            @Override
            public final void doOnClickAction() {
                if (PlaybackController.this.mContext == null) {
                    return;
                }
                Intent intent = new Intent(PlaybackController.this.mContext, ContentViewerGridActivity.class);
                PlaybackController.this.mContext.startActivity(intent);
                TrackerUtility.trackDevHitsOfQuickViewer();
            }
        });
        mResults = LocalContents.getInstance(mContext).getData();
        mResults.addChangeListener(mRealmListener);
        LocalContents.getInstance(mContext).registerDataChangedListener(mDataChangedListener);
        // The first update is posted without delay so the card is filled as soon as the UI thread
        // is free; later change-driven updates wait one second.
        postUpdateImage(false);
    }

    /** Stops the event, Realm and data-changed callbacks once the device list closes. */
    public final void destroy() {
        mDestroyed = true;
        EventRooter.Holder.sInstance.removeListener(this);
        mResults.removeChangeListener(mRealmListener);
        LocalContents.getInstance(mContext).unregisterDataChangedListener(mDataChangedListener);
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        StringsKt__AppendableKt.trace$1();
        // Any event whose ordinal is not 58 falls to the assertion and is reported as unhandled by
        // returning false.
        if (enumEventRooter.ordinal() != 58) {
            enumEventRooter.toString();
            AdbAssert.shouldNeverReachHere();
            return false;
        }
        updateImage();
        return true;
    }

    public final void postUpdateImage(boolean delayed) {
        // Clearing every pending message first debounces bursts: three changes posted 300 ms apart
        // with delayed true leave only the last post, so updateImage runs once, 1000 ms after the
        // third change.
        mHandler.removeCallbacksAndMessages(null);
        if (delayed) {
            mHandler.postDelayed(mUpdateImageAction, 1000L);
        } else {
            mHandler.post(mUpdateImageAction);
        }
    }

    public final synchronized void updateImage() {
        if (AdbAssert.isNotNull(mQvLayout)) {
            if (AdbAssert.isNotNull(mQvImage)) {
                // An empty result set hides the whole card and returns before the busy flag is
                // set, so no load is started.
                if (mResults.size() == 0) {
                    mQvLayout.setVisibility(View.GONE);
                    return;
                }
                StringsKt__AppendableKt.trace$1();
                // A call during a load only reserves a rerun; the loaded-image callback below
                // performs it.
                if (mIsImageUpdating) {
                    mIsReservedToUpdate = true;
                    return;
                }
                mIsImageUpdating = true;
                mQvLayout.setVisibility(View.VISIBLE);
                ClientDbObject clientDbObject = mResults.get(0);
                // The no-image icon is chosen from the item's MIME type before loading, so it is
                // ready to show if the load yields no drawable.
                mNoImageIcon.setImageResource(GUIUtil.getNoImageIconResourceId(clientDbObject.realmGet$mimeType()));
                // The layout's toString value serves as the load key; the listener may be called
                // off the UI thread, hence the runOnUiThread hop.
                ImageLoader.getInstance(mContext).loadThumbnailAsync(mQvLayout.toString(), clientDbObject, new ImageLoader.IListener() {
                    @Override
                    public final void onImageLoaded(final RecyclingBitmapDrawable recyclingBitmapDrawable) {
                        final PlaybackController playbackController = PlaybackController.this;
                        final ImageView imageView = playbackController.mNoImageIcon;
                        ThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                PlaybackController controller = PlaybackController.this;
                                RecyclingBitmapDrawable drawable = recyclingBitmapDrawable;
                                ImageView noImageIcon = imageView;
                                if (AdbAssert.isNotNull(controller.mQvLayout) && AdbAssert.isNotNull(controller.mQvImage)) {
                                    StringsKt__AppendableKt.trace$1();
                                    // A null drawable clears the image and reveals the no-image
                                    // icon; otherwise the icon is hidden behind the thumbnail.
                                    if (drawable == null) {
                                        controller.mQvImage.setImageDrawable(null);
                                        noImageIcon.setVisibility(View.VISIBLE);
                                    } else {
                                        controller.mQvImage.setImageDrawable(drawable);
                                        noImageIcon.setVisibility(View.GONE);
                                    }
                                    controller.mQvImageLayout.setVisibility(View.VISIBLE);
                                } else if (drawable != null) {
                                    drawable.enableRecycling();
                                }
                                // The busy flag is cleared under the same lock that updateImage
                                // holds, so no call can slip between the clear and the reserved
                                // check; the reserved rerun then starts the next load from here.
                                synchronized (controller) {
                                    controller.mIsImageUpdating = false;
                                    if (controller.mIsReservedToUpdate) {
                                        controller.mIsReservedToUpdate = false;
                                        controller.updateImage();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
    }
}

/*
 * Shows a playback shortcut button on the remote control screen only while the app's local
 * contents collection is non-empty, and opens the content viewer on that collection when tapped.
 * The controller watches the current Realm results with a change listener. When LocalContents
 * hands over a new results object, the listener is moved from the old one to the new one. Update
 * notifications are posted to the main thread, where update re-reads the contents count and shows
 * or hides the button. Listeners registered in the constructor are removed in onDestroy.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.RealmResults;
import io.realm.internal.StatefulCollectionChangeSet;

import kotlin.text.StringsKt__AppendableKt;

public final class PlayBackController extends AbstractController
{
    /**
     * Main-looper handler, so update, which touches views, runs on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public ImageView mImageView;

    /**
     * Results currently observed by mRealmListener; replaced whenever LocalContents reports new
     * data.
     */
    public RealmResults<ClientDbObject> mResults;

    public final OrderedRealmCollectionChangeListener<RealmResults<ClientDbObject>> mRealmListener = new OrderedRealmCollectionChangeListener<RealmResults<ClientDbObject>>() {

        @Override
        public final void onChange(RealmResults<ClientDbObject> obj, OrderedCollectionChangeSet changeSet)
        {
            StatefulCollectionChangeSet statefulcollectionchangeset = (StatefulCollectionChangeSet) changeSet;
            RealmResults realmresults = (RealmResults)obj;
            // Only the UPDATE state triggers a refresh; initial and error deliveries are ignored,
            // and onCreate already calls update for the starting state.
            if (statefulcollectionchangeset.state == OrderedCollectionChangeSet.State.UPDATE)
            {
                mHandler.post(new Runnable() {

                    @Override
                    public final void run()
                    {
                        PlayBackController.this.update();
                    }

                });
            }
        }

    };

    /**
     * Keeps one Realm listener attached. It detaches the listener from the previous results, if
     * those exist and are still valid, before attaching it to the new ones.
     */
    public final com.draratro.playmemories.mobile.v7.contentviewer.LocalContents.IDataChangedListener mDataChangedListener = new com.draratro.playmemories.mobile.v7.contentviewer.LocalContents.IDataChangedListener() {

        @Override
        public final void onDataChanged(RealmResults<ClientDbObject> realmresults)
        {
            OrderedRealmCollectionChangeListener orderedrealmcollectionchangelistener = mRealmListener;
            OrderedRealmCollectionImpl orderedrealmcollection = mResults;
            if (orderedrealmcollection != null && orderedrealmcollection.osResults.isValid())
            {
                mResults.removeChangeListener(orderedrealmcollectionchangelistener);
            }
            mResults = realmresults;
            realmresults.addChangeListener(orderedrealmcollectionchangelistener);
        }

    };

    public PlayBackController(CommonActivity commonactivity, BaseCamera basecamera)
    {
        super(commonactivity, basecamera, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        // Listeners are attached at construction, before onCreate binds the view; until then
        // update returns early because mImageView is null.
        mResults = LocalContents.getInstance(App.mInstance).getData();
        mResults.addChangeListener(mRealmListener);
        LocalContents.getInstance(App.mInstance).registerDataChangedListener(mDataChangedListener);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // The layout is rebuilt on configuration changes, so the button is looked up again before
        // refreshing.
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_4_3);
        update();
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        mImageView = (ImageView)mActivity.findViewById(R.id.setting_table_4_3);
        update();
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        StringsKt__AppendableKt.trace();
        // Removal is skipped when the results are missing or no longer valid; the LocalContents
        // listener is unregistered in either case.
        if (mResults != null && mResults.osResults.isValid())
        {
            mResults.removeChangeListener(mRealmListener);
        }
        LocalContents.getInstance(App.mInstance).unregisterDataChangedListener(mDataChangedListener);
    }

    public final void update()
    {
        if (mDestroyed)
        {
            return;
        }
        if (mImageView == null)
        {
            return;
        }
        boolean hasContents;
        // The count is read from LocalContents rather than from mResults.
        if (LocalContents.getInstance(App.mInstance).getData().size() > 0)
        {
            hasContents = true;
        } else
        {
            hasContents = false;
        }
        StringsKt__AppendableKt.trace$1();
        if (!hasContents)
        {
            // With no contents the button is hidden and disabled, and its click listener is
            // cleared, so an earlier listener cannot open an empty viewer.
            mImageView.setVisibility(View.INVISIBLE);
            mImageView.setOnClickListener(null);
            mImageView.setEnabled(false);
            return;
        } else
        {
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setEnabled(true);
            mImageView.setImageResource(R.drawable.btn_playback_fn);
            mImageView.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public final void onClick(View view)
                {
                    boolean hasContentsOnClick;
                    // The count is checked again at tap time because contents may have been
                    // removed since the last update.
                    if (LocalContents.getInstance(App.mInstance).getData().size() > 0)
                    {
                        hasContentsOnClick = true;
                    } else
                    {
                        hasContentsOnClick = false;
                    }
                    StringsKt__AppendableKt.trace$1();
                    if (hasContentsOnClick)
                    {
                        Activity activity = mActivity;
                        Intent intent = new Intent(activity, ContentViewerDetailActivity.class);
                        // Extras mark the viewer as opened from the remote screen, pass
                        // DISPLAY_TIME 0 and select local contents. The tap is then recorded
                        // through the analytics tracker.
                        intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
                        intent.putExtra("DISPLAY_TIME", 0);
                        intent.putExtra("DISPLAY_MODE", EnumDisplayMode.LocalContents);
                        activity.startActivity(intent);
                        TrackerUtility.trackDevHitsOfQuickViewer();
                    }
                }

            });
            return;
        }
    }

}

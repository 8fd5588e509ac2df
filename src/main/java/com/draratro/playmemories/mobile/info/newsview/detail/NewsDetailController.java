/*
 * Builds the news detail screen for the entry whose GUID arrives in the intent. The constructor
 * finds the matching entry in the news manager's list, binds the views, and decodes a thumbnail
 * from the manager's cached icon bytes. It then fills the title, description, date and browse
 * button, and records the GUID as opened, cancelling the new-info notification once nothing unread
 * remains. The browse button opens the entry's content URL in another app. The GUID and the delete
 * dialog held here are read by DeleteNewsListener and DismissDialogBackCallback.
 */
package com.draratro.playmemories.mobile.info.newsview.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.measurement.internal.zzir;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.info.InfoData;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.info.news.OpenedNewsIds;
import com.draratro.playmemories.mobile.info.verifyitem.VerifyItem;
import com.draratro.playmemories.mobile.notification.EnumNotification;
import com.draratro.playmemories.mobile.notification.NotificationUtil;
import com.draratro.playmemories.mobile.qr.QrUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.math.MathKt;
import kotlin.text.StringsKt__AppendableKt;

public class NewsDetailController implements View.OnClickListener {
    /**
     * GUID of the entry on screen, read from the intent extra "GUID". DeleteNewsListener deletes
     * by this value.
     */
    public String mCurrentGuid = "";

    public AlertDialog mDeleteConfirmationDlg;

    public boolean mDestroyed;

    /**
     * Entry matching mCurrentGuid. It stays null when the GUID is empty or no list entry matches,
     * and then the views are blanked.
     */
    public InfoData mInfoData = null;

    public final NewsDetailActivity mActivity;
    public Button mBrowseButton;
    public ImageView mCategory;
    public TextView mDate;
    public TextView mDescription;
    public ScrollView mScrollView;
    public TextView mTitle;
    /**
     * Thumbnail decoded from the manager's cached icon bytes. It stays null when no bytes are
     * cached under the image URL or they cannot be decoded.
     */
    public Bitmap mBitmap;

    public final NewsManager mNewsManager = NewsManager.getInstance();

    public NewsDetailController(NewsDetailActivity activity) {
        mActivity = activity;
        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats that
        // the same as an empty string.
        mCurrentGuid = activity.getIntent().getStringExtra("GUID");
        if (TextUtils.isEmpty(mCurrentGuid)) {
            AdbAssert.shouldNeverReachHere();
        } else {
            // Linear search by GUID; the first match is kept and the loop stops there.
            Iterator<InfoData> iter = mNewsManager.getNewsList().iterator();
            while (iter.hasNext()) {
                InfoData infoData = iter.next();
                if (infoData.getGuid().equals(mCurrentGuid)) {
                    mInfoData = infoData;
                    break;
                }
            }
        }

        if (!mDestroyed) {
            mCategory = (ImageView) mActivity.findViewById(R.id.info_detail_category);
            mTitle = (TextView) mActivity.findViewById(R.id.info_detail_title);
            mDate = (TextView) mActivity.findViewById(R.id.info_detail_date);
            mDescription = (TextView) mActivity.findViewById(R.id.info_detail_description);
            mBrowseButton = (Button) mActivity.findViewById(R.id.info_detail_browse_btn);
            mBrowseButton.setOnClickListener(this);
            mScrollView = (ScrollView) mActivity.findViewById(R.id.info_detail_scroll_view);
            mScrollView.setVerticalFadingEdgeEnabled(true);
            int fadingEdgeLength = QrUtil.dpToPixel(30);
            mScrollView.setFadingEdgeLength(fadingEdgeLength);
        }

        if (!mDestroyed) {
            if (mInfoData == null) {
                AdbAssert.shouldNeverReachHere();
            } else {
                String iconUrl = mInfoData.getImageUrl();
                if (iconUrl != null && !TextUtils.isEmpty(iconUrl)) {
                    HashMap iconThumbnailData;
                    // The icon map is fetched while holding the manager's lock, the same lock that
                    // guards the opened-ID list below. The lookup by URL happens after the lock is
                    // released.
                    synchronized (mNewsManager) {
                        iconThumbnailData = mNewsManager.mNewsIcons.getIconThumbnailData();
                    }
                    byte[] imageData = (byte[]) iconThumbnailData.get(iconUrl);
                    // The null check keeps a bitmap that was already decoded. decodeByteArray
                    // returns null for bytes it cannot decode, which leads to the placeholder icon
                    // below.
                    if (imageData != null && mBitmap == null) {
                        mBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    }
                } else {
                    AdbAssert.shouldNeverReachHere();
                }
            }
        }

        if (!mDestroyed) {
            if (mInfoData == null) {
                mCategory.setVisibility(View.INVISIBLE);
                mTitle.setText(null);
                mDescription.setText(null);
                mBrowseButton.setVisibility(View.INVISIBLE);
                mDate.setText(null);
            } else {
                // A missing image URL, or a bitmap that is missing or recycled, falls back to the
                // no-image placeholder drawable.
                if (mInfoData.getImageUrl() == null) {
                    mCategory.setBackgroundResource(R.drawable.icon_news_no_image);
                } else {
                    if (mBitmap == null || mBitmap.isRecycled()) {
                        mCategory.setBackgroundResource(R.drawable.icon_news_no_image);
                    } else {
                        mCategory.setImageBitmap(mBitmap);
                    }
                }

                mTitle.setText(mInfoData.getTitle());
                mDescription.setText(mInfoData.getDescription());

                if (!mDestroyed) {
                    // The button is visible only for a non-null, non-empty content URL. onClick
                    // repeats this same test before launching.
                    if (mInfoData == null || mInfoData.getContentUrl() == null ? true : TextUtils.isEmpty(mInfoData.getContentUrl())) {
                        mBrowseButton.setVisibility(View.INVISIBLE);
                    } else {
                        mBrowseButton.setVisibility(View.VISIBLE);
                    }
                }

                Calendar inputDate = mInfoData.getDate();
                // The date is formatted with the system date format for the application context.
                // An empty result leaves the date view unchanged.
                String dateStr = DateFormat.getDateFormat(App.mInstance).format(inputDate.getTime());
                if (!TextUtils.isEmpty(dateStr)) {
                    mDate.setText(dateStr);
                }

                // While the folder exists, show the verify item id as the title
                if (MathKt.getFolder().exists() && MathKt.getFolder().isDirectory()) {
                    StringsKt__AppendableKt.trace();
                    VerifyItem verifyItem = mInfoData.getVerifyItem();
                    if (verifyItem != null) {
                        ActionBar actionBar = mActivity.getSupportActionBar();
                        String id = verifyItem.mId;
                        StringsKt__AppendableKt.trace$1();
                        actionBar.setTitle(id);
                    }
                }
            }
        }

        // Without a GUID there is nothing to mark as read, so the read tracking and notification
        // steps are skipped.
        if (TextUtils.isEmpty(mCurrentGuid)) {
            AdbAssert.shouldNeverReachHere();
            return;
        }

        NewsManager sNewsManager = mNewsManager;
        String cuurentGuid = mCurrentGuid;
        // Adds the GUID only if absent, so reopening an entry does not duplicate it. The list is
        // stored while the manager lock is still held.
        synchronized (sNewsManager) {
            OpenedNewsIds ids = sNewsManager.mOpenedNewsIds;
            ArrayList<String> news = ids.mGuidList;
            if (!news.contains(cuurentGuid)) {
                RealmFlowFactory.trimTag("CONNECTION_INFO");
                news.add(cuurentGuid);
            }
            news.size();
            RealmFlowFactory.trimTag("CONNECTION_INFO");
            ids.storeGuidList();
        }
        NewsManager sNewsManager2 = mNewsManager;
        boolean unread;
        // The new-info notification is cancelled only when the unread count reaches zero after
        // this entry is marked; otherwise it stays.
        synchronized (sNewsManager2) {
            unread = sNewsManager2.mOpenedNewsIds.getUnreadInfoCount() != 0;
        }
        if (!unread) {
            NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(EnumNotification.NewInfoReceived);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the browse button is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.info_detail_browse_btn) {
            boolean flag = false;
            if (mInfoData == null ? false : mInfoData.getContentUrl() != null) {
                flag = !TextUtils.isEmpty(mInfoData.getContentUrl());
            }
            if (flag) {
                String contentUrl = mInfoData.getContentUrl();
                Uri uri = Uri.parse(contentUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                PackageManager pm = App.mInstance.getPackageManager();
                // queryIntentActivities checks first that some app can handle the URL. When
                // nothing resolves it, the click does nothing and no tracking event is sent.
                List<ResolveInfo> resolvedIntents = pm.queryIntentActivities(intent, 0);
                if (!resolvedIntents.isEmpty()) {
                    mActivity.startActivity(intent);
                    String currentGuid = mCurrentGuid;
                    StringsKt__AppendableKt.trace$1();
                    // The tracking event carries this entry's GUID and is sent only after
                    // startActivity has been called.
                    TrackerUtility.runOnceAndRunOnEveryConnectedCamera(new zzir(1, currentGuid));
                }
            }
        }
    }
}

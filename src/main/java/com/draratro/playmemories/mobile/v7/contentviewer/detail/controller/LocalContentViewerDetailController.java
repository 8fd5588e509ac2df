/*
 * Drives the detail page for locally stored content: it keeps the index of the item on screen,
 * moves the ViewPager and page label on PageFlipped events, and fills in file name, shooting time
 * and star rating for that item. The rating comes from the XMP "Rating" property, read through a
 * content URI when MediaCollectionUtils returns one, otherwise straight from a .jpg/.jpeg path.
 * The constructor builds one RatingDialog whose OK button writes a changed rating through
 * XmpToolkit and then re-runs updateExifInformations on the UI thread. onCreate subscribes to
 * events; onDestroy unsubscribes, dismisses the dialog, detaches the adapter and drops the data
 * listener.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.google.zxing.oned.EANManufacturerOrgSupport;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.PairEx;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.content.XmpToolkit;
import com.draratro.playmemories.mobile.common.content.XmpUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.AbstractExifInformation;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.information.ShootingDateInformation;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailAdapter;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.exif.ExifListviewController;

import io.realm.RealmResults;
import io.realm.coroutines.RealmFlowFactory;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Implements the event listener so the shared ContentViewerEvent holder can deliver PageFlipped
 * notifications to notifyEvent.
 */
public final class LocalContentViewerDetailController extends AbstractContentViewerDetailController
                                                      implements ContentViewerEvent.IContentViewerEventListener
{
    public final AtomicBoolean mInitializing = new AtomicBoolean();

    /**
     * One of the five star images in the on-screen rating bar; setRatingBar shows each at alpha
     * 1.0 when lit and 0.4 when dimmed.
     */
    public ImageView mRating4;

    public LinearLayout mFileInformationLayout;

    public TextView mFileTime;

    public ImageView mRating1;

    public ImageView mRating5;

    /**
     * Supplies the ClientDbObject for a page index; every refresh reads getItem(mCurrentPage), and
     * getExtras only consults it when it is already set.
     */
    public ContentViewerDetailAdapter mAdapter;

    /**
     * Receives fresh Realm results and hands them to mAdapter; onDestroy unregisters it so no
     * update reaches the adapter after teardown.
     */
    public final LocalContents.IDataChangedListener mDataChangedListener = new LocalContents.IDataChangedListener() {
        @Override
        public final void onDataChanged(final RealmResults<ClientDbObject> pResults) {
            LocalContentViewerDetailController.this.mAdapter.updateData(pResults);
        }
    };

    public TextView mFileName;

    /**
     * Index into mAdapter of the shown item, set from the CONTENT_POSITION extra and from
     * PageFlipped events; it selects the item for the file details and the rating dialog.
     */
    public int mCurrentPage;

    /**
     * Given a back-reference to this controller in the constructor; updateExifInformations reaches
     * mFileTime through that reference.
     */
    public final ExifListviewController mExifListviewController;

    public final ShareContentController mShareContentController;

    public final PlayMovieController mPlayMovieController;

    public final EnumDisplayMode mDisplayMode;

    /**
     * Built once in the constructor and reused for every item; OpenRatingDialogListener reloads it
     * with the current item before each show.
     */
    public final RatingDialog mRatingDialog;

    public ImageView mRating3;

    public LinearLayout mRatingBar;

    public ImageView mRating2;

    public TextView mPageNumber;

    public ViewPager mViewPager;

    public LocalContentViewerDetailController(final ContentViewerDetailActivity pContentViewerDetailActivity, final BaseCamera pCamera, final ToolbarController pToolbarController, final ExifListviewController pExifListviewController, final ShareContentController pShareContentController, final PlayMovieController pPlayMovieController, final EnumDisplayMode pDisplayMode) {
        super(pContentViewerDetailActivity, pCamera, pToolbarController);
        RatingDialog dialog;
        LayoutInflater inflater;
        View scrollView;
        AlertDialog.Builder builder;

        this.mShareContentController = pShareContentController;
        this.mExifListviewController = pExifListviewController;
        // Without this back-reference updateExifInformations could not reach mFileTime through the
        // exif controller.
        this.mExifListviewController.mLocalContentViewerDetailController = this;
        this.mPlayMovieController = pPlayMovieController;
        this.mDisplayMode = pDisplayMode;

        dialog = new RatingDialog();
        StringsKt__AppendableKt.trace();
        // The dialog needs this controller so a saved rating can trigger updateExifInformations.
        dialog.mLocalContentViewerDetailController = this;
        inflater = ((LayoutInflater)pContentViewerDetailActivity.getSystemService("layout_inflater"));
        final LinearLayout root = new LinearLayout(pContentViewerDetailActivity);
        // The layout is inflated against a throwaway LinearLayout with attachToRoot false, then
        // wrapped scrollable; the returned view is both the dialog's content and where the row
        // lookups below search.
        scrollView = GUIUtil.makeScrollable(inflater.inflate(R.layout.rating_dialog, root, false), pContentViewerDetailActivity);
        builder = new AlertDialog.Builder(pContentViewerDetailActivity);
        builder.setTitle(R.string.STRID_FUNC_RATING);
        builder.setView(scrollView);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface pDialog, final int pWhich) {

                StringsKt__AppendableKt.anonymousTrace$1("OnClickListener");

                // A write happens only when the choice differs from the rating loaded when the
                // dialog opened; e.g. opened at 3 and OK pressed with 3 still chosen writes
                // nothing. A failed write leaves the view unchanged.
                if (dialog.mInitialRating != dialog.mCurrentRating) {
                    dialog.mXmpToolkit.setRating(dialog.mCurrentRating, new XmpToolkit.SetRatingCallback() {
                        @Override
                        public final void onFailure() {

                            StringsKt__AppendableKt.anonymousTrace("SetRatingCallback");
                        }

                        @Override
                        public final void onSuccess() {

                            StringsKt__AppendableKt.anonymousTrace("SetRatingCallback");
                            // updateExifInformations sets view text, so it is posted through
                            // ThreadUtil.runOnUiThread instead of being run inside the callback.
                            ThreadUtil.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    dialog.mLocalContentViewerDetailController.updateExifInformations();
                                }
                            });
                        }
                    });
                }
            }
        });
        // Cancel adds no action; the dialog closes and any unsaved choice is overwritten when the
        // dialog is next opened.
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(final DialogInterface pDialogInterface, final int pI) {
            }
        });
        // STRID_FUNC_RATING ダイアログ
        dialog.mDialog = builder.create();
        // Ties the dialog to the detail activity that owns it.
        dialog.mDialog.setOwnerActivity(pContentViewerDetailActivity);

        // Every row, including the cancel row, routes clicks to the dialog's own onClick, which
        // maps the view to a rating from 0 to 5.
        dialog.mCancel = (RelativeLayout)scrollView.findViewById(R.id.cancel_rating_layout);
        dialog.mCancel.setOnClickListener(dialog);
        dialog.mRating1 = (RelativeLayout)scrollView.findViewById(R.id.rating1_layout);
        dialog.mRating1.setOnClickListener(dialog);
        dialog.mRating2 = (RelativeLayout)scrollView.findViewById(R.id.rating2_layout);
        dialog.mRating2.setOnClickListener(dialog);
        dialog.mRating3 = (RelativeLayout)scrollView.findViewById(R.id.rating3_layout);
        dialog.mRating3.setOnClickListener(dialog);
        dialog.mRating4 = (RelativeLayout)scrollView.findViewById(R.id.rating4_layout);
        dialog.mRating4.setOnClickListener(dialog);
        dialog.mRating5 = (RelativeLayout)scrollView.findViewById(R.id.rating5_layout);
        dialog.mRating5.setOnClickListener(dialog);

        this.mRatingDialog = dialog;
    }

    /**
     * Reads the launch extras. mDisplayTime is taken from the intent only while it is still 0.
     */
    @Override
    public final void getExtras() {

        BaseBundle baseBundle;
        BaseBundle baseBundle2;
        final Activity activity = this.mActivity;

        baseBundle = activity.getIntent().getExtras();
        if (baseBundle != null) {
            this.mTransitionFromRemoteActivity = baseBundle.getBoolean("SENDER_REMOTE_ACTIVITY");
            if (this.mDisplayTime == 0) {
                this.mDisplayTime = baseBundle.getInt("DISPLAY_TIME");
            }
        }

        // The second block sets the starting page; when an adapter exists with mPriority 0 it
        // forces mDisplayTime to -1, overriding the intent value, e.g. DISPLAY_TIME 5 becomes -1.
        baseBundle2 = activity.getIntent().getExtras();
        if (baseBundle2 != null) {
            this.mCurrentPage = baseBundle2.getInt("CONTENT_POSITION");
            if (this.mAdapter != null) {
                if (this.mAdapter.mPriority == 0) {
                    this.mDisplayTime = -1;
                }
            }
        }
    }

    @Override
    public final boolean notifyEvent(final EnumContentViewerEvent pEvent, final Object pParam) {

        Pair pair;
        // After onDestroy the event is refused before any view is touched.
        if (this.mDestroyed) {
            return false;
        }
        // Only PageFlipped is handled, the one event onCreate subscribes to; any other event
        // asserts and returns false.
        switch (pEvent) {
            default:
                pEvent.toString();
                AdbAssert.shouldNeverReachHere();
                return false;

            case PageFlipped:
                // pParam carries the new index in first and the total shown in the label in
                // second; null falls back to page 0 and leaves the label as it was.
                pair = (PairEx)pParam;
                if (pair != null) {
                    mCurrentPage = ((Integer)pair.first).intValue();
                }
                else {
                    mCurrentPage = 0;
                }

                RealmFlowFactory.trimTag("CONTENT_VIEWER");
                // Passing false jumps to the page without scroll animation.
                this.mViewPager.setCurrentItem(this.mCurrentPage, false);
                if (pair != null) {
                    // The label is one-based: first 2 with second 10 shows "3/10".
                    this.mPageNumber.setText(String.format("%d/%d", Integer.valueOf(((Integer)pair.first).intValue() + 1), pair.second));
                }
                // Refreshes file name, time and rating for the new page.
                this.updateExifInformations();
                return true;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Subscribes to PageFlipped only, matching the single case notifyEvent handles.
        ContentViewerEvent.Holder.sInstance.addListener(this, EnumSet.of(EnumContentViewerEvent.PageFlipped));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity window.
        this.mRatingDialog.mDialog.dismiss();
        // The pager loses its adapter before the adapter's data is cleared; then both listeners
        // are removed so neither PageFlipped nor Realm updates reach torn-down views.
        this.mViewPager.setAdapter(null);
        this.mAdapter.updateData(null);
        ContentViewerEvent.Holder.sInstance.removeListener(this);

        LocalContents.getInstance(this.mActivity).unregisterDataChangedListener(this.mDataChangedListener);
    }

    // 星の表示
    public final void setRatingBar(final int pNum) {
        // A value from 0 to 5 lights the first pNum stars and dims the rest; e.g. 3 lights stars 1
        // to 3 and dims 4 and 5. Anything outside that range, including the failure value -1, dims
        // all five.
        if (pNum <= 5 && pNum >= 0) {
            if (pNum == 5) {
                this.mRating5.setAlpha(1.0F);
            } else {
                this.mRating5.setAlpha(0.4F);
            }

            if (pNum >= 4) {
                this.mRating4.setAlpha(1.0F);
            } else {
                this.mRating4.setAlpha(0.4F);
            }

            if (pNum >= 3) {
                this.mRating3.setAlpha(1.0F);
            } else {
                this.mRating3.setAlpha(0.4F);
            }
            if (pNum >= 2) {
                this.mRating2.setAlpha(1.0F);
            } else {
                this.mRating2.setAlpha(0.4F);
            }
            if (pNum >= 1) {
                this.mRating1.setAlpha(1.0F);
            } else {
                this.mRating1.setAlpha(0.4F);
            }
        } else {
            this.mRating5.setAlpha(0.4F);
            this.mRating4.setAlpha(0.4F);
            this.mRating3.setAlpha(0.4F);
            this.mRating2.setAlpha(0.4F);
            this.mRating1.setAlpha(0.4F);
        }
    }

    /**
     * Reads the current item's rating the same way updateExifInformations does and shows it in the
     * star bar, then reveals mFileInformationLayout; when the adapter has no item at mCurrentPage
     * nothing changes. Unlike updateExifInformations it does not check the MIME type or hide the
     * bar.
     */
    public final void showFileInfo() {

        Uri uri;
        XMPMetaImpl xmpMeta = null;
        // -1 is the failure value; it stays if no XMP can be read.
        int rating = -1;
        final ClientDbObject clientDbObject = this.mAdapter.getItem(this.mCurrentPage);
        if (AdbAssert.isNotNull(clientDbObject)) {
        final String filePath = clientDbObject.realmGet$filePathOriginal();
        final Activity activity = this.mActivity;
        // The check only asserts; execution continues for any activity type.
        if (!(activity instanceof CommonActivity)) {
            Objects.toString(activity);
            AdbAssert.shouldNeverReachHere();
        }
        // A content URI is tried first; the file path is the fallback only when no URI is
        // returned.
        uri = MediaCollectionUtils.getUri(App.mInstance, filePath, false);
        if (uri != null) {
            try {
                xmpMeta = XmpUtil.extractXMPMeta(App.mInstance.getContentResolver().openInputStream(uri));
            }
            catch (FileNotFoundException e) {
                AdbAssert.shouldNeverReachHereOnException();
            }
        }
        else {
            // The extension test ignores case, so "IMG.JPG" is read while "clip.mp4" keeps rating
            // -1.
            if (filePath.toLowerCase().endsWith(".jpg") || filePath.toLowerCase().endsWith(".jpeg")) {
                try {
                    xmpMeta = XmpUtil.extractXMPMeta(new FileInputStream(filePath));
                }
                catch (FileNotFoundException e) {
                    // A missing file simply has no rating
                }
            }
        }

        if (AdbAssert.isNotNull(xmpMeta)) {
            try {
                // Either caught failure leaves rating at -1, which dims every star.
                rating = xmpMeta.getPropertyInteger(XMPConst.NS_XMP, "Rating");
            }
            catch (XMPException e) {
                AdbAssert.shouldNeverReachHereOnException();
            }
            catch (NullPointerException npe) {
                StringsKt__AppendableKt.warning();
            }
        }
        StringsKt__AppendableKt.trace$1();
        this.setRatingBar(rating);
        // The layout becomes visible even with no rating found, showing all stars dimmed.
        this.mFileInformationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 実際のUI表示を行う
     */
    public final void updateExifInformations() {

        XMPMetaImpl xmpMeta = null;
        int rating;
        ShootingDateInformation shootingDateInfo;

        // Nothing is updated when the adapter has no item at mCurrentPage.
        final ClientDbObject clientDbObject = this.mAdapter.getItem(this.mCurrentPage);
        if (AdbAssert.isNotNull(clientDbObject)) { // クライアントDBは必ず存在しているべき
            final String filePath = clientDbObject.realmGet$filePathOriginal();
            final ExifListviewController exifListviewcontroller = this.mExifListviewController;
            final EANManufacturerOrgSupport exifInformationManager = exifListviewcontroller.mExifInformationManager;
            // クライアントDBから読み込んだパスを渡す
            exifInformationManager.update(filePath);
            // Redraws the exif list with the values update just loaded.
            exifListviewcontroller.mAdapter.notifyDataSetChanged();

            // The scan holds the manager's monitor, so it does not overlap other blocks
            // synchronized on the same object.
            synchronized (exifInformationManager) {
                shootingDateInfo = null;
                // The first entry that is both available and a ShootingDateInformation supplies
                // the shown time; if none qualifies the time text is cleared.
                for (int j = 0; j < ((ArrayList)exifInformationManager.ranges).size(); j++) {
                    final AbstractExifInformation exifInformation = (AbstractExifInformation)((ArrayList)exifInformationManager.ranges).get(j);
                    if ((exifInformation.isAvailable()) && (exifInformation instanceof ShootingDateInformation)) {
                        shootingDateInfo = (ShootingDateInformation)exifInformation;
                        break;
                    }
                }
                if (shootingDateInfo == null) {
                    AdbAssert.shouldNeverReachHere();
                }
            }

            if (shootingDateInfo != null) {
                // mFileTime is reached through the exif controller's back-reference, which the
                // constructor set to this controller.
                final LocalContentViewerDetailController detailController = exifListviewcontroller.mLocalContentViewerDetailController;
                detailController.mFileTime.setText(shootingDateInfo.mValue);
            } else {
                exifListviewcontroller.mLocalContentViewerDetailController.mFileTime.setText("");
            }

            // The share and play controllers receive the current path so their actions target the
            // item on screen.
            this.mShareContentController.mFilePath = filePath;
            this.mPlayMovieController.mFilePath = filePath;
            this.mFileName.setText(FileUtil.getFileName(filePath));

            final Activity activity = this.mActivity;
            if (!(activity instanceof CommonActivity)) {
                Objects.toString(activity);
                AdbAssert.shouldNeverReachHere();
            }

            // ContentProvider URIが取れたのでXMPがそこからとれるかを試す
            final Uri contentUri = MediaCollectionUtils.getUri(App.mInstance, filePath, false);
            if (contentUri != null) {
                try {
                    xmpMeta = XmpUtil.extractXMPMeta(App.mInstance.getContentResolver().openInputStream(contentUri));
                }
                catch (FileNotFoundException e) {
                    AdbAssert.shouldNeverReachHereOnException();
                }
            }
            else {
                if (filePath.toLowerCase().endsWith(".jpg") || filePath.toLowerCase().endsWith(".jpeg")) {
                    try {
                        xmpMeta = XmpUtil.extractXMPMeta(new FileInputStream(filePath));
                    }
                    catch (FileNotFoundException e) {
                        // A missing file simply has no rating
                    }
                }
            }
            if (AdbAssert.isNotNull(xmpMeta)) {
                try {
                    rating = xmpMeta.getPropertyInteger(XMPConst.NS_XMP, "Rating");
                }
                catch (XMPException e) {
                    AdbAssert.shouldNeverReachHereOnException();
                    // Any read failure resets rating to -1, which keeps the rating bar hidden
                    // below.
                    rating = -1;
                }
                catch (NullPointerException npe) {
                    StringsKt__AppendableKt.warning();
                    rating = -1;
                }
            } else {
                rating = -1;
            }
            StringsKt__AppendableKt.trace$1();

            // The bar shows only for image/jpeg items with a rating read successfully. The check
            // rating > -1 excludes the failure value. A value above 5 still shows the bar, but
            // every star stays dim. GONE frees the space for all other items.
            if ("image/jpeg".equals(clientDbObject.realmGet$mimeType()) && rating > -1) {
                this.mRatingBar.setVisibility(View.VISIBLE);
                this.setRatingBar(rating);
            } else {
                this.mRatingBar.setVisibility(View.GONE);
            }
        }
    }
}

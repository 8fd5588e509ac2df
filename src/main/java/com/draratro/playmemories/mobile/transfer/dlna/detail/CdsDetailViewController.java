/*
 * Drives the full-screen detail view of one CDS container's items. It reads the start position,
 * item count, selection and copyable flags from the launching intent, asks the root for the
 * container, and builds a ViewPager over it once the container arrives. Events from the shared
 * transfer router then keep the footer (file name, date, type, rating, page number, checkbox) in
 * step with the page shown, start copies of the selected positions, or close the screen. The
 * footer and bottom button fade in on start or tap and fade out five seconds later through a pair
 * of AlphaAnimation fields, and whether those fields are null decides what a tap does. The
 * constructor and every page change write the selection and copyable flags back as the activity
 * result, with the current position as the result code.
 */
package com.draratro.playmemories.mobile.transfer.dlna.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.cds.object.CdsItemExifInformation;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsObject;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.dialog.DlnaConfirmSettingDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferUtilPositionComparator;
import com.draratro.playmemories.mobile.transfer.dlna.EnumCdsTransferEventRooter;
import com.draratro.playmemories.mobile.transfer.dlna.action.CdsCopyAction;
import com.draratro.playmemories.mobile.transfer.dlna.action.ICdsActionCallback;
import com.draratro.playmemories.mobile.transfer.dlna.controller.AbstractCdsViewController;
import com.draratro.playmemories.mobile.transfer.dlna.controller.EnumCdsProcess;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.ExifListviewAdapter;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.ExifListviewController;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.AbstractExifInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.ExposureCompensationInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.FNumberInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.FileFormatInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.FileNameInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.FileSizeInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.FocalLengthIn35mmInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.ImageSizeInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.IsoInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.LensModelInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.ModelInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.RatingInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.ShootingDateInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.ShutterSpeedInformation;
import com.draratro.playmemories.mobile.transfer.dlna.detail.exif.information.VideoDurationInformation;
import com.draratro.playmemories.mobile.transfer.dlna.grid.CdsSelectableItemCount;
import com.draratro.playmemories.mobile.utility.FileUtil;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.text.StringsKt__AppendableKt;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Takes transfer events from the router, copy completion as an ICdsActionCallback, and message
 * requests. Each of these three entry points returns early once mDestroyed is set.
 */
public final class CdsDetailViewController extends AbstractCdsViewController implements CdsTransferEventRooter.ICdsTransferEventListener, ICdsActionCallback, EnumMessageId.IMessageShowable {
    /**
     * The height of this view is how far the checkbox tap area slides down while the action bar is
     * shown.
     */
    public View mActionBarAreaSize;
    /**
     * Created by createViewPager and nulled by destroyViewPager, so it stays null until the
     * container has arrived.
     */
    public CdsDetailViewAdapter mAdapter;
    public RelativeLayout mBottomButton;
    /**
     * Set only by the container callback, before createViewPager hands it to the adapter. Copy
     * requests also pass it to the copy action.
     */
    public ICdsContainer mCdsContainer;
    public CheckBox mCheckBox;
    public View mCheckBoxTapArea;
    public TextView mContentType;
    /**
     * Index of the page shown. It starts from the intent's CONTENT_POSITION and then follows
     * onPageSelected. The checkbox adds this index to the selection or removes it.
     */
    public int mContentPosition;
    public ImageButton mCopyBtn;
    public TextView mDateTime;
    /**
     * Set by destroy. UI-thread runnables, animation listeners and event handlers check it so they
     * do not touch views after teardown.
     */
    public boolean mDestroyed;
    public LinearLayout mFileInformationLayout;
    public TextView mFileName;
    /**
     * Non-null while the hide fade is pending or running. cancelAnimation nulls it, and so does
     * its own end through cancelAnimation.
     */
    public AlphaAnimation mHideAnime;
    public RelativeLayout mLayoutForFooter;
    public TextView mPageNumber;
    public ImageView mProxyIcon;
    public ImageView mRating1;
    public ImageView mRating2;
    public ImageView mRating3;
    public ImageView mRating4;
    public ImageView mRating5;
    public LinearLayout mRatingBar;
    /**
     * Non-null while the show fade runs. A tap that finds both fade fields null starts a new show;
     * any other tap hides the bars at once.
     */
    public AlphaAnimation mShowAnime;
    public ImageView mSoundPhoto;
    public ViewPager mViewPager;
    /**
     * Total item count from the intent. It is handed to the adapter and to each copy, and event
     * case 5 compares it with zero.
     */
    public final int mNumberOfContents;
    /**
     * Main-looper handler, so the delayed bar hide runs on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared with the adapter. It is true only while createViewPager installs the adapter and page
     * listener, and it is cleared before the first setCurrentItem.
     */
    public final AtomicBoolean mInitializing = new AtomicBoolean();
    /**
     * When true, the next copy completion destroys and recreates the pager before refreshing it,
     * and clears the flag.
     */
    public boolean mIsConfigurationChanged = false;
    /**
     * Positions the user checked. The checkbox listener keeps them sorted by
     * CdsTransferUtilPositionComparator and without duplicates. The list is cleared when a copy
     * completes and is returned in every result intent.
     */
    public final ArrayList<Integer> mSelectedContentList;
    /**
     * Per-position copyable flags. A null entry means not known yet, and event case 7 fills it in
     * the first time the item at that index is shown.
     */
    public final CdsSelectableItemCount mSelectableCount;
    /**
     * Owns the Exif list panel that the options menu item opens.
     */
    public final ExifListviewController mExifListviewController;
    public CdsDetailViewController(final CdsDetailViewActivity activity) {
        super(activity);

        // Read first because setFooterResource, called below, uses the list to enable the copy
        // button and to set the checkbox.
        mSelectedContentList = activity.getIntent().getIntegerArrayListExtra("SELECTED_CONTENT_LIST");
        // The container callback dismisses this progress indicator, whether or not the request
        // succeeds.
        this.mProcesser.show(EnumCdsProcess.GetContainer);
        this.mContentPosition = activity.getIntent().getIntExtra("CONTENT_POSITION", 0);
        this.mNumberOfContents = activity.getIntent().getIntExtra("TOTAL_NUMBER_OF_CONTENTS", 0);

        // The action bar and footer views must be bound before startShowAnimation, which animates
        // mLayoutForFooter and the bottom button.
        createActionBar();
        setFooterResource();

        // Asynchronous. The reply arrives in mGetContainerCallback, which creates the pager only
        // when it succeeds.
        this.mCdsRoot.getObject(activity.getIntent().getIntExtra("CONTAINER_POSITION", 0), this.mGetContainerCallback);

        startShowAnimation();

        // These are the five event kinds notifyEvent handles. destroy removes the listener.
        CdsTransferEventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumCdsTransferEventRooter.Copy
                                                                           , EnumCdsTransferEventRooter.ContentChanged
                                                                           , EnumCdsTransferEventRooter.MessageDismissed
                                                                           , EnumCdsTransferEventRooter.StayCautionShowed
                                                                           , EnumCdsTransferEventRooter.PageFlipped));
        // Paired with removeListener in destroy.
        this.mCamera.addListener(this.mCameraListener);

        // Fetched untyped from the extras and cast. The same object is written back into each
        // result intent, so updates made in event case 7 reach the caller.
        this.mSelectableCount = (CdsSelectableItemCount) activity.getIntent().getExtras().get("SELECTABLE_ITEM_COUNT");

        final CommonActivity activity2 = this.mActivity;
        // The Exif panel holds one entry per property in display order. In event case 7 each entry
        // is updated with the item shown, and then the adapter is told to redraw.
        this.mExifListviewController = new ExifListviewController();
        final ExifListviewController exifListviewController = this.mExifListviewController;
        exifListviewController.mActivity = activity2;
        final CdsDetailViewController cdsDetailViewController = this;
        final ExifListviewAdapter mAdapter = new ExifListviewAdapter();
        final ArrayList<AbstractExifInformation> list = new ArrayList<>();
        mAdapter.mExifInfoList = list;
        mAdapter.mExifInfoAvailableList = new ArrayList<>();
        mAdapter.mActivity = activity2;
        list.add(new FileNameInformation(activity2.getResources().getString(R.string.STRID_image_info_file_name)));
        list.add(new FileFormatInformation(activity2.getString(R.string.STRID_FUNC_STILL_RECORD_FORMAT_NON_ICON)));
        list.add(new FileSizeInformation(activity2.getResources().getString(R.string.STRID_image_info_file_size)));
        list.add(new RatingInformation(activity2.getResources().getString(R.string.STRID_FUNC_RATING)));
        list.add(new ShootingDateInformation(activity2.getResources().getString(R.string.STRID_image_info_date_time)));
        list.add(new ImageSizeInformation(activity2.getResources().getString(R.string.STRID_image_info_image_size)));
        list.add(new VideoDurationInformation(activity2.getResources().getString(R.string.STRID_image_info_duration)));
        list.add(new ModelInformation(activity2.getResources().getString(R.string.STRID_image_info_camera_model)));
        list.add(new LensModelInformation(activity2.getResources().getString(R.string.STRID_image_info_lens_model)));
        // The label is the 35 mm equivalent string in parentheses, followed by the focal-length
        // string.
        list.add(new FocalLengthIn35mmInformation("(" + activity2.getResources().getString(R.string.STRID_image_info_35mm_equivalent) + ")" + activity2.getResources().getString(R.string.STRID_image_info_lens_focal_length)));
        list.add(new FNumberInformation(activity2.getResources().getString(R.string.STRID_FUNC_IRIS)));
        list.add(new ShutterSpeedInformation(activity2.getResources().getString(R.string.STRID_FUNC_SHUTTERSPEED)));
        list.add(new ExposureCompensationInformation(activity2.getResources().getString(R.string.STRID_FUNC_EV)));
        list.add(new IsoInformation(activity2.getResources().getString(R.string.STRID_cmd_iso_speed_rate)));
        exifListviewController.mAdapter = mAdapter;
        exifListviewController.mCdsDetailViewController = cdsDetailViewController;

        // A result is set at once so that leaving before any page change still returns the start
        // position, the selection and the copyable flags.
        final Intent intent = new Intent();
        intent.putExtra("SELECTED_CONTENT_LIST", this.mSelectedContentList);
        intent.putExtra("SELECTABLE_ITEM_COUNT", this.mSelectableCount);
        this.mActivity.setResult(this.mContentPosition, intent);
    }

    /**
     * Only the single-object reply is used. The list, count and partial replies report through
     * AdbAssert.notImplemented.
     */
    private final IGetCdsObjectsCallback mGetContainerCallback = new IGetCdsObjectsCallback() {
        @Override
        public void getObjectsCompleted(final ICdsObject[] cdsObjects, final EnumErrorCode errorCode) {
            AdbAssert.notImplemented();
        }

        @Override
        public void getObjectCompleted(final int updateId, final ICdsObject object, final EnumErrorCode errorCode) {
            StringsKt__AppendableKt.anonymousTrace$1("IGetCdsObjectsCallback(mGetContainerCallback)");

            // The reply may come on another thread, so the work moves to the UI thread and is
            // skipped if the controller was destroyed in the meantime.
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CdsDetailViewController.this.mDestroyed) {
                        return;
                    }
                    CdsDetailViewController.this.mProcesser.dismiss(EnumCdsProcess.GetContainer);

                    final boolean isOk = errorCode == EnumErrorCode.OK;

                    Objects.toString(errorCode);

                    // A container results only from an OK code together with a non-null object.
                    // Every other case falls through to the GetContentError message.
                    if (AdbAssert.isTrue(isOk)) {
                        final ICdsObject cdsObject = object;
                        if (AdbAssert.isNotNull(cdsObject)) {
                            CdsDetailViewController.this.mCdsContainer = (ICdsContainer)cdsObject;
                            // createViewPager returns at once if a pager already exists, so a
                            // second reply does not build a second one.
                            CdsDetailViewController.this.createViewPager();
                            return;
                        }
                    }
                    CdsDetailViewController.this.mMessenger.show(EnumMessageId.GetContentError, null);
                }
            });
        }

        @Override
        public void getObjectsCountCompleted(final int updateId, final EnumErrorCode errorCode, final boolean isTotalMatches) {
            AdbAssert.notImplemented();
        }

        @Override
        public void getPartialObjectsCompleted() {
            AdbAssert.notImplemented();
        }
    };

    /**
     * Called when a copy ends, whether cancelled or not. The selection is cleared on the calling
     * thread. The rest runs on the UI thread: it rebuilds the pager if a configuration change was
     * noted, then refreshes the adapter.
     */
    @Override
    public void actionCompleted(final boolean isCancelled) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        this.mSelectedContentList.clear();
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CdsDetailViewController.this.mDestroyed) {
                    return;
                }
                if (CdsDetailViewController.this.mIsConfigurationChanged) {
                    CdsDetailViewController.this.mIsConfigurationChanged = false;
                    // Destroying before creating is required, because createViewPager keeps an
                    // existing pager.
                    CdsDetailViewController.this.destroyViewPager();
                    CdsDetailViewController.this.createViewPager();
                }
                CdsDetailViewController.this.mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Stops any footer fade, nulls both fade fields so the next tap sees the idle state, and
     * removes a pending delayed bar hide.
     */
    public void cancelAnimation() {
        if (this.mLayoutForFooter != null) {
            this.mLayoutForFooter.clearAnimation();
        }
        if (this.mShowAnime != null) {
            this.mShowAnime.reset();
            this.mShowAnime = null;
        }
        if (this.mHideAnime != null) {
            this.mHideAnime.reset();
            this.mHideAnime = null;
        }
        this.mHandler.removeCallbacks(this.mHideActionBarRunnable);
    }

    /**
     * Installs the layout's toolbar as the action bar, with up navigation and the camera's
     * friendly name as the title. Nothing is set if no action bar results.
     */
    public void createActionBar() {
        final AppCompatActivity activity = this.mActivity;
        activity.setSupportActionBar((Toolbar)activity.findViewById(R.id.toolbar));
        final ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            final String mFriendlyName = this.mCamera.mDdXml.mFriendlyName;
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setTitle(mFriendlyName);
        }
    }

    /**
     * The first call does the work; later calls keep the existing pager.
     */
    public void createViewPager() {
        if (this.mViewPager != null) {
            return;
        }
        final AtomicBoolean mInitializing = this.mInitializing;
        mInitializing.set(true);
        final CommonActivity mActivity = this.mActivity;
        this.mViewPager = (ViewPager)mActivity.findViewById(R.id.view_pager);
        // The adapter gets the shared mInitializing flag, the tap listener and the messenger.
        this.mAdapter = new CdsDetailViewAdapter(mActivity, this.mViewTapListener, mInitializing, this.mMessenger);
        this.mAdapter.mCdsContainer = this.mCdsContainer;
        this.mAdapter.mNumberOfContents = this.mNumberOfContents;
        this.mViewPager.setAdapter(this.mAdapter);
        // Keeps four pages on each side of the current one alive in the ViewPager.
        this.mViewPager.setOffscreenPageLimit(4);
        this.mViewPager.addOnPageChangeListener(this.mPageChanageListener);
        mInitializing.set(false);
        this.mViewPager.setCurrentItem(this.mContentPosition);
    }

    /**
     * mDestroyed is set right after the base teardown so that runnables queued earlier bail out.
     * Then the router listener, the animations and delayed hide, the pager, any open confirm
     * dialog and the camera listener are released.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.mDestroyed = true;
        CdsTransferEventRooter.Holder.sInstance.removeListener(this);
        cancelAnimation();
        destroyViewPager();
        final DlnaConfirmSettingDialog mDlnaConfirmSettingDialog = this.mDlnaConfirmSettingDialog;
        if (mDlnaConfirmSettingDialog != null) {
            final AppCompatDialog alertDialog = mDlnaConfirmSettingDialog.alertDialog;
            if (alertDialog != null) {
                alertDialog.dismiss();
                mDlnaConfirmSettingDialog.alertDialog = null;
            }
            this.mDlnaConfirmSettingDialog = null;
        }
        this.mCamera.removeListener(this.mCameraListener);
    }

    /**
     * Detaches the page listener and child views and drops the pager and adapter, so a later
     * createViewPager builds new ones.
     */
    public void destroyViewPager() {
        if (this.mViewPager != null) {
            this.mViewPager.removeOnPageChangeListener(this.mPageChanageListener);
            this.mViewPager.removeAllViews();
            this.mViewPager = null;
        }
        if (this.mAdapter != null) {
            StringsKt__AppendableKt.trace();
            this.mAdapter = null;
        }
    }

    /**
     * Returns false when the controller is destroyed, when a copy event is for another activity or
     * carries a payload other than int[], and for an unknown event. It returns true otherwise,
     * including a copy request ignored because one is already running.
     */
    @Override
    public boolean notifyEvent(final EnumCdsTransferEventRooter ev, final Activity activity, final Object obj) {
        final int mNumberOfContents = this.mNumberOfContents;
        final CdsSelectableItemCount mSelectableCount = this.mSelectableCount;
        final CommonActivity mActivity = this.mActivity;
        if (this.mDestroyed) {
            return false;
        }
        boolean handled = true;
        // Events are told apart by their position in EnumCdsTransferEventRooter.
        switch (ev.ordinal()) {
            default: {
                ev.toString();
                AdbAssert.shouldNeverReachHere();
                handled = false;
                break;
            }

            case 8: { // copy request carrying the selected positions
                // The router is shared, so a copy request is acted on only by the controller of
                // the activity that sent it.
                if (!activity.equals(mActivity)) {
                    return false;
                }
                final CdsCopyAction mCopy = this.mCopy;
                if (!(obj instanceof int[])) {
                    Objects.toString(obj);
                    AdbAssert.shouldNeverReachHere();
                    return false;
                }
                final boolean mRunning;
                // mRunning is read under the action's lock. While a copy runs, a new request does
                // nothing.
                synchronized (mCopy) {
                    mRunning = mCopy.mRunning;
                }
                if (!mRunning) {
                    // This controller is passed as the callback, so actionCompleted runs when the
                    // copy ends.
                    mCopy.copyObjects(this.mCdsContainer, (int[])obj, mNumberOfContents, (ICdsActionCallback)this);
                }
                break;
            }

            case 5: { // closes the screen when there is nothing left to show
                // mNumberOfContents is final and comes from the intent, so this tests the starting
                // count, not a live one.
                if (mNumberOfContents == 0) {
                    mActivity.finish();
                }
                break;
            }

            case 2: { // closes the screen
                this.mActivity.finish();
                break;
            }

            case 6: { // page number, carried as (position, total)
                final Pair pair = (Pair)obj;
                final TextView mPageNumber = this.mPageNumber;
                // Positions are zero-based and shown one-based. For example, the pair (2, 10)
                // gives "3/10".
                final int intValue = (int)pair.first + 1;
                final Integer pageNumber = (Integer)intValue;
                final Object pageCount = pair.second;
                mPageNumber.setText(String.format("%d/%d", pageNumber, pageCount));
                // A null flag means the item is not yet known, and it hides the tap area just as
                // false does.
                final Boolean copyable = mSelectableCount.mCopyable[(int)pair.first];
                if (copyable != null && copyable) {
                    this.mCheckBoxTapArea.setVisibility(View.VISIBLE);
                }
                else {
                    this.mCheckBoxTapArea.setVisibility(View.GONE);
                }
                // The position is compared as a boxed Integer, matching the entries of the list.
                this.mCheckBox.setChecked(this.mSelectedContentList.contains(pair.first));
                break;
            }

            case 7: { // the item shown now, or null to reset the footer
                if (obj == null) {
                    this.resetFooterResouce();
                    break;
                }
                final ICdsItem cdsItem = (ICdsItem)obj;
                // Only the file-name part of the item's path is shown.
                this.mFileName.setText(FileUtil.getFileName(cdsItem.getFileName()));
                this.mDateTime.setText(cdsItem.getTimeStamp());
                final EnumCdsItemType itemType = cdsItem.getItemType();
                final CdsItemExifInformation cdsItemExifInformation = cdsItem.getCdsItemExifInformation();
                itemType.getClass();
                final String mString = itemType.mString;
                // For still images there is no proxy icon, the sound icon appears only for
                // sound_photo, and the type label only for jpeg, raw and heif. A rating bar
                // appears only for a jpeg whose rating is above -1. For example, a jpeg rated 3
                // shows its label and three lit stars.
                if (EnumCdsItemType.sStill.contains(itemType)) {
                    this.mProxyIcon.setVisibility(View.GONE);
                    if (itemType == EnumCdsItemType.sound_photo) {
                        this.mSoundPhoto.setVisibility(View.VISIBLE);
                    }
                    else {
                        this.mSoundPhoto.setVisibility(View.GONE);
                    }
                    if (itemType != EnumCdsItemType.jpeg && itemType != EnumCdsItemType.raw && itemType != EnumCdsItemType.heif) {
                        this.mContentType.setText("");
                    }
                    else {
                        this.mContentType.setText((CharSequence)mString);
                    }
                    if (itemType == EnumCdsItemType.jpeg) {
                        final int mRating = cdsItemExifInformation.mRating;
                        if (mRating > -1) {
                            this.setRatingBar(mRating);
                            this.mRatingBar.setVisibility(View.VISIBLE);
                        }
                        else {
                            this.mRatingBar.setVisibility(View.GONE);
                        }
                    }
                    else {
                        this.mRatingBar.setVisibility(View.GONE);
                    }
                }
                else {
                    // Other types always show their type string, and they show the proxy icon for
                    // composite items and for movie_proxy.
                    if (itemType.isComposite() || itemType == EnumCdsItemType.movie_proxy) {
                        this.mProxyIcon.setVisibility(View.VISIBLE);
                    }
                    else {
                        this.mProxyIcon.setVisibility(View.GONE);
                    }
                    this.mSoundPhoto.setVisibility(View.GONE);
                    this.mContentType.setText((CharSequence)mString);
                    this.mRatingBar.setVisibility(View.GONE);
                }
                // The copyable flag is stored under the pager's current index the first time that
                // index is shown. The tap area follows the item type either way.
                final int currentItem = this.mViewPager.getCurrentItem();
                if (mSelectableCount.mCopyable[currentItem] == null) {
                    mSelectableCount.setCopyable(currentItem, EnumCdsItemType.sCopyable.contains(itemType));
                }
                if (EnumCdsItemType.sCopyable.contains(itemType)) {
                    this.mCheckBoxTapArea.setVisibility(View.VISIBLE);
                }
                else {
                    this.mCheckBoxTapArea.setVisibility(View.GONE);
                }
                final ExifListviewAdapter mAdapter = this.mExifListviewController.mAdapter;
                for (final AbstractExifInformation abstractExifInformation : (ArrayList<AbstractExifInformation>) mAdapter.mExifInfoList) {
                    abstractExifInformation.update(cdsItem);
                }
                mAdapter.notifyDataSetChanged();
                // If the show fade has finished and a hide is pending, the hide is rescheduled, so
                // the footer stays five more seconds after a new item appears.
                if (this.mShowAnime == null && this.mHideAnime != null) {
                    this.startHideAnimation(5000);
                    break;
                }
                break;
            }
        }
        return handled;
    }

    /**
     * Adds one Exif action. 2 is MenuItem.SHOW_AS_ACTION_ALWAYS. The icon is mutated before its
     * alpha is set so the change does not reach other users of the same drawable. Clicks go to the
     * Exif controller.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuItem item = menu.add(0, R.id.exif_menu_item, 0, "");
        item.setShowAsAction(2);
        item.setIcon(R.drawable.btn_exif_info);
        item.setTitle(R.string.STRID_image_info_property);
        item.getIcon().mutate().setAlpha(255);
        item.setOnMenuItemClickListener(this.mExifListviewController);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only page selection is handled. It records the position and rewrites the activity result, so
     * the caller gets the last page viewed along with the current selection.
     */
    public final ViewPager.OnPageChangeListener mPageChanageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(final int state) {
        }

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int mContentPosition) {
            CdsDetailViewController.this.mContentPosition = mContentPosition;
            final Intent intent = new Intent();
            intent.putExtra("SELECTED_CONTENT_LIST", CdsDetailViewController.this.mSelectedContentList);
            intent.putExtra("SELECTABLE_ITEM_COUNT", CdsDetailViewController.this.mSelectableCount);
            CdsDetailViewController.this.mActivity.setResult(CdsDetailViewController.this.mContentPosition, intent);
        }
    };

    /**
     * A tap toggles the bars. With no fade active it starts the show fade. Otherwise it cancels
     * the fades, hides the footer at once, slides a visible bottom button down by its height,
     * moves the checkbox area back to 0 and hides the action bar.
     */
    public final PhotoViewAttacher.OnViewTapListener mViewTapListener = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(final View view, final float x, final float y) {
            Float.toString(x);
            Float.toString(y);
            StringsKt__AppendableKt.anonymousTrace$1("OnViewTapListener");
            if (CdsDetailViewController.this.mShowAnime == null && CdsDetailViewController.this.mHideAnime == null) {
                CdsDetailViewController.this.startShowAnimation();
            }
            else {
                CdsDetailViewController.this.cancelAnimation();
                CdsDetailViewController.this.mLayoutForFooter.setVisibility(View.GONE);
                StringsKt__AppendableKt.trace();
                if (CdsDetailViewController.this.mBottomButton.getVisibility() == View.VISIBLE) {
                    CdsDetailViewController.this.mBottomButton.animate().cancel();
                    CdsDetailViewController.this.mBottomButton.animate().translationY((float)CdsDetailViewController.this.mBottomButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.0f));
                }
                CdsDetailViewController.this.mCheckBoxTapArea.animate().cancel();
                CdsDetailViewController.this.mCheckBoxTapArea.animate().translationY(0.0f).setInterpolator(new AccelerateInterpolator(1.0f));
                CdsDetailViewController.this.hideActionBar(false);
            }
        }
    };

    /**
     * startHideAnimation posts this with the same delay as the fade's start offset, so the bars
     * leave as the footer starts to fade.
     */
    public final Runnable mHideActionBarRunnable = new Runnable() {
        @Override
        public void run() {
            if (CdsDetailViewController.this.mDestroyed) {
                return;
            }
            StringsKt__AppendableKt.trace();
            if (CdsDetailViewController.this.mBottomButton.getVisibility() == View.VISIBLE) {
                CdsDetailViewController.this.mBottomButton.animate().cancel();
                CdsDetailViewController.this.mBottomButton.animate().translationY((float)CdsDetailViewController.this.mBottomButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.0f));
            }
            CdsDetailViewController.this.mCheckBoxTapArea.animate().cancel();
            CdsDetailViewController.this.mCheckBoxTapArea.animate().translationY(0.0f).setInterpolator(new AccelerateInterpolator(1.0f));
            CdsDetailViewController.this.hideActionBar(false);
        }
    };

    /**
     * Rebinds the footer's text and icon views and dims all five stars. Event case 7 calls it when
     * the item is null.
     */
    public void resetFooterResouce() {
        final AppCompatActivity activity = this.mActivity;
        this.mFileInformationLayout = (LinearLayout)activity.findViewById(R.id.file_information_layout);
        this.mDateTime = (TextView)activity.findViewById(R.id.file_time);
        this.mFileName = (TextView)activity.findViewById(R.id.file_name);
        this.mContentType = (TextView)activity.findViewById(R.id.file_type);
        this.mSoundPhoto = (ImageView)activity.findViewById(R.id.sound_photo);
        this.mProxyIcon = (ImageView)activity.findViewById(R.id.proxy_icon);
        this.mPageNumber = (TextView)activity.findViewById(R.id.page_number);
        this.mRatingBar = (LinearLayout)activity.findViewById(R.id.rating_bar);
        this.mRating1 = (ImageView)activity.findViewById(R.id.rating1);
        this.mRating2 = (ImageView)activity.findViewById(R.id.rating2);
        this.mRating3 = (ImageView)activity.findViewById(R.id.rating3);
        this.mRating4 = (ImageView)activity.findViewById(R.id.rating4);
        this.mRating5 = (ImageView)activity.findViewById(R.id.rating5);
        this.setRatingBar(0);
    }

    /**
     * Binds and wires the footer, the bottom button, the copy button and the checkbox. Confirming
     * the dialog sends a Copy event with the selected positions through the router, which this
     * controller's copy case picks up. Cancelling shows the Cancelled message.
     */
    public void setFooterResource() {
        final AppCompatActivity activity = this.mActivity;
        this.mLayoutForFooter = (RelativeLayout)activity.findViewById(R.id.footer_layout);
        this.mBottomButton = (RelativeLayout)activity.findViewById(R.id.bottom_button);
        super.initBottomButton(true, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With nothing selected, the bottom button does nothing.
                if (CdsDetailViewController.this.mSelectedContentList.size() > 0) {
                    CdsDetailViewController.this.mDlnaConfirmSettingDialog = new DlnaConfirmSettingDialog(CdsDetailViewController.this.mActivity, 
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int which) {
                                CdsTransferEventRooter.Holder.sInstance.notifyEvent(EnumCdsTransferEventRooter.Copy, CdsDetailViewController.this.mActivity,
                                    ObjectUtil.toInts(CdsDetailViewController.this.mSelectedContentList.toArray()));
                                }
                        }, 
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, final int which) {
                                CdsDetailViewController.this.mMessenger.show(EnumMessageId.Cancelled, null);
                            }
                        });

                    StringsKt__AppendableKt.trace();
                    // The dialog is shown only if the confirm helper created one.
                    if (CdsDetailViewController.this.mDlnaConfirmSettingDialog.alertDialog != null) {
                        CdsDetailViewController.this.mDlnaConfirmSettingDialog.alertDialog.show();
                    }
                }
            }
        });
        this.mCopyBtn = (ImageButton)activity.findViewById(R.id.btn_content_copy);
        // The copy button is enabled only while at least one position is selected. The checkbox
        // listener below keeps the same rule.
        if (this.mSelectedContentList.size() > 0) {
            this.mCopyBtn.setEnabled(true);
        }
        else {
            this.mCopyBtn.setEnabled(false);
        }
        (this.mCheckBox = (CheckBox)activity.findViewById(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                if (isChecked) {
                    // Adding checks for the position first, so the list gets no duplicates, and
                    // then re-sorts it.
                    if (!CdsDetailViewController.this.mSelectedContentList.contains(CdsDetailViewController.this.mContentPosition)) {
                        CdsDetailViewController.this.mSelectedContentList.add(CdsDetailViewController.this.mContentPosition);
                        Collections.sort(CdsDetailViewController.this.mSelectedContentList, new CdsTransferUtilPositionComparator());
                    }
                }
                else {
                    // Integer.valueOf makes this remove(Object), which deletes the position value
                    // rather than the element at that index.
                    CdsDetailViewController.this.mSelectedContentList.remove(Integer.valueOf(CdsDetailViewController.this.mContentPosition));
                }
                if (CdsDetailViewController.this.mSelectedContentList.size() > 0) {
                    CdsDetailViewController.this.mCopyBtn.setEnabled(true);
                }
                else {
                    CdsDetailViewController.this.mCopyBtn.setEnabled(false);
                }
            }
        });
        // If this changes the checked state, the listener runs and finds the position already
        // present.
        this.mCheckBox.setChecked(this.mSelectedContentList.contains(this.mContentPosition));
        (this.mCheckBoxTapArea = activity.findViewById(R.id.checkbox_tap_area)).setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                CdsDetailViewController.this.mCheckBox.performClick();
            }
        });
        this.mActionBarAreaSize = activity.findViewById(R.id.action_bar_area_size);
        // Binds the text and star views last, after the button and checkbox are wired.
        this.resetFooterResouce();
    }

    /**
     * For a rating in 0..5, that many stars from the first are drawn at full alpha and the rest at
     * 0.4. For example, 3 lights stars 1 to 3 and dims 4 and 5. Any other value dims all five.
     */
    public void setRatingBar(final int rating) {
        if (rating <= 5 && rating >= 0) {
            if (rating == 5) {
                this.mRating5.setAlpha(1.0f);
            }
            else {
                this.mRating5.setAlpha(0.4f);
            }
            if (rating >= 4) {
                this.mRating4.setAlpha(1.0f);
            }
            else {
                this.mRating4.setAlpha(0.4f);
            }
            if (rating >= 3) {
                this.mRating3.setAlpha(1.0f);
            }
            else {
                this.mRating3.setAlpha(0.4f);
            }
            if (rating >= 2) {
                this.mRating2.setAlpha(1.0f);
            }
            else {
                this.mRating2.setAlpha(0.4f);
            }
            if (rating >= 1) {
                this.mRating1.setAlpha(1.0f);
            }
            else {
                this.mRating1.setAlpha(0.4f);
            }
        }
        else {
            this.mRating5.setAlpha(0.4f);
            this.mRating4.setAlpha(0.4f);
            this.mRating3.setAlpha(0.4f);
            this.mRating2.setAlpha(0.4f);
            this.mRating1.setAlpha(0.4f);
        }
    }

    @Override
    public void showMessage(final EnumMessageId enumMessageId) {
        if (this.mDestroyed) {
            return;
        }
        this.mMessenger.show(enumMessageId, null);
    }

    /**
     * The footer is visible now and fades from 1 to 0 over 250 ms, starting after delayMillis. Any
     * earlier hide animation is dropped, so only one is ever pending.
     */
    public void startHideAnimation(final int delayMillis) {
        RealmFlowFactory.trimTag("LOAD_IMAGE");
        this.mLayoutForFooter.setVisibility(View.VISIBLE);
        // The delayed bar hide is re-posted, so only one is pending and it fires with the fade's
        // start.
        this.mHandler.removeCallbacks(this.mHideActionBarRunnable);
        this.mHandler.postDelayed(this.mHideActionBarRunnable, (long)delayMillis);
        if (this.mHideAnime != null) {
            this.mHideAnime.reset();
            this.mHideAnime = null;
        }
        (this.mHideAnime = new AlphaAnimation(1.0f, 0.0f)).setStartOffset((long)delayMillis);
        this.mHideAnime.setInterpolator(new AccelerateInterpolator());
        this.mHideAnime.setDuration(250L);
        // 1 is Animation.RESTART.
        this.mHideAnime.setRepeatMode(1);
        // Keeps the footer at alpha 0 after the fade until the view is set GONE below.
        this.mHideAnime.setFillAfter(true);
        this.mHideAnime.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(final Animation animation) {
                if (CdsDetailViewController.this.mDestroyed) {
                    return;
                }
                // A fade cancelled in the meantime has nulled mHideAnime, so its end does not hide
                // the footer.
                if (CdsDetailViewController.this.mHideAnime == null) {
                    return;
                }
                RealmFlowFactory.trimTag("LOAD_IMAGE");
                CdsDetailViewController.this.mLayoutForFooter.setVisibility(View.GONE);
                CdsDetailViewController.this.cancelAnimation();
            }

            public void onAnimationRepeat(final Animation animation) {
            }

            public void onAnimationStart(final Animation animation) {
            }
        });
        this.mLayoutForFooter.startAnimation((Animation)this.mHideAnime);
    }

    /**
     * Cancels any running fade and fades the footer in over 250 ms. When that ends, the hide is
     * scheduled five seconds later.
     */
    public void startShowAnimation() {
        RealmFlowFactory.trimTag("LOAD_IMAGE");
        this.cancelAnimation();
        (this.mShowAnime = new AlphaAnimation(0.0f, 1.0f)).setStartOffset(0L);
        this.mShowAnime.setInterpolator(new AccelerateInterpolator());
        this.mShowAnime.setDuration(250L);
        this.mShowAnime.setRepeatMode(1);
        this.mShowAnime.setFillAfter(true);
        this.mShowAnime.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(final Animation animation) {
                if (CdsDetailViewController.this.mDestroyed) {
                    return;
                }
                // Nulling the show fade marks it as finished, which the tap listener and event
                // case 7 test.
                if (CdsDetailViewController.this.mShowAnime != null) {
                    CdsDetailViewController.this.mShowAnime.reset();
                    CdsDetailViewController.this.mShowAnime = null;
                }
                CdsDetailViewController.this.startHideAnimation(5000);
            }

            public void onAnimationRepeat(final Animation animation) {
            }

            public void onAnimationStart(final Animation animation) {
                if (CdsDetailViewController.this.mDestroyed) {
                    return;
                }
                RealmFlowFactory.trimTag("LOAD_IMAGE");
                CdsDetailViewController.this.mLayoutForFooter.setVisibility(View.GONE);
                StringsKt__AppendableKt.trace();
                // The button is first placed one height below its rest position, so the slide to 0
                // enters from below.
                CdsDetailViewController.this.mBottomButton.setTranslationY((float)CdsDetailViewController.this.mBottomButton.getHeight());
                CdsDetailViewController.this.mBottomButton.setVisibility(View.VISIBLE);
                CdsDetailViewController.this.mBottomButton.animate().cancel();
                CdsDetailViewController.this.mBottomButton.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.0f));
                CdsDetailViewController.this.mCheckBoxTapArea.animate().cancel();
                // Moves the checkbox area down by the action bar area height, the same offset
                // CheckBoxTapAreaRunnable sets without animation.
                CdsDetailViewController.this.mCheckBoxTapArea.animate().translationY((float)CdsDetailViewController.this.mActionBarAreaSize.getHeight()).setInterpolator(new DecelerateInterpolator(1.0f));
                CdsDetailViewController.this.showActionBar();
            }
        });
        this.mLayoutForFooter.startAnimation((Animation)this.mShowAnime);
    }
}

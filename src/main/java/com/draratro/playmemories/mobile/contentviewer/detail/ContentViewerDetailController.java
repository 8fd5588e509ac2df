/*
 * Runs the full-screen detail viewer. It reads its launch extras, then shows either a pager over
 * the shared local image list or a single decoded postview image, and it can close itself after a
 * delay. It registers with the local image loader, the primary camera's web API events and content
 * viewer page-flip events. Their callbacks reach the UI through one main-looper handler, which
 * also runs the footer fade timeline and the auto-finish. Touching any image cancels the
 * auto-finish. A still capture with postview enabled closes every viewer context. finishActivity
 * unregisters the content viewer and image loader listeners.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.ReviewSettingsUtil;
import com.draratro.playmemories.mobile.common.PairEx;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.view.RecyclingPhotoView;
import com.draratro.playmemories.mobile.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.localimage.ILocalImageLoaderListener;
import com.draratro.playmemories.mobile.localimage.LocalImage;
import com.draratro.playmemories.mobile.localimage.LocalImageLoader;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import java.io.File;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicBoolean;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class ContentViewerDetailController
implements ContentViewerEvent.IContentViewerEventListener, ILocalImageLoaderListener, IWebApiEventListener
{
    final ContentViewerMessageController mMessage;
    /**
     * Footer fade-out, created when the fade-in ends and nulled when it ends or is cancelled; the
     * tap listener treats both anime fields being null as "footer hidden".
     */
    AlphaAnimation mHideAnime;
    final ContentViewerDetailActivity mActivity;
    ContentViewerDetailActionBarController mActionBar;
    private RelativeLayout mDetailLayout;
    ViewPager mViewPager;
    ContentViewerDetailAdapter mAdapter;
    LinearLayout mLayoutForFooter;
    AlphaAnimation mShowAnime;
    /**
     * True only while the adapter is built and attached in the constructor; the same instance is
     * handed to the adapter so it can see that phase.
     */
    private final AtomicBoolean mInitializing = new AtomicBoolean();
    /**
     * Stays LocalContents when the extras carry no display mode.
     */
    ContentViewerDetailActivity.EnumDisplayMode mDisplayMode = ContentViewerDetailActivity.EnumDisplayMode.LocalContents;
    /**
     * Mirror of the loader's image count, copied into the adapter before each data-set change.
     */
    int mNumberOfImages;
    /**
     * Set from the extras, then nulled once the postview image is decoded and its file queued for
     * deletion.
     */
    private String mPostviewTempFilePath;
    boolean mIsAutoFinishRunnablePost;
    RecyclingPhotoView mTemporaryDetailImage;
    protected final App mApp;
    /**
     * Delay in milliseconds before the activity closes itself; 0, also the value when the extra is
     * absent, means no auto-finish.
     */
    private int mDisplayTime;
    WebApiEvent mWebApiEvent;
    private int mCurrentPage;
    Camera mCamera;
    /**
     * Bound to the main looper, so every posted runnable touches views on the UI thread even when
     * the listener callback came from another thread.
     */
    final Handler mHandler;
    /**
     * When true, the tap, touch, image-update and page-flip handlers return without acting.
     */
    boolean mDestroyed;
    private final boolean mTransitionFromRemoteActivity;
    private ImageButton mBtnToFinish;

    /**
     * Posted 5000 ms after the footer fade-in ends; cancelHideActionBarAnimation removes it.
     */
    final Runnable mHideActionBarRunnable = new Runnable() {
        @Override
        public final void run() {
            ContentViewerDetailController.this.mActionBar.hide();
        }
    };

    /**
     * Toggles the chrome: with no fade pending it starts the show sequence, otherwise it drops
     * every fade and hides footer and action bar at once.
     */
    private final PhotoViewAttacher.OnViewTapListener mViewTapListener = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public final void onViewTap(final View view, final float x, final float y) {
            if (!ContentViewerDetailController.this.mDestroyed) {
                AdbLog.anonymousTrace("OnViewTapListener");
                if (ContentViewerDetailController.this.mShowAnime == null && ContentViewerDetailController.this.mHideAnime == null) {
                    ContentViewerDetailController.this.startShowAnimation();
                }
                else {
                    ContentViewerDetailController.this.cancelAnimation();
                    ContentViewerDetailController.this.mLayoutForFooter.setVisibility(View.GONE);
                    ContentViewerDetailController.this.mActionBar.hide();
                }
            }
        }
    };

    /**
     * Consumes every event, destroyed or not, so the photo view never sees a click of its own.
     */
    private final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(final View view, final MotionEvent motionEvent) {
            if (!ContentViewerDetailController.this.mDestroyed) {
                (new Object[1])[0] = motionEvent.getAction();
                AdbLog.anonymousTrace$70a742d2("OnTouchListener");
                switch (motionEvent.getAction()) {
                    // touch down: keep the viewer open
                    case MotionEvent.ACTION_DOWN: {
                        AdbLog.anonymousTrace("OnTouchListener");
                        // A finger on the image means the user is still looking, so the delayed
                        // close is withdrawn.
                        ContentViewerDetailController.this.cancelAutoFinishRunnable();
                        break;
                    }
                    // touch up
                    case MotionEvent.ACTION_UP: {
                        // Because the event is consumed, the click is dispatched by hand on
                        // release.
                        view.performClick();
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            return true;
        }
    };

    /**
     * Re-reads the loader's count and refreshes the pager; posting through the handler keeps this
     * on the UI thread.
     */
    private final Runnable mLocalImageUpdateRunnable = new Runnable() {
        @Override
        public final void run() {
            if (!ContentViewerDetailController.this.mDestroyed) {
                final ContentViewerDetailController controller = ContentViewerDetailController.this;
                controller.mNumberOfImages = LocalImageLoader.Holder.sInstance.getSize();
                controller.mAdapter.mNumberOfImages = controller.mNumberOfImages;
                controller.mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Closes only this activity, after clearing the posted flag and removing any other pending
     * copy of itself.
     */
    private final Runnable mAutoFinishRunnable = new Runnable() {
        @Override
        public final void run() {
            AdbLog.verbose$16da05f7("CONTENT_VIEWER");
            ContentViewerDetailController.this.mIsAutoFinishRunnablePost = false;
            ContentViewerDetailController.this.cancelAutoFinishRunnable();
            ContentViewerDetailController.this.mActivity.finish();
        }
    };

    /**
     * mCamera must be non-null, because its web API event source is dereferenced at once.
     * Listeners are registered before the views are looked up.
     */
    public ContentViewerDetailController(final ContentViewerDetailActivity activity, final boolean mTransitionFromRemoteActivity, final ContentViewerDetailActionBarController mActionBar)
    {
        this.mApp = App.getInstance();
        this.mHandler = new Handler(Looper.getMainLooper());
        LocalImageLoader.Holder.sInstance.addListener(this);
        this.mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        (this.mWebApiEvent = this.mCamera.mWebApiEvent).addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        ContentViewerEvent.Holder.sInstance.addListener(this, EnumSet.of(EnumContentViewerEvent.PageFlipped));
        this.mMessage = new ContentViewerMessageController(activity);
        this.mMessage.setWebApiEvent(this.mWebApiEvent);
        this.mActivity = activity;
        this.mTransitionFromRemoteActivity = mTransitionFromRemoteActivity;
        this.mActionBar = mActionBar;
        final Bundle extras = this.mActivity.getIntent().getExtras();
        if (extras != null) {
            // getInt yields 0 for a missing key, so the page defaults to the first item and the
            // display time to no auto-finish.
            this.mCurrentPage = extras.getInt("CONTENT_POSITION");
            this.mDisplayTime = extras.getInt("DISPLAY_TIME");
            this.mPostviewTempFilePath = extras.getString("POSTVIEW_FILEPATH");
            final ContentViewerDetailActivity.EnumDisplayMode enumDisplayMode = (ContentViewerDetailActivity.EnumDisplayMode)extras.get("DISPLAY_MODE");
            if (enumDisplayMode != null) {
                this.mDisplayMode = enumDisplayMode;
            }
            extras.remove("CONTENT_POSITION");
            extras.remove("DISPLAY_TIME");
            extras.remove("POSTVIEW_FILEPATH");
            extras.remove("DISPLAY_MODE");
        }
        // The footer is still null here, so this only clears animation state and pending handler
        // callbacks.
        this.cancelAnimation();
        this.mDetailLayout = (RelativeLayout)this.mActivity.findViewById(2131493120);
        // In a fresh instance the pager is null, so this branch runs once, bracketed by the
        // initializing flag.
        if (this.mViewPager == null) {
            this.mInitializing.set(true);
            this.mViewPager = (ViewPager)this.mActivity.findViewById(2131493121);
            this.mAdapter = new ContentViewerDetailAdapter(this.mActivity, this.mViewTapListener, this.mTouchListener, this.mInitializing);
            this.mAdapter.mNumberOfImages = this.mNumberOfImages = LocalImageLoader.Holder.sInstance.getSize();
            this.mViewPager.setAdapter(this.mAdapter);
            // Keeps up to four pages on each side of the current one alive in the pager.
            this.mViewPager.setOffscreenPageLimit(4);
            this.mInitializing.set(false);
        }
        if (this.mTemporaryDetailImage == null) {
            (this.mTemporaryDetailImage = (RecyclingPhotoView)this.mActivity.findViewById(2131493122)).setOnViewTapListener(this.mViewTapListener);
            this.mTemporaryDetailImage.setOnTouchListenerEx(this.mTouchListener);
            // setLayerType exists from API 11.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.mTemporaryDetailImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // The postview image is decoded with its EXIF orientation applied. The temp file is
            // then deleted asynchronously and the path nulled, so it is decoded only once.
            if (!TextUtils.isEmpty(this.mPostviewTempFilePath)) {
                final Bitmap decodeImageByFile = ContentFile.decodeImageByFile(new File(this.mPostviewTempFilePath), new ExifInformation(this.mPostviewTempFilePath).mOrientation);
                this.mTemporaryDetailImage.setImageBitmap(decodeImageByFile);
                ContentFile.asyncDelete(this.mPostviewTempFilePath);
                this.mPostviewTempFilePath = null;
            }
        }
        this.mLayoutForFooter = (LinearLayout)this.mActivity.findViewById(2131493123);
        // Only a viewer opened from the remote activity shows the close button, which closes all
        // viewer contexts.
        if (this.mTransitionFromRemoteActivity) {
            (this.mBtnToFinish = (ImageButton)this.mActivity.findViewById(2131493124)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    ContentViewerDetailController.this.finishActivity(true, 0);
                }
            });
            this.mBtnToFinish.setVisibility(View.VISIBLE);
        }
        switch (this.mDisplayMode) {
            default: {
                AdbLog.isLoggable$374661b7$505cff18(AdbLog.Level.WARN$4fa9a0ba);
                break;
            }
            case LocalContents: {
                this.mAdapter.notifyDataSetChanged();
                AdbLog.debug$16da05f7("CONTENT_VIEWER");
                this.mViewPager.setVisibility(View.VISIBLE);
                this.mTemporaryDetailImage.setVisibility(View.GONE);
                // Enumeration is suspended and the position checked against the loader size before
                // the page event is sent. The controller receives its own PageFlipped event, which
                // moves the pager and sets the title: page 2 of 10 images becomes item 2 titled
                // "3/10".
                final int mCurrentPage = this.mCurrentPage;
                Object value = mCurrentPage;
                AdbLog.trace$1b4f7664();
                LocalImageLoader.Holder.sInstance.suspendEnumeration();
                if (AdbAssert.isTrue$37fc1869(mCurrentPage < LocalImageLoader.Holder.sInstance.getSize(), "LOAD_IMAGE")) {
                    value = new PairEx<Integer, Integer>(mCurrentPage, this.mNumberOfImages);
                    ContentViewerEvent.Holder.sInstance.notifyEvent(EnumContentViewerEvent.PageFlipped, mActivity, value);
                    break;
                }
                break;
            }
            // Postview shows only the single decoded image with the action bar hidden, so page
            // flips never apply.
            case PostView: {
                AdbLog.debug$16da05f7("CONTENT_VIEWER");
                this.mViewPager.setVisibility(View.GONE);
                this.mTemporaryDetailImage.setVisibility(View.VISIBLE);
                this.mActionBar.hide();
                break;
            }
        }
        // Example: DISPLAY_TIME 3000 closes the activity 3 s later unless a touch or
        // finishActivity's cleanup intervenes.
        if (this.mDisplayTime != 0) {
            final int mDisplayTime = this.mDisplayTime;
            AdbLog.trace();
            this.mIsAutoFinishRunnablePost = true;
            this.mHandler.postDelayed(this.mAutoFinishRunnable, mDisplayTime);
        }
        this.startShowAnimation();
    }

    /**
     * With finishAll true, all content viewer contexts finish and result is ignored. With
     * finishAll false, only this activity finishes, with result. Both paths first stop animations,
     * empty the pager and unregister the two listeners.
     */
    public final void finishActivity(final boolean finishAll, final int result) {
        AdbLog.verbose$16da05f7("CONTENT_VIEWER");
        this.cancelAnimation();
        // Clears the pager's child views before the listeners are dropped.
        this.mViewPager.removeAllViews();
        ContentViewerEvent.Holder.sInstance.removeListener(this);
        LocalImageLoader.Holder.sInstance.removeListener(this);
        if (finishAll) {
            ContextManager.getInstance().finishContentViewerContexts();
        }
        else {
            this.mActivity.setResult(result);
            this.mActivity.finish();
        }
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode enumErrorCode) {
    }

    /**
     * A still capture closes every viewer context only when postview display time is not Off or
     * postview saving is On. Otherwise the viewer stays open.
     */
    @Override
    public final void notifyEvent(final EnumWebApiEvent enumWebApiEvent, final Object obj) {
        switch (enumWebApiEvent) {
            case CameraStatus: {
                if (this.mWebApiEvent.getCameraStatus() == EnumCameraStatus.StillCapturing && (ReviewSettingsUtil.getPostviewDisplayTime() != EnumPostviewDisplayTime.Off || ReviewSettingsUtil.getPostviewSavingOption() == EnumPostviewSavingOption.On)) {
                    this.finishActivity(true, 0);
                    break;
                }
                break;
            }
        }
    }

    /**
     * Fades the footer in over 250 ms. When that ends, the footer turns visible, the action bar is
     * scheduled to hide after 5000 ms, and a 250 ms fade-out starts after a 5000 ms offset. Tapped
     * at t=0, the footer is visible by 250 ms and fades out from about 5250 to 5500 ms.
     */
    final void startShowAnimation() {
        AdbLog.verbose$16da05f7("CONTENT_VIEWER");
        this.cancelAnimation();
        (this.mShowAnime = new AlphaAnimation(0.0f, 1.0f)).setStartOffset(0L);
        this.mShowAnime.setInterpolator(new AccelerateInterpolator());
        this.mShowAnime.setDuration(250L);
        this.mShowAnime.setRepeatMode(1);
        // Keeps the final alpha after the animation instead of snapping back to the start value.
        this.mShowAnime.setFillAfter(true);
        this.mShowAnime.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(final Animation animation) {
                AdbLog.verbose$16da05f7("CONTENT_VIEWER");
                // Nulls the show field first, so only mHideAnime marks the pending hide.
                ContentViewerDetailController.this.cancelShowAnimation();
                ContentViewerDetailController.this.mLayoutForFooter.setVisibility(View.VISIBLE);
                ContentViewerDetailController.this.cancelHideActionBarAnimation();
                ContentViewerDetailController.this.mHandler.postDelayed(ContentViewerDetailController.this.mHideActionBarRunnable, 5000L);
                ContentViewerDetailController.this.cancelHideAnimation();
                (ContentViewerDetailController.this.mHideAnime = new AlphaAnimation(1.0f, 0.0f)).setStartOffset(5000L);
                ContentViewerDetailController.this.mHideAnime.setInterpolator(new AccelerateInterpolator());
                ContentViewerDetailController.this.mHideAnime.setDuration(250L);
                ContentViewerDetailController.this.mHideAnime.setRepeatMode(1);
                ContentViewerDetailController.this.mHideAnime.setFillAfter(true);
                ContentViewerDetailController.this.mHideAnime.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationEnd(final Animation animation) {
                        // A cancelled fade has already nulled mHideAnime, so the footer is left as
                        // the cancel put it.
                        if (ContentViewerDetailController.this.mHideAnime != null) {
                            AdbLog.verbose$16da05f7("LOAD_IMAGE");
                            ContentViewerDetailController.this.mLayoutForFooter.setVisibility(View.GONE);
                            ContentViewerDetailController.this.cancelAnimation();
                        }
                    }
                    
                    @Override
                    public final void onAnimationRepeat(final Animation animation) {
                    }
                    
                    @Override
                    public final void onAnimationStart(final Animation animation) {
                    }
                });
                ContentViewerDetailController.this.mLayoutForFooter.startAnimation(ContentViewerDetailController.this.mHideAnime);
            }
            
            @Override
            public final void onAnimationRepeat(final Animation animation) {
            }
            
            @Override
            public final void onAnimationStart(final Animation animation) {
                AdbLog.verbose$16da05f7("CONTENT_VIEWER");
                // The footer stays gone while it fades in and becomes visible only when the
                // fade-in ends.
                ContentViewerDetailController.this.mLayoutForFooter.setVisibility(View.GONE);
                // Only local contents shows the action bar; postview keeps it hidden, and any
                // other mode just logs.
                if (ContentViewerDetailController.this.mDisplayMode == ContentViewerDetailActivity.EnumDisplayMode.LocalContents) {
                    final ContentViewerDetailActionBarController mActionBar = ContentViewerDetailController.this.mActionBar;
                    if (mActionBar.mActionBar != null) {
                        mActionBar.mActionBar.show();
                    }
                }
                else if (ContentViewerDetailController.this.mDisplayMode != ContentViewerDetailActivity.EnumDisplayMode.PostView) {
                    AdbLog.isLoggable$374661b7$505cff18(AdbLog.Level.WARN$4fa9a0ba);
                }
            }
        });
        this.mLayoutForFooter.startAnimation(this.mShowAnime);
    }

    /**
     * Reset and nulled so the tap listener sees no pending fade.
     */
    final void cancelHideAnimation() {
        if (this.mHideAnime != null) {
            this.mHideAnime.reset();
            this.mHideAnime = null;
        }
    }

    final void cancelShowAnimation() {
        if (this.mShowAnime != null) {
            this.mShowAnime.reset();
            this.mShowAnime = null;
        }
    }

    /**
     * Tolerates a null footer, as in the constructor. It also removes the pending action-bar hide,
     * so a later show restarts the 5000 ms countdown.
     */
    final void cancelAnimation() {
        AdbLog.verbose$16da05f7("LOAD_IMAGE");
        if (this.mLayoutForFooter != null) {
            this.mLayoutForFooter.clearAnimation();
        }
        this.cancelShowAnimation();
        this.cancelHideAnimation();
        this.cancelHideActionBarAnimation();
    }

    final void cancelHideActionBarAnimation() {
        this.mHandler.removeCallbacks(this.mHideActionBarRunnable);
    }

    /**
     * A disabled item's icon drops to alpha 127 of 255, about half opacity; enabling restores 255.
     * A missing action bar or menu skips the change.
     */
    final void setEnableShareButton(final boolean enabled) {
        if (AdbAssert.isNotNull$75ba1f9f(this.mActionBar)) {
            final ContentViewerDetailActionBarController mActionBar = this.mActionBar;
            if (AdbAssert.isNotNull$75ba1f9f(mActionBar.mMenu)) {
                final MenuItem item = mActionBar.mMenu.findItem(2131492882);
                if (item != null) {
                    item.setEnabled(enabled);
                    if (!enabled) {
                        item.getIcon().setAlpha(127);
                    }
                    else {
                        item.getIcon().setAlpha(255);
                    }
                }
            }
        }
    }

    public final void cancelAutoFinishRunnable() {
        AdbLog.trace();
        this.mIsAutoFinishRunnablePost = false;
        this.mHandler.removeCallbacks(this.mAutoFinishRunnable);
    }

    /**
     * Removing before posting merges a burst of additions into one pager refresh.
     */
    @Override
    public final void imageAdded(final LocalImage localImage) {
        this.mHandler.removeCallbacks(this.mLocalImageUpdateRunnable);
        this.mHandler.post(this.mLocalImageUpdateRunnable);
    }

    @Override
    public final void imageDeleted$55443c80() {
        this.mHandler.removeCallbacks(this.mLocalImageUpdateRunnable);
        this.mHandler.post(this.mLocalImageUpdateRunnable);
    }

    /**
     * Returns false when destroyed or for events other than PageFlipped, and true after a page
     * flip. A null payload moves the pager to page 0 without setting the title.
     */
    @Override
    public final boolean notifyEvent$27f98c6a(final EnumContentViewerEvent enumContentViewerEvent, final Object obj) {
        if (this.mDestroyed) {
            return false;
        }
        boolean handled = false;
        switch (enumContentViewerEvent) {
            default: {
                new StringBuilder().append(enumContentViewerEvent).append(" is unknown.");
                AdbAssert.shouldNeverReachHere$552c4e01();
                handled = false;
                break;
            }
            case PageFlipped: {
                final PairEx<Integer, Integer> pairEx = (PairEx<Integer, Integer>)obj;
                if (pairEx != null) {
                    this.mCurrentPage = pairEx.first;
                }
                else {
                    this.mCurrentPage = 0;
                }
                new StringBuilder("notifyEvent PageFlipped position = ").append(this.mCurrentPage);
                AdbLog.debug$16da05f7("CONTENT_VIEWER");
                // Jumps straight to the page with no smooth scroll.
                this.mViewPager.setCurrentItem(this.mCurrentPage, false);
                final ContentViewerDetailActionBarController mActionBar = this.mActionBar;
                if (AdbAssert.isNotNull$75ba1f9f(pairEx)) {
                    // The title is 1-based: pair (4, 12) shows "5/12".
                    mActionBar.mActionBar.setTitle(String.valueOf(pairEx.first.intValue() + 1) + "/" + pairEx.second.intValue());
                }
                handled = true;
                break;
            }
        }
        return handled;
    }

    @Override
    public final void setupFailed(final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setupSucceeded() {
    }

    /**
     * A cleared image list gets the same merged refresh, bringing the count to the loader's new
     * size.
     */
    @Override
    public final void cleared() {
        this.mHandler.removeCallbacks(this.mLocalImageUpdateRunnable);
        this.mHandler.post(this.mLocalImageUpdateRunnable);
    }
}

/*
 * Runs the full-screen detail viewer. It builds a ViewPager over the local contents, fades a
 * footer in and out, and slides the toolbar and an optional return-to-camera button. It closes the
 * screen on navigation, on camera keys or when a timer runs out. onCreate reads extras and then
 * calls bindView, which wires the views and the adapter and ends in animate; after a configuration
 * change, bindView runs again with isChanged true, so hidden chrome stays hidden. The show fade
 * schedules a hide five seconds after it ends, and a tap switches between the two. Many members
 * cast this to LocalContentViewerDetailController, so every instance must be that subclass.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.PairEx;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.contentviewer.event.ContentViewerEvent;
import com.draratro.playmemories.mobile.contentviewer.event.EnumContentViewerEvent;
import com.draratro.playmemories.mobile.database.realm.ClientDbObject;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.postview.PostViewStream;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.ContentViewerDetailAdapter;
import com.draratro.playmemories.mobile.v7.contentviewer.grid.ContentViewerGridActivity;

import io.realm.RealmResults;
import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class AbstractContentViewerDetailController extends AbstractController implements PostViewStream.IPostViewStreamListener {
    /**
     * Gates the bottom button, the camera-key exit and the flag sent to the grid. bindView reads
     * it, and onCreate calls getExtras just before bindView.
     */
    public boolean mTransitionFromRemoteActivity;
    /**
     * Delay in milliseconds before the viewer finishes itself. Only a positive value schedules
     * mAutoFinishRunnable. User interaction sets it to -1, and onSucceeded sets it to 0.
     */
    public int mDisplayTime;
    /**
     * Target of both alpha fades; null until bindView runs.
     */
    public RelativeLayout mLayoutForFooter;
    /**
     * Looked up only in remote mode and null otherwise, which is why every use is guarded by
     * mTransitionFromRemoteActivity.
     */
    public RelativeLayout mBottomButton;
    public final ToolbarController mToolbarController;
    /**
     * The running show and hide fades, or null when none is active; cancelAnimation resets and
     * drops both.
     */
    public AlphaAnimation mShowAnime;
    public AlphaAnimation mHideAnime;
    /**
     * Main-thread handler for the auto-finish and hide timers; onDestroy removes everything posted
     * to it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    // Touching a page stops the automatic finish of the viewer.
    public final View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(final View view, final MotionEvent event) {
            // After destroy, touches are still consumed but have no effect.
            if (!AbstractContentViewerDetailController.this.mDestroyed) {
                StringsKt__AppendableKt.anonymousTrace$1("OnTouchListener");
                final int action = event.getAction();
                // On ACTION_DOWN (0) the pending auto-finish is cancelled, mDisplayTime becomes -1
                // and the adapter priority becomes 0, the same three steps the share item and the
                // timer perform.
                if (0 == action) {
                    StringsKt__AppendableKt.anonymousTrace("OnTouchListener");
                    final LocalContentViewerDetailController controller = (LocalContentViewerDetailController)AbstractContentViewerDetailController.this;
                    StringsKt__AppendableKt.trace();
                    controller.mHandler.removeCallbacks(controller.mAutoFinishRunnable);
                    controller.mDisplayTime = -1;
                    controller.mAdapter.mPriority = 0;
                    return true;
                }
                // Every event is consumed, so the view never detects a click on its own; ACTION_UP
                // (1) calls performClick by hand so click listeners still fire.
                if (1 == action) {
                    view.performClick();
                    return true;
                }
            }
            return true;
        }
    };

    /**
     * Runs once mDisplayTime has elapsed. It resets the same state as a touch before it finishes
     * the activity.
     */
    public final Runnable mAutoFinishRunnable = new Runnable() {
        @Override
        public void run() {
            RealmFlowFactory.trimTag("CONTENT_VIEWER");
            final LocalContentViewerDetailController controller = (LocalContentViewerDetailController)AbstractContentViewerDetailController.this;
            StringsKt__AppendableKt.trace();
            controller.mHandler.removeCallbacks(controller.mAutoFinishRunnable);
            controller.mDisplayTime = -1;
            controller.mAdapter.mPriority = 0;
            controller.mActivity.finish();
        }
    };

    /**
     * A tap while the toolbar is shown hides the chrome at once, with no fade: the footer goes
     * GONE and the toolbar and button slide away. Otherwise the show fade runs, which restarts the
     * five-second hide timer.
     */
    public final PhotoViewAttacher.OnViewTapListener mViewTapListener = new PhotoViewAttacher.OnViewTapListener() {
        @Override
        public void onViewTap(final View view, final float x, final float y) {
            StringsKt__AppendableKt.anonymousTrace$1("OnViewTapListener");
            final AbstractContentViewerDetailController controller = AbstractContentViewerDetailController.this;
            final ToolbarController toolbarController = controller.mToolbarController;
            if (toolbarController.mIsToolbarShown) {
                controller.cancelAnimation();
                controller.mLayoutForFooter.setVisibility(View.GONE);
                toolbarController.hide();
                controller.hideBottomButton();
                return;
            }
            controller.startShowAnimation();
        }
    };

    /**
     * Posted 5000 ms after the show fade ends. It slides the toolbar and button away and fades the
     * footer from alpha 1 to 0 over 250 ms.
     */
    public final Runnable mHideAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            if (AbstractContentViewerDetailController.this.mDestroyed) {
                return;
            }
            final AbstractContentViewerDetailController controller = AbstractContentViewerDetailController.this;
            controller.mToolbarController.hide();
            controller.hideBottomButton();
            // Any earlier hide fade is reset before a new one replaces it.
            if (null != controller.mHideAnime) {
                controller.mHideAnime.reset();
                controller.mHideAnime = null;
            }
            controller.mHideAnime = new AlphaAnimation(1.0f, 0.0f);
            controller.mHideAnime.setStartOffset(0L);
            controller.mHideAnime.setInterpolator(new AccelerateInterpolator());
            controller.mHideAnime.setDuration(250L);
            controller.mHideAnime.setRepeatMode(1);
            // fillAfter keeps the footer at alpha 0 after the fade until cancelAnimation clears
            // it.
            controller.mHideAnime.setFillAfter(true);
            controller.mHideAnime.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(final Animation animation) {
                    // A null mHideAnime means cancelAnimation already dropped this fade, for
                    // example because a tap started the show fade, so the end must not hide the
                    // footer again.
                    if (controller.mDestroyed || null == controller.mHideAnime) {
                        return;
                    }
                    RealmFlowFactory.trimTag("CONTENT_VIEWER");
                    controller.mLayoutForFooter.setVisibility(View.GONE);
                    // Clears the filled-after alpha and drops the animation references now that
                    // the footer is GONE.
                    controller.cancelAnimation();
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                }

                @Override
                public void onAnimationStart(final Animation animation) {
                }
            });
            controller.mLayoutForFooter.startAnimation(controller.mHideAnime);
        }
    };

    /**
     * Subclasses read their extras here. It is called before the first bindView and again on each
     * post-view success.
     */
    @CallSuper
    public abstract void getExtras();

    /**
     * The base controller is built for every camera group, and the camera may be null.
     */
    public AbstractContentViewerDetailController(@NonNull final ContentViewerDetailActivity activity, @Nullable final BaseCamera camera, @NonNull final ToolbarController toolbarController) {
        super(activity, camera, EnumCameraGroup.All);
        this.mToolbarController = toolbarController;
    }

    @Override
    @CallSuper
    public void onCreate() {
        super.onCreate();
        // The post-view listener is registered only when a client exists; onDestroy removes it
        // under the same check.
        if (null != this.mPtpIpClient) {
            this.mPtpIpClient.setPostViewStreamListener(this);
        }
        // Extras must be read before bindView, which reads the remote flag, the display mode and
        // the current page.
        this.getExtras();
        this.bindView(false);
    }

    @Override
    public final void onConfigurationChanged(@NonNull final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new layout has fresh views, so everything is looked up and bound again; true keeps
        // hidden chrome hidden instead of replaying the fade.
        this.bindView(true);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        if (null != this.mPtpIpClient) {
            this.mPtpIpClient.removePostViewStreamListener(this);
        }
        // A null token removes every pending callback, including the auto-finish and hide timers.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int itemId = item.getItemId();
        // Home: if no grid activity is registered, one is started with request code 8 and the
        // current position so the user lands on the grid. The viewer then finishes either way.
        if (android.R.id.home == itemId) {
            if (!ContextManager.sInstance.isRegisteredContext(ContentViewerGridActivity.class)) {
                final Activity activity = this.mActivity;
                final Intent intent = new Intent(activity, ContentViewerGridActivity.class);
                if (this.mTransitionFromRemoteActivity) {
                    intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
                }
                intent.putExtra("CONTENT_POSITION", ((LocalContentViewerDetailController)this).mViewPager.getCurrentItem());
                activity.startActivityForResult(intent, 8);
            }
            // The current page index becomes the activity's result code.
            this.finishActivity(((LocalContentViewerDetailController)this).mViewPager.getCurrentItem(), false);
            return true;
        }
        if (R.id.share_menu_item == itemId) {
            // Sharing only stops the auto-finish; the item needs nothing more here.
            final LocalContentViewerDetailController controller = (LocalContentViewerDetailController)this;
            StringsKt__AppendableKt.trace();
            controller.mHandler.removeCallbacks(controller.mAutoFinishRunnable);
            controller.mDisplayTime = -1;
            controller.mAdapter.mPriority = 0;
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Even after the base handling, the viewer finishes with the current page as its result.
        this.finishActivity(((LocalContentViewerDetailController)this).mViewPager.getCurrentItem(), false);
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull final KeyEvent event) {
        // Camera and focus keys return straight to the camera, but only when the viewer was opened
        // from the remote screen.
        if ((KeyEvent.KEYCODE_FOCUS == keyCode || KeyEvent.KEYCODE_CAMERA == keyCode) && this.mTransitionFromRemoteActivity) {
            this.finishActivity(0, true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, @NonNull final KeyEvent event) {
        // On key up this fires only when the flags equal exactly FLAG_FROM_SYSTEM. A key event with
        // other flags set as well does not match.
        if (KeyEvent.FLAG_FROM_SYSTEM == event.getFlags() && (KeyEvent.KEYCODE_FOCUS == keyCode || KeyEvent.KEYCODE_CAMERA == keyCode) && this.mTransitionFromRemoteActivity) {
            this.finishActivity(0, true);
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * With escape true, every content viewer context is closed through ContextManager and no
     * result is set. With escape false, page is the result code; for example, page 3 gives
     * setResult(3).
     */
    public final void finishActivity(final int page, final boolean escape) {
        RealmFlowFactory.trimTag("CONTENT_VIEWER");
        if (escape) {
            ContextManager.sInstance.finishContentViewerContexts();
        }
        else {
            this.mActivity.setResult(page);
            this.mActivity.finish();
        }
    }

    public final void bindView(final boolean isChanged) {
        final Activity activity = this.mActivity;
        // CHECKSTYLE:OFF MagicNumber
        if (this.mTransitionFromRemoteActivity) {
            // Remote mode shows the bottom bar with a button that leaves straight back to the
            // camera.
            this.mBottomButton = (RelativeLayout)activity.findViewById(R.id.bottom_button);
            this.mBottomButton.setVisibility(View.VISIBLE);

            final ImageButton button = (ImageButton)activity.findViewById(R.id.btn_return_to_camera);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AbstractContentViewerDetailController.this.finishActivity(0, true);
                }
            });
        }
        else {
            // The size view may be missing from the layout, hence the null check.
            final View view = activity.findViewById(R.id.bottom_button_size);
            if (null != view) {
                view.setVisibility(View.GONE);
            }
        }

        final LocalContentViewerDetailController controller = (LocalContentViewerDetailController)this;
        // mInitializing is handed to the new adapter and stays true while the adapter is rebuilt
        // and attached.
        controller.mInitializing.set(true);

        controller.mViewPager = (ViewPager)activity.findViewById(R.id.detail_pager);
        final ContentViewerDetailAdapter adapter = controller.mAdapter;
        // A rebuild keeps the old adapter's priority. A first build uses 1 in PostView mode and 0
        // otherwise; for example, rotating after a touch keeps 0.
        int priority = 0;
        if (null != adapter) {
            priority = adapter.mPriority;
        }
        else if (controller.mDisplayMode == EnumDisplayMode.PostView) {
            priority = 1;
        }
        final RealmResults<ClientDbObject> data = LocalContents.getInstance(activity).getData();
        controller.mAdapter = new ContentViewerDetailAdapter(activity, this.mViewTapListener, this.mTouchListener, controller.mInitializing, controller.mPlayMovieController, data, priority);
        // The data-changed listener is registered again on every bind, including after rotation.
        LocalContents.getInstance(activity).registerDataChangedListener(controller.mDataChangedListener);
        controller.mViewPager.setAdapter(controller.mAdapter);
        // Keeps four pages on each side of the current one alive.
        controller.mViewPager.setOffscreenPageLimit(4);
        controller.mInitializing.set(false);
        // CHECKSTYLE:ON MagicNumber

        controller.mViewPager.setCurrentItem(controller.mCurrentPage);
        this.mLayoutForFooter = (RelativeLayout)activity.findViewById(R.id.footer_layout);

        controller.mPageNumber = (TextView)activity.findViewById(R.id.page_number);
        controller.mFileInformationLayout = (LinearLayout)activity.findViewById(R.id.file_information_layout);
        controller.mFileName = (TextView)activity.findViewById(R.id.file_name);
        controller.mFileTime = (TextView)activity.findViewById(R.id.file_time);
        controller.mRatingBar = (LinearLayout)activity.findViewById(R.id.rating_bar);

        controller.mRatingBar.setOnClickListener(new OpenRatingDialogListener(controller));

        controller.mRating1 = (ImageView)activity.findViewById(R.id.rating1);
        controller.mRating2 = (ImageView)activity.findViewById(R.id.rating2);
        controller.mRating3 = (ImageView)activity.findViewById(R.id.rating3);
        controller.mRating4 = (ImageView)activity.findViewById(R.id.rating4);
        controller.mRating5 = (ImageView)activity.findViewById(R.id.rating5);

        // While the EXIF list is open, file info is INVISIBLE rather than GONE, so it keeps its
        // space.
        if (!controller.mExifListviewController.mShown) {
            controller.showFileInfo();
        }
        else {
            controller.mFileInformationLayout.setVisibility(View.INVISIBLE);
        }
        controller.mAdapter.notifyDataSetChanged();

        RealmFlowFactory.trimTag("CONTENT_VIEWER");
        final int currentPage = controller.mCurrentPage;
        StringsKt__AppendableKt.trace$1();
        // PageFlipped is sent only when the page lies inside the adapter, with the pair (page,
        // count); for example, page 2 of 10 sends (2, 10). With no items, page 0 fails the check
        // and nothing is sent.
        if (AdbAssert.isTrue(currentPage < controller.mAdapter.getCount(), "LOAD_IMAGE")) {
            final ContentViewerEvent holder = ContentViewerEvent.Holder.sInstance;
            final EnumContentViewerEvent pageFlipped = EnumContentViewerEvent.PageFlipped;
            final Integer value = currentPage;
            final Integer value2 = controller.mAdapter.getCount();
            final PairEx pair = new PairEx<>(value, value2);
            holder.notifyEvent(pageFlipped, activity, pair);
        }
        // Runs last because it needs the footer and bottom button looked up above.
        this.animate(isChanged);
    }

    /**
     * A positive mDisplayTime starts the auto-finish. On a rebind with the toolbar hidden, the
     * footer and button stay invisible; a first bind runs the show fade.
     */
    public final void animate(final boolean isChanged) {
        final int displayTime = this.mDisplayTime;
        if (0 < displayTime) {
            StringsKt__AppendableKt.trace();
            // For example, a display time of 3000 finishes the viewer after 3 s unless a touch or
            // share cancels it.
            this.mHandler.postDelayed(this.mAutoFinishRunnable, displayTime);
        }
        if (isChanged) {
            if (!this.mToolbarController.mIsToolbarShown) {
                if (this.mTransitionFromRemoteActivity) {
                    this.mBottomButton.setVisibility(View.INVISIBLE);
                }
                this.mLayoutForFooter.setVisibility(View.INVISIBLE);
            }
            return;
        }
        this.startShowAnimation();
    }

    /**
     * Slides the button down by its own height, only in remote mode where the button exists.
     */
    private void hideBottomButton() {
        StringsKt__AppendableKt.trace();
        if (this.mTransitionFromRemoteActivity) {
            this.mBottomButton.animate().cancel();
            this.mBottomButton.animate().translationY(this.mBottomButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.0f));
        }
    }

    /**
     * Handles a null footer, so it can run before bindView. It also cancels a pending hide so a
     * hidden screen isn't faded again.
     */
    public final void cancelAnimation() {
        if (null != this.mLayoutForFooter) {
            this.mLayoutForFooter.clearAnimation();
        }
        if (null != this.mShowAnime) {
            this.mShowAnime.reset();
            this.mShowAnime = null;
        }
        if (null != this.mHideAnime) {
            this.mHideAnime.reset();
            this.mHideAnime = null;
        }
        this.mHandler.removeCallbacks(this.mHideAnimationRunnable);
    }

    /**
     * Restarts the chrome cycle: it cancels any fade, then fades the footer from 0 to 1 over 250
     * ms. The start reveals the toolbar and button, and the end arms the 5000 ms hide.
     */
    public final void startShowAnimation() {
        RealmFlowFactory.trimTag("CONTENT_VIEWER");
        this.cancelAnimation();
        this.mShowAnime = new AlphaAnimation(0.0f, 1.0f);
        this.mShowAnime.setStartOffset(0L);
        this.mShowAnime.setInterpolator(new AccelerateInterpolator());
        this.mShowAnime.setDuration(250L);
        this.mShowAnime.setRepeatMode(1);
        this.mShowAnime.setFillAfter(true);
        this.mShowAnime.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                final AbstractContentViewerDetailController controller = AbstractContentViewerDetailController.this;
                if (controller.mDestroyed) {
                    return;
                }
                RealmFlowFactory.trimTag("CONTENT_VIEWER");
                if (null != controller.mShowAnime) {
                    controller.mShowAnime.reset();
                    controller.mShowAnime = null;
                }
                // At the end the footer is made VISIBLE, and the hide timer is reposted so only
                // one is pending.
                controller.mLayoutForFooter.setVisibility(View.VISIBLE);
                controller.mHandler.removeCallbacks(controller.mHideAnimationRunnable);
                controller.mHandler.postDelayed(controller.mHideAnimationRunnable, 5000);
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationStart(final Animation animation) {
                final AbstractContentViewerDetailController controller = AbstractContentViewerDetailController.this;
                if (controller.mDestroyed) {
                    return;
                }
                RealmFlowFactory.trimTag("CONTENT_VIEWER");
                controller.mLayoutForFooter.setVisibility(View.GONE);

                final ToolbarController toolbarController = controller.mToolbarController;
                StringsKt__AppendableKt.trace();
                // The toolbar slides back to its resting place, and mIsToolbarShown is set so the
                // next tap hides it.
                toolbarController.mToolbar.setVisibility(View.VISIBLE);
                toolbarController.mToolbar.animate().cancel();
                toolbarController.mToolbar.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f));
                toolbarController.mIsToolbarShown = true;

                StringsKt__AppendableKt.trace();
                if (controller.mTransitionFromRemoteActivity) {
                    // The button is moved one height below its place, then slides up to 0.
                    controller.mBottomButton.setTranslationY(controller.mBottomButton.getHeight());
                    controller.mBottomButton.setVisibility(View.VISIBLE);
                    controller.mBottomButton.animate().cancel();
                    controller.mBottomButton.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(1.0f));
                }
            }
        });
        this.mLayoutForFooter.startAnimation(this.mShowAnime);
    }

    /**
     * When a post view arrives, the auto-finish stops, mDisplayTime is set to 0 and the extras are
     * read again. animate then arms a new finish only if mDisplayTime is positive by then.
     */
    @Override
    public final void onSucceeded(@NonNull final String string) {
        StringsKt__AppendableKt.trace$1();
        StringsKt__AppendableKt.trace();
        this.mHandler.removeCallbacks(this.mAutoFinishRunnable);
        this.mDisplayTime = 0;
        this.getExtras();
        // animate touches views, so it is posted to the UI thread.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public void run() {
                AbstractContentViewerDetailController.this.animate(false);
            }
        });
    }

    @Override
    public final void onFailed(@NonNull final EnumResponseCode code) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void onCanceled() {
        AdbAssert.notImplemented();
    }

    @Override
    public final void onDownloadStarted() {
        AdbAssert.notImplemented();
    }

    @Override
    public final void progressChanged(@NonNull final String string, final long downloadedSize, final long totalSize, @Nullable final byte[] array) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void shootingInfoChanged(final long postViewHandle, final boolean isUseImagingZoomPostView) {
        AdbAssert.notImplemented();
    }
}

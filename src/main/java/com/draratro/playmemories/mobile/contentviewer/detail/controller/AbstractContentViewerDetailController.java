/*
 * Base for the two detail controllers. It reads SENDER_REMOTE_ACTIVITY and DISPLAY_TIME from the
 * intent, asks the subclass to bind and show its content, and manages the toolbar and an optional
 * auto-finish timer on a main-thread Handler. The auto-finish runnable closes the activity after
 * DISPLAY_TIME milliseconds, unless a touch or the share menu cancels it first by zeroing
 * mDisplayTime. Back, home and the camera-shortcut menu item all go through finishActivity, which
 * closes either this activity alone or every content viewer context. Still-capture camera events
 * and, when the viewer was opened from the remote screen, the focus and camera keys also end all
 * contexts.
 */
package com.draratro.playmemories.mobile.contentviewer.detail.controller;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.CallSuper;
import androidx.core.view.MenuItemCompat;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.contentviewer.detail.ContentViewerDetailActivity;
import com.draratro.playmemories.mobile.contentviewer.grid.ContentViewerGridActivity;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class AbstractContentViewerDetailController extends AbstractController implements MenuItem.OnMenuItemClickListener
{
    /**
     * Auto-finish delay in milliseconds, where 0 means no timer. Bundle.getInt gives 0 when
     * DISPLAY_TIME is absent. Once a touch or share cancels the timer it stays 0, so a later
     * configuration change does not restart it.
     */
    public int mDisplayTime;
    public final Handler mHandler;
    public final ToolbarController mToolbarController;
    /**
     * True when the intent marks the viewer as opened from the remote screen. It enables the
     * camera-shortcut menu item and the focus and camera key handling.
     */
    public boolean mTransitionFromRemoteActivity;

    public final Runnable mAutoFinishRunnable;
    public final Runnable mHideAnimationRunnable;
    public final TouchListener mTouchListener;
    public final ViewTapListener mViewTapListener;

    public AbstractContentViewerDetailController(final ContentViewerDetailActivity contentViewerDetailActivity, final ToolbarController mToolbarController) {
        super((Activity)contentViewerDetailActivity, EnumSet.of(EnumWebApiEvent.CameraStatus));
        // Bound to the main looper, so the runnables below touch views and finish the activity on
        // the UI thread.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mHideAnimationRunnable = new Runnable() {
            @Override
            public final void run() {
                AbstractContentViewerDetailController.this.mToolbarController.hide();
            }
        };
        this.mViewTapListener = new ViewTapListener();
        this.mTouchListener = new TouchListener();
        this.mAutoFinishRunnable = new AutoFinishRunnable();
        this.mToolbarController = mToolbarController;
    }

    /**
     * Subclasses look up their views here. It runs on create and again after every configuration
     * change, because the activity may have set a new layout.
     */
    public abstract void bindView();

    /**
     * When finishAll is true, every content viewer context is finished through ContextManager and
     * no result is set. Otherwise only this activity finishes, with resultCode as its result code.
     */
    public final void finishActivity(final int resultCode, final boolean finishAll) {
        RealmFlowFactory.trimTag("CONTENT_VIEWER");
        if (finishAll) {
            ContextManager.sInstance.finishContentViewerContexts();
            return;
        }
        // Callers pass getCurrentPosition, so a viewer closed at position 3 returns result code 3
        // to its caller.
        this.mActivity.setResult(resultCode);
        this.mActivity.finish();
    }

    /**
     * Index of the content currently displayed. It is the result code on back and home, and the
     * CONTENT_POSITION extra for a newly opened grid.
     */
    public abstract int getCurrentPosition();

    /**
     * Subclasses that override this must call through so both shared extras are read. Without
     * extras, both keep their defaults of false and 0.
     */
    @CallSuper
    public void getExtras() {
        final BaseBundle extras = this.mActivity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        this.mTransitionFromRemoteActivity = extras.getBoolean("SENDER_REMOTE_ACTIVITY");
        this.mDisplayTime = extras.getInt("DISPLAY_TIME");
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object obj) {
        // Only events with ordinal 1 are examined, and the constructor registers for CameraStatus
        // alone. All viewer contexts close when the camera reports still capturing and either the
        // postview display time is not Off or postview saving is On.
        if (enumWebApiEvent.ordinal() == 1) {
            final EnumCameraStatus cameraStatus = this.mWebApiEvent.getCameraStatus();
            if (cameraStatus == EnumCameraStatus.StillCapturing && (zzn.getPostviewDisplayTime() != EnumPostviewDisplayTime.Off || zzn.getPostviewSavingOption() == EnumPostviewSavingOption.On)) {
                this.finishActivity(0, true);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Base handling runs first, then this activity alone finishes with the current position as
        // its result code.
        super.onBackPressed();
        this.finishActivity(this.getCurrentPosition(), false);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Rebinding is needed because the activity may have replaced the layout. The toolbar
        // animation is skipped (true), and the timer is posted again only if mDisplayTime was not
        // cleared.
        this.bindView();
        this.show();
        if (this.mDisplayTime != 0) {
            StringsKt__AppendableKt.trace();
            this.mHandler.postDelayed(this.mAutoFinishRunnable, this.mDisplayTime);
        }
        this.startShowAnimation(true);
    }

    @CallSuper
    @Override
    public void onCreate() {
        super.onCreate();
        this.getExtras();
        this.bindView();
        this.show();
        // With DISPLAY_TIME 3000, the activity finishes 3 seconds after creation unless a touch or
        // the share item cancels the timer first.
        if (this.mDisplayTime != 0) {
            StringsKt__AppendableKt.trace();
            this.mHandler.postDelayed(this.mAutoFinishRunnable, this.mDisplayTime);
        }
        this.startShowAnimation(false);
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Without the remote-screen flag, no item is added and false is returned, so the activity
        // falls back to the default menu.
        if (!this.mTransitionFromRemoteActivity) {
            return false;
        }
        // The drawable id doubles as the item id. Show-as-action 2 is SHOW_AS_ACTION_ALWAYS, and
        // mutate() keeps the full-opacity alpha from affecting other users of the same drawable.
        final MenuItem add = menu.add(0, R.drawable.ic_viewer_shooting_back, 0, this.mActivity.getString(R.string.STRID_camera));
        add.setIcon(R.drawable.ic_viewer_shooting_back);
        add.setOnMenuItemClickListener(this);
        MenuItemCompat.setShowAsAction(add, 2);
        add.getIcon().mutate().setAlpha(255);
        return true;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending auto-finish and toolbar-hide callbacks, so neither runs after
        // teardown.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // When the viewer was opened from the remote screen, the focus or camera key closes all
        // viewer contexts.
        if ((keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) && this.mTransitionFromRemoteActivity) {
            // Base key handling still runs after the contexts are finished.
            this.finishActivity(0, true);
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        // On key up, the viewer closes only when the flags equal exactly FLAG_FROM_SYSTEM. Any
        // other combination is ignored here.
        if (keyEvent.getFlags() == KeyEvent.FLAG_FROM_SYSTEM && (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) && this.mTransitionFromRemoteActivity) {
            this.finishActivity(0, true);
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        // This listener is attached only to the camera-shortcut item, which ends every content
        // viewer context.
        this.finishActivity(0, true);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int itemId = menuItem.getItemId();
        // Home opens the grid only if no grid context is registered, passing the remote flag and
        // the current position. It then always finishes this activity with the position as result
        // code.
        if (itemId == android.R.id.home) {
            if (!ContextManager.sInstance.isRegisteredContext(ContentViewerGridActivity.class)) {
                final Intent intent = new Intent(this.mActivity, ContentViewerGridActivity.class);
                if (this.mTransitionFromRemoteActivity) {
                    intent.putExtra("SENDER_REMOTE_ACTIVITY", true);
                }
                intent.putExtra("CONTENT_POSITION", this.getCurrentPosition());
                this.mActivity.startActivityForResult(intent, 8);
            }
            this.finishActivity(this.getCurrentPosition(), false);
            return true;
        } else if (itemId == R.id.share_menu_item) {
            // Sharing stops the auto-finish timer and clears mDisplayTime, so it is not re-posted
            // later, and reports the item as handled.
            StringsKt__AppendableKt.trace();
            this.mHandler.removeCallbacks(this.mAutoFinishRunnable);
            this.mDisplayTime = 0;
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    public abstract void show();

    public final void startShowAnimation(final boolean skip) {
        // Runs for both values of skip; skip=true returns before any change to the toolbar.
        RealmFlowFactory.trimTag("CONTENT_VIEWER");
        if (skip) {
            return;
        }
        // Slide the toolbar in, then schedule it to hide again after five seconds
        final ToolbarController toolbarController = this.mToolbarController;
        StringsKt__AppendableKt.trace();
        toolbarController.mToolbar.setVisibility(View.VISIBLE);
        toolbarController.mToolbar.animate().cancel();
        toolbarController.mToolbar.animate().translationY(0.0F).setInterpolator(new DecelerateInterpolator(2.0F));
        toolbarController.mIsToolbarShown = true;
        // Removing first keeps only one pending hide, so repeated taps restart the five-second
        // window instead of stacking hides.
        this.mHandler.removeCallbacks(this.mHideAnimationRunnable);
        this.mHandler.postDelayed(this.mHideAnimationRunnable, 5000L);
    }

    public class AutoFinishRunnable implements Runnable
    {
        @Override
        public final void run() {
            RealmFlowFactory.trimTag("CONTENT_VIEWER");
            StringsKt__AppendableKt.trace();
            // Clears any other posting of itself, since a configuration change can post it again,
            // and zeroes the delay. It then closes only this activity, without setting a result.
            AbstractContentViewerDetailController.this.mHandler.removeCallbacks(AbstractContentViewerDetailController.this.mAutoFinishRunnable);
            AbstractContentViewerDetailController.this.mDisplayTime = 0;
            AbstractContentViewerDetailController.this.mActivity.finish();
        }
    }

    public class TouchListener implements View.OnTouchListener
    {
        @Override
        public final boolean onTouch(final View view, final MotionEvent motionEvent) {
            // After destroy, events are ignored but still consumed, because the listener returns
            // true in every case.
            if (!AbstractContentViewerDetailController.this.mDestroyed) {
                motionEvent.getAction();
                StringsKt__AppendableKt.anonymousTrace$1("OnTouchListener");
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        StringsKt__AppendableKt.anonymousTrace("OnTouchListener");
                        final AbstractContentViewerDetailController this$0 = AbstractContentViewerDetailController.this;
                        StringsKt__AppendableKt.trace();
                        // Any touch cancels auto-finish for the rest of the activity's life by
                        // zeroing mDisplayTime.
                        this$0.mHandler.removeCallbacks(this$0.mAutoFinishRunnable);
                        this$0.mDisplayTime = 0;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Because onTouch consumes the event, the view's click is raised here on
                        // release.
                        view.performClick();
                        break;
                    }
                }
            }
            return true;
        }
    }

    public class ViewTapListener implements PhotoViewAttacher.OnViewTapListener
    {
        @Override
        public final void onViewTap(final View view, final float x, final float y) {
            if (!AbstractContentViewerDetailController.this.mDestroyed) {
                StringsKt__AppendableKt.anonymousTrace("OnViewTapListener");
                // A tap toggles the toolbar: it hides when shown; otherwise it slides in and the
                // hide timer restarts.
                if (AbstractContentViewerDetailController.this.mToolbarController.mIsToolbarShown) {
                    AbstractContentViewerDetailController.this.mToolbarController.hide();
                    return;
                }
                AbstractContentViewerDetailController.this.startShowAnimation(false);
            }
        }
    }
}

/*
 * Hosts a thumbnail grid of local contents and hands its state and teardown to a
 * ContentViewerGridController. onCreate builds that controller once, from intent extras giving the
 * start position and whether the grid was opened from the remote or MTP screen, and the activity
 * then forwards lifecycle, key and menu events to it. Back, Up, the camera menu item and, when
 * opened from the remote screen, the focus and camera keys all call controller.finishActivity().
 * onCreate announces VisibleGridView through EventRooter, and onDestroy announces GoneGridView
 * after releasing the controller's listeners, handlers and adapter.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.grid;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;

import kotlin.text.StringsKt__AppendableKt;

public class ContentViewerGridActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    /**
     * Created once in onCreate and kept for the activity's whole life; onDestroy, onStart and the
     * key handlers use it without a null check, so it must exist before any of them runs.
     */
    public ContentViewerGridController mController = null;
    /**
     * Grid position to show: comes from the CONTENT_POSITION extra, which reads as 0 when absent,
     * or from the result code of request 9.
     */
    public int mSpecifiedPage = 0;
    /**
     * Set when a request-9 result arrives and cleared in onStop; while it is set, onStart skips
     * LocalContents.refresh().
     */
    public boolean mTransitionFromDetailActivity = false;
    public boolean mTransitionFromMtpActivity = false;
    public boolean mTransitionFromRemoteActivity;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request 9's result code carries a position, not a success flag: a result of 14 makes
        // item 14 the controller's current position and moves the grid there.
        if (requestCode == 9) {
            mSpecifiedPage = resultCode;
            mController.mCurrentPosition = mSpecifiedPage;
            mController.setPosition(mSpecifiedPage);
            mTransitionFromDetailActivity = true;
        }
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        if (mController != null) {
            // Clears the controller's initialized flag before the framework handles the change;
            // the null check covers the case where no controller has been built yet.
            mController.mInitialized = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        StringsKt__AppendableKt.verbose();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ptpip_content_viewer_grid_layout);
        hideStatusBar();
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys read as 0 and false, so a bare intent opens at the first item with no
            // remote or MTP behaviour.
            mSpecifiedPage = extras.getInt("CONTENT_POSITION");
            mTransitionFromRemoteActivity = extras.getBoolean("SENDER_REMOTE_ACTIVITY");
            mTransitionFromMtpActivity = extras.getBoolean("SENDER_MTP_ACTIVITY");
            extras.remove("SENDER_REMOTE_ACTIVITY");
            extras.remove("SENDER_MTP_ACTIVITY");
            extras.remove("CONTENT_POSITION");
        }
        // The controller is given the flags read just above, so it has to be built after the
        // extras are parsed.
        if (mController == null) {
            mController = new ContentViewerGridController(this, mTransitionFromRemoteActivity, mTransitionFromMtpActivity);
            mController.mCurrentPosition = mSpecifiedPage;
        }
        final EnumEventRooter notifyType = EnumEventRooter.VisibleGridView;
        final EnumCameraGroup enumCameraGroup = EnumCameraGroup.All;
        // Paired with the GoneGridView notice sent from onDestroy; both go to all camera groups.
        EventRooter.Holder.sInstance.notifyEvent(notifyType, null, true, enumCameraGroup);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.btn_back);
        }
        // Back goes to the controller, which decides how to leave the grid, in place of the
        // default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                mController.finishActivity();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        final ContentViewerGridController contentViewerGridController = mController;
        // The camera item is added only for a live controller opened from the MTP screen; every
        // other case falls back to the default menu.
        if (contentViewerGridController == null || contentViewerGridController.mDestroyed || !contentViewerGridController.mTransitionFromMtpActivity) {
            return super.onCreateOptionsMenu(menu);
        }
        final MenuItem item = menu.add(R.string.STRID_icon_image_camara);
        item.setIcon(R.drawable.btn_playback_memory_card_dialog);
        item.setOnMenuItemClickListener(clicked -> {
            // The camera icon leaves the viewer for the camera's contents it was opened from.
            contentViewerGridController.finishActivity();
            return true;
        });
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
        item.setShowAsAction(1);
        return true;
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.verbose();
        showStatusBar();

        final ContentViewerGridController contentViewerGridController = mController;
        // The controller is marked destroyed before its listeners and handlers are released.
        contentViewerGridController.mDestroyed = true;
        if (contentViewerGridController.mGridView != null) {
            contentViewerGridController.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(contentViewerGridController.mOnGlobalLayoutListener);
        }
        LocalContents.getInstance(contentViewerGridController.mActivity).unregisterDataChangedListener(contentViewerGridController.mDataChangedListener);
        if (contentViewerGridController.mAdapter != null) {
            contentViewerGridController.mAdapter.unregisterDataSetObserver(contentViewerGridController.mContentsObserver);
            final ContentViewerGridAdapter adapter = contentViewerGridController.mAdapter;
            // With this flag set, thumbnail callbacks still in flight hand their drawables back
            // for recycling instead of binding them. Its queued runnables are then dropped.
            adapter.mDestroyed = true;
            adapter.mHandler.removeCallbacksAndMessages(null);
            contentViewerGridController.mAdapter = null;
        }

        contentViewerGridController.mHandler.removeCallbacksAndMessages(null);
        contentViewerGridController.mMessage.onDestroy();
        contentViewerGridController.mInitialized = false;
        // The PTP-IP listener is removed only in the remote-screen case. This must happen before
        // mCamera is cleared, because the client is reached through it.
        if (contentViewerGridController.mTransitionFromRemoteActivity) {
            if (contentViewerGridController.mCamera.getPtpIpClient() != null) {
                contentViewerGridController.mCamera.getPtpIpClient().removeListener(contentViewerGridController);
            }
        }
        contentViewerGridController.mCamera = null;
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.GoneGridView, null, true, EnumCameraGroup.All);

        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Opened from the remote screen, the focus or camera key closes the grid. The event still
        // goes to super.
        if ((keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) && mTransitionFromRemoteActivity) {
            mController.finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent event) {
        // Same keys on release, but only when the flags are exactly FLAG_FROM_SYSTEM.
        if (event.getFlags() == KeyEvent.FLAG_FROM_SYSTEM && (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) && mTransitionFromRemoteActivity) {
            mController.finishActivity();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        StringsKt__AppendableKt.verbose();

        final String action = intent.getAction();
        // An NDEF-discovered NFC intent that arrives while the grid is open only shows a toast;
        // whether the camera manager is in multi mode is passed along with it.
        if (action != null && action.equals("android.nfc.action.NDEF_DISCOVERED")) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        }
        super.onNewIntent(intent);
    }

    @Override
    public final void onPause() {
        StringsKt__AppendableKt.verbose();
        super.onPause();
    }

    @Override
    public final void onResume() {
        StringsKt__AppendableKt.verbose();
        super.onResume();
    }

    @Override
    public final void onStart() {
        StringsKt__AppendableKt.verbose();
        super.onStart();
        final ContentViewerGridController contentViewerGridController = mController;
        // Returning from the detail screen keeps the current contents; every other start reloads
        // them through LocalContents.
        if (mTransitionFromDetailActivity) {
            contentViewerGridController.getClass();
        } else {
            LocalContents.getInstance(contentViewerGridController.mActivity).refresh();
        }
    }

    @Override
    public final void onStop() {
        StringsKt__AppendableKt.verbose();
        // Cleared here so that only the start which follows a detail result skips the refresh.
        mTransitionFromDetailActivity = false;
        super.onStop();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The toolbar's Up arrow goes through the back dispatcher, so it reaches the same
        // controller callback as Back.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * The storage-removal receiver tells the viewer in front that the saving destination went
     * away; the message is shown over the viewer.
     */
    @Override
    public final void showMessage(final EnumMessageId messageId) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(messageId.getTitle()).setMessage(messageId.getMessage())
                .setPositiveButton(R.string.ok, null).show();
    }
}

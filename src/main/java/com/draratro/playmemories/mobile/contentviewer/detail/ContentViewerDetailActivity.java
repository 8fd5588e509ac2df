/*
 * Shows a single piece of content in one of two display modes, read from the DISPLAY_MODE extra
 * and defaulting to LocalContents when the extra is absent. onCreate picks a layout for the mode
 * and builds a ContentViewerDetailControlController. It fills that controller's mControllers list
 * with a message controller, a toolbar controller and the mode-specific controllers, then calls
 * its onCreate. After that, lifecycle, key, menu and back events go to the controller first, and
 * the framework default is used only when the controller does not consume them. Dialog messages
 * close the activity once the user clicks them.
 */
package com.draratro.playmemories.mobile.contentviewer.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.google.zxing.oned.EANManufacturerOrgSupport;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.ContentViewerDetailControlController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.LocalContentViewerDetailController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.PlayMovieController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.PostviewContentViewerDetailController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.ShareContentController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.ToolbarController;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.ExifListviewAdapter;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.ExifListviewController;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public class ContentViewerDetailActivity extends CommonActivity implements EnumMessageId.IMessageShowable
{
    /**
     * Root controller built in onCreate. Every forwarding method below dereferences it, so it must
     * be set before any of them runs.
     */
    public ContentViewerDetailControlController mController;
    /**
     * Created in the constructor, so showMessage can be used at any time after construction.
     */
    public final MessageController mMessageController;
    /**
     * Starts as LocalContents and is replaced in onCreate only when the intent carries a non-null
     * DISPLAY_MODE extra.
     */
    public EnumDisplayMode mDisplayMode;

    public ContentViewerDetailActivity() {
        MessageController messageController;
        messageController = new MessageController(this);
        mMessageController = messageController;
        mDisplayMode = EnumDisplayMode.LocalContents;
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        if (mDisplayMode == EnumDisplayMode.LocalContents) {
            switch (mDisplayMode.ordinal()) {
                case 0: {
                    setContentView(R.layout.content_viewer_detail_layout);
                    break;
                }
                case 1: {
                    setContentView(R.layout.postview_layout);
                    break;
                }
            }
        }
        mController.onConfigurationChanged(configuration);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing or null extra leaves the LocalContents default in place.
            final EnumDisplayMode mDisplayMode = (EnumDisplayMode) extras.get("DISPLAY_MODE");
            if (mDisplayMode != null) {
                this.mDisplayMode = mDisplayMode;
            }
        }
        // Ordinal 0 uses the detail layout and ordinal 1 uses the postview layout; any other
        // ordinal sets no layout. The layout is set before any controller is built, so their view
        // binding during onCreate finds the views.
        switch (this.mDisplayMode.ordinal()) {
            case 0: {
                this.setContentView(R.layout.content_viewer_detail_layout);
                break;
            }
            case 1: {
                this.setContentView(R.layout.postview_layout);
                break;
            }
        }
        this.hideStatusBar();
        final EnumDisplayMode mDisplayMode2 = this.mDisplayMode;
        final ContentViewerDetailControlController mController = new ContentViewerDetailControlController(this);
        final ContentViewerMessageController controller = new ContentViewerMessageController(this);
        // The order of addition here is the order the controllers sit in the list: message,
        // toolbar, then the mode-specific ones.
        final ArrayList mControllers = mController.mControllers;
        mControllers.add(controller);
        final ToolbarController mToolbarController = new ToolbarController(this);
        // The toolbar starts marked as shown and is given the same display mode the activity
        // resolved above.
        mToolbarController.mIsToolbarShown = true;
        mToolbarController.mDisplayMode = mDisplayMode2;
        mControllers.add(mToolbarController);
        switch (mDisplayMode2.ordinal()) {
            case 0: {
                final ExifListviewController mController2 = new ExifListviewController(this);
                mController2.mToolbarController = mToolbarController;
                // The adapter is built from the Exif manager, so the manager must be assigned
                // first.
                mController2.mExifInformationManager = new EANManufacturerOrgSupport(this);
                mController2.mAdapter = new ExifListviewAdapter(this, mController2.mExifInformationManager);
                // The share and movie controllers both receive the shared message controller. The
                // local detail controller holds references to them and to the Exif and toolbar
                // controllers.
                final ShareContentController shareContentController = new ShareContentController(this, controller);
                final PlayMovieController playMovieController = new PlayMovieController(this, controller);
                mControllers.add(new LocalContentViewerDetailController(this, mToolbarController, mController2, shareContentController, playMovieController));
                mControllers.add(mController2);
                mControllers.add(shareContentController);
                mControllers.add(playMovieController);
                break;
            }
            case 1: {
                // Postview mode adds only its own detail controller next to the message and
                // toolbar controllers, with no Exif, share or movie controllers.
                mControllers.add(new PostviewContentViewerDetailController(this, mToolbarController));
                break;
            }
        }
        // Assigned to the field before onCreate runs, so the forwarding methods and the back
        // callback can already reach it.
        this.mController = mController;
        mController.onCreate();
        // The callback is registered enabled, so every back press is routed to the controller
        // instead of the default handling.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                ContentViewerDetailActivity.this.mController.onBackPressed();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // The controller is asked first, and the superclass result is used only if the controller
        // returns false. The key and options handlers below follow the same rule.
        return this.mController.onCreateOptionsMenu(menu) || super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Restores the status bar that onCreate hid, before the controllers are torn down.
        this.showStatusBar();
        this.mController.onDestroy();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        return this.mController.onKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        return this.mController.onKeyUp(keyCode, keyEvent) || super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        // Shows the NFC toast, passing whether the camera is in multi mode; the intent itself is
        // only passed on to the superclass.
        NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        return this.mController.onOptionsItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Clears the shared movie-playing flag each time the activity starts.
        ContextManager.sInstance.mIsPlayingMovie = false;
    }

    @Override
    public final void showMessage(final EnumMessageId enumMessageId) {
        // Clicking the shown message closes this activity.
        this.mMessageController.show(enumMessageId, new MessageController.IMessageControllerListener() {
            @Override
            public final void onClicked() {
                ContentViewerDetailActivity.this.finish();
            }
        });
    }

}

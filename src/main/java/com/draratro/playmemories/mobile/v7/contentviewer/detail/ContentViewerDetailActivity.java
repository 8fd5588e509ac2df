/*
 * Shows the detail viewer for content items. onCreate reads the display mode from the launching
 * intent, sets the layout and hides the status bar. It then builds a
 * ContentViewerDetailControlController and fills it with child controllers that all share the
 * primary camera. For the two display-mode ordinals handled, the local-content controller is also
 * handed the toolbar, EXIF, share and movie controllers it works with. Configuration, menu, key,
 * back and destroy callbacks are forwarded to that controller, so onCreate must have run before
 * any of them.
 */
package com.draratro.playmemories.mobile.v7.contentviewer.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;

import com.google.zxing.oned.EANManufacturerOrgSupport;
import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.contentviewer.detail.EnumDisplayMode;
import com.draratro.playmemories.mobile.contentviewer.detail.controller.exif.ExifListviewAdapter;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.v7.contentviewer.ContentViewerMessageController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.ContentViewerDetailControlController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.LocalContentViewerDetailController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.PlayMovieController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.ShareContentController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.ToolbarController;
import com.draratro.playmemories.mobile.v7.contentviewer.detail.controller.exif.ExifListviewController;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Activity that owns one composite controller and delegates user input and lifecycle work to it.
 * It also implements the message interface so a message can be shown as a dialog.
 */
public class ContentViewerDetailActivity extends CommonActivity implements EnumMessageId.IMessageShowable {
    /**
     * Composite controller, assigned only in onCreate. Its mControllers list holds the child
     * controllers in the order they were added.
     */
    public ContentViewerDetailControlController mController;
    /**
     * Defaults to LocalContents and is replaced only when the intent carries a non-null
     * DISPLAY_MODE extra.
     */
    public EnumDisplayMode mDisplayMode;

    public ContentViewerDetailActivity() {
        this.mDisplayMode = EnumDisplayMode.LocalContents;
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        // The layout is set again only when the mode is LocalContents and its ordinal is 0 or 1,
        // matching the layout choice made in onCreate.
        if (this.mDisplayMode == EnumDisplayMode.LocalContents) {
            switch (this.mDisplayMode.ordinal()) {
                case 0:
                case 1: {
                    this.setContentView(R.layout.ptpip_content_viewer_detail_layout);
                    break;
                }
            }
        }
        // The controller is told about the new configuration after any new layout is set, and
        // before the superclass runs.
        this.mController.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        StringsKt__AppendableKt.trace();
        super.onCreate(savedInstanceState);
        // Missing extras or a missing DISPLAY_MODE key keep the default mode. A present extra must
        // be an EnumDisplayMode, because it is cast without a check.
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            final EnumDisplayMode displayMode = (EnumDisplayMode) extras.get("DISPLAY_MODE");
            if (displayMode != null) {
                this.mDisplayMode = displayMode;
            }
        }
        // Only ordinals 0 and 1 get a content view here; any other mode leaves the activity
        // without one.
        switch (this.mDisplayMode.ordinal()) {
            case 0:
            case 1: {
                this.setContentView(R.layout.ptpip_content_viewer_detail_layout);
                break;
            }
        }
        // Hidden here and shown again in onDestroy.
        this.hideStatusBar();
        // The single primary camera from the CameraManagerUtil singleton is passed to every
        // controller built below.
        final BaseCamera primaryCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        final EnumDisplayMode mDisplayMode = this.mDisplayMode;
        final EnumCameraGroup all = EnumCameraGroup.All;
        final ContentViewerDetailControlController controller = new ContentViewerDetailControlController(this, primaryCamera, all);
        // Created before the other children because the share and movie controllers take it as a
        // constructor argument.
        final ContentViewerMessageController contentViewerMessageController = new ContentViewerMessageController(this, primaryCamera);
        controller.mControllers.add(contentViewerMessageController);
        final ToolbarController toolbarController = new ToolbarController(this, primaryCamera, all);
        // The toolbar starts out marked as shown.
        toolbarController.mIsToolbarShown = true;
        controller.mControllers.add(toolbarController);
        // Ordinals 0 and 1 add the local-content controller first, then the EXIF, share and movie
        // controllers it was given, so the list order is message, toolbar, local-content, EXIF,
        // share, movie.
        switch (mDisplayMode.ordinal()) {
            case 0:
            case 1: {
                final ExifListviewController exifListviewController = new ExifListviewController(this, primaryCamera, all);
                // The EXIF manager must be set before the adapter, because the adapter is built
                // from the same manager instance.
                exifListviewController.mExifInformationManager = new EANManufacturerOrgSupport(this);
                exifListviewController.mAdapter = new ExifListviewAdapter(this, exifListviewController.mExifInformationManager);
                final ShareContentController shareContentController = new ShareContentController(this, primaryCamera, contentViewerMessageController);
                final PlayMovieController playMovieController = new PlayMovieController(this, primaryCamera, contentViewerMessageController);
                controller.mControllers.add(new LocalContentViewerDetailController(this, primaryCamera, toolbarController, exifListviewController, shareContentController, playMovieController, mDisplayMode));
                controller.mControllers.add(exifListviewController);
                controller.mControllers.add(shareContentController);
                controller.mControllers.add(playMovieController);
                break;
            }
        }
        (this.mController = controller).onCreate();
        // The callback is enabled from the start and tied to this activity's lifecycle. Back
        // presses therefore reach the controller instead of the default handling, and the activity
        // does not finish unless the controller does it.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                mController.onBackPressed();
            }
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // The superclass is asked only when the controller returns false, because of the
        // short-circuit "or".
        return this.mController.onCreateOptionsMenu(menu) || super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        // Restores the status bar hidden in onCreate before the controller is torn down.
        this.showStatusBar();
        this.mController.onDestroy();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // Same order as for menus: the controller sees the key first, and the superclass gets it
        // only if the controller does not consume it.
        return this.mController.onKeyDown(keyCode, keyEvent) || super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        return this.mController.onKeyUp(keyCode, keyEvent) || super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        // Only NDEF-discovered intents show the NFC toast; the multi-mode flag decides its
        // content.
        if ("android.nfc.action.NDEF_DISCOVERED".equals(intent.getAction())) {
            NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        }
        super.onNewIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        return this.mController.onOptionsItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Clears the flag that the adapter's play button sets just before starting an external
        // player, so returning to this activity counts as no longer playing.
        ContextManager.sInstance.mIsPlayingMovie = false;
    }

    /**
     * The storage-removal receiver tells the viewer in front that the saving destination went
     * away; the message is shown over the viewer.
     */
    @Override
    public final void showMessage(final EnumMessageId messageId) {
        // No dialog is built once the activity is finishing, since its window is going away.
        if (isFinishing()) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(messageId.getTitle()).setMessage(messageId.getMessage())
                .setPositiveButton(R.string.ok, null).show();
    }
}

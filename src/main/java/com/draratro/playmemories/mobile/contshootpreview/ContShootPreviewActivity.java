/*
 * Shows a grid of continuous-shooting images passed in the launch intent. Most of the work goes to
 * ContShootPreviewController, and the action-mode toolbar goes to ContShootActionBarController.
 * onCreate reads the images, starts the action mode and creates the controller once. onResume
 * pushes the images and rebinds the views every time. onDestroy detaches the controller and its
 * message helper from every event source before tearing down. The back button, focus key and
 * camera key all end in the controller's finishActivity$1.
 */
package com.draratro.playmemories.mobile.contshootpreview;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.view.CheckableLinearLayout;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;

import java.util.ArrayList;

import kotlin.text.StringsKt__AppendableKt;

public class ContShootPreviewActivity extends CommonActivity
{
    /**
     * Created in onCreate; onDestroy, onResume and the key handlers use it without a null check,
     * so they rely on onCreate having run.
     */
    public ContShootPreviewController mController = null;
    public ContShootActionBarController mActionBar = null;
    /**
     * Filled from the "CONT_SHOOTING_IMAGE" extra; stays null when the intent has no extras.
     */
    public ArrayList<ContShootingImage> mImageList = null;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (mController != null) {
            // Marks the controller uninitialized before the base class handles the change; the
            // null check covers the field's initial null.
            mController.mInitialized = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        StringsKt__AppendableKt.verbose();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.cont_shoot_preview_layout);
        // The toolbar must be the support action bar before startSupportActionMode is called
        // below.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        hideStatusBar();

        if (getIntent().getExtras() != null) {
            // Unchecked cast of the serialized extra to an ArrayList of ContShootingImage.
            mImageList = (ArrayList<ContShootingImage>)getIntent().getSerializableExtra("CONT_SHOOTING_IMAGE");
        }

        mActionBar = new ContShootActionBarController(this);
        if (mActionBar.mActivity != null && mActionBar.mActionModeCallback != null) {
            // Starting the mode runs onCreateActionMode at once, which fills the action bar's
            // mCopyIcon and indexMap.
            mActionBar.mActionMode = mActionBar.mActivity.startSupportActionMode(mActionBar.mActionModeCallback);
        }
        if (mController == null) {
            // The controller receives the action bar so it can reach the copy button state.
            mController = new ContShootPreviewController(this, mActionBar);
        }

        // Back presses go through the controller's finish path instead of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                mController.finishActivity$1();
            }
        });
    }

    public final void onDestroy()
    {
        StringsKt__AppendableKt.verbose();
        // Flags the controller destroyed first, then removes it from each event source it listens
        // to.
        mController.mDestroyed = true;
        ContShootPreviewEvent event = ContShootPreviewEvent.Holder.sInstance;
        event.removeListener(mController);

        // The message controller gets the same teardown: it is flagged, detached from its
        // WebApiEvent and the event singleton, and dismissed.
        ContShootPreviewMessageController message = mController.mMessage;
        StringsKt__AppendableKt.trace();
        message.mDestroyed = true;
        WebApiEvent messageWebApiEvent = message.mWebApiEvent;
        if (messageWebApiEvent != null) {
            messageWebApiEvent.removeListener(message);
            message.mWebApiEvent = null;
        }
        event.removeListener(message);
        message.dismiss();

        // The downloader, web API event, grid and adapter are optional, so each is null-checked
        // before its listener is removed.
        PostviewDownloader downloader = mController.mPostviewDownloader;
        if (downloader != null) {
            downloader.removeListener(mController);
        }
        WebApiEvent webApiEvent = mController.mWebApiEvent;
        if (webApiEvent != null) {
            webApiEvent.removeListener(mController);
        }
        View gridView = mController.mGridView;
        if (gridView != null) {
            // Removes the layout listener before the grid reference is dropped, so the view tree
            // stops calling into the controller.
            gridView.getViewTreeObserver().removeOnGlobalLayoutListener(mController.mOnGlobalLayoutListener);
            mController.mGridView = null;
        }
        ContShootPreviewAdapter adapter = mController.mAdapter;
        if (adapter != null) {
            EventRooter.Holder.sInstance.removeListener(adapter);
            mController.mAdapter = null;
        }
        mController.mInitialized = false;
        // Cache files are deleted and the camera listener removed; mCamera is set to null
        // afterwards, so this must run only once.
        mController.DeleteThumbCacheFile();
        mController.mCamera.removeListener(mController);
        mController.mCamera = null;

        // Restores the status bar hidden in onCreate.
        showStatusBar();
        super.onDestroy();
    }
    
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The focus or camera key-down finishes through the controller, and the event still goes
        // to the base class.
        if ((keyCode == KeyEvent.KEYCODE_FOCUS) || (keyCode == KeyEvent.KEYCODE_CAMERA))
            mController.finishActivity$1();
        return super.onKeyDown(keyCode, event);
    }
    
    public final boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Key up finishes only when the event flags are exactly FLAG_FROM_SYSTEM and the key is the
        // focus or camera key.
        if((event.getFlags() == KeyEvent.FLAG_FROM_SYSTEM) && ((keyCode == KeyEvent.KEYCODE_FOCUS) || (keyCode == KeyEvent.KEYCODE_CAMERA))) {
            mController.finishActivity$1();
        }
        return super.onKeyUp(keyCode, event);
    }
    
    public final void onNewIntent(Intent intent)
    {
        StringsKt__AppendableKt.verbose();

        // A new intent shows the NFC toast, with the multi-mode flag deciding its form.
        NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
        super.onNewIntent(intent);
    }
    
    public final void onPause()
    {
        StringsKt__AppendableKt.verbose();
        super.onPause();
    }
    
    public final void onResume()
    {
        StringsKt__AppendableKt.verbose();
        
        // Every resume copies mImageList into an array and hands it to the controller.
        mController.setImages(mImageList.toArray(new ContShootingImage[0]));

        AbsListView gridView = mController.mGridView;
        if (gridView != null) {
            // Keeps the previous grid's checked positions before initGridView rebuilds the grid.
            mController.mCheckedItems = gridView.getCheckedItemPositions();
        }
        mController.mActivity = this;
        mController.mLayout = (RelativeLayout) findViewById(R.id.cont_shoot_preview_layout);
        if (mController.mGridView != null) {
            // Detaches the layout listener from the old grid before initGridView sets up the new
            // one.
            mController.mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(mController.mOnGlobalLayoutListener);
        }
        ((TextView) mController.mActivity.findViewById(R.id.cs_date))
                .setText(mController.mActivity.getResources().getString(R.string.STRID_CMN_ALL));
        // Binds the date header to the controller's click listener after setting its label to the
        // "all" string.
        mController.mDateLayout = (CheckableLinearLayout) mController.mActivity.findViewById(R.id.cs_date_layout);
        mController.mDateLayout.setOnClickListener(mController.mHeaderClickListener);
        mController.setHeaderBackground();
        mController.initGridView();
        // The processing overlays are looked up inside mLayout, which was assigned above.
        mController.mProcessingScreen = (RelativeLayout) mController.mLayout.findViewById(R.id.processing_screen);
        mController.mProcessingScreenCircle = (RelativeLayout) mController.mLayout.findViewById(R.id.processing_screen_circle);
        
        super.onResume();
    }
    
    public final void onStart()
    {
        StringsKt__AppendableKt.verbose();
        super.onStart();
    }
    
    public final void onStop()
    {
        StringsKt__AppendableKt.verbose();
        super.onStop();
    }
}

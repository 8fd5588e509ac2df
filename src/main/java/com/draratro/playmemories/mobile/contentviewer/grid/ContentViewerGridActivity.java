/*
 * Hosts the content grid screen and hands its work to a ContentViewerGridController that onCreate
 * creates once. The page to show comes from the "CONTENT_POSITION" extra at creation, or from the
 * result code of request 9. The "SENDER_REMOTE_ACTIVITY" extra sets the flag that lets the camera
 * and focus keys close the grid. onStart refreshes the local contents unless a request 9 result
 * has set mTransitionFromDetailActivity, which onStop clears again. onDestroy tears down the
 * controller's listeners, handlers, adapter and camera reference directly on its fields before the
 * superclass runs.
 */
package com.draratro.playmemories.mobile.contentviewer.grid;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import kotlin.text.StringsKt__AppendableKt;

public class ContentViewerGridActivity extends CommonActivity implements EnumMessageId.IMessageShowable
{
    /**
     * onDestroy, the key handlers and the back callback use this without a null check, so they
     * rely on onCreate having created it.
     */
    public ContentViewerGridController mController = null;
    public final MessageController mMessageController = new MessageController(this);
    /**
     * Page index taken from the extras or from a request 9 result code; it seeds the controller's
     * mCurrentPosition.
     */
    public int mSpecifiedPage = 0;
    /**
     * While set, onStart skips the content refresh; onStop resets it to false.
     */
    public boolean mTransitionFromDetailActivity = false;
    public boolean mTransitionFromRemoteActivity;

    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // For request 9 the result code is used as a page position, not a status; for example,
        // resultCode 12 moves the grid to position 12.
        if (requestCode == 9)
        {
            mSpecifiedPage = resultCode;
            mController.mCurrentPosition = resultCode;
            mController.setPosition(resultCode);
            mTransitionFromDetailActivity = true;
        }
    }

    public final void onConfigurationChanged(Configuration newConfig)
    {
        if (mController != null)
        {
            // The same flag onDestroy clears is reset before the superclass applies the new
            // configuration.
            mController.mInitialized = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        StringsKt__AppendableKt.verbose();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_viewer_grid_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        hideStatusBar();
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // Missing keys yield the defaults 0 and false, so the grid then starts at position 0
            // and the camera keys do nothing.
            mSpecifiedPage = extras.getInt("CONTENT_POSITION");
            mTransitionFromRemoteActivity = extras.getBoolean("SENDER_REMOTE_ACTIVITY");
            extras.remove("SENDER_REMOTE_ACTIVITY");
            extras.remove("CONTENT_POSITION");
        }
        // The controller is created only when absent, so the extras seed its position only at that
        // point.
        if (mController == null)
        {
            mController = new ContentViewerGridController(this, mTransitionFromRemoteActivity);
            mController.mCurrentPosition = mSpecifiedPage;
        }
        // Back presses go through the controller's finishActivity instead of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public final void handleOnBackPressed()
            {
                StringsKt__AppendableKt.verbose();
                mController.finishActivity();
            }
        });
    }

    public final void onDestroy()
    {
        StringsKt__AppendableKt.verbose();
        showStatusBar();
        ContentViewerGridController controller = mController;
        // Marking the controller destroyed comes first, before its listeners and handlers are
        // detached one by one.
        controller.mDestroyed = true;
        View gridView = controller.mGridView;
        if (gridView != null)
        {
            gridView.getViewTreeObserver().removeOnGlobalLayoutListener(controller.mOnGlobalLayoutListener);
        }
        WebApiEvent webApiEvent = controller.mWebApiEvent;
        if (webApiEvent != null)
        {
            webApiEvent.removeListener(controller);
            controller.mWebApiEvent = null;
        }
        LocalContents.getInstance(controller.mActivity).unregisterDataChangedListener(controller.mDataChangedListener);
        ContentViewerGridAdapter adapter = controller.mAdapter;
        if (adapter != null)
        {
            // Setting mDestroyed before clearing the handler makes any thumbnail callback that
            // still runs recycle its drawable instead of showing it.
            adapter.mDestroyed = true;
            // A null token removes every pending callback and message on that handler.
            adapter.mHandler.removeCallbacksAndMessages(null);
            controller.mAdapter = null;
        }
        controller.mHandler.removeCallbacksAndMessages(null);
        controller.mMessage.onDestroy();
        controller.mInitialized = false;
        // The camera listener is removed only when the flag passed to the controller's constructor
        // was true.
        if (controller.mTransitionFromRemoteActivity)
        {
            controller.mCamera.removeListener(controller);
        }
        controller.mCamera = null;
        mMessageController.onDestroy();
        super.onDestroy();
    }

    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The camera and focus keys close the grid only when it was opened from the remote screen.
        if (((keyCode == KeyEvent.KEYCODE_FOCUS) || (keyCode == KeyEvent.KEYCODE_CAMERA)) && (mTransitionFromRemoteActivity))
        {
            mController.finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    public final boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Acts only when the flags are exactly FLAG_FROM_SYSTEM, with no other flag set.
        if ((event.getFlags() == KeyEvent.FLAG_FROM_SYSTEM) && ((keyCode == KeyEvent.KEYCODE_FOCUS) || (keyCode == KeyEvent.KEYCODE_CAMERA)) && (mTransitionFromRemoteActivity))
        {
            // The same condition as onKeyDown, so a qualifying press and release each call
            // finishActivity.
            mController.finishActivity();
        }
        return super.onKeyUp(keyCode, event);
    }

    public final void onNewIntent(Intent intent)
    {
        StringsKt__AppendableKt.verbose();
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
        super.onResume();
    }

    public final void onStart()
    {
        StringsKt__AppendableKt.verbose();
        super.onStart();
        ContentViewerGridController controller = mController;
        if (!mTransitionFromDetailActivity)
        {
            // Reloads the local contents on each start, except while a request 9 result flag is
            // set.
            LocalContents.getInstance(controller.mActivity).refresh();
        }
    }

    public final void onStop()
    {
        StringsKt__AppendableKt.verbose();
        mTransitionFromDetailActivity = false;
        super.onStop();
    }

    public final void showMessage(EnumMessageId messageId)
    {
        // Clicking a shown message closes the activity.
        mMessageController.show(messageId, new MessageController.IMessageControllerListener()
        {
            public final void onClicked()
            {
                finish();
            }
        });
    }
}

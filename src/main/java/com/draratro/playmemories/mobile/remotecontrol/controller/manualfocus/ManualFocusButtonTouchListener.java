/*
 * Turns presses on the near and far manual focus buttons into focus commands, telling short taps
 * from holds by time. A press posts a delayed ChangeFocalPositionRunnable for that button's
 * direction. A release within 200 ms removes it and posts a ShiftFocalPositionRunnable instead.
 * All these runnables run one after another on a private HandlerThread, off the UI thread. The
 * touch handling also resets and re-shows the ManualFocusSeekBar, and mIsButtonDown tells
 * ManualFocusController whether a button is held.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumFocalDirection;

import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

// Manual Focus(+/-)ボタンを押した時の動作を行う。
public class ManualFocusButtonTouchListener extends AbstractController implements View.OnTouchListener {
    /**
     * Handler on mHandlerThread's looper; the change runnables also post their completion steps
     * here.
     */
    public final Handler mHandler;
    public final HandlerThread mHandlerThread;
    public boolean mIsButtonDown;
    /**
     * Change requests waiting for the one in flight; ChangeFocalPositionRunnable fills and drains
     * it together with mIsExecuting.
     */
    public final LinkedList<Runnable> mBacklog;
    public final ChangeFocalPositionRunnable mChangeFarFocalPositionRunnable;
    public final ChangeFocalPositionRunnable mChangeNearFocalPositionRunnable;
    public volatile boolean mIsExecuting;
    public final ShiftFocalPositionRunnable mShiftFarFocalPositionRunnable;
    public final ShiftFocalPositionRunnable mShiftNearFocalPositionRunnable;
    public final ManualFocusSeekBar mManualFocusSeekBar;

    public ManualFocusButtonTouchListener(final RemoteControlActivity remoteControlActivity, final ProcessingController processingController, final ManualFocusSeekBar manualFocusSeekBar) {
        super(remoteControlActivity);
        this.mBacklog = new LinkedList<Runnable>();
        this.mHandlerThread = new HandlerThread(ManualFocusButtonTouchListener.class.toString(), 10);
        this.mShiftNearFocalPositionRunnable = new ShiftFocalPositionRunnable(EnumFocalDirection.Near, this.mWebApiEvent, this);
        this.mShiftFarFocalPositionRunnable = new ShiftFocalPositionRunnable(EnumFocalDirection.Far, this.mWebApiEvent, this);

        this.mManualFocusSeekBar = manualFocusSeekBar;

        // getLooper gives a looper only for a started thread, so start must come before the
        // handler is built.
        this.mHandlerThread.start();
        this.mHandler = new Handler(this.mHandlerThread.getLooper());
        this.mChangeNearFocalPositionRunnable = new ChangeFocalPositionRunnable(EnumFocalDirection.Near, this.mWebApiEvent, processingController, this);
        this.mChangeFarFocalPositionRunnable = new ChangeFocalPositionRunnable(EnumFocalDirection.Far, this.mWebApiEvent, processingController, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending change and shift runnables are dropped before the looper quits, so none of the
        // queued ones runs after destroy.
        this.mHandler.removeCallbacksAndMessages(null);
        this.mHandlerThread.quit();
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean consumed = false;
        // The values are MotionEvent actions: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is
        // ACTION_CANCEL; move events fall through unhandled.
        final int action = motionEvent.getAction();
        StringsKt__AppendableKt.trace$1();
        switch (action) {
            case 1:
            case 3: {
                final int id = view.getId();
                final Handler handler = this.mHandler;
                // Release and cancel are handled the same way: the button counts as up, and the
                // seek bar is shown again with its animation.
                this.mIsButtonDown = false;
                this.mManualFocusSeekBar.showWithAnimation();

                // タッチイベントが指定時間未満だった場合は短押し、それ以外は長押しとして扱う
                if (motionEvent.getEventTime() - motionEvent.getDownTime() < 200L) {
                    StringsKt__AppendableKt.trace$1();
                    if (id == R.id.manual_focus_far) {
                        handler.removeCallbacks(this.mChangeFarFocalPositionRunnable);
                    } else if (id == R.id.manual_focus_near) {
                        handler.removeCallbacks(this.mChangeNearFocalPositionRunnable);
                    }
                    StringsKt__AppendableKt.trace$1();
                    if (id == R.id.manual_focus_far) {
                        handler.post(this.mShiftFarFocalPositionRunnable);
                    } else if (id == R.id.manual_focus_near) {
                        handler.post(this.mShiftNearFocalPositionRunnable);
                    }
                }
                break;
            }
            case 0: {
                final int id2 = view.getId();
                // Set on press so that ManualFocusController.update holds back showWithAnimation
                // while the button is held.
                this.mIsButtonDown = true;

                // シークバーの表示を初期化
                final ManualFocusSeekBar mManualFocusSeekBar = this.mManualFocusSeekBar;
                // Stops any running seek bar animation and forces the layout visible, but only
                // once the seek bar has bound its views.
                if (mManualFocusSeekBar.mViewBinded && mManualFocusSeekBar.mAnimatedLayout != null) {
                    StringsKt__AppendableKt.trace();
                    mManualFocusSeekBar.mAnimating = false;
                    mManualFocusSeekBar.mAnimatedLayout.clearAnimation();
                    mManualFocusSeekBar.mAnimatedLayout.setVisibility(View.VISIBLE);
                }

                final Handler handler = this.mHandler;
                StringsKt__AppendableKt.trace();

                // 0.2秒押し続けられている場合は、フォーカス位置を移動させるRunnableをポストする
                if (id2 == R.id.manual_focus_far) {
                    // The delay matches the 200 ms short-press limit above, so the change runs
                    // only if no release or cancel has removed it by then.
                    handler.postDelayed(this.mChangeFarFocalPositionRunnable, 200L);
                    break;
                }
                if (id2 == R.id.manual_focus_near) {
                    handler.postDelayed(this.mChangeNearFocalPositionRunnable, 200L);
                    break;
                }
                break;
            }
        }
        // Always false, so the button's own onTouchEvent still runs after this listener.
        return consumed;
    }
}

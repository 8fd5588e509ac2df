/*
 * Turns touches on the near and far manual focus buttons into focus actions that run on a
 * dedicated background looper thread. A press posts a hold action for its direction, delayed by
 * 200 ms. A release or cancel within 200 ms of the down event withdraws that hold action and posts
 * a tap action instead. The panel is told of each press (its fade is halted and the button group
 * made fully opaque) and of each release. The runnables receive this listener, so they can reach
 * its package-visible fields such as the API, handler and touch state.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.general.manualfocus;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.common.log.AppLog;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlContext;
import com.draratro.playmemories.mobile.webapi.camera.api.CameraFocusApi;
import com.draratro.playmemories.mobile.webapi.camera.param.focus.FocusDirection;

import java.util.LinkedList;

public class ManualFocusButtonTouchListener implements View.OnTouchListener {
    final CameraFocusApi cameraFocusApi;
    private ManualFocusPanel manualFocusView;
    RemoteControlContext remoteControl;
    /**
     * Started in the constructor before the Handler is built, because getLooper needs a running
     * thread; the second argument is the thread priority given to HandlerThread.
     */
    final HandlerThread handlerThread = new HandlerThread(ManualFocusButtonTouchListener.class.toString(), 10);
    final Handler handler;
    /**
     * Each direction and kind has one reused instance, so removeCallbacks can find the exact
     * runnable that was posted.
     */
    private final FocusHoldRunnable nearPressRunnable = new FocusHoldRunnable(FocusDirection.Near, this);
    private final FocusHoldRunnable farPressRunnable = new FocusHoldRunnable(FocusDirection.Far, this);
    private final FocusTapRunnable nearReleaseRunnable = new FocusTapRunnable(FocusDirection.Near, this);
    private final FocusTapRunnable farReleaseRunnable = new FocusTapRunnable(FocusDirection.Far, this);
    final LinkedList pendingEvents = new LinkedList();
    volatile boolean touching;
    
    ManualFocusButtonTouchListener(CameraFocusApi cameraFocusApi, RemoteControlContext remoteControl, ManualFocusPanel manualFocus) {
        this.cameraFocusApi = cameraFocusApi;
        this.remoteControl = remoteControl;
        this.manualFocusView = manualFocus;
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        (new Object[1])[0] = action;
        AppLog.debug();
        // getAction is not masked, so pointer down or up events from a second finger match neither
        // case and are ignored.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int id = view.getId();
                ManualFocusPanel manualFocus = this.manualFocusView;
                // The panel parts may not exist yet; the fade is only stopped when the panel is
                // visible.
                if (manualFocus.panelView != null && manualFocus.fadeController != null && manualFocus.buttonGroup != null) {
                    if (manualFocus.panelView.getVisibility() == View.VISIBLE) {
                        AppLog.trace();
                        manualFocus.fadeController.stop();
                        ManualFocusButtonGroup buttonGroup = manualFocus.buttonGroup;
                        (new Object[1])[0] = buttonGroup.buttonView != null;
                        AppLog.debug();
                        if (buttonGroup.buttonView != null) {
                            AppLog.trace();
                            buttonGroup.buttonView.setAlpha(1.0f);
                        }
                    }
                }
                AppLog.trace();
                // An id other than the two focus buttons posts nothing.
                switch (id) {
                    case R.id.manual_focus_far:
                        // Example: a down at 1000 ms makes the far hold action run at about 1200
                        // ms unless a release before then removes it.
                        this.handler.postDelayed(this.farPressRunnable, 200L);
                        break;
                    case R.id.manual_focus_near:
                        this.handler.postDelayed(this.nearPressRunnable, 200L);
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release at or after 200 ms posts nothing here; for example, down at 1000 and
                // up at 1250 gives 250, by which time the hold action has already been dispatched.
                int id2 = view.getId();
                // Called for every release or cancel, whether or not the press counts as a tap.
                this.manualFocusView.onButtonReleased();
                // A release within 200 ms is a tap: drop the pending hold action and post the tap action
                if (event.getEventTime() - event.getDownTime() < 200L) {
                    (new Object[1])[0] = id2;
                    AppLog.debug();
                    switch (id2) {
                        case R.id.manual_focus_far:
                            this.handler.removeCallbacks(this.farPressRunnable);
                            break;
                        case R.id.manual_focus_near:
                            this.handler.removeCallbacks(this.nearPressRunnable);
                            break;
                    }
                    (new Object[1])[0] = id2;
                    AppLog.debug();
                    switch (id2) {
                        case R.id.manual_focus_far:
                            this.handler.post(this.farReleaseRunnable);
                            break;
                        case R.id.manual_focus_near:
                            this.handler.post(this.nearReleaseRunnable);
                            break;
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}

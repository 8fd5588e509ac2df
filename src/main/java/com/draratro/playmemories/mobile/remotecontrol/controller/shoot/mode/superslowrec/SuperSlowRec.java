/*
 * Drives the remote-control shoot button for super slow recording as a five-state machine held in
 * mState. Camera status events reach updateState, which maps the status enum's ordinal to a State;
 * changeState stores it and redraws the button through that state's updateResource. Touches reach
 * onMotionEventReceived, which hands them to the current state's onUserAction. On ActionUp that
 * method starts a camera operation and blocks the mode until the operation's callback unblocks it.
 * The callbacks here never change the state; the next state only arrives as a new camera status
 * through updateState.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.AbstractShootMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.IShootingCallback;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.EnumVirtualMotionEvent;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;

public class SuperSlowRec extends AbstractShootMode {
    /**
     * Starts as Idle in both constructors and is replaced through changeState. It decides both how
     * a touch is handled and which image and enabled flag the action button gets.
     */
    public State mState;
    public StandbyCancel mStandbyCancel;
    /**
     * Only the second constructor creates this, so it stays null when the first constructor is
     * used, which is why destroy checks it before use.
     */
    public RecordingProgress mRecordingProgress;

    /**
     * Passes null for the sound effect and processing controllers to the superclass and builds
     * StandbyCancel from the plain view; mRecordingProgress is left null.
     */
    public SuperSlowRec(BaseCamera baseCamera, Activity activity, EnumMessageId.IMessageShowable iMessageShowable, View view, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(baseCamera, activity, null, iMessageShowable, null, view, enumCameraGroup, tabLayoutActionMode);

        mState = State.Idle;
        DeviceUtil.trace();

        mStandbyCancel = new StandbyCancel(baseCamera, activity, iMessageShowable, view);
    }

    public SuperSlowRec(BaseCamera baseCamera, Activity activity, SoundEffectController soundEffectController, EnumMessageId.IMessageShowable iMessageShowable, ProcessingController processingController) {
        super(baseCamera, activity, soundEffectController, iMessageShowable, processingController);

        mState = State.Idle;
        DeviceUtil.trace();

        // The activity and message showable are cast to RemoteControlActivity and
        // MessageController, so passing any other implementation throws ClassCastException here.
        mStandbyCancel = new StandbyCancel(baseCamera, (RemoteControlActivity) activity, (MessageController) iMessageShowable, processingController);
        mRecordingProgress = new RecordingProgress(baseCamera, (RemoteControlActivity) activity, (MessageController) iMessageShowable, processingController);
    }

    @Override
    public void bindView() {
        super.bindView();

        // updateState runs after the views are bound, so the first redraw finds a button; until
        // then updateResource returns early because mActButton is null.
        mStandbyCancel.bindView();

        ////////////////////////
        // 表示状態の更新。
        updateState();
    }

    /**
     * Each constant supplies its own touch handling and button appearance. The mode is passed in
     * as a parameter because enum constants are shared by every SuperSlowRec instance and hold no
     * reference to one.
     */
    public enum State {
        /**
         * アイドル。
         */
        Idle {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final SuperSlowRec mode) {
                DeviceUtil.trace(event);
                switch (event) {
                    case ActionUp:
                        ////////////////////////
                        // スタンバイ。
                        mode.block();
                        // block is called before the request is sent, and both callbacks call
                        // unblock. If the mode was destroyed meanwhile, the callbacks return
                        // without unblocking or touching the UI.
                        mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).start(new ICameraStartStopOperationCallback() {
                            @Override
                            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
                                if (mode.mDestroyed) {
                                    return;
                                }

                                mode.unblock();
                            }

                            @Override
                            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
                                if (mode.mDestroyed) {
                                    return;
                                }

                                mode.unblock();

                                ////////////////////////
                                // メッセージを表示する。
                                mode.mMessage.showMessage(EnumMessageId.WebApiExecutionFailed);
                            }
                        });
                        break;
                    case ActionDown:
                    case ActionMove:
                    default:
                        break;
                }
            }

            @Override
            public void updateResource(final SuperSlowRec mode, final ImageButton button) {
                ////////////////////////
                // スタンバイ可能か否か。
                final boolean available = mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).canStart();
                DeviceUtil.trace(available);

                ////////////////////////
                // アイコンの表示。
                button.setImageResource(R.drawable.btn_capture_rec_standby);
                button.setEnabled(available);
            }
        },
        /**
         * 準備中。
         */
        Preparing {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final SuperSlowRec mode) {
                // 何もしない。
            }

            @Override
            public void updateResource(final SuperSlowRec mode, final ImageButton button) {
                ////////////////////////
                // アイコンの表示。開始ボタンを押下不能な状態で表示する。
                button.setImageResource(R.drawable.btn_capture_rec_start);
                // The start icon is shown while preparing, but the button cannot be pressed.
                button.setEnabled(false);
            }
        },
        /**
         * スタンバイ中。
         */
        Standby {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final SuperSlowRec mode) {
                switch (event) {
                    case ActionUp:
                        ////////////////////////
                        // 現在のタイミングを取得する。
                        final EnumSuperSlowRecTiming timing = mode.mWebApiEvent.mSuperSlowRecTiming;
                        DeviceUtil.trace(event + "," + timing);

                        // タイミングの列挙順で判定する。
                        switch (timing.ordinal()) {
                            case 2:
                                ////////////////////////
                                // バッファリングする。
                                mode.block();
                                // This is a one-shot execute rather than a start, and on failure
                                // it shows WebApiExecutionFailed rather than StartRecordingFailed.
                                mode.mOneShotOperation.getOperation(EnumCameraOneShotOperation.SuperSlowRecBuffering).execute(new ICameraOneShotOperationCallback() {
                                    @Override
                                    public void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
                                        if (mode.mDestroyed) {
                                            return;
                                        }

                                        mode.unblock();
                                    }

                                    @Override
                                    public void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
                                        if (mode.mDestroyed) {
                                            return;
                                        }

                                        mode.unblock();

                                        ////////////////////////
                                        // メッセージを表示する。
                                        mode.mMessage.showMessage(EnumMessageId.WebApiExecutionFailed);
                                    }
                                });
                                break;
                            case 3:
                            case 4:
                                ////////////////////////
                                // スーパースロー撮影を開始する。
                                mode.block();
                                mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).start(new ICameraStartStopOperationCallback() {
                                    @Override
                                    public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
                                        if (mode.mDestroyed) {
                                            return;
                                        }

                                        mode.unblock();
                                    }

                                    @Override
                                    public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
                                        if (mode.mDestroyed) {
                                            return;
                                        }

                                        mode.unblock();

                                        ////////////////////////
                                        // メッセージを表示する。
                                        mode.mMessage.showMessage(EnumMessageId.StartRecordingFailed);
                                    }
                                });

                                ////////////////////////
                                // 動画撮影開始音を鳴らす。
                                if (mode.mSoundEffect != null) {
                                    mode.mSoundEffect.playSound(EnumSoundEffect.Command);
                                }
                                break;
                            default:
                                DeviceUtil.shouldNeverReachHere(timing + " is unknown.");
                                break;
                        }
                        break;
                    case ActionDown:
                    case ActionMove:
                    default:
                        break;
                }
            }

            @Override
            public void updateResource(final SuperSlowRec mode, final ImageButton button) {
                ////////////////////////
                // タイミング別の表示設定。
                final EnumSuperSlowRecTiming timing = mode.mWebApiEvent.mSuperSlowRecTiming;
                DeviceUtil.trace(timing);
                // This uses the same ordinal split as onUserAction, so the icon matches what a
                // press will do. For example, ordinal 2 shows the start icon, enabled by whether
                // buffering can execute, while 3 or 4 shows the stop icon, enabled by whether
                // recording can start. An unknown ordinal leaves the image and enabled flag
                // unchanged.
                switch (timing.ordinal()) {
                    case 2:
                        button.setImageResource(R.drawable.btn_capture_rec_start);
                        button.setEnabled(mode.mOneShotOperation.getOperation(EnumCameraOneShotOperation.SuperSlowRecBuffering).canExecute());
                        break;
                    case 3:
                    case 4:
                        button.setImageResource(R.drawable.btn_capture_rec_stop);
                        button.setEnabled(mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).canStart());
                        break;
                    default:
                        DeviceUtil.shouldNeverReachHere(timing + " is unknown.");
                        break;
                }
            }
        },
        /**
         * バッファリング中。
         */
        Buffering {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final SuperSlowRec mode) {
                DeviceUtil.trace(event);
                switch (event) {
                    case ActionUp:
                        ////////////////////////
                        // スーパースロー撮影を開始する。
                        mode.block();
                        // A press during buffering starts recording exactly like timings 3 and 4
                        // in Standby, including the failure message and the sound.
                        mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).start(new ICameraStartStopOperationCallback() {
                            @Override
                            public void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
                                if (mode.mDestroyed) {
                                    return;
                                }

                                mode.unblock();
                            }

                            @Override
                            public void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode errorCode) {
                                if (mode.mDestroyed) {
                                    return;
                                }

                                mode.unblock();

                                ////////////////////////
                                // メッセージを表示する。
                                mode.mMessage.showMessage(EnumMessageId.StartRecordingFailed);
                            }
                        });

                        ////////////////////////
                        // 動画撮影開始音を鳴らす。
                        if (mode.mSoundEffect != null) {
                            mode.mSoundEffect.playSound(EnumSoundEffect.Command);
                        }

                        break;
                    case ActionDown:
                    case ActionMove:
                    default:
                        break;
                }
            }

            @Override
            public void updateResource(final SuperSlowRec mode, final ImageButton button) {
                ////////////////////////
                // スーパースロー撮影を開始可能な状態で表示する。
                button.setImageResource(R.drawable.btn_capture_rec_stop);
                button.setEnabled(mode.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).canStart());
            }
        },
        /**
         * 撮影中。
         */
        Recording {
            // Touches are ignored while recording. In every state, ActionDown and ActionMove are
            // ignored and only ActionUp acts.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent event, final MotionEvent motionEvent, final SuperSlowRec mode) {
                // 何もしない。
            }

            @Override
            public void updateResource(final SuperSlowRec mode, final ImageButton button) {
                ////////////////////////
                // 終了ボタンを押下不能な状態で表示する。
                button.setImageResource(R.drawable.btn_capture_rec_stop);
                button.setEnabled(false);
            }
        };

        public abstract void onUserAction(EnumVirtualMotionEvent event, MotionEvent motionEvent, SuperSlowRec mode);

        public abstract void updateResource(SuperSlowRec mode, ImageButton button);
    }

    ////////////////////////////////////////////////
    // 状態遷移
    ////////////////////////////////////////////////

    public final void changeState(final State state) {
        // The usage is tracked on every call with Recording, including a repeated status that
        // keeps the state at Recording.
        if (state == State.Recording) {
            // 利用頻度のトラッキング。
            TrackerUtility.trackRsUseFrequencyOfHFRMovieRecording();
        }
        DeviceUtil.trace(state);
        mState = state;
        // Each state change redraws the button straight away, so mState and the button stay in
        // step.
        updateResource();
    }

    public final void updateState() {
        final EnumCameraStatus status = mWebApiEvent.getCameraStatus();
        DeviceUtil.trace(status);

        // カメラ状態の列挙順で判定する。
        switch (status.ordinal()) {
            case 29:
                changeState(State.Standby);
                break;
            case 28:
                changeState(State.Preparing);
                break;
            case 30:
                changeState(State.Buffering);
                break;
            case 31:
                changeState(State.Recording);
                break;
            case 4:
                changeState(State.Idle);
                break;
            // Ordinal 3 keeps the current state and also skips the redraw, because changeState is
            // not called.
            case 3:
                // 状態は変更しない。
                break;
            default:
                DeviceUtil.shouldNeverReachHere(status + " is unknown.");
                break;
        }
    }

    @Override
    public void onCameraStatusChanaged(final EnumCameraStatus currentStatus) {
        DeviceUtil.trace(currentStatus);
        // The passed status is only traced; updateState reads the status again from mWebApiEvent.
        updateState();
    }

    @Override
    public void onTriggeredErrorOccured(final EnumTriggeredContinuousError error) {
        // nop
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent event, final MotionEvent motionEvent) {
        // All touch handling is delegated, so what a press does depends entirely on mState at the
        // moment of the event.
        mState.onUserAction(event, motionEvent, this);
    }

    @Override
    public void onAvailableApiChanaged() {
        DeviceUtil.trace();
        // Only a redraw is needed here, since each state's enabled flag is computed from canStart
        // or canExecute at redraw time.
        updateResource();
    }

    /////////////////////////
    //////// 表示更新的な処理

    @Override
    public void updateVisibility() {
        // Both views must be bound; otherwise nothing is changed.
        if ((mActButton == null) || (mSwitchTrack == null)) {
            return;
        }

        ////////////////////////
        // 非表示にするもの。常時非表示。
        mSwitchTrack.setVisibility(View.GONE);

        ////////////////////////
        // グリッドモード起動中かどうかを判定する。
        if (mGridViewActionMode.isStarted()) {
            // The action button is hidden while grid view action mode is started and shown again
            // otherwise. The switch track stays hidden in both cases.
            mActButton.setVisibility(View.GONE);
        } else {
            mActButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateResource() {
        // Until the button is bound, redraws are dropped; bindView calls updateState afterwards to
        // catch up.
        if (mActButton == null) {
            return;
        }

        ////////////////////////
        // 現在の状態別の処理を行う。
        mState.updateResource(this, mActButton);
    }

    @Override
    public void setInUse(final boolean inUse) {
        super.setInUse(inUse);
        // Only releasing the mode does extra work. It re-enables the button, which a disabled
        // state may have left off, and dismisses the standby-cancel helper. When the button is not
        // bound, the dismiss is skipped as well.
        if (inUse) {
            return;
        }
        if (mActButton == null) {
            return;
        }

        mActButton.setEnabled(true);
        mStandbyCancel.dismiss();
    }

    /**
     * Super slow recording runs through its states on the button's touches; there is no shooting
     * to start or stop by a call.
     */
    @Override
    public void startShooting(IShootingCallback callback) {
    }

    @Override
    public void stopShooting(IShootingCallback callback) {
    }

    @Override
    public void destroy() {
        DeviceUtil.trace();

        // The superclass is torn down first, then the helpers. The operation callbacks check
        // mDestroyed, so a late reply after this point returns without touching the UI.
        super.destroy();

        mStandbyCancel.destroy();
        // This check is needed because the first constructor never creates mRecordingProgress.
        if (mRecordingProgress != null) {
            mRecordingProgress.destroy();
        }
    }
}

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

/**
 * Shoot mode driving super slow recording as a state machine: the current State decides what a tap
 * on the action button sends and how the button is drawn.
 */
public class SuperSlowRec extends AbstractShootMode {
    public State mState;
    public StandbyCancel mStandbyCancel;
    public RecordingProgress mRecordingProgress;

    /**
     * View-based constructor. It passes null for the sound and processing controllers and never
     * creates mRecordingProgress, so that field stays null here.
     */
    public SuperSlowRec(BaseCamera paramBaseCamera, Activity paramActivity, EnumMessageId.IMessageShowable paramIMessageShowable, View paramView, EnumCameraGroup paramEnumCameraGroup, TabLayoutActionMode paramTabLayoutActionMode) {
        super(paramBaseCamera, paramActivity, null, paramIMessageShowable, null, paramView, paramEnumCameraGroup, paramTabLayoutActionMode);

        mState = State.Idle;
        DeviceUtil.trace();

        mStandbyCancel = new StandbyCancel(paramBaseCamera, paramActivity, paramIMessageShowable, paramView);
    }

    /**
     * Constructor without a view. It creates both the standby cancel and recording progress
     * helpers.
     */
    public SuperSlowRec(BaseCamera paramBaseCamera, Activity paramActivity, SoundEffectController paramSoundEffectController, EnumMessageId.IMessageShowable paramIMessageShowable, ProcessingController paramProcessingController) {
        super(paramBaseCamera, paramActivity, paramSoundEffectController, paramIMessageShowable, paramProcessingController);

        mState = State.Idle;
        DeviceUtil.trace();

        mStandbyCancel = new StandbyCancel(paramBaseCamera, (RemoteControlActivity) paramActivity, (MessageController) paramIMessageShowable, paramProcessingController);
        mRecordingProgress = new RecordingProgress(paramBaseCamera, (RemoteControlActivity) paramActivity, (MessageController) paramIMessageShowable, paramProcessingController);
    }

    @Override
    public void bindView() {
        super.bindView();

        mStandbyCancel.bindView();

        ////////////////////////
        // 表示状態の更新。
        updateState();
    }

    /**
     * Each constant handles taps and draws the button for one phase. Preparing and Recording
     * ignore taps and always show a disabled button.
     */
    public enum State {
        /**
         * アイドル。
         */
        Idle {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent paramEventType, final MotionEvent paramMotionEvent, final SuperSlowRec paramSuperSlowRec) {
                DeviceUtil.trace(paramEventType);
                switch (paramEventType) {
                    case ActionUp:
                        ////////////////////////
                        // スタンバイ。
                        paramSuperSlowRec.block();
                        paramSuperSlowRec.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).start(new ICameraStartStopOperationCallback() {
                            @Override
                            public void operationExecuted(final BaseCamera paramCamera, final EnumCameraStartStopOperation paramStartStop) {
                                // After destroy the callback returns at once, leaving the mode
                                // blocked and touching neither the view nor the message.
                                if (paramSuperSlowRec.mDestroyed) {
                                    return;
                                }

                                paramSuperSlowRec.unblock();
                            }

                            @Override
                            public void executionFailed(final BaseCamera paramCamera, final EnumCameraStartStopOperation paramStartStop, final EnumErrorCode paramErrorCode) {
                                if (paramSuperSlowRec.mDestroyed) {
                                    return;
                                }

                                paramSuperSlowRec.unblock();

                                ////////////////////////
                                // メッセージを表示する。
                                paramSuperSlowRec.mMessage.showMessage(EnumMessageId.WebApiExecutionFailed);
                            }
                        });
                        break;
                    // Only ActionUp sends a request; every other event is ignored.
                    case ActionDown:
                    case ActionMove:
                    default:
                        break;
                }
            }

            @Override
            public void updateResource(final SuperSlowRec paramSuperSlowRec, final ImageButton paramButton) {
                ////////////////////////
                // スタンバイ可能か否か。
                final boolean available = paramSuperSlowRec.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecStandby).canStart();
                DeviceUtil.trace(available);

                ////////////////////////
                // アイコンの表示。
                paramButton.setImageResource(R.drawable.btn_capture_rec_standby);
                paramButton.setEnabled(available);
            }
        },
        /**
         * 準備中。
         */
        Preparing {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent paramEventType, final MotionEvent paramMotionEvent, final SuperSlowRec paramSuperSlowRec) {
                // 何もしない。
            }

            @Override
            public void updateResource(final SuperSlowRec paramSuperSlowRec, final ImageButton paramButton) {
                ////////////////////////
                // アイコンの表示。開始ボタンを押下不能な状態で表示する。
                paramButton.setImageResource(R.drawable.btn_capture_rec_start);
                paramButton.setEnabled(false);
            }
        },
        /**
         * スタンバイ中。
         */
        Standby {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent paramEventType, final MotionEvent paramMotionEvent, final SuperSlowRec paramSuperSlowRec) {
                switch (paramEventType) {
                    case ActionUp:
                        ////////////////////////
                        // 現在のタイミングを取得する。
                        final EnumSuperSlowRecTiming timing = paramSuperSlowRec.mWebApiEvent.mSuperSlowRecTiming;
                        DeviceUtil.trace(paramEventType + "," + timing);

                        // タイミングの列挙順で判定する。
                        switch (timing.ordinal()) {
                            case 2:
                                ////////////////////////
                                // バッファリングする。
                                paramSuperSlowRec.block();
                                paramSuperSlowRec.mOneShotOperation.getOperation(EnumCameraOneShotOperation.SuperSlowRecBuffering).execute(new ICameraOneShotOperationCallback() {
                                    @Override
                                    public void operationExecuted(final BaseCamera paramCamera, final EnumCameraOneShotOperation paramOneShot, final Object paramObject) {
                                        if (paramSuperSlowRec.mDestroyed) {
                                            return;
                                        }

                                        paramSuperSlowRec.unblock();
                                    }

                                    @Override
                                    public void executionFailed(final BaseCamera paramCamera, final EnumCameraOneShotOperation paramOneShot, final EnumErrorCode paramErrorCode) {
                                        if (paramSuperSlowRec.mDestroyed) {
                                            return;
                                        }

                                        paramSuperSlowRec.unblock();

                                        ////////////////////////
                                        // メッセージを表示する。
                                        paramSuperSlowRec.mMessage.showMessage(EnumMessageId.WebApiExecutionFailed);
                                    }
                                });
                                break;
                            case 3:
                            case 4:
                                ////////////////////////
                                // スーパースロー撮影を開始する。
                                paramSuperSlowRec.block();
                                paramSuperSlowRec.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).start(new ICameraStartStopOperationCallback() {
                                    @Override
                                    public void operationExecuted(final BaseCamera paramCamera, final EnumCameraStartStopOperation paramStartStop) {
                                        if (paramSuperSlowRec.mDestroyed) {
                                            return;
                                        }

                                        paramSuperSlowRec.unblock();
                                    }

                                    @Override
                                    public void executionFailed(final BaseCamera paramCamera, final EnumCameraStartStopOperation paramStartStop, final EnumErrorCode paramErrorCode) {
                                        if (paramSuperSlowRec.mDestroyed) {
                                            return;
                                        }

                                        paramSuperSlowRec.unblock();

                                        ////////////////////////
                                        // メッセージを表示する。
                                        paramSuperSlowRec.mMessage.showMessage(EnumMessageId.StartRecordingFailed);
                                    }
                                });

                                ////////////////////////
                                // 動画撮影開始音を鳴らす。
                                if (paramSuperSlowRec.mSoundEffect != null) {
                                    paramSuperSlowRec.mSoundEffect.playSound(EnumSoundEffect.Command);
                                }
                                break;
                            // An unknown timing sends no request and does not block.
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
            public void updateResource(final SuperSlowRec paramSuperSlowRec, final ImageButton paramButton) {
                ////////////////////////
                // タイミング別の表示設定。
                final EnumSuperSlowRecTiming timing = paramSuperSlowRec.mWebApiEvent.mSuperSlowRecTiming;
                DeviceUtil.trace(timing);
                // Must match the ordinals in onUserAction above: the icon and enabled check here
                // have to describe the request that a tap in the same timing will send.
                switch (timing.ordinal()) {
                    case 2:
                        paramButton.setImageResource(R.drawable.btn_capture_rec_start);
                        paramButton.setEnabled(paramSuperSlowRec.mOneShotOperation.getOperation(EnumCameraOneShotOperation.SuperSlowRecBuffering).canExecute());
                        break;
                    case 3:
                    case 4:
                        paramButton.setImageResource(R.drawable.btn_capture_rec_stop);
                        paramButton.setEnabled(paramSuperSlowRec.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).canStart());
                        break;
                    // An unknown timing leaves the button as it was last drawn.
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
            public void onUserAction(final EnumVirtualMotionEvent paramEventType, final MotionEvent paramMotionEvent, final SuperSlowRec paramSuperSlowRec) {
                DeviceUtil.trace(paramEventType);
                switch (paramEventType) {
                    case ActionUp:
                        ////////////////////////
                        // スーパースロー撮影を開始する。
                        paramSuperSlowRec.block();
                        paramSuperSlowRec.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).start(new ICameraStartStopOperationCallback() {
                            @Override
                            public void operationExecuted(final BaseCamera paramCamera, final EnumCameraStartStopOperation paramStartStop) {
                                if (paramSuperSlowRec.mDestroyed) {
                                    return;
                                }

                                paramSuperSlowRec.unblock();
                            }

                            @Override
                            public void executionFailed(final BaseCamera paramCamera, final EnumCameraStartStopOperation paramStartStop, final EnumErrorCode paramErrorCode) {
                                if (paramSuperSlowRec.mDestroyed) {
                                    return;
                                }

                                paramSuperSlowRec.unblock();

                                ////////////////////////
                                // メッセージを表示する。
                                paramSuperSlowRec.mMessage.showMessage(EnumMessageId.StartRecordingFailed);
                            }
                        });

                        ////////////////////////
                        // 動画撮影開始音を鳴らす。
                        if (paramSuperSlowRec.mSoundEffect != null) {
                            paramSuperSlowRec.mSoundEffect.playSound(EnumSoundEffect.Command);
                        }

                        break;
                    case ActionDown:
                    case ActionMove:
                    default:
                        break;
                }
            }

            @Override
            public void updateResource(final SuperSlowRec paramSuperSlowRec, final ImageButton paramButton) {
                ////////////////////////
                // スーパースロー撮影を開始可能な状態で表示する。
                paramButton.setImageResource(R.drawable.btn_capture_rec_stop);
                // Enabled only while a recording start is currently allowed.
                paramButton.setEnabled(paramSuperSlowRec.mStartStopOperation.getOperation(EnumCameraStartStopOperation.SuperSlowRecRecording).canStart());
            }
        },
        /**
         * 撮影中。
         */
        Recording {
            @Override
            public void onUserAction(final EnumVirtualMotionEvent paramEventType, final MotionEvent paramMotionEvent, final SuperSlowRec paramSuperSlowRec) {
                // 何もしない。
            }

            @Override
            public void updateResource(final SuperSlowRec paramSuperSlowRec, final ImageButton paramButton) {
                ////////////////////////
                // 終了ボタンを押下不能な状態で表示する。
                paramButton.setImageResource(R.drawable.btn_capture_rec_stop);
                paramButton.setEnabled(false);
            }
        };

        public abstract void onUserAction(EnumVirtualMotionEvent paramEventType, MotionEvent paramMotionEvent, SuperSlowRec paramSuperSlowRec);

        public abstract void updateResource(SuperSlowRec paramSuperSlowRec, ImageButton paramButton);
    }

    ////////////////////////////////////////////////
    // 状態遷移
    ////////////////////////////////////////////////

    public final void changeState(final State paramState) {
        // No check against the current state is made, so tracking fires every time Recording is
        // set, including repeat status events with the same status.
        if (paramState == State.Recording) {
            // 利用頻度のトラッキング。
            TrackerUtility.trackRsUseFrequencyOfHFRMovieRecording();
        }
        DeviceUtil.trace(paramState);
        mState = paramState;
        updateResource();
    }

    /**
     * State changes come only from camera status events through here; no tap handler calls
     * changeState itself, so a tap only sends a request and the button waits for the camera to
     * report its new status.
     */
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
            // This status keeps whatever state was last set, so the button keeps its current look.
            case 3:
                // 状態は変更しない。
                break;
            default:
                DeviceUtil.shouldNeverReachHere(status + " is unknown.");
                break;
        }
    }

    @Override
    public void onCameraStatusChanaged(final EnumCameraStatus paramStatus) {
        DeviceUtil.trace(paramStatus);
        updateState();
    }

    @Override
    public void onTriggeredErrorOccured(final EnumTriggeredContinuousError paramError) {
        // nop
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent paramEventType, final MotionEvent paramMotionEvent) {
        // Dispatches to the current state; taps never change mState directly.
        mState.onUserAction(paramEventType, paramMotionEvent, this);
    }

    @Override
    public void onAvailableApiChanaged() {
        DeviceUtil.trace();
        updateResource();
    }

    /////////////////////////
    //////// 表示更新的な処理

    @Override
    public void updateVisibility() {
        // Both views must be bound; before that this does nothing.
        if ((mActButton == null) || (mSwitchTrack == null)) {
            return;
        }

        ////////////////////////
        // 非表示にするもの。常時非表示。
        mSwitchTrack.setVisibility(View.GONE);

        ////////////////////////
        // グリッドモード起動中かどうかを判定する。
        if (mGridViewActionMode.isStarted()) {
            // The action button stays hidden for as long as grid mode is running.
            mActButton.setVisibility(View.GONE);
        } else {
            mActButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateResource() {
        // Before bindView, or with no action button, only mState is kept. The button is drawn on a
        // later update.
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
        // Switching into use changes nothing here. On leaving use, the button is enabled again and
        // the standby cancel view is dismissed.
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

        super.destroy();

        mStandbyCancel.destroy();
        // mRecordingProgress is null when the view-based constructor was used.
        if (mRecordingProgress != null) {
            mRecordingProgress.destroy();
        }
    }
}

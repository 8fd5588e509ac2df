/*
 * Runs a drag-to-shoot slider for a remote camera: a thumb is dragged along a track, and its
 * position decides when the camera's S1 and S2 buttons are pressed and released through the PTP/IP
 * client. Touch input from onMotionEventReceived goes to the current State constant, which moves
 * the thumb by changing its layout margins, sets mSwitchOn and mLocked, and calls
 * startSwitchShooting or stopSwitchShooting. Those two methods send the button commands, flip
 * mIsShooting and call changeState, which redraws through updateResource, changeTrackBackground
 * and updateVisibility. The camera's shared ShootingState reports start and stop back through
 * onShootingStarted and onShootingStopped, so changes made elsewhere are mirrored here. Geometry
 * fields such as mRange, mSwitchMargin and mOrientation are filled in lazily and reset by
 * initialize or by an orientation change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

/**
 * 撮影モードクラスの抽象クラス です。
 */
public abstract class AbstractSwitchableShootMode extends AbstractShootMode implements ShootingState.IIsShootingListener {
    /**
     * 内部状態です。
     */
    public enum State {
        /**
         * 動画／静止画撮影していない状態で、ユーザー操作を受け付ける状態 です。
         */
        Idle() {
            // Idle handler. With a MotionEvent it tracks a finger drag and then maps the event to
            // a button action by ordinal. With a null event each kind maps straight to an action:
            // ActionDown presses S1, ActionUp forces shooting to start, ActionCancel releases S1,
            // and ActionMove stops shooting and returns the thumb.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumMotion, final MotionEvent event, final AbstractSwitchableShootMode owner) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag(AbstractSwitchableShootMode.TAG), AdbLog.Level.VERBOSE);
                if (event != null) {
                    // setRange does work only while mRange is 0, so it runs once per orientation;
                    // the margin below needs mRange already set.
                    owner.setRange();
                    // エッジの当たり判定マージンを算出
                    if (owner.mSwitchMargin == 0) {
                        // The margin is the pixel size of MARGIN_WIDTH_DP, or 0 when that exceeds
                        // the travel range. Because the outer test is on zero, a zero margin is
                        // worked out again on every event. For example, once mRange is 200 px on a
                        // 3x-density screen, the margin settles at 30 px.
                        if (CameraManagerUtil.dpToPixel(MARGIN_WIDTH_DP) > owner.mRange) {
                            owner.mSwitchMargin = 0;
                        } else {
                            owner.mSwitchMargin = CameraManagerUtil.dpToPixel(MARGIN_WIDTH_DP);
                        }
                    }
                    // getRawX/getRawY give screen coordinates, so the deltas below do not depend
                    // on where the receiving view sits.
                    final int x = (int) event.getRawX();
                    final int y = (int) event.getRawY();
                    // mLocked is cleared on every event. Only setThumbPositionLocked, reached
                    // through moveThumbOnUpOrCancel on release or cancel, sets it again before the
                    // switch below reads it.
                    owner.mLocked = false;
                    if (enumMotion == EnumVirtualMotionEvent.ActionDown) {
                        // 初期座標を初期化する
                        owner.mCurrent.set(owner.mSwitchThumb.getLeft(), owner.mSwitchThumb.getTop());
                        // mOffset holds the last finger position and mStart the thumb's starting
                        // corner. mStart keeps the axis that is not dragged fixed in
                        // moveThumbLayout.
                        owner.mOffset.set(x, y);
                        owner.mStart.set(owner.mCurrent.x, owner.mCurrent.y);
                    } else if (enumMotion == EnumVirtualMotionEvent.ActionMove) {
                        // タッチポイントからスライダーを移動させる
                        final int dx = owner.mOffset.x - x;
                        // (dx, dy) is the reverse of the finger's travel, so offsetting by (-dx,
                        // -dy) moves mCurrent by exactly that travel since the last event.
                        final int dy = owner.mOffset.y - y;
                        owner.mCurrent.offset(-dx, -dy);

                        // Portrait and multi mode slide along x; landscape slides along y.
                        if (owner.mOrientation == Configuration.ORIENTATION_PORTRAIT || owner.isMultiMode()) {
                            // 座標補正
                            final int currentX = Math.max(0, Math.min(owner.mCurrent.x, owner.mRange));
                            // Clamping to 0..mRange keeps the thumb inside the track. With mRange
                            // 200, a thumb at 180 and a finger moving 50 px right from 100 to 150,
                            // mCurrent.x becomes 230 and is clamped to 200.
                            owner.moveThumbLayout(currentX, owner.mStart.y);
                            // 座標更新
                            owner.mOffset.set(currentX - owner.mCurrent.x + x, y);
                            // mOffset has just been shifted by the amount clamped away. In the
                            // example it becomes 200 - 230 + 150 = 120, so the next delta is
                            // measured from 120 instead of 150. mCurrent is then pinned to the
                            // clamped value. mSwitchOn afterwards is true while x stays below
                            // mRange minus the margin, e.g. below 170 for range 200 and margin 30.
                            owner.mCurrent.x = currentX;
                            // 判定
                            owner.mSwitchOn = (currentX < owner.mRange - owner.mSwitchMargin);
                        } else if (owner.mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // 座標補正
                            final int currentY = Math.max(0, Math.min(owner.mCurrent.y, owner.mRange));
                            // Landscape counterpart: y is clamped to 0..mRange and the thumb is
                            // placed through its top and bottom margins.
                            owner.moveThumbLayout(owner.mStart.x, currentY);
                            // The monitor is the owner, the same one that moveThumbLayout, the
                            // set-position methods and updateVisibility hold while reading or
                            // replacing mThumbParam.
                            synchronized (owner) {
                                // レイアウトを更新する
                                if (null != owner.mThumbParam) {
                                    if (owner.mOrientation == Configuration.ORIENTATION_PORTRAIT || owner.isMultiMode()) {
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                                        owner.mSwitchThumb.setLayoutParams(owner.mThumbParam);
                                    } else if (owner.mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        // Removing the top and bottom parent-alignment rules
                                        // leaves the thumb placed by the margins that
                                        // moveThumbLayout just set.
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                                        owner.mSwitchThumb.setLayoutParams(owner.mThumbParam);
                                    }
                                }
                            }
                            // 座標更新
                            owner.mOffset.set(x, currentY - owner.mCurrent.y + y);
                            // As on x, mOffset.y is shifted by any clamped amount. mSwitchOn
                            // becomes true once y passes the margin, e.g. above 30 with a 30 px
                            // margin.
                            owner.mCurrent.y = currentY;
                            // 判定
                            owner.mSwitchOn = (currentY > owner.mSwitchMargin);
                        }
                    } else if (enumMotion == EnumVirtualMotionEvent.ActionUp || enumMotion == EnumVirtualMotionEvent.ActionCancel) {
                        // 端から離れている場合、元の位置に戻す
                        owner.moveThumbOnUpOrCancel();
                    }

                    // EnumVirtualMotionEvent の定義順で分岐する
                    switch (enumMotion.ordinal()) {
                        // The thumb has already been moved above; from here the same event drives
                        // the camera buttons.
                        case 1:
                            // S1を押す
                            owner.mPtpIpClient.pressButton(EnumButton.S1, owner.mShootingButtonCallback);
                            break;
                        case 2:
                        case 4:
                            // Release or cancel either ends shooting started during this gesture
                            // or, if none was started, undoes the S1 half-press sent on touch
                            // down.
                            if (owner.mIsShooting) {
                                // Shooting stops on release or cancel only when the thumb did not
                                // land in the lock zone; a locked thumb keeps shooting after the
                                // finger lifts.
                                if (!owner.mLocked) {
                                    // stopSwitchShooting releases S1 as well as S2, so no separate
                                    // S1 release is needed on this path.
                                    owner.stopSwitchShooting();
                                }
                            } else {
                                // S1を放す
                                owner.mPtpIpClient.releaseButton(EnumButton.S1, owner.mShootingButtonCallback);
                            }
                            break;
                        case 3:
                            // Without force, startSwitchShooting acts only when mSwitchOn was set
                            // by the drag, so this event starts shooting only while the thumb is
                            // in the on range.
                            owner.startSwitchShooting(false);
                            break;
                        // Ordinal 0 and any ordinal above 4 end up here.
                        default:
                            DeviceUtil.shouldNeverReachHere(enumMotion + " is unknown.");
                            break;
                    }
                } else if (enumMotion == EnumVirtualMotionEvent.ActionDown) {
                    // S1を押す
                    owner.mPtpIpClient.pressButton(EnumButton.S1, owner.mShootingButtonCallback);
                } else if (enumMotion == EnumVirtualMotionEvent.ActionUp) {
                    // force ignores mSwitchOn and moves the thumb to the lock position, so without
                    // coordinates a release starts shooting outright.
                    owner.startSwitchShooting(true);
                } else if (enumMotion == EnumVirtualMotionEvent.ActionCancel) {
                    // S1を放す
                    owner.mPtpIpClient.releaseButton(EnumButton.S1, owner.mShootingButtonCallback);
                } else if (enumMotion == EnumVirtualMotionEvent.ActionMove) {
                    // stopSwitchShooting runs even though nothing is shooting: it still sends the
                    // S2 and S1 releases and moves to Idle.
                    owner.stopSwitchShooting();
                    // 端から離れている場合、元の位置に戻す
                    owner.moveThumbOnUpOrCancel();
                } else {
                    DeviceUtil.shouldNeverReachHere(enumMotion + " is unknown.");
                }
            }

            // Switches the track to the normal background on the UI thread, then calls
            // updateVisibility. That call fetches the thumb's layout parameters again, recomputes
            // the range if it is unset, and rebuilds the track background.
            @Override
            public void updateResource(final AbstractSwitchableShootMode owner) {
                // リソースを更新する
                if (null != owner.mSwitchThumb && null != owner.mSwitchTrack && null != owner.mTrackIcon) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // ノーマルな背景にする
                            owner.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_normal);
                        }
                    });
                }
                // Called even when the views are null, because updateVisibility has its own
                // guards.
                owner.updateVisibility();
            }
        },
        /**
         * 動画／静止画撮影している状態 です。
         */
        Shooting() {
            // Shooting handler. Drag tracking is the same as in Idle, but the buttons are only
            // ever released here. With a MotionEvent, ordinals 2 to 4 stop shooting when mSwitchOn
            // is false. With a null event, ActionUp stops only if mSwitchOn is already false,
            // while ActionMove always stops and also broadcasts FocusKeyUp.
            @Override
            public void onUserAction(final EnumVirtualMotionEvent enumMotion, final MotionEvent event, final AbstractSwitchableShootMode owner) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag(AbstractSwitchableShootMode.TAG), AdbLog.Level.VERBOSE);
                if (null != event) {
                    DeviceUtil.trace(enumMotion, event);
                    owner.setRange();
                    // エッジの当たり判定マージンを算出
                    if (owner.mSwitchMargin == 0) {
                        if (CameraManagerUtil.dpToPixel(MARGIN_WIDTH_DP) > owner.mRange) {
                            owner.mSwitchMargin = 0;
                        } else {
                            owner.mSwitchMargin = CameraManagerUtil.dpToPixel(MARGIN_WIDTH_DP);
                        }
                    }
                    final int x = (int) event.getRawX();
                    final int y = (int) event.getRawY();
                    // As in Idle, mLocked is reset. This handler never reads it, but the release
                    // path below can set it again through moveThumbOnUpOrCancel.
                    owner.mLocked = false;
                    if (enumMotion == EnumVirtualMotionEvent.ActionDown) {
                        // 初期座標を初期化する
                        owner.mCurrent.set(owner.mSwitchThumb.getLeft(), owner.mSwitchThumb.getTop());
                        owner.mOffset.set(x, y);
                        owner.mStart.set(owner.mCurrent.x, owner.mCurrent.y);
                    } else if (enumMotion == EnumVirtualMotionEvent.ActionMove) {
                        // タッチポイントからスライダーを移動させる
                        final int dx = owner.mOffset.x - x;
                        final int dy = owner.mOffset.y - y;
                        owner.mCurrent.offset(-dx, -dy);

                        if (owner.mOrientation == Configuration.ORIENTATION_PORTRAIT || owner.isMultiMode()) {
                            // 座標補正
                            final int currentX = Math.max(0, Math.min(owner.mCurrent.x, owner.mRange));
                            owner.moveThumbLayout(currentX, owner.mStart.y);
                            // 座標更新
                            owner.mOffset.set(currentX - owner.mCurrent.x + x, y);
                            owner.mCurrent.x = currentX;
                            // 判定
                            owner.mSwitchOn = (currentX < owner.mRange - owner.mSwitchMargin);
                        } else if (owner.mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // 座標補正
                            final int currentY = Math.max(0, Math.min(owner.mCurrent.y, owner.mRange));
                            owner.moveThumbLayout(owner.mStart.x, currentY);
                            // Same monitor as in the Idle handler, guarding mThumbParam against
                            // replacement by updateVisibility.
                            synchronized (owner) {
                                // レイアウトを更新する
                                if (null != owner.mThumbParam) {
                                    if (owner.mOrientation == Configuration.ORIENTATION_PORTRAIT || owner.isMultiMode()) {
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                                        owner.mSwitchThumb.setLayoutParams(owner.mThumbParam);
                                    } else if (owner.mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                        owner.mThumbParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                                        owner.mSwitchThumb.setLayoutParams(owner.mThumbParam);
                                    }
                                }
                            }
                            // 座標更新
                            owner.mOffset.set(x, currentY - owner.mCurrent.y + y);
                            owner.mCurrent.y = currentY;
                            // 判定
                            owner.mSwitchOn = (currentY > owner.mSwitchMargin);
                        }
                    } else if (enumMotion == EnumVirtualMotionEvent.ActionUp || enumMotion == EnumVirtualMotionEvent.ActionCancel) {
                        // 端から離れている場合、元の位置に戻す
                        owner.moveThumbOnUpOrCancel();
                    }

                    // EnumVirtualMotionEvent の定義順で分岐する
                    switch (enumMotion.ordinal()) {
                        case 2:
                        case 3:
                        case 4:
                            // If the release or cancel path ran above, moveThumbOnUpOrCancel has
                            // just set mSwitchOn: true when the thumb landed in the lock zone,
                            // false otherwise. So an unlocked release stops shooting.
                            DeviceUtil.trace(enumMotion, "isSwitchChecked:" + owner.mSwitchOn);
                            // 撮影ボタンOFFの場合
                            if (!owner.mSwitchOn) {
                                // stopSwitchShooting switches to Idle, so later events of the same
                                // gesture go to the Idle handler.
                                owner.stopSwitchShooting();
                            }
                            break;
                        default:
                            break;
                    }
                } else if (enumMotion == EnumVirtualMotionEvent.ActionUp) {
                    // 撮影ボタンOFFの場合
                    if (!owner.mSwitchOn) {
                        owner.stopSwitchShooting();
                        // 端から離れている場合、元の位置に戻す
                        owner.moveThumbOnUpOrCancel();
                    }
                } else if (enumMotion == EnumVirtualMotionEvent.ActionMove) {
                    // With no coordinates, a move always ends shooting regardless of the slider
                    // position.
                    owner.stopSwitchShooting();
                    // 端から離れている場合、元の位置に戻す
                    owner.moveThumbOnUpOrCancel();
                    // Also posts a FocusKeyUp event with a null payload to every camera group
                    // through the EventRooter singleton.
                    EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.FocusKeyUp, null, true, EnumCameraGroup.All);
                }
            }

            // Switches the track to the "on" background on the UI thread, then refreshes
            // visibility and geometry through updateVisibility.
            @Override
            public void updateResource(final AbstractSwitchableShootMode owner) {
                // リソースを更新する
                if (null != owner.mSwitchThumb && null != owner.mSwitchTrack && null != owner.mTrackIcon) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // オンな背景にする
                            owner.mSwitchTrack.setBackgroundResource(R.drawable.switch_track_cont_shoot_on);
                        }
                    });
                }
                owner.updateVisibility();
            }
        };

        /**
         * タッチ入力時の処理を行います。
         * @param enumMotion タッチイベントタイプ
         * @param event エベント
         * @param owner オーナークラス
         */
        public abstract void onUserAction(final EnumVirtualMotionEvent enumMotion, final MotionEvent event, final AbstractSwitchableShootMode owner);

        /**
         * リソースを更新します。
         * @param owner オーナークラス
         */
        public abstract void updateResource(final AbstractSwitchableShootMode owner);
    }

    /**
     * Used only as the tag for the log-level checks in this class.
     */
    private static final String TAG = "SWITCH_SHOOT";

    /**
     * 端の当たり判定マージン(dp) です。
     */
    protected static final int MARGIN_WIDTH_DP = 10;

    /**
     * 現在の状態です。
     */
    public State mState;

    /**
     * 撮影状態です。
     */
    public boolean mIsShooting;

    /**
     * スライドしていく座標 です。
     */
    public Point mCurrent;
    /**
     * 直前座標 です。
     */
    public Point mOffset;
    /**
     * 初期座標 です。
     */
    public Point mStart;
    /**
     * タッチ端からの スライド終了座標 です。
     */
    public int mRange;
    /**
     * 端の当たり判定マージン です。
     * <p>
     * 上から下方向 または、左から右方向にスライドし終わったと判定する範囲です。
     */
    public int mSwitchMargin;
    /**
     * スライダーの状態 です。
     */
    public volatile boolean mSwitchOn;
    /**
     * スライダーがロック位置にある状態 です。
     */
    public boolean mLocked;
    /**
     * 画面の向き です。
     */
    public int mOrientation;
    /**
     * スライダーつまみのレイアウトパラメータ です。
     */
    public RelativeLayout.LayoutParams mThumbParam;
    /**
     * トラックアイコン です。
     */
    public ImageView mTrackIcon;
    /**
     * スライドの背景が変更されたかどうか です。
     */
    public boolean mbChangedTrackBackground;

    /**
     * Source of the PTP/IP client and of the shared ShootingState this mode listens to. The
     * multi-mode button callbacks null-check it before reporting to that state.
     */
    public BaseCamera mCamera;

    /**
     * コンストラクタ です。
     * @param camera カメラ
     * @param activity アクティビティ
     * @param view スライダーを表示する ビュー
     */
    public AbstractSwitchableShootMode(final BaseCamera camera, final Activity activity, final View view, final TabLayoutActionMode tabLayoutActionMode) {
        // The camera's PTP/IP client becomes mPtpIpClient, which carries every button press and
        // release in this class.
        super(camera.getPtpIpClient(), activity, view, tabLayoutActionMode);
        mCamera = camera;
        // Registration comes before initialize. If the shootingStopped call that initialize makes
        // in multi mode notifies this listener, onShootingStopped returns at once, because
        // initialize sets mState to Idle first.
        mCamera.getShootingState().mIsShootingListeners.add(this);
        initialize();
    }

    /**
     * 撮影を停止し、待ち受け状態に戻します。
     */
    public final void stopSwitchShooting() {
        DeviceUtil.trace();
        // Bulb statistics are counted only when stopping from Shooting. They read the current
        // ExposureProgramMode value from the client's device-property datasets.
        if (this instanceof BulbShootMode && State.Shooting == mState) {
            TrackerUtility.trackRsTotalNumberOfPictures(EnumExposureProgramMode.valueOf(mPtpIpClient.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.ExposureProgramMode).mCurrentValue));
            TrackerUtility.trackRsTotalNumberOfBulbShootingPictures();
        }

        // In multi mode a successful S2 release reports the stop to the camera's shared
        // ShootingState, while a failure is only traced. S1 is then released with this object as
        // its callback.
        if (isMultiMode()) { // マルチの場合
            // S2を放す
            mPtpIpClient.releaseButton(EnumButton.S2, new AbstractButton.IButtonCallback() {
                @Override
                public void onExecuted(final EnumButton button) {
                    DeviceUtil.trace(button);
                    if (mCamera != null) {
                        mCamera.getShootingState().shootingStopped();
                    }
                }

                @Override
                public void onExecutionFailed(final EnumButton button, final EnumResponseCode code) {
                    DeviceUtil.trace(button, code);
                }
            });
            mPtpIpClient.releaseButton(EnumButton.S1, this);
        } else {
            // S2を放す
            mPtpIpClient.releaseButton(EnumButton.S2, mShootingButtonCallback);
            // Outside multi mode both releases share mShootingButtonCallback. S2 goes before S1,
            // the reverse of the press order (S1 on touch down, S2 on start).
            mPtpIpClient.releaseButton(EnumButton.S1, mShootingButtonCallback);
        }
        // モードを更新
        mIsShooting = false;
        // The local flags change at once, without waiting for the button callbacks to report
        // success.
        changeState(State.Idle);
        mSwitchOn = false;
    }

    /**
     * 撮影を開始します。
     * @param force スライダーの状態に関わらず開始する場合 true
     */
    public final void startSwitchShooting(final boolean force) {
        // Nothing happens when already shooting, or when not forced and the slider is off.
        DeviceUtil.trace("isShooting:" + mIsShooting);
        // 撮影していない場合
        if (!mIsShooting && (force || mSwitchOn)) {
            // In multi mode a successful S2 press reports the start to the shared ShootingState.
            // That report can come back through onShootingStarted, which then returns early
            // because the state below is already Shooting.
            if (isMultiMode()) {
                // S2を押す
                mPtpIpClient.pressButton(EnumButton.S2, new AbstractButton.IButtonCallback() {
                    @Override
                    public void onExecuted(final EnumButton button) {
                        DeviceUtil.trace(button);
                        if (mCamera != null) {
                            mCamera.getShootingState().shootingStarted();
                        }
                    }

                    @Override
                    public void onExecutionFailed(final EnumButton button, final EnumResponseCode code) {
                        DeviceUtil.trace(button, code);
                    }
                });
            } else {
                // S2を押す
                mPtpIpClient.pressButton(EnumButton.S2, mShootingButtonCallback);
            }
            // モード更新
            mIsShooting = true;
            // The state changes immediately, whether or not the S2 press later succeeds.
            changeState(State.Shooting);
            // 強制開始の場合、ロック位置にする
            if (force) {
                DeviceUtil.isLoggable(DeviceUtil.trimTag(TAG), AdbLog.Level.DEBUG);
                // A forced start shows the thumb at the lock position. setThumbPositionLocked also
                // sets mSwitchOn and mLocked to true.
                setThumbPositionLocked();
            }
            mSwitchOn = true;
        }
    }

    @Override
    public void bindView(final boolean enable) {
        // The thumb is repositioned on the UI thread after the superclass has bound the view.
        super.bindView(enable);

        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // マルチ操作モードの場合
                if (isMultiMode()) {
                    // In multi mode the shooting flag comes from the camera's shared ShootingState
                    // instead of this object's own field, and the state is switched to match.
                    if (mCamera.getShootingState().mIsShooting.get()) {
                        mIsShooting = true;
                        changeState(State.Shooting);
                    } else {
                        mIsShooting = false;
                        changeState(State.Idle);
                    }
                }
                // Outside multi mode the state is left as is, and only the thumb position follows
                // mIsShooting.
                if (mIsShooting) {
                    setThumbPositionLocked();
                } else {
                    setThumbPositionOff();
                }
                DeviceUtil.trace("mIsShooting: " + mIsShooting);
            }
        });
    }

    /**
     * 状態を変更し、変更後の状態に応じたリソースを更新します。
     * @param state 変更される状態
     */
    public final void changeState(final State state) {
        // mState must be set before updateResource, which reads it through changeTrackBackground
        // and mState.updateResource.
        DeviceUtil.isLoggable(DeviceUtil.trimTag(TAG), AdbLog.Level.DEBUG);
        mState = state;
        updateResource();
    }

    /**
     * この撮影モードのスライダーの背景を変更します。<br>
     */
    public void changeTrackBackground() {
        // The flag is cleared by updateResource on an orientation change and on every
        // updateVisibility call, which is what lets this method run again.
        if (mbChangedTrackBackground) { // 処理済み
            return;
        }

        // Portrait or multi mode uses the track images as they are. The flag is set right after
        // posting, before the runnable has run.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT || isMultiMode()) { // 背景画像をそのまま 適用
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Drawable image = null;

                    // mState is read when the runnable runs, so the image matches the state at
                    // that moment, not at the time of posting.
                    switch (mState) {
                    case Idle:
                        image = mActivity.getDrawable(R.drawable.switch_track_cont_shoot_normal);
                        break;
                    case Shooting:
                        image = mActivity.getDrawable(R.drawable.switch_track_cont_shoot_on);
                        break;
                    default:
                        DeviceUtil.shouldNeverReachHere(mState + " is invalid.");
                        break;
                    }
                    mSwitchTrack.setBackground(image);
                }
            });
            mbChangedTrackBackground = true;
            return;
        }

        // Landscape rotates the images by 270 degrees for the vertical track. When mOrientation is
        // still 0 after initialize, neither branch runs and nothing changes.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) { // 画像をスライダーの形状に合わせて 変更して適用
            final Matrix matrix = new Matrix();
            matrix.postRotate(270);
            final Resources resources = mActivity.getResources();
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // スライダーの状態に合わせた画像を作成する
                    final StateListDrawable sld = new StateListDrawable();
                    switch (mState) {
                    case Idle:
                        sld.addState(new int[] { android.R.attr.state_enabled }, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                        sld.addState(new int[] {}, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_normal));
                        break;
                    case Shooting:
                        sld.addState(new int[] { android.R.attr.state_enabled }, getNormalDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                        sld.addState(new int[] {}, getDisabledDrawable(matrix, resources, R.drawable.image_cont_shoot_bg_on));
                        break;
                    default:
                        DeviceUtil.shouldNeverReachHere(mState + " is invalid.");
                        break;
                    }
                    mSwitchTrack.setBackground(sld);
                    // Here the flag is set only when the runnable runs, so each call made before
                    // then posts another rebuild.
                    mbChangedTrackBackground = true;
                }
            });
        }
    }

    /**
     * Supplied by each subclass and shown on the track icon by updateVisibility.
     */
    public abstract int getIconResourceId();

    /**
     * 有効になっているドローファイルを取得します。
     * @param matrix マトリックス
     * @param resources リソース
     * @param drawableId ドローファイルID
     * @return ドローファイル
     */
    public final Drawable getNormalDrawable(final Matrix matrix, final Resources resources, final int drawableId) {
        // The resource is decoded on every call. createBitmap with the matrix and filtering on
        // returns a rotated copy, and a 270-degree turn swaps the sides, e.g. 40x120 becomes
        // 120x40.
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableId);
        final Bitmap changedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return new BitmapDrawable(resources, changedBitmap);
    }

    /**
     * 無効になっているドローファイルを取得します。
     * @param matrix マトリックス
     * @param resources リソース
     * @param drawableId ドローファイルID
     * @return ドローファイル
     */
    public final Drawable getDisabledDrawable(final Matrix matrix, final Resources resources, final int drawableId) {
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableId);
        final Bitmap changedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        final Drawable drawable = new BitmapDrawable(resources, changedBitmap);
        // mutate gives this drawable its own state, so the alpha of 127 (about half of 255) does
        // not reach other drawables that share it.
        drawable.mutate().setAlpha(127);
        return drawable;
    }

    /**
     * スライダーを左もしくは 上に移動させます。
     * @param x x座標
     * @param y y座標
     */
    public final void moveThumbLayout(final int x, final int y) {
        // The two margins always add up to mRange, which keeps the thumb's size fixed. For
        // example, with mRange 200 and x 50, the left margin is 50 and the right margin 150.
        synchronized (this) {
            if (null != mThumbParam) {
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT || isMultiMode()) {
                    mThumbParam.setMargins(x, 0, mRange - x, 0);
                    mSwitchThumb.setLayoutParams(mThumbParam);
                } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mThumbParam.setMargins(0, y, 0, mRange - y);
                    mSwitchThumb.setLayoutParams(mThumbParam);
                }
            }
        }
    }

    /**
     * 初期化を行います。<br>
     * <ul>
     * <li>モードの内部状態を待ち受け状態にします。</li>
     * <li>スライダーの座標を初期座標に戻します。</li>
     * </ul>
     * <p>
     * 端からのスライダーの領域を初期化した状態に戻します。<br>
     * シャッターボタンの状態をOFFに戻します。<br>
     */
    public final void initialize() {
        // mState is set first, so any listener callback triggered later in this method already
        // sees Idle.
        mState = State.Idle;

        mCurrent = new Point(0, 0);
        mOffset = new Point(0, 0);
        mStart = new Point(0, 0);

        // Zero values make the next touch recompute the range in setRange and the edge margin in
        // the handlers.
        mRange = 0;
        mSwitchMargin = 0;

        mSwitchOn = false;
        mLocked = false;
        synchronized (this) {
            // Cleared under the same monitor the layout code uses; updateVisibility fills it in
            // again.
            mThumbParam = null;
        }

        mIsShooting = false;
        DeviceUtil.trace("mIsShooting:" + mIsShooting);

        // 0 matches neither PORTRAIT nor LANDSCAPE. The next updateResource therefore sees a
        // change and resets the range and background flag, and until then the geometry methods
        // leave the thumb alone.
        mOrientation = 0;
        mbChangedTrackBackground = false;
        if (isMultiMode()) {
            // In multi mode the camera's shared shooting state is also marked as stopped.
            mCamera.getShootingState().shootingStopped();
        }
    }

    /**
     * タッチ離し状態の場合の処理を行います。<br>
     * スライダーが端にある場合はロック位置に、それ以外はオフ位置に戻します。<br>
     */
    public final void moveThumbOnUpOrCancel() {
        // Portrait and multi mode lock when x is within the margin of 0. Landscape locks when y is
        // within the margin of mRange: with mRange 200 and margin 30, y 180 (> 170) locks and y
        // 150 returns the thumb to off.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT || isMultiMode()) {
            // ロックする
            if (mCurrent.x < mSwitchMargin) {
                setThumbPositionLocked();
            } else {
                setThumbPositionOff();
            }
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            // ロックする
            if (mCurrent.y > mRange - mSwitchMargin) {
                setThumbPositionLocked();
            } else {
                setThumbPositionOff();
            }
        }
    }

    @Override
    public void onMotionEventReceived(final EnumVirtualMotionEvent enumMotion, final MotionEvent event) {
        // Behaviour depends on mState at this moment. Handlers may change it partway through a
        // gesture, so later events can reach the other handler.
        mState.onUserAction(enumMotion, event, this);
    }

    @Override
    public void onShootingStarted() {
        DeviceUtil.trace();
        // Skips the work when this mode is already Shooting, for example after its own
        // startSwitchShooting reported the start to the shared state.
        if (mState == State.Shooting) {
            return;
        }
        synchronized (this) {
            // A null mThumbParam means the layout parameters have not been fetched yet;
            // updateVisibility fetches them on the UI thread. While they are null,
            // setThumbPositionLocked skips the margin change but still sets the flags.
            if (mThumbParam == null) {
                updateVisibility();
            }
        }

        // Posted to the main thread so the flags, the thumb move and the state change happen on
        // the UI thread.
        ThreadUtil.sMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                mIsShooting = true;
                DeviceUtil.trace("mIsShooting:" + mIsShooting);
                setThumbPositionLocked();
                changeState(State.Shooting);
            }
        });
    }

    @Override
    public void onShootingStopped() {
        DeviceUtil.trace();
        // Mirror of onShootingStarted: nothing to do when already Idle; otherwise the thumb
        // returns to off on the main thread.
        if (mState == State.Idle) {
            return;
        }
        synchronized (this) {
            if (mThumbParam == null) {
                updateVisibility();
            }
        }

        ThreadUtil.sMainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                mIsShooting = false;
                DeviceUtil.trace("mIsShooting:" + mIsShooting);
                setThumbPositionOff();
                changeState(State.Idle);
            }
        });
    }

    @Override
    public void setInUse(final boolean enable) {
        DeviceUtil.trace("enable:" + enable);
        super.setInUse(enable);

        // Enabling runs a full reset through initialize. Disabling releases only S2, with this
        // object as the callback.
        if (enable) {
            // 初期化する
            initialize();
        } else {
            // S2を放す
            mPtpIpClient.releaseButton(EnumButton.S2, this);
        }
    }

    public void setRange() {
        // Computed once, and reset to 0 by initialize and by updateResource on an orientation
        // change. In portrait, a 300 px track and a 100 px thumb give mRange 200. With
        // mOrientation 0 neither branch runs and mRange stays 0.
        if (mRange != 0) {
            return;
        }
        // スライディング端まで移動したかどうかの閾値を保持しておく
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT || isMultiMode()) {
            mRange = mSwitchTrack.getRight() - mSwitchTrack.getLeft() - mSwitchThumb.getWidth();
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRange = mSwitchTrack.getBottom() - mSwitchTrack.getTop() - mSwitchThumb.getHeight();
        }
        DeviceUtil.trace(mRange);
    }

    /**
     * スライダーの位置を、ロック位置にします<br>
     */
    public final void setThumbPositionLocked() {
        // The margin change needs layout parameters, but mSwitchOn and mLocked are set even when
        // mThumbParam is null.
        synchronized (this) {
            if (null != mThumbParam) {
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT || isMultiMode()) {
                    // スライダーの余白を右端に変更しロックする
                    final int margin = getThumbMargin();
                    mThumbParam.setMargins(0, 0, margin, 0);
                    mSwitchThumb.setLayoutParams(mThumbParam);
                } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // スライダーの余白を下端に変更しロックする
                    final int margin = getThumbMargin();
                    mThumbParam.setMargins(0, margin, 0, 0);
                    mSwitchThumb.setLayoutParams(mThumbParam);
                }
            }
        }
        mSwitchOn = true;
        mLocked = true;
        DeviceUtil.isLoggable(DeviceUtil.trimTag(TAG), AdbLog.Level.DEBUG);
    }

    /**
     * スライダーの位置を、オフ位置にします<br>
     */
    public final void setThumbPositionOff() {
        synchronized (this) {
            if (null != mThumbParam) {
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT || isMultiMode()) {
                    // スライダー余白を左端に変更する
                    final int margin = getThumbMargin();
                    mThumbParam.setMargins(margin, 0, 0, 0);
                    mSwitchThumb.setLayoutParams(mThumbParam);
                } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // スライダー余白を上端に変更する
                    final int margin = getThumbMargin();
                    mThumbParam.setMargins(0, 0, 0, margin);
                    mSwitchThumb.setLayoutParams(mThumbParam);
                }
                // The drag points are reset only when layout parameters exist; the flags below are
                // cleared either way.
                mCurrent = new Point(0, 0);
                mOffset = new Point(0, 0);
                mStart = new Point(0, 0);
            }
        }
        mSwitchOn = false;
        mLocked = false;
        DeviceUtil.isLoggable(DeviceUtil.trimTag(TAG), AdbLog.Level.DEBUG);
    }

    /**
     * スライダの余白を取得する。
     * @return 余白
     */
    public final int getThumbMargin() {
        DeviceUtil.trace("Multi mode:" + isMultiMode());
        // The result is in pixels, e.g. 66 or 112 px on a 2x-density screen.
        if (this.isMultiMode()) {
            return CameraManagerUtil.dpToPixel(33);
        }
        return CameraManagerUtil.dpToPixel(56);
    }

    @Override
    public void updateResource() {
        // Nothing is redrawn while the mode is disabled or its views are not bound.
        if (!mIsEnabled || mActButton == null || mSwitchTrack == null) {
            return;
        }
        // 画面の向きを設定する
        int screenOrientation;
        // Non-phone devices and multi mode are always treated as portrait; only phones follow the
        // current configuration.
        if (!CameraManagerUtil.isPhone() || isMultiMode()) {
            screenOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            screenOrientation = mActivity.getResources().getConfiguration().orientation;
        }
        // On a change, for example from the 0 set by initialize to PORTRAIT, the range is cleared
        // for setRange and the background flag is cleared so changeTrackBackground rebuilds the
        // track for the new orientation.
        if (mOrientation != screenOrientation) {
            mOrientation = screenOrientation;
            // 向きが変わっている場合、設定を画面サイズ向け状態にする
            mRange = 0;
            mbChangedTrackBackground = false;
        }
        // Track背景の更新を行う
        changeTrackBackground();
        // Thumb背景の更新を行う
        mState.updateResource(this);
    }

    @Override
    public void updateVisibility() {
        // Same guards as updateResource. The UI work below runs through ThreadUtil.runOnUiThread.
        if (!mIsEnabled || mActButton == null || mSwitchTrack == null) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 一般モードのボタンを非表示にする
                mActButton.setVisibility(View.GONE);
                // スライダーを表示する
                if (isGroupEditMode()) {
                    // In group edit mode the track stays hidden, although the regular action
                    // button is still hidden as well.
                    mSwitchTrack.setVisibility(View.GONE);
                } else {
                    mSwitchTrack.setVisibility(View.VISIBLE);
                }
                // mThumbParam is replaced under the same monitor that the positioning methods
                // hold.
                synchronized (AbstractSwitchableShootMode.this) {
                    // スライダーつまみのパラメータを取得する
                    mThumbParam = (RelativeLayout.LayoutParams) mSwitchThumb.getLayoutParams();
                }
                // Outside multi mode the track icon is looked up in the activity; in multi mode it
                // comes from this mode's own view.
                if (!isMultiMode()) {
                    mTrackIcon = (ImageView) mActivity.findViewById(R.id.cont_sw_track_icon);
                } else {
                    mTrackIcon = (ImageView) mView.findViewById(R.id.multi_cont_sw_track_icon);
                }
                // シャッター アイコンを表示する
                mTrackIcon.setImageResource(getIconResourceId());
                // スライダーのデフォルト背景画像を設定する
                mSwitchThumb.setBackgroundResource(R.drawable.btn_capture_still);
            }
        });
        // 領域を設定する
        setRange();
        // Clearing the flag makes changeTrackBackground rebuild the track on every visibility
        // refresh, including the refresh each State's updateResource triggers.
        mbChangedTrackBackground = false;
        changeTrackBackground();
    }
}

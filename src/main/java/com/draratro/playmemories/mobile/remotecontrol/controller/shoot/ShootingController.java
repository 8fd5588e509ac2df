/*
 * Holds one shoot-mode object per EnumShootingMode, all built in the constructor for the primary
 * camera, and tracks which one is current. Camera web-API events and EventRooter key events arrive
 * through the two notifyEvent overloads. Mode-affecting events and setupSucceeded call
 * changeShootingMode, which looks up the mode for the camera's latest state, moves the in-use flag
 * to it, rebinds its views and posts it on the EventBus. Other events are forwarded to the current
 * mode, which is null until the first changeShootingMode call, so each forwarding path checks for
 * null. onDestroy destroys every mode in the map, not only the current one.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.shoot;

import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.postview.TakePictureUrlController;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.AbstractShootMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.Audio;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.BulbShoot;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.ContinuousShoot;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.IntervalStill;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.LoopRec;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.Movie;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.NullShootMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.SlowAndQuick;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.Still;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec.RecordingProgress;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec.StandbyCancel;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec.SuperSlowRec;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

import org.greenrobot.eventbus.EventBus;

public final class ShootingController extends AbstractController {
    /**
     * Keyed by EnumShootingMode and filled in the constructor; this class only reads it
     * afterwards, so the same mode object is reused each time its shooting mode comes back.
     */
    public final HashMap mShootModes;
    /**
     * Null until the first changeShootingMode; afterwards it is the map value for the most
     * recently resolved shooting mode.
     */
    public AbstractShootMode mCurrentShootMode;

    /**
     * Registers through the superclass for six web-API event types and five EventRooter key
     * events, then builds one mode per shooting mode, all sharing the same activity, sound,
     * message and processing controllers.
     */
    public ShootingController(RemoteControlActivity remoteControlActivity, SoundEffectController soundEffectController, MessageController messageController, ProcessingController processingController, TakePictureUrlController takePictureUrlController) {
        super(remoteControlActivity, EnumSet.of(EnumWebApiEvent.ShootMode, new EnumWebApiEvent[]{EnumWebApiEvent.CameraStatus, EnumWebApiEvent.ContShootingMode, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShutterSpeed, EnumWebApiEvent.TriggeredError}), EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.FocusKeyDown, EnumEventRooter.FocusKeyUp, EnumEventRooter.CameraKeyDown, EnumEventRooter.CameraKeyUp));
        // The camera is fetched once here and handed to every mode; each mode caches its operation
        // handles from it in its own constructor.
        BaseCamera primaryCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        HashMap hashMap = new HashMap();
        Still still = new Still(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        // Only Still receives the take-picture-URL controller.
        still.mTakePicture = takePictureUrlController;
        hashMap.put(EnumShootingMode.StillMode, still);
        Movie movie = new Movie(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        // The state-machine modes start in Idle; ContinuousShoot, BulbShoot and NullShootMode get
        // no state set here.
        movie.mState = Movie.State.Idle;
        hashMap.put(EnumShootingMode.MovieMode, movie);
        LoopRec loopRec = new LoopRec(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        loopRec.mState = LoopRec.State.Idle;
        hashMap.put(EnumShootingMode.LoopRecMode, loopRec);
        IntervalStill intervalStill = new IntervalStill(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        intervalStill.mState = IntervalStill.State.Idle;
        hashMap.put(EnumShootingMode.IntervalStillMode, intervalStill);
        Audio audio = new Audio(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        audio.mState = Audio.State.Idle;
        hashMap.put(EnumShootingMode.AudioMode, audio);
        ContinuousShoot continuousShoot = new ContinuousShoot(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        // ContinuousShoot also listens on EventRooter directly for ContShootPreviewDismessed in
        // all camera groups, so that event does not depend on this controller's forwarding to the
        // current mode.
        EventRooter.Holder.sInstance.addListener(continuousShoot, EnumSet.of(EnumEventRooter.ContShootPreviewDismessed), EnumCameraGroup.All);
        hashMap.put(EnumShootingMode.ContinuousShootMode, continuousShoot);
        BulbShoot bulbShoot = new BulbShoot(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        hashMap.put(EnumShootingMode.BulbShootMode, bulbShoot);
        SlowAndQuick slowAndQuick = new SlowAndQuick(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        slowAndQuick.mState = SlowAndQuick.State.Idle;
        hashMap.put(EnumShootingMode.SlowAndQuickMode, slowAndQuick);
        SuperSlowRec superSlowRec = new SuperSlowRec(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        superSlowRec.mState = SuperSlowRec.State.Idle;
        StringsKt__AppendableKt.trace();
        // SuperSlowRec gets two helpers built from the same camera and dialogs but without the
        // sound controller.
        superSlowRec.mStandbyCancel = new StandbyCancel(primaryCamera, remoteControlActivity, messageController, processingController);
        superSlowRec.mRecordingProgress = new RecordingProgress(primaryCamera, remoteControlActivity, messageController, processingController);
        hashMap.put(EnumShootingMode.SuperSlowRecMode, superSlowRec);
        // NullShootMode has its own entry, so a shooting mode resolved to NullShootMode still
        // yields a non-null current mode.
        NullShootMode nullShootMode = new NullShootMode(primaryCamera, remoteControlActivity, soundEffectController, messageController, processingController);
        StringsKt__AppendableKt.trace$1();
        hashMap.put(EnumShootingMode.NullShootMode, nullShootMode);
        this.mShootModes = hashMap;
    }

    /**
     * Every value getCurrentShootingMode can return needs an entry in mShootModes, because the
     * looked-up mode is dereferenced without a null check. The hand-over runs only when the
     * resolved object differs from the previous one or none was set. Example: after setupSucceeded
     * with no previous mode and StillMode resolved, Still is marked in use, bound, given the
     * status and posted; a later event that still resolves StillMode only reassigns the same
     * object.
     */
    public final void changeShootingMode() {
        StringsKt__AppendableKt.trace();
        AbstractShootMode previousMode = this.mCurrentShootMode;
        EnumShootingMode currentShootingMode = EnumShootingMode.getCurrentShootingMode(this.mWebApiEvent);
        AbstractShootMode newMode = (AbstractShootMode) this.mShootModes.get(currentShootingMode);
        this.mCurrentShootMode = newMode;
        if (previousMode == null || !previousMode.equals(newMode)) {
            if (previousMode != null) {
                // In the base implementation, leaving use also cancels the half-press autofocus of
                // the outgoing mode.
                previousMode.setInUse(false);
            }
            StringsKt__AppendableKt.trace$1();
            this.mCurrentShootMode.setInUse(true);
            this.mCurrentShootMode.bindView();
            // Gives the new mode the current camera status right away instead of waiting for the
            // next status event.
            this.mCurrentShootMode.onCameraStatusChanaged(this.mWebApiEvent.getCameraStatus());
            // Posts the mode object itself, so EventBus subscribers receive the newly current
            // mode.
            EventBus.getDefault().post(this.mCurrentShootMode);
        }
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void errorOccurred(Camera camera, EnumErrorCode enumErrorCode) {
    }

    /**
     * Dispatches on the enum ordinal unless destroyed. Ordinal 0 notifies the current mode of an
     * API change, then re-resolves the mode. Ordinal 1 passes the latest camera status. Ordinal 7
     * passes obj as a triggered error. Ordinals 24, 31 and 38 only re-resolve the mode, and every
     * other ordinal is ignored. The routing follows the declaration order of EnumWebApiEvent, so
     * reordering that enum changes which branch each event takes.
     */
    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        if (!this.mDestroyed) {
            int ordinal = enumWebApiEvent.ordinal();
            if (ordinal == 0) {
                AbstractShootMode currentMode = this.mCurrentShootMode;
                if (currentMode != null) {
                    currentMode.onAvailableApiChanaged();
                }
                // The current mode hears about the change before re-resolving, so a mode that is
                // about to be replaced still sees it before it is taken out of use.
                changeShootingMode();
            } else if (ordinal != 1) {
                if (ordinal == 7) {
                    AbstractShootMode currentMode = this.mCurrentShootMode;
                    if (currentMode != null) {
                        // For this ordinal obj must be an EnumTriggeredContinuousError, or the
                        // cast throws ClassCastException.
                        currentMode.onTriggeredErrorOccured((EnumTriggeredContinuousError) obj);
                    }
                } else if (ordinal == 24 || ordinal == 31 || ordinal == 38) {
                    changeShootingMode();
                }
            } else {
                AbstractShootMode currentMode = this.mCurrentShootMode;
                if (currentMode != null) {
                    // The status is read from the shared WebApiEvent, not from obj.
                    currentMode.onCameraStatusChanaged(this.mWebApiEvent.getCameraStatus());
                }
            }
        }
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void onConfigurationChanged(Configuration configuration) {
        // After the superclass handling, the current mode, if any, looks up its buttons again and
        // reattaches its touch listeners.
        super.onConfigurationChanged(configuration);
        AbstractShootMode currentMode = this.mCurrentShootMode;
        if (currentMode == null) {
            return;
        }
        currentMode.bindView();
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void onCreate() {
        // Binds the current mode's views if a mode was already chosen before creation; otherwise
        // changeShootingMode binds it later.
        super.onCreate();
        AbstractShootMode currentMode = this.mCurrentShootMode;
        if (currentMode == null) {
            return;
        }
        currentMode.bindView();
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void onDestroy() {
        super.onDestroy();
        // Each mode's destroy sets its destroyed flag, so its listeners and callbacks stop acting,
        // and in the base implementation cancels half-press autofocus.
        Iterator it = this.mShootModes.values().iterator();
        while (it.hasNext()) {
            ((AbstractShootMode) it.next()).destroy();
        }
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void setupFailed(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final void setupSucceeded(Camera camera) {
        // First mode resolution happens once camera setup has completed.
        changeShootingMode();
    }

    /**
     * Returns false when destroyed or before any mode is chosen; otherwise it returns the current
     * mode's own result for the key event.
     */
    @Override // com.draratro.playmemories.mobile.common.view.AbstractController
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        AbstractShootMode currentMode;
        if (this.mDestroyed || (currentMode = this.mCurrentShootMode) == null) {
            return false;
        }
        return currentMode.notifyEvent(enumEventRooter, obj);
    }
}

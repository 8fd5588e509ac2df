/*
 * Keeps one shooting-mode handler for each multi-shooting mode and sends camera events to the
 * handler that matches the camera's current shoot mode. bindView$4 destroys any existing handlers
 * and builds a fresh map. Each new handler is wired to the current camera, dialog, item layout,
 * group and action mode. changeShootingMode$2 reads the web API event state, picks the matching
 * map entry and swaps which handler is in use. onCreate and setCamera both rebuild the map and
 * then select a handler, so the map must exist before any selection happens.
 */
package com.draratro.playmemories.mobile.multi.xp.component.controller;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.multi.xp.component.ListViewItem;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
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
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec.StandbyCancel;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.mode.superslowrec.SuperSlowRec;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShutterSpeed;

import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootingController extends AbstractController {
    /**
     * Every handler built in bindView$4 captures this reference at construction, so it must be
     * assigned before bindView$4 runs for the handlers to see it.
     */
    public TabLayoutActionMode mActionMode;
    /**
     * Null until the first selection; bindView$4 clears it so that the next selection treats the
     * new handler as a change.
     */
    public AbstractShootMode mCurrentShootMode;
    /**
     * Its mLayout is read without a null check in bindView$4, so this item must be set before
     * onCreate or setCamera.
     */
    public ListViewItem mItem;
    public MessageDialog mMessageDialog;
    /**
     * Holds one handler per key that changeShootingMode$2 can produce, including the NullShootMode
     * fallback; the whole map is replaced on each rebuild.
     */
    public HashMap<EnumMultiShootingMode, AbstractShootMode> mShootModes;

    public ShootingController(Activity activity, BaseCamera baseCamera, EnumSet enumSet, EnumSet enumSet2, EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumSet, enumSet2, enumCameraGroup);
    }

    public final void bindView$4() {
        StringsKt__AppendableKt.trace();
        HashMap<EnumMultiShootingMode, AbstractShootMode> hashMap = this.mShootModes;
        if (hashMap != null) {
            for (AbstractShootMode abstractShootMode : hashMap.values()) {
                abstractShootMode.destroy();
            }
        }
        // The fields are copied into locals once so that every handler below is built from the
        // same camera, dialog, layout, group and action mode.
        BaseCamera baseCamera = this.mCamera;
        MessageDialog messageDialog = this.mMessageDialog;
        RelativeLayout relativeLayout = this.mItem.mLayout;
        EnumCameraGroup enumCameraGroup = this.mGroup;
        TabLayoutActionMode tabLayoutActionMode = this.mActionMode;
        HashMap hashMap2 = new HashMap();
        Still still = new Still(baseCamera, this.mActivity, null, messageDialog, null, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        hashMap2.put(EnumMultiShootingMode.StillMode, still);
        Movie movie = new Movie(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        // Movie, LoopRec, IntervalStill, Audio, SlowAndQuick and SuperSlowRec are explicitly reset
        // to Idle here; ContinuousShoot, BulbShoot and NullShootMode keep whatever state their
        // constructors give them.
        movie.mState = Movie.State.Idle;
        hashMap2.put(EnumMultiShootingMode.MovieMode, movie);
        LoopRec loopRec = new LoopRec(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        loopRec.mState = LoopRec.State.Idle;
        hashMap2.put(EnumMultiShootingMode.LoopRecMode, loopRec);
        IntervalStill intervalStill = new IntervalStill(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        intervalStill.mState = IntervalStill.State.Idle;
        hashMap2.put(EnumMultiShootingMode.IntervalStillMode, intervalStill);
        Audio audio = new Audio(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        audio.mState = Audio.State.Idle;
        hashMap2.put(EnumMultiShootingMode.AudioMode, audio);
        ContinuousShoot continuousShoot = new ContinuousShoot(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        // ContinuousShoot is also registered with the event router, scoped to this group, so it
        // receives the preview-dismissed event directly and not only through the forwarding in
        // notifyEvent.
        EventRooter.Holder.sInstance.addListener(continuousShoot, EnumSet.of(EnumEventRooter.ContShootPreviewDismessed), this.mGroup);
        hashMap2.put(EnumMultiShootingMode.ContinuousShootMode, continuousShoot);
        BulbShoot bulbShoot = new BulbShoot(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        hashMap2.put(EnumMultiShootingMode.BulbShootMode, bulbShoot);
        SlowAndQuick slowAndQuick = new SlowAndQuick(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        slowAndQuick.mState = SlowAndQuick.State.Idle;
        hashMap2.put(EnumMultiShootingMode.SlowAndQuickMode, slowAndQuick);
        SuperSlowRec superSlowRec = new SuperSlowRec(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        superSlowRec.mState = SuperSlowRec.State.Idle;
        StringsKt__AppendableKt.trace();
        // StandbyCancel is given the camera, activity, dialog and layout, but no group or action
        // mode.
        superSlowRec.mStandbyCancel = new StandbyCancel(baseCamera, this.mActivity, messageDialog, relativeLayout);
        hashMap2.put(EnumMultiShootingMode.SuperSlowRecMode, superSlowRec);
        NullShootMode nullShootMode = new NullShootMode(baseCamera, this.mActivity, messageDialog, relativeLayout, enumCameraGroup, tabLayoutActionMode);
        StringsKt__AppendableKt.trace$1();
        hashMap2.put(EnumMultiShootingMode.NullShootMode, nullShootMode);
        // The new map is installed only after every entry is built, so changeShootingMode$2 never
        // sees a partial map.
        this.mShootModes = hashMap2;
        // After a rebuild the mode is chosen again so the matching new handler attaches to the
        // new layout.
        AbstractShootMode abstractShootMode2 = this.mCurrentShootMode;
        if (abstractShootMode2 == null) {
            return;
        }
        // With no previous handler, changeShootingMode$2 cannot take its early return for an
        // unchanged handler, and it never calls setInUse(false) on an old handler that destroy()
        // has already torn down.
        this.mCurrentShootMode = null;
        changeShootingMode$2();
    }

    /**
     * Needs mShootModes to be non-null, meaning bindView$4 has run; otherwise the map lookup below
     * throws.
     */
    public final void changeShootingMode$2() {
        StringsKt__AppendableKt.trace();
        AbstractShootMode previousShootMode = this.mCurrentShootMode;
        HashMap<EnumMultiShootingMode, AbstractShootMode> hashMap = this.mShootModes;
        WebApiEvent webApiEvent = this.mWebApiEvent;
        EnumMultiShootingMode mode;
        // The switch depends on the enum's constant order. Ordinal 2 is the still family and
        // ordinals 3 to 8 map to one mode each. Any other ordinal asserts and falls back to
        // NullShootMode.
        switch (webApiEvent.mShootMode.mCurrentShootMode.ordinal()) {
            case 2: {
                // Still mode is split into continuous, bulb and single shooting by the available APIs
                boolean isContinuous = webApiEvent.mAvailableApiList.contains(EnumWebApi.startContShooting)
                        || webApiEvent.mAvailableApiList.contains(EnumWebApi.stopContShooting);
                StringsKt__AppendableKt.trace$1();
                // Continuous takes precedence: if both the continuous and the bulb APIs are
                // available, the result is ContinuousShootMode.
                if (isContinuous) {
                    mode = EnumMultiShootingMode.ContinuousShootMode;
                    break;
                }
                // Bulb mode needs both a bulb API and a bulb shutter speed. For example, if the
                // bulb APIs are available but the shutter speed is not bulb, the result is
                // StillMode.
                boolean isBulb = (webApiEvent.mAvailableApiList.contains(EnumWebApi.startBulbShooting)
                        || webApiEvent.mAvailableApiList.contains(EnumWebApi.stopBulbShooting))
                        && EnumShutterSpeed.isBulb(EnumCameraProperty.ShutterSpeed.getCurrentValue());
                StringsKt__AppendableKt.trace$1();
                mode = isBulb ? EnumMultiShootingMode.BulbShootMode : EnumMultiShootingMode.StillMode;
                break;
            }
            case 3:
                mode = EnumMultiShootingMode.MovieMode;
                break;
            case 4:
                mode = EnumMultiShootingMode.IntervalStillMode;
                break;
            case 5:
                mode = EnumMultiShootingMode.AudioMode;
                break;
            case 6:
                mode = EnumMultiShootingMode.LoopRecMode;
                break;
            case 7:
                mode = EnumMultiShootingMode.SlowAndQuickMode;
                break;
            case 8:
                mode = EnumMultiShootingMode.SuperSlowRecMode;
                break;
            default:
                AdbAssert.shouldNeverReachHere();
                mode = EnumMultiShootingMode.NullShootMode;
                break;
        }
        AbstractShootMode newShootMode = this.mCurrentShootMode = hashMap.get(mode);
        // If the handler is unchanged, it is not bound again and no status is pushed to it; status
        // updates then reach it through notifyEvent.
        if (previousShootMode != null && previousShootMode.equals(newShootMode)) {
            return;
        }
        if (previousShootMode != null) {
            previousShootMode.setInUse(false);
        }
        StringsKt__AppendableKt.trace$1();
        // The new handler is marked in use before it binds its view, and is then given the current
        // camera status so it starts in step with the camera.
        this.mCurrentShootMode.setInUse(true);
        this.mCurrentShootMode.bindView();
        this.mCurrentShootMode.onCameraStatusChanaged(this.mWebApiEvent.getCameraStatus());
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        // After destroy, all web API events are ignored.
        if (this.mDestroyed) {
            return;
        }
        int ordinal = enumWebApiEvent.ordinal();
        if (ordinal == 0) {
            AbstractShootMode abstractShootMode2 = this.mCurrentShootMode;
            if (abstractShootMode2 != null) {
                // The current handler hears about the API change before reselection, so even a
                // handler that is about to be replaced sees the change.
                abstractShootMode2.onAvailableApiChanaged();
            }
            changeShootingMode$2();
        } else if (ordinal == 1) {
            AbstractShootMode abstractShootMode3 = this.mCurrentShootMode;
            if (abstractShootMode3 != null) {
                abstractShootMode3.onCameraStatusChanaged(this.mWebApiEvent.getCameraStatus());
            }
        } else if (ordinal == 7) {
            AbstractShootMode abstractShootMode4 = this.mCurrentShootMode;
            if (abstractShootMode4 != null) {
                // The payload is cast without a check; any other object type would throw
                // ClassCastException.
                abstractShootMode4.onTriggeredErrorOccured((EnumTriggeredContinuousError) obj);
            }
        } else if (ordinal == 24 || ordinal == 31 || ordinal == 38) {
            // These three events only trigger a reselection and are not forwarded to the handler.
            changeShootingMode$2();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // On the first create mCurrentShootMode is null, so bindView$4 returns without selecting;
        // the explicit call below makes the first choice.
        bindView$4();
        changeShootingMode$2();
    }

    @Override
    public final void onDestroy() {
        // The handlers are destroyed, but the map and the current handler remain referenced; the
        // mDestroyed checks in both notifyEvent methods stop further forwarding.
        super.onDestroy();
        HashMap<EnumMultiShootingMode, AbstractShootMode> hashMap = this.mShootModes;
        if (hashMap != null) {
            for (AbstractShootMode abstractShootMode : hashMap.values()) {
                abstractShootMode.destroy();
            }
        }
    }

    @Override
    public final void setCamera(BaseCamera baseCamera) {
        StringsKt__AppendableKt.trace$1();
        super.setCamera(baseCamera);
        // If a handler was current, bindView$4 already reselects. The second call then finds the
        // same handler and returns early at the equality check.
        bindView$4();
        changeShootingMode$2();
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumEventRooter, Object obj) {
        if (this.mDestroyed) {
            return false;
        }
        // Returns the handler's own result, and false when destroyed or before any handler is
        // selected.
        AbstractShootMode abstractShootMode = this.mCurrentShootMode;
        if (abstractShootMode != null) {
            return abstractShootMode.notifyEvent(enumEventRooter, obj);
        }
        return false;
    }
}

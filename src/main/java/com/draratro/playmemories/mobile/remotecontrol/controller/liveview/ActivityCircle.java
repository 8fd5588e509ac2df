/*
 * Shows or hides a layout and its progress bar based on liveview status, shoot mode and postview
 * download state. The constructor registers this object with the EventRooter singleton for three
 * postview events, and with the given WebApiEvent for four camera events. Each handler updates one
 * flag and calls updateVisibility. isLayoutVisible combines the flags, and the progress bar also
 * needs mLiveviewStatus to be true.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.liveview;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ActivityCircle implements IWebApiEventListener, IEventRooterListener {
    public ProgressBar mActivityCircle;
    /**
     * Once this is set, both notifyEvent methods and updateVisibility return without acting.
     */
    public boolean mDestroyed;
    public boolean mIsAudioMode;
    public boolean mIsLiveviewStarted;
    /**
     * Set by one rooter event and cleared by two others. While it is true, the layout is hidden.
     */
    public boolean mIsPostviewDownloading;
    public RelativeLayout mLayout;
    public boolean mLiveviewStatus;
    public final WebApiEvent mWebApiEvent;

    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode error) {
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj) {
        if (this.mDestroyed) {
            return;
        }
        switch (event.ordinal()) {
            case 3:
                // The param is a Boolean. It drives the progress bar only, not the layout.
                this.mLiveviewStatus = ((Boolean) obj).booleanValue();
                updateVisibility();
                return;
            case 24:
                EnumShootMode shootMode = ((ShootMode) obj).mCurrentShootMode;
                StringsKt__AppendableKt.trace$1();
                // Audio mode hides the whole layout.
                this.mIsAudioMode = shootMode == EnumShootMode.audio;
                updateVisibility();
                return;
            default:
                event.toString();
                AdbAssert.shouldNeverReachHere();
                return;
        }
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter rooter, Object param) {
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        switch (rooter.ordinal()) {
            case 21:
                // Only two postview display time values mark a download as under way. For the
                // others, the event is still reported as handled, but nothing changes.
                switch (zzn.getPostviewDisplayTime().ordinal()) {
                    case 2:
                    case 3:
                        this.mIsPostviewDownloading = true;
                        updateVisibility();
                        return true;
                    default:
                        return true;
                }
            case 22:
            // Ordinal 22 falls into the default branch with any other value. It is treated as
            // unexpected and returns false.
            default:
                rooter.toString();
                AdbAssert.shouldNeverReachHere();
                return false;
            case 23:
            case 24:
                // Either of these events ends the download state, so the layout can show again.
                this.mIsPostviewDownloading = false;
                updateVisibility();
                return true;
        }
    }

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode error) {
    }

    @Override
    public final void setupSucceeded(Camera camera) {
        // Reads the current values from the shared WebApiEvent, so the view is right even if no
        // change event follows setup.
        this.mIsAudioMode = this.mWebApiEvent.mShootMode.mCurrentShootMode == EnumShootMode.audio;
        this.mLiveviewStatus = this.mWebApiEvent.mLiveviewStatus;
        updateVisibility();
    }

    public final void updateVisibility() {
        // Does nothing after destroy, or until both views have been set.
        if (this.mDestroyed || this.mLayout == null || this.mActivityCircle == null) {
            return;
        }
        if (isLayoutVisible()) {
            boolean liveviewStatus = this.mLiveviewStatus;
        }
        StringsKt__AppendableKt.trace$1();
        this.mLayout.setVisibility(isLayoutVisible() ? View.VISIBLE : View.GONE);
        // The progress bar shows only inside a visible layout and only while mLiveviewStatus is
        // true. For example, a true liveview status in audio mode still leaves both hidden.
        this.mActivityCircle.setVisibility((isLayoutVisible() && this.mLiveviewStatus) ? View.VISIBLE : View.GONE);
    }

    public ActivityCircle(WebApiEvent webApiEvent) {
        // Registered for all camera groups. These three rooter events feed mIsPostviewDownloading.
        EventRooter.Holder.sInstance.addListener(this, EnumSet.of(EnumEventRooter.PictureUrlReturned, EnumEventRooter.PostviewDownloadCancelled, EnumEventRooter.PostviewDownloadCompleted), EnumCameraGroup.All);
        this.mWebApiEvent = webApiEvent;
        EnumWebApiEvent[] enumWebApiEvents = {EnumWebApiEvent.ShootMode, EnumWebApiEvent.TrackingFocus, EnumWebApiEvent.TrackingFocusStatus, EnumWebApiEvent.LiveviewStatus};
        // Of these four events, only the ordinals handled in notifyEvent are expected. Any other
        // ordinal hits the assertion.
        webApiEvent.addListener(this, EnumSet.of(enumWebApiEvents[0], enumWebApiEvents[1], enumWebApiEvents[2], enumWebApiEvents[3]));
    }

    public final boolean isLayoutVisible() {
        // The layout is visible only when all three flags are false. Any one of them hides it.
        return (this.mIsPostviewDownloading || this.mIsLiveviewStarted || this.mIsAudioMode) ? false : true;
    }
}

/*
 * Reacts to two camera events, a single picture URL and an array of continuous-shooting images, by
 * broadcasting each one to all camera groups through the event router. It then uses the current
 * postview display time and saving option to pause or stop the liveview, download the picture
 * through the primary camera's postview downloader, or play a notice sound. notifyEvent dispatches
 * on the event ordinal. The URL case runs processActTakePictureUrl, which hands the saving
 * decision to actOnPostviewSavingOption and then records analytics counts. The liveview controller
 * and the downloader are read once from the primary camera at construction and stay fixed.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.postview;

import com.google.android.gms.internal.gcm.zzn;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariableParameter;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.EnumShootingMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.EnumSoundEffect;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.v7.contentviewer.LocalContents;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class TakePictureUrlController extends AbstractController
{
    public final LiveviewController mLiveview;
    public final PostviewDownloader mPostview;
    public final SoundEffectController mSoundEffect;

    public TakePictureUrlController(final RemoteControlActivity activity, final SoundEffectController soundEffect)
    {
        // Registers for the two URL events through the superclass. A primary camera must already
        // exist, because its downloader and liveview controller are read here.
        super(activity, EnumSet.of(EnumWebApiEvent.PictureUrl, EnumWebApiEvent.ContShootingUrl));
        StringsKt__AppendableKt.trace();
        mSoundEffect = soundEffect;
        final BaseCamera primaysCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        mPostview = primaysCamera.getPostViewDownloader();
        mLiveview = primaysCamera.mDdXml.getLiveviewController();
    }

    /**
     * url is the picture URL and liveviewPaused is true when the display-time branch paused the
     * liveview. With saving option ordinal 2 and liveviewPaused false, only a notice sound plays and
     * nothing is downloaded.
     * Ordinal 1 always downloads, marking the liveview first.
     */
    public final void actOnPostviewSavingOption(final String url, final boolean liveviewPaused)
    {
        // The option is read again on every call, so a changed setting applies to the next
        // picture.
        final EnumPostviewSavingOption postviewSavingOption = zzn.getPostviewSavingOption();
        switch (postviewSavingOption.ordinal())
        {
        // An ordinal other than 1 or 2 only hits the assertion, so nothing is downloaded and no
        // sound plays.
        default:
            postviewSavingOption.toString();
            AdbAssert.shouldNeverReachHere();
            break;
        case 2:
            if (liveviewPaused)
            {
                // The paused case downloads with true as the second argument, while ordinal 1
                // below passes false.
                mPostview.process(url, true);
                return;
            }

            mSoundEffect.playSound(EnumSoundEffect.Notice);
            break;
        case 1:
            // The liveview is marked as downloading and its state is told before the download
            // begins.
            RealmFlowFactory.trimTag("LIVEVIEW");
            mLiveview.mPostviewDownloading = true;
            mLiveview.mState.onActTakePictureUrlsReturnedToDownload(mLiveview);
            mPostview.process(url, false);
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent ee, final Object event)
    {

        // A destroyed controller ignores late events.
        if (mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Only ordinals 5 and 40 are handled: 5 carries a String URL and 40 an array of
        // ContShootingImage. Any other event trips the assertion.
        switch (ee.ordinal())
        {
        default:
            ee.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        case 5:
            processActTakePictureUrl((String)event);
            return;
        case 40:
            final ContShootingImage[] array = (ContShootingImage[])event;
            // Each continuous-shooting result is broadcast before the display-time check, so
            // listeners receive it even when the liveview is left alone.
            EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.ContShootUrlReturned, array, true, EnumCameraGroup.All);
            final EnumPostviewDisplayTime postviewDisplayTime = zzn.getPostviewDisplayTime();
            switch (postviewDisplayTime.ordinal())
            {
            default:
                postviewDisplayTime.toString();
                AdbAssert.shouldNeverReachHere();
                return;
            // Display time ordinals 2 and 3 stop the liveview's image download for the burst,
            // whatever the saving option is.
            case 2:
            case 3:
                RealmFlowFactory.trimTag("LIVEVIEW");
                mLiveview.mState.onStopEeImageDownload(mLiveview);
                return;
            // With display time ordinal 1, only saving option 1 stops the image download and
            // option 2 leaves the liveview untouched. In neither case does this method start a
            // download of the burst images.
            case 1:
                final EnumPostviewSavingOption postviewSavingOption = zzn.getPostviewSavingOption();
                switch (postviewSavingOption.ordinal())
                {
                default:
                    postviewSavingOption.toString();
                    AdbAssert.shouldNeverReachHere();
                    return;
                case 1:
                    RealmFlowFactory.trimTag("LIVEVIEW");
                    mLiveview.mState.onStopEeImageDownload(mLiveview);
                    break;
                case 2:
                    break;
                }
                break;
            }
        }
    }

    /**
     * Handles one picture URL in order: broadcast, then display time and saving option, then
     * analytics. Example: display time ordinal 1 with saving option 2 plays only the notice sound,
     * and the picture is still counted.
     */
    public final void processActTakePictureUrl(final String url)
    {

        if (mDestroyed) {
            return;
        }
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.PictureUrlReturned, url, true, EnumCameraGroup.All);
        final EnumPostviewDisplayTime postviewDisplayTime = zzn.getPostviewDisplayTime();
        switch (postviewDisplayTime.ordinal())
        {
        default:
            postviewDisplayTime.toString();
            AdbAssert.shouldNeverReachHere();
            return;
        // With this display time the saving option alone decides, so liveviewPaused is false.
        case 1:
            actOnPostviewSavingOption(url, false);
            break;
        // The liveview is paused and the local content refresh cancelled before the saving option
        // is applied with liveviewPaused true. For saving option ordinal 1 the flag and state
        // callback then run a second time inside actOnPostviewSavingOption.
        case 2:
        case 3:
            RealmFlowFactory.trimTag("LIVEVIEW");
            mLiveview.mPostviewDownloading = true;
            mLiveview.mState.onActTakePictureUrlsReturnedToDownload(mLiveview);
            LocalContents.getInstance(mActivity).cancelRefresh();
            actOnPostviewSavingOption(url, true);
            break;
        }
        // Picture counts are recorded only in single mode. The per-exposure-mode count is skipped
        // when no exposure mode value is available, but the total count is still made.
        if (CameraManagerUtil.isSingleMode())
        {
            StringsKt__AppendableKt.trace();
            final LinkedHashMap<EnumVariableParameter, String> values = new LinkedHashMap<EnumVariableParameter, String>();
            final IPropertyValue currentValue = EnumCameraProperty.ExposureMode.getCurrentValue();
            if (currentValue != null)
            {
                values.put(EnumVariableParameter.ExposureMode, currentValue.toString());
                Tracker.Holder.sInstance.count(EnumVariable.RsTotalNumberOfPicturesByExposureMode, values);
            }
            Tracker.Holder.sInstance.count(EnumVariable.RsTotalNumberOfPictures);
        }
        // Bulb shots get their own count, in single and multi mode alike, after the display-time
        // handling.
        if (EnumShootingMode.getCurrentShootingMode(mWebApiEvent) == EnumShootingMode.BulbShootMode)
        {
            TrackerUtility.trackRsTotalNumberOfBulbShootingPictures();
        }
    }
}

/*
 * Maps the shoot mode reported by the web API event aggregator onto one of these constants, and
 * builds one shoot-mode handler per constant the mapping can return. getCurrentShootingMode
 * returns only NullShootMode, StillMode, MovieMode, ContinuousShootMode or SuperSlowRecMode.
 * createInstances makes a handler for exactly those five, so a lookup with the returned mode
 * always finds one. LoopRecMode, IntervalStillMode, AudioMode, BulbShootMode and SlowAndQuickMode
 * are never returned and get no handler.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffectController;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AbstractAggregatedShootMode;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedContinuousSwitchableShoot;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedMovie;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedNullShootMode;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedStill;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec.AggregatedSuperSlowRec;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.HashMap;
import java.util.Map;

public enum EnumShootingMode {
    NullShootMode,
    StillMode,
    MovieMode,
    LoopRecMode,
    IntervalStillMode,
    AudioMode,
    ContinuousShootMode,
    BulbShootMode,
    SlowAndQuickMode,
    SuperSlowRecMode,
    ;

    /**
     * Picks the mode from the aggregated shoot mode, and a result is assigned on every branch.
     * Still mode is refined by continuous-shooting API availability. Partly but not completely
     * available gives NullShootMode, partly and completely gives ContinuousShootMode, and not
     * partly gives StillMode.
     */
    public static EnumShootingMode getCurrentShootingMode$6f34d73a(final WebApiEventAggregator aWebApiEvent) {
        final EnumShootingMode result;
        final EnumShootMode aggShootMode = aWebApiEvent.getAggregatedShootMode();
        AdbLog.trace$1b4f7664();
        switch (aggShootMode) {
        case still:
            // 連写APIが一部のカメラでのみ使える場合はNullShootModeとする
            if (isContShootPartlyAvailable(aWebApiEvent)) {
                // Checked only after partial availability is true, so when the partial check is
                // false this result is never consulted and the mode stays StillMode.
                if (isContShootCompletelyAvailable(aWebApiEvent)) {
                    result = ContinuousShootMode;
                } else {
                    result = NullShootMode;
                }
            } else {
                result = StillMode;
            }
            break;
        case movie:
            result = MovieMode;
            break;
        case super_slow_rec:
            // EnumSuperSlowRecTiming.Unknownの場合はNullShootModeとする
            if (aWebApiEvent.getAggregatedSuperSlowRecTiming() == EnumSuperSlowRecTiming.Unknown) {
                result = NullShootMode;
            } else {
                result = SuperSlowRecMode;
            }
            break;
        // An unknown aggregate still becomes MovieMode when includeOneOrMore reports movie;
        // otherwise no usable mode is chosen.
        case Unknown:
            if (aWebApiEvent.includeOneOrMore(EnumShootMode.movie)) {
                result = MovieMode;
            } else {
                result = NullShootMode;
            }
            break;
        // Any other EnumShootMode value falls back to NullShootMode after the assert call, so the
        // method still returns a handler key.
        default:
            AdbAssert.shouldNeverReachHere$552c4e01();
            result = NullShootMode;
            break;
        }
        return result;
    }

    /**
     * True when either the start or the stop continuous-shooting API is partly available; one of
     * the two is enough. It returns false when the aggregator fails the not-null check.
     */
    private static boolean isContShootPartlyAvailable(final WebApiEventAggregator aWebApiEvent) {
        boolean result = false;
        if (AdbAssert.isNotNull$75ba1f9f(aWebApiEvent)) {
            final boolean isPartlyAvailableStarCont = aWebApiEvent
                    .isPartlyAvailable(EnumWebApi.startContShooting);
            final boolean isPartlyAvailableStopCont = aWebApiEvent
                    .isPartlyAvailable(EnumWebApi.stopContShooting);
            result = isPartlyAvailableStarCont
                    || isPartlyAvailableStopCont;
            AdbLog.trace$1b4f7664();
        }
        return result;
    }

    /**
     * Same shape as the partial check but using isCompletelyAvailable: true when start or stop is
     * completely available, and false for a null aggregator.
     */
    private static boolean isContShootCompletelyAvailable(final WebApiEventAggregator aWebApiEvent) {
        boolean result = false;
        if (AdbAssert.isNotNull$75ba1f9f(aWebApiEvent)) {
            final boolean isCompletelyAvailableStarCont = aWebApiEvent
                    .isCompletelyAvailable(EnumWebApi.startContShooting);
            final boolean isCompletelyAvailableStopCont = aWebApiEvent
                    .isCompletelyAvailable(EnumWebApi.stopContShooting);
            result = isCompletelyAvailableStarCont || isCompletelyAvailableStopCont;
            AdbLog.trace$1b4f7664();
        }
        return result;
    }

    /**
     * Each call builds new handler instances. All five share the same activity, sound,
     * progress-circle and dialog objects, and the caller owns the returned map and its handlers'
     * lifetime.
     */
    public static Map<EnumShootingMode, AbstractAggregatedShootMode> createInstances(
            final Activity aActivity,
            final SoundEffectController aSoundEffectMaker,
            final ActivityCircle aActivityCircle,
            final MessageDialog aMessageDialog) {
        final Map<EnumShootingMode, AbstractAggregatedShootMode> result = new HashMap<EnumShootingMode, AbstractAggregatedShootMode>();

        result.put(StillMode, new AggregatedStill(aActivity, aSoundEffectMaker,
                aActivityCircle,
                aMessageDialog));

        result.put(MovieMode, new AggregatedMovie(aActivity, aSoundEffectMaker,
                aActivityCircle,
                aMessageDialog));

        result.put(ContinuousShootMode, new AggregatedContinuousSwitchableShoot(aActivity, aSoundEffectMaker,
                aActivityCircle,
                aMessageDialog));

        result.put(SuperSlowRecMode, new AggregatedSuperSlowRec(aActivity, aSoundEffectMaker,
                aActivityCircle,
                aMessageDialog));

        result.put(NullShootMode, new AggregatedNullShootMode(aActivity, aSoundEffectMaker,
                aActivityCircle,
                aMessageDialog));
        return result;
    }
}

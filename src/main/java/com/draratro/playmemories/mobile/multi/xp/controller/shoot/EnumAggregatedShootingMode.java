/*
 * Derives one shooting mode for a whole camera group from the per-camera shoot modes an aggregator
 * collects. Under the aggregator's lock the modes are first reduced to one shared value, or to
 * Unknown when the cameras disagree, none are present or the aggregator is destroyed. That value
 * is then mapped to a member. For still mode the mapping checks which continuous-shooting APIs the
 * cameras offer, and for super-slow mode it uses the aggregated timing.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

@SuppressWarnings("javadoc")
public enum EnumAggregatedShootingMode {
    NullShootMode, StillMode, MovieMode, LoopRecMode, IntervalStillMode, AudioMode, ContinuousShootMode, BulbShootMode, SlowAndQuickMode, SuperSlowRecMode;

    public static EnumAggregatedShootingMode getCurrentShootingMode(final EnumCameraGroup group, final WebApiEventAggregator aggregator) {
        EnumShootMode shootMode;
        synchronized (aggregator) {
            if (!aggregator.mDestroyed) {
                // the mode shared by all cameras, Unknown if they differ or there is none
                shootMode = null;
                // For example, modes still and still reduce to still, while still and movie reduce
                // to Unknown, stopping at the first mismatch.
                for (final EnumShootMode mode : aggregator.mShootModes.values()) {
                    if (shootMode == null) {
                        shootMode = mode;
                    } else if (shootMode != mode) {
                        shootMode = EnumShootMode.Unknown;
                        break;
                    }
                }
                if (shootMode == null) {
                    shootMode = EnumShootMode.Unknown;
                }
                AdbLog.trace();
            } else {
                shootMode = EnumShootMode.Unknown;
            }
        }
        AdbLog.trace();

        switch (shootMode) {
        case still:
            // If either continuous-shooting API is partly available, ContinuousShootMode also
            // needs one of them completely available, otherwise the result is NullShootMode; with
            // neither partly available the result is StillMode.
            if (zzcs.isNotNull(aggregator) && (aggregator.isPartlyAvailable(EnumWebApi.startContShooting) || aggregator.isPartlyAvailable(EnumWebApi.stopContShooting))) {
                AdbLog.trace();
                if (zzcs.isNotNull(aggregator) && (aggregator.isCompletelyAvailable(EnumWebApi.startContShooting) || aggregator.isCompletelyAvailable(EnumWebApi.stopContShooting))) {
                    AdbLog.trace();
                    return ContinuousShootMode;
                }
                return NullShootMode;
            }
            return StillMode;
        case movie:
            return MovieMode;
        case intervalstill:
            return IntervalStillMode;
        case looprec:
            return LoopRecMode;
        case super_slow_rec:
            final EnumSuperSlowRecTiming recTiming = aggregator.getAggregatedSuperSlowRecTiming();
            return recTiming == EnumSuperSlowRecTiming.Unknown ? NullShootMode : SuperSlowRecMode;
        case Unknown:
            // modes differ between cameras: movie mode if any camera is in movie mode
            final EnumShootMode movieShootMode = EnumShootMode.movie;
            boolean hasMovie = false;
            // The lock is taken again for this second pass over the map; a destroyed aggregator
            // leaves hasMovie false and gives NullShootMode.
            synchronized (aggregator) {
                if (!aggregator.mDestroyed) {
                    for (final EnumShootMode mode : aggregator.mShootModes.values()) {
                        if (mode == movieShootMode) {
                            hasMovie = true;
                            break;
                        }
                    }
                    AdbLog.trace();
                }
            }
            return hasMovie ? MovieMode : NullShootMode;
        // Any other shared mode value has no mapping here and ends as NullShootMode.
        default:
            zzcs.shouldNeverReachHere();
            break;
        }

        return NullShootMode;
    }
}

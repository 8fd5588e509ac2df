/*
 * Reads the launch mode an Intent carries, and doubles as a wall clock, a supplier of a value
 * taken from zzlv through zza, and an action bar set-up helper. The two shared instances are built
 * with the empty constructor, while the ActionBar constructor exists only for its set-up side
 * effect.
 */
package com.draratro.playmemories.mobile.common.launchmode;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.measurement.zzlv;
import com.google.android.gms.internal.measurement.zzly;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzek;
import com.draratro.playmemories.mobile.R;

import java.util.List;

public final class LaunchModeUtil implements Clock, zzek {
    public static final LaunchModeUtil INSTANCE = new LaunchModeUtil();
    public static final LaunchModeUtil INSTANCE_2 = new LaunchModeUtil();

    /**
     * The serialized enum extra wins; otherwise the ordinal extra is used. A missing Intent, a
     * missing extra, a negative ordinal or an ordinal beyond values() all give Normal, so an
     * ordinal of 99 yields Normal.
     */
    public static EnumLaunchMode getLaunchModeFromIntent(Intent intent) {
        if (intent == null) {
            return EnumLaunchMode.Normal;
        }
        if (intent.getSerializableExtra("launchMode") != null) {
            return (EnumLaunchMode) intent.getSerializableExtra("launchMode");
        }
        // A boxed int extra is Serializable, so this null test detects the ordinal extra;
        // getIntExtra then reads it with -1 as the default.
        if (intent.getSerializableExtra("launchModeInt") != null) {
            int launchModeInt = intent.getIntExtra("launchModeInt", -1);
            if (launchModeInt < 0) {
                return EnumLaunchMode.Normal;
            }
            if (EnumLaunchMode.values().length > launchModeInt) {
                return EnumLaunchMode.values()[launchModeInt];
            }
            return EnumLaunchMode.Normal;
        }
        return EnumLaunchMode.Normal;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Object zza() {
        List list = zzat.zzcu_2;
        return ((zzly) zzlv.zza.zza()).zzb();
    }

    public LaunchModeUtil() {
    }

    /**
     * Turns on up navigation, sets the app logo and shows the given title; a null bar is ignored.
     */
    public LaunchModeUtil(ActionBar actionbar, String displayName) {
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setLogo(R.drawable.logo);
            actionbar.setTitle(displayName);
        }
    }
}

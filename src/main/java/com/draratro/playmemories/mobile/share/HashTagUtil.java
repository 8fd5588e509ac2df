/*
 * Starts a share intent for the caller's context. Before starting it, the method may count share
 * analytics, disconnects from the camera over Wi-Fi, and attaches hashtag text if the stored grant
 * allows it. Afterwards it finishes every context held by ContextManager.
 */
package com.draratro.playmemories.mobile.share;

import android.content.Context;
import android.content.Intent;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;

import kotlin.text.StringsKt__AppendableKt;

public final class HashTagUtil
{
    public static void share(Context context, Intent intent) {
        StringsKt__AppendableKt.trace();
        // A null context is reported as a programming error through AdbAssert before any other
        // work is done.
        if (context == null) {
            AdbAssert.shouldNeverReachHereThrow();
        }
        // The analytics counters are only bumped in single mode, and both are counted together
        // before the hashtag grant is read.
        if (CameraManagerUtil.isSingleMode()) {
            StringsKt__AppendableKt.trace();
            Tracker tracker = Tracker.Holder.sInstance;
            tracker.count(EnumVariable.DevUseFrequencyOfShare);
            tracker.count(EnumVariable.DevUseFrequencyOfShareWithHashtags);
        }
        // The camera connection is dropped before the share target is launched.
        WifiControlUtil.getInstance().disconnectFromCamera();
        final SharedPreferenceReaderWriter instance = SharedPreferenceReaderWriter.getInstance(App.mInstance);
        final EnumSharedPreference hashTagGrant = EnumSharedPreference.HashTagGrant;
        instance.getClass();
        // A missing preference reads as true, so hashtags are attached unless the grant was
        // explicitly stored as false.
        if (instance.getBoolean("defaultSharedPreference", hashTagGrant.getKey(), true)) {
            final String hashTags = "#SonyCamera #SonyImagingEdge";
            // putExtra replaces any EXTRA_TEXT the caller already put on the intent.
            intent.putExtra("android.intent.extra.TEXT", hashTags);
        }
        context.startActivity(intent);
        // Passing null to finishAllContexts runs after startActivity, so the share target is
        // already requested when the app's own contexts are closed.
        ContextManager.sInstance.finishAllContexts(null);
    }
}

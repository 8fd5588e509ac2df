/*
 * Reads the shared content Uris out of an incoming share intent as a list. The intent must first
 * pass validation: a non-empty action that is SEND or SEND_MULTIPLE, plus a non-empty MIME type
 * and package. SEND_MULTIPLE returns the stream list stored on the intent. SEND returns a list
 * with at most one Uri.
 */
package com.draratro.playmemories.mobile.share;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.Collections;

public final class ShareIntentUtil {
    public static ArrayList<Uri> getUriList(final Intent intent) {
        AdbLog.trace(intent);

        if (isInvalidShareIntent(intent)) {
            AdbAssert.shouldNeverReachHereThrow();
        }

        if (isMultiple(intent)) {
            // The Android getter returns null when the intent has no EXTRA_STREAM, so callers can
            // get null for multiple but never for single.
            return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        }
        // 以下は単数の場合を網羅
        final ArrayList<Uri> uriList = new ArrayList<Uri>();
        uriList.add((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
        // EXTRA_STREAMが無い場合のnullを除去
        uriList.removeAll(Collections.singleton(null));
        return uriList;
    }

    /**
     * Each failed check is reported through AdbAssert and also returns true, so getUriList reports
     * it a second time.
     */
    private static boolean isInvalidShareIntent(final Intent intent) {
        AdbLog.trace(intent);
        if ((intent == null) || TextUtils.isEmpty(intent.getAction())) {
            AdbAssert.shouldNeverReachHereThrow();
            return true;
        }
        if (!intent.getAction().equals(Intent.ACTION_SEND) && !intent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) {
            AdbAssert.shouldNeverReachHereThrow();
            return true;
        }
        if (TextUtils.isEmpty(intent.getType()) || TextUtils.isEmpty(intent.getPackage())) {
            AdbAssert.shouldNeverReachHereThrow();
            return true;
        }
        return false;
    }

    private static boolean isMultiple(final Intent intent) {
        AdbLog.trace(intent);
        if (intent == null) {
            AdbAssert.shouldNeverReachHereThrow();
            return false;
        }
        if (intent.getAction() == null) {
            AdbAssert.shouldNeverReachHereThrow();
            return false;
        }
        // Compared with the constant first, so the order of the comparison holds even for an
        // unexpected action.
        return Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction());
    }
}

/*
 * Copies a SEND or SEND_MULTIPLE share intent into extras on a carrier intent and rebuilds an
 * equivalent intent from those extras. The keys are "action", "mimetype", "flags", "package" and
 * "data". For SEND, "data" holds one Uri. For SEND_MULTIPLE it holds a Uri list. So the action
 * stored with it decides how "data" is read back.
 */
package com.draratro.playmemories.mobile.share;

import android.content.Intent;
import android.net.Uri;

import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class DashBoardUtil {
    public static void setShareIntent(final Intent share, final Intent shareIntent) {
        AdbLog.trace(share, shareIntent);

        // Passing a null intent is reported through AdbAssert before any extra is read.
        if (!ObjectUtil.isNotNull(share, shareIntent)) {
            AdbAssert.shouldNeverReachHereThrow();
        }
        share.putExtra("action", shareIntent.getAction());
        share.putExtra("mimetype", shareIntent.getType());
        share.putExtra("flags", shareIntent.getFlags());
        share.putExtra("package", shareIntent.getPackage());
        // Any action other than the two share actions is reported. setShareIntent accepts only
        // these two, but getShareIntent also copes with others.
        if (shareIntent.getAction().equals(Intent.ACTION_SEND)) {
            share.putExtra("data", (Uri) shareIntent.getParcelableExtra(Intent.EXTRA_STREAM));
        } else if (shareIntent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) {
            share.putParcelableArrayListExtra("data", shareIntent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        } else {
            AdbAssert.shouldNeverReachHereThrow();
        }
    }

    public static Intent getShareIntent(final Intent share) {
        AdbLog.trace(share);
        if (!ObjectUtil.isNotNull(share)) {
            AdbAssert.shouldNeverReachHereThrow();
        }
        final Intent shareIntent = new Intent(share.getStringExtra("action"));
        // When "flags" is absent, the rebuilt intent gets NEW_TASK together with MULTIPLE_TASK.
        shareIntent.setFlags(share.getIntExtra("flags", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
        shareIntent.setType(share.getStringExtra("mimetype"));
        shareIntent.setPackage(share.getStringExtra("package"));
        if (shareIntent.getAction().equals(Intent.ACTION_SEND)) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) share.getParcelableExtra("data"));
        } else if (shareIntent.getAction().equals(Intent.ACTION_SEND_MULTIPLE)) {
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, share.getParcelableArrayListExtra("data"));
        }
        return shareIntent;
    }

}

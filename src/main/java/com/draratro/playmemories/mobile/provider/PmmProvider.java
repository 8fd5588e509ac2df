/*
 * Serves one GUID row to other apps through a content provider, but only to callers whose package
 * is whitelisted and whose signing-certificate SHA-256 matches one of that package's listed
 * digests. query first finds the caller's package name, hashes its certificate through
 * PkgCertWhitelists and throws SecurityException on any mismatch. It then fills the shared cursor
 * on first use with a UUID and returns it for either matched URI. getType maps the same two URIs
 * to directory and item MIME types, while insert, delete and update call AdbAssert.notImplemented
 * and return null or 0.
 */
package com.draratro.playmemories.mobile.provider;

import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;

import com.draratro.playmemories.mobile.common.dataShare.DataShareLibraryUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Iterator;
import java.util.List;

public class PmmProvider extends ContentProvider {
    private static PkgCertWhitelists sWhitelists = null;
    /**
     * Shared by all callers and queries; it starts empty, and query adds its single row on the
     * first permitted call, so later calls get the same GUID.
     */
    private static MatrixCursor sGuidCursor = new MatrixCursor(new String[] { "_id", "guid" });
    private static UriMatcher sUriMatcher;

    static {
        // -1 is the code match returns for a URI that is not added below; "GUID" maps to 1 and
        // "GUID/#", with a numeric last segment, maps to 2.
        PmmProvider.sUriMatcher = new UriMatcher(-1);
        PmmProvider.sUriMatcher.addURI("com.draratro.playmemories.mobile.provider", "GUID", 1);
        PmmProvider.sUriMatcher.addURI("com.draratro.playmemories.mobile.provider", "GUID/#", 2);
        (PmmProvider.sWhitelists = new PkgCertWhitelists()).add("com.example.pmm.pmmproviderclient", "EB7231FFCE53ABE3FD6F4C65CD9622B2EC56E2D48376A1844BC9F33B36AEF1C6");
        PmmProvider.sWhitelists.add("jp.co.draratro.tablet.PersonalSpace", "B5D95738D6DA888AEFA7F08571D54BB99752AA77A0A9615E0389593EFA005277");
        PmmProvider.sWhitelists.add("jp.co.draratro.tablet.PersonalSpace", "A8DD50B0BEA66F288977D8BFAD25D7E46B80AFDBCF2A140DC29E19053B8CE3A7");
    }

    public boolean onCreate() {
        return true;
    }

    /**
     * The projection, selection, arguments and sort order are ignored, and the caller check runs
     * before the URI is matched, so an unlisted caller gets SecurityException even for an unknown
     * URI.
     */
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        AdbLog.trace$1b4f7664();
        final PkgCertWhitelists whitelist = PmmProvider.sWhitelists;
        final Context context = this.getContext();
        boolean isPermitted = false;
        final Context context2 = this.getContext();
        String callingPkgName;
        // From API 19 the platform reports the calling package directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            callingPkgName = this.getCallingPackage();
        } else {
            // Before API 19, find the caller by matching its pid against the running processes
            final List<ActivityManager.RunningAppProcessInfo> procList = ((ActivityManager)context2.getSystemService("activity")).getRunningAppProcesses();
            if (AdbAssert.isNotNull$75ba1f9f((Object)procList)) {
                final Iterator<ActivityManager.RunningAppProcessInfo> iterator = procList.iterator();
                while (true) {
                    // No running process had the caller's pid, so no package name is known and the
                    // caller ends up refused.
                    if (!iterator.hasNext()) {
                        AdbAssert.shouldNeverReachHere$552c4e01();
                        callingPkgName = null;
                        break;
                    }
                    final ActivityManager.RunningAppProcessInfo procInfo = iterator.next();
                    if (procInfo.pid == Binder.getCallingPid()) {
                        // A process can host several packages; the last one in its pkgList is
                        // taken as the caller.
                        callingPkgName = procInfo.pkgList[procInfo.pkgList.length - 1];
                        break;
                    }
                }
            } else {
                callingPkgName = null;
            }
        }
        // A null name leaves isPermitted false, which leads to the SecurityException below.
        if (AdbAssert.isNotNull$75ba1f9f((Object)callingPkgName)) {
            AdbLog.trace$1b4f7664();
            // A caller whose name has no entry is refused without hashing its certificate.
            if (whitelist.mPckgname.contains(callingPkgName)) {
                // Every entry for the package is compared, so a package listed more than once
                // matches any of its digests.
                final String callerSha256 = PkgCertWhitelists.hash(context, callingPkgName);
                // The loop stops at the first matching digest: a caller signed with the second
                // listed certificate fails the first comparison, then passes on the second.
                for (int i = 0; i < whitelist.mPckgname.size() && !isPermitted; i++) {
                    if (!callingPkgName.equals(whitelist.mPckgname.get(i))) {
                        continue;
                    }
                    final String targetSha256 = whitelist.mSha256.get(i);
                    if (targetSha256 != null) {
                        AdbLog.trace$1b4f7664();
                        // Both sides are upper-case hex without spaces, so plain equals works, and
                        // a null callerSha256 never matches.
                        isPermitted = targetSha256.replaceAll(" ", "").equals(callerSha256);
                    }
                }
            }
        }
        final boolean isAllowed = isPermitted;
        if (!isAllowed) {
            throw new SecurityException();
        }
        // The row is added only while the cursor is empty, so getUuid runs once and its value is
        // reused for as long as the class stays loaded.
        if (PmmProvider.sGuidCursor.getCount() == 0) {
            PmmProvider.sGuidCursor.addRow(new String[] { "1", DataShareLibraryUtil.getUuid() });
        }
        Cursor result;
        switch (PmmProvider.sUriMatcher.match(uri)) {
            case 1:
            case 2:
                // The numeric id in GUID/# is not used; both URI forms return the same one-row
                // cursor.
                result = PmmProvider.sGuidCursor;
                break;
            default:
                // Any other URI gets a null result after the notImplemented call.
                AdbAssert.notImplemented();
                result = null;
                break;
        }
        return result;
    }

    public Uri insert(final Uri uri, final ContentValues values) {
        AdbAssert.notImplemented();
        return null;
    }

    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        AdbAssert.notImplemented();
        return 0;
    }

    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        AdbAssert.notImplemented();
        return 0;
    }

    /**
     * Unlike query, this performs no caller check.
     */
    public String getType(final Uri uri) {
        AdbLog.trace$1b4f7664();
        String type = null;
        switch (PmmProvider.sUriMatcher.match(uri)) {
            case 1:
                type = "vnd.android.cursor.dir/vnd.com.sony.contenttype";
                break;
            case 2:
                type = "vnd.android.cursor.item/vnd.com.sony.contenttype";
                break;
            default:
                AdbAssert.notImplemented();
                break;
        }
        return type;
    }
}

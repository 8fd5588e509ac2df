/*
 * Keeps a whitelist of caller packages, each paired with the expected SHA-256 digest of its
 * signing certificate, and computes that digest for an installed package so the two can be
 * compared. Entries live in two parallel lists, and an entry's package name and digest sit at the
 * same index.
 */
package com.draratro.playmemories.mobile.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public final class PkgCertWhitelists {
    /**
     * Parallel to mSha256: index i of both lists forms one entry, and a package name may appear at
     * several indexes with different digests.
     */
    List<String> mPckgname = new ArrayList<String>();
    List<String> mSha256 = new ArrayList<String>();

    /**
     * Spaces are stripped first, so "AB CD" counts as "ABCD"; the rest must be exactly 64 hex
     * digits (32 bytes) in either case. It is stored upper-case to match hash output; otherwise
     * nothing is stored and false is returned.
     */
    public final boolean add(final String packageName, final String sha256) {
        AdbLog.trace$1b4f7664();
        boolean isAdded = false;
        final String sha = sha256.replaceAll(" ", "");
        if (sha.length() == 64) {
            final String regexToFind = "[0-9A-F]+";
            // Deleting every hex digit from the upper-cased text leaves an empty string only if
            // all 64 characters were 0-9 or A-F.
            if (sha.toUpperCase().replaceAll(regexToFind, "").length() == 0) {
                this.mPckgname.add(packageName);
                this.mSha256.add(sha.toUpperCase());
                isAdded = true;
            }
        }
        return isAdded;
    }

    /**
     * Returns the upper-case hex SHA-256 of the package's signing certificate, or null when the
     * package does not have exactly one signature or its lookup fails.
     */
    static String hash(final Context context, final String targetPackage) {
        String retHash = null;
        try {
            // 64 = PackageManager.GET_SIGNATURES
            final PackageInfo pi = context.getPackageManager().getPackageInfo(targetPackage, 64);
            // A package with several signatures is not hashed, so its null result never equals a
            // whitelist digest.
            if (pi.signatures.length == 1) {
                retHash = toStringSummaryOfSha256(computeSha256(pi.signatures[0].toByteArray()));
                AdbLog.trace$1b4f7664();
            }
        } catch (final PackageManager.NameNotFoundException e) {
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
        return retHash;
    }

    private static String toStringSummaryOfSha256(final byte[] sha) {
        if (sha == null) {
            return null;
        }
        final StringBuilder sb = new StringBuilder();
        for (final byte b : sha) {
            // %02X writes two upper-case digits per byte, so 32 bytes become 64 characters; a byte
            // of -1 is written as FF, not as a negative number.
            sb.append(String.format("%02X", new Object[] { b }));
        }
        return sb.toString();
    }

    private static byte[] computeSha256(final byte[] certificate) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(certificate);
        } catch (final NoSuchAlgorithmException e) {
            AdbAssert.shouldNeverReachHere$786b7c60();
            return null;
        }
    }
}

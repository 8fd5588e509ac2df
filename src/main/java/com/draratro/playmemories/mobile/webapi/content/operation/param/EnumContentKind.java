/*
 * Maps content filters and text names to content kinds, with Empty for a blank name and Unknown
 * for an unrecognized one.
 */
package com.draratro.playmemories.mobile.webapi.content.operation.param;

import android.text.TextUtils;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;

public enum EnumContentKind
{
    Unknown,
    Empty,
    still,
    movie_mp4,
    movie_xavcs,
    movie_xavchs,
    directory;

    /**
     * Ordinal 1 yields null, ordinal 2 only still, ordinal 3 movie_mp4 plus movie_xavcs; any other
     * ordinal also yields null, so callers must handle null.
     */
    public static EnumContentKind[] convertFrom(final EnumContentFilter enumContentFilter) {
        // Cases follow the declaration order of EnumContentFilter
        switch (enumContentFilter.ordinal()) {
            case 1:
                return null;
            case 2:
                return new EnumContentKind[] { EnumContentKind.still };
            case 3:
                return new EnumContentKind[] { EnumContentKind.movie_mp4, EnumContentKind.movie_xavcs };
            default:
                enumContentFilter.toString();
                zzcs.shouldNeverReachHere();
                return null;
        }
    }

    /**
     * Null or empty text gives Empty; only exact, case-sensitive constant names match, so "still"
     * works but "Still" falls back to Unknown.
     */
    public static EnumContentKind parse(final String name) {
        if (TextUtils.isEmpty(name)) {
            return EnumContentKind.Empty;
        }
        try {
            return valueOf(name);
        }
        catch (IllegalArgumentException ex) {
            zzcs.shouldNeverReachHere();
            return EnumContentKind.Unknown;
        }
    }

    @Override
    public final String toString() {
        // Printing Empty as "" makes parse(Empty.toString()) return Empty again.
        if (this == Empty) {
            return "";
        }
        return this.name();
    }
}

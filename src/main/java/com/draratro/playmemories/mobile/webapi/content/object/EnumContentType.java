/*
 * Lists content kinds, each with a display label, plus sets that group them into still, movie,
 * copyable and deletable. Whether a kind is copyable depends on the primary camera.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;

import java.util.EnumSet;

public enum EnumContentType {
    Unknown("Unknown"),
    Empty(""),
    jpeg("JPEG"),
    raw("RAW"),
    mpo("3D"),
    mpo_jpeg("3D"),
    raw_mpo_jpeg("3D"),
    raw_jpeg("RAW+JPEG"),
    movie_mp4("MP4"),
    movie_xavcs("XAVC S");

    public static final EnumSet<EnumContentType> sStill = EnumSet.of(jpeg, raw, raw_jpeg, mpo_jpeg, raw_mpo_jpeg, mpo);
    public static final EnumSet<EnumContentType> sMovie = EnumSet.of(movie_mp4, movie_xavcs);
    public static final EnumSet<EnumContentType> COPYABLE_PARTLY = EnumSet.of(jpeg, raw, raw_jpeg, mpo_jpeg, raw_mpo_jpeg, movie_mp4);
    public static final EnumSet<EnumContentType> COPYABLE_ALL = EnumSet.of(jpeg, raw, raw_jpeg, mpo_jpeg, raw_mpo_jpeg, movie_mp4, movie_xavcs);
    public static final EnumSet<EnumContentType> sDeleteable = EnumSet.of(jpeg, raw, mpo, mpo_jpeg, raw_mpo_jpeg, raw_jpeg, movie_mp4, movie_xavcs);
    /**
     * Display label returned by toString. Several constants share the label "3D", so name() is
     * needed to tell them apart.
     */
    public final String mString;

    EnumContentType(String string) {
        this.mString = string;
    }

    public static boolean isCopyable(EnumContentType type) {
        // Example: movie_xavcs is copyable only when the primary camera's device info reports
        // proxy support. mpo, Unknown and Empty are never copyable, and a primary camera must
        // exist.
        if (CameraManagerUtil.getInstance().getPrimaryCamera().mDdXml.mDidXml.mDeviceInfo.isXAVCSProxySupported()) {
            return COPYABLE_ALL.contains(type);
        }
        return COPYABLE_PARTLY.contains(type);
    }

    @Override
    public final String toString() {
        return this.mString;
    }
}

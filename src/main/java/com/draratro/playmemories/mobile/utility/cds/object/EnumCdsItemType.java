/*
 * Labels each camera content item type with a display string, which toString returns instead of
 * the constant name, and groups the types into still, movie and copyable sets for membership
 * checks. Labels are not unique: four movie types share "XAVC S", two share "XAVC HS", and Empty
 * and movie_proxy both print as an empty string, so a label cannot be mapped back to one constant.
 */
package com.draratro.playmemories.mobile.utility.cds.object;

import java.util.EnumSet;

public enum EnumCdsItemType {
    Unknown("Unknown"),
    Empty(""),
    jpeg("JPEG"),
    sound_photo("SOUND PHOTO"),
    mpo("3D"),
    raw("RAW"),
    movie_mp4("MP4"),
    movie_avchd("AVCHD"),
    movie_low_bitrate_xavcs("XAVC S"),
    movie_high_bitrate_xavcs("XAVC S"),
    movie_proxy(""),
    movie_low_bitrate_xavcs_and_proxy("XAVC S"),
    movie_high_bitrate_xavcs_and_proxy("XAVC S"),
    movie_xavchs("XAVC HS"),
    movie_xavchs_and_proxy("XAVC HS"),
    heif("HEIF"),
    ;

    public static final EnumSet<EnumCdsItemType> sStill = EnumSet.of(jpeg, sound_photo, raw, mpo, heif);

    public static final EnumSet<EnumCdsItemType> sMovie = EnumSet.of(
            movie_mp4,
            movie_avchd,
            movie_low_bitrate_xavcs,
            movie_high_bitrate_xavcs,
            movie_proxy,
            movie_low_bitrate_xavcs_and_proxy,
            movie_high_bitrate_xavcs_and_proxy,
            movie_xavchs,
            movie_xavchs_and_proxy
    );

    /**
     * Holds every still and movie type except heif and movie_avchd; Unknown and Empty belong to
     * none of the three sets.
     */
    public static final EnumSet<EnumCdsItemType> sCopyable = EnumSet.of(
            jpeg,
            sound_photo,
            raw,
            mpo,
            movie_mp4,
            movie_low_bitrate_xavcs,
            movie_proxy,
            movie_low_bitrate_xavcs_and_proxy,
            movie_high_bitrate_xavcs_and_proxy,
            movie_high_bitrate_xavcs,
            movie_xavchs,
            movie_xavchs_and_proxy
    );

    public final String mString;

    private EnumCdsItemType(final String string) {
        mString = string;
    }

    /**
     * True only for the three types that pair a main recording with its proxy.
     */
    public final boolean isComposite() {
        return this == movie_high_bitrate_xavcs_and_proxy
                || this == movie_low_bitrate_xavcs_and_proxy
                || this == movie_xavchs_and_proxy;
    }

    @Override
    public final String toString() {
        return mString;
    }
}

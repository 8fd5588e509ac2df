/*
 * Classifies content items by media type, each constant carrying the label that toString returns,
 * which is empty for several types. Three static sets group the types as still, movie and
 * copyable. isComposite, getCopyableCount and hasProxy derive per-type facts from membership in
 * those sets and from the two movie-and-proxy constants.
 */
package com.draratro.playmemories.mobile.cds.object;

import java.util.EnumSet;

public enum EnumCdsItemType {
    // UnknownタイプのCDSのItemの場合
    Unknown("Unknown"),

    Empty(""),

    jpeg("JPEG"), sound_photo("SOUND PHOTO"), mpo(""), raw("RAW"),
    movie_mp4(""), movie_avchd("AVCHD"), movie_low_bitrate_xavcs(""), movie_high_bitrate_xavcs(""), movie_proxy(""), movie_low_bitrate_xavcs_and_proxy(""), movie_high_bitrate_xavcs_and_proxy("");
    // 今後、Proxy以外ファイルが増えるときは、public boolean hasProxy()を修正すること

    // 静止画・動画・コピー可能なタイプの集合
    public static final EnumSet<EnumCdsItemType> sStill = EnumSet.of(jpeg, sound_photo, raw, mpo);
    public static final EnumSet<EnumCdsItemType> sMovie = EnumSet.of(EnumCdsItemType.movie_mp4, movie_avchd, movie_low_bitrate_xavcs, movie_high_bitrate_xavcs,
            movie_proxy, movie_low_bitrate_xavcs_and_proxy, movie_high_bitrate_xavcs_and_proxy);
    /**
     * movie_avchd and movie_high_bitrate_xavcs are left out, so getCopyableCount returns 0 for
     * them although both are in sMovie.
     */
    public static final EnumSet<EnumCdsItemType> sCopyable = EnumSet.of(jpeg, sound_photo, raw, mpo,
            EnumCdsItemType.movie_mp4, movie_low_bitrate_xavcs, movie_proxy, movie_low_bitrate_xavcs_and_proxy, movie_high_bitrate_xavcs_and_proxy);

    /**
     * Label fixed by each constant's constructor argument and returned unchanged by toString.
     */
    private String mString;

    EnumCdsItemType(final String aString) {
        mString = aString;
    }

    @Override
    public final String toString() {
        return mString;
    }

    public final boolean isComposite() {
        // movie_xxxx_and_proxyだけがtrueを返す
        return (this == EnumCdsItemType.movie_high_bitrate_xavcs_and_proxy || this == EnumCdsItemType.movie_low_bitrate_xavcs_and_proxy);
    }

    /**
     * Gives 0 outside sCopyable, 2 only for movie_low_bitrate_xavcs_and_proxy, and 1 otherwise.
     * movie_high_bitrate_xavcs_and_proxy is composite and copyable but still counts 1, because the
     * inner test names only the low-bitrate constant.
     */
    public final int getCopyableCount() {
        int copyableNum = 0;
        if (sCopyable.contains(this)) {
            copyableNum++;
            if (this.isComposite() &&
                    this == EnumCdsItemType.movie_low_bitrate_xavcs_and_proxy) {
                copyableNum++;
            }
        }
        return copyableNum;
    }

    // ローカルにコピーしようとしてるファイルがProxyを持っているかを返す
    public final boolean hasProxy() {
        // this がProxyファイルのみ Or this が複合型 の場合に限りtrueを返す
        return this.isComposite()
                || this == EnumCdsItemType.movie_proxy;
    }

}

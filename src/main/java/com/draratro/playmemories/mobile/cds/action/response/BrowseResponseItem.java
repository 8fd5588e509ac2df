/*
 * Represents one browsed media item, built from values gathered while parsing its element. The
 * constructor derives a content type from the title's extension. For MP4 files reported as XAVC it
 * also looks at the codec details of each resource. It turns the date text into a calendar and a
 * localized display string. getUrl and getFileSize then pick resources out of the map, which is
 * keyed by the profile chosen when each ResTag was stored.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import kotlin.text.StringsKt__AppendableKt;

public final class BrowseResponseItem {
    /**
     * Localized date and time for display; stays empty when the date is missing or unparseable.
     */
    public String mCreatedTime;
    /**
     * Starts as the construction time and is overwritten only when the date parses.
     */
    public final GregorianCalendar mDateTime;
    public final String mId;
    public final String mTitle;
    public final String mDate;
    public EnumCdsItemType mContentType = EnumCdsItemType.Unknown;
    public final boolean mIsSoundPhoto;
    public HashMap<String, ResTag> mRes = new HashMap<>();

    public BrowseResponseItem(String id, String parentId, String title, String upnpClass, String date, HashMap<String, ResTag> res, boolean isSoundPhoto, String contentType) {
        this.mCreatedTime = "";
        this.mDateTime = new GregorianCalendar();
        StringsKt__AppendableKt.trace$1();
        this.mId = id;
        this.mTitle = title;
        this.mDate = date;
        this.mRes = res;
        this.mIsSoundPhoto = isSoundPhoto;
        // Extension checks are case-sensitive except for HEIF, so a title ending in lowercase .jpg
        // reaches the assertion branch, which assigns no type.
        if (title.endsWith(".JPG")) {
            if (isSoundPhoto) {
                this.mContentType = EnumCdsItemType.sound_photo;
            } else {
                this.mContentType = EnumCdsItemType.jpeg;
            }
        } else if (title.endsWith(".MPO")) {
            this.mContentType = EnumCdsItemType.mpo;
        } else if (title.endsWith(".ARW")) {
            this.mContentType = EnumCdsItemType.raw;
        } else if (title.endsWith(".MP4")) {
            // Only these two contentType values trigger codec inspection; any other MP4 becomes
            // movie_mp4.
            if (contentType.equals("XAVC S") || contentType.equals("XAVC")) {
                this.mRes.size();
                StringsKt__AppendableKt.trace$1();
                boolean hasProxy = false;
                boolean hasXavchs = false;
                boolean hasHighBitrateXavcs = false;
                boolean hasLowBitrateXavcs = false;
                // Each resource sets at most one flag, and proxies of both families share
                // hasProxy. The flags are then ranked XAVCHS, low bitrate, high bitrate, so an
                // item with both an XAVCHS and a copyable XAVCS resource is classed as XAVCHS.
                for (ResTag resTag : this.mRes.values()) {
                    AVCParameter avcParameter = resTag.mAVCParameter;
                    if (avcParameter.isXAVCHS()) {
                        if (!avcParameter.isProxy()) {
                            hasXavchs = true;
                        } else {
                            hasProxy = true;
                        }
                    } else if (avcParameter.isXAVCS()) {
                        if (!avcParameter.isProxy()) {
                            // Copyable here means an avc_profile at level 4.2 or lower, which
                            // counts as low bitrate; level 5.1 or a missing avc_profile counts as
                            // high bitrate.
                            if (avcParameter.isCopyable()) {
                                hasLowBitrateXavcs = true;
                            } else {
                                hasHighBitrateXavcs = true;
                            }
                        } else {
                            hasProxy = true;
                        }
                    }
                }
                // For example, one XAVC resource at level 4.2 plus one PROXY resource gives
                // movie_low_bitrate_xavcs_and_proxy. With no qualifying resource and no proxy the
                // type falls back to movie_high_bitrate_xavcs, and a proxy alone gives
                // movie_proxy.
                if (!hasProxy) {
                    if (hasXavchs) {
                        this.mContentType = EnumCdsItemType.movie_xavchs;
                    } else if (hasLowBitrateXavcs) {
                        this.mContentType = EnumCdsItemType.movie_low_bitrate_xavcs;
                    } else if (hasHighBitrateXavcs) {
                        this.mContentType = EnumCdsItemType.movie_high_bitrate_xavcs;
                    } else {
                        this.mContentType = EnumCdsItemType.movie_high_bitrate_xavcs;
                    }
                } else if (hasXavchs) {
                    this.mContentType = EnumCdsItemType.movie_xavchs_and_proxy;
                } else if (hasLowBitrateXavcs) {
                    this.mContentType = EnumCdsItemType.movie_low_bitrate_xavcs_and_proxy;
                } else if (hasHighBitrateXavcs) {
                    this.mContentType = EnumCdsItemType.movie_high_bitrate_xavcs_and_proxy;
                } else {
                    this.mContentType = EnumCdsItemType.movie_proxy;
                }
            } else {
                this.mContentType = EnumCdsItemType.movie_mp4;
            }
        } else if (title.endsWith(".MTS")) {
            this.mContentType = EnumCdsItemType.movie_avchd;
        } else if (title.endsWith(".hif") || title.endsWith(".HIF")) {
            this.mContentType = EnumCdsItemType.heif;
        } else {
            AdbAssert.shouldNeverReachHere();
        }
        this.mContentType.name();
        StringsKt__AppendableKt.trace$1();
        if (!TextUtils.isEmpty(this.mDate)) {
            try {
                // The pattern has no zone, so the text is read in the device's default time zone.
                // parse(String) may stop before the end of the text, so anything after the
                // seconds, such as a zone offset, is ignored.
                Date parse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(this.mDate);
                this.mDateTime.setTime(parse);
                App app = App.mInstance;
                DateFormat longDateFormat = android.text.format.DateFormat.getLongDateFormat(app);
                DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(app);
                // Date and time follow the user's system format settings through the application
                // context and are joined by a single space.
                this.mCreatedTime = longDateFormat.format(parse) + " " + timeFormat.format(parse);
            } catch (ParseException unused) {
                AdbAssert.shouldNeverReachHere$1();
            }
        }
    }

    /**
     * Returns the first non-empty size found. HashMap iteration order is unspecified, so when
     * resources report different sizes it is not fixed which one is returned. With no sizes at
     * all, control falls through to the assertion before the empty-string return.
     */
    public final String getFileSize() {
        for (ResTag resTag : this.mRes.values()) {
            if (!TextUtils.isEmpty(resTag.mSize)) {
                return resTag.mSize;
            }
        }
        AdbAssert.shouldNeverReachHere();
        return "";
    }

    @Nullable
    public final String getUrl(EnumResUrlType enumResUrlType) {
        // Dispatches on the enum ordinal, so the mapping depends on the declaration order of
        // EnumResUrlType. Ordinals 0, 1 and 2 pick JPEG_TN, JPEG_SM and JPEG_LRG; 3, 4 and 10 pick
        // PN_ORIGINAL; 5 picks a non-proxy XAVCS resource; 6 picks a proxy of either family; 7
        // picks a non-proxy XAVCHS one; 8 and 9 pick HEIF_TN and HEIF_LRG. Reordering the enum
        // changes which resource is returned.
        int ordinal = enumResUrlType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3 && ordinal != 4 && ordinal != 10) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal != 7) {
                                    if (ordinal != 8) {
                                        if (ordinal != 9) {
                                            enumResUrlType.toString();
                                            AdbAssert.shouldNeverReachHere();
                                        } else if (this.mRes.containsKey("HEIF_LRG")) {
                                            return this.mRes.get("HEIF_LRG").mUrl;
                                        }
                                    } else if (this.mRes.containsKey("HEIF_TN")) {
                                        return this.mRes.get("HEIF_TN").mUrl;
                                    }
                                } else {
                                    // Scans in HashMap order and returns the first match; when
                                    // nothing matches, control falls out to the final return null.
                                    for (ResTag resTag : this.mRes.values()) {
                                        AVCParameter avcParameter = resTag.mAVCParameter;
                                        if (avcParameter.isXAVCHS() && !avcParameter.isProxy()) {
                                            return resTag.mUrl;
                                        }
                                    }
                                }
                            } else {
                                for (ResTag resTag : this.mRes.values()) {
                                    AVCParameter avcParameter = resTag.mAVCParameter;
                                    if ((avcParameter.isXAVCHS() || avcParameter.isXAVCS()) && avcParameter.isProxy()) {
                                        return resTag.mUrl;
                                    }
                                }
                            }
                        } else {
                            for (ResTag resTag : this.mRes.values()) {
                                AVCParameter avcParameter = resTag.mAVCParameter;
                                if (avcParameter.isXAVCS() && !avcParameter.isProxy()) {
                                    return resTag.mUrl;
                                }
                            }
                            // Falls back to the original resource when no non-proxy XAVCS entry
                            // exists, such as a resource whose protocolInfo had no vendor profile
                            // and so was stored under PN_ORIGINAL.
                            return this.mRes.containsKey("PN_ORIGINAL") ? this.mRes.get("PN_ORIGINAL").mUrl : null;
                        }
                    } else if (this.mRes.containsKey("PN_ORIGINAL")) {
                        return this.mRes.get("PN_ORIGINAL").mUrl;
                    }
                } else if (this.mRes.containsKey("JPEG_LRG")) {
                    return this.mRes.get("JPEG_LRG").mUrl;
                }
            } else if (this.mRes.containsKey("JPEG_SM")) {
                return this.mRes.get("JPEG_SM").mUrl;
            }
        } else if (this.mRes.containsKey("JPEG_TN")) {
            return this.mRes.get("JPEG_TN").mUrl;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Gives the fixed word title with the id in parentheses; the title text itself is not
        // included.
        return "title(" + this.mId + ")";
    }
}

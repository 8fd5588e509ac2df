/*
 * Collects the URL entries of one current-content element from a device description and classifies
 * the content from them. parse walks an XmlPullParser, turns each X_CurrentContent_URL_URL start
 * tag into a UrlTag stored in mUrls under its profile, and reruns setContentType on every end tag,
 * so mItemType follows the entries gathered so far. getUrl then answers lookups for a requested
 * resource kind. It either reads a fixed profile key or scans the entries' AVC parameters. The
 * DigitalImagingDescription given to the constructor is held in mDid, and within this class it is
 * only dereferenced at the X_CurrentContent_URL end tag.
 */
package com.draratro.playmemories.mobile.common.device.did;

import androidx.annotation.Nullable;

import com.draratro.playmemories.mobile.cds.action.response.AVCParameter;
import com.draratro.playmemories.mobile.cds.action.response.EnumResUrlType;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CurrentContentUrl {
    public final DigitalImagingDescription mDid;
    /**
     * Starts as Unknown, and within this class only setContentType changes it. That call leaves it
     * untouched while mUrls is empty.
     */
    public EnumCdsItemType mItemType;
    /**
     * Keyed by each UrlTag's mProfile, so a later entry with the same profile replaces the earlier
     * one. getUrl looks up fixed keys here, such as JPEG_TN, HEIF_LRG and UNKNOWN.
     */
    public final HashMap<String, UrlTag> mUrls = new HashMap<>();

    public CurrentContentUrl(DigitalImagingDescription digitalImagingDescription) {
        EnumTransferImageSize.readImageSize();
        this.mItemType = EnumCdsItemType.Unknown;
        this.mDid = digitalImagingDescription;
    }

    public final void setContentType() {
        // Only the mType of the first entry this HashMap iterator yields decides the branch.
        // HashMap iteration order is unspecified, so which entry decides is not predictable when
        // entries carry different types.
        Iterator<UrlTag> it = this.mUrls.values().iterator();
        if (it.hasNext()) {
            String type = it.next().mType;
            if (type.equals("JPG")) {
                this.mItemType = EnumCdsItemType.jpeg;
            } else if (type.equals("MPO")) {
                this.mItemType = EnumCdsItemType.mpo;
            } else if (type.equals("ARW")) {
                this.mItemType = EnumCdsItemType.raw;
            } else if (type.equals("MP4")) {
                this.mUrls.size();
                StringsKt__AppendableKt.trace$1();
                boolean hasMp4 = false;
                boolean hasXavcHs = false;
                boolean hasLowBitrateXavcS = false;
                boolean hasProxy = false;
                boolean hasHighBitrateXavcS = false;
                // Sort each entry into a flag. Of non-proxy XAVC S, the copyable kind counts as low
                // bitrate and the non-copyable kind as high bitrate.
                for (UrlTag urlTag : this.mUrls.values()) {
                    AVCParameter aVCParameter = urlTag.mAVCParameter;
                    // HS is tested before XAVC S, so an entry that reports both is counted only in
                    // the HS flags.
                    if (aVCParameter.isXAVCHS()) {
                        if (aVCParameter.isProxy()) {
                            hasProxy = true;
                        } else {
                            hasXavcHs = true;
                        }
                    } else if (!aVCParameter.isXAVCS()) {
                        if (aVCParameter.isMP4()) {
                            hasMp4 = true;
                        }
                    } else if (aVCParameter.isProxy()) {
                        hasProxy = true;
                    } else if (aVCParameter.isCopyable()) {
                        hasLowBitrateXavcS = true;
                    } else {
                        hasHighBitrateXavcS = true;
                    }
                }
                EnumCdsItemType enumCdsItemType;
                // When a proxy is present, the stream it accompanies is chosen in the order HS,
                // then low bitrate, then high bitrate. For example, hasProxy with
                // hasLowBitrateXavcS gives movie_low_bitrate_xavcs_and_proxy.
                if (hasProxy) {
                    if (hasXavcHs) {
                        enumCdsItemType = EnumCdsItemType.movie_xavchs_and_proxy;
                    } else if (hasLowBitrateXavcS) {
                        enumCdsItemType = EnumCdsItemType.movie_low_bitrate_xavcs_and_proxy;
                    } else if (hasHighBitrateXavcS) {
                        enumCdsItemType = EnumCdsItemType.movie_high_bitrate_xavcs_and_proxy;
                    } else {
                        enumCdsItemType = EnumCdsItemType.movie_proxy;
                    }
                    this.mItemType = enumCdsItemType;
                } else if (hasXavcHs) {
                    this.mItemType = EnumCdsItemType.movie_xavchs;
                } else if (hasLowBitrateXavcS) {
                    this.mItemType = EnumCdsItemType.movie_low_bitrate_xavcs;
                } else if (hasHighBitrateXavcS) {
                    this.mItemType = EnumCdsItemType.movie_high_bitrate_xavcs;
                } else if (hasMp4) {
                    this.mItemType = EnumCdsItemType.movie_mp4;
                } else {
                    // Reached when no entry set any of the five flags, for instance when every
                    // AVCParameter reports none of the kinds tested.
                    AdbAssert.shouldNeverReachHere();
                    this.mItemType = EnumCdsItemType.Unknown;
                }
            } else if (type.equals("HIF")) {
                this.mItemType = EnumCdsItemType.heif;
            } else {
                // An unrecognised first type leaves mItemType at its previous value.
                AdbAssert.shouldNeverReachHere();
            }
            this.mItemType.name();
            StringsKt__AppendableKt.trace$1();
        }
    }

    @Nullable
    public final String getUrl(EnumResUrlType enumResUrlType) {
        // Branches on the enum's ordinal, so reordering the EnumResUrlType constants changes which
        // branch each kind takes. Every branch returns null when nothing matches.
        switch (enumResUrlType.ordinal()) {
            case 0:
                if (this.mUrls.containsKey("JPEG_TN")) {
                    return this.mUrls.get("JPEG_TN").mUrl;
                }
                return null;
            case 1:
                if (this.mUrls.containsKey("JPEG_SM")) {
                    return this.mUrls.get("JPEG_SM").mUrl;
                }
                return null;
            case 2:
                if (this.mUrls.containsKey("JPEG_LRG")) {
                    return this.mUrls.get("JPEG_LRG").mUrl;
                }
                return null;
            case 3:
            // Ordinals 3 and 10 share the same lookup of the UNKNOWN profile.
            case 10:
                if (this.mUrls.containsKey("UNKNOWN")) {
                    return this.mUrls.get("UNKNOWN").mUrl;
                }
                return null;
            case 4:
                // An UNKNOWN entry takes precedence. Only when it is absent is the first entry
                // whose AVC parameter is MP4 returned.
                if (this.mUrls.containsKey("UNKNOWN")) {
                    return this.mUrls.get("UNKNOWN").mUrl;
                }
                for (UrlTag urlTag : this.mUrls.values()) {
                    if (urlTag.mAVCParameter.isMP4()) {
                        return urlTag.mUrl;
                    }
                }
                return null;
            case 5:
                // Returns the first non-proxy XAVC S entry in HashMap order. When several entries
                // match, which one is returned is not defined.
                for (UrlTag urlTag : this.mUrls.values()) {
                    AVCParameter aVCParameter = urlTag.mAVCParameter;
                    if (aVCParameter.isXAVCS() && !aVCParameter.isProxy()) {
                        return urlTag.mUrl;
                    }
                }
                return null;
            case 6:
                for (UrlTag urlTag : this.mUrls.values()) {
                    AVCParameter aVCParameter = urlTag.mAVCParameter;
                    // A proxy of either XAVC HS or XAVC S satisfies this branch.
                    if ((aVCParameter.isXAVCHS() || aVCParameter.isXAVCS()) && aVCParameter.isProxy()) {
                        return urlTag.mUrl;
                    }
                }
                return null;
            case 7:
                for (UrlTag urlTag : this.mUrls.values()) {
                    AVCParameter aVCParameter = urlTag.mAVCParameter;
                    // Non-proxy HS only, matching how setContentType sets its HS flag.
                    if (aVCParameter.isXAVCHS() && !aVCParameter.isProxy()) {
                        return urlTag.mUrl;
                    }
                }
                return null;
            case 8:
                if (this.mUrls.containsKey("HEIF_TN")) {
                    return this.mUrls.get("HEIF_TN").mUrl;
                }
                return null;
            case 9:
                if (this.mUrls.containsKey("HEIF_LRG")) {
                    return this.mUrls.get("HEIF_LRG").mUrl;
                }
                return null;
            default:
                enumResUrlType.toString();
                AdbAssert.shouldNeverReachHere();
                return null;
        }
    }

    public final void parse(XmlPullParser xmlPullParser) {
        StringsKt__AppendableKt.trace$1();
        try {
            // Parsing starts from the parser's current event. In XmlPullParser, event 1 is
            // END_DOCUMENT, 2 is START_TAG and 3 is END_TAG.
            int eventType = xmlPullParser.getEventType();
            while (eventType != 1) {
                if (eventType == 2) {
                    if (xmlPullParser.getName().equals("X_CurrentContent_URL_URL")) {
                        // The UrlTag constructor is handed the parser at this start tag, and the
                        // loop then continues with next() from wherever that constructor leaves
                        // it.
                        UrlTag urlTag = new UrlTag(xmlPullParser);
                        StringsKt__AppendableKt.trace$1();
                        this.mUrls.put(urlTag.mProfile, urlTag);
                    }
                } else if (eventType == 3) {
                    if (xmlPullParser.getName().equals("X_CurrentContent_URL")) {
                        this.mDid.getClass();
                        DigitalImagingDescription.verbose(eventType, xmlPullParser);
                    }
                    // Runs on every end tag, not only the outer one, and the loop keeps going
                    // until END_DOCUMENT. As a result, mItemType is recomputed after each closing
                    // element and the last call wins.
                    setContentType();
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException unused) {
            AdbAssert.shouldNeverReachHere$1();
        } catch (IOException unused2) {
            AdbAssert.shouldNeverReachHere$1();
        }
    }
}

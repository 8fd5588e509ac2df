/*
 * Parses the codec details of one video resource from the attributes of the current res start tag
 * and classifies that resource by its profile string. The classification methods test substrings
 * of mSonyComPn. isXAVCHS looks for XAVCHS, isXAVCS for XAVC without XAVCHS, isProxy for PROXY,
 * and isMP4 for MP4 when neither XAVC test holds. isCopyable combines these tests with the parsed
 * profile and level.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;

public final class AVCParameter {
    public int mColorFormat;
    public String mFileName;
    public String mGopStructure;
    public String mSonyComPn;
    public int mVideoBitDepth;
    public String mHevcProfile;
    public double mHevcLevel;
    public String mAvcProfile;
    public double mAvcLevel;

    /**
     * Must be called while the parser sits on the start tag being read. With an empty sonyComPn
     * nothing is parsed: the strings stay null, the levels stay 0.0 and both integers stay -1, and
     * every is-method returns false because mSonyComPn is null.
     */
    public AVCParameter(XmlPullParser xmlPullParser, String sonyComPn) {
        this.mColorFormat = -1;
        this.mVideoBitDepth = -1;
        if (TextUtils.isEmpty(sonyComPn)) {
            return;
        }
        this.mSonyComPn = sonyComPn;
        this.mFileName = parseAttribute(xmlPullParser, "file_name");
        this.mHevcProfile = parseAttribute(xmlPullParser, "hevc_profile");
        this.mAvcProfile = parseAttribute(xmlPullParser, "avc_profile");
        String colorFormat = parseAttribute(xmlPullParser, "color_format");
        String videoBitDepth = parseAttribute(xmlPullParser, "video_bit_depth");
        this.mGopStructure = parseAttribute(xmlPullParser, "gop_structure");
        try {
            // Only one level is read: hevc_level for an XAVCHS profile that has an hevc_profile,
            // otherwise avc_level when avc_profile is present. A missing level attribute yields
            // "", so Double.parseDouble throws; that also skips the color format and bit depth
            // parsing below, leaving both at -1.
            if (!isXAVCHS() || TextUtils.isEmpty(this.mHevcProfile)) {
                if (!TextUtils.isEmpty(this.mAvcProfile)) {
                    this.mAvcLevel = Double.parseDouble(parseAttribute(xmlPullParser, "avc_level"));
                }
            } else {
                this.mHevcLevel = Double.parseDouble(parseAttribute(xmlPullParser, "hevc_level"));
            }
            if (!TextUtils.isEmpty(colorFormat)) {
                this.mColorFormat = Integer.parseInt(colorFormat);
            }
            if (!TextUtils.isEmpty(videoBitDepth)) {
                this.mVideoBitDepth = Integer.parseInt(videoBitDepth);
            }
        } catch (NumberFormatException unused) {
            AdbAssert.shouldNeverReachHere$1();
        }
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * Returns the value of the first attribute with exactly this name, or an empty string when
     * none matches.
     */
    public static String parseAttribute(XmlPullParser xmlPullParser, String attributeName) {
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        new StringBuilder("There is no ").append(attributeName).append(".");
        StringsKt__AppendableKt.trace$1();
        return "";
    }

    /**
     * For example, a non-proxy XAVC profile with avc_level 4.2 is copyable and one with 5.1 is
     * not. A non-proxy XAVCHS profile is copyable only when hevc_profile was present, and any
     * PROXY profile is copyable.
     */
    public final boolean isCopyable() {
        boolean copyable;
        if (isXAVCHS()) {
            if (isProxy() || !TextUtils.isEmpty(this.mHevcProfile)) {
                copyable = true;
            } else {
                copyable = false;
            }
        } else if (isProxy() || (!TextUtils.isEmpty(this.mAvcProfile) && this.mAvcLevel <= 4.2d)) {
            copyable = true;
        } else {
            copyable = false;
        }
        StringsKt__AppendableKt.trace$1();
        return copyable;
    }

    public final boolean isMP4() {
        boolean mp4;
        String profileName = this.mSonyComPn;
        // Any string containing XAVCHS also contains XAVC, so together these two checks mean the
        // profile has no XAVC substring at all.
        if (!isXAVCHS() && !isXAVCS() && profileName != null && profileName.contains("MP4")) {
            mp4 = true;
        } else {
            mp4 = false;
        }
        StringsKt__AppendableKt.trace$1();
        return mp4;
    }

    public final boolean isProxy() {
        boolean proxy;
        String profileName = this.mSonyComPn;
        if (profileName != null && profileName.contains("PROXY")) {
            proxy = true;
        } else {
            proxy = false;
        }
        StringsKt__AppendableKt.trace$1();
        return proxy;
    }

    public final boolean isXAVCHS() {
        boolean xavcHs;
        String profileName = this.mSonyComPn;
        if (profileName != null && profileName.contains("XAVCHS")) {
            xavcHs = true;
        } else {
            xavcHs = false;
        }
        StringsKt__AppendableKt.trace$1();
        return xavcHs;
    }

    public final boolean isXAVCS() {
        boolean xavcS;
        String profileName = this.mSonyComPn;
        // Excluding XAVCHS first is what separates the two families, since XAVCHS contains XAVC.
        if (!isXAVCHS() && profileName != null && profileName.contains("XAVC")) {
            xavcS = true;
        } else {
            xavcS = false;
        }
        StringsKt__AppendableKt.trace$1();
        return xavcS;
    }

    @Override
    @NonNull
    public final String toString() {
        // Null fields print as "null", as they do for a resource whose profile was empty.
        return this.mSonyComPn + ", " + this.mAvcProfile + ", " + this.mAvcLevel + ", " + this.mHevcProfile + ", " + this.mHevcLevel + ", " + this.mColorFormat + ", " + this.mVideoBitDepth + ", " + this.mGopStructure + ", " + this.mFileName;
    }
}

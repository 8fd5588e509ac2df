/*
 * Parses one res element. The attributes of its start tag give a profile key, the optional vendor
 * profile, size, resolution and duration, and the element text gives the URL. The vendor profile
 * goes to AVCParameter, which reads codec attributes from the same tag.
 */
package com.draratro.playmemories.mobile.cds.action.response;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ResTag {
    public final AVCParameter mAVCParameter;
    public final String mDlnaOrgPn;
    public final String mDuration;
    public final String mResolution;
    public final String mSize;
    public final String mSonyComPn;
    public final String mUrl;

    public ResTag(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String dlnaOrgPn;
        String protocolInfo = parseAttribute(xmlPullParser, "protocolInfo");
        // HEIF profiles are recognized anywhere in protocolInfo, but JPEG sizes count only when
        // DLNA.ORG_PN is present. A value containing DLNA.ORG_PN and JPEG_SM becomes JPEG_SM, and
        // anything unmatched, including a missing protocolInfo, becomes PN_ORIGINAL.
        if (protocolInfo.contains("HEIF_TN")) {
            dlnaOrgPn = "HEIF_TN";
        } else if (protocolInfo.contains("HEIF_LRG")) {
            dlnaOrgPn = "HEIF_LRG";
        } else if (protocolInfo.contains("DLNA.ORG_PN")) {
            if (protocolInfo.contains("JPEG_TN")) {
                dlnaOrgPn = "JPEG_TN";
            } else if (protocolInfo.contains("JPEG_SM")) {
                dlnaOrgPn = "JPEG_SM";
            } else if (protocolInfo.contains("JPEG_LRG")) {
                dlnaOrgPn = "JPEG_LRG";
            } else {
                dlnaOrgPn = "PN_ORIGINAL";
            }
        } else {
            dlnaOrgPn = "PN_ORIGINAL";
        }
        this.mDlnaOrgPn = dlnaOrgPn;
        // Keeps the whole protocolInfo text, not a parsed token, when it contains the vendor token
        // checked below. Otherwise the value is empty, which makes AVCParameter skip parsing and
        // makes CdsItemParser key this tag by mDlnaOrgPn.
        String sonyComPn = parseAttribute(xmlPullParser, "protocolInfo");
        if (!sonyComPn.contains("SONY.COM_PN")) {
            sonyComPn = "";
        }
        this.mSonyComPn = sonyComPn;
        this.mAVCParameter = new AVCParameter(xmlPullParser, sonyComPn);
        this.mSize = parseAttribute(xmlPullParser, "size");
        this.mResolution = parseAttribute(xmlPullParser, "resolution");
        this.mDuration = parseAttribute(xmlPullParser, "duration");
        // Must come last: nextText moves the parser to the res end tag, after which the start-tag
        // attributes read above are no longer available.
        this.mUrl = xmlPullParser.nextText();
    }

    /**
     * Same lookup as in AVCParameter, except that a missing attribute reaches the assertion before
     * the empty string is returned.
     */
    public static String parseAttribute(XmlPullParser xmlPullParser, String attributeName) {
        for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
            if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        AdbAssert.shouldNeverReachHere();
        return "";
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.mDlnaOrgPn);
        sb.append("]");
        sb.append(this.mAVCParameter);
        return sb.toString();
    }
}

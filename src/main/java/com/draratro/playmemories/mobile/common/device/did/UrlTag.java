/*
 * Parses one URL element from an XML pull parser into its profileID and type attributes, AVC
 * parameters built from the parser and that profile, and the element's text. The constructor must
 * be called with the parser positioned on the element's start tag.
 */
package com.draratro.playmemories.mobile.common.device.did;

import com.draratro.playmemories.mobile.cds.action.response.AVCParameter;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class UrlTag
{
    public final AVCParameter mAVCParameter;
    public final String mProfile;
    public final String mType;
    public final String mUrl;

    public UrlTag(final XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        this.mProfile = parseAttribute(xmlPullParser, "profileID");
        this.mType = parseAttribute(xmlPullParser, "type");
        this.mAVCParameter = new AVCParameter(xmlPullParser, this.mProfile);
        // Read last because nextText moves the parser to the end tag, after which the element's
        // attributes are no longer available.
        this.mUrl = xmlPullParser.nextText();
    }

    /**
     * Linear scan by exact name; a missing attribute asserts and yields an empty string rather
     * than null.
     */
    public static String parseAttribute(final XmlPullParser xmlPullParser, final String anotherString) {
        for (int i = 0; i < xmlPullParser.getAttributeCount(); ++i) {
            if (xmlPullParser.getAttributeName(i).equals(anotherString)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        AdbAssert.shouldNeverReachHere();
        return "";
    }

    /**
     * Describes only the AVC parameters, not the URL, type or profile.
     */
    @Override
    public final String toString() {
        return this.mAVCParameter.toString();
    }
}

/*
 * Reads one item element from a pull parser into a BrowseResponseItem. The inherited getAttributes
 * first takes id and parentID from the item start tag. The loop then walks the child elements: it
 * copies title, class, date and contentType text into fields, builds a ResTag for each res
 * element, and sets a flag when soundPhoto appears. The collected values and the res map go to the
 * BrowseResponseItem constructor, which keeps the same map instance.
 */
package com.draratro.playmemories.mobile.cds.action.parser;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.cds.action.response.ResTag;

import java.io.IOException;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class CdsItemParser extends CdsObjectParser {
    public boolean mIsSoundPhoto;
    /**
     * A second res with the same key replaces the first. The returned item holds this same map, so
     * parsing again with this parser would add entries to a map an earlier item already uses.
     */
    public final HashMap<String, ResTag> mRes = new HashMap<>();
    public String mContentType = "";

    /**
     * The parser must be on the item start tag, because getAttributes reads the current tag's
     * attributes. It returns with the parser on the matching item end tag, or at end of document.
     */
    public final BrowseResponseItem parse(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        getAttributes(xmlPullParser);
        int eventType = xmlPullParser.getEventType();
        // Event codes are XmlPullParser constants: 1 is END_DOCUMENT, 2 is START_TAG and 3 is
        // END_TAG.
        while (eventType != 1) {
            if (eventType != 2) {
                if (eventType == 3 && xmlPullParser.getName().equals("item")) {
                    break;
                }
            } else if (xmlPullParser.getName().equals("title")) {
                this.mTitle = xmlPullParser.nextText();
            } else if (xmlPullParser.getName().equals("class")) {
                this.mUpnpClass = xmlPullParser.nextText();
            } else if (xmlPullParser.getName().equals("date")) {
                this.mDate = xmlPullParser.nextText();
            } else if (xmlPullParser.getName().equals("res")) {
                // ResTag reads the res attributes and then its text, which leaves the parser on
                // the res end tag so the next() below moves past it.
                ResTag resTag = new ResTag(xmlPullParser);
                StringsKt__AppendableKt.trace$1();
                // Keyed by the Sony profile, falling back to the DLNA profile
                String profile = resTag.mSonyComPn;
                if (TextUtils.isEmpty(profile)) {
                    profile = resTag.mDlnaOrgPn;
                }
                this.mRes.put(profile, resTag);
            } else if (xmlPullParser.getName().equals("soundPhoto")) {
                // Only the start tag's presence counts; its content is not read and the loop steps
                // over it.
                this.mIsSoundPhoto = true;
            } else if (xmlPullParser.getName().equals("contentType")) {
                this.mContentType = xmlPullParser.nextText();
            }
            eventType = xmlPullParser.next();
        }
        return new BrowseResponseItem(this.mId, this.mParentId, this.mTitle, this.mUpnpClass, this.mDate, this.mRes, this.mIsSoundPhoto, this.mContentType);
    }
}

/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.PListObjectType;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;
import java.util.ArrayDeque;

/**
 * Builds the plist tree as SAX events arrive: each dict or array is attached to the innermost open
 * container and then pushed so that later values go into it, and a key is held until the next
 * value takes it.
 */
public class PListXMLHandler extends DefaultHandler {
    public PList pList;

    private final ArrayDeque<PListObject> mContainers = new ArrayDeque<>();
    private final ArrayDeque<String> mKeys = new ArrayDeque<>();
    private String mPendingKey;
    private StringBuilder mText;

    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        // The plist DOCTYPE names a DTD on the web; it is not fetched.
        return new InputSource(new StringReader(""));
    }

    @Override
    public void startDocument() {
        pList = new PList();
        mContainers.clear();
        mKeys.clear();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        mText = new StringBuilder();
        if (qName.equals("dict") || qName.equals("array")) {
            PListObject container = qName.equals("dict") ? new Dict() : new Array();
            add(container);
            mKeys.push(mPendingKey == null ? "" : mPendingKey);
            mPendingKey = null;
            mContainers.push(container);
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        if (mText != null) {
            mText.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String text = mText == null ? "" : mText.toString();
        switch (qName) {
            case "dict":
            case "array":
                mContainers.pop();
                mKeys.pop();
                break;
            case "key":
                mPendingKey = text.trim();
                break;
            case "string":
                add(new com.longevitysoft.android.xml.plist.domain.String(text));
                break;
            case "integer":
                add(new com.longevitysoft.android.xml.plist.domain.Integer(java.lang.Integer.parseInt(text.trim())));
                break;
            case "true":
                add(new PListObject(PListObjectType.TRUE));
                break;
            case "false":
                add(new PListObject(PListObjectType.FALSE));
                break;
            default:
                break;
        }
        mText = null;
    }

    private void add(PListObject object) {
        PListObject parent = mContainers.peek();
        if (parent == null) {
            pList.root = object;
        } else if (parent instanceof Dict) {
            ((Dict) parent).put(mPendingKey, object);
            mPendingKey = null;
        } else {
            ((Array) parent).data.add(object);
        }
    }
}

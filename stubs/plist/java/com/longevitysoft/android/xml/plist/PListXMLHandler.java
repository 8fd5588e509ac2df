// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.PListObjectType;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;

/** Builds a PList from SAX events: containers on a stack, each value added to the innermost one under its key. */
public class PListXMLHandler extends DefaultHandler {
    public PList pList;
    private final ArrayDeque<PListObject> stack = new ArrayDeque<PListObject>();
    private final ArrayDeque<String> keys = new ArrayDeque<String>();
    private final StringBuilder text = new StringBuilder();

    @Override
    public void startDocument() {
        pList = new PList();
        stack.clear();
        keys.clear();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        text.setLength(0);
        if (qName.equals("dict")) {
            stack.push(new Dict());
        } else if (qName.equals("array")) {
            stack.push(new Array());
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String value = text.toString();
        text.setLength(0);
        switch (qName) {
            case "key": keys.push(value); return;
            case "dict": case "array": add(stack.pop()); return;
            case "string": add(new com.longevitysoft.android.xml.plist.domain.String(value)); return;
            case "integer": add(new com.longevitysoft.android.xml.plist.domain.Integer(java.lang.Integer.parseInt(value.trim()))); return;
            case "true": add(new PListObject(PListObjectType.TRUE)); return;
            case "false": add(new PListObject(PListObjectType.FALSE)); return;
            case "real": add(new PListObject(PListObjectType.REAL)); return;
            case "date": add(new PListObject(PListObjectType.DATE)); return;
            case "data": add(new PListObject(PListObjectType.DATA)); return;
            default: return;
        }
    }

    private void add(PListObject obj) {
        PListObject parent = stack.peek();
        if (parent == null) {
            pList.root = obj;
        } else if (parent instanceof Dict) {
            ((Dict) parent).configMap.put(keys.pop(), obj);
        } else {
            ((Array) parent).data.add(obj);
        }
    }
}

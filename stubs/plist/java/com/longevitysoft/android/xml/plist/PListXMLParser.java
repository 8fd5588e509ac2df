/* Stand-in for the longevitysoft plist parser (not served): the JDK's SAX reads the plist XML into these objects. */
package com.longevitysoft.android.xml.plist;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

public class PListXMLParser {
    public PListXMLHandler handler;

    /** Parses the plist in the stream with the handler set beforehand; its pList then holds the result. */
    public void parse(InputStream inputStream) throws IOException {
        if (handler == null) {
            throw new IllegalStateException("handler is not set");
        }
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(false);
            factory.newSAXParser().parse(inputStream, handler);
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IOException(e);
        }
    }
}

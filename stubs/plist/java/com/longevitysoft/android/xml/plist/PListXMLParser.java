// Stand-in for the longevitysoft Android plist parser (not served): the members the app calls,
// parsing XML property lists with the JDK's SAX parser.
package com.longevitysoft.android.xml.plist;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/** Parses a property list into its handler's pList; a malformed document gives an IOException. */
public class PListXMLParser {
    public PListXMLHandler handler;

    public void parse(InputStream inputStream) throws IOException {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.newSAXParser().parse(new InputSource(inputStream), handler);
        } catch (SAXException | ParserConfigurationException e) {
            throw new IOException(e);
        }
    }
}

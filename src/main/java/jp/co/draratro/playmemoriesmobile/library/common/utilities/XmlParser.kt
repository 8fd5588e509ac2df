/*
 * Turns XML from a file, a string or a stream into an XmlData tree using Android's pull parser.
 * Every public overload ends in the private readXml(XmlPullParser), which fills the root element
 * from the first start tag. It hands each later start tag to readElement, which recurses for
 * deeper levels. Namespace declarations met at each element are recorded both in the shared
 * XmlData and on the declaring element. Errors are swallowed at each level and reach callers only
 * as a null result.
 */
package jp.co.draratro.playmemoriesmobile.library.common.utilities

import android.util.Xml

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

import jp.co.draratro.playmemoriesmobile.library.common.models.XmlData

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal object XmlParser {
    /**
     * Any exception, including one from a null or unreadable file, ends in a null result; use
     * closes the stream either way.
     */
    fun readXml(file: File?): XmlData? {
        var xmlData: XmlData? = null
        try {
            FileInputStream(file).use { stream ->
                xmlData = readXml(stream)
            }
        } catch (e: Exception) {
            e.message
        }
        return xmlData
    }

    fun readXml(source: String): XmlData? {
        var xmlData: XmlData? = null
        try {
            // The string becomes UTF-8 bytes so it is parsed through the same stream path as a
            // file.
            ByteArrayInputStream(source.toByteArray(StandardCharsets.UTF_8)).use { stream ->
                xmlData = readXml(stream)
            }
        } catch (e: Exception) {
            e.message
        }
        return xmlData
    }

    fun readXml(inputStream: InputStream?): XmlData? {
        // A fresh parser for each call means no parsing state is shared between calls.
        val xmlPullParser = Xml.newPullParser()
        try {
            // A null encoding lets the parser detect the encoding from the input itself.
            xmlPullParser.setInput(inputStream, null)
            return readXml(xmlPullParser)
        } catch (e: XmlPullParserException) {
            e.message
        }
        return null
    }

    private const val TAG = "XmlParser"

    /**
     * Fills currentElement from the parser's current position: the first start tag names it, each
     * further start tag becomes a child read by a recursive call, and the matching end tag
     * returns. The recursion consumes each child up to its own end tag, so only direct children
     * are added at this level. A nested element with the same name is closed by its own call.
     */
    private fun readElement(xmlPullParser: XmlPullParser, xmlData: XmlData, currentElement: XmlData.Element) {
        try {
            var type = xmlPullParser.eventType
            while (type != XmlPullParser.END_DOCUMENT) {
                when (type) {
                    XmlPullParser.START_TAG -> if (currentElement.elementName == null) {
                        var start: Int
                        var end: Int
                        run {
                            // The declarations new at this element are those counted at this depth
                            // but not at the parent depth; if the parent brings the count to 2 and
                            // this element to 3, only index 2 is read.
                            start =
                                xmlPullParser.getNamespaceCount(xmlPullParser.depth - 1)
                            end = xmlPullParser.getNamespaceCount(xmlPullParser.depth)
                        }
                        run {
                            var i: Int = start
                            while (i < end) {
                                val namespacePrefix = xmlPullParser.getNamespacePrefix(i)
                                val namespaceUri = xmlPullParser.getNamespaceUri(i)
                                val namespace = xmlData.Namespace(namespacePrefix, namespaceUri)
                                xmlData.addNamespace(namespace)
                                // Each namespace goes into the document-wide list and onto this
                                // element's own declarations.
                                currentElement.addDefineNamespace(namespace)
                                ++i
                            }
                        }
                        currentElement.elementName = xmlPullParser.name
                        currentElement.elementNamespace = xmlData.getNamespace(xmlPullParser.namespace)
                        run {
                            var i: Int = 0
                            val end: Int = xmlPullParser.attributeCount
                            while (i < end) {
                                currentElement.addAttribute(
                                    currentElement.Attribute(
                                        xmlData.getNamespace(xmlPullParser.getAttributeNamespace(i)),
                                        xmlPullParser.getAttributeName(i),
                                        xmlPullParser.getAttributeValue(i)
                                    )
                                )
                                ++i
                            }
                        }
                    } else currentElement.addChildElement(xmlData.Element().also {
                        readElement(
                            xmlPullParser,
                            xmlData,
                            it
                        )
                    })
                    XmlPullParser.TEXT -> {
                        // Trims characters up to and including space from both ends
                        currentElement.text = xmlPullParser.text.run {
                            var i: Int = 0
                            var end: Int = this.length - 1
                            var flag = false
                            // Tracing "  ab \n": i advances to 2, the flag is set, end falls from
                            // 5 to 3 and the result is "ab". An empty or all-whitespace string
                            // yields "".
                            while (i <= end) {
                                val isTrimChar =
                                    this[if (flag) end else i].code <= ' '.code
                                if (!flag) {
                                    if (!isTrimChar) {
                                        flag = true
                                    } else {
                                        ++i
                                    }
                                } else if (!isTrimChar) {
                                    break
                                } else {
                                    --end
                                }
                            }
                            subSequence(i, end + 1).toString()
                        }
                    }
                    // Returning here skips next(), so the caller's own next() moves past this end
                    // tag.
                    XmlPullParser.END_TAG -> if (xmlPullParser.name == currentElement.elementName) return
                }
                type = xmlPullParser.next()
            }
        } catch (e: XmlPullParserException) {
            e.message
        } catch (e: IOException) {
            e.message
        }
    }

    /**
     * Walks the document: the first start tag becomes the root element, and the walk stops at the
     * root's end tag, ignoring anything after it.
     */
    private fun readXml(xmlPullParser: XmlPullParser): XmlData? {
        val xmlData = XmlData()
        try {
            var type = xmlPullParser.eventType
            XML@ while (type != XmlPullParser.END_DOCUMENT) {
                when (type) {
                    XmlPullParser.START_TAG -> if (xmlData.rootElement.elementName == null) {
                        run {
                            // The encoding is taken from the parser at the root start tag and may
                            // be null when the parser does not know it.
                            xmlData.encoding = xmlPullParser.inputEncoding
                            val start: Int
                            val end: Int
                            run {
                                start =
                                    xmlPullParser.getNamespaceCount(xmlPullParser.depth - 1)
                                // This is the same depth arithmetic as in readElement, applied to
                                // the root, whose parent depth is 0.
                                end = xmlPullParser.getNamespaceCount(xmlPullParser.depth)
                            }
                            var i: Int = start
                            while (i < end) {
                                val namespacePrefix = xmlPullParser.getNamespacePrefix(i)
                                val namespaceUri = xmlPullParser.getNamespaceUri(i)
                                val namespace = xmlData.Namespace(namespacePrefix, namespaceUri)
                                xmlData.addNamespace(namespace)
                                xmlData.rootElement.addDefineNamespace(namespace)
                                ++i
                            }
                        }
                        xmlData.rootElement.elementName = xmlPullParser.name
                        xmlData.rootElement.elementNamespace = xmlData.getNamespace(xmlPullParser.namespace)
                        var i: Int = 0
                        val end: Int = xmlPullParser.attributeCount
                        while (i < end) {
                            xmlData.rootElement.addAttribute(
                                xmlData.rootElement.Attribute(
                                    xmlData.getNamespace(xmlPullParser.getAttributeNamespace(i)),
                                    xmlPullParser.getAttributeName(i),
                                    xmlPullParser.getAttributeValue(i)
                                )
                            )
                            ++i
                        }
                    } else xmlData.rootElement.addChildElement(xmlData.Element().also {
                        readElement(
                            xmlPullParser,
                            xmlData,
                            it
                        )
                    })
                    // Trims characters up to and including space from both ends
                    XmlPullParser.TEXT -> xmlData.rootElement.text = xmlPullParser.text.run {
                        var i: Int = 0
                        var end: Int = this.length - 1
                        var flag = false
                        while (i <= end) {
                            val isTrimChar =
                                this[if (flag) end else i].code <= ' '.code
                            if (!flag) {
                                if (!isTrimChar) {
                                    flag = true
                                } else {
                                    ++i
                                }
                            } else if (!isTrimChar) {
                                break
                            } else {
                                --end
                            }
                        }
                        subSequence(i, end + 1).toString()
                    }
                    XmlPullParser.END_TAG -> if (xmlPullParser.name == xmlData.rootElement.elementName) break@XML
                }
                type = xmlPullParser.next()
            }
            // An XmlData whose getString yields null is reported as a failed read.
            return if (xmlData.getString() == null) {
                null
            } else xmlData
        } catch (e: XmlPullParserException) {
            e.message
        } catch (e: IOException) {
            e.message
        }
        return null
    }
}

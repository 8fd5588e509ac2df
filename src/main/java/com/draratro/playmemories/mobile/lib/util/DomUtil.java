/*
 * Pulls text out of a parsed XML DOM. getNodeValuesByTagName finds the elements with a given tag
 * anywhere in the document, in document order, and asks getTextValue for the text of each.
 * getTextValue walks a node's children recursively and joins the values of text nodes, ignoring
 * every other node type.
 */
package com.draratro.playmemories.mobile.lib.util;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DomUtil {
    // / ドキュメントから指定のNodeValueを取り出します。
    // / @param[in] document 対象のドキュメント
    // / @param[in] name NodeValueを指定する名前
    // / @return NodeValueの文字列の配列を返します。
    /// <summary>
    ///     対象のドキュメントから指定のNodeValueを取り出します。
    /// </summary>
    /// <param name="document">
    ///     対象のドキュメント
    /// </param>
    /// <param name="name">
    ///     NodeValueを指定する名前
    /// </param>
    /// <returns>
    ///     NodeValueの文字列の配列
    /// </returns>
    public static String[] getNodeValuesByTagName(final Document document, final String name) {
        // Stays null when document or name is null or when no element matches, so callers get null
        // and never an empty array.
        String[] values = null;
        if (document != null && name != null) {
            final NodeList list = document.getElementsByTagName(name);
            final int count = list.getLength();
            if (count != 0) {
                values = new String[count];
                for (int i = 0; i < count; ++i) {
                    // An element with no text below it gives an empty string here, not null.
                    values[i] = getTextValue(list.item(i));
                }
            }
        }

        return values;
    }

    /**
     * Returns null for a null node and for any node that is neither an element nor a text node,
     * such as a comment or attribute.
     */
    public static String getTextValue(final Node element) {
        String result = null;
        if (element != null) {
            switch (element.getNodeType()) {
                case Node.ELEMENT_NODE: {
                    final StringBuffer text = new StringBuffer();
                    final NodeList nodes = element.getChildNodes();
                    for (int i = 0; i < nodes.getLength(); ++i) {
                        // Children that give null are skipped, so <a>x<!--c--><b>y</b>z</a> yields
                        // "xyz".
                        final String childText = getTextValue(nodes.item(i));
                        if (childText != null) {
                            text.append(childText);
                        }
                    }

                    result = text.toString();
                    break;
                }
                case Node.TEXT_NODE: {
                    result = element.getNodeValue();
                    break;
                }
            }
        }

        return result;
    }
}

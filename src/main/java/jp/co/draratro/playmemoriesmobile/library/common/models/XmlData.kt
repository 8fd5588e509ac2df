/*
 * Models an XML document as a tree of Element nodes carrying Attribute and Namespace objects, and
 * writes that tree back out as indented UTF-8 text. Callers build or edit the tree from
 * rootElement down through the add, get, set and remove methods on Element. Text and attribute
 * values pass through setters that decode entity references, so the serializer's own escaping is
 * applied only once. getString drives Android's XmlSerializer through the recursive writeElement
 * and then rewrites the declaration, and getBytes encodes that string. Element and Attribute are
 * inner classes, so each is bound to the XmlData that created it and shares its namespace lists.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

import android.util.Xml
import java.io.Serializable
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern
import org.xmlpull.v1.XmlSerializer

/**
 * XMLの構造保持するための専用モデルクラス
 */
class XmlData : Serializable {

    /**
     * ルートエレメント
     */
    val rootElement: Element = Element()
    // 文字コード
    var encoding: String? = null

    // ネームスペースリスト
    private val _namespaceList: MutableList<Namespace> = mutableListOf()
    /**
     * Returns the backing list itself, so adding to it has the same effect as addNamespace.
     */
    val namespaceList: MutableList<Namespace>
        get() = _namespaceList

    /**
     * Holds only the built-in xml namespace added in init. It is searched after namespaceList, but
     * writeElement never writes it as a definition.
     */
    private val _standardNamespaceList: MutableList<Namespace> = mutableListOf()

    init {
        // 標準のネームスペースをリストに追加
        _standardNamespaceList.add(
            Namespace(NAMESPACE_PREFIX_XML, NAMESPACE_URL_XML)
        )
    }

    /**
     * 文字列を比較
     */
    private fun compareStrings(str1: String?, str2: String?): Boolean =
        (str1 ?: "") == (str2 ?: "")

    /**
     * エンティティ参照からテキストに変換
     */
    private fun convertFromEntityReference(strText: String?): String {
        if (strText != null) {
            // "&amp;" is decoded last so an escaped entity is not decoded twice: "&amp;lt;"
            // becomes "&lt;", not "<".
            return strText.replace("&apos;", "'")
                .replace("&quot;", "\"")
                .replace("&gt;", ">")
                .replace("&lt;", "<")
                .replace("&amp;", "&")
        }
        // A null input returns "", so assigning null to Element.text or to an existing attribute's
        // attrValue stores an empty string rather than null.
        return ""
    }

    /**
     * テキストからエンティティ参照に変換 エンティティ参照対応表（XMLのエスケープ処理用）
     */
    private fun convertToEntityReference(strText: String?): String {
        if (strText != null) {
            return strText.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;")
        }
        return ""
    }

    /**
     * エレメントを文字列に再帰的に書き出し
     */
    private fun writeElement(serializer: XmlSerializer, element: Element) {
        // Each element starts on a new line with one tab per open ancestor. serializer.depth
        // counts tags opened but not yet closed, so the root (depth 0) gets no tab and a
        // grandchild gets two.
        serializer.text(RETURN_CODE)
        for (i in 0 until serializer.depth) {
            serializer.text(TAB_CODE)
        }
        val name = try {
            // With no namespace, or a null or empty prefix, the bare name is used. Otherwise the
            // name is qualified: prefix "a" and name "b" give "a:b". The catch falls back to the
            // bare name.
            if (element.elementNamespace?.prefix.isNullOrEmpty()) {
                element.elementName
            } else {
                "${element.elementNamespace?.prefix}:${element.elementName}"
            }
        } catch (e: Exception) {
            element.elementName
        }
        // The qualified name is passed with a null namespace, so the serializer does no prefix
        // handling of its own. The same string is reused for endTag, which must match it.
        serializer.startTag(null, name)

        // ネームスペース定義を書き出し
        for (ns in element.defineNamespaceList) {
            // Definitions are written as plain attributes ahead of the element's own attributes. A
            // null prefix produces the default-namespace form xmlns="uri".
            serializer.attribute(
                null,
                if (ns.prefix == null) "xmlns" else "xmlns:${ns.prefix}",
                ns.uri
            )
        }

        // ネームスペースIDから属性を書き出し
        for (attribute in element.attributeList) {
            val attrName: String? =
                try {
                    if (attribute.attributeNamespace?.prefix.isNullOrEmpty()) {
                        // ネームスペース無し
                        attribute.attributeName
                    } else {
                        // ネームスペースID付き
                        "${attribute.attributeNamespace?.prefix}:${attribute.attributeName}"
                    }
                } catch (e: Exception) {
                    attribute.attributeName
                }
            // The stored value is passed unescaped, and the serializer escapes it on output.
            serializer.attribute(null, attrName, attribute.attrValue)
        }

        // This flag is set once any child has been written. The closing-tag indentation below is
        // then added only for elements that have children, so a leaf closes on its own line.
        var isEveryRecursive = false
        for (elementChild in element.childElementList) {
            writeElement(serializer, elementChild)
            isEveryRecursive = true
        }

        if (isEveryRecursive) {
            serializer.text(RETURN_CODE)
            // After startTag the depth includes this element, so depth - 1 tabs align the closing
            // tag with its opening tag. For example, a child of the root is at depth 2 here and
            // gets one tab.
            for (i in 0 until serializer.depth - 1) {
                serializer.text(TAB_CODE)
            }
        }

        // Text is written after the children and their closing indentation, so it sits just before
        // the end tag. A null text is skipped.
        element.text?.also {
            // 文字列を書き出し
            serializer.text(it)
        }

        serializer.endTag(null, name)
    }


    /**
     * ネームスペースを追加
     */
    fun addNamespace(namespace: Namespace) {
        // Appends without checking for duplicates. getNamespace returns the first URI match.
        _namespaceList.add(namespace)
    }

    /**
     * バイト配列に変換
     */
    fun getBytes(): ByteArray {
        // Stays empty when getString returns null, so a serialization failure yields a zero-length
        // array rather than an exception.
        var buf: ByteArray = ByteArray(0)
        getString()?.also { text ->
            try {
                buf = text.toByteArray(StandardCharsets.UTF_8)
            } catch (e: Exception) {
                e.message
            }
        }

        return buf
    }

    /**
     * ネームスペースIDからネームスペースオブジェクトを取得
     */
    fun getNamespace(namespaceUri: String?) = _namespaceList.firstOrNull {
        namespaceUri == it.uri
    } ?: _standardNamespaceList.firstOrNull {
        namespaceUri == it.uri
    }


    /**
     * 文字列に変換
     */
    fun getString(): String? {
        return try {
            // A new serializer and StringWriter are created on every call, so calls share no
            // output state. Any exception thrown while serializing makes this method return null.
            val result: String? = with(Xml.newSerializer()) {
                val writer = StringWriter()
                setOutput(writer)
                startDocument("UTF-8", null)
                writeElement(this, rootElement)
                endDocument()
                writer.toString()
            }
            // The pattern is anchored to the start of the output. It replaces whatever declaration
            // startDocument wrote with a fixed, double-quoted declaration.
            val pattern: Pattern = Pattern.compile("^<\\?xml[^?]*\\?>")
            pattern.matcher(result).replaceFirst("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>")
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * ネームスペース構造クラス
     */
    inner class Namespace(
        // プレフィックス(XML文書で使用する略語)　xmlns:プレフィックス = "URI"
        val prefix: String?,
        // ネームスペース　xmlns:プレフィックス = "URI"
        val uri: String
    ) : Serializable

    /**
     * 要素構造クラス
     */
    inner class Element : Serializable {
        // エレメントネームスペース構造
        var elementNamespace: Namespace? = null

        // エレメント名
        var elementName: String? = null

        // 要素
        var text: String? = null
            set(value) {
                // エンティティ参照をテキストに変換
                field = convertFromEntityReference(value)
            }

        // 定義ネームスペースリスト
        private val _defineNamespaceList: ArrayList<Namespace> = ArrayList()
        /**
         * Returns the live list, so additions through it are written by writeElement just like
         * those made with addDefineNamespace.
         */
        val defineNamespaceList: ArrayList<Namespace>
            get() = _defineNamespaceList

        // 属性リスト
        var attributeList: ArrayList<Attribute> = ArrayList()
        // 子要素リスト
        var childElementList: ArrayList<Element> = ArrayList()

        /*
             * 要素に属性を追加
             *
             * @param attribute 属性
             */
        fun addAttribute(attribute: Attribute) {
            // Appends without checking names, so duplicate attributes can exist. getAttributeValue
            // then returns the last match, while setAttributeValue updates all of them.
            attributeList.add(attribute)
        }

        /*
             * 子要素を追加
             *
             * @param element 要素
             */
        fun addChildElement(element: Element) {
            childElementList.add(element)
        }

        /*
             * ネームスペース定義を追加
             *
             * @param namespace ネームスペース
             */
        fun addDefineNamespace(namespace: Namespace) {
            _defineNamespaceList.add(namespace)
        }

        /*
             * 属性値を取得
             *
             * @param attributeName ネームスペースなしのIDを指定
             * @return 属性値
             */
        fun getAttributeValue(attributeName: String?): String? =
            getAttributeValue(null, attributeName)

        /*
             * 指定した要素名の最初の子要素を取得
             *
             * @param elementName 要素名を指定
             * @return Element
             */
        fun getElement(elementName: String?): Element? = getElement(null, elementName)

        /*
             * 指定した要素名のすべての子要素を取得
             *
             * @param elementName 要素名を指定
             * @return Element
             */
        fun getElementList(elementName: String?): List<Element> = getElementList(null, elementName)

        /*
                     * 属性を削除
                     *
                     * @param attrName ネームスペースなしのIDを指定
                     */
        fun removeAttribute(attrName: String?) {
            // Matches by name only, ignoring namespace, and treats null as equal to "". The
            // attributes it keeps go into a new list that replaces attributeList, so a reference
            // taken earlier to the old list still shows the removed entries.
            var changeList = ArrayList<Attribute>()
            for (attribute in attributeList) {
                if (!compareStrings(attrName, attribute.attributeName)) {
                    changeList.add(attribute)
                }
            }
            attributeList = changeList;
        }


        /*
             * 要素の子要素を削除
             *
             * @param elementName 要素名を指定
             */
        fun removeChildElement(elementName: String?) {
            // Matches by name only, with null equal to "". The survivors go into a new list that
            // replaces childElementList, so earlier references to the old list become stale.
            val changeList = ArrayList<Element>()
            for (element in childElementList) {
                if (!compareStrings(elementName, element.elementName)) {
                    changeList.add(element)
                }
            }

            childElementList = changeList;
        }

        /*
                     * 要素の子要素を属性と一致したものを削除
                     *
                     * @param elementName 要素名を指定
                     * @param attrName 属性を指定
                     * @param attrValue 属性値を指定
                     */
        fun removeChildElement(elementName: String, attrName: String, attrValue: String) {
            val changeList = ArrayList<Element>()
            for (element in childElementList) {
                val value = element.getAttributeValue(attrName)
                // A child is removed only when its name matches and its unprefixed attribute
                // attrName equals attrValue. A child lacking the attribute reads null, which
                // matches only an empty attrValue. For example, with children item id=1, item id=2
                // and other id=1, calling ("item", "id", "1") leaves item id=2 and other id=1.
                if (compareStrings(elementName, element.elementName)) {
                    // エレメントが一致した場合は属性も比較して異なっていれば削除リストから除外
                    if (compareStrings(attrValue, element.getAttributeValue(attrName)) == false) {
                        changeList.add(element)
                    }
                } else {
                    // 要素が異なる場合は削除リストから除外
                    changeList.add(element)
                }
            }
            childElementList = changeList;
        }

        /*
             * 属性値を設定
             *
             * @param attributeName 属性名を指定
             * @param attributeValue 属性値を指定
             */
        fun setAttributeValue(attributeName: String?, attributeValue: String?) {
            setAttributeValue(null, attributeName, attributeValue);
        }

        /*
             * 属性値を取得
             *
             * @param namespacePrefix ネームスペースのプレフィックスを指定
             * @param attributeName ネームスペースなしのIDを指定
             * @return 属性値
             */
        fun getAttributeValue(namespacePrefix: String?, attributeName: String?): String? {
            // Scans every attribute and overwrites ret on each match, so the last duplicate wins.
            // Names are compared with ==, so a null name matches a null name. A null prefix
            // matches attributes with no namespace or with a namespace whose prefix is null.
            var ret: String? = null
            for (attribute in attributeList) {
                if (attribute.attributeName != attributeName) {
                    continue
                }
                if (namespacePrefix == null) {
                    // プレフィックス無し
                    if (attribute.attributeNamespace?.prefix == null) {
                        ret = attribute.attrValue
                    }
                } else {
                    // プレフィックス付き
                    if (attribute.attributeNamespace != null && attribute.attributeNamespace?.prefix != null) {
                        if (attribute.attributeNamespace?.prefix == namespacePrefix) {
                            ret = attribute.attrValue
                        }
                    }
                }
            }
            return ret
        }

        /*
             * 指定した要素名の最初の子要素を取得
             *
             * @param namespacePrefix ネームスペースのプレフィックスを指定
             * @param elementName 要素名を指定
             * @return Element
             */
        fun getElement(namespacePrefix: String?, elementName: String?): Element? {
            // Searches direct children only and returns the first match. A null prefix matches
            // children with no namespace or with a null-prefix namespace.
            for (element in childElementList) {
                if (element.elementName == elementName) {
                    if (element.elementNamespace?.prefix == namespacePrefix) {
                        return element
                    }
                }
            }
            return null
        }

        /*
             * 指定した要素名のすべての子要素を取得
             *
             * @param namespacePrefix ネームスペースのプレフィックスを指定
             * @param elementName 要素名を指定
             * @return Elementリスト
             */
        fun getElementList(namespacePrefix: String?, elementName: String?): List<Element> {
            // Keeps document order and returns an empty list when nothing matches. The prefix
            // rules are the same as in getAttributeValue.
            val elementList = mutableListOf<Element>()
            for (element in childElementList) {
                if (element.elementName == elementName) {
                    if (namespacePrefix == null) {
                        if (element.elementNamespace?.prefix == null) {
                            elementList.add(element)
                        }
                    } else {
                        if (element.elementNamespace?.prefix != null && element.elementNamespace?.prefix == namespacePrefix) {
                            elementList.add(element)
                        }
                    }
                }
            }
            return elementList
        }

        /*
             * 属性値を設定
             *
             * @param namespacePrefix ネームスペースのプレフィックスを指定
             * @param attributeName ネームスペースなしのIDを指定
             * @param attributeValue 属性値を指定
             */
        fun setAttributeValue(
            namespacePrefix: String?,
            attributeName: String?,
            attributeValue: String?
        ) {
            // Every matching attribute is updated through the attrValue setter, which decodes
            // entity references. isHit records whether any match was found.
            var isHit = false
            for (attribute in attributeList) {
                if (attribute.attributeName == attributeName) {
                    if (namespacePrefix == null) {
                        if (attribute.attributeNamespace?.prefix == null) {
                            attribute.attrValue = attributeValue
                            isHit = true
                        }
                    } else {
                        if (attribute.attributeNamespace?.prefix != null && attribute.attributeNamespace?.prefix == namespacePrefix) {
                            attribute.attrValue = attributeValue
                            isHit = true
                        }
                    }
                }
            }
            if (!isHit) {
                // 属性が存在しない場合は作成する
                var namespace: Namespace? = null
                // When nothing matched, a new attribute is appended. Its namespace is looked up by
                // prefix in namespaceList and then in the built-in list. An unknown prefix leaves
                // the namespace null, so the attribute is written without a prefix. The
                // constructor stores the value exactly as passed, without the decoding an update
                // applies.
                if (namespacePrefix != null) {
                    namespace =
                        _namespaceList.firstOrNull {
                            it.prefix == namespacePrefix
                        } ?: _standardNamespaceList.firstOrNull {
                            it.prefix == namespacePrefix
                        }
                }
                attributeList.add(Attribute(namespace, attributeName, attributeValue))
            }
        }

        /*
             * 属性構造クラス
             */
        inner class Attribute(// 属性ネームスペースの構造
            val attributeNamespace: Namespace?, // ネームスペースなしの属性ID
            val attributeName: String?, attrValue: String?
        ) : Serializable {
            // 属性値（生成時はそのまま保持し、設定時にエンティティ参照を変換）
            var attrValue: String? = attrValue
                set(value) {
                    // Decodes entity references, so "a&amp;b" is stored as "a&b" and escaped once
                    // when written.
                    field = convertFromEntityReference(value)
                }
        }
    }

    companion object {
        const val NAMESPACE_PREFIX_XML = "xml"
        const val NAMESPACE_URL_XML = "http://www.w3.org/XML/1998/namespace"

        /**
         * A const in the companion compiles to a static field of XmlData, which is where Java
         * serialization looks for serialVersionUID.
         */
        private const val serialVersionUID = 1L
        private const val TAG = "XmlData"
        private const val TAB_CODE = "\t"
        private const val RETURN_CODE = "\n"
    }
}

// NonRealTimeMetadata reads and writes the document through get/set calls; these give them the properties above.
fun XmlData.getRootElement() = rootElement
/**
 * Returns the live namespace list, not a copy.
 */
fun XmlData.getNamespaceList() = namespaceList
fun XmlData.Namespace.getUri() = uri
fun XmlData.Namespace.getPrefix() = prefix
fun XmlData.Element.getElementName() = elementName
fun XmlData.Element.setElementName(name: String?) { elementName = name }
fun XmlData.Element.setElementNamespace(namespace: XmlData.Namespace?) { elementNamespace = namespace }
fun XmlData.Element.getText() = text
/**
 * Goes through the text setter, so entity references are decoded and null is stored as "".
 */
fun XmlData.Element.setText(value: String?) { text = value }
fun XmlData.Element.getChildElementList() = childElementList
/**
 * Replaces the list object itself. The remove methods also replace it, so a list obtained through
 * getChildElementList before a removal is no longer the element's list.
 */
fun XmlData.Element.setChildElementList(list: ArrayList<XmlData.Element>) { childElementList = list }

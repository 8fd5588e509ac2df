/*
 * Wraps a parsed XML metadata document, accepting it only if it declares a base namespace whose
 * version suffix is at least 1.3 and a namespace bound to the "lib" prefix. The constructor then
 * copies selected values into fields: title, creator, dates, duration, frame rate, resolution, LTC
 * changes, KLV packets and audio ports. Getters derive length, start timecode and fps from those
 * fields. Setters and update methods first change a field, then edit the same live XmlData,
 * inserting a missing element after the last sibling from a fixed list of preceding names.
 * updateUmidRef builds a 32-byte identifier from fixed bytes, the clock, the date, a random byte
 * and a caller-supplied id.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

import android.text.TextUtils
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern
import jp.co.draratro.playmemoriesmobile.library.common.utilities.StringUtility
import jp.co.draratro.playmemoriesmobile.library.common.utilities.XmlParser

class NonRealTimeMetadata(private val nonRealTimeMetadata: XmlData) {

    // ルート要素とREFERENCEの情報
    private var nameSpace = ""
    /**
     * Set by validateXml: nameSpace holds the versioned base URI and nameSpaceLib the URI bound to
     * "lib". Every element the setters create takes one of them through getNamespace.
     */
    private var nameSpaceLib = ""
    /**
     * status and umidRef are read from TargetMaterial's attributes; updateUmidRef replaces umidRef
     * with a freshly generated hex string.
     */
    private var status: String? = null
    private var umidRef: String? = null

    /**
     * Starts as the device locale's language code and is replaced by the Alias element's xml:lang
     * when a Title/Alias exists; setTitle resets it to the locale.
     */
    private var lang: String? = null
    private var title: String? = null
    private var creator: String? = null
    private var description: String? = null
    /**
     * Read once from CreationDate's value attribute and never written back; it stays "" when the
     * element is absent.
     */
    private var dateCreated = ""
    private var dateModified: String? = null
    /**
     * Assigned only when the XML has an LtcChangeTable element, or later by changeFrameRate or
     * updateLtcChangeTable. Reading it before that, as startTc, getOutPoint and changeFrameRate
     * do, throws UninitializedPropertyAccessException.
     */
    lateinit var ltcChangeTable: LtcChangeTable
    /**
     * Raw Duration value text; length parses it, and changeFrameRate and updateLtcChangeTable
     * overwrite it along with the XML.
     */
    private var dur: String? = null

    // VideoFormat
    private var codec: String? = null
    /**
     * Raw formatFps text such as "59.94i", not a number; parseFps and isEnableOddFrame interpret
     * it each time they run.
     */
    var frameRate: String? = null
    private var resolution = ""
    /**
     * Parsed pixel counts; they fall back to 16 and 9 when the layout is missing or not numeric.
     */
    private var resolutionX = 0
    private var resolutionY = 0

    /**
     * Null until readXml reaches its TargetMaterial block; after that it is always a table,
     * possibly empty, whose odd-frame flag comes from isEnableOddFrame.
     */
    var klvPacketTable: KlvPacketTable? = null
    /**
     * Stays null when the document has no AudioFormat element, which differs from an empty list
     * (AudioFormat present but no usable AudioRecPort).
     */
    private var audioList: MutableList<Audio>? = null

    init{
        // Validation must run first because it fills nameSpace and nameSpaceLib, which the setters
        // later use to namespace new elements. A rejected document throws before any field is
        // read.
        if (validateXml(nonRealTimeMetadata)) {
            readXml()
        } else {
            throw IllegalArgumentException("The data is not NrtMetadata.")
        }
    }

    // XMLから必要な要素の値を格納しておく
    // クラス保持変数を書き換えただけでは、getXmlData()には反映されないことに注意
    private fun readXml() {
        // Every read below is nested inside this TargetMaterial lookup. Without that element,
        // nothing is read: title stays null, klvPacketTable null and ltcChangeTable uninitialised.
        nonRealTimeMetadata.getRootElement().getElement(ELEMENT_TARGET_MATERIAL)?.run {
            status = getAttributeValue(ATTRIBUTE_TARGET_MATERIAL_STATUS);
            umidRef = getAttributeValue(ATTRIBUTE_TARGET_MATERIAL_UMID_REF)

            // Defaults are set before the optional Title lookup, so a missing Title or Alias
            // leaves lang as the locale language and title as "".
            lang = Locale.getDefault().language
            title = ""
            nonRealTimeMetadata.getRootElement().getElement(ELEMENT_TITLE)?.run {
                // The Alias is looked up under the "lib" prefix and its lang attribute under the
                // "xml" prefix, matching how setTitle writes them.
                getElement(NAMESPACE_PREFIX_LIB, ELEMENT_ALIAS)?.run {
                    lang = getAttributeValue(NAMESPACE_PREFIX_XML, ATTRIBUTE_ALIAS_LANG)
                    title = getText()
                }
            }

            // Creator
            creator = nonRealTimeMetadata.getRootElement().getElement(ELEMENT_CREATOR)?.getAttributeValue(ATTRIBUTE_CREATOR_NAME) ?: ""

            // Description
            description = nonRealTimeMetadata.getRootElement().getElement(ELEMENT_DESCRIPTION)?.getText() ?: ""

            // dateCreatedは保持しているだけ
            dateCreated = nonRealTimeMetadata.getRootElement().getElement(ELEMENT_CREATION_DATE)?.getAttributeValue(ATTRIBUTE_COMMON_VALUE) ?: ""
            // A missing LastUpdate element gives "" here; setDateModified later creates the
            // element when it is needed.
            dateModified = nonRealTimeMetadata.getRootElement().getElement(ELEMENT_LAST_UPDATE)?.getAttributeValue(ATTRIBUTE_COMMON_VALUE)?: ""

            // Duration
            dur = nonRealTimeMetadata.getRootElement().getElement(ELEMENT_DURATION)?.getAttributeValue(ATTRIBUTE_COMMON_VALUE) ?: ""

            // VideoFrame
            codec = ""
            frameRate = ""
            resolution = ""
            // Defaults are assigned before the VideoFormat lookup, so an absent VideoFormat or
            // VideoFrame leaves codec and frameRate as "" and the resolution as 16 by 9.
            resolutionX = 16 // default
            resolutionY = 9 // default
            nonRealTimeMetadata.getRootElement().getElement(ELEMENT_VIDEO_FORMAT)?.run videoFormat@{

                getElement(ELEMENT_VIDEO_FRAME)?.run {
                    codec = getAttributeValue(ATTRIBUTE_VIDEO_FRAME_VIDEO_CODEC)
                    frameRate = getAttributeValue(ATTRIBUTE_VIDEO_FRAME_FORMAT_FPS)

                    // VideoLayoutはVideoFormat直下の要素
                    this@videoFormat.getElement(ELEMENT_VIDEO_LAYOUT)?.run {
                        resolution = getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_PIXEL) + " x " + getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_NUM_OF_VERTICAL_LINE)
                        try {
                            // If either number fails, the catch resets both values. For example,
                            // pixel "1920" with numOfVerticalLine "abc" first sets X to 1920, then
                            // the catch restores 16 and 9.
                            resolutionX = getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_PIXEL)?.toInt() ?: 16 // default
                            resolutionY = getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_NUM_OF_VERTICAL_LINE)?.toInt() ?: 9 // default
                        } catch (e: NumberFormatException) {
                            resolutionX = 16 // default
                            resolutionY = 9 // default
                        }
                    }
                }
            }

            // LtcChangeTable -------------------------------------------------------------------

            nonRealTimeMetadata.getRootElement().getElement(ELEMENT_LTC_CHANGE_TABLE)?.run {
                // LtcChangeTimeCodeTable
                val ltcChangeTimeCodeTable = arrayListOf<LtcChange>()

                // Builds the in-memory list in document order; entries lacking value or status are
                // skipped, so the list can be shorter than the XML.
                for (ltcChange in getElementList(ELEMENT_LTC_CHANGE)) {

                    // valueかstatusが無い要素はスキップする
                    val value = ltcChange.getAttributeValue(ATTRIBUTE_LTC_CHANGE_VALUE) ?: continue
                    val statusTimeCode = ltcChange.getAttributeValue(ATTRIBUTE_LTC_CHANGE_STATUS) ?: continue

                    ltcChange.apply {
                        // A missing or non-numeric frameCount becomes 0. Each entry takes the
                        // table-level halfStep attribute: "true" in any letter case gives true,
                        // and absent gives false.
                        ltcChangeTimeCodeTable.add(LtcChange(
                                parseIntValue(getAttributeValue(ATTRIBUTE_LTC_CHANGE_FRAME_COUNT), 0),
                                value,
                                statusTimeCode,
                                this@run.getAttributeValue(ATTRIBUTE_LTC_CHANGE_TABLE_HALF_STEP).toBoolean()))
                    }
                }

                // Uses the fps already read from VideoFrame, so this block depends on running
                // after the VideoFormat block. Example: "59.94i" gives 29.97, and "" gives 0.0.
                val parseFps = parseFps(frameRate ?: "", 0.0)

                val halfStep = getAttributeValue(ATTRIBUTE_LTC_CHANGE_TABLE_HALF_STEP)
                ltcChangeTable = LtcChangeTable(
                    parseFps,
                    halfStep?.toBoolean() ?: false,
                    ltcChangeTimeCodeTable
                )
                // tcFps is parsed from its own attribute with the video fps as the fallback, so a
                // missing tcFps attribute with formatFps "59.94i" gives 29.97.
                ltcChangeTable.tcFps = parseFps(getAttributeValue(ATTRIBUTE_LTC_CHANGE_TABLE_TC_FPS) ?: "", parseFps)
            }

            // KlvPacketTable
            klvPacketTable = KlvPacketTable(isEnableOddFrame)
            nonRealTimeMetadata.getRootElement().getElement(ELEMENT_KLV_PACKET_TABLE)?.run {
                for (klvPacket in getElementList(ELEMENT_KLV_PACKET)) {

                    klvPacket.apply {
                        // Missing attributes become "" rather than skipping the packet, unlike the
                        // LtcChange and audio loops.
                        val frameCount = getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT) ?: ""
                        val key = getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_KEY) ?: ""
                        val lengthValue = getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE) ?: ""
                        val status = getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_STATUS) ?: ""

                        klvPacketTable?.put(KlvPacket(frameCount, key, lengthValue, status))
                    }
                }
            }

            nonRealTimeMetadata.getRootElement().getElement(ELEMENT_AUDIO_FORMAT)?.run {
                // A fresh list is created each time an AudioFormat element is found; ports without
                // both audioCodec and samplingRate are skipped.
                audioList = arrayListOf<Audio>()
                for (audioRecPort in getElementList(ELEMENT_AUDIO_REC_PORT)) {

                    val audioCodec = audioRecPort.getAttributeValue(ATTRIBUTE_AUDIO_CODEC) ?: continue
                    val samplingRate = audioRecPort.getAttributeValue(ATTRIBUTE_SAMPLING_RATE) ?: continue

                    audioList?.add(Audio(audioCodec, samplingRate))
                }
            }
        }
    }

    // どんな名前空間が入っているかのチェック
    private fun validateXml(xmlData: XmlData): Boolean {
        // Both URIs are reset so that only namespaces found in this document decide the result.
        nameSpace = ""
        nameSpaceLib = ""

        for (namespace in xmlData.getNamespaceList()) {
            if (namespace.getUri().contains(NAMESPACE_URI_BASE) && (namespace.getUri().replace(NAMESPACE_URI_BASE, "").toDouble() >= NON_REAL_TIME_METADATA_MIN_VERSION)) {
                nameSpace = namespace.getUri()
            }

            // The lib namespace is chosen by prefix, not URI, so any URI bound to "lib" satisfies
            // it.
            if (NAMESPACE_PREFIX_LIB == namespace.getPrefix()) {
                nameSpaceLib = namespace.getUri()
            }

            // 両方の名前空間が見つかったら終了
            if (!nameSpace.isNullOrEmpty() &&
                !nameSpaceLib.isNullOrEmpty()) {
                break
            }
        }

        // Both URIs must be non-empty for the document to be accepted; the constructor turns false
        // into IllegalArgumentException.
        return if (!TextUtils.isEmpty(nameSpace) && !TextUtils.isEmpty(nameSpaceLib)) {
            true
        } else {
            val namespaceString = StringBuffer()
            for (namespace in xmlData.getNamespaceList()) {
                namespaceString.append(namespace.getUri() + " ")
            }
            false
        }
    }

    fun copy():NonRealTimeMetadata {
        // The copy is built by serialising this XmlData and parsing the text again, so it reflects
        // current XML edits, not field-only changes. A null from either step throws
        // RuntimeException.
        nonRealTimeMetadata.getString()?.let{ xmlString ->
            XmlParser.readXml(xmlString)?.let { xmlData ->
                return NonRealTimeMetadata(xmlData)
            }
        }
        throw RuntimeException("Unable to copy NonRealTimeMetadata")
    }

    /**
     * Returns the same XmlData instance that every setter mutates, so callers see all XML edits
     * made through this class.
     */
    val xmlData: XmlData
        get() = nonRealTimeMetadata

    // Durationのパース
    val length: Int
        get() = parseIntValue(dur, 0)

    /**
     * Null or non-numeric text gives the default: "300" gives 300, while "30.5" or null give 0.
     */
    private fun parseIntValue(stringValue: String?, defaultValue: Int): Int {
        return try {
            stringValue?.toInt() ?:defaultValue
        } catch (e: NumberFormatException) {
            defaultValue
        }
    }

    val startTc: String
        get() {
            // Returns the value of the first LtcChange; an empty list gives "00000000".
            val ltcChangeTimeCodeTable: List<LtcChange> = ltcChangeTable.ltcChangeList

            if (ltcChangeTimeCodeTable.isNotEmpty()) {
                return ltcChangeTimeCodeTable[0].value
            }
            return "00000000"
        }

    // 奇数偶数フレームの存在判定
    val isEnableOddFrame: Boolean
        get() = frameRate?.let { 50.0 > parseFps(it, 0.0) } ?: true

    // fps文字列を数値に変換する
    fun parseFps(stringValue: String, defaultValue: Double): Double {
        // Reads the first numeric run and halves it for interlaced strings: "59.94i" gives 29.97,
        // "25p" gives 25.0, and text without digits gives defaultValue.
        val parseFps = parseDoubleValue(stringValue, defaultValue)
        // インターレースの場合は半分の値として解釈する（60iは30pと同等）
        return if (isInterlace(stringValue)) parseFps / 2 else parseFps
    }

    // 数字部分のstringまたは、"30i"のようなものを数値パースする
    private fun parseDoubleValue(stringValue: String, defaultValue: Double): Double {
        try {
            val matcher = Pattern.compile("[\\d.]+").matcher(stringValue)
            if (matcher.find()) {
                val matchValue = matcher.group()
                return matchValue.toDouble()
            }
        } catch (e: NumberFormatException) {}
        return defaultValue
    }

    /**
     * Matches any lowercase "i" anywhere in the string, not only a trailing one.
     */
    private fun isInterlace(stringValue: String) = Pattern.compile("[i]").matcher(stringValue).find()

    // フレームレートを変更し、Duration・LtcChangeTable・KlvPacketTableを更新する
    fun changeFrameRate(frameRate: String, duration: String?) {
        // The field changes first so that isEnableOddFrame, used further down, sees the new rate.
        // Without a VideoFormat/VideoFrame element, the method changes only this field.
        this.frameRate = frameRate

        nonRealTimeMetadata.getRootElement().getElement(ELEMENT_VIDEO_FORMAT)?.
        getElement(ELEMENT_VIDEO_FRAME)?.run {
            setAttributeValue(ATTRIBUTE_VIDEO_FRAME_FORMAT_FPS, this@NonRealTimeMetadata.frameRate)
            // dur must be set before length is read on the next lines, because length parses dur.
            this@NonRealTimeMetadata.dur = duration
            nonRealTimeMetadata.getRootElement().getElement(ELEMENT_DURATION)?.setAttributeValue(ATTRIBUTE_COMMON_VALUE, dur)
            val length = this@NonRealTimeMetadata.length
            // startTc is read from the old table before it is replaced, so the rebuilt table keeps
            // the previous starting timecode. If TimeCode yields no table, the LTC and KLV data
            // stay unchanged.
            TimeCode(length, startTc, frameRate).ltcChangeTable?.apply {
                this@NonRealTimeMetadata.ltcChangeTable = this
                nonRealTimeMetadata.getRootElement().getElement(ELEMENT_LTC_CHANGE_TABLE)?.run {
                    // The old LtcChange children are removed before the rebuilt list is appended,
                    // so entries are not duplicated.
                    removeChildElement(ELEMENT_LTC_CHANGE)

                    for (item in this@NonRealTimeMetadata.ltcChangeTable.ltcChangeList) {
                        nonRealTimeMetadata.Element().apply {
                            setElementName(ELEMENT_LTC_CHANGE)
                            setAttributeValue(ATTRIBUTE_LTC_CHANGE_FRAME_COUNT, "" + item.frameCount)
                            setAttributeValue(ATTRIBUTE_LTC_CHANGE_STATUS, item.status)
                            setAttributeValue(ATTRIBUTE_LTC_CHANGE_VALUE, item.value)
                            this@run.addChildElement(this)
                        }
                    }

                    // The previous klvPacketTable is replaced by a newly constructed one using the
                    // new odd-frame flag. This happens only when an LtcChangeTable element exists
                    // in the XML.
                    updateKlvPacketTable(KlvPacketTable(this@NonRealTimeMetadata.isEnableOddFrame))
                }
            }
        }
    }

    /**
     * One less than length; for Duration "300" this gives 299, matching the last LtcChange
     * frameCount that updateLtcChangeTable derives.
     */
    val correctLength: Int
        get() = length - 1

    /**
     * The in point is fixed at frame 0, which matches the first-entry rule enforced in
     * updateLtcChangeTable.
     */
    fun getInPoint(): Int {
        return 0
    }

    fun getOutPoint(): Int {
        // Returns the last entry's frameCount; an empty list throws IndexOutOfBoundsException.
        val ltcChangeTimeCodeTable: List<LtcChange> = ltcChangeTable.ltcChangeList
        return ltcChangeTimeCodeTable[ltcChangeTimeCodeTable.size - 1].frameCount
    }

    // -------------------------------------------------- setter


    // Creatorをセットする
    fun setCreator(creator: String?) {
        // An existing Creator element only has its name attribute updated; otherwise a new element
        // is inserted at a position chosen by the scan below.
        this.creator = creator
        nonRealTimeMetadata.getRootElement().getElement(ELEMENT_CREATOR)?.run {
            setAttributeValue(ATTRIBUTE_CREATOR_NAME, this@NonRealTimeMetadata.creator)
        } ?: run {

            // seq ends one past the last child whose name is in the list, or 0 if none matches.
            // For example, with children CreationDate, LastUpdate, Duration, VideoFormat, the
            // matches at 0, 1 and 3 give seq 4, so Creator lands after VideoFormat.
            var seq = 0

            val urmpxItems = nonRealTimeMetadata.getRootElement().getChildElementList()

            for (i in urmpxItems.indices) {
                val element = urmpxItems[i]
                if (element.getElementName() == ELEMENT_CREATION_DATE) {
                    seq = i + 1
                }
                // スキーマに書いてある順序で要素を追加
                if (element.getElementName() == ELEMENT_LAST_UPDATE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_TYPICAL_UBIT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_KEY_FRAME) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_KLV_PACKET_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_VIDEO_FORMAT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_AUDIO_FORMAT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_SUB_STREAM) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_DEVICE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_CAMERA) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_LENS) {
                    seq = i + 1
                }
            }

            // The new element uses the base namespace and an attribute without a namespace, like
            // the name attribute read in readXml.
            val creatorE = nonRealTimeMetadata.Element().apply {
                setElementName(ELEMENT_CREATOR)
                setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))

                addAttribute(Attribute(null, ATTRIBUTE_CREATOR_NAME, this@NonRealTimeMetadata.creator))
            }

            urmpxItems.add(seq, creatorE)
        }
    }

    fun setDescription(description: String?) {
        this.description = description
        nonRealTimeMetadata.getRootElement().getElement(ELEMENT_DESCRIPTION)?.run {
            setText(this@NonRealTimeMetadata.description)
        } ?: run {
            // The same scan as in setCreator, plus Creator and Title, so a new Description goes
            // after whichever of those comes last.
            var seq = 0
            val urmpxItems = nonRealTimeMetadata.getRootElement().getChildElementList()

            for (i in urmpxItems.indices) {
                val element = urmpxItems[i]
                if (element.getElementName() == ELEMENT_CREATION_DATE) {
                    seq = i + 1
                }
                // スキーマに書いてある順序で要素を追加
                if (element.getElementName() == ELEMENT_LAST_UPDATE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_TYPICAL_UBIT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_KEY_FRAME) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_KLV_PACKET_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_VIDEO_FORMAT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_AUDIO_FORMAT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_SUB_STREAM) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_DEVICE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_CAMERA) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_LENS) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_CREATOR) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_TITLE) {
                    seq = i + 1
                }
            }

            // The Description carries its value as element text, unlike Creator, which uses an
            // attribute.
            val descriptionE = nonRealTimeMetadata.Element().apply {
                setElementName(ELEMENT_DESCRIPTION)
                setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))
                setText(this@NonRealTimeMetadata.description)}

            urmpxItems.add(seq, descriptionE)
        }
    }

        // Titleのセットを行う
    fun setTitle(title: String?) {
        // lang is reset to the locale on every call, so a language read from the XML is
        // overwritten.
        this.title = title
        lang = Locale.getDefault().language

        // There are three cases: Title with an Alias updates it; Title without an Alias gets a new
        // lib-namespaced Alias; no Title builds a whole new one below.
        nonRealTimeMetadata.getRootElement().getElement(ELEMENT_TITLE)?.run {
            this.getElement(NAMESPACE_PREFIX_LIB, ELEMENT_ALIAS)?.run {
                setAttributeValue(NAMESPACE_PREFIX_XML, ATTRIBUTE_ALIAS_LANG, lang)
                setText(this@NonRealTimeMetadata.title)
            } ?: run {
                val alias = nonRealTimeMetadata.Element().apply {
                    setElementName(ELEMENT_ALIAS)
                    setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpaceLib))
                    // The lang attribute is put in the XML namespace URI so that it serialises as
                    // xml:lang, which readXml reads back through the "xml" prefix.
                    addAttribute(Attribute(nonRealTimeMetadata.getNamespace("http://www.w3.org/XML/1998/namespace"), ATTRIBUTE_ALIAS_LANG,lang))
                    setText(this@NonRealTimeMetadata.title)
                }
                run {
                    addChildElement(alias)
                }
            }
        } ?: run {
            // The list here adds Creator to the setCreator list, placing a new Title after Creator
            // when one exists.
            var seq = 0
            val urmpxItems = nonRealTimeMetadata.getRootElement().getChildElementList()

            for (i in urmpxItems.indices) {
                val element = urmpxItems[i]
                if (element.getElementName() == ELEMENT_CREATION_DATE) {
                    seq = i + 1
                }
                // スキーマに書いてある順序で要素を追加
                if (element.getElementName() == ELEMENT_LAST_UPDATE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_TYPICAL_UBIT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_KEY_FRAME) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_KLV_PACKET_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_VIDEO_FORMAT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_AUDIO_FORMAT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_SUB_STREAM) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_DEVICE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_CAMERA) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_LENS) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_CREATOR) {
                    seq = i + 1
                }
            }

            val titleE = nonRealTimeMetadata.Element().apply {
                setElementName(ELEMENT_TITLE)
                setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))
                // A new Title gets an empty usAscii attribute; the displayed text lives only in
                // the Alias child.
                addAttribute(Attribute(null, ATTRIBUTE_TITLE_US_ASCII,""))


                val alias = nonRealTimeMetadata.Element().apply {
                    setElementName(ELEMENT_ALIAS)
                    setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpaceLib))
                    addAttribute(Attribute(nonRealTimeMetadata.getNamespace("http://www.w3.org/XML/1998/namespace"), ATTRIBUTE_ALIAS_LANG, lang))
                    setText(this@NonRealTimeMetadata.title)
                }

                addChildElement(alias)
            }

            urmpxItems.add(seq, titleE)
        }
    }

    fun setLastUpdate() {
        // Uses StringUtility's current time string, then writes it both to the root's lastUpdate
        // attribute and, through setDateModified, to the LastUpdate element.
        val lastUpdate = StringUtility.currentTimeString
        setLastUpdate(lastUpdate)
    }

    fun setLastUpdate(lastUpdate: String?) {
        nonRealTimeMetadata.getRootElement().setAttributeValue(ATTRIBUTE_NON_REAL_TIME_META_LAST_UPDATE, lastUpdate)
        setDateModified(lastUpdate)
    }

    fun setDateModified(dateModified: String?) {
        // A missing LastUpdate element is inserted right after CreationDate, or at index 0 when
        // CreationDate is absent.
        this.dateModified = dateModified
        nonRealTimeMetadata.getRootElement().getElement(ELEMENT_LAST_UPDATE)?.run {
            setAttributeValue(ATTRIBUTE_COMMON_VALUE, this@NonRealTimeMetadata.dateModified)
        } ?: run {
            var seq = 0
            val urmpxItems = nonRealTimeMetadata.getRootElement().getChildElementList()

            for (i in urmpxItems.indices) {
                val element = urmpxItems[i]
                if (element.getElementName() == ELEMENT_CREATION_DATE) {
                    seq = i + 1
                }
            }

            val lastUpdateE = nonRealTimeMetadata.Element().apply {
                setElementName(ELEMENT_LAST_UPDATE)
                setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))
                addAttribute(Attribute(null, ATTRIBUTE_COMMON_VALUE, this@NonRealTimeMetadata.dateModified))
            }

            urmpxItems.add(seq, lastUpdateE)
        }
    }

    // KlvPacketTableを差し替え、XMLにも反映する（空の場合は要素ごと削除）
    fun updateKlvPacketTable(klvPacketTable: KlvPacketTable) {
        // The field is replaced before any XML check, so it changes even when the XML stays the
        // same (no table element and an empty list).
        this.klvPacketTable = klvPacketTable
        val klvPacketTableE = nonRealTimeMetadata.getRootElement().getElement(ELEMENT_KLV_PACKET_TABLE)
        if (klvPacketTableE != null) {
            // With an existing element, a non-empty list replaces all its children, and an empty
            // list removes the whole KlvPacketTable element from the root.
            if (klvPacketTable.essenceMarkList.isNotEmpty()) {
                val klvPackets = ArrayList<XmlData.Element>()
                for (packet in klvPacketTable.essenceMarkList) {
                    val klvPacketE = nonRealTimeMetadata.Element().apply {
                        setElementName(ELEMENT_KLV_PACKET)
                        setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))
                        addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_KEY, packet.key))
                        addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT, packet.frameCountString))
                        addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE, packet.lengthValue))
                        addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_STATUS, packet.status))
                    }
                    klvPackets.add(klvPacketE)
                }
                klvPacketTableE.setChildElementList(klvPackets)
                return
            }
            nonRealTimeMetadata.getRootElement().getChildElementList().remove(klvPacketTableE)
            return
        }

        // An absent element is created only for a non-empty list; it is placed after the last of
        // CreationDate through BodyUmidWhoChangeTable, or at index 0.
        if (klvPacketTable.essenceMarkList.isNotEmpty()) {
            var seq = 0
            val urmpxItems = nonRealTimeMetadata.getRootElement().getChildElementList()

            for (i in urmpxItems.indices) {
                val element = urmpxItems[i]
                if (element.getElementName() == ELEMENT_CREATION_DATE) {
                    seq = i + 1
                }
                // スキーマに書いてある順序で要素を追加
                if (element.getElementName() == ELEMENT_LAST_UPDATE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_TYPICAL_UBIT) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_KEY_FRAME) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE) {
                    seq = i + 1
                }
                if (element.getElementName() == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE) {
                    seq = i + 1
                }
            }

            val newKlvPacketTableE = nonRealTimeMetadata.Element().apply {
                setElementName(ELEMENT_KLV_PACKET_TABLE)
                setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))
            }
            val klvPackets = ArrayList<XmlData.Element>()
            for (packet in klvPacketTable.essenceMarkList) {
                val klvPacketE = nonRealTimeMetadata.Element().apply {
                    setElementName(ELEMENT_KLV_PACKET)
                    setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))
                    addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT, packet.frameCountString))
                    addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_KEY, packet.key))
                    addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE, packet.lengthValue))
                    addAttribute(Attribute(null, ATTRIBUTE_KLV_PACKET_TABLE_STATUS, packet.status))
                }
                klvPackets.add(klvPacketE)
            }
            newKlvPacketTableE.setChildElementList(klvPackets)
            // The packets are attached to the new element before it is inserted into the root's
            // child list.
            urmpxItems.add(seq, newKlvPacketTableE)
        }
    }

    // LtcChangeTableを差し替え、XMLとDurationにも反映する
    // 2件以上・先頭のframeCountが0・末尾のstatusが"end"でなければ例外
    fun updateLtcChangeTable(ltcChangeTable: LtcChangeTable) {
        // The table needs at least two entries, with the first at frame 0 and the last having
        // status "end"; anything else throws IllegalArgumentException before any state changes.
        if (ltcChangeTable.ltcChangeList.size < 2 ||
            ltcChangeTable.ltcChangeList[0].frameCount != 0 ||
            ltcChangeTable.ltcChangeList[ltcChangeTable.ltcChangeList.lastIndex].status != "end") {
            throw IllegalArgumentException()
        }
        // The field is replaced even when the XML has no LtcChangeTable element; in that case the
        // XML and dur keep their old values.
        this.ltcChangeTable = ltcChangeTable
        val table = this.ltcChangeTable
        val ltcChangeTableE = nonRealTimeMetadata.getRootElement().getElement(ELEMENT_LTC_CHANGE_TABLE)
        if (ltcChangeTableE != null && table.ltcChangeList.isNotEmpty()) {
            val ltcChanges = ArrayList<XmlData.Element>()
            for (item in table.ltcChangeList) {
                val ltcChangeE = nonRealTimeMetadata.Element().apply {
                    setElementName(ELEMENT_LTC_CHANGE)
                    setElementNamespace(nonRealTimeMetadata.getNamespace(nameSpace))
                    addAttribute(Attribute(null, ATTRIBUTE_LTC_CHANGE_FRAME_COUNT, item.frameCount.toString()))
                    addAttribute(Attribute(null, ATTRIBUTE_LTC_CHANGE_VALUE, item.value))
                    addAttribute(Attribute(null, ATTRIBUTE_LTC_CHANGE_STATUS, item.status))
                }
                ltcChanges.add(ltcChangeE)
            }
            ltcChangeTableE.setChildElementList(ltcChanges)
            // Duration is the last frameCount plus one: a final "end" entry at 299 gives dur
            // "300", so length is 300 and correctLength is 299.
            dur = (table.ltcChangeList[table.ltcChangeList.lastIndex].frameCount + 1).toString()
            nonRealTimeMetadata.getRootElement().getElement(ELEMENT_DURATION)?.setAttributeValue(ATTRIBUTE_COMMON_VALUE, dur)
        }
    }

    // --------------------------------------------------  UMIDリファレンスのセッター
    fun updateUmidRef(uniqueId: Long) {
        // The field is set even when TargetMaterial is missing; only the XML write depends on the
        // element.
        umidRef = generateBasicUmid(uniqueId)
        nonRealTimeMetadata.getRootElement().getElement(ELEMENT_TARGET_MATERIAL)?.run {
            setAttributeValue(ATTRIBUTE_TARGET_MATERIAL_UMID_REF, umidRef)
        }
    }

    // Basic UMIDを生成して16進文字列で返す
    private fun generateBasicUmid(uniqueId: Long): String {
        // The layout is 12 label bytes, 1 length byte, 3 instance bytes, 4 clock bytes, 3 date
        // bytes, 1 random byte and 8 id bytes, which totals 32.
        val buf = Array<Byte>(BASIC_UMID_SIZE) { 0 } //basic UMIDは32バイト

        // Universal label   バイナリ列
        System.arraycopy(UMID_UNIVERSAL_LABEL, 0, buf, 0, UMID_UNIVERSAL_LABEL.size)

        // Length Value     バイナリ列
        var pos = UMID_UNIVERSAL_LABEL.size
        buf[pos] = BASIC_UMID_DATA_LENGTH
        pos++

        // Instance Number   バイナリ列
        System.arraycopy(UMID_INSTANCE_NO, 0, buf, pos, UMID_INSTANCE_NO.size)
        pos += UMID_INSTANCE_NO.size

        var calendar = Calendar.getInstance()
        // Both the clock and date sections are taken from this single snapshot of the current
        // local time.
        calendar.time = GregorianCalendar().time
        // Clock Time section 当日の経過秒数×49710を下位バイトから格納
        val clockTime = ((calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]) * 60 + calendar[Calendar.SECOND]) * 49710L
        // Seconds of the day times 49710 is written low byte first. For example, 10 seconds gives
        // 497100 = 0x0795CC, stored as CC 95 07 00. The maximum, 86399 × 49710 = 4294894290, still
        // fits in four bytes.
        buf[pos++] = (clockTime and 0xFF).toByte()
        buf[pos++] = (clockTime shr 8 and 0xFF).toByte()
        buf[pos++] = (clockTime shr 16 and 0xFF).toByte()
        buf[pos++] = (clockTime shr 24 and 0xFF).toByte()

        // Date section (Modified Julian Date)
        var year = calendar[Calendar.YEAR]
        var month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Calendar.MONTH is zero-based. January and February become months 11 and 12 of the
        // previous year, and March to December become 1 to 10, as the day-count formula below
        // expects.
        if (month + 1 < 3) {
            year--
            month += 11
        } else {
            month--
        }
        // Integer division in Int arithmetic gives a day number, which is stored in three bytes
        // with the most significant byte first.
        val date = day - 678912 + (month * 3059 + (year / 4 + year * 36525 - year)) / 100
        //MJD 上位バイトから格納
        buf[pos++] = (date shr 16 and 0xFF).toByte()
        buf[pos++] = (date shr 8 and 0xFF).toByte()
        buf[pos++] = (date and 0xFF).toByte()
        //Material Number 乱数
        buf[pos++] = ((0..255).random() and 0xDF).toByte()
        //Material Number uniqueIdを上位バイトから格納
        buf[pos++] = (uniqueId shr 56 and 0xFF).toByte()
        buf[pos++] = (uniqueId shr 48 and 0xFF).toByte()
        buf[pos++] = (uniqueId shr 40 and 0xFF).toByte()
        buf[pos++] = (uniqueId shr 32 and 0xFF).toByte()
        buf[pos++] = (uniqueId shr 24 and 0xFF).toByte()
        buf[pos++] = (uniqueId shr 16 and 0xFF).toByte()
        buf[pos++] = (uniqueId shr 8 and 0xFF).toByte()
        buf[pos++] = (uniqueId and 0xFF).toByte()

        // Each byte is formatted as two uppercase hex digits, giving a 64-character string.
        return buf.joinToString("") {
            "%02X".format(it)
        }
    }

    /**
     * Holds the codec and sampling-rate text as read from one AudioRecPort, without parsing either
     * value.
     */
    inner class Audio(val codec: String, val samplingRate: String)

    companion object {
        private const val TAG = "NonRealTimeMetadata"

        /**
         * This 12-byte label is copied verbatim to the start of every generated identifier.
         */
        private val UMID_UNIVERSAL_LABEL = arrayOf(0x06.toByte(), 0x0A.toByte(), 0x2B.toByte(), 0x34.toByte(), 0x01.toByte(), 0x01.toByte(), 0x01.toByte(), 0x05.toByte(), 0x01.toByte(), 0x01.toByte(), 0x0D.toByte(), 0x43.toByte())

        private val UMID_INSTANCE_NO = arrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte())

        private const val ATTRIBUTE_TARGET_MATERIAL_UMID_REF = "umidRef"

        private const val ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE = "BodyUmidWhereChangeTable"

        private const val ELEMENT_BODY_UMID_WHERE_CHANGE = "BodyUmidWhereChange"

        private const val ATTRIBUTE_AUDIO_CODEC = "audioCodec"

        private const val ATTRIBUTE_SAMPLING_RATE = "samplingRate"

        private const val ATTRIBUTE_KLV_PACKET_TABLE_STATUS = "status"

        private const val ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE = "lengthValue"

        private const val ATTRIBUTE_KLV_PACKET_TABLE_KEY = "key"

        private const val ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT = "frameCount"

        private const val ELEMENT_KLV_PACKET = "KlvPacket"

        private const val ELEMENT_KLV_PACKET_TABLE = "KlvPacketTable"

        private const val ELEMENT_LAST_UPDATE = "LastUpdate"

        private const val ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE = "BodyUmidWhenChangeTable"

        private const val ELEMENT_BODY_UMID_WHEN_CHANGE = "BodyUmidWhenChange"

        private const val ELEMENT_BODY_UMID_WHO_CHANGE_TABLE = "BodyUmidWhoChangeTable"

        private const val ELEMENT_BODY_UMID_WHO_CHANGE = "BodyUmidWhoChange"

        private const val ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE = "BodyUmidBasicChangeTable"

        private const val ELEMENT_BODY_UMID_BASIC_CHANGE = "BodyUmidBasicChange"

        private const val ELEMENT_TYPICAL_UBIT = "TypicalUbit"

        private const val ELEMENT_KEY_FRAME = "KeyFrame"

        private const val ELEMENT_ORIGINAL_MATERIAL = "OriginalMaterial"

        private const val ELEMENT_PLANNING_METADATA_REF = "PlanningMetadataRef"

        private const val ELEMENT_ACQUISITION_RECORD = "AcquisitionRecord"

        private const val ELEMENT_RECORDING_MODE = "RecordingMode"

        private const val ELEMENT_VIDEO_REC_PORT = "VideoRecPort"

        private const val ELEMENT_AUDIO_REC_PORT = "AudioRecPort"

        private const val ELEMENT_DEVICE = "Device"

        private const val ELEMENT_CAMERA = "Camera"

        private const val ELEMENT_LENS = "Lens"

        private const val ELEMENT_STEREOSCOPIC_3D = "Stereoscopic3D"

        private const val ELEMENT_EXTEND_CONTENTS = "ExtendedContents"

        private const val ELEMENT_SUB_STREAM = "SubStream"

        private const val ELEMENT_USER_DESCRIPTIVE_METADATA = "UserDescriptiveMetadata"

        private const val ATTRIBUTE_ALIAS_LANG = "lang"

        private const val ELEMENT_ALIAS = "Alias"

        private const val NAMESPACE_PREFIX_XML = "xml"

        private const val NAMESPACE_PREFIX_LIB = "lib"

        private const val ATTRIBUTE_TITLE_US_ASCII = "usAscii"

        private const val ELEMENT_TITLE = "Title"

        private const val ELEMENT_CREATOR = "Creator"

        private const val ELEMENT_CREATION_DATE = "CreationDate"

        private const val ELEMENT_AUDIO_FORMAT = "AudioFormat"

        private const val ELEMENT_VIDEO_FORMAT = "VideoFormat"

        private const val ELEMENT_PULL_DOWN_SETTING = "PullDownSetting"

        private const val ATTRIBUTE_LTC_CHANGE_TABLE_TC_FPS = "tcFps"

        private const val ATTRIBUTE_LTC_CHANGE_TABLE_HALF_STEP = "halfStep"

        private const val ELEMENT_LTC_CHANGE_TABLE = "LtcChangeTable"

        private const val ATTRIBUTE_LTC_CHANGE_STATUS = "status"

        private const val ATTRIBUTE_LTC_CHANGE_VALUE = "value"

        private const val ATTRIBUTE_LTC_CHANGE_FRAME_COUNT = "frameCount"

        private const val ELEMENT_LTC_CHANGE = "LtcChange"

        private const val ELEMENT_DURATION = "Duration"

        private const val ELEMENT_DESCRIPTION = "Description"

        private const val ELEMENT_RELEVANT_FILES = "RelevantFiles"

        private const val ATTRIBUTE_COMMON_VALUE = "value"

        private const val ATTRIBUTE_TARGET_MATERIAL_STATUS = "status"

        private const val ATTRIBUTE_NON_REAL_TIME_META_LAST_UPDATE = "lastUpdate"

        private const val ATTRIBUTE_VIDEO_FRAME_FORMAT_FPS = "formatFps"

        private const val ATTRIBUTE_VIDEO_FRAME_VIDEO_CODEC = "videoCodec"

        private const val ELEMENT_VIDEO_FRAME = "VideoFrame"

        private const val ATTRIBUTE_VIDEO_LAYOUT_NUM_OF_VERTICAL_LINE = "numOfVerticalLine"

        private const val ATTRIBUTE_VIDEO_LAYOUT_PIXEL = "pixel"

        private const val ELEMENT_VIDEO_LAYOUT = "VideoLayout"

        private const val ATTRIBUTE_CREATOR_NAME = "name"

        private const val ELEMENT_TARGET_MATERIAL = "TargetMaterial"

        private const val ELEMENT_NON_REAL_TIME_META = "NonRealTimeMeta"

        private const val BASIC_UMID_SIZE: Int = 32

        /**
         * Written right after the label; 19 equals 32 − 12 − 1, the number of bytes that follow
         * this length byte.
         */
        private const val BASIC_UMID_DATA_LENGTH: Byte = 19

        /**
         * Lowest version suffix that validateXml accepts for the base namespace URI.
         */
        private const val NON_REAL_TIME_METADATA_MIN_VERSION: Double = 1.3

        /**
         * Prefix that validateXml looks for in namespace URIs and removes before parsing the
         * version number.
         */
        private const val NAMESPACE_URI_BASE = "urn:schemas-professionalDisc:nonRealTimeMeta:ver."
    }
}

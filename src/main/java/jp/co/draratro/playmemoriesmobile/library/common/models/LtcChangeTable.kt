package jp.co.draratro.playmemoriesmobile.library.common.models

class LtcChangeTable(
    fps: Double,
    isHalfStep: Boolean,
    ltcChangeList: MutableList<LtcChange>?
) {
    /**
     * fps value for timecode, initially equal to [fps]
     */
    var tcFps: Double = fps

    /** fps value */
    val fps: Double = fps

    /** Flag if it's half step */
    val isHalfStep: Boolean = isHalfStep

    /**
     * List of LTC change in current video
     */
    val ltcChangeList: MutableList<LtcChange> = ltcChangeList ?: mutableListOf()

    init {
        // An absent or empty list gets one entry at frame 0, so ltcChangeList is never empty after
        // construction. A supplied list is used as is, not copied.
        if (this.ltcChangeList.isEmpty()) {
            this.ltcChangeList.add(LtcChange(0, "00000000", LtcChange.LTC_CHANGE_STATUS_INCREASE, isHalfStep))
        }
    }

    override fun toString() = "fps=$fps isHalfStep=$isHalfStep ltcChangeList=$ltcChangeList"
}

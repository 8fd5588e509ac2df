/*
 * Holds a timecode as one Int made of four BCD bytes, with hours in the top byte down to frames in
 * the bottom byte. It converts that value to and from byte arrays, decimal int arrays and eight
 * single-digit nibbles. Uppercase setters and getters move raw BCD bytes. Lowercase ones route
 * each field through TimeCode.bcd or TimeCode.dec. The constructors and set overloads build the
 * packed value with TimeCode.pack.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

// 時・分・秒・フレームを各1バイトのBCDで保持する (上位から HH MM SS FF)
class BcdTc(var value: Int = 0) {

    fun get() = value

    /**
     * Each raw setter shifts v into its byte and keeps the other three bytes with a mask. v is
     * shifted in without a mask, so it is expected to fit in one byte.
     */
    fun setH(v: Int) { value = (v shl 24) or (value and 0xffffff) }
    fun setM(v: Int) { value = (v shl 16) or (value and 0xff0000.inv()) }
    fun setS(v: Int) { value = (v shl 8) or (value and 0xff00.inv()) }
    fun setF(v: Int) { value = v or (value and 0xff.inv()) }

    fun seth(v: Int) { setH(TimeCode.bcd(v).toInt()) }
    fun setm(v: Int) { setM(TimeCode.bcd(v).toInt()) }
    fun sets(v: Int) { setS(TimeCode.bcd(v).toInt()) }
    fun setf(v: Int) { setF(TimeCode.bcd(v).toInt()) }

    fun getH() = ((value shr 24) and 0xff).toByte()
    fun getM() = ((value shr 16) and 0xff).toByte()
    fun getS() = ((value shr 8) and 0xff).toByte()
    fun getF() = ((value and 0xff)).toByte()

    fun geth() = TimeCode.dec(getH())
    fun getm() = TimeCode.dec(getM())
    fun gets() = TimeCode.dec(getS())
    fun getf() = TimeCode.dec(getF())

    val unitBCD get() = byteArrayOf(getH(), getM(), getS(), getF())
    val unit: IntArray get() = intArrayOf(geth(), getm(), gets(), getf())
    /**
     * Splits the value into eight 4-bit digits, most significant first, so 0x12345608 gives
     * 1,2,3,4,5,6,0,8. set8 packs them back in the same order.
     */
    val unit8: ByteArray get() = byteArrayOf(
            ((value shr 28) and 0xf).toByte(),
            ((value shr 24) and 0xf).toByte(),
            ((value shr 20) and 0xf).toByte(),
            ((value shr 16) and 0xf).toByte(),
            ((value shr 12) and 0xf).toByte(),
            ((value shr 8) and 0xf).toByte(),
            ((value shr 4) and 0xf).toByte(),
            (value and 0xf).toByte())

    constructor(v: ByteArray) : this(TimeCode.pack(v[0], v[1], v[2], v[3]))
    constructor(h: Byte, m: Byte, s: Byte, f: Byte) : this(TimeCode.pack(h, m, s, f))
    constructor(v: IntArray) : this(TimeCode.pack(TimeCode.bcd(v[0]), TimeCode.bcd(v[1]), TimeCode.bcd(v[2]), TimeCode.bcd(v[3])))
    constructor(h: Int, m: Int, s: Int, f: Int) : this(TimeCode.pack(TimeCode.bcd(h), TimeCode.bcd(m), TimeCode.bcd(s), TimeCode.bcd(f)))

    fun set(v: Int) { value = v }
    fun set(v: ByteArray) { value = TimeCode.pack(v[0], v[1], v[2], v[3]) }
    fun set(v: IntArray) { value = TimeCode.pack(TimeCode.bcd(v[0]), TimeCode.bcd(v[1]), TimeCode.bcd(v[2]), TimeCode.bcd(v[3])) }
    fun set8(v: ByteArray) {
        value = ((v[0].toInt() shl 28) or (v[1].toInt() shl 24) or
                (v[2].toInt() shl 20) or (v[3].toInt() shl 16) or
                (v[4].toInt() shl 12) or (v[5].toInt() shl 8) or
                (v[6].toInt() shl 4) or v[7].toInt())
    }

}

/*
 * Represents a video time position as a frame count tied to a FrameMode and converts it to and
 * from BCD timecodes, display strings, SMPTE text, seconds, audio sample counts and 9-pin
 * timecodes. An instance stores only a frame number and its mode. Every conversion getter derives
 * its value from that frame through the mode on each read. Every conversion setter converts back
 * and assigns through the frame setter, so the stored value is always normalized by the mode.
 * Methods that yield a TimeCode build a new one in this object's mode and leave the original
 * untouched, while the companion offers static wrappers that forward to a given FrameMode, BCD
 * digit helpers and a printing self-test.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

import java.io.Serializable

class TimeCode : Cloneable, Serializable {

    companion object {
        // Frame Rate
        const val FLAG_DROP: Int = 1 shl 16
        const val FLAG_NTSC: Int = 1 shl 24
        /**
         * Each mode code keeps the nominal integer rate in the low bits. FLAG_NTSC (1 shl 24 =
         * 16777216) is OR'd in for the modes the test output labels 23.976, 29.97 and 59.94, and
         * FLAG_DROP (1 shl 16 = 65536) for the drop-frame modes. Example: FRAME_MODE_29D = 30 or
         * 16777216 or 65536 = 16842782.
         */
        const val FRAME_MODE_23: Int = 24 or FLAG_NTSC
        const val FRAME_MODE_24: Int = 24
        const val FRAME_MODE_25: Int = 25
        const val FRAME_MODE_29: Int = 30 or FLAG_NTSC
        const val FRAME_MODE_29D: Int = FRAME_MODE_29 or FLAG_DROP
        const val FRAME_MODE_30: Int = 30
        const val FRAME_MODE_50: Int = 50
        const val FRAME_MODE_59: Int = 60 or FLAG_NTSC
        const val FRAME_MODE_59D: Int = FRAME_MODE_59 or FLAG_DROP
        const val FRAME_MODE_60: Int = 60

        /**
         * Entry point for running the checks by hand; each routine only prints values and asserts
         * nothing.
         */
        @JvmStatic
        fun main(arg: Array<String>) {
            testSetGet()
            testStatic()
            testTc()
        }

        private fun testSetGet() {
            val tc: TimeCode
            // The constructor passes 144766 through FrameMode.normalize before any getter below
            // reads it.
            tc = TimeCode(144766, FrameMode(FRAME_MODE_29D))

            print("get_frame():")
            println(tc.frame)

            print("get_bcd():")
            println(String.format("%x",tc.tc?.value))

            print("get_string():")
            println(tc.string)

            print("get_smpte():")
            println(tc.smpte)

            // get each TC
            print("get_tc_unit_bcd():")
            // Concatenates the four unit bytes with %x, so a byte below 0x10 prints as a single
            // digit.
            println(String.format("%x",tc.tcUnitBCD[0]) + String.format("%x",tc.tcUnitBCD[1]) + String.format("%x",tc.tcUnitBCD[2]) + String.format("%x",tc.tcUnitBCD[3]))

            print("get_fps():")
            println(tc.mode.getFps())

            print("get_second():")
            println(tc.second)

            // The frame setter normalizes 2036940 with the drop-frame mode set in the constructor.
            tc.frame = 2036940
            print("set_frame() SetFrame(2036940):")
            println(tc.string)

            // Changing mode leaves the stored frame number as it is, so the same count is
            // reformatted at the new rate instead of keeping the same clock time.
            tc.mode = FrameMode(FRAME_MODE_30)
            print("set_frame_mode():")
            print(tc.mode.getFps())
            print(" ")
            println(tc.string)

            tc.tc = BcdTc(0x20154015)
            print("set_tc() set_tc(0x20154015):")
            println(tc.string)

            tc.string = "23:59:59:28"
            print("set_string() set_string(\"23:59:59:28\"):")
            println(tc.string)

            print("get_signed_frame():")
            println(tc.signedFrame)
        }

        private fun testStatic() {
            var tc: BcdTc?
            val mode: FrameMode = FrameMode(FRAME_MODE_29D)
            print("is_valid_tc()")
            // Feeds a range of packed values into isValidTc; the results are printed, not checked.
            tc = BcdTc(-1)
            println(isValidTc(tc, mode))
            print("is_valid_tc()")
            tc = BcdTc(0x01302011)
            println(isValidTc(tc, mode))
            print("is_valid_tc()")
            tc = BcdTc(0x00010040)
            println(isValidTc(tc, mode))
            print("is_valid_tc()")
            tc = BcdTc(0x00100001)
            println(isValidTc(tc, mode))
            print("is_valid_tc()")
            tc = BcdTc(0x00150001)
            println(isValidTc(tc, mode))
            print("add()")
            println(add(1600, 2500, mode))
            print("sub()")
            println(sub(1600, 2500, mode))
            print("multiple()")
            println(multiple(1600, 2.0, mode))
            print("divide()")
            println(divide(1600, 4.0, mode))
            print("sub_sign()")
            println(subSign(1600, 2500, mode))
            print("normalize()")
            println(normalize(1600, mode))
            print("get_day()")
            println(mode.getDay())
            print("tc_to_frame()")
            println(tcToFrame(BcdTc(0x20154015), mode))

            // frameToTc may return null, so the unit dump runs only when a code came back.
            tc = frameToTc(2036940, mode)
            tc?.let{
                print("frame_to_tc()")
                print(String.format("%x",it.unitBCD[0]))
                print(String.format("%x",it.unitBCD[1]))
                print(String.format("%x",it.unitBCD[2]))
                println(String.format("%x",it.unitBCD[3]))
                print("frame_to_tc BCD()")
                println(String.format("%x",it.get()))
            }

            tc = BcdTc(0x20154015)
            print("tc UNIT()")
            print(String.format("%x",tc.unitBCD[0]))
            print(String.format("%x",tc.unitBCD[1]))
            print(String.format("%x",tc.unitBCD[2]))
            println(String.format("%x",tc.unitBCD[3]))
            // Writes the unit bytes back, so the printed value shows whether set(unitBCD)
            // round-trips the packed code.
            tc.set(tc.unitBCD)
            print("set_unit_bcd()")
            println(String.format("%x",tc.value))

            val tc9pin: BcdTc?
            tc9pin = tcToTc9Pin(BcdTc(0x20154015), mode)
            print("tc_to_tc9pin()")
            println(String.format("%x",tc9pin?.value))
            print("tc9pin_to_tc()")
            println(String.format("%x",tc9PinToTc(BcdTc(0x20154015), mode)?.value))
            print("frame_to_string()")
            println(frameToString(2036940, mode))
            print("tc_to_string()")
            println(tcToString(BcdTc(0x20154015), mode))
            print("cmn::bcd()")
            println(String.format("%x", bcd(0x19)))
            print("cmn::dec()")
            println(dec(0x25))
            print("is_valid_tc()")
            println(isValidTc(BcdTc(0x20154015), mode))
            print("get_drop()")
            println(FrameMode(FRAME_MODE_29D).isDrop())
            print("is_valid()")
            println(mode.isValid)
            print("frame_to_second()")
            println(frameToSecond(2036940, mode))
            print("get_fps()")
            println(mode.getFps())
        }

        private fun testTc() {
            val fps = 60
            val drop_flag = true
            val file_fps = 1001
            print("frame = ")
            println(3600)
            print("23.976:")
            println(frameToString(3600, FrameMode(FRAME_MODE_23)))
            print("24    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_24)))
            print("25    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_25)))
            print("29.97D:")
            println(frameToString(3600, FrameMode(FRAME_MODE_29D)))
            print("29.97 :")
            println(frameToString(3600, FrameMode(FRAME_MODE_29)))
            print("30    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_30)))
            print("50    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_50)))
            print("59.94D:")
            println(frameToString(3600, FrameMode(FRAME_MODE_59D)))
            print("59.94 :")
            println(frameToString(3600, FrameMode(FRAME_MODE_59)))
            print("60    :")
            println(frameToString(3600, FrameMode(FRAME_MODE_60)))
            // for DF
            var mode = FrameMode(fps, drop_flag, file_fps)
            val tc = BcdTc(0x01234549)
            val tc9 = mode.tcToTc9pin(tc)
            print("TC    :")
            print(String.format("%8x",tc.value))
            print(":")
            println(mode.tcToString(tc))
            print("TC9pin:")
            print(String.format("%8x",tc9?.value))
            print(":")
            println(mode.tc9pinToString(tc9))

            mode = FrameMode(50, false, 1000)
            val tc2 = mode.tcToTc9pin(tc)
            print("TC    :")
            print(String.format("%8x",tc.value))
            print(":")
            println(mode.tcToString(tc))
            print("TC9pin:")
            print(String.format("%8x",tc2?.value))
            print(":")
            println(mode.tc9pinToString(tc2))
        }

        /**
         * Each companion wrapper below forwards to the matching method of the FrameMode argument,
         * so results depend entirely on that mode; nullable BcdTc arguments are passed on
         * unchanged.
         */
        fun add(frame1: Int, frame2: Int, m: FrameMode): Int {
            return m.add(frame1, frame2)
        }

        fun audioSampleToFrame(sample: Long, rate: Int, m: FrameMode): BcdTc? {
            return m.audioSampleToTc(sample, rate)
        }

        /**
         * Masks to the low byte, then stores the tens digit in the high nibble and the units in
         * the low nibble, e.g. bcd(0x19) = bcd(25) = 2*16 + 5 = 0x25.
         */
        fun bcd(dec: Int): Byte {
            val b = dec and 0xff
            val bcd = (b / 10) * 16 + b % 10
            return bcd.toByte()
        }

        fun cmpSign(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): Boolean {
            return m.cmpSign(tc1, tc2)
        }

        /**
         * Reads the high nibble as tens and the low nibble as units, e.g. dec(0x25) = 2*10 + 5 =
         * 25.
         */
        fun dec(bcd: Byte): Int {
            val b = bcd.toInt()
            return (b / 16) * 10 + b % 16
        }

        fun divide(frame: Int, b: Double, m: FrameMode): Int {
            return m.divide(frame, b)
        }

        fun duration(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): Int {
            return m.duration(tc1, tc2)
        }

        fun durationSign(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): Int {
            return m.durationSign(tc1, tc2)
        }

        fun frameToAudioSample(f: Int, rate: Int, m: FrameMode): Long {
            return m.frameToAudioSample(f, rate)
        }

        fun frameToSecond(f: Int, m: FrameMode): Double {
            return m.frameToSecond(f)
        }

        fun frameToSmpte(f: Int, m: FrameMode): String? {
            return m.frameToSmpte(f)
        }

        fun frameToString(f: Int, m: FrameMode): String {
            return m.frameToString(f)
        }

        fun frameToTc(f: Int, m: FrameMode): BcdTc? {
            return m.frameToTc(f)
        }

        fun frameToTc9Pin(f: Int, m: FrameMode): BcdTc? {
            return m.frameToTc9pin(f)
        }

        /**
         * Unlike the other wrappers, this one handles a null code itself and reports it as invalid
         * without consulting the mode.
         */
        fun isValidTc(tc: BcdTc?, m: FrameMode): Boolean {
            return tc?.let{
                m.isValidTc(it)
            } ?: false
        }

        fun multiple(frame: Int, b: Double, m: FrameMode): Int {
            return m.multiple(frame, b)
        }

        fun normalize(f: Int, m: FrameMode): Int {
            return m.normalize(f)
        }

        fun normalizeSign(f: Int, m: FrameMode): Int {
            return m.normalizeSign(f)
        }

        /**
         * Places h, m, s and f in bytes 3 down to 0 of the Int, so pack(0x20, 0x15, 0x40, 0x15)
         * gives 0x20154015; the bytes are placed as given, with no BCD conversion.
         */
        fun pack(h: Byte, m: Byte, s: Byte, f: Byte): Int {
            return (h.toInt() shl 24) or (m.toInt() shl 16) or (s.toInt() shl 8) or (f.toInt())
        }

        fun secondToFrame(second: Double, m: FrameMode): Int {
            return m.secondToFrame(second)
        }

        fun secondToTc(second: Double, m: FrameMode): BcdTc? {
            return m.secondToTc(second)
        }

        fun smpteToFrame(smpte: String?, m: FrameMode): Int {
            return m.smpteToFrame(smpte)
        }

        fun smpteToTc(smpte: String?, m: FrameMode): BcdTc? {
            return m.smpteToTc(smpte)
        }

        fun stringToFrame(str: String?, m: FrameMode): Int {
            return m.stringToFrame(str)
        }

        fun stringToTc(str: String?, m: FrameMode): BcdTc? {
            return m.stringToTc(str)
        }

        fun stringToTc9Pin(str: String?, m: FrameMode): BcdTc? {
            return m.stringToTc9pin(str)
        }

        fun sub(frame1: Int, frame2: Int, m: FrameMode): Int {
            return m.sub(frame1, frame2)
        }

        fun subSign(frame1: Int, frame2: Int, m: FrameMode): Int {
            return m.subSign(frame1, frame2)
        }

        fun tc9PinToFrame(tc: BcdTc?, m: FrameMode): Int {
            return m.tc9pinToFrame(tc)
        }

        fun tc9PinToString(tc9pin: BcdTc?, m: FrameMode): String? {
            return m.tc9pinToString(tc9pin)
        }

        fun tc9PinToTc(tc9pin: BcdTc?, m: FrameMode): BcdTc? {
            return m.tc9pinToTc(tc9pin)
        }

        fun tcToAudioSample(tc: BcdTc?, rate: Int, m: FrameMode): Long {
            return m.tcToAudioSample(tc, rate)
        }

        fun tcToFrame(t: BcdTc?, m: FrameMode): Int {
            return m.tcToFrame(t)
        }

        fun tcToSecond(tc: BcdTc?, m: FrameMode): Double {
            return m.tcToSecond(tc)
        }

        fun tcToSmpte(tc: BcdTc?, m: FrameMode): String? {
            return m.tcToSmpte(tc)
        }

        fun tcToString(tc: BcdTc?, m: FrameMode): String? {
            return m.tcToString(tc)
        }

        fun tcToTc9Pin(tc: BcdTc?, m: FrameMode): BcdTc? {
            return m.tcToTc9pin(tc)
        }

        /**
         * These overloads take BcdTc operands and return a BcdTc, again computed entirely by the
         * mode.
         */
        fun add(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): BcdTc? {
            return m.add(tc1, tc2)
        }

        fun divide(tc: BcdTc?, b: Double, m: FrameMode): BcdTc? {
            return m.divide(tc, b)
        }

        fun multiple(tc: BcdTc?, b: Double, m: FrameMode): BcdTc? {
            return m.multiple(tc, b)
        }

        fun sub(tc1: BcdTc?, tc2: BcdTc?, m: FrameMode): BcdTc? {
            return m.sub(tc1, tc2)
        }

        fun add(tc1: BcdTc?, frame2: Int, m: FrameMode): BcdTc? {
            return m.add(tc1, frame2)
        }

        fun sub(tc1: BcdTc?, frame2: Int, m: FrameMode): BcdTc? {
            return m.sub(tc1, frame2)
        }
    } // end companion object

    /**
     * Starts at FRAME_MODE_30 so the frame setter always has a mode; every constructor replaces it
     * before frame is assigned.
     */
    private var mode: FrameMode = FrameMode(FRAME_MODE_30)

    /**
     * Whatever route sets it, the stored value has passed through mode.normalize.
     */
    var frame: Int = 0
        set(value) {
            field = mode.normalize(value)
        }

    /**
     * mode must be assigned before frame, because the frame setter normalizes with the current
     * mode.
     */
    constructor(m: FrameMode) {
        mode = m
        frame = 0
    }

    /**
     * The value is normalized here and again by the frame setter.
     */
    constructor(f: Int, m: FrameMode) {
        mode = m
        frame = m.normalize(f)
    }

    /**
     * tc is read with the new mode, and the setter then normalizes the resulting frame.
     */
    constructor(tc: BcdTc?, m: FrameMode) {
        mode = m
        frame = m.tcToFrame(tc)
    }

    /**
     * Adds the raw frame counts and lets the new instance normalize the sum; the result takes this
     * object's mode, not tc's.
     */
    fun add(tc: TimeCode): TimeCode {
        return TimeCode(frame + tc.frame, mode)
    }

    /**
     * super.clone() copies fields shallowly, so the copy shares this FrameMode reference. The
     * declared type is Any, and the catch branch returns a bare Any rather than a TimeCode, so
     * callers must cast.
     */
    public override fun clone(): Any {
        val tc: Any = try {
            super.clone()
        } catch (e: CloneNotSupportedException) {
            Any()
        }
        return tc
    }

    /**
     * Returns -1, 0 or 1 from comparing the stored frame with f; f itself is not normalized first.
     */
    fun cmp(f: Int): Int {
        if (frame == f) {
            return 0
        }
        return if (frame < f) {
            -1
        } else {
            1
        }
    }

    /**
     * Returns a new TimeCode one frame earlier; this object is left unchanged.
     */
    fun dec(): TimeCode {
        return sub(1)
    }

    /**
     * Divides as a Double, truncates toward zero with toInt, then normalizes; for frame 1600 and b
     * = 4.0 the result holds 400.
     */
    fun divide(b: Double): TimeCode {
        return TimeCode((frame / b).toInt(), mode)
    }

    /**
     * Plain difference f - frame with no normalization, so it can be negative.
     */
    fun duration(f: Int): Int {
        return f - frame
    }

    /**
     * Maps both ends through normalizeSign before subtracting, so the difference follows the
     * mode's signed frame range.
     */
    fun durationSign(f: Int): Int {
        return mode.normalizeSign(f) - mode.normalizeSign(frame)
    }

    fun getAudioSample(rate: Int): Long {
        return mode.frameToAudioSample(frame, rate)
    }

    val bcdString: String
        get() {
            // Falls back to four zero bytes when the mode yields no BcdTc for this frame.
            val unit_str = tc?.unitBCD ?: ByteArray(4)
            var tc_str = ""
            for (i in 0..3) {
                tc_str += String.format("%02x", unit_str[i])
            }
            // Reads the eight hex digits as a number and prints it in decimal. Unit bytes 0x20,
            // 0x15, 0x40, 0x15 give "20154015", which becomes 538263573, and the zero fallback
            // gives "0".
            return Integer.valueOf(tc_str, 16).toString()
        }

    /**
     * Derived from frame on each read; writing converts seconds back to a frame, which the frame
     * setter then normalizes.
     */
    var second: Double
        get() = mode.frameToSecond(frame)
        set(sec) {
            frame = mode.secondToFrame(sec)
        }

    /**
     * Reports the stored frame in the mode's signed range instead of the raw value.
     */
    val signedFrame: Int
        get() = mode.normalizeSign(frame)

    var smpte: String?
        get() = mode.frameToSmpte(frame)
        set(smpte) {
            frame = mode.smpteToFrame(smpte)
        }

    /**
     * The mode produces and parses the text; the setter stores whatever stringToFrame returns,
     * after normalization.
     */
    var string: String
        get() = mode.frameToString(frame)
        set(str) {
            frame = mode.stringToFrame(str)
        }

    var tc9pin: BcdTc?
        get() = mode.frameToTc9pin(frame)
        set(tc9pin) {
            frame = mode.tc9pinToFrame(tc9pin)
        }

    /**
     * The sample count and rate go to the mode unchanged, and the resulting frame is normalized by
     * the setter.
     */
    fun setAudioSample(sample: Long, rate: Int) {
        frame = mode.audioSampleToFrame(sample, rate)
    }

    /**
     * Recomputed from frame on every read; assigning converts the code back with tcToFrame.
     */
    var tc: BcdTc?
        get() = mode.frameToTc(frame)
        set(tc) {
            frame = mode.tcToFrame(tc)
        }

    /**
     * The fallbacks for a null tc differ by view: 4 bytes here, 8 for tcUnit8 and an empty
     * IntArray for tcUnit, so callers must check the length before indexing.
     */
    val tcUnitBCD: ByteArray
        get() = tc?.let{
            it.unitBCD
        } ?: ByteArray(4)

    val tcUnit8: ByteArray
        get() = tc?.let{
            it.unit8
        } ?: ByteArray(8)

    val tcUnit: IntArray
        get() = tc?.let{
            it.unit
        } ?: IntArray(0)

    fun sub(tc: TimeCode): TimeCode {
        return TimeCode(frame - tc.frame, mode)
    }

    fun inc(): TimeCode {
        return add(1)
    }

    fun add(f: Int): TimeCode {
        return TimeCode(frame + f, mode)
    }

    fun cmp(tc: TimeCode): Int {
        return cmp(tc.frame)
    }

    /**
     * Integer division of the two frame counts, truncated. It returns an Int rather than a
     * TimeCode, and a zero tc.frame throws ArithmeticException.
     */
    fun divide(tc: TimeCode): Int {
        return frame / tc.frame
    }

    fun duration(t: TimeCode): Int {
        return duration(t.frame)
    }

    fun durationSign(t: TimeCode): Int {
        return durationSign(t.frame)
    }

    /**
     * Multiplies as a Double and truncates, e.g. 1600 * 2.0 gives 3200 before normalization.
     */
    fun multiple(b: Double): TimeCode {
        return TimeCode((frame * b).toInt(), mode)
    }

    fun sub(f: Int): TimeCode {
        return TimeCode(frame - f, mode)
    }

    /**
     * The BcdTc is first converted to a frame in this object's mode, then handled like add(Int).
     */
    fun add(tc: BcdTc?): TimeCode {
        return TimeCode(frame + mode.tcToFrame(tc), mode)
    }

    fun cmp(tc: BcdTc?): Int {
        return cmp(mode.tcToFrame(tc))
    }

    fun duration(tc: BcdTc?): Int {
        return duration(mode.tcToFrame(tc))
    }

    fun durationSign(tc: BcdTc?): Int {
        return durationSign(mode.tcToFrame(tc))
    }

    /**
     * Subtracts the frame that this object's mode assigns to tc, then lets the new instance
     * normalize the result, which may be negative before normalization.
     */
    fun sub(tc: BcdTc?): TimeCode {
        return TimeCode(frame - mode.tcToFrame(tc), mode)
    }
} // end TimeCode

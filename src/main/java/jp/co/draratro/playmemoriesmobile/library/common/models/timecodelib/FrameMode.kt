/*
 * Wraps a TimecodeMode chosen from a frame rate and a drop flag, plus a rate denominator of 1000
 * or 1001. It offers conversions between timecodes, strings, seconds, audio samples and frames,
 * and arithmetic on frames. Most methods turn a timecode into a frame count with tcToFrame,
 * compute on frames, and turn the result back with frameToTc, so the mode's normalize decides how
 * values wrap. When selectMode finds no mode, isValid is false and the methods return 0, 0.0, null
 * or an empty string instead of converting.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

import java.io.Serializable

class FrameMode: Serializable {

    // 定義
    companion object {
        private const val MASK_FPS = 0xff
    }

    var mode: TimecodeMode? = null  // tcmode
    /**
     * The second and audio conversions use an effective rate of fps × 1000 divided by this value,
     * so 30 with 1001 is about 29.97.
     */
    var fpsDenominator: Long = 1000 // 分母設定

    // コンストラクタ（ intからmode設定)
    constructor(m: Int) {
        // The low byte is the fps, bit 0x10000 requests drop frame and bit 0x1000000 selects the
        // 1001 denominator. For example, 30 | 0x1000000 | 0x10000 picks TimecodeMode30Drop with
        // 1001.
        mode = selectMode(m and MASK_FPS, (m and 0x010000) != 0)
        // NTSCフラグがあれば分母は1001
        fpsDenominator = if ((m and 0x1000000) != 0) 1001 else 1000

    }
    //コンストラクタ ( FPS/Drop/分母 から mode 設定)
    constructor(fps: Int, drop: Boolean, denominator: Int) {
        mode = selectMode(fps, drop)
        fpsDenominator = denominator.toLong()
    }

    // フレームからタイムコードを得る
    fun frameToTc(frame: Int): BcdTc? {
        return mode?.frameToTc(frame)
    }

    // フレームから9ピンタイムコードを得る
    fun frameToTc9pin(frame: Int): BcdTc? {
        return mode?.frameToTc9Pin(frame)
    }

    // タイムコードからフレームを得る
    fun tcToFrame(tc: BcdTc?): Int {
        return if (tc == null) {
            0
        } else mode?.tcToFrame(tc) ?: 0
    }

    // タイムコードを9ピンタイムコードに変換する
    fun tcToTc9pin(tc: BcdTc?): BcdTc? {
        return if (tc == null) {
            null
        } else mode?.tcToTc9Pin(tc)
    }

    // 9ピンタイムコードからタイムコードに変換する
    fun tc9pinToTc(tc9pin: BcdTc?): BcdTc? {
        return if (tc9pin == null) {
            null
        } else mode?.tc9PinToTc(tc9pin)
    }

    // 9ピンタイムコードからフレームに変換する
    fun tc9pinToFrame(tc: BcdTc?): Int {
        return if (tc == null) {
            0
        } else mode?.tc9PinToFrame(tc) ?: 0
    }

    // SMPTE形式の文字列からタイムコードを得る
    fun smpteToTc(smpte: String?): BcdTc? {
        return if (smpte == null) {
            null
        } else mode?.smpteToTc(smpte)
    }

    // hh:mm:ss:ff 文字列を変換して9pinタイムコードを得る
    fun stringToTc9pin(str: String?): BcdTc? {
        return if (str == null) {
            null
        } else mode?.stringToTc9Pin(str)
    }

    // hh:mm:ss:ff 文字列からタイムコードを得る
    fun stringToTc(str: String?): BcdTc? {
        return if (str == null) {
            null
        } else mode?.stringToTc(str)
    }

    // 時間をフレーム値に変換
    fun secondToFrame(sec: Double): Int {
        // Rounds half up by adding 0.5 before truncating. For 1.0 s at 30 fps with 1001,
        // 30000/1001 ≈ 29.97, plus 0.5, gives frame 30.
        return if (mode != null) (sec * (mode!!.fps * 1000) / fpsDenominator + 0.5).toInt() else 0
    }

    // 時間をタイムコードに変換
    fun secondToTc(sec: Double): BcdTc? {
        val frame = secondToFrame(sec)
        return frameToTc(frame)
    }

    // フレーム値を秒に変換
    fun frameToSecond(frame: Int): Double {
        // Exact inverse with no rounding: 30 frames at 30 fps with 1001 give 30 × 1001 / 30000 =
        // 1.001 s.
        return if (mode != null) frame * fpsDenominator.toDouble() / (mode!!.fps * 1000) else 0.0
    }

    // タイムコードを秒に変換
    fun tcToSecond(tc: BcdTc?): Double {
        val frame = tcToFrame(tc)
        return frameToSecond(frame)
    }

    // フレームをオーディオサンプルに変換する
    fun frameToAudioSample(frame: Int, rate: Int): Long {
        // One frame spans rate × denominator / (fps × 1000) samples. For 30 frames at 48000 Hz, 30
        // fps and 1001, this gives 48048 samples after rounding.
        return if (mode != null) (frame * (rate.toDouble() * fpsDenominator) / (mode!!.fps * 1000) + 0.5).toLong() else 0
    }

    // オーディオサンプルからフレームに変換する
    fun audioSampleToFrame(sample: Long, rate: Int): Int {
        // Inverse of frameToAudioSample, also rounded by adding 0.5, so 48048 samples map back to
        // 30 frames in the same setup.
        return if (mode != null) (sample * (mode!!.fps * 1000.0) / (rate * fpsDenominator) + 0.5).toInt() else 0
    }

    // オーディオサンプルをタイムコードに変換する
    fun audioSampleToTc(sample: Long, rate: Int): BcdTc? {
        val frame = audioSampleToFrame(sample, rate)
        return frameToTc(frame)
    }

    // タイムコードをオーディオサンプルに変換する
    fun tcToAudioSample(tc: BcdTc?, rate: Int): Long {
        val frame = tcToFrame(tc)
        return frameToAudioSample(frame, rate)
    }

    // フレームをSMPTE形式の文字列に変換する
    fun frameToSmpte(frame: Int): String? {
        // With no mode this yields an empty string, not null, even though the return type is
        // nullable.
        return mode?.frameToSmpte(frame) ?: ""
    }

    // フレームをHH:MM:SS:FF文字列に変換する
    fun frameToString(frame: Int): String {
        return mode?.frameToString(frame) ?: ""
    }

    // タイムコードをSMPTE形式の文字列に変換する
    fun tcToSmpte(tc: BcdTc?): String? {
        return if (tc == null) {
            ""
        } else mode?.tcToSmpte(tc) ?: ""
    }

    // タイムコードをHH:MM:SS:FF文字列に変換する
    fun tcToString(tc: BcdTc?): String? {
        return if (tc == null) {
            ""
        } else mode?.tcToString(tc) ?: ""
    }

    // 9ピンタイムコードをHH:MM:SS:FF文字列に変換する
    fun tc9pinToString(tc9pin: BcdTc?): String? {
        return if (tc9pin == null) {
            ""
        } else mode?.tc9PinToString(tc9pin) ?: ""
    }

    // SMPTE形式の文字列をフレームに変換する
    fun smpteToFrame(smpte: String?): Int {
        return if (smpte == null) {
            0
        } else mode?.smpteToFrame(smpte) ?: 0
    }

    // HH:MM:SS:FF文字列をフレームに変換する
    fun stringToFrame(str: String?): Int {
        return if (str == null) {
            0
        } else mode?.stringToFrame(str) ?: 0
    }


    // フレームを加算、正規化する
    fun add(frame1: Int, frame2: Int): Int {
        // The sum wraps into one day, so at 30 fps without drop frame, 2591999 + 1 gives 0.
        return normalize(frame1 + frame2)
    }

    // フレームを減算、正規化する
    fun sub(frame1: Int, frame2: Int): Int {
        return normalize(frame1 - frame2)
    }

    // フレームを乗算、正規化する
    fun multiple(frame: Int, b: Double): Int {
        // The product is truncated toward zero by toInt before wrapping.
        return normalize((frame * b).toInt())
    }

    // フレームを除算、正規化する
    fun divide(frame: Int, b: Double): Int {
        return normalize((frame / b).toInt())
    }

    // タイムコードの加算
    fun add(tc1: BcdTc?, tc2: BcdTc?): BcdTc? {
        val frame1 = tcToFrame(tc1)
        val frame2 = tcToFrame(tc2)
        return frameToTc(add(frame1, frame2))
    }

    // タイムコードの減算
    fun sub(tc1: BcdTc?, tc2: BcdTc?): BcdTc? {
        val frame1 = tcToFrame(tc1)
        val frame2 = tcToFrame(tc2)
        return frameToTc(sub(frame1, frame2))
    }

    // タイムコードの乗算
    fun multiple(tc: BcdTc?, b: Double): BcdTc? {
        val frame = tcToFrame(tc)
        return frameToTc(multiple(frame, b))
    }

    // タイムコードの除算
    fun divide(tc: BcdTc?, b: Double): BcdTc? {
        val frame = tcToFrame(tc)
        return frameToTc(divide(frame, b))
    }

    // タイムコード+フレーム値の加算
    fun add(tc1: BcdTc?, frame2: Int): BcdTc? {
        val frame1 = tcToFrame(tc1)
        return frameToTc(add(frame1, frame2))
    }

    // タイムコード-フレーム値の減算
    fun sub(tc1: BcdTc?, frame2: Int): BcdTc? {
        val frame1 = tcToFrame(tc1)
        return frameToTc(sub(frame1, frame2))
    }

    // フレームを正規化する
    fun normalize(frame: Int): Int {
        // With no mode this returns 0 rather than the input frame.
        return mode?.normalize(frame) ?: 0
    }

    // フレームを符号付きで正規化する
    fun normalizeSign(frame: Int): Int {
        return mode?.normalizeSign(frame) ?: 0
    }

    // 符号付き正規化したフレーム同士を減算する
    fun subSign(frame1: Int, frame2: Int): Int {
        // Both values are mapped into the signed half-day window. The difference itself is not
        // wrapped again, so it can reach almost a full day in either direction.
        return normalizeSign(frame1) - normalizeSign(frame2)
    }

    // タイムコードをプラスマイナス値の値に変換する
    fun durationSign(tc1: BcdTc?, tc2: BcdTc?): Int {
        val frame1 = tcToFrame(tc1)
        val frame2 = tcToFrame(tc2)
        return subSign(frame1, frame2)
    }

    /**
     * Signed values make a time shortly before midnight compare below one shortly after. At 30 fps
     * without drop frame, 23:00:00:00 becomes -108000, which is not greater than 01:00:00:00 at
     * 108000.
     */
    fun cmpSign(tc1: BcdTc?, tc2: BcdTc?): Boolean {
        // タイムコードをフレーム値に直す
        val frame1 = tcToFrame(tc1)
        val frame2 = tcToFrame(tc2)
        // 符号付き正規化して比較する
        return normalizeSign(frame1) > normalizeSign(frame2)
    }

    // 2つのタイムコードの差分をフレームで求める
    fun duration(tc1: BcdTc?, tc2: BcdTc?): Int {
        val frame1 = tcToFrame(tc1)
        val frame2 = tcToFrame(tc2)
        // Plain difference of the two unwrapped counts, negative when tc2 comes before tc1.
        return frame2 - frame1
    }

    //////////////////////////////////////////////////////////
    // モード検索

    //フレームレートと、ドロップか否かからタイムコードモードを選択する
    private fun selectMode(fps: Int, drop: Boolean): TimecodeMode? {
        // Drop frame is only supported at 30 and 60 fps. Other rates with the drop flag, and any
        // rate outside 24, 25, 30, 50 and 60, return null and leave the instance invalid.
        return if (drop) {
            when (fps) {
                24 -> null
                25 -> null
                30 -> TimecodeMode30Drop()
                50 -> null
                60 -> TimecodeMode60Drop()
                else -> null
            }
        } else when (fps) {
            24 -> TimecodeMode24()
            25 -> TimecodeMode25()
            30 -> TimecodeMode30()
            50 -> TimecodeMode50()
            60 -> TimecodeMode60()
            else -> null
        }
    }

    ///////////////////////////////////////////////////////////
    // TCから各種値を算出

    // FPS（24/25/30等）
    fun getFps(): Int {
        return mode?.fps ?: 0
    }

    // 1DAY (24:00:00) の総フレーム数
    fun getDay(): Int {
        return mode?.getDay() ?: 0
    }

    // ドロップフレーム・ノンドロップフレーム判定
    fun isDrop(): Boolean {
        return mode?.isDrop() == true
    }

    val isValid get() = mode != null

    // タイムコード HH:MM:SS:FF が正規かどうか判定
    fun isValidTc(tc: BcdTc): Boolean {
        return mode?.isValidTc(tc) ?: false
    }
}

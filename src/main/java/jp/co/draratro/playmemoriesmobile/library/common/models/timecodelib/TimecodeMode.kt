/*
 * Converts between frame counts, packed BCD timecodes, "HH:MM:SS:FF" strings and
 * "smpte-NN=HH:MM:SS:FF" strings for a fixed frame rate with no dropped frames. frameToTc first
 * wraps the count into one day with normalize. The string and 9-pin frame paths pass through
 * tcToFrame or frameToTc. A subclass that overrides those methods, or tc9PinToTc, tcToTc9Pin or
 * getDay, therefore changes every derived conversion.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

import java.io.Serializable

open class TimecodeMode : Serializable{
    // 定義
    companion object {
        // DFを示すフラグ
        const val DF_FLAG = 0x40
        // 50, 60の奇数フレームを示すフラグ
        const val ODD_FLAG_50 = Int.MIN_VALUE
        const val ODD_FLAG_60 = 0x8000
    }

    var fps = 0    // 1秒あたりのフレーム数

    constructor(fps: Int) {
        this.fps = fps
    }

    open fun isDrop(): Boolean {
        return false
    }


    // Frameからタイムコードに変化する
    open fun frameToTc(frame: Int): BcdTc {
        var frame = frame
        // 正規化
        frame = normalize(frame)
        val arry = IntArray(4)
        // frameを各要素に変換
        arry[3] = frame % fps
        val sec = frame / fps

        // 秒を各要素に分割
        arry[2] = sec % 60
        val min = sec / 60

        // 分を各要素に分割
        arry[1] = min % 60

        // 時間を各要素に分割
        arry[0] = min / 60
        return BcdTc(arry)
    }

    // Frameから9PinTcに変換する
    fun frameToTc9Pin(frame: Int): BcdTc? {
        return tcToTc9Pin(frameToTc(frame))
    }

    // TCチェック
    open fun isValidTc(tc: BcdTc): Boolean{
        return (tc.geth() >= 0 && tc.geth() < 24 && tc.getm() >= 0 && tc.getm() < 60
                && tc.gets() >= 0 && tc.gets() < 60 && tc.getf() >= 0 && tc.getf() < fps)
    }

    // タイムコードをFrameに変換する
    open fun tcToFrame(tc: BcdTc): Int {
        // Builds the count by nested multiplication. At 25 fps, 01:00:02:11 gives
        // ((1×60+0)×60+2)×25+11 = 90061, the inverse of frameToTc. The fields are not
        // range-checked here.
        var frame = 0
        frame = tc.geth()
        frame *= 60 // 時を分に変換
        frame += tc.getm()
        frame *= 60 // 分を秒に変換
        frame += tc.gets()
        frame *= fps // 秒をフレーム数に変換
        frame += tc.getf()
        return frame
    }

    // 9PinタイムコードからTCに変換する
    open fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        return tc9pin
    }

    // TCから9PinTcに変化する
    open fun tcToTc9Pin(tc: BcdTc): BcdTc? {
        return tc
    }

    // 9PinタイムコードからFrameに変換する
    fun tc9PinToFrame(tc: BcdTc): Int {
        return tcToFrame(tc9PinToTc(tc))
    }

    // 9Pinタイムコードを一般的な形式の文字列に変換する
    open fun tc9PinToString(tc9pin: BcdTc): String {
        return tcToString(tc9PinToTc(tc9pin))
    }

    // SMPTE形式の文字列をTCオブジェクトに変換する
    open fun smpteToTc(smpte: String): BcdTc {
        var hour = 0
        var minute = 0
        var second = 0
        var frame = 0
        // Only the exact 20-character form, such as "smpte-30=11:22:33:44", is parsed, by fixed
        // offsets. Any other length yields 00:00:00:00, and non-digit fields make toInt throw
        // NumberFormatException.
        if (smpte.length == 20) {
            hour = smpte.substring(9, 11).toInt()
            minute = smpte.substring(12, 14).toInt()
            second = smpte.substring(15, 17).toInt()
            frame = smpte.substring(18).toInt()
        }
        return BcdTc(hour, minute, second, frame)
    }

    // SMPTE形式の文字列をFrameに変換する
    fun smpteToFrame(smpte: String): Int {
        return tcToFrame(smpteToTc(smpte))
    }

    // 文字列を9Pinタイムコードに変換する
    open fun stringToTc9Pin(str: String): BcdTc? {
        return tcToTc9Pin(stringToTc(str))
    }

    open fun stringToTc(str: String): BcdTc {
        var hour = 0
        var minute = 0
        var second = 0
        var frame = 0
        // The same rule applies to "11:22:33:44": it must be exactly 11 characters, otherwise all
        // fields are zero.
        if (str.length == 11) {
            hour = str.substring(0, 2).toInt()
            minute = str.substring(3, 5).toInt()
            second = str.substring(6, 8).toInt()
            frame = str.substring(9).toInt()
        }
        return BcdTc(hour, minute, second, frame)
    }

    // 一般的な形式の文字列をFrameに変換する
    fun stringToFrame(str: String): Int {
        return tcToFrame(stringToTc(str))
    }

    // TCオブジェクトをSMPTE形式 ("smpte-30=11:22:33:44")の文字列に変換する
    open fun tcToSmpte(tc: BcdTc): String {
        // %02x on a BCD byte prints its two decimal digits, so 0x12 appears as "12".
        return String.format("smpte-%2d=%02x:%02x:%02x:%02x",
                fps, tc.getH(), tc.getM(), tc.getS(), tc.getF())
    }


    // TCオブジェクトを一般的な形式("11:22:33:44")の文字列に変換する
    open fun tcToString(tc: BcdTc): String {
        return String.format("%02x:%02x:%02x:%02x", tc.getH(), tc.getM(), tc.getS(), tc.getF())
    }


    // Frameからタイムコードに変換する。その後SMPTE形式の文字列に変換する
    fun frameToSmpte(frame: Int): String? {
        val t = frameToTc(frame)
        return tcToSmpte(t)
    }

    // Frameからタイムコードに変換する。その後24H形式文字列に変換する
    fun frameToString(frame: Int): String? {
        val t = frameToTc(frame)
        return tcToString(t)
    }


    ///////////////////////////////////////
    // 各種算出

    // 半日 (12:00:00) の総フレーム数
    open fun getHalfDay(): Int {
        return fps * 12 * 60 * 60
    }

    // 1日 (24:00:00) の総フレーム数
    open fun getDay(): Int {
        return fps * 24 * 60 * 60
    }

    //	符号つき正規化 (半日以上なら DAY を減算する)
    fun normalizeSign(frame: Int): Int {
        val day = getDay()
        val half = getHalfDay()
        val f = normalize(frame)
        // At 30 fps the day is 2592000 frames and the half day 1296000. So 23:00:00:00 (2484000)
        // becomes -108000, one hour before midnight.
        return if ( f < half) f else f - day
    }
    //	暴力的正規化(共通関数)
    fun normalize(frame: Int): Int {
        // The loops step by a whole day, so at 30 fps -1 becomes 2591999 and 2592000 becomes 0.
        // The result lies in the range from 0 up to, but not including, one day.
        var frame = frame
        // 1日の総フレーム数取得
        val day = getDay()
        // 1日の総フレーム数が零の場合は正規化処理を行わない
        if (day == 0) return frame
        // 総フレーム数以上の分を減算する
        while (frame >= day) frame -= day
        // 負の値の場合は24時間を加算し正の値にする
        while (frame < 0) frame += day
        return frame
    }
}

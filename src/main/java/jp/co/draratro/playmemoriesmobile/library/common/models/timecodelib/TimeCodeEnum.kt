/*
 * Groups string codes for timecode type and marks, and integer frame-mode codes. In those codes
 * the low byte is the frame rate, with FLAG_DROP and FLAG_NTSC ORed in, which is the layout
 * FrameMode's Int constructor decodes.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

class TimeCodeEnum {

    enum class TimecodeType(val type: String) {
        TCType_NDF("0"),
        TCType_DF("1")
    }

    enum class MarkTimeCode(val mark: String) {
        Current("4"),
        In("0"),
        Out("1"),
        Duration("2")
    }

    enum class FrameMode(val mode: Int) {
        FLAG_DROP(65536),  // drop frame
        FLAG_NTSC(16777216),  // L=1001
        // フレーム設定
        FRAME_MODE_60(60),
        FRAME_MODE_59(60 or FLAG_NTSC.mode),
        /**
         * For example, 60 or 0x1000000 or 0x10000 decodes to 60 fps, drop frame and a denominator
         * of 1001.
         */
        FRAME_MODE_59D(60 or FLAG_NTSC.mode or FLAG_DROP.mode),
        FRAME_MODE_50(50),
        FRAME_MODE_30(30),
        FRAME_MODE_29(30 or FLAG_NTSC.mode),
        FRAME_MODE_29D(30 or FLAG_NTSC.mode or FLAG_DROP.mode),
        FRAME_MODE_25(25),
        FRAME_MODE_24(24),
        FRAME_MODE_23(24 or FLAG_NTSC.mode);
    }

    enum class SelectMode {
        None,
        Decision,
        All,
        Hour,
        Minute,
        Second,
        Frame
    }

    enum class DisplayMode {
        DM_Tc,  // タイムコード表示
        DM_Frame
        // フレーム表示
    }
}

/*
 * Lists the caution languages with the integer code that each one carries in mLanguage.
 */
package com.draratro.playmemories.mobile.ptpip.caution.dataset;

public enum EnumCautionLanguage {
    /**
     * UNDEFINED takes 65535, the top 16-bit value, well clear of the real codes, which run 0 to 32
     * and then jump to 35 for HINDI.
     */
    UNDEFINED(65535),
    ENGLISH(0),
    JAPANESE(1),
    FRENCH(2),
    GERMAN(3),
    SPANISH(4),
    ITALIAN(5),
    PORTUGUESE(6),
    SIMPLIFIEDCHINESE(7),
    TRADITIONALCHINESE(8),
    ARABIC(9),
    KOREAN(10),
    DUTCH(11),
    RUSSIAN(12),
    THAI(13),
    PERSIAN(14),
    HUNGARIAN(15),
    CZECH(16),
    POLISH(17),
    SWEDISH(18),
    NORWEGIAN(19),
    TURKISH(20),
    GREEK(21),
    ROMANIAN(22),
    MALAY(23),
    INDONESIA(24),
    FINNISH(25),
    CROATIAN(26),
    DANISH(27),
    BULGARIAN(28),
    VIETNAMESE(29),
    UKRAINIAN(30),
    BRAZILIANPORTUGUESE(31),
    CANADIANFRENCH(32),
    HINDI(35);

    public final int mLanguage;

    EnumCautionLanguage(int language) {
        this.mLanguage = language;
    }
}

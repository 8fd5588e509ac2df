/*
 * Lists ISO sensitivity settings as 32-bit codes with display labels, and converts between codes,
 * labels and decoded fields. Each code puts a mode in its top byte over a 24-bit ISO number in the
 * lower bits, where all 24 bits set mark AUTO. The modes are 0x00 plain, 0x01 Multi Frame NR and
 * 0x02 Multi Frame NR High, plus the same three with 0x10 added for Extended. valueOf scans the
 * constants for an exact code and parse scans them for a label, and both give back Undefined when
 * nothing matches. getISOValue, isExtended, isMultiFrameNr and isMultiFrameNrHigh decode a
 * constant's own code by masking and shifting, so they depend on every constant keeping this
 * layout.
 */
package com.draratro.playmemories.mobile.ptpip.property.value;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

/**
 * Constants are grouped by mode, with the ISO values rising inside each group. Lookups return the
 * first match in declaration order, but the codes and labels are all distinct, so order does not
 * change any result.
 */
public enum EnumISOSensitivity
{
    /**
     * Code 0 is the fallback for failed lookups. It decodes as ISO "0", is not extended and is in
     * no Multi Frame NR mode.
     */
    Undefined                  (0x000000, "Undefined"),
    /**
     * The low 24 bits hold the ISO number in hex, so 0x00000A is 10 and getISOValue gives "10".
     * This plain group has mode byte 0x00.
     */
    ISO10                      (0x00000A, "ISO10"),
    ISO12                      (0x00000C, "ISO12"),
    ISO16                      (0x000010, "ISO16"),
    ISO20                      (0x000014, "ISO20"),
    ISO25                      (0x000019, "ISO25"),
    ISO32                      (0x000020, "ISO32"),
    ISO40                      (0x000028, "ISO40"),
    ISO50                      (0x000032, "ISO50"),
    ISO64                      (0x000040, "ISO64"),
    ISO80                      (0x000050, "ISO80"),
    /**
     * The same rule on a larger number: 0x64 = 6*16 + 4 = 100, and 0x7D on the next line is 125.
     */
    ISO100                     (0x000064, "ISO100"),
    ISO125                     (0x00007D, "ISO125"),
    ISO160                     (0x0000A0, "ISO160"),
    ISO200                     (0x0000C8, "ISO200"),
    ISO250                     (0x0000FA, "ISO250"),
    ISO320                     (0x000140, "ISO320"),
    ISO400                     (0x000190, "ISO400"),
    ISO500                     (0x0001F4, "ISO500"),
    ISO640                     (0x000280, "ISO640"),
    ISO800                     (0x000320, "ISO800"),
    ISO1000                    (0x0003E8, "ISO1000"),
    ISO1250                    (0x0004E2, "ISO1250"),
    ISO1600                    (0x000640, "ISO1600"),
    ISO2000                    (0x0007D0, "ISO2000"),
    ISO2500                    (0x0009C4, "ISO2500"),
    ISO3200                    (0x000C80, "ISO3200"),
    ISO4000                    (0x000FA0, "ISO4000"),
    ISO5000                    (0x001388, "ISO5000"),
    ISO6400                    (0x001900, "ISO6400"),
    ISO8000                    (0x001F40, "ISO8000"),
    ISO10000                   (0x002710, "ISO10000"),
    ISO12800                   (0x003200, "ISO12800"),
    ISO16000                   (0x003E80, "ISO16000"),
    ISO20000                   (0x004E20, "ISO20000"),
    ISO25600                   (0x006400, "ISO25600"),
    ISO32000                   (0x007D00, "ISO32000"),
    ISO40000                   (0x009C40, "ISO40000"),
    ISO51200                   (0x00C800, "ISO51200"),
    ISO64000                   (0x00FA00, "ISO64000"),
    ISO80000                   (0x013880, "ISO80000"),
    ISO102400                  (0x019000, "ISO102400"),
    ISO128000                  (0x01F400, "ISO128000"),
    ISO160000                  (0x027100, "ISO160000"),
    ISO204800                  (0x032000, "ISO204800"),
    ISO256000                  (0x03E800, "ISO256000"),
    ISO320000                  (0x04E200, "ISO320000"),
    ISO409600                  (0x064000, "ISO409600"),
    ISO512000                  (0x07D000, "ISO512000"),
    ISO640000                  (0x09C400, "ISO640000"),
    ISO819200                  (0x0C8000, "ISO819200"),
    /**
     * All 24 ISO bits set is the AUTO marker, which getISOValue turns into the text AUTO rather
     * than the number 16777215.
     */
    ISOAUTO                    (0xFFFFFF, "ISOAUTO"),

    /**
     * Mode byte 0x01 in bits 24 to 31 marks this group, and the ISO bits repeat the plain group's,
     * so 0x0100000A is 0x01000000 | 10. For these constants isMultiFrameNr is true and isExtended
     * is false.
     */
    MultiFrameNR_ISO10         (0x0100000A, "Multi Frame NR ISO10"),
    MultiFrameNR_ISO12         (0x0100000C, "Multi Frame NR ISO12"),
    MultiFrameNR_ISO16         (0x01000010, "Multi Frame NR ISO16"),
    MultiFrameNR_ISO20         (0x01000014, "Multi Frame NR ISO20"),
    MultiFrameNR_ISO25         (0x01000019, "Multi Frame NR ISO25"),
    MultiFrameNR_ISO32         (0x01000020, "Multi Frame NR ISO32"),
    MultiFrameNR_ISO40         (0x01000028, "Multi Frame NR ISO40"),
    MultiFrameNR_ISO50         (0x01000032, "Multi Frame NR ISO50"),
    MultiFrameNR_ISO64         (0x01000040, "Multi Frame NR ISO64"),
    MultiFrameNR_ISO80         (0x01000050, "Multi Frame NR ISO80"),
    MultiFrameNR_ISO100        (0x01000064, "Multi Frame NR ISO100"),
    MultiFrameNR_ISO125        (0x0100007D, "Multi Frame NR ISO125"),
    MultiFrameNR_ISO160        (0x010000A0, "Multi Frame NR ISO160"),
    MultiFrameNR_ISO200        (0x010000C8, "Multi Frame NR ISO200"),
    MultiFrameNR_ISO250        (0x010000FA, "Multi Frame NR ISO250"),
    MultiFrameNR_ISO320        (0x01000140, "Multi Frame NR ISO320"),
    MultiFrameNR_ISO400        (0x01000190, "Multi Frame NR ISO400"),
    MultiFrameNR_ISO500        (0x010001F4, "Multi Frame NR ISO500"),
    MultiFrameNR_ISO640        (0x01000280, "Multi Frame NR ISO640"),
    MultiFrameNR_ISO800        (0x01000320, "Multi Frame NR ISO800"),
    MultiFrameNR_ISO1000       (0x010003E8, "Multi Frame NR ISO1000"),
    MultiFrameNR_ISO1250       (0x010004E2, "Multi Frame NR ISO1250"),
    MultiFrameNR_ISO1600       (0x01000640, "Multi Frame NR ISO1600"),
    MultiFrameNR_ISO2000       (0x010007D0, "Multi Frame NR ISO2000"),
    MultiFrameNR_ISO2500       (0x010009C4, "Multi Frame NR ISO2500"),
    MultiFrameNR_ISO3200       (0x01000C80, "Multi Frame NR ISO3200"),
    MultiFrameNR_ISO4000       (0x01000FA0, "Multi Frame NR ISO4000"),
    MultiFrameNR_ISO5000       (0x01001388, "Multi Frame NR ISO5000"),
    MultiFrameNR_ISO6400       (0x01001900, "Multi Frame NR ISO6400"),
    MultiFrameNR_ISO8000       (0x01001F40, "Multi Frame NR ISO8000"),
    MultiFrameNR_ISO10000      (0x01002710, "Multi Frame NR ISO10000"),
    MultiFrameNR_ISO12800      (0x01003200, "Multi Frame NR ISO12800"),
    MultiFrameNR_ISO16000      (0x01003E80, "Multi Frame NR ISO16000"),
    /**
     * This group has no ISO20000, ISO32000 or several other steps of the plain group. So valueOf
     * finds no constant for a code such as 0x01004E20 and returns Undefined.
     */
    MultiFrameNR_ISO25600      (0x01006400, "Multi Frame NR ISO25600"),
    MultiFrameNR_ISO51200      (0x0100C800, "Multi Frame NR ISO51200"),
    MultiFrameNR_ISO102400     (0x01019000, "Multi Frame NR ISO102400"),
    MultiFrameNR_ISO204800     (0x01032000, "Multi Frame NR ISO204800"),
    MultiFrameNR_ISO409600     (0x01064000, "Multi Frame NR ISO409600"),
    MultiFrameNR_ISO819200     (0x010C8000, "Multi Frame NR ISO819200"),
    /**
     * The AUTO code keeps mode 0x01 with all ISO bits set, so getISOValue still reports AUTO for
     * it.
     */
    MultiFrameNR_ISOAUTO       (0x01FFFFFF, "Multi Frame NR ISOAUTO"),

    /**
     * Mode byte 0x02 marks this group. isMultiFrameNrHigh is true and isMultiFrameNr is false
     * here, because each tests one exact value of the mode nibble.
     */
    MultiFrameNR_High_ISO10    (0x0200000A, "Multi Frame NR High ISO10"),
    MultiFrameNR_High_ISO12    (0x0200000C, "Multi Frame NR High ISO12"),
    MultiFrameNR_High_ISO16    (0x02000010, "Multi Frame NR High ISO16"),
    MultiFrameNR_High_ISO20    (0x02000014, "Multi Frame NR High ISO20"),
    MultiFrameNR_High_ISO25    (0x02000019, "Multi Frame NR High ISO25"),
    MultiFrameNR_High_ISO32    (0x02000020, "Multi Frame NR High ISO32"),
    MultiFrameNR_High_ISO40    (0x02000028, "Multi Frame NR High ISO40"),
    MultiFrameNR_High_ISO50    (0x02000032, "Multi Frame NR High ISO50"),
    MultiFrameNR_High_ISO64    (0x02000040, "Multi Frame NR High ISO64"),
    MultiFrameNR_High_ISO80    (0x02000050, "Multi Frame NR High ISO80"),
    MultiFrameNR_High_ISO100   (0x02000064, "Multi Frame NR High ISO100"),
    MultiFrameNR_High_ISO125   (0x0200007D, "Multi Frame NR High ISO125"),
    MultiFrameNR_High_ISO160   (0x020000A0, "Multi Frame NR High ISO160"),
    MultiFrameNR_High_ISO200   (0x020000C8, "Multi Frame NR High ISO200"),
    MultiFrameNR_High_ISO250   (0x020000FA, "Multi Frame NR High ISO250"),
    MultiFrameNR_High_ISO320   (0x02000140, "Multi Frame NR High ISO320"),
    MultiFrameNR_High_ISO400   (0x02000190, "Multi Frame NR High ISO400"),
    MultiFrameNR_High_ISO500   (0x020001F4, "Multi Frame NR High ISO500"),
    MultiFrameNR_High_ISO640   (0x02000280, "Multi Frame NR High ISO640"),
    MultiFrameNR_High_ISO800   (0x02000320, "Multi Frame NR High ISO800"),
    MultiFrameNR_High_ISO1000  (0x020003E8, "Multi Frame NR High ISO1000"),
    MultiFrameNR_High_ISO1250  (0x020004E2, "Multi Frame NR High ISO1250"),
    MultiFrameNR_High_ISO1600  (0x02000640, "Multi Frame NR High ISO1600"),
    MultiFrameNR_High_ISO2000  (0x020007D0, "Multi Frame NR High ISO2000"),
    MultiFrameNR_High_ISO2500  (0x020009C4, "Multi Frame NR High ISO2500"),
    MultiFrameNR_High_ISO3200  (0x02000C80, "Multi Frame NR High ISO3200"),
    MultiFrameNR_High_ISO4000  (0x02000FA0, "Multi Frame NR High ISO4000"),
    MultiFrameNR_High_ISO5000  (0x02001388, "Multi Frame NR High ISO5000"),
    MultiFrameNR_High_ISO6400  (0x02001900, "Multi Frame NR High ISO6400"),
    MultiFrameNR_High_ISO8000  (0x02001F40, "Multi Frame NR High ISO8000"),
    MultiFrameNR_High_ISO10000 (0x02002710, "Multi Frame NR High ISO10000"),
    MultiFrameNR_High_ISO12800 (0x02003200, "Multi Frame NR High ISO12800"),
    MultiFrameNR_High_ISO16000 (0x02003E80, "Multi Frame NR High ISO16000"),
    MultiFrameNR_High_ISO25600 (0x02006400, "Multi Frame NR High ISO25600"),
    MultiFrameNR_High_ISO51200 (0x0200C800, "Multi Frame NR High ISO51200"),
    MultiFrameNR_High_ISO102400(0x02019000, "Multi Frame NR High ISO102400"),
    MultiFrameNR_High_ISO204800(0x02032000, "Multi Frame NR High ISO204800"),
    MultiFrameNR_High_ISO409600(0x02064000, "Multi Frame NR High ISO409600"),
    MultiFrameNR_High_ISO819200(0x020C8000, "Multi Frame NR High ISO819200"),
    MultiFrameNR_High_ISOAUTO  (0x02FFFFFF, "Multi Frame NR High ISOAUTO"),

    /**
     * Extended codes are 0x10000000 OR the plain ISO bits. The two masks share no bits, so the OR
     * is a plain sum and ExtISO10 is 0x1000000A. Only the top nibble is 1 here, so isExtended is
     * true and neither Multi Frame NR test is.
     */
    ExtISO10                   (0x10000000 | 0x00000A, "Extended ISO10"),
    ExtISO12                   (0x10000000 | 0x00000C, "Extended ISO12"),
    ExtISO16                   (0x10000000 | 0x000010, "Extended ISO16"),
    ExtISO20                   (0x10000000 | 0x000014, "Extended ISO20"),
    ExtISO25                   (0x10000000 | 0x000019, "Extended ISO25"),
    ExtISO32                   (0x10000000 | 0x000020, "Extended ISO32"),
    ExtISO40                   (0x10000000 | 0x000028, "Extended ISO40"),
    ExtISO50                   (0x10000000 | 0x000032, "Extended ISO50"),
    ExtISO64                   (0x10000000 | 0x000040, "Extended ISO64"),
    ExtISO80                   (0x10000000 | 0x000050, "Extended ISO80"),
    ExtISO100                  (0x10000000 | 0x000064, "Extended ISO100"),
    ExtISO125                  (0x10000000 | 0x00007D, "Extended ISO125"),
    ExtISO160                  (0x10000000 | 0x0000A0, "Extended ISO160"),
    ExtISO200                  (0x10000000 | 0x0000C8, "Extended ISO200"),
    ExtISO250                  (0x10000000 | 0x0000FA, "Extended ISO250"),
    ExtISO320                  (0x10000000 | 0x000140, "Extended ISO320"),
    ExtISO400                  (0x10000000 | 0x000190, "Extended ISO400"),
    ExtISO500                  (0x10000000 | 0x0001F4, "Extended ISO500"),
    ExtISO640                  (0x10000000 | 0x000280, "Extended ISO640"),
    ExtISO800                  (0x10000000 | 0x000320, "Extended ISO800"),
    ExtISO1000                 (0x10000000 | 0x0003E8, "Extended ISO1000"),
    ExtISO1250                 (0x10000000 | 0x0004E2, "Extended ISO1250"),
    ExtISO1600                 (0x10000000 | 0x000640, "Extended ISO1600"),
    ExtISO2000                 (0x10000000 | 0x0007D0, "Extended ISO2000"),
    ExtISO2500                 (0x10000000 | 0x0009C4, "Extended ISO2500"),
    ExtISO3200                 (0x10000000 | 0x000C80, "Extended ISO3200"),
    ExtISO4000                 (0x10000000 | 0x000FA0, "Extended ISO4000"),
    ExtISO5000                 (0x10000000 | 0x001388, "Extended ISO5000"),
    ExtISO6400                 (0x10000000 | 0x001900, "Extended ISO6400"),
    ExtISO8000                 (0x10000000 | 0x001F40, "Extended ISO8000"),
    ExtISO10000                (0x10000000 | 0x002710, "Extended ISO10000"),
    ExtISO12800                (0x10000000 | 0x003200, "Extended ISO12800"),
    ExtISO16000                (0x10000000 | 0x003E80, "Extended ISO16000"),
    ExtISO20000                (0x10000000 | 0x004E20, "Extended ISO20000"),
    ExtISO25600                (0x10000000 | 0x006400, "Extended ISO25600"),
    ExtISO32000                (0x10000000 | 0x007D00, "Extended ISO32000"),
    ExtISO40000                (0x10000000 | 0x009C40, "Extended ISO40000"),
    ExtISO51200                (0x10000000 | 0x00C800, "Extended ISO51200"),
    ExtISO64000                (0x10000000 | 0x00FA00, "Extended ISO64000"),
    ExtISO80000                (0x10000000 | 0x013880, "Extended ISO80000"),
    ExtISO102400               (0x10000000 | 0x019000, "Extended ISO102400"),
    ExtISO128000               (0x10000000 | 0x01F400, "Extended ISO128000"),
    ExtISO160000               (0x10000000 | 0x027100, "Extended ISO160000"),
    ExtISO204800               (0x10000000 | 0x032000, "Extended ISO204800"),
    ExtISO256000               (0x10000000 | 0x03E800, "Extended ISO256000"),
    ExtISO320000               (0x10000000 | 0x04E200, "Extended ISO320000"),
    ExtISO409600               (0x10000000 | 0x064000, "Extended ISO409600"),
    ExtISO512000               (0x10000000 | 0x07D000, "Extended ISO512000"),
    ExtISO640000               (0x10000000 | 0x09C400, "Extended ISO640000"),
    ExtISO819200               (0x10000000 | 0x0C8000, "Extended ISO819200"),
    ExtISOAUTO                 (0x10000000 | 0xFFFFFF, "Extended ISOAUTO"),

    /**
     * 0x11000000 joins the Extended nibble 1 with NR mode 1 in the lower nibble, so isExtended and
     * isMultiFrameNr are both true; ExtMultiFrameNR_ISO100 is 0x11000064. The ISO steps match the
     * plain NR group, gaps included.
     */
    ExtMultiFrameNR_ISO10         (0x11000000 | 0x00000A, "Extended Multi Frame NR ISO10"),
    ExtMultiFrameNR_ISO12         (0x11000000 | 0x00000C, "Extended Multi Frame NR ISO12"),
    ExtMultiFrameNR_ISO16         (0x11000000 | 0x000010, "Extended Multi Frame NR ISO16"),
    ExtMultiFrameNR_ISO20         (0x11000000 | 0x000014, "Extended Multi Frame NR ISO20"),
    ExtMultiFrameNR_ISO25         (0x11000000 | 0x000019, "Extended Multi Frame NR ISO25"),
    ExtMultiFrameNR_ISO32         (0x11000000 | 0x000020, "Extended Multi Frame NR ISO32"),
    ExtMultiFrameNR_ISO40         (0x11000000 | 0x000028, "Extended Multi Frame NR ISO40"),
    ExtMultiFrameNR_ISO50         (0x11000000 | 0x000032, "Extended Multi Frame NR ISO50"),
    ExtMultiFrameNR_ISO64         (0x11000000 | 0x000040, "Extended Multi Frame NR ISO64"),
    ExtMultiFrameNR_ISO80         (0x11000000 | 0x000050, "Extended Multi Frame NR ISO80"),
    ExtMultiFrameNR_ISO100        (0x11000000 | 0x000064, "Extended Multi Frame NR ISO100"),
    ExtMultiFrameNR_ISO125        (0x11000000 | 0x00007D, "Extended Multi Frame NR ISO125"),
    ExtMultiFrameNR_ISO160        (0x11000000 | 0x0000A0, "Extended Multi Frame NR ISO160"),
    ExtMultiFrameNR_ISO200        (0x11000000 | 0x0000C8, "Extended Multi Frame NR ISO200"),
    ExtMultiFrameNR_ISO250        (0x11000000 | 0x0000FA, "Extended Multi Frame NR ISO250"),
    ExtMultiFrameNR_ISO320        (0x11000000 | 0x000140, "Extended Multi Frame NR ISO320"),
    ExtMultiFrameNR_ISO400        (0x11000000 | 0x000190, "Extended Multi Frame NR ISO400"),
    ExtMultiFrameNR_ISO500        (0x11000000 | 0x0001F4, "Extended Multi Frame NR ISO500"),
    ExtMultiFrameNR_ISO640        (0x11000000 | 0x000280, "Extended Multi Frame NR ISO640"),
    ExtMultiFrameNR_ISO800        (0x11000000 | 0x000320, "Extended Multi Frame NR ISO800"),
    ExtMultiFrameNR_ISO1000       (0x11000000 | 0x0003E8, "Extended Multi Frame NR ISO1000"),
    ExtMultiFrameNR_ISO1250       (0x11000000 | 0x0004E2, "Extended Multi Frame NR ISO1250"),
    ExtMultiFrameNR_ISO1600       (0x11000000 | 0x000640, "Extended Multi Frame NR ISO1600"),
    ExtMultiFrameNR_ISO2000       (0x11000000 | 0x0007D0, "Extended Multi Frame NR ISO2000"),
    ExtMultiFrameNR_ISO2500       (0x11000000 | 0x0009C4, "Extended Multi Frame NR ISO2500"),
    ExtMultiFrameNR_ISO3200       (0x11000000 | 0x000C80, "Extended Multi Frame NR ISO3200"),
    ExtMultiFrameNR_ISO4000       (0x11000000 | 0x000FA0, "Extended Multi Frame NR ISO4000"),
    ExtMultiFrameNR_ISO5000       (0x11000000 | 0x001388, "Extended Multi Frame NR ISO5000"),
    ExtMultiFrameNR_ISO6400       (0x11000000 | 0x001900, "Extended Multi Frame NR ISO6400"),
    ExtMultiFrameNR_ISO8000       (0x11000000 | 0x001F40, "Extended Multi Frame NR ISO8000"),
    ExtMultiFrameNR_ISO10000      (0x11000000 | 0x002710, "Extended Multi Frame NR ISO10000"),
    ExtMultiFrameNR_ISO12800      (0x11000000 | 0x003200, "Extended Multi Frame NR ISO12800"),
    ExtMultiFrameNR_ISO16000      (0x11000000 | 0x003E80, "Extended Multi Frame NR ISO16000"),
    ExtMultiFrameNR_ISO25600      (0x11000000 | 0x006400, "Extended Multi Frame NR ISO25600"),
    ExtMultiFrameNR_ISO51200      (0x11000000 | 0x00C800, "Extended Multi Frame NR ISO51200"),
    ExtMultiFrameNR_ISO102400     (0x11000000 | 0x019000, "Extended Multi Frame NR ISO102400"),
    ExtMultiFrameNR_ISO204800     (0x11000000 | 0x032000, "Extended Multi Frame NR ISO204800"),
    ExtMultiFrameNR_ISO409600     (0x11000000 | 0x064000, "Extended Multi Frame NR ISO409600"),
    ExtMultiFrameNR_ISO819200     (0x11000000 | 0x0C8000, "Extended Multi Frame NR ISO819200"),
    ExtMultiFrameNR_ISOAUTO       (0x11000000 | 0xFFFFFF, "Extended Multi Frame NR ISOAUTO"),

    /**
     * 0x12000000 pairs Extended with NR High mode 2, so isExtended and isMultiFrameNrHigh are both
     * true; ISO200 here is 0x120000C8.
     */
    ExtMultiFrameNR_High_ISO10    (0x12000000 | 0x00000A, "Extended Multi Frame NR High ISO10"),
    ExtMultiFrameNR_High_ISO12    (0x12000000 | 0x00000C, "Extended Multi Frame NR High ISO12"),
    ExtMultiFrameNR_High_ISO16    (0x12000000 | 0x000010, "Extended Multi Frame NR High ISO16"),
    ExtMultiFrameNR_High_ISO20    (0x12000000 | 0x000014, "Extended Multi Frame NR High ISO20"),
    ExtMultiFrameNR_High_ISO25    (0x12000000 | 0x000019, "Extended Multi Frame NR High ISO25"),
    ExtMultiFrameNR_High_ISO32    (0x12000000 | 0x000020, "Extended Multi Frame NR High ISO32"),
    ExtMultiFrameNR_High_ISO40    (0x12000000 | 0x000028, "Extended Multi Frame NR High ISO40"),
    ExtMultiFrameNR_High_ISO50    (0x12000000 | 0x000032, "Extended Multi Frame NR High ISO50"),
    ExtMultiFrameNR_High_ISO64    (0x12000000 | 0x000040, "Extended Multi Frame NR High ISO64"),
    ExtMultiFrameNR_High_ISO80    (0x12000000 | 0x000050, "Extended Multi Frame NR High ISO80"),
    ExtMultiFrameNR_High_ISO100   (0x12000000 | 0x000064, "Extended Multi Frame NR High ISO100"),
    ExtMultiFrameNR_High_ISO125   (0x12000000 | 0x00007D, "Extended Multi Frame NR High ISO125"),
    ExtMultiFrameNR_High_ISO160   (0x12000000 | 0x0000A0, "Extended Multi Frame NR High ISO160"),
    ExtMultiFrameNR_High_ISO200   (0x12000000 | 0x0000C8, "Extended Multi Frame NR High ISO200"),
    ExtMultiFrameNR_High_ISO250   (0x12000000 | 0x0000FA, "Extended Multi Frame NR High ISO250"),
    ExtMultiFrameNR_High_ISO320   (0x12000000 | 0x000140, "Extended Multi Frame NR High ISO320"),
    ExtMultiFrameNR_High_ISO400   (0x12000000 | 0x000190, "Extended Multi Frame NR High ISO400"),
    ExtMultiFrameNR_High_ISO500   (0x12000000 | 0x0001F4, "Extended Multi Frame NR High ISO500"),
    ExtMultiFrameNR_High_ISO640   (0x12000000 | 0x000280, "Extended Multi Frame NR High ISO640"),
    ExtMultiFrameNR_High_ISO800   (0x12000000 | 0x000320, "Extended Multi Frame NR High ISO800"),
    ExtMultiFrameNR_High_ISO1000  (0x12000000 | 0x0003E8, "Extended Multi Frame NR High ISO1000"),
    ExtMultiFrameNR_High_ISO1250  (0x12000000 | 0x0004E2, "Extended Multi Frame NR High ISO1250"),
    ExtMultiFrameNR_High_ISO1600  (0x12000000 | 0x000640, "Extended Multi Frame NR High ISO1600"),
    ExtMultiFrameNR_High_ISO2000  (0x12000000 | 0x0007D0, "Extended Multi Frame NR High ISO2000"),
    ExtMultiFrameNR_High_ISO2500  (0x12000000 | 0x0009C4, "Extended Multi Frame NR High ISO2500"),
    ExtMultiFrameNR_High_ISO3200  (0x12000000 | 0x000C80, "Extended Multi Frame NR High ISO3200"),
    ExtMultiFrameNR_High_ISO4000  (0x12000000 | 0x000FA0, "Extended Multi Frame NR High ISO4000"),
    ExtMultiFrameNR_High_ISO5000  (0x12000000 | 0x001388, "Extended Multi Frame NR High ISO5000"),
    ExtMultiFrameNR_High_ISO6400  (0x12000000 | 0x001900, "Extended Multi Frame NR High ISO6400"),
    ExtMultiFrameNR_High_ISO8000  (0x12000000 | 0x001F40, "Extended Multi Frame NR High ISO8000"),
    ExtMultiFrameNR_High_ISO10000 (0x12000000 | 0x002710, "Extended Multi Frame NR High ISO10000"),
    ExtMultiFrameNR_High_ISO12800 (0x12000000 | 0x003200, "Extended Multi Frame NR High ISO12800"),
    ExtMultiFrameNR_High_ISO16000 (0x12000000 | 0x003E80, "Extended Multi Frame NR High ISO16000"),
    ExtMultiFrameNR_High_ISO25600 (0x12000000 | 0x006400, "Extended Multi Frame NR High ISO25600"),
    ExtMultiFrameNR_High_ISO51200 (0x12000000 | 0x00C800, "Extended Multi Frame NR High ISO51200"),
    ExtMultiFrameNR_High_ISO102400(0x12000000 | 0x019000, "Extended Multi Frame NR High ISO102400"),
    ExtMultiFrameNR_High_ISO204800(0x12000000 | 0x032000, "Extended Multi Frame NR High ISO204800"),
    ExtMultiFrameNR_High_ISO409600(0x12000000 | 0x064000, "Extended Multi Frame NR High ISO409600"),
    ExtMultiFrameNR_High_ISO819200(0x12000000 | 0x0C8000, "Extended Multi Frame NR High ISO819200"),
    ExtMultiFrameNR_High_ISOAUTO  (0x12000000 | 0xFFFFFF, "Extended Multi Frame NR High ISOAUTO");

    /**
     * Every code fits in a positive int, the largest being 0x12FFFFFF. So the int literals above
     * widen to long without sign extension, and the bit tests below never see a negative code.
     */
    public final long mValue;
    /**
     * This label is returned by toString and matched by parse. For plain constants it equals the
     * constant name; for the others it contains spaces, as in "Multi Frame NR ISO10" against
     * MultiFrameNR_ISO10.
     */
    public final String mString;

    /**
     * Both values are stored as given, and the 24-bit layout is not checked here, so a new
     * constant must follow it for the decoders to give right answers.
     */
    EnumISOSensitivity(final long value, final String str)
    {
        mValue = value;
        mString = str;
    }

    /**
     * Looks a constant up by its display label, not its Java name. parse("ISO100") finds ISO100,
     * but parse("MultiFrameNR_ISO100") matches nothing because that constant's label is "Multi
     * Frame NR ISO100".
     */
    public static EnumISOSensitivity parse(final String value)
    {
        // values() returns a fresh array on each call, so every lookup scans all constants in
        // declaration order.
        for (final EnumISOSensitivity type : values())
        {
            // equals is called on the label, so a null argument fails every comparison and reaches
            // the end instead of throwing here.
            if (type.toString().equals(value))
            {
                return type;
            }
        }
        SetsKt.shouldNeverReachHere();
        // Reached when no label matched and the call above returns normally.
        return Undefined;
    }

    /**
     * Decodes this constant's ISO number as decimal text, whatever its mode.
     * ExtMultiFrameNR_ISO400 (0x11000190) masks to 0x190 and gives "400".
     */
    public final String getISOValue()
    {
        // The lower 24 bits hold the ISO number; all ones there means AUTO.
        final long iso = mValue & 0xFFFFFF;
        // Comparing with the mask itself catches the AUTO code of every group, such as 0x01FFFFFF
        // or 0x12FFFFFF.
        if (iso == 0xFFFFFF)
        {
            return "AUTO";
        }
        else
        {
            // Converts the masked number to decimal, so Undefined yields "0".
            return Long.toString(iso);
        }
    }

    /**
     * True for the three Extended groups, whose top nibble is 1, and false for the plain, NR and
     * NR High groups, whose top nibble is 0.
     */
    public final boolean isExtended()
    {
        // The int literal 0xF0000000 is negative and widens to a long with all upper bits set, but
        // codes have no bits above 31, so only bits 28 to 31 survive. For example, 0x11000064
        // masks to 0x10000000, giving true, while 0x01000064 masks to 0, giving false.
        return (mValue & 0xF0000000) == 0x10000000;
    }

    /**
     * The Multi Frame NR groups, plain or Extended (mode 0x01 in the low nibble of the top byte).
     */
    public final boolean isMultiFrameNr()
    {
        // 0x11000064 >> 24 is 0x11, and & 0x0F leaves 1, so this is true. Undefined and plain
        // codes give 0, and NR High codes give 2.
        return ((mValue >> 24) & 0x0F) == 0x01;
    }

    /**
     * The Multi Frame NR High groups, plain or Extended (mode 0x02 in the low nibble of the top byte).
     */
    public final boolean isMultiFrameNrHigh()
    {
        // The same nibble test with 2: 0x120000C8 >> 24 is 0x12, masked to 2, so true, while NR
        // codes give 1 and fail.
        return ((mValue >> 24) & 0x0F) == 0x02;
    }

    /**
     * Returns the label instead of the constant name, which changes what concatenation and logging
     * show and is what parse compares against. name() still gives the Java name.
     */
    @Override
    public final String toString()
    {
        return mString;
    }

    /**
     * Overloads the generated valueOf(String), which looks up by Java name. This one finds an
     * exact full code by linear scan, with no masking, so the mode byte must match as well as the
     * ISO number. 0x10000064 finds ExtISO100, but 0x03000064 finds nothing.
     */
    public static EnumISOSensitivity valueOf(final long value)
    {
        for (final EnumISOSensitivity type : values())
        {
            // The comparison is done on long, so an int argument such as 100 widens to 100L and
            // matches ISO100 (0x64).
            if (type.mValue == value)
            {
                return type;
            }
        }
        zzih.toHexString(value);
        SetsKt.shouldNeverReachHere();
        // The result for an unknown code, including a group's missing ISO steps, once the calls
        // above return normally.
        return Undefined;
    }
}

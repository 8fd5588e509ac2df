package com.draratro.scalar.webapi.service.system.v1_1.common.struct;

/**
 * 現在時刻の取得
 */
public class CurrentTime {
    /**
     * 現在時刻
     */
    public String dateTime;
    /**
     * 夏時間経過時間
     */
    public int dstOffsetMinute;
    /**
     * タイムゾーン時間
     */
    public int timeZoneOffsetMinute;
}

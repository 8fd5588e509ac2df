/*
 * Fixed task periods in milliseconds, read through the public sInterval field.
 */
package com.draratro.playmemories.mobile.interval.enums;

/**
 * 定期的に実行するタスクの間隔(ミリ秒)
 *
 */
public enum EnumIntervalTaskTime {
    /**
     * 24 × 60 × 60 × 1000 ms.
     */
    OneDay(86400000L),
    OneHour(3600000L),
    ;

    public final long sInterval;
    private EnumIntervalTaskTime(long interval) {
        sInterval = interval;
    }
}

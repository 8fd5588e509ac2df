/*
 * Pairs a date format string with a time format string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class DateTimeFormat {
    public String dateFormat;
    public String timeFormat;
}

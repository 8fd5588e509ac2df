/*
 * Wraps one parental rating target, empty by default until assigned.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

public class ParentalRatingTarget {
    /** Target */
    public String target = "";
}

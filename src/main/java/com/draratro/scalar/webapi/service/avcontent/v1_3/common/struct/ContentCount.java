/*
 * Holds a count, which is zero by default, and a capability, which starts at -1.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

public class ContentCount {
    public int count;
    public int capability = -1;
}

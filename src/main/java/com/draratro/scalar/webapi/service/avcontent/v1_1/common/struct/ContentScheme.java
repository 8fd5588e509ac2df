/*
 * Holds one content scheme string, which stays null until assigned.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

public class ContentScheme {
    /**
     * Content scheme
     */
    public String scheme = null;
}

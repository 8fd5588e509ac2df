/*
 * Query fields for counting content; source defaults to null, type and target to empty.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

public class ContentCountSource {
    /**
     * Source
     */
    public String source = null;
    /**
     * Type
     */
    public String type = "";
    /**
     * Target
     */
    public String target = "";

}

package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * The defaults request 50 entries, starting at index 0.
 */
public class ContentListSource {
    /**
     * Source
     */
    public String source = "";
    /**
     * Start index in the content list
     */
    public int stIdx = 0;
    /**
     * Count of order list
     */
    public int cnt = 50;
    /**
     * Type
     */
    public String type = "";

}

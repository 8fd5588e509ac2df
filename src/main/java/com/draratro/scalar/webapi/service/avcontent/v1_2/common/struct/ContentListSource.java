package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * source starts null. The defaults request 50 entries from index 0.
 */
public class ContentListSource {
    /** Available source scheme*/
    public String source = null;
    /** Start index in the content list*/
    public int stIdx = 0;
    /** Count of order list*/
    public int cnt = 50;
    /** Type*/
    public String type = "";
    /** Target*/
    public String target = "";
}

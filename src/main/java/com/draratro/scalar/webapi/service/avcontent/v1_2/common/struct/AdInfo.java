package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

/**
 * Both URLs start as empty strings.
 */
public class AdInfo {
    /** Icon URL */
    public String iconUrl = "";
    /** Linked URL */
    public String linkUrl = "";

}

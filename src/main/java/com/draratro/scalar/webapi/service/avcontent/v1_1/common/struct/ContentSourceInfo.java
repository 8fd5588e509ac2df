package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

/**
 * source and outputs start null. Both flags start false, and the other strings start empty.
 */
public class ContentSourceInfo {
    /** getContentList source */
    public String source;
    /** Title of the source */
    public String title = "";
    /** whether you can start playing after getting URI or not */
    public boolean isPlayable = false;
    /** whether content list can be get or not */
    public boolean isBrowsable = false;
    /** Action name to start playing */
    public String playAction = "";
    /** Available video output of setPlayContent */
    public String[] outputs = null;
    /** Metadata */
    public String meta = "";
    /** Icon URL */
    public String iconUrl = "";
}

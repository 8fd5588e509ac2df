/*
 * Request fields for a content count: type and uri start null, and the other strings start empty.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

public class ContentCountSource {
    public String[] type = null;
    public String target = "";
    public String view = "";
    public String uri;
    public String path = "";
}

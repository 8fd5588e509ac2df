/*
 * Holds a uri and three visibility strings: one for the EPG, one for channel surfing and one plain
 * visibility. The uri starts null; the three strings start empty.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class TvContentVisibility {
    public String channelSurfingVisibility;
    public String epgVisibility;
    public String uri;
    public String visibility;

    public TvContentVisibility() {
        this.uri = null;
        this.epgVisibility = "";
        this.channelSurfingVisibility = "";
        this.visibility = "";
    }
}

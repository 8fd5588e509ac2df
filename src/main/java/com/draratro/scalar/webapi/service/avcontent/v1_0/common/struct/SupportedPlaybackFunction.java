/*
 * Links a uri to an array of SupportedFunctionInfo entries; both start null, so readers must check
 * the array.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class SupportedPlaybackFunction {
    public SupportedFunctionInfo[] functions;
    public String uri;

    public SupportedPlaybackFunction() {
        this.uri = null;
        this.functions = null;
    }
}

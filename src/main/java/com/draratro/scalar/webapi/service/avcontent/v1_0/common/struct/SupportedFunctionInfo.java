/*
 * Wraps one function name string, which is null until a caller sets it.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class SupportedFunctionInfo {
    public String function;

    public SupportedFunctionInfo() {
        this.function = null;
    }
}

/*
 * Names the target to reset; it is null by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class ResetParam {
    public String target;
}

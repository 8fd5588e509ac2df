/*
 * Names one Eula target; it starts as an empty string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class EulaTarget {
    public String target;

    public EulaTarget() {
        this.target = "";
    }
}

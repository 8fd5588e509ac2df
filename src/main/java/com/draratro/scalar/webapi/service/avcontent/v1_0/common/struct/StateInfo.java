/*
 * Pairs a state string with a supplement string; both start null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class StateInfo {
    public String state;
    public String supplement;

    public StateInfo() {
        this.state = null;
        this.supplement = null;
    }
}

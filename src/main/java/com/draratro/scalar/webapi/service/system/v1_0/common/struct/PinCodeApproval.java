/*
 * Holds a single approval flag, which is false by default.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class PinCodeApproval {
    public boolean approval;
}

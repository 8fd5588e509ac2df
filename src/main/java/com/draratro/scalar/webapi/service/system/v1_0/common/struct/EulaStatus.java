/*
 * Pairs an Eula target with its agreement string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class EulaStatus {
    public String agreement;
    public String target;
}

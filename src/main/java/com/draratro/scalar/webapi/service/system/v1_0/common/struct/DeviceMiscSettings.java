/*
 * Pairs a miscellaneous device setting target with its value string.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

public class DeviceMiscSettings {
    public String target;
    public String value;
}

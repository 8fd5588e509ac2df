/*
 * Names one output target; the field defaults to an empty string.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

public class Output {
    /** Output*/
    public String output = "";

}

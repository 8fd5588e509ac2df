/*
 * Wraps one uri string, which stays null until a caller assigns it.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class AudioPort
{
  public String uri;
}

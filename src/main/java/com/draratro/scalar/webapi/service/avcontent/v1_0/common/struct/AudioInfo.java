/*
 * Groups codec, frequency and channel as strings, each starting empty rather than null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class AudioInfo
{
  public String codec = "";
  public String frequency = "";
  public String channel = "";
}

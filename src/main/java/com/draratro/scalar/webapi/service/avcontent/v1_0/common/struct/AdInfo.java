/*
 * Holds two URL strings, icon and link, both starting empty rather than null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class AdInfo
{
  public String iconUrl = "";
  public String linkUrl = "";
}

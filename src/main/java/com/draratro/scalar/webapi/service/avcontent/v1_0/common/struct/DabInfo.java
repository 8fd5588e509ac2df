/*
 * Holds four label strings, each one explicitly initialised to null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

public class DabInfo
{
  public String componentLabel = null;
  public String dynamicLabel = null;
  public String ensembleLabel = null;
  public String serviceLabel = null;
}

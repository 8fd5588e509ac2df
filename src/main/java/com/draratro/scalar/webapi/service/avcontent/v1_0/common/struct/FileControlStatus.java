package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Reports one file control: error starts empty, and every other field, including the
 * processedSizeMB int array and src, starts null.
 */
public class FileControlStatus
{
  public String error = "";
  public String controlType;
  public String dst;
  public String fileControlID;
  public int[] processedSizeMB;
  public String[] src;
}

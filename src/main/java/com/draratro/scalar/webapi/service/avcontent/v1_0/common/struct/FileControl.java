package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Wraps a fileControlID string that starts null.
 */
public class FileControl
{
  public String fileControlID;
}

package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Wraps one chapter, held as a string and null until set.
 */
public class PlayChapter
{
  public String chapter;
}

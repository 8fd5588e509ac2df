package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

/**
 * Holds the chapter index as an int, which is zero unless set.
 */
public class PlayingChapter
{
  public int chapterIndex;
}

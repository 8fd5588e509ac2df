/*
 * Records an integer position for each camera group in a map, where a later call for the same
 * group replaces the earlier value.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;

import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

public final class PositionManager
{
  public final HashMap<EnumCameraGroup, Integer> mPositions = new HashMap();

  public final void setPostion(EnumCameraGroup group, int position)
  {
    StringsKt__AppendableKt.trace$1();
    this.mPositions.put(group, Integer.valueOf(position));
  }
}

/*
 * Callback for copyContent whose returnCb hands back a FileControl object describing the started
 * copy.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.FileControl;

public abstract interface CopyContentCallback extends Callbacks
{
  public abstract void returnCb(FileControl fileControl);
}

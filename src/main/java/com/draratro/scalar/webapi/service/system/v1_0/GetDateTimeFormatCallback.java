/*
 * Callbacks contract whose returnCb receives one DateTimeFormat struct answering
 * getDateTimeFormat.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.DateTimeFormat;

public abstract interface GetDateTimeFormatCallback extends Callbacks
{
  public abstract void returnCb(DateTimeFormat format);
}

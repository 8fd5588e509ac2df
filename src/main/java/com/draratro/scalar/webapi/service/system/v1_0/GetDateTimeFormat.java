/*
 * Service method whose sole argument is a GetDateTimeFormatCallback; it returns an int.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.Service;

public abstract interface GetDateTimeFormat extends Service
{
  public abstract int getDateTimeFormat(GetDateTimeFormatCallback callback);
}

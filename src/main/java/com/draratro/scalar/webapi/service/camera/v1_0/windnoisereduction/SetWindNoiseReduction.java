/*
 * Service operation sending one WindNoiseReductionParams struct plus a callback; the int return
 * comes from the call itself, separate from anything the callback later receives.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;

public abstract interface SetWindNoiseReduction
  extends Service
{
  public abstract int setWindNoiseReduction(WindNoiseReductionParams params, SetWindNoiseReductionCallback callback);
}

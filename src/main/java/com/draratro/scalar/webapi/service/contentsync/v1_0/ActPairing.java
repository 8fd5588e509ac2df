/*
 * Content-sync Service operation that passes one Pairing struct and a callback, returning an int
 * from the call.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;

public abstract interface ActPairing
  extends Service
{
  public abstract int actPairing(Pairing pairing, ActPairingCallback callback);
}

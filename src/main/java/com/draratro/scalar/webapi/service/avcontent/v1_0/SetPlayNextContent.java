/*
 * Declares a Service operation that takes an Output and a SetPlayNextContentCallback and returns
 * an int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Output;

public interface SetPlayNextContent extends Service {
    int setPlayNextContent(Output output, SetPlayNextContentCallback setPlayNextContentCallback);
}

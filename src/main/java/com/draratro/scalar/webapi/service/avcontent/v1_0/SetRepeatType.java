/*
 * Declares a Service operation that takes a RepeatType and a SetRepeatTypeCallback and returns an
 * int.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.RepeatType;

public interface SetRepeatType extends Service {
    int setRepeatType(RepeatType repeatType, SetRepeatTypeCallback setRepeatTypeCallback);
}

/*
 * Callback type passed to GetRepeatType.getRepeatType as its only argument; returnCb takes exactly
 * one RepeatType value.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.RepeatType;

public interface GetRepeatTypeCallback extends Callbacks {

    /**
     * GetRepeatTypeCallback.
     *
     * @param type
     *            {@link RepeatType} is returned.
     */
    void returnCb(RepeatType type);
}

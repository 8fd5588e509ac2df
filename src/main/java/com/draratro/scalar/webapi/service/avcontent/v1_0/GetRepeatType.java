package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method getRepeatType
 * <pre>Gets current repeat (loop playback) type.</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetRepeatType extends Service {

    /**
     * Gets current repeat (loop playback) type.
     * (Version 1.0)
     * @param callback
     *            Implementation of {@link GetRepeatTypeCallback}
     */
    int getRepeatType(GetRepeatTypeCallback callback);

}

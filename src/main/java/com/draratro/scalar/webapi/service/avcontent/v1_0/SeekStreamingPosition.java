package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;

/**
 * Interface for method seekStreamingPosition
 * <pre>Seek to specified position of video content which is currently playing.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SeekStreamingPosition extends Service {

    /**
     * Seek to specified position of video content which is currently playing.
     * (Version 1.0)
     * @param pos
     *            Position to be seeked(millisecond).
     *            Required:true
     * @param callback
     *            Implementation of {@link SeekStreamingPositionCallback}
     */
    int seekStreamingPosition(final SeekPositionMsec pos, SeekStreamingPositionCallback callback);

}

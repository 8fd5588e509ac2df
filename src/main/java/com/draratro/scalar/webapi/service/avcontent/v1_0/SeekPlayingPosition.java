package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPosition;

/**
 * Interface for method seekPlayingPosition
 * <pre>Seek to specified position of video content which is currently
 * playing in Playback Mode.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SeekPlayingPosition extends Service {

    /**
     * Seek to specified position of video content which is currently
     * playing in Playback Mode.
     * (Version 1.0)
     * @param pos
     *            Required:true
     * @param callback
     *            Implementation of {@link SeekPlayingPositionCallback}
     */
    int seekPlayingPosition(final SeekPosition pos, SeekPlayingPositionCallback callback);

}

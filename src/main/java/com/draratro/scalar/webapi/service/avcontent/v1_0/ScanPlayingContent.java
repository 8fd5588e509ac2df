package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ScanDirection;

/**
 * Interface for method scanPlayingContent
 * <pre>Play the content being played by fast-forwarding (Forward) or rewinding
 * (Rewind) it.</pre>
 * <pre>Version:1.0</pre>
 */
public interface ScanPlayingContent extends Service {

    /**
     * Play the content being played by fast-forwarding (Forward) or rewinding
     * (Rewind) it.
     * (Version 1.0)
     * @param direction
     *            Required:true
     * @param callback
     *            Implementation of {@link ScanPlayingContentCallback}
     */
    int scanPlayingContent(final ScanDirection direction, ScanPlayingContentCallback callback);

}

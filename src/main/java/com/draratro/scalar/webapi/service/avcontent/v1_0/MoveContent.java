package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.MoveContentParam;

/**
 * Interface for method moveContent
 * <pre>Moves a content  to another location.</pre>
 * <pre>Version:1.0</pre>
 */
public interface MoveContent extends Service {

    /**
     * Moves a content  to another location.
     * (Version 1.0)
     * @param param
     *            param is a content uri to be moved and destination uri.
     *            Required:true
     * @param callback
     *            Implementation of {@link MoveContentCallback}
     */
    int moveContent(MoveContentParam param, MoveContentCallback callback);

}

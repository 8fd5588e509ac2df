package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;

/**
 * Interface for method getSchemeList
 * <pre>Gets a list of supported content schemes by the camera.</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetSchemeList extends Service {

    /**
     * Gets a list of supported content schemes by the camera.
     * (Version 1.0)
     * @param callback
     *            Implementation of {@link GetSchemeListCallback}
     */
    int getSchemeList(GetSchemeListCallback callback);

}

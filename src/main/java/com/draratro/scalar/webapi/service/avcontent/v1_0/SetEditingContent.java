package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;

/**
 * Interface for method setEditingContent
 * <pre>Sets the content to be edited.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetEditingContent extends Service {

    /**
     * Sets the content to be edited.
     * (Version 1.0)
     * @param params
     *            Required:true
     * @param callback
     *            Implementation of {@link SetEditingContentCallback}
     */
    int setEditingContent(final EditingContentUri params, SetEditingContentCallback callback);

}

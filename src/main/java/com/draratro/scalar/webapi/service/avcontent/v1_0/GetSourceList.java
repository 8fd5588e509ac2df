package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;

/**
 * Interface for method getSourceList
 * <pre>getSourceList</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetSourceList extends Service {

    /**
     * getSourceList
     * (Version 1.0)
     * @param scheme
     *            Required:true
     * @param callback
     *            Implementation of {@link GetSourceListCallback}
     */
    int getSourceList(ContentScheme scheme, GetSourceListCallback callback);

}

package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Callbacks;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.FileControlStatus;

/**
 * Callback for GetFileControlStatusList; returnCb receives the FileControlStatus entries together
 * as one array.
 */
public interface GetFileControlStatusListCallback extends Callbacks {

    /**
     * Callback for {@link GetFileControlStatusList#getFileControlStatusList}
     *
     * @param fileControlStatusArray
     *            Array with elements of {@link FileControlStatus}
     */
    void returnCb(FileControlStatus[] fileControlStatusArray);
}

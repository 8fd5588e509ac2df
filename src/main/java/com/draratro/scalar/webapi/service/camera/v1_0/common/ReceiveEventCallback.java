/*
 * Declares the handler that receives a new event result as separate values rather than one params
 * object: a manager ID, an availability flag, several counters and several arrays.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Callback function used when processing the newly acquired event result.
 */
public interface ReceiveEventCallback extends CallbackHandler {
    void returnCb(String managerId,
            boolean available,
            int countdown,
            int aspect,
            int count,
            int total,
            String[] iso,
            String[] dataId,
            boolean[] available_array,
            String[] zoomPosition,
            String[] timelapseInterval);
}

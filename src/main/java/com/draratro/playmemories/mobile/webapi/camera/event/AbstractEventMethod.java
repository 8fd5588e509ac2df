/*
 * Base for event sources that feed a WebApiEvent between start and stop, receiving one-shot
 * operation and property callbacks.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;

public abstract class AbstractEventMethod implements ICameraOneShotOperationCallback, IPropertyKeyCallback {
    public abstract void start(WebApiEvent webApiEvent, DeviceDescription deviceDescription);

    public abstract void stop();

    /**
     * Subclasses that do not override this report the empty string.
     */
    public String getVersion() {
        return "";
    }

    /**
     * Default ignores the list; subclasses override it to track API changes.
     */
    public void parseAvailableApiList(EnumWebApi[] apis) {
    }
}

package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.HdmiPort;

/**
 * Interface for method getHdmiDeviceList
 * <pre>Obtains information of CEC devices via HDMI port.</pre>
 * <pre>Version:1.0</pre>
 */
public interface GetHdmiDeviceList extends Service {

    /**
     * Obtains information of CEC devices via HDMI port.
     * (Version 1.0)
     * @param hdmi
     *            {@link HdmiPort}
     *            Required:true
     * @param callback
     *            Implementation of {@link GetHdmiDeviceListCallback}
     */
    int getHdmiDeviceList(final HdmiPort hdmi, GetHdmiDeviceListCallback callback);

}

package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AudioPort;

/**
 * Interface for method setAudioOutputTarget
 * <pre>Sets audio output target.
 *
 * The camera outputs audio to target using all supporting output port.
 * When some output port is set, other port will be stopped output.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetAudioOutputTarget extends Service {

    /**
     * Sets audio output target.
     *
     * The camera outputs audio to target using all supporting output port.
     * When some output port is set, other port will be stopped output.
     * (Version 1.0)
     * @param port
     *            Required:false
     * @param callback
     *            Implementation of {@link SetAudioOutputTargetCallback}
     */
    int setAudioOutputTarget(final AudioPort port, SetAudioOutputTargetCallback callback);

}

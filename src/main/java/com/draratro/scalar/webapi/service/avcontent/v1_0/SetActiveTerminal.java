package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.Service;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.TerminalActiveStatus;

/**
 * Interface for method setActiveTerminal
 * <pre>Sets whether or not to activate specified terminal.</pre>
 * <pre>Version:1.0</pre>
 */
public interface SetActiveTerminal extends Service {

    /**
     * Sets whether or not to activate specified terminal.
     * (Version 1.0)
     * @param terminal
     *            Use TerminalActiveStatus object.
     *            Required:true
     * @param callback
     *            Implementation of {@link SetActiveTerminalCallback}
     */
    int setActiveTerminal(final TerminalActiveStatus terminal, SetActiveTerminalCallback callback);

}

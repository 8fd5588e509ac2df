/*
 * Callbacks from a task run: the start and stop of its body, or an error when it cannot start.
 */
package com.draratro.playmemories.mobile.service.task;

import com.draratro.playmemories.mobile.service.enums.EnumTask;

public interface ITaskListener {

    void started(EnumTask task);

    void stopped(EnumTask task);

    void errorOccured(EnumTask task);

}

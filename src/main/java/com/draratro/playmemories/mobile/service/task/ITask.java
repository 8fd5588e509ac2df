/*
 * Contract for a background task: report its kind, run it with a listener, cancel it, and release
 * it.
 */
package com.draratro.playmemories.mobile.service.task;

import com.draratro.playmemories.mobile.service.enums.EnumTask;

public interface ITask {

    EnumTask getType();

    void destroy();

    void run(ITaskListener listener);

    void cancel();

}

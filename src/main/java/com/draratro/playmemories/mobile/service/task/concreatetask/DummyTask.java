/*
 * Task with an empty body that still goes through AbstractTask's stamps, constraints and listener
 * calls for whatever kind it is given.
 */
package com.draratro.playmemories.mobile.service.task.concreatetask;

import com.draratro.playmemories.mobile.service.enums.EnumTask;
import com.draratro.playmemories.mobile.service.task.AbstractTask;

public final class DummyTask extends AbstractTask {

    public DummyTask(final EnumTask task) {
        super(task);
    }

    @Override
    public final void doInBackground() {
    }
}

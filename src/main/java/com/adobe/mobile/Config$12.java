package com.adobe.mobile;

import com.draratro.playmemories.mobile.ContextManager;

/**
 * UI-thread tasks an optimizer merged into one class, picked by number. 1: the camera-AP multi connection lost its
 * camera while a screen of the app is in front, so the screens the camera function opened close, as the multi
 * screens close themselves on a disconnection.
 */
public final class Config$12 implements Runnable {
    public final int $r8$classId;

    public Config$12(final int classId) {
        $r8$classId = classId;
    }

    @Override
    public final void run() {
        if ($r8$classId == 1) {
            ContextManager.sInstance.finishAllFunctionContexts();
        }
    }
}

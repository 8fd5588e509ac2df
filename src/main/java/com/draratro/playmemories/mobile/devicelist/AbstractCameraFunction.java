/*
 * Base for camera actions started from WiFiActivity: it keeps the activity, the dialog manager and
 * the app instance, and each subclass supplies run for a camera. isRunning reports false and
 * cancel does nothing unless a subclass overrides them.
 */
package com.draratro.playmemories.mobile.devicelist;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.devicelist.dialog.DialogManager;

public abstract class AbstractCameraFunction {
    public final App mApp = App.mInstance;
    public final WiFiActivity mActivity;
    public final DialogManager mDialogManager;

    public AbstractCameraFunction(final WiFiActivity activity, final DialogManager dialogManager) {
        mActivity = activity;
        mDialogManager = dialogManager;
    }

    public boolean isRunning() {
        return false;
    }

    public abstract void run(BaseCamera camera);
    public void cancel() {}
}

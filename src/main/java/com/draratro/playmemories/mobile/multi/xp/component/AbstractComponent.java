/*
 * Base for one tile in a multi-camera grid: a controller bound to an activity and a camera, whose
 * subclass inflates mLayout, which getView then exposes, plus an empty live-view start hook that
 * subclasses may override.
 */
package com.draratro.playmemories.mobile.multi.xp.component;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.view.AbstractController;

public abstract class AbstractComponent extends AbstractController {
    protected RelativeLayout mLayout;

    public AbstractComponent(final Activity activity, final Camera camera) {
        super(activity, camera);
    }

    public final View getView() {
        return mLayout;
    }

    public void startLiveviewDrawing() {
    }
}

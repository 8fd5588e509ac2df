/*
 * Wires the activity's settings button so that a tap broadcasts a request to show the menu to all
 * camera groups through the event router. The button is looked up, given this controller as its
 * click listener and enabled on creation, and again after every configuration change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

public class MenuButtonController extends AbstractController implements View.OnClickListener {
    public ImageView mButton;

    public final void onClick(View view) {
        StringsKt__AppendableKt.trace();
        // Sends no data object, only the RequestToShowMenu event addressed to EnumCameraGroup.All.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, false, EnumCameraGroup.All);
    }

    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The view is fetched again after the superclass handles the change, so the listener lands
        // on whichever view currently holds settings_button.
        this.mButton = (ImageView) this.mActivity.findViewById(R.id.settings_button);
        this.mButton.setOnClickListener(this);
        this.mButton.setEnabled(true);
    }

    public final void onCreate() {
        this.mButton = (ImageView) this.mActivity.findViewById(R.id.settings_button);
        this.mButton.setOnClickListener(this);
        this.mButton.setEnabled(true);
        super.onCreate();
    }

    public MenuButtonController(Activity activity, BaseCamera baseCamera, EnumCameraGroup enumCameraGroup) {
        super(activity, baseCamera, enumCameraGroup);
    }
}

/*
 * Handles clicks on the remote-control screen switch button. Each click flips the stored
 * ApMulti_ScreenSetting preference between 0 and 1 according to the current EnumMultiScreenMode.
 * It then broadcasts DisplayOffButtonDown to all camera groups. The click listener is attached in
 * onCreate() and again after each configuration change.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public class DisplayButton extends AbstractAggregatedController implements View.OnClickListener {
    public DisplayButton(Activity activity, EnumCameraGroup group) {
        super(activity, group);
    }

    @Override
    public final void onClick(View view) {
        // The current mode is read before writing, so two quick clicks toggle twice and end up
        // back at the starting value.
        EnumMultiScreenMode currentScreenMode = EnumMultiScreenMode.getCurrentScreenMode();
        // Toggle the stored screen setting between the two modes
        switch (currentScreenMode.ordinal()) {
            case 0:
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.ApMulti_ScreenSetting, 1);
                break;
            case 1:
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.ApMulti_ScreenSetting, 0);
                break;
            default:
                // Any mode beyond the first two leaves the preference unchanged, but the event
                // below is still sent.
                currentScreenMode.toString();
                AdbAssert.shouldNeverReachHere();
                break;
        }
        // Sent after the preference write, for every click, including the unexpected-mode case.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.DisplayOffButtonDown, null, true);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The button is looked up again and the listener reattached, since the view found in
        // onCreate() may no longer be the one on screen.
        StringsKt__AppendableKt.trace();
        ((ImageView) this.mActivity.findViewById(R.id.remote_control_activity_switch_screen_button)).setOnClickListener(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        ((ImageView) this.mActivity.findViewById(R.id.remote_control_activity_switch_screen_button)).setOnClickListener(this);
    }
}

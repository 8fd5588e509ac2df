/*
 * Wires the activity's switch-screen button so that each click flips the stored multi-camera
 * screen setting between its two values and then broadcasts DisplayOffButtonDown to every camera
 * group. The click listener is attached in onCreate and again after each configuration change.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

public class DisplayButton extends AbstractAggregatedController implements View.OnClickListener
{
    public DisplayButton(final Activity activity, final EnumCameraGroup enumCameraGroup) {
        super(activity, enumCameraGroup);
    }

    @Override
    public final void onClick(final View view) {
        // Example: a current mode with ordinal 0 stores 1, and ordinal 1 stores 0. Any other
        // ordinal only asserts and leaves the setting unchanged, but the broadcast below is still
        // sent.
        final EnumMultiScreenMode currentScreenMode = EnumMultiScreenMode.getCurrentScreenMode();
        // Toggle between the two screen modes by their declaration order
        switch (currentScreenMode.ordinal()) {
            default: {
                currentScreenMode.toString();
                AdbAssert.shouldNeverReachHere();
                break;
            }
            case 1:
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.ApMulti_ScreenSetting, 0);
                break;
            case 0:
                SharedPreferenceReaderWriter.getInstance(App.mInstance).putInt(EnumSharedPreference.ApMulti_ScreenSetting, 1);
                break;
        }
        // Controllers built with the two-argument base constructor, this one included, register
        // for DisplayOffButtonDown when they are created, so they all receive this broadcast.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.DisplayOffButtonDown, null, true);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        StringsKt__AppendableKt.trace();
        // The button is looked up again so that the listener goes on the view the activity holds
        // after the change.
        final ImageView imageView = (ImageView)this.mActivity.findViewById(R.id.remote_control_activity_switch_screen_button);
        imageView.setOnClickListener(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
        final ImageView imageView = (ImageView)this.mActivity.findViewById(R.id.remote_control_activity_switch_screen_button);
        imageView.setOnClickListener(this);
    }
}

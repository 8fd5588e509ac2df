/*
 * Binds the settings button that opens the remote-control menu. A click does not open the menu
 * itself. It posts RequestToShowMenu for this camera group through the event router. bindView
 * looks up the button again and reapplies its state on create and after each configuration change.
 * The button is disabled while the tab action mode is started. It is hidden when the aggregated
 * remote-control restriction status equals 1.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

public class MenuButtonController extends AbstractAggregatedController implements View.OnClickListener {
    public ImageView mButton;
    public final TabLayoutActionMode mTabActionMode;

    public MenuButtonController(final Activity activity, final EnumCameraGroup group, final TabLayoutActionMode tabActionMode) {
        super(activity, group);
        mTabActionMode = tabActionMode;
    }

    public final void bindView() {
        // A status that is null or anything other than 1 leaves the button visible.
        final Long restrictionStatus = mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.RemoteControlRestrictionStatus);

        mButton = (ImageView) mActivity.findViewById(R.id.settings_button);
        mButton.setOnClickListener(this);
        // The enabled state is read only at bind time and does not follow later changes to the
        // action mode.
        mButton.setEnabled(!mTabActionMode.isStarted());
        if (restrictionStatus == null || restrictionStatus != 1L) {
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(final View v) {
        StringsKt__AppendableKt.trace();
        // Whether the menu opens or closes is left to the handler of RequestToShowMenu.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, false, mGroup);
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinding picks up the current layout's button and reapplies its listener, enabled state
        // and visibility.
        bindView();
    }

    @Override
    public final void onCreate() {
        bindView();
        super.onCreate();
    }
}

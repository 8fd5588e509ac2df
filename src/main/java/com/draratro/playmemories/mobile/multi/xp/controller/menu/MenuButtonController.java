/*
 * Binds the settings button so that a tap posts RequestToShowMenu for this camera group through
 * the EventRooter; the button is enabled only while the tab layout action mode is not started.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Remote 画面用 Menu 画面起動ボタンコントローラ
 */
public class MenuButtonController extends AbstractAggregatedController implements View.OnClickListener {

    public MenuButtonController(Activity activity, EnumCameraGroup group, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, group);
        mTabActionMode = tabLayoutActionMode;
    }

    @Override
    public final void onClick(View view) {
        StringsKt__AppendableKt.trace();
        // The menu is not opened directly; the request goes through the router, and
        // MenuListViewController handles RequestToShowMenu.
        EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestToShowMenu, null, false, mGroup);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Looks the button up again rather than reusing mButton, then reapplies the listener and
        // the enabled state, which is computed only here and in onCreate.
        super.onConfigurationChanged(newConfig);
        mButton = (ImageView) mActivity.findViewById(R.id.settings_button);
        mButton.setOnClickListener(this);
        mButton.setEnabled(!mTabActionMode.isStarted());
    }

    @Override
    public final void onCreate() {
        mButton = (ImageView) mActivity.findViewById(R.id.settings_button);
        mButton.setOnClickListener(this);
        mButton.setEnabled(!mTabActionMode.isStarted());
        super.onCreate();
    }

    public final TabLayoutActionMode mTabActionMode;
    public ImageView mButton;
}

/*
 * Edits two preferences: ApMultiEnabled from a switch and ApMultiProtocol from a radio group.
 * onCreate loads both into the views, then registers this activity as the listener of each. The
 * two onCheckedChanged overloads write back on every change. Only the switch also calls
 * CameraManagerUtil.switchManager and sets the protocol group's enabled state.
 */
package com.draratro.playmemories.mobile.settings.multi;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Setting of multi-camera control through an access point: on or off, and the protocol used with
 * the cameras, 1 WebAPI or 2 PTP-IP (read by CameraManagerUtil.getApMultiProtocol).
 */
public class ApMultiSettingActivity extends CommonActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Set in onCreate and used by both change listeners, which can fire only after that.
     */
    public SharedPreferenceReaderWriter mPreference;
    /**
     * Kept so the switch listener can enable or disable it.
     */
    public RadioGroup mProtocol;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        StringsKt__AppendableKt.trace();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap_multi_setting_activity_layout);
        setSupportActionBar((Toolbar) findViewById(R.id.ap_multi_setting_toolbar));
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.STRID_func_connect_via_AP);
        }
        mPreference = SharedPreferenceReaderWriter.getInstance(this);
        final Switch enabled = (Switch) findViewById(R.id.ap_multi_setting_switch);
        // Defaults to off when nothing is stored.
        enabled.setChecked(mPreference.getBoolean(EnumSharedPreference.ApMultiEnabled, false));
        // The listener is attached after setChecked, so loading the stored value neither writes it
        // again nor calls switchManager.
        enabled.setOnCheckedChangeListener(this);
        mProtocol = (RadioGroup) findViewById(R.id.ap_multi_setting_protocol);
        // Any protocol other than 2 selects WebAPI, e.g. 1. check runs before the listener is
        // registered, so restoring the choice writes nothing.
        mProtocol.check(CameraManagerUtil.getApMultiProtocol() == 2 ? R.id.ap_multi_setting_ptpip : R.id.ap_multi_setting_webapi);
        mProtocol.setOnCheckedChangeListener(this);
        // Matches the switch at start, as the switch listener does later.
        mProtocol.setEnabled(enabled.isChecked());
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Stored before switchManager runs, so the new state is already saved when the manager
        // changes.
        mPreference.putBoolean(EnumSharedPreference.ApMultiEnabled, isChecked);
        mProtocol.setEnabled(isChecked);
        // The camera manager of the new mode takes over.
        CameraManagerUtil.switchManager();
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        // Any checked id other than the PTP-IP button stores 1. Unlike the switch, this change
        // does not call switchManager.
        mPreference.putInt(EnumSharedPreference.ApMultiProtocol, checkedId == R.id.ap_multi_setting_ptpip ? 2 : 1);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

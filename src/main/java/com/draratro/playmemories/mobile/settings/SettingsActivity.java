/*
 * Shows the app's settings as a list of property objects. createProperties adds section titles and
 * items in display order; some are included only for a given OS version, camera mode or region,
 * and createProperty drops any that report themselves unavailable. The same list object is handed
 * to SettingsListAdapter, so rebuilding it in place and notifying the adapter refreshes the
 * screen. onResume does this each time the screen comes back. Properties are destroyed before the
 * list is cleared, both on a rebuild and in onDestroy. Back and Up both reopen the device list if
 * it is not running, then finish.
 */
package com.draratro.playmemories.mobile.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.draratro.playmemories.mobile.CommonActivity;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.devicelist.WiFiActivity;
import com.draratro.playmemories.mobile.nfc.NfcUtil;
import com.draratro.playmemories.mobile.settings.property.AbstractSettingsProperty;
import com.draratro.playmemories.mobile.settings.property.AccountProperty;
import com.draratro.playmemories.mobile.settings.property.ApMultiSettingProperty;
import com.draratro.playmemories.mobile.settings.property.AppVersionProperty;
import com.draratro.playmemories.mobile.settings.property.CopyImageSizeProperty;
import com.draratro.playmemories.mobile.settings.property.FocaAccessibiliteProperty;
import com.draratro.playmemories.mobile.settings.property.HashTagProperty;
import com.draratro.playmemories.mobile.settings.property.LicenseAgreementProperty;
import com.draratro.playmemories.mobile.settings.property.LicenseInformationProperty;
import com.draratro.playmemories.mobile.settings.property.MyCameraListProperty;
import com.draratro.playmemories.mobile.settings.property.NewsSettingProperty;
import com.draratro.playmemories.mobile.settings.property.PrivacyPolicyProperty;
import com.draratro.playmemories.mobile.settings.property.RegionSettingProperty;
import com.draratro.playmemories.mobile.settings.property.SavingDestinationProperty;
import com.draratro.playmemories.mobile.settings.property.SavingDestinationPropertyAndroid10OrLater;
import com.draratro.playmemories.mobile.settings.property.SectionTitleProperty;
import com.draratro.playmemories.mobile.settings.property.SmartphoneSyncProperty;
import com.draratro.playmemories.mobile.settings.property.UuidProperty;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public class SettingsActivity extends CommonActivity {
    public SettingsListAdapter mAdapter;
    public ListView mListview;
    /**
     * The adapter holds this same object. It must be changed in place and never reassigned, or the
     * adapter would keep showing the old list.
     */
    public final ArrayList mProperties = new ArrayList();

    /**
     * The order matters: the adapter hides the divider of any item directly followed by a section
     * title, so each title must come before its own items.
     */
    public final void createProperties() {
        createProperty(new SectionTitleProperty(this, getString(R.string.STRID_setting_title_import_from_camera)));
        createProperty(new CopyImageSizeProperty(this));
        if (BuildImage.isAndroid10OrLater()) {
            createProperty(new SavingDestinationPropertyAndroid10OrLater(this));
        } else {
            createProperty(new SavingDestinationProperty(this));
        }
        // In tethering multi mode the whole multi camera section, title and item, is left out, so
        // no empty header is shown.
        if (!CameraManagerUtil.isTetheringMultiMode()) {
            createProperty(new SectionTitleProperty(this, getString(R.string.STRID_setting_title_multi_camera_control)));
            createProperty(new ApMultiSettingProperty(this));
        }
        createProperty(new SectionTitleProperty(this, getString(R.string.STRID_camera_list)));
        createProperty(new MyCameraListProperty(this));
        // In multi mode the camera list section contains only the camera list item.
        if (!CameraManagerUtil.isMultiMode()) {
            createProperty(new SmartphoneSyncProperty(this));
        }
        createProperty(new SectionTitleProperty(this, getString(R.string.STRID_setting_title_app_set)));
        createProperty(new NewsSettingProperty(this));
        createProperty(new HashTagProperty(this));
        createProperty(new AccountProperty(this));
        createProperty(new RegionSettingProperty(this));
        createProperty(new SectionTitleProperty(this, getString(R.string.STRID_setting_title_about_app)));
        createProperty(new LicenseAgreementProperty(this));
        createProperty(new LicenseInformationProperty(this));
        createProperty(new PrivacyPolicyProperty(this));
        createProperty(new AppVersionProperty(this));
        // The UUID item appears only outside the PIPL region, and the accessibility item only when
        // the stored region is exactly "FR".
        if (!UserProfileUtil.isPiplRegion()) {
            createProperty(new UuidProperty(this));
        }
        if ("FR".equals(UserProfileUtil.loadRegion())) {
            createProperty(new FocaAccessibiliteProperty(this));
        }
    }

    public final void createProperty(AbstractSettingsProperty abstractSettingsProperty) {
        // Section titles pass through this check as well. A title reporting unavailable would be
        // dropped while its items stayed, and they would then appear under the previous section.
        if (abstractSettingsProperty.isAvailable()) {
            this.mProperties.add(abstractSettingsProperty);
        }
    }

    /**
     * Destroys and removes every property, builds the list again from the current settings, then
     * tells the adapter. Values changed on other screens therefore show up when this screen
     * resumes.
     */
    public final void notifyDataSetChanged() {
        Iterator it = this.mProperties.iterator();
        while (it.hasNext()) {
            ((AbstractSettingsProperty) it.next()).destroy();
        }
        this.mProperties.clear();
        createProperties();
        this.mAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(getResources().getString(R.string.menusetting));
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        // The list is filled before the adapter is built. onResume rebuilds it again right after,
        // so the first display builds it twice.
        createProperties();
        this.mAdapter = new SettingsListAdapter(this, this.mProperties);
        ListView listView = (ListView) findViewById(R.id.settingslistview);
        this.mListview = listView;
        listView.setAdapter(this.mAdapter);
        // The adapter also handles row clicks, passing each click to the property at that
        // position.
        this.mListview.setOnItemClickListener(this.mAdapter);
        // The callback is created enabled, so it replaces the default back behavior for as long as
        // this activity lives.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                StringsKt__AppendableKt.verbose();
                // Return to the device list if it is no longer running
                if (ContextManager.sInstance.getWifiActivity() == null) {
                    SettingsActivity.this.startActivity(new Intent(SettingsActivity.this, WiFiActivity.class));
                }
                SettingsActivity.this.finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The same teardown as a rebuild, without building the list again.
        Iterator it = this.mProperties.iterator();
        while (it.hasNext()) {
            ((AbstractSettingsProperty) it.next()).destroy();
        }
        this.mProperties.clear();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent itself is not read; only the NFC toast is shown, with the current
        // multi-mode flag.
        NfcUtil.showNfcToast(this, CameraManagerUtil.isMultiMode());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Other menu items go to the superclass. The Up button gets the same handling as back.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        if (ContextManager.sInstance.getWifiActivity() == null) {
            startActivity(new Intent(this, WiFiActivity.class));
        }
        finish();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding here keeps the shown values current after returning from any screen opened
        // from this list.
        notifyDataSetChanged();
    }
}

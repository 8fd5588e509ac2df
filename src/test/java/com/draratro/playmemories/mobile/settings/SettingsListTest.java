/*
 * Clicks every enabled row of the settings list and records what each click opens. A started
 * intent with no component is recorded by its data host, and one with a component by its short
 * class name; that activity is then created and set up to show it survives creation. A row that
 * shows a new dialog instead is recorded by its property's class name, and the dialog is
 * dismissed. The fixed expected list pins both the set of rows and their order.
 */
package com.draratro.playmemories.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Environment;
import android.widget.ListView;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Each row of the settings list opens its screen or its dialog, and an opened screen gets through its creation. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListTest {
    @Test
    public void eachSettingsEntryOpensItsScreen() throws Exception {
        // As on a phone: the storage is mounted and the package has its signing certificate.
        Context app = RuntimeEnvironment.getApplication();
        // Marks the app's external files folder as mounted, as it would be on a phone.
        ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        // Robolectric's package info has no signatures, so one certificate is set for code that
        // reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {new Signature("00")};
        // A camera registered for sync and the French region bring in their rows.
        app.getSharedPreferences("smartphoneSyncPrefs", 0).edit().putString("smartphoneSyncSSIDPrefs", "DIRECT-cam").commit();
        UserProfileUtil.saveRegion("FR");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.settingslistview);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Disabled rows cannot be clicked, so they are skipped.
            if (!list.getAdapter().isEnabled(i)) continue;
            // Kept to tell a newly shown dialog from one left over by an earlier row; identity is
            // compared, not content.
            Dialog before = ShadowDialog.getLatestDialog();
            list.performItemClick(null, i, i);
            Intent started = shadowOf(settings).getNextStartedActivity();
            // An implicit intent carries no component, so the link is recorded by the host of its
            // URI.
            if (started != null && started.getComponent() == null) {
                opened.add(started.getData().getHost());
            } else if (started != null) {
                opened.add(started.getComponent().getShortClassName());
                // The class is loaded by name so any activity the list opens can be created with
                // its own intent.
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            } else if (ShadowDialog.getLatestDialog() != before) {
                opened.add(list.getAdapter().getItem(i).getClass().getSimpleName());
                // Dismissed so the next row starts with no dialog showing.
                ShadowDialog.getLatestDialog().dismiss();
            }
        }
        assertEquals(List.of("CopyImageSizeProperty", "SavingDestinationPropertyAndroid10OrLater", ".settings.multi.ApMultiSettingActivity",
                ".settings.mycamera.MyCameraActivity", "SmartphoneSyncProperty", ".settings.news.NewsSettingActivity",
                ".settings.hashtag.HashTagActivity", ".settings.account.AccountActivity", ".settings.AboutScreen",
                ".settings.LicenseInformation", ".settings.privacypolicy.PrivacyPolicyActivity", "support.vendor.example"), opened);
    }
}

/*
 * Opens the news settings from the settings list, picks a region, and turns news notifications off
 * through the screen's own widgets. It then reads both values back through the utilities the app
 * uses, and finally builds a fresh news screen to show the switch state was stored rather than
 * only held by the first screen.
 */
package com.draratro.playmemories.mobile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.info.setting.NewsBadgeSettingUtil;
import com.draratro.playmemories.mobile.settings.news.NewsSettingActivity;
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** From the settings list the user opens the news settings, picks another region and turns news notifications off; both stay. */
@RunWith(RobolectricTestRunner.class)
public class NewsSettingTest {
    @Test
    public void regionAndNotificationChangesPersist() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.settingslistview);
        // Stays -1 if no row has the news key. The loop does not break, so if several rows match,
        // the last one wins.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A row is found by comparing its property key with the localized menu title, not by
            // position, because the rows shown depend on the device's state.
            if (settings.getString(R.string.STRID_news_setting_menu).equals(((com.draratro.playmemories.mobile.settings.property.AbstractSettingsProperty) list.getAdapter().getItem(i)).getKey())) {
                row = i;
            }
        }
        // The position is passed as both the position and the id, as a list click would give them.
        list.performItemClick(null, row, row);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewsSettingActivity.class.getName(), started.getComponent().getClassName());

        // The news screen is built from the very intent the settings screen started, so it sees
        // the same extras.
        NewsSettingActivity news = Robolectric.buildActivity(NewsSettingActivity.class, started).setup().get();
        news.findViewById(R.id.news_setting_region_value).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Index 1 when the loaded region is DE, otherwise index 0. Afterwards the stored region
        // must equal the country code at that index.
        int other = UserProfileUtil.loadRegion().equals("DE") ? 1 : 0;
        String picked = com.draratro.playmemories.mobile.common.locale.CountryCodeUtil.getAvailableCountryCodes().get(other);
        dialog.getListView().performItemClick(null, other, other);
        ((SwitchCompat) news.findViewById(R.id.news_setting_notification_switch)).setChecked(false);

        assertEquals(picked, UserProfileUtil.loadRegion());
        assertFalse(NewsBadgeSettingUtil.isNotificationEnabled());
        // Built without an intent, so the switch state can only come from what was saved.
        NewsSettingActivity again = Robolectric.buildActivity(NewsSettingActivity.class).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.news_setting_notification_switch)).isChecked());
    }
}

/*
 * Seeds ClientDb with one add-on and opens home through FirstStartHost. It then clicks every
 * drawer item in turn. For each item that starts an activity, the test records the short class
 * name and builds that activity through setup, so a crash during its creation fails the test.
 * Items that start nothing are skipped, which is why eight menu items give seven names.
 */
package com.draratro.playmemories.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Menu;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.database.ClientDb;
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject;
import com.draratro.playmemories.mobile.splash.FirstStartHost;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home screen opens from the launcher through the first start; each drawer entry opens its screen, and that screen gets through its creation. */
@RunWith(AppSandboxRunner.class)
public class HomeScreenTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void eachDrawerEntryOpensItsScreen() throws Exception {
        AddOnInfoObject addOn = new AddOnInfoObject();
        addOn.setSchemeOrPackage("org.example.addon");
        addOn.setTitle("Add-on");
        ArrayList<AddOnInfoObject> addOns = new ArrayList<>();
        addOns.add(addOn);
        // Stored before home opens, so the drawer's Add-ons row has something to list.
        // AddOnListTest shows that row hidden while no add-ons are known.
        ClientDb.getInstance(RuntimeEnvironment.getApplication()).updateAddOnList(addOns);
        HomeActivity home = FirstStartHost.openHome();
        // The system still shows the notification permission the agreement asked for.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertEquals(8, menu.size());

        List<String> opened = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // The flag value is 0, meaning no extra behaviour for the action.
            menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
            Intent started = shadowOf(home).getNextStartedActivity();
            // Null when the item opens no activity, as with the region row.
            if (started != null) {
                opened.add(started.getComponent().getShortClassName());
                // asSubclass fails the test if the started class is not an Activity. setup runs
                // the full create-start-resume sequence.
                Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(android.app.Activity.class), started).setup();
            }
        }
        // The region row only shows the region.
        assertEquals(List.of(".cameralist.CameraListActivity", ".info.addon.AddOnListActivity", ".settings.news.NewsSettingActivity",
                ".settings.hashtag.HashTagActivity", ".info.helpguide.HelpGuideActivity", ".settings.privacypolicy.PrivacyPolicyActivity",
                ".home.AboutAppActivity"), opened);
    }
}

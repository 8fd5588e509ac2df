package com.draratro.playmemories.mobile.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.WorkManager;

import com.draratro.playmemories.mobile.AppSandboxRunner;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.devicelist.PhoneWifi;
import com.draratro.playmemories.mobile.WebStandInRule;
import com.draratro.playmemories.mobile.home.HomeActivity;
import com.draratro.playmemories.mobile.info.addon.AddOnListActivity;
import com.draratro.playmemories.mobile.service.scheduler.work.OneOffNewsDownloadWorker;
import com.draratro.playmemories.mobile.splash.FirstStartHost;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The news download the app schedules at its start brings the add-on list; the home drawer's Add-ons row then shows and lists them with their pictures. */
@RunWith(AppSandboxRunner.class)
// WorkManager times its works by the wall clock: instrumented, it reads the clock the looper advances.
@Config(instrumentedPackages = "androidx.work")
public class AddOnListTest {
    @Rule
    public final WebStandInRule mWeb = new WebStandInRule();

    @Test
    public void addOnsComeDownAndTheDrawerRowListsThem() throws Exception {
        mWeb.web.addOns.add(new String[] {"org.example.panorama", "Panorama", "Stitches wide views."});
        mWeb.web.addOns.add(new String[] {"org.example.timelapse", "Time-lapse", "Turns stills into movies."});
        HomeActivity home = FirstStartHost.openHome();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        // Before any download, no add-ons are known, so the row is hidden.
        assertFalse(menu.findItem(R.id.menu_item_addon).isVisible());

        // The phone is on a validated network, so the works App enqueued at its start run after their minute.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setDhcpInfo(new DhcpInfo());
        PhoneWifi.activeNetworkValidated();
        // Blocking on the query's future waits for WorkManager to answer before the clock is
        // moved.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(OneOffNewsDownloadWorker.NAME).get();
        // 61 seconds is one second past the minute the works wait, so they fall due.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Up to 100 rounds. The sleep lets background work advance, and the idle runs whatever it
        // posts to the main thread, until the row turns visible.
        for (int i = 0; i < 100 && !menu.findItem(R.id.menu_item_addon).isVisible(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(menu.findItem(R.id.menu_item_addon).isVisible());

        // The menu action is used directly instead of a drawer click. The flag 0 adds no extra
        // behaviour.
        menu.performIdentifierAction(R.id.menu_item_addon, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AddOnListActivity.class.getName(), started.getComponent().getClassName());
        AddOnListActivity addOns = Robolectric.buildActivity(AddOnListActivity.class, started).setup().get();
        assertEquals("Add-ons", addOns.getSupportActionBar().getTitle().toString());
        ListView list = addOns.findViewById(R.id.add_on_list);
        // Footer rows count in the adapter, so they are subtracted to leave only the two add-ons.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Each row is inflated fresh from the adapter so that its title and image view can be
            // read.
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.add_on_list_row_title)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.add_on_list_row_image)).getDrawable());
        }
        // Sorted by natural order because the test does not fix the list order.
        titles.sort(null);
        assertEquals(List.of("Panorama", "Time-lapse"), titles);
    }
}

package com.draratro.playmemories.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.draratro.playmemories.mobile.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen opens; its drawer lists its items and an item opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Test
    public void drawerListsItsItemsAndAboutOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertEquals(8, menu.size());
        assertEquals(home.getString(R.string.STRID_setting_title_about_app), menu.findItem(R.id.menu_item_about_app).getTitle().toString());

        menu.performIdentifierAction(R.id.menu_item_about_app, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutAppActivity.class.getName(), started.getComponent().getClassName());
    }
}

/*
 * Wires the home screen's navigation drawer and keeps its menu controllers in step with it. setUp
 * makes the toolbar the action bar and installs a toggle whose icon is a badge drawable. The
 * toggle forwards each open and close to every controller and tracks isShown. A tapped menu item
 * goes to the first controller with the same itemId. update asks each controller to refresh and
 * turns the toggle's badge on when any of them wants one; before setUp has run, it only refreshes
 * the items.
 */
package com.draratro.playmemories.mobile.home.controller

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.home.BadgeDrawerArrowDrawable
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.home.controller.drawer.AboutAppController
import com.draratro.playmemories.mobile.home.controller.drawer.AbstractMenuController
import com.draratro.playmemories.mobile.home.controller.drawer.AddOnListController
import com.draratro.playmemories.mobile.home.controller.drawer.HashTagController
import com.draratro.playmemories.mobile.home.controller.drawer.HelpController
import com.draratro.playmemories.mobile.home.controller.drawer.NewsSettingsController
import com.draratro.playmemories.mobile.home.controller.drawer.PrivacyPolicyController
import com.draratro.playmemories.mobile.home.controller.drawer.RegionSettingController
import com.draratro.playmemories.mobile.home.controller.drawer.SwitchCameraController
import com.draratro.playmemories.mobile.wifi.sync.Content
import kotlin.text.StringsKt__AppendableKt

/**
 * The home screen's slide-out menu: one controller per menu item of the navigation view, the
 * toolbar toggle that opens it, and the badge on the toggle when an item asks for one.
 */
class DrawerController(val activity: HomeActivity, val dialogManager: Content, val oneTimeConnectionController: OneTimeConnectionController) {
    /** Whether the drawer is open; HomeActivity reopens it after a configuration change. */
    var isShown: Boolean = false

    /**
     * List order decides which controller wins if two share an itemId, since the lookup takes the
     * first match.
     */
    val menuControllers: List<AbstractMenuController> = listOf(
        SwitchCameraController(activity, dialogManager, oneTimeConnectionController),
        RegionSettingController(activity, R.id.menu_item_region),
        AddOnListController(activity),
        NewsSettingsController(activity, R.id.menu_item_news_settings),
        HashTagController(activity, R.id.menu_item_hash_tag),
        HelpController(activity, R.id.menu_item_help),
        PrivacyPolicyController(activity, R.id.menu_item_privacy_policy),
        AboutAppController(activity, R.id.menu_item_about_app)
    )

    /**
     * Null until setUp finds a drawer layout; each later setUp replaces it with the new layout's
     * drawable.
     */
    var badgeDrawable: BadgeDrawerArrowDrawable? = null

    /** Wires the current layout's toolbar, drawer and navigation view; called again after setContentView. */
    fun setUp() {
        StringsKt__AppendableKt.trace()
        // With no drawer layout in the current content view, nothing is wired and the previous
        // toggle and badge are kept.
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout) ?: return
        val toolbar = activity.findViewById<Toolbar>(R.id.home_toolbar)
        activity.setSupportActionBar(toolbar)
        val toggle = object : ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.STRID_drawer_open, R.string.STRID_drawer_close) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                isShown = true
                menuControllers.forEach { it.onDrawerOpened() }
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                isShown = false
                menuControllers.forEach { it.onDrawerClosed() }
            }
        }
        val badge = BadgeDrawerArrowDrawable(activity)
        // The badge drawable replaces the toggle's arrow icon and is stored so update can switch
        // its badge.
        toggle.drawerArrowDrawable = badge
        badgeDrawable = badge
        drawerLayout.addDrawerListener(toggle)
        // Matches the icon to whether the drawer is open now, which matters after a new layout is
        // wired.
        toggle.syncState()
        activity.findViewById<NavigationView>(R.id.navigation_view)?.setNavigationItemSelectedListener { item ->
            val handled = menuControllers.firstOrNull { it.itemId == item.itemId }?.onItemClick() ?: false
            if (handled) {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
            handled
        }
    }

    /** Refreshes every menu item and the badge. */
    fun update() {
        menuControllers.forEach { it.update() }
        badgeDrawable?.let {
            // For example, if only one of the eight controllers asks for a badge, the badge shows.
            it.showBadge = menuControllers.any { controller -> controller.shouldShowBadge() }
            // Redraws the icon with the new badge state.
            it.invalidateSelf()
        }
    }
}

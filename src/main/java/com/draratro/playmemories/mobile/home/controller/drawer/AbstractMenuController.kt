/*
 * Base class for navigation drawer item controllers, each bound to a host activity and a menu item
 * id. Subclasses override only the lifecycle and drawer hooks they need, and each must implement
 * onItemClick.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.navigation.NavigationView
import com.draratro.playmemories.mobile.R

abstract class AbstractMenuController(val activity: AppCompatActivity, val itemId: Int) {
    /**
     * Set to true by onDestroy; a subclass that overrides onDestroy without calling super must set
     * it itself.
     */
    var destroyed: Boolean = false

    open fun onCreate() {
    }

    open fun onDestroy() {
        destroyed = true
    }

    open fun update() {
    }

    open fun onDrawerOpened() {
    }

    open fun onDrawerClosed() {
    }

    abstract fun onItemClick(): Boolean

    open fun shouldShowBadge(): Boolean {
        return false
    }

    fun getItem(): MenuItem? {
        // Returns null when the activity has no navigation_view or its menu has no item with
        // itemId.
        return activity.findViewById<NavigationView>(R.id.navigation_view)?.menu?.findItem(itemId) ?: return null
    }
}

/*
 * Shows or hides the add-on drawer item depending on whether stored add-on records exist and the
 * user is outside the PIPL region, and opens the add-on list when it is clicked. A Realm is opened
 * at construction and queried for all AddOnInfoObject rows. onCreate attaches a change listener to
 * those results and onDestroy detaches it and closes the Realm, so the two calls must be made as a
 * pair.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.content.Intent
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.info.addon.AddOnListActivity
import com.draratro.playmemories.mobile.userprofile.UserProfileUtil
import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults
import kotlin.text.StringsKt__AppendableKt

class AddOnListController(activity: HomeActivity) : AbstractMenuController(activity, R.id.menu_item_addon) {
    val addOnList: RealmResults<AddOnInfoObject>
    val dataChangedListener: OrderedRealmCollectionChangeListener<RealmResults<AddOnInfoObject>>
    val realm: Realm = Realm.getInstance(ClientDb.getInstance(activity).mConfig)

    init {
        addOnList = realm.where(AddOnInfoObject::class.java).findAll()
        // Only UPDATE change sets call update; the initial-load notification is ignored because
        // onCreate already calls update directly.
        dataChangedListener = OrderedRealmCollectionChangeListener { _, changeSet ->
            if (changeSet.state === OrderedCollectionChangeSet.State.UPDATE) {
                update()
            }
        }
    }

    override fun onCreate() {
        addOnList.addChangeListener(dataChangedListener)
        update()
    }

    override fun onDestroy() {
        destroyed = true
        // The listener is removed before the Realm that owns the results is closed.
        addOnList.removeChangeListener(dataChangedListener)
        realm.close()
    }

    override fun onItemClick(): Boolean {
        val item = getItem()
        if (item == null || !item.isVisible) {
            return false
        } else {
            val context = activity
            StringsKt__AppendableKt.`trace$1`()
            val intent = Intent(context, AddOnListActivity::class.java)
            StringsKt__AppendableKt.trace()
            context.startActivity(intent)
            return true
        }
    }

    override fun update() {
        val visible: Boolean
        // A null result counts as outside the region. For example, outside the PIPL region with
        // two stored add-ons gives visible true, while inside the PIPL region gives false without
        // querying the database.
        if (UserProfileUtil.isPiplRegion() != true) {
            val isEmpty = Realm.getInstance(ClientDb.getInstance(activity).mConfig).use { realm ->
                ClientDb.getAddOnList(realm).isEmpty()
            }
            if (isEmpty) {
                visible = false
            } else {
                visible = true
            }
        } else {
            visible = false
        }
        ThreadUtil.runOnUiThread(Runnable {
            getItem()?.isVisible = visible
        })
    }
}

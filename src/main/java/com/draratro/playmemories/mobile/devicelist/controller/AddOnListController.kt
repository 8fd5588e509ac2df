/*
 * Shows or hides the add-on list card on the Wi-Fi screen depending on whether the Realm add-on
 * table has any rows. The constructor finds the card, attaches the click listener, opens a Realm,
 * queries every AddOnInfoObject row and registers a change listener. It then runs one first pass
 * itself. After that, each UPDATE change set repeats the same count check on the UI thread. The
 * Realm, the query results and the listener are held as fields for as long as this controller
 * lives.
 */
package com.draratro.playmemories.mobile.devicelist.controller

import android.view.View

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject
import com.draratro.playmemories.mobile.devicelist.WiFiActivity

import io.realm.OrderedCollectionChangeSet
import io.realm.OrderedRealmCollectionChangeListener
import io.realm.Realm
import io.realm.RealmResults

class AddOnListController(val mActivity: WiFiActivity) {
    val mAddOnListButton: View = mActivity.findViewById(R.id.card_for_add_on_list_layout)
    val mRealm: Realm
    val mAddOnList: RealmResults<AddOnInfoObject>
    /**
     * Only UPDATE change sets are handled; Realm's INITIAL and ERROR states change nothing here,
     * which is why init makes its own first pass.
     */
    val mDataChangedListener: OrderedRealmCollectionChangeListener<RealmResults<AddOnInfoObject>> =
        OrderedRealmCollectionChangeListener<RealmResults<AddOnInfoObject>> { _, changeSet -> // Refresh the button whenever the add-on list is updated.
            if (changeSet.state == OrderedCollectionChangeSet.State.UPDATE) {
                ThreadUtil.runOnUiThread {
                    val addOnNumber: Int = mAddOnList.size
                    // Visibility and enabled state follow the row count together, for example 0
                    // rows gives GONE and disabled, 3 rows gives VISIBLE and enabled.
                    val isButtonVisibility: Boolean = 0 < addOnNumber
                    val isButtonClickable = 0 < addOnNumber
                    mAddOnListButton.visibility = if (isButtonVisibility) View.VISIBLE else View.GONE
                    mAddOnListButton.setEnabled(isButtonClickable)
                }
            }
        }

    init {
        mAddOnListButton.setOnClickListener(AddOnListClickListener(mActivity))
        mRealm = Realm.getInstance(ClientDb.getInstance(mActivity).mConfig)
        mAddOnList = mRealm.where(AddOnInfoObject::class.java).findAll()
        // Realm accepts change listeners only on a thread with a Looper, so this constructor must
        // run on such a thread, normally the main thread.
        mAddOnList.addChangeListener(mDataChangedListener)

        // This is the first pass that sets the card from the current count before any change set
        // arrives.
        ThreadUtil.runOnUiThread({
            val addOnNumber: Int = mAddOnList.size
            val isButtonVisibility: Boolean = 0 < addOnNumber
            val isButtonClickable = 0 < addOnNumber
            mAddOnListButton.visibility = if (isButtonVisibility) View.VISIBLE else View.GONE
            mAddOnListButton.setEnabled(isButtonClickable)
        })
    }
}

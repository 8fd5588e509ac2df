/*
 * Sets up the saved-camera screen: it opens a Realm from the client database config if one exists,
 * queries all camera records newest-connected first, and hands them to MyCameraAdapter for the
 * list. It owns the action mode that a long press starts and that the adapter reads on link taps.
 * With no database or no records, the list is hidden and the no-camera text is shown.
 */
package com.draratro.playmemories.mobile.settings.mycamera

import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.database.realm.MyCameraObject
import com.draratro.playmemories.mobile.info.connection.CameraConnectionLensStorage
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil

class MyCameraController constructor(val mActivity: MyCameraActivity) {
    val mAdapter: MyCameraAdapter
    val mLensInfoConnectionData: CameraConnectionLensStorage
    val mListView: ListView
    val mTextNoMyCamera: TextView
    val mRealm: Realm?
    val mActionMode: MyCameraActionMode

    /**
     * A long press starts the action mode, marks and checks the pressed row, then lets the action
     * mode react to it; returning true consumes the press. mActionMode is read only when a press
     * happens, after init has set it.
     */
    val mItemLongClickListener = AdapterView.OnItemLongClickListener { parent, v, position, id ->
        "position:$position".anonymousTrace("OnItemLongClickListener")
        this.mActionMode.start()
        v.isSelected = true
        mListView.setItemChecked(position, true)
        mActionMode.clickItemOnActionMode()
        true
    }

    init {
        this.mListView = mActivity.findViewById(R.id.my_camera_list)
        this.mTextNoMyCamera = mActivity.findViewById(R.id.no_my_camera)
        this.mLensInfoConnectionData = CameraConnectionLensStorage.deserialize()
        val clientDb = MyCameraUtil.mClientDb
        // Without a client database, mRealm and the results stay null, so the adapter starts with
        // no data.
        this.mRealm = if (clientDb != null) Realm.getInstance(clientDb.mConfig) else null
        this.mActionMode = MyCameraActionMode(mActivity, this.mListView, this)
        var results: RealmResults<MyCameraObject>? = null
        if (mRealm != null && MyCameraUtil.mClientDb != null) {
            // Sorted by lastConnectedDate descending, so the most recently connected camera comes
            // first.
            results = mRealm.where(MyCameraObject::class.java).findAll().sort("lastConnectedDate", Sort.DESCENDING)
        }
        this.mAdapter = MyCameraAdapter(this, mActivity, results)
        this.mListView.adapter = this.mAdapter
        this.mListView.onItemLongClickListener = mItemLongClickListener

        //update "mTextNoMyCamera"'s visibility and "mListView"'s visibility
        if (results == null || results.size == 0) {
            this.mTextNoMyCamera.visibility = View.VISIBLE
            this.mListView.visibility = View.GONE
        } else {
            this.mTextNoMyCamera.visibility = View.GONE
            this.mListView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs its own query instead of reading the adapter, so the select item is enabled only when
     * at least one record exists at call time. menu must not be null, because menu!! throws
     * otherwise.
     */
    fun updateMenuVisibility(menu: Menu?): Boolean {
        var results: RealmResults<MyCameraObject>? = null
        if (mRealm != null && MyCameraUtil.mClientDb != null) {
            results = mRealm.where(MyCameraObject::class.java).findAll().sort("lastConnectedDate", Sort.DESCENDING)
        }
        val size = menu!!.size()
        for (index in 0 until size) {
            val menuItem = menu.getItem(index)
            if (menuItem.itemId == R.id.select) {
                menuItem.isEnabled = results != null && results.size > 0
                break
            }
        }

        return true
    }
}

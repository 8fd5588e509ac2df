/*
 * Supplies an AdapterView with the movie self-timer properties, one row for each entry of
 * availablePropertyList, using the row index as its id. Row views come from ViewHolderManager,
 * which is given this adapter and the client. The lists are public vars, so the code that finds
 * the available properties fills or replaces them.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.viewholder.ViewHolderManager

/**
 * The rows of the movie self-timer submenu: the properties the controller found available, each
 * drawn by the view holders as in the main menu.
 */
class MovieRecSelfTimerMenuAdapter(activity: Activity, val ptpIpClient: PtpIpClient) : BaseAdapter() {
    var availablePropertyList = ArrayList<AbstractProperty>()
    var availablePropertyKeyList = HashSet<IPropertyKey>()
    var viewHolderManager = ViewHolderManager(activity, this, ptpIpClient)

    /**
     * Throws NoSuchElementException when no available property has this key. If several properties
     * share a key, the first in list order wins.
     */
    fun getProperty(key: IPropertyKey): AbstractProperty = availablePropertyList.first { it.mKey == key }

    override fun getCount() = availablePropertyList.size

    override fun getItem(position: Int) = availablePropertyList[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        viewHolderManager.getView(availablePropertyList[position], convertView, parent)
}

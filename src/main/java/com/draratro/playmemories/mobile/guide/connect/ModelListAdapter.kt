/*
 * Loads every CameraGuideImageObject from the client Realm database, sorted by ordinal, into
 * display names once at construction, and serves them either as one-TextView ListView rows or as a
 * single dash-list string.
 */
package com.draratro.playmemories.mobile.guide.connect

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject
import com.draratro.playmemories.mobile.guideimage.GuideImageClient

import java.util.Objects

class ModelListAdapter(activity: Activity) : BaseAdapter() {
    val layoutInflater: LayoutInflater

    /**
     * Fixed after init; a row's position equals its record's rank in the ordinal sort, and callers
     * pass that position on as the model index.
     */
    val modelList: ArrayList<String>

    override fun getCount(): Int {
        return modelList.size
    }

    override fun getItem(position: Int): Any {
        return modelList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0L
    }

    init {
        val guideImageWarehouse = GuideImageClient.guideImageWarehouse
        Objects.requireNonNull(guideImageWarehouse)
        DeviceUtil.trace()
        // use closes the Realm after the block, so names are copied into plain strings inside it,
        // where the managed objects are still readable.
        val list = ClientDb.getInstance(guideImageWarehouse!!.context).realmInstance.use { realm ->
            val arrayList = ArrayList<String>()
            // Model names in ordinal order, with the sub name appended when present
            for (next in realm.where(CameraGuideImageObject::class.java).findAll().sort("ordinal")) {
                val modelNameSub = next.modelNameSub
                val sb = StringBuilder()
                sb.append(next.modelName)
                // Model X with sub Y gives "X Y"; an empty sub gives "X" with no trailing space.
                if (!modelNameSub.isEmpty()) {
                    sb.append(" ")
                    sb.append(modelNameSub)
                }
                arrayList.add(sb.toString())
            }
            arrayList
        }
        modelList = ArrayList(list)
        layoutInflater = LayoutInflater.from(activity)
    }

    fun getModelListText(): String {
        val sb = StringBuilder()
        // ["A", "B C"] gives "- A\n- B C"; there is no trailing newline, and an empty list gives
        // an empty string.
        for (i in 0..modelList.size - 1) {
            if (i == 0) {
                val modelName = modelList[i]
                sb.append("- " + modelName)
            } else {
                val modelName = modelList[i]
                sb.append("\n- " + modelName)
            }
        }
        return sb.toString()
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var itemView = view
        // Reuses the recycled row when one is given; attachToRoot false leaves adding the row to
        // the ListView.
        if (itemView == null) {
            itemView = layoutInflater.inflate(R.layout.model_list_item, viewGroup, false)
        }
        (itemView!!.findViewById<TextView>(R.id.model_name)).text = modelList[position]
        return itemView
    }
}

/*
 * Builds the display names of the camera models from the Realm guide-image records, sorted by
 * their ordinal field, and supplies them to a ListView as one text row each. The names are copied
 * out once in the constructor, and the Realm instance is closed by use before the adapter is
 * handed out. Later database changes therefore only appear in a newly created adapter.
 * getModelListText turns the same names into a bulleted text block.
 */
package com.draratro.playmemories.mobile.guide.selectmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.database.ClientDb
import com.draratro.playmemories.mobile.database.realm.CameraGuideImageObject
import com.draratro.playmemories.mobile.guideimage.GuideImageClient

import io.realm.Realm
import io.realm.RealmResults

import kotlin.text.StringsKt__AppendableKt

class ModelListAdapter constructor(activity: AbstractSelectModelActivity) : BaseAdapter() {

    /**
     * A row's index is the record's rank in the ascending ordinal sort, and callers pass it on as
     * the model ordinal.
     */
    val modelList: ArrayList<String>
    val layoutInflater: LayoutInflater

    init {
        var copiedModelList: ArrayList<String> = ArrayList<String>()
        val guideImageWarehouse = GuideImageClient.guideImageWarehouse
        StringsKt__AppendableKt.trace()
        var db: Realm = Realm.getInstance(ClientDb.getInstance(guideImageWarehouse.context).mConfig)
        db.use {
            // sort with only a field name sorts ascending, which fixes the row order used as the
            // ordinal.
            var list: RealmResults<CameraGuideImageObject> = db.where(CameraGuideImageObject::class.java).findAll().sort("ordinal")
            for (mdl in list) {
                var modelNameSub: String = mdl.modelNameSub
                var name = StringBuilder()
                name.append(mdl.modelName)
                // For example, modelName "X1" with an empty modelNameSub gives "X1", and with
                // modelNameSub "S" it gives "X1 S".
                if (!modelNameSub.isEmpty()) {
                    name.append(" ").append(modelNameSub)
                }
                copiedModelList.add(name.toString())
            }
        }

        modelList = ArrayList(copiedModelList)

        layoutInflater = LayoutInflater.from(activity)
    }

    override fun getCount(): Int {
        return modelList.size
    }

    override fun getItem(position: Int): Any? {
        return modelList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Writes one "- " line per model, separated by newlines with no trailing newline, so an empty
     * list yields an empty string.
     */
    fun getModelListText(): String {
        var listText = StringBuilder()
        for (i in modelList.indices) {
            if (i == 0) {
                listText.append("- " + modelList[i])
            } else {
                listText.append("\n- " + modelList[i])
            }
        }
        return listText.toString()
    }

    /**
     * Inflates a row only when no recycled view is passed in, and otherwise just rewrites the name
     * on the reused row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.model_list_item, parent, false)
        }
        (convertView!!.findViewById(R.id.model_name) as TextView).text = modelList.get(position)

        return convertView
    }
}

/*
 * Lists the add-on apps from the Realm results, one row each. A tap launches the add-on when the
 * device can start it, otherwise it opens the add-on's store URL. Rows are reused through
 * convertView and refilled on every getView call.
 */
package com.draratro.playmemories.mobile.info.addon

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject
import io.realm.RealmResults

/**
 * The add-on apps: image, title and description of each. A tap starts the app when it is
 * installed, else opens its store page.
 */
class AddOnListAdapter(private val activity: AddOnListActivity, private val addOnList: RealmResults<AddOnInfoObject>) : BaseAdapter() {

    override fun getCount(): Int = addOnList.size

    override fun getItem(position: Int): Any? = addOnList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A reused row is refilled in full below, click listener included, so it never keeps the
        // previous item's data.
        val row = convertView ?: activity.layoutInflater.inflate(R.layout.add_on_list_row, parent, false)
        val addOn = addOnList[position]!!
        row.findViewById<TextView>(R.id.add_on_list_row_title).text = addOn.title
        row.findViewById<TextView>(R.id.add_on_list_row_description).text = addOn.description
        // The add-on's own image wins when it has bytes; otherwise the general image is used, and
        // when both are empty the row shows no image.
        val image = if (addOn.addOnImageBitmap.isNotEmpty()) addOn.addOnImageBitmap else addOn.imageBitmap
        row.findViewById<ImageView>(R.id.add_on_list_row_image).setImageBitmap(
            if (image.isEmpty()) null else BitmapFactory.decodeByteArray(image, 0, image.size))
        row.setOnClickListener { open(addOn) }
        return row
    }

    private fun open(addOn: AddOnInfoObject) {
        // Null when the package is not installed, which sends the tap to the store page instead.
        val launch = activity.packageManager.getLaunchIntentForPackage(addOn.schemeOrPackage)
        try {
            activity.startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse(addOn.storeUrl)))
        } catch (e: ActivityNotFoundException) {
            e.message.trace()
        }
    }
}

/*
 * Feeds a ListView with rows of details about an item. The constructor builds a fixed, ordered
 * list of information entries, each labelled with a localized string, and the rating entry starts
 * at -1. getCount rebuilds the visible list from the entries whose isAvailable is true, and
 * getItemViewType, getItem and getView all index that filtered list, so they rely on getCount
 * having run after availability last changed. Rows use two layouts, a key/value text row and a
 * five-mark rating row lit by alpha, and both reuse recycled views through holders kept in the
 * row's tag.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail.exif

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.AbstractExifInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.ExposureCompensationInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.FNumberInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.FileFormatInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.FileNameInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.FileSizeInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.FocalLengthIn35mmInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.ImageSizeInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.IsoInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.LensModelInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.ModelInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.RatingInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.ShootingDateInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.ShutterSpeedInformation
import com.draratro.playmemories.mobile.transfer.mtp.detail.exif.information.VideoDurationInformation

class ExifListViewAdapter(activity: Activity) : BaseAdapter() {

    private val inflater: LayoutInflater
    /**
     * Every supported entry in display order; filled once in init and never changed afterwards in
     * this class.
     */
    private val exifInfoList = ArrayList<AbstractExifInformation>()
    /**
     * Entries of exifInfoList with isAvailable true, in the same order; rebuilt on every getCount
     * call and used for all position lookups.
     */
    private val exifInfoAvailableList = ArrayList<AbstractExifInformation>()

    /**
     * Caches the title and value views of a text row so a recycled row skips findViewById.
     */
    class ViewHolderText(tableRow: View) {
        val title: TextView = tableRow.findViewById(R.id.settings_menu_text)
        val currentValue: TextView = tableRow.findViewById(R.id.settings_menu_current_value)
    }

    /**
     * Caches the five rating marks; getView lights or dims each one through its alpha.
     */
    class ViewHolderRating(tableRowForRating: View) {
        val rating1: View = tableRowForRating.findViewById(R.id.rating1)
        val rating2: View = tableRowForRating.findViewById(R.id.rating2)
        val rating3: View = tableRowForRating.findViewById(R.id.rating3)
        val rating4: View = tableRowForRating.findViewById(R.id.rating4)
        val rating5: View = tableRowForRating.findViewById(R.id.rating5)
    }

    init {
        inflater = LayoutInflater.from(activity)

        exifInfoList.add(FileNameInformation(activity.getString(R.string.STRID_image_info_file_name)))
        exifInfoList.add(FileFormatInformation(activity.getString(R.string.STRID_FUNC_STILL_RECORD_FORMAT_NON_ICON)))
        exifInfoList.add(FileSizeInformation(activity.getString(R.string.STRID_image_info_file_size)))
        exifInfoList.add(RatingInformation(activity.getString(R.string.STRID_FUNC_RATING)).apply {
            // -1 lies outside 0..5, so getView dims all five marks until a real rating is stored.
            rating = -1
        })
        exifInfoList.add(ShootingDateInformation(activity.getString(R.string.STRID_image_info_date_time)))
        exifInfoList.add(ImageSizeInformation(activity.getString(R.string.STRID_image_info_image_size)))
        exifInfoList.add(VideoDurationInformation(activity.getString(R.string.STRID_image_info_duration)))
        exifInfoList.add(ModelInformation(activity.getString(R.string.STRID_image_info_camera_model)))
        exifInfoList.add(LensModelInformation(activity.getString(R.string.STRID_image_info_lens_model)))
        // The focal length label is the bracketed 35mm-equivalent string directly followed by the
        // focal length string, with no space between them.
        val label = "(" + activity.getString(R.string.STRID_image_info_35mm_equivalent) + ")" +
                activity.getString(R.string.STRID_image_info_lens_focal_length)
        exifInfoList.add(FocalLengthIn35mmInformation(label))
        exifInfoList.add(FNumberInformation(activity.getString(R.string.STRID_FUNC_IRIS)))
        exifInfoList.add(ShutterSpeedInformation(activity.getString(R.string.STRID_FUNC_SHUTTERSPEED)))
        exifInfoList.add(ExposureCompensationInformation(activity.getString(R.string.STRID_FUNC_EV)))
        exifInfoList.add(IsoInformation(activity.getString(R.string.STRID_cmd_iso_speed_rate)))
    }

    /**
     * The number of views that can be returned by getView(int, View, ViewGroup).
     */
    override fun getViewTypeCount(): Int {
        // Matches the two values getItemViewType returns: 0 for text rows and 1 for the rating
        // row.
        return 2
    }

    /**
     * Get the type of View that will be created by getView for the specified item.
     */
    override fun getItemViewType(position: Int): Int {
        // Indexes the filtered list, so position must be below the count last returned by
        // getCount.
        val exifInformation = exifInfoAvailableList[position]
        if (exifInformation is RatingInformation) {
            return 1
        }
        return 0
    }

    override fun getCount(): Int {
        // Clearing first keeps repeated calls from adding duplicates, and an entry whose
        // availability changed appears or vanishes on the next call.
        exifInfoAvailableList.clear()
        for (exifInformation in exifInfoList) {
            if (exifInformation.isAvailable) {
                exifInfoAvailableList.add(exifInformation)
            }
        }
        return exifInfoAvailableList.size
    }

    override fun getItem(position: Int): Any {
        return exifInfoAvailableList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is only the position within the filtered list, so it shifts when an earlier entry
        // becomes available or unavailable.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val type = getItemViewType(position)

        val item = exifInfoAvailableList

        // Type 0 builds a text row; any other type builds the rating row.
        if (type == 0) {
            var tableRow: View?
            val holder: ViewHolderText

            if (convertView == null) {
                tableRow = inflater.inflate(R.layout.exif_table_row, parent, false)
                // Only freshly inflated rows are disabled here; a recycled row keeps the disabled
                // state it was given when first created.
                tableRow!!.isEnabled = false
                holder = ViewHolderText(tableRow)
                tableRow.tag = holder
            } else {
                tableRow = convertView
                // The cast holds because the list hands back only a convertView of the same view
                // type, and every type 0 row carries a ViewHolderText.
                holder = convertView.tag as ViewHolderText
            }

            val exifInfo = item[position]
            holder.title.text = exifInfo.key
            holder.currentValue.text = exifInfo.value

            return tableRow
        } else {
            val tableRowForRating: View
            val holder: ViewHolderRating

            if (convertView == null) {
                tableRowForRating = inflater.inflate(R.layout.exif_table_row_for_rating, parent, false)
                // The rating row is display-only here, so its edit pencil is hidden.
                tableRowForRating.findViewById<View>(R.id.rating_pencil).visibility = View.GONE

                // The title is written only when the row is inflated; the list holds a single
                // RatingInformation entry, so a recycled rating row already shows this same label.
                tableRowForRating.findViewById<TextView>(R.id.settings_menu_text).text = item[position].key
                holder = ViewHolderRating(tableRowForRating)
                tableRowForRating.tag = holder
            } else {
                tableRowForRating = convertView
                holder = convertView.tag as ViewHolderRating
            }

            val rating1 = holder.rating1
            val rating2 = holder.rating2
            val rating3 = holder.rating3
            val rating4 = holder.rating4
            val rating5 = holder.rating5

            // Starts at -1 so that a non-rating entry falls through to the branch that dims every
            // mark.
            var r = -1

            val ei = item[position]

            if (ei is RatingInformation) {
                r = ei.rating
            }

            // Each mark is lit when the rating reaches its number: for r = 3, rating1 to rating3
            // get alpha 1 and rating4 and rating5 get 0.4, while r = 0 dims all five.
            if (r in 0..5) {
                rating5.alpha = if (r == 5) 1f else .4f
                rating4.alpha = if (r >= 4) 1f else .4f
                rating3.alpha = if (r >= 3) 1f else .4f
                rating2.alpha = if (r >= 2) 1f else .4f
                rating1.alpha = if (r >= 1) 1f else .4f
            } else {
                // Out-of-range values, such as the initial -1, dim all five marks, which looks the
                // same as a rating of 0.
                rating5.alpha = .4f
                rating4.alpha = .4f
                rating3.alpha = .4f
                rating2.alpha = .4f
                rating1.alpha = .4f
            }

            return tableRowForRating
        }
    }
}

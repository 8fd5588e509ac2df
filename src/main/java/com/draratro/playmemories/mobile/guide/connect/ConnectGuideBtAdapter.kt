/*
 * Supplies the three pages of the pairing guide pager. Every page inflates the same layout holding
 * all three step descriptions and images, then shows only the description whose index matches the
 * page position. The images are loaded per guide pattern through the shared guide image warehouse.
 * The adapter also records the page the ViewPager reports as primary in currentPage, which the
 * activity reads to set its buttons.
 */
package com.draratro.playmemories.mobile.guide.connect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.guideimage.GuideImageClient
import com.draratro.playmemories.mobile.guideimage.GuideImageWarehouse

import kotlin.text.StringsKt__AppendableKt

class ConnectGuideBtAdapter(
    activity: ConnectGuideBtActivity,
    val guidePattern: Int
) :
    PagerAdapter() {
    val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Written by setPrimaryItem and by the activity's tab listener; the activity reads it to
     * choose button states.
     */
    var currentPage: Int = 0

    /**
     * List order is page order, and its size of three is the page count.
     */
    val stepDescBodyResIdList: List<Int> = listOf(
        R.id.connect_guide_bt_desc_page1,
        R.id.connect_guide_bt_desc_page2,
        R.id.connect_guide_bt_desc_page3
    )

    companion object {
        @JvmStatic
        fun updateGuideImage(guidePattern: Int, bodyId: Int, imageView: ImageView) {
            StringsKt__AppendableKt.`trace$1`()
            val guideImageWarehouse: GuideImageWarehouse = GuideImageClient.guideImageWarehouse
            StringsKt__AppendableKt.`trace$1`()
            // The drawable is looked up by pairing image directory, pattern, step number and file
            // name prefix.
            val guideImageDrawable = GuideImageWarehouse.createGuideImageDrawable(
                guideImageWarehouse.pairingGuideImageDir,
                guidePattern,
                bodyId,
                "PairingGuideImg_N"
            )
            // A missing image is removed from the layout with GONE, not just hidden, so it leaves
            // no empty space.
            if (guideImageDrawable != null) {
                imageView.setImageDrawable(guideImageDrawable)
                imageView.setVisibility(View.VISIBLE)
            } else {
                imageView.setVisibility(View.GONE)
            }
        }
    }

    override fun getCount(): Int {
        StringsKt__AppendableKt.trace()
        return stepDescBodyResIdList.size
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        StringsKt__AppendableKt.trace()
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == anyObject
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        StringsKt__AppendableKt.`trace$1`()
        val linearLayout = inflater.inflate(
            R.layout.connect_guide_bt_contents,
            container,
            false
        )
        container.addView(linearLayout)
        val guideImageFirst: ImageView = linearLayout.findViewById(
            R.id.connect_guide_bt_desc_intro_image
        )
        val guideImageSecond: ImageView = linearLayout.findViewById(
            R.id.connect_guide_bt_desc_step2_image
        )
        val guideImageThird: ImageView = linearLayout.findViewById(
            R.id.connect_guide_bt_desc_step3_image
        )
        // All three step images are loaded on every page, whichever page it is.
        if (guidePattern == 1) {
            updateGuideImage(guidePattern, 1, guideImageFirst)
            updateGuideImage(guidePattern, 2, guideImageSecond)
            updateGuideImage(guidePattern, 3, guideImageThird)
        }

        // For example, position 1 shows page2's description and sets page1 and page3 to GONE.
        var i = 0
        for (bodyResId in stepDescBodyResIdList) {
            if (position == i) {
                linearLayout.findViewById<View>(bodyResId).visibility = View.VISIBLE
            } else {
                linearLayout.findViewById<View>(bodyResId).visibility = View.GONE
            }
            i++
        }
        return linearLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
        StringsKt__AppendableKt.`trace$1`()
        container.removeView(anyObject as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, anyObject: Any) {
        StringsKt__AppendableKt.`trace$1`()
        // The ViewPager reports its settled page here, so currentPage follows swipes too.
        currentPage = position
    }
}

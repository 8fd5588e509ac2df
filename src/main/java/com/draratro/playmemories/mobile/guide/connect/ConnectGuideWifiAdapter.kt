/*
 * Supplies the four pages of the Wi-Fi guide to a ViewPager, each one inflating the same layout
 * and showing only the description block for its position. For pattern 1 the three step images
 * come from the guide image warehouse and are hidden when no drawable is returned. currentPage is
 * set by setPrimaryItem and by the activity's tab listener, and the activity reads it to drive its
 * buttons.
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
import kotlin.text.StringsKt__AppendableKt.trace

class ConnectGuideWifiAdapter(activity: ConnectGuideWifiActivity, val guidePattern: Int) : PagerAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * Ids of the per-page description views inside connect_guide_wifi_contents; the list's size is
     * the page count and its last index marks the final page.
     */
    val stepDescBodyResIdList = listOf(
            R.id.connect_guide_wifi_desc_page1,
            R.id.connect_guide_wifi_desc_page2,
            R.id.connect_guide_wifi_desc_page3,
            R.id.connect_guide_wifi_desc_page4)

    var currentPage: Int = 0

    override fun destroyItem(container: ViewGroup, position: Int, anyObject: Any) {
        trace()
        // instantiateItem returns the page view itself as the key, so the key can be removed as a
        // view.
        container.removeView(anyObject as View)
    }

    override fun getCount(): Int {
        trace()
        return  stepDescBodyResIdList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        trace()
        // Inflated without attaching, then added by hand, since the adapter must put the page into
        // the container itself.
        val inflateView = inflater.inflate(R.layout.connect_guide_wifi_contents, container, false)
        container.addView(inflateView)

        val step1Img: ImageView = inflateView.findViewById(R.id.connect_guide_wifi_desc_step1_image)
        val step2Img: ImageView = inflateView.findViewById(R.id.connect_guide_wifi_desc_step2_image)
        val step3Img: ImageView = inflateView.findViewById(R.id.connect_guide_wifi_desc_step3_image)
        if (guidePattern == 1) {
            updateGuideImage(guidePattern, 1, step1Img)
            updateGuideImage(guidePattern, 2, step2Img)
            updateGuideImage(guidePattern, 3, step3Img)
        }

        // Example: for position 1 only the page-2 description stays visible and the other three
        // are GONE.
        stepDescBodyResIdList.forEachIndexed { index, resId ->
            if (position == index) {
                inflateView.findViewById<View>(resId).visibility = View.VISIBLE
            } else {
                inflateView.findViewById<View>(resId).visibility = View.GONE
            }
        }
        return inflateView
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        trace()
        // True only when the key is this very view, matching the view-as-key scheme of
        // instantiateItem.
        return view.equals(anyObject)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, anyObject: Any) {
        trace()
        currentPage = position
    }

    companion object {
        /**
         * Asks the warehouse for the drawable of the given pattern and step under the
         * "WiFiGuideImg_N" name in the Wi-Fi image directory; when none comes back the ImageView
         * is set to GONE, so no empty space is left.
         */
        fun updateGuideImage(guidePattern: Int, stepNum: Int, imageView: ImageView) {
            GuideImageClient.guideImageWarehouse.run {
                trace()
                val drawable = GuideImageWarehouse.createGuideImageDrawable(wifiGuideImageDir, guidePattern, stepNum, "WiFiGuideImg_N")
                if (drawable != null) {
                    imageView.setImageDrawable(drawable)
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }
            }
        }
    }
}

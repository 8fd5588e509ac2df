/*
 * Shows one MTP item of a container as a page inside the given FrameLayout. The constructor finds
 * the photo view and progress circle, attaches the tap listener and at once calls setContent with
 * the filtered item at this page's position as a non-primary item. For stills and movies a
 * thumbnail is requested asynchronously; each callback either recycles the drawable when the page
 * is destroyed or posts to the UI thread to show it and hide the circle. A primary still then also
 * requests a screennail and, once it is shown, sends a CONTENT_CHANGED event through
 * MtpTransferEventRooter. Other formats, or a failed thumbnail, fall back to a placeholder icon.
 */
package com.draratro.playmemories.mobile.transfer.mtp.detail

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.common.view.RecyclingPhotoView
import com.draratro.playmemories.mobile.mtp.mtpobject.IGetMtpBitmapImageCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.transfer.mtp.EnumMtpTransferEventRooter
import com.draratro.playmemories.mobile.transfer.mtp.MtpTransferEventRooter
import kotlin.text.StringsKt__AppendableKt
import uk.co.senab.photoview.PhotoViewAttacher

internal class MtpDetailViewPage(
    activity: Activity,
    container: MtpContainer,
    position: Int,
    frameLayout: FrameLayout,
    viewTapListener: PhotoViewAttacher.OnViewTapListener
) {

    private val activity: Activity
    private val container: MtpContainer
    private val position: Int
    private val frameLayout: FrameLayout
    private val photoView: RecyclingPhotoView
    private val activityCircle: RelativeLayout
    /**
     * Set to true once a thumbnail, screennail or fallback icon has been placed; nothing in this
     * class resets it to false.
     */
    var getPreviewImageResult = false
    /**
     * Read by both image callbacks but not set in this class; when true, an arriving drawable is
     * marked for recycling instead of being shown, so a torn-down page never touches its views.
     */
    var isDestroyed = false

    init {
        this.activity = activity
        this.container = container
        this.position = position
        this.frameLayout = frameLayout

        photoView = this.frameLayout.findViewById(R.id.photo_view)
        activityCircle = this.frameLayout.findViewById(R.id.activity_circle)
        photoView.setOnViewTapListener(viewTapListener)

        // The first load is always non-primary, so only the thumbnail is fetched; the screennail
        // and the CONTENT_CHANGED event need a later setContent(item, true).
        setContent(this.container.getFilteredItem(position), false)
    }


    /**
     * Picks the image path or the icon path by media type: only items that are still or movie
     * request a thumbnail, and everything else goes straight to the placeholder icon.
     */
    fun setContent(item: MtpItem, isPrimaryItem: Boolean) {
        item.fileName
        item.isStill
        item.isMovie
        item.objectFormat
        StringsKt__AppendableKt.`trace$1`()

        if (item.isStill || item.isMovie) {
            StringsKt__AppendableKt.`trace$1`()
            item.getThumbnail(
                object : IGetMtpBitmapImageCallback {
                    override fun onBitmapImageAcquired(status: Int, drawable: RecyclingBitmapDrawable?) {
                        StringsKt__AppendableKt.`trace$1`()
                        if (isDestroyed) {
                            drawable?.enableRecycling()
                            return
                        }
                        // View changes are posted with GUIUtil.runOnUiThread, and the screennail
                        // request below is issued without waiting for this post to run, so the two
                        // image updates queue on the UI thread in arrival order.
                        GUIUtil.runOnUiThread {
                            StringsKt__AppendableKt.trace()
                            photoView.setImageDrawable(drawable)
                            photoView.visibility = View.VISIBLE
                            photoView.setZoomable(true)
                            activityCircle.visibility = View.GONE
                            getPreviewImageResult = true
                        }

                        // The primary still item additionally loads its screennail after the thumbnail
                        if (isPrimaryItem) {
                            if (item.isStill) {
                                val iGetMtpBitmapImageCallback = object : IGetMtpBitmapImageCallback {
                                    override fun onBitmapImageAcquired(status: Int, drawable: RecyclingBitmapDrawable?) {
                                        StringsKt__AppendableKt.`trace$1`()
                                        if (isDestroyed) {
                                            drawable?.enableRecycling()
                                            return
                                        }
                                        GUIUtil.runOnUiThread {
                                            StringsKt__AppendableKt.trace()
                                            photoView.setImageDrawable(drawable)
                                            photoView.visibility = View.VISIBLE
                                            photoView.setZoomable(true)
                                            activityCircle.visibility = View.GONE
                                            getPreviewImageResult = true
                                        }
                                        // This callback is only built inside the isPrimaryItem
                                        // branch, so the check always passes and the event fires
                                        // each time a screennail is shown on a live page.
                                        if (isPrimaryItem) {
                                            MtpTransferEventRooter.notifyEvent(
                                                EnumMtpTransferEventRooter.CONTENT_CHANGED,
                                                activity,
                                                item
                                            )
                                        }
                                    }

                                    // A failed screennail leaves the thumbnail on screen; there is
                                    // no icon fallback and no event.
                                    override fun onBitmapImageAcquisitionFailed(status: Int) {
                                        StringsKt__AppendableKt.`trace$1`()
                                    }
                                }

                                item.getScreennail(iGetMtpBitmapImageCallback)
                            }
                        }
                    }

                    override fun onBitmapImageAcquisitionFailed(status : Int) {
                        StringsKt__AppendableKt.`trace$1`()
                        // A failed thumbnail falls back to the type icon, posted to the UI thread
                        // because setIconImage changes views.
                        GUIUtil.runOnUiThread { setIconImage(item) }
                    }
                },
                { false })
        } else {
            // Non-media items get the icon directly on the calling thread, with no asynchronous
            // request.
            setIconImage(item)
        }
    }

    /**
     * Reveals the icon container and chooses a placeholder, checking movie before still; anything
     * that is neither gets the unknown image. Like the image path, it hides the progress circle
     * and sets getPreviewImageResult.
     */
    private fun setIconImage(item: MtpItem) {
        StringsKt__AppendableKt.`trace$1`()
        frameLayout.findViewById<View>(R.id.icon).visibility = View.VISIBLE
        val imageView = frameLayout.findViewById<ImageView>(R.id.icon_image)
        val imageId = if (item.isMovie) {
            R.drawable.image_thumbnail_no_movie
        } else if (item.isStill) {
            R.drawable.image_thumbnail_no_image
        } else  {
            R.drawable.image_thumbnail_no_unknown
        }
        imageView.setImageResource(imageId)
        imageView.visibility = View.VISIBLE
        activityCircle.visibility = View.GONE
        getPreviewImageResult = true
    }
}

/*
 * Maps live-view frame coordinates into the on-screen area and shows each frame as a plain View in
 * af_frame_layout. getFrameRect depends on mViewRect, mDegree and mIsMirrored, which callers must
 * set first. updateFrame takes a View from mRecycledFrameViews or creates one, tracks it in
 * mActiveFrameViews, then sizes, places, rotates and shows it; moving views back to the pool is
 * left to the caller.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController

class AfFrameDrawer(activity: Activity, camera: BaseCamera) : AbstractController(activity, camera, EnumCameraGroup.All) {

    /**
     * Display rotation in degrees; getFrameRect handles only 0, 90, 180 and 270, and updateFrame
     * also applies it as each view's rotation.
     */
    @JvmField
    var mDegree = 0

    @JvmField
    var mIsMirrored = false

    @JvmField
    val mAfFrameLayout: ViewGroup = mActivity.findViewById<View>(R.id.af_frame_layout) as ViewGroup

    /**
     * Pool of frame views already detached from the layout; updateFrame reuses index 0 before
     * creating a new View.
     */
    @JvmField
    val mRecycledFrameViews: ArrayList<View> = ArrayList()

    @JvmField
    val mActiveFrameViews: ArrayList<View> = ArrayList()

    @JvmField
    val mViewRect: Rect = Rect()

    @JvmName("getFrameRect")
    fun getFrameRect(xDenominator: Int, yDenominator: Int, coordinate: Coordinate): Rect {
        val height = coordinate.mHeight
        val width = coordinate.mWidth
        val x = coordinate.mYNumerator
        val y = coordinate.mXNumerator
        val rect = Rect()

        // At 180 degrees the vertical position is measured up from the bottom and the mirroring
        // flag is inverted; at 90 and 270 the axes swap, so the Y numerator sets the horizontal
        // center and the view's width and height trade roles.
        when (mDegree) {
            0, 180 -> {
                val mirrored = if (mDegree == 0) {
                    mIsMirrored
                } else {
                    mIsMirrored.not()
                }
                val top = if (mDegree == 0) {
                    mViewRect.top + mViewRect.height() * x / yDenominator
                } else {
                    mViewRect.bottom - (mViewRect.height() * x / yDenominator)
                }
                val centerX = if (mirrored) {
                    mViewRect.right - (mViewRect.width() * y / xDenominator)
                } else {
                    mViewRect.left + mViewRect.width() * y / xDenominator
                }
                rect.left = centerX - (mViewRect.width() * width / xDenominator / 2)
                rect.right = centerX + (mViewRect.width() * width / xDenominator / 2)
                rect.top = top - (mViewRect.height() * height / yDenominator / 2)
                rect.bottom = top + (mViewRect.height() * height / yDenominator / 2)
            }
            90, 270 -> {
                val mirrored = if (mDegree == 90) {
                    mIsMirrored.not()
                } else {
                    mIsMirrored
                }
                val top2 = if (mDegree == 90) {
                    mViewRect.top + mViewRect.height() * y / xDenominator
                } else {
                    mViewRect.bottom - (mViewRect.height() * y / xDenominator)
                }
                val centerY = if (mirrored) {
                    mViewRect.right - (mViewRect.width() * x / yDenominator)
                } else {
                    mViewRect.left + mViewRect.width() * x / yDenominator
                }
                rect.left = centerY - (mViewRect.height() * width / xDenominator / 2)
                rect.right = centerY + (mViewRect.height() * width / xDenominator / 2)
                rect.top = top2 - (mViewRect.width() * height / yDenominator / 2)
                rect.bottom = top2 + (mViewRect.width() * height / yDenominator / 2)
            }
            else -> AdbAssert.shouldNeverReachHere()
        }

        return rect
    }

    /**
     * A null id draws nothing and takes no view from the pool. The view is added to the layout
     * before its layoutParams are touched, because addView supplies default params when none are
     * set; it stays GONE until fully positioned.
     */
    fun updateFrame(frameRect: Rect, id: Int?) = id?.let { id ->
            val afFrameView: View = if (mRecycledFrameViews.isEmpty()) {
                val view = View(mActivity)
                view.visibility = View.GONE
                mActiveFrameViews.add(view)
                mAfFrameLayout.addView(view)
                view
            } else {
                val view = mRecycledFrameViews[0]
                view.visibility = View.GONE
                mRecycledFrameViews.remove(view)
                mActiveFrameViews.add(view)
                mAfFrameLayout.addView(view)
                view
            }

            afFrameView.layoutParams.width = frameRect.width()
            afFrameView.layoutParams.height = frameRect.height()
            afFrameView.x = frameRect.left.toFloat()
            afFrameView.y = frameRect.top.toFloat()
            afFrameView.setBackgroundResource(id)
            afFrameView.rotation = mDegree.toFloat()
            afFrameView.visibility = View.VISIBLE
        } ?: Unit

}

/*
 * Redraws every focus, face and tracking frame for one live-view dataset by driving an
 * AfFrameDrawer. run first copies the view bounds, rotation and mirroring into the drawer, then
 * detaches all active frame views into the recycled pool, and only then walks the AF, face and
 * tracking lists, turning each entry's type and status into a drawable and passing its mapped
 * rectangle to updateFrame. Because it adds and removes views, it has to run on the thread that
 * owns the layout.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview

import android.view.View

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af.AfFrameInformation
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face.FaceFrameInformation
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking.TrackingFrameInformation
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.header.EnumCoordinateType
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.header.HeaderInformation

/**
 * The bounds are floats and are truncated to ints in run; degree and isMirrored feed getFrameRect
 * and each frame's rotation.
 */
class AfFrameDrawerUpdater(
    private val drawer: AfFrameDrawer,
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
    private val degree: Int,
    private val isMirrored: Boolean,
    private val dataset: LiveViewDataset
) : Runnable {

    override fun run() {
        drawer.mViewRect.set(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        drawer.mDegree = degree
        drawer.mIsMirrored = isMirrored

        val recycledViews = drawer.mRecycledFrameViews
        val activeViews = drawer.mActiveFrameViews

        // Every shown view is hidden, detached and pooled. The active list is emptied in a second
        // pass because removing from it inside this forEach would throw
        // ConcurrentModificationException.
        activeViews.forEach {
            it.visibility = View.GONE
            drawer.mAfFrameLayout.removeView(it)
            recycledViews.add(it)
        }

        recycledViews.forEach { view ->
            activeViews.remove(view)
        }

        val liveViewHeaderInformation: HeaderInformation = dataset.mHeaderInfo
        // Each of the three loops skips every entry when the header version is below 101, so older
        // datasets leave the layout empty after the recycling above.
        val version = liveViewHeaderInformation.version
        val afFrames = dataset.mAfFrame
        // The list is walked last to first below; each updateFrame appends a child that draws over
        // earlier ones, so the first entry ends up on top.
        val afFrameInformations: List<AfFrameInformation> = afFrames.mAfFrameInformations
        // Frame types and statuses are stored as enum values, 0 meaning none.
        for (afFrameInformation in afFrameInformations.reversed()) {
            val afFrameType = afFrameInformation.mAfFrameType
            if (version < 101) {
                continue
            }
            // Types 9, 8, 7 and 3 become cases 1 to 4; 0 gives -1 and any other type gives 0, and
            // both of those hit the assertion below and skip the entry without computing a
            // rectangle.
            val typeCase = if (afFrameType == 0) {
                -1
            } else when (afFrameType) {
                9 -> 1
                8 -> 2
                7 -> 3
                3 -> 4
                else -> 0
            }

            val frameCase = when (typeCase) {
                in 1..4 -> typeCase
                else -> {
                    AdbAssert.shouldNeverReachHere()
                    continue
                }
            }
            val xDenominator = afFrames.mXDenominator
            val yDenominator = afFrames.mYDenominator
            val coordinate: Coordinate = afFrameInformation.mCoordinate
            val afFrameStatus: Int = afFrameInformation.mAfFrameStatus

            val rect = drawer.getFrameRect(xDenominator, yDenominator, coordinate)

            // Cases 1 and 4 draw green only at status 3 and otherwise yield null; cases 2 and 3
            // expect status 2. Example: type 9 with status 3 is case 1 and uses the main green
            // frame, while type 9 with status 2 draws nothing.
            val drawableId = when (frameCase) {
                1 -> {
                    if (afFrameStatus == 3) {
                        R.drawable.image_ptp_focus_frame_flexible_main_green
                    } else {
                        null
                    }
                }
                2 -> {
                    when (afFrameStatus) {
                        2 -> R.drawable.image_ptp_focus_frame_flexible_assist_white
                        else -> {
                            AdbAssert.shouldNeverReachHere()
                            null
                        }
                    }
                }
                3 -> {
                    when (afFrameStatus) {
                        2 -> R.drawable.image_ptp_focus_frame_flexible_main_white
                        else -> {
                            AdbAssert.shouldNeverReachHere()
                            null
                        }
                    }
                }
                4 -> {
                    if (afFrameStatus == 3) {
                        R.drawable.image_ptp_focus_frame_mario_green
                    } else {
                        null
                    }
                }
                else -> null
            }

            // A null drawable leaves this entry undrawn and consumes no pooled view.
            drawer.updateFrame(rect, drawableId)
        }

        val faceFrame = dataset.mFaceFrame
        val faceFrameInformations: List<FaceFrameInformation> = faceFrame.mFaceFrameInformations

        // Face frames are drawn in list order, and the rectangle is computed before the type and
        // status are checked.
        for (faceFrameInformation in faceFrameInformations) {
            if (version < 101) {
                continue
            }
            val xDenominator = faceFrame.mXDenominator
            val yDenominator = faceFrame.mYDenominator
            val coordinate: Coordinate = faceFrameInformation.mCoordinate
            val faceFrameStatus: Int = faceFrameInformation.mFaceFrameStatus

            val rect = drawer.getFrameRect(xDenominator, yDenominator, coordinate)

            val faceFrameType: Int = faceFrameInformation.mFaceFrameType

            // Face types 2 to 8 become cases 1 to 7 and statuses 2 and 3 become 1 and 2; zero
            // gives -1 and unlisted values give 0.
            val typeCase = if (faceFrameType == 0) {
                -1
            } else when (faceFrameType) {
                2 -> 1
                3 -> 2
                4 -> 3
                5 -> 4
                6 -> 5
                7 -> 6
                8 -> 7
                else -> 0
            }

            val statusCase = if (faceFrameStatus == 0) {
                -1
            } else when (faceFrameStatus) {
                2 -> 1
                3 -> 2
                else -> 0
            }

            // Status case 2 picks the green frame for every type; status case 1 picks gray for
            // cases 1 and 5, white for 2 and 6, purple for 3, and orange for 4 and 7. Example:
            // type 4 with status 2 is type case 3, status case 1, so purple. Any other combination
            // asserts and draws nothing.
            val drawableId = when (typeCase) {
                1 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_face_frame_single_gray
                    2 -> R.drawable.image_ptp_face_frame_single_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                2 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_face_frame_single_white
                    2 -> R.drawable.image_ptp_face_frame_single_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                3 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_face_frame_single_purple
                    2 -> R.drawable.image_ptp_face_frame_single_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                4 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_face_frame_single_orange
                    2 -> R.drawable.image_ptp_face_frame_single_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                5 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_face_frame_single_gray
                    2 -> R.drawable.image_ptp_face_frame_single_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                6 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_face_frame_single_white
                    2 -> R.drawable.image_ptp_face_frame_single_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                7 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_face_frame_single_orange
                    2 -> R.drawable.image_ptp_face_frame_single_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                else -> {
                    AdbAssert.shouldNeverReachHere()
                    null
                }
            }

            drawer.updateFrame(rect, drawableId)
        }

        val trackingFrame = dataset.mTrackingFrame
        val trackingFrameInformations = trackingFrame.mTrackingFrameInformations
        for (trackingFrameInformation in trackingFrameInformations) {
            if (version < 101) {
                continue
            }
            // Coordinates are offset unless the header (version 102+) declares TYPE2 coordinates.
            val trackingFrameInformationType2 =
                if (version >= 102 && liveViewHeaderInformation.coordinateType == EnumCoordinateType.TYPE2) {
                    trackingFrameInformation
                } else {
                    // For version 101, or for 102+ without TYPE2 coordinates, a copy is built with
                    // type, status and priority unchanged and a Coordinate made from the X and Y
                    // numerators plus 1024 each, the height plus 4096 and the width plus 14336,
                    // passed in that order. Example: an X numerator of 500 becomes 1524.
                    val trackingFrameType = trackingFrameInformation.mTrackingFrameType
                    val trackingFrameStatus = trackingFrameInformation.mEnumTrackingFrameStatus
                    val priority = trackingFrameInformation.mPriority
                    val coordinate = trackingFrameInformation.mCoordinate

                    val coordinate2 = Coordinate(
                        (coordinate.mXNumerator + 1024),
                        (coordinate.mYNumerator + 1024),
                        (coordinate.mHeight + 4096),
                        (coordinate.mWidth + 14336)
                    )

                    TrackingFrameInformation(
                        trackingFrameType,
                        trackingFrameStatus,
                        priority,
                        coordinate2
                    )
                }
            // Denominators come from the tracking frame block shared by all its entries, while the
            // coordinate comes from the possibly adjusted copy.
            val xDenominator = trackingFrame.mXDenominator
            val yDenominator = trackingFrame.mYDenominator
            val coordinate = trackingFrameInformationType2.mCoordinate
            val trackingFrameStatus = trackingFrameInformationType2.mEnumTrackingFrameStatus
            val frameRect = drawer.getFrameRect(xDenominator, yDenominator, coordinate)
            val trackingFrameType = trackingFrameInformationType2.mTrackingFrameType
            // Tracking type 2 maps to the gray or green frame and type 3 to white or green, with
            // status 2 giving the first colour and status 3 green; anything else asserts and draws
            // nothing.
            val typeCase = if (trackingFrameType == 0) {
                -1
            } else when (trackingFrameType) {
                2 -> 1
                3 -> 2
                else -> 0
            }
            val statusCase = if (trackingFrameStatus == 0) {
                -1
            } else when (trackingFrameStatus) {
                2 -> 1
                3 -> 2
                else -> 0
            }

            val drawableId = when (typeCase) {
                1 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_focus_frame_tracking_type_gray
                    2 -> R.drawable.image_ptp_focus_frame_tracking_type_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                2 -> when (statusCase) {
                    1 -> R.drawable.image_ptp_focus_frame_tracking_type_white
                    2 -> R.drawable.image_ptp_focus_frame_tracking_type_green
                    else -> {
                        AdbAssert.shouldNeverReachHere()
                        null
                    }
                }
                else -> {
                    AdbAssert.shouldNeverReachHere()
                    null
                }
            }

            // As with the other frame kinds, a null drawable leaves no view for this entry.
            drawer.updateFrame(frameRect, drawableId)
        }
    }
}

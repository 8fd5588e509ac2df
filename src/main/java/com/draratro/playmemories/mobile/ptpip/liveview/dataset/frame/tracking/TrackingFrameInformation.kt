package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate

class TrackingFrameInformation(@JvmField val mTrackingFrameType: Int, @JvmField val mEnumTrackingFrameStatus: Int, @JvmField val mPriority: Int, @JvmField val mCoordinate: Coordinate)

/**
 * The tracking frames of one live view image, with the denominators of their coordinates.
 */
class TrackingFrame(@JvmField val mXDenominator: Int, @JvmField val mYDenominator: Int, @JvmField val mTrackingFrameInformations: List<TrackingFrameInformation>)

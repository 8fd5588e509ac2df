package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate

class AfFrameInformation(@JvmField val mAfFrameType: Int, @JvmField val mAfFrameStatus: Int, @JvmField val mCoordinate: Coordinate)

/**
 * The AF frames of one live view image, with the denominators of their coordinates.
 */
class AfFrame(@JvmField val mXDenominator: Int, @JvmField val mYDenominator: Int, @JvmField val mAfFrameInformations: List<AfFrameInformation>)

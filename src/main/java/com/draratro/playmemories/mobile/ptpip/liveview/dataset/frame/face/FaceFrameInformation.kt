package com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face

import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate

class FaceFrameInformation(@JvmField val mFaceFrameType: Int, @JvmField val mFaceFrameStatus: Int, @JvmField val mCoordinate: Coordinate)

/**
 * The face frames of one live view image, with the denominators of their coordinates.
 */
class FaceFrame(@JvmField val mXDenominator: Int, @JvmField val mYDenominator: Int, @JvmField val mFaceFrameInformations: List<FaceFrameInformation>)

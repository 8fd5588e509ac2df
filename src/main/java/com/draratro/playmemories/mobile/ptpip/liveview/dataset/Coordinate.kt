package com.draratro.playmemories.mobile.ptpip.liveview.dataset

/**
 * A frame's place in the live view image, as numerators over the frame group's denominators.
 */
class Coordinate(@JvmField val mXNumerator: Int, @JvmField val mYNumerator: Int, @JvmField val mHeight: Int, @JvmField val mWidth: Int)

package com.draratro.playmemories.mobile.ptpip.liveview.dataset.header

/**
 * The frame information header: its version (frames are drawn from 101 on) and coordinate type.
 */
class HeaderInformation(val version: Int, val coordinateType: EnumCoordinateType)

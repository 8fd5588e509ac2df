package com.draratro.playmemories.mobile.devicelist.controller.devicelist

import com.draratro.playmemories.mobile.common.listener.CustomOnItemClickListener

/** The tap on a camera row of the single-camera device list; CustomOnItemClickListener does the work. */
class SingleDeviceListController5(@JvmField val controller: SingleDeviceListController) : CustomOnItemClickListener(controller.mActivity)

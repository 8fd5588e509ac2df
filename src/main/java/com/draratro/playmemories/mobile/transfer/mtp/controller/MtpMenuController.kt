package com.draratro.playmemories.mobile.transfer.mtp.controller

/** The MTP screens build their options menu in their view controller, which is this menu controller. */
typealias MtpMenuController = AbstractMtpViewController

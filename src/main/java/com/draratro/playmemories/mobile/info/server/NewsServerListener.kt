package com.draratro.playmemories.mobile.info.server

import com.draratro.playmemories.mobile.database.realm.AddOnInfoObject

/**
 * What an add-on download hands to its image downloader: the add-on list, stored once every image
 * has arrived or failed.
 */
class NewsServerListener(@JvmField val mDownloadedAddOnList: ArrayList<AddOnInfoObject>)

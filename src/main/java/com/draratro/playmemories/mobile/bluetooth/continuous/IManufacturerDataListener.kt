/*
 * Callback interface announcing that manufacturer data changed, carrying no payload.
 */
package com.draratro.playmemories.mobile.bluetooth.continuous

interface IManufacturerDataListener {
    fun onManufacturerDataUpdated()
}

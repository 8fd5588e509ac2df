/*
 * Marker interface with no members, so implementers only need to declare it.
 */
package com.draratro.playmemories.mobile.wificonnection

interface IWifiRestoreAction

/*
 * Notified with the new item count whenever that count changes.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

interface IMtpObjectsCountChangedListener {
    fun onChanged(itemCount: Int)
}

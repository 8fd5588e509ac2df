/*
 * Reports whether an MTP action completed successfully.
 */
package com.draratro.playmemories.mobile.transfer.mtp.action

interface IMtpActionCallback {
    fun actionCompleted(success: Boolean)
}

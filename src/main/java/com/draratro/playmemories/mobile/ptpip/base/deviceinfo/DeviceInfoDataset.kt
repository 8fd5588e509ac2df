/*
 * Holds parsed device information and supplies the helpers that read its length-prefixed strings
 * and arrays from a ByteBuffer. Of the constructor values, only the supported operation codes are
 * stored.
 */
package com.draratro.playmemories.mobile.ptpip.base.deviceinfo

import java.nio.ByteBuffer

class DeviceInfoDataset(vendorExtensionDescription: String?, operationsSupported: ArrayList<Int>, eventsSupported: ArrayList<Int>, devicePropertiesSupported: ArrayList<Int>, captureFormats: ArrayList<Int>, imageFormat: ArrayList<Int>, manufacturer: String?, model: String?, deviceVersion: String?, serialNumber: String?) {
	
	
	@JvmField
	public val operationsSupported: ArrayList<Int>
	
	companion object {
	
		fun getString(buffer: ByteBuffer): String {
	        // The leading length byte is read as unsigned and capped at the number of whole chars
	        // left, so a length of 5 with 6 bytes remaining reads 3 chars instead of underflowing.
	        val length: Int = minOf(buffer.get().toInt() and 0xFF, buffer.remaining() / 2)
	        val charStrings: CharArray = CharArray(length)
	        for (i in 0 until length) {
	            charStrings[i] = buffer.getChar()
	        }
	        return String(charStrings)
	    }
	
		fun getArray(buffer: ByteBuffer): ArrayList<Int> {
	        // The 32-bit count is widened to an unsigned long so large counts stay positive, then
	        // capped by remaining/2; a count of 0xFFFFFFFF with 8 bytes left yields 4 unsigned
	        // 16-bit entries.
	        val length: Long = buffer.getInt().toLong() and 0xFFFFFFFFL
	        val count: Int = minOf(length, (buffer.remaining() / 2).toLong()).toInt()
	        val array: ArrayList<Int> = ArrayList<Int>()
	        for (i in 0 until count) {
	            array.add(buffer.getShort().toInt() and 0xFFFF)
	        }
	        return array
    	}
	
	
	}
		
	init {
	  this.operationsSupported = operationsSupported
	}
	
	
}

/*
 * Finds out, one object format at a time, which object properties the device supports, then asks
 * for a description of each distinct property and hands both results to a PtpIpManager. The state
 * field holds the current phase: a GetObjectPropsSupportedState while formats are being queried,
 * then a GetObjectPropDescState while descriptions are being fetched. The requester callbacks
 * below pass data chunks to that state, and on completion they branch on its type. Each step is
 * started only from the completion of the one before it. execute must be called first, because it
 * sets the manager and starts the chain, which ends in onObjectPropsInitialized or
 * onObjectPropsInitializationFailed.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.PtpIpManager
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropDesc
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropValue
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumFormFlag
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet
import com.draratro.playmemories.mobile.common.log.AdbLog

import java.security.InvalidParameterException
import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedList

class ObjectPropInitializer(private val transactionExecutor: TransactionExecutor) : AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * Replaced at every step; its runtime type decides how onOperationRequested and
     * onOperationRequestFailed read a completion.
     */
    var state: AbstractDataInState? = null
    var callback: PtpIpManager? = null

    /**
     * Walked in declaration order, by index during discovery and in full when the description
     * queue is built.
     */
    private val objectFormatArray = EnumObjectFormatCode.values()
    /**
     * Maps each format to its supported property codes; a format rejected with
     * InvalidObjectFormatCode gets no entry and is skipped by startGetObjectPropDesc.
     */
    private val supportedObjectProps = EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>(EnumObjectFormatCode::class.java)
    /**
     * Holds one description per property code; if several formats list the same code, only the
     * first pair in the queue is requested.
     */
    private val objectPropDescMap = EnumMap<EnumObjectPropCode, ObjectPropDescDataset>(EnumObjectPropCode::class.java)
    /**
     * Queue of (property, format) pairs still to describe, consumed from the front.
     */
    private val targetObjectPropList = ArrayList<Pair<EnumObjectPropCode, EnumObjectFormatCode>>()

    /**
     * Incremented before use, so the first format queried is objectFormatArray[2]; indices 0 and 1
     * are never queried.
     */
    private var objectFormatIndex = 1

    /** Asks for the first format's supported properties; the manager hears how it ends. */
    fun execute(callback: PtpIpManager) {
        this.callback = callback
        // With two or fewer formats in the enum nothing can be queried, so the manager is told of
        // failure at once.
        if (!getNextObjectPropsSupported()) {
            callback.onObjectPropsInitializationFailed(EnumResponseCode.GeneralError)
        }
    }

    /**
     * Moves to the next format and builds a GetObjectPropsSupportedState for it with this as its
     * callback; returns false and leaves state unchanged once the last index has been used.
     * Example: with 5 formats, calls query indices 2, 3 and 4, and the fourth call returns false.
     */
    fun getNextObjectPropsSupported(): Boolean {
        if (objectFormatIndex < objectFormatArray.size - 1) {
            objectFormatIndex += 1

            val format = objectFormatArray[objectFormatIndex]
            AdbLog.trace("format[$objectFormatIndex]:$format")
            state = GetObjectPropsSupportedState(objectFormatArray[objectFormatIndex], transactionExecutor, this)
            return true
        } else {
            return false
        }
    }

    /**
     * Turns supportedObjectProps into the description queue in enum order, skipping UNDEFINED and
     * formats with no entry, then starts the first request; an empty queue, e.g. when every format
     * was rejected, is reported as GeneralError.
     */
    fun startGetObjectPropDesc() {
        for (objectFormatCode in objectFormatArray) {
            if (objectFormatCode == EnumObjectFormatCode.UNDEFINED) {
                continue
            }
            val set = supportedObjectProps.get(objectFormatCode) ?: continue

            for (objectPropCode in set) {
                val pair = Pair(objectPropCode, objectFormatCode)
                targetObjectPropList.add(pair)
            }
        }

        if (!getNextObjectPropDesc()) {
            callback?.onObjectPropsInitializationFailed(EnumResponseCode.GeneralError)
        }
    }

    /**
     * Pops pairs until it finds a property code not yet described, queues a GetObjectPropDesc
     * transaction with parameters (property code, format code) and this as callback, then switches
     * state. Returns false only when the queue runs out, which callers treat as the end of the
     * description phase.
     */
    fun getNextObjectPropDesc(): Boolean {
        while (true) {
            if (targetObjectPropList.isEmpty()) {
                return false
            }
            var pair = targetObjectPropList.removeAt(0)
            if (!objectPropDescMap.containsKey(pair.first)) {
                val objectPropCode: EnumObjectPropCode  = pair.first
                val objectFormatCode: EnumObjectFormatCode  = pair.second

                val state = GetObjectPropDescState()
                AdbLog.trace("executor.add(GetObjectPropDesc) [${objectPropCode}:${objectFormatCode}]")
                transactionExecutor.add(GetObjectPropDesc(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObjectPropDesc, intArrayOf(objectPropCode.code, objectFormatCode.code), null, this))
                this.state = state
                break
            }
        }

        return true
    }

    override fun onOperationRequested(operationCode: EnumOperationCode?) {
        AdbLog.trace("$operationCode state:$state")
        // The state is told first, since the branch below reads its dataBuffer.
        state?.onOperationRequested(operationCode)

        if (state is GetObjectPropsSupportedState) {
            val buffer = (state as GetObjectPropsSupportedState).dataBuffer
            // A completion without a data buffer ends the whole initialization with GeneralError.
            if (buffer == null) {
                callback?.onObjectPropsInitializationFailed(EnumResponseCode.GeneralError)
                return
            }

            // The reply is a 32-bit count followed by that many 16-bit property codes; push adds
            // at the head and reverses the list, which has no effect because EnumSet orders by
            // ordinal.
            val count = buffer.int
            val objectPropCodeList = LinkedList<EnumObjectPropCode>()

            for (i in 0 until count) {
                objectPropCodeList.push(EnumObjectPropCode.valueOf(buffer.short.toInt()))
            }

            // EnumSet.copyOf throws on an empty collection that is not an EnumSet, so an empty
            // reply needs noneOf.
            val nameSet = if (objectPropCodeList.isEmpty()) EnumSet.noneOf(EnumObjectPropCode::class.java) else EnumSet.copyOf(objectPropCodeList)
            // Stored under the current index, which has not moved since this format's request was
            // built.
            supportedObjectProps.put(objectFormatArray[objectFormatIndex], nameSet)
            AdbLog.trace("supportedObjectProps.put. format:${objectFormatArray[objectFormatIndex]} nameSet:$nameSet")
            // After the last format has answered, the description phase begins.
            if (!getNextObjectPropsSupported()) {
                startGetObjectPropDesc()
                return
            }
        } else if (state is GetObjectPropDescState) {
            val buffer = (state as GetObjectPropDescState).dataBuffer
            if (buffer == null) {
                callback?.onObjectPropsInitializationFailed(EnumResponseCode.GeneralError)
                return
            }

            // Fields are read in order: 16-bit property code, 16-bit data type, 8-bit get/set
            // flag, default value, 32-bit group code, 8-bit form flag, then the form's own fields.
            // The masks keep codes unsigned, e.g. a data type read as short -1 becomes 65535.
            val objectPropCode = EnumObjectPropCode.valueOf(buffer.short.toInt())
            val dataType = EnumDataType.valueOf(buffer.short.toInt() and 0xFFFF)
            val getSet = EnumGetSet.valueOf(buffer.get().toInt())
            val factoryDefaultValue = ObjectPropValue.valueOf(dataType, buffer)
            val groupCode = buffer.int
            val formFlag = EnumFormFlag.valueOf(buffer.get().toInt() and 0xFF)
            var element: ObjectPropDescDataset
            // Any flag not listed throws InvalidParameterException out of this callback, and
            // neither manager callback is called.
            when (formFlag ) {
                // These flags carry no fields after the flag.
                EnumFormFlag.None, EnumFormFlag.DateTime -> {
                    element = ObjectPropDescDataset(objectPropCode, dataType, getSet, factoryDefaultValue, groupCode, formFlag, -1, -1)
                }
                EnumFormFlag.Range -> {
                    // Minimum, maximum and step are each decoded with the property's own data
                    // type.
                    val minimumValue = ObjectPropValue.valueOf(dataType, buffer)
                    val maximumValue = ObjectPropValue.valueOf(dataType, buffer)
                    val steppedValue = ObjectPropValue.valueOf(dataType, buffer)
                    element = ObjectPropDescDataset(objectPropCode, dataType, getSet, factoryDefaultValue, groupCode, EnumFormFlag.Range, minimumValue, maximumValue, steppedValue, null, null, null, null)
                }
                EnumFormFlag.Enumeration -> {
                    // A 16-bit count precedes the values; the loop fills every slot, so
                    // requireNoNulls does not throw.
                    val length = buffer.short.toInt() and 0xFFFF
                    val valueArray = arrayOfNulls<ObjectPropValue>(length)
                    val range = 0 until length
                    for (index in range) {
                        valueArray[index] = ObjectPropValue.valueOf(dataType, buffer)
                    }
                    element = ObjectPropDescDataset(objectPropCode, dataType, getSet, factoryDefaultValue, groupCode, EnumFormFlag.Enumeration, null, null, null, valueArray.requireNoNulls(), null, null, null)
                }
                EnumFormFlag.RegularExpression -> {
                    // A single 32-bit int follows the flag here, as it does for ByteArray and
                    // FixedLengthArray.
                    val string = buffer.int
                    element = ObjectPropDescDataset(objectPropCode, dataType, getSet, factoryDefaultValue, groupCode, formFlag, -1, string)
                }
                EnumFormFlag.ByteArray -> {
                    var unknownLength = buffer.int
                    element = ObjectPropDescDataset(objectPropCode, dataType, getSet, factoryDefaultValue, groupCode, formFlag, unknownLength, -1)
                }
                EnumFormFlag.LongString -> {
                    // The form data is a string read with DevicePropInfoDataset.getStrValue.
                    var str = DevicePropInfoDataset.getStrValue(buffer)
                    element = ObjectPropDescDataset(objectPropCode, dataType, getSet, factoryDefaultValue, groupCode, formFlag, null, null, null, null, null, null, str)
                }
                EnumFormFlag.FixedLengthArray -> {
                    var size = buffer.int
                    element = ObjectPropDescDataset(objectPropCode, dataType, getSet, factoryDefaultValue, groupCode, formFlag, size, -1)
                }
                else -> throw InvalidParameterException("Unknown FormFlag: $formFlag")
            }
            // The first description stored for a code is kept.
            if (objectPropDescMap.get(element.objectPropCode) == null) {
                objectPropDescMap.put(element.objectPropCode, element)
            }
            AdbLog.trace("objectPropDescMap.put. objectPropCode:${element.objectPropCode}")
            // When the queue is empty, both maps are delivered as the result.
            if (!getNextObjectPropDesc()) {
                callback?.onObjectPropsInitialized(supportedObjectProps, objectPropDescMap)
            }
        }
    }

    override fun onOperationRequestFailed(operationCode: EnumOperationCode?, responseCode: EnumResponseCode?) {
        AdbLog.trace()
        if (state != null) {
            AdbLog.trace("state:$state")
        }

        // During discovery, InvalidObjectFormatCode only skips that format: nothing is stored and
        // discovery goes on, moving to descriptions after the last format.
        if (state is GetObjectPropsSupportedState && responseCode == EnumResponseCode.InvalidObjectFormatCode) {
            if (!getNextObjectPropsSupported()) {
                startGetObjectPropDesc()
            }
        } else if (state is GetObjectPropDescState && responseCode == EnumResponseCode.OperationNotSupported) {
            // OperationNotSupported during descriptions ends successfully with what has been
            // collected, and the rest of the queue is never requested.
            callback?.onObjectPropsInitialized(supportedObjectProps, objectPropDescMap)
        } else {
            // Any other code, null included, fails the initialization with that code.
            callback?.onObjectPropsInitializationFailed(responseCode)
        }
    }

    override fun progressChanged(operationCode: EnumOperationCode?, done: Long, whole: Long, newData: ByteArray?) {
        AdbLog.trace()
        // Each chunk goes to the current phase object, which owns the data buffer.
        state?.progressChanged(operationCode, done, whole, newData)
    }

}

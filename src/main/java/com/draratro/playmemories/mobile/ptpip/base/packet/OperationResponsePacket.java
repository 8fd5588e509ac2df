/*
 * Decodes an operation response from a buffer positioned just past the header. It reads a 16-bit
 * response code, a 4-byte transaction id and up to five 4-byte parameters, and builds a packet
 * that keeps the code and id.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import android.util.Log;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import kotlin.collections.SetsKt;

public final class OperationResponsePacket extends AbstractPacket {
    public static final boolean DEBUG = Log.isLoggable("OperationResponsePacket", 3);
    public final EnumResponseCode mResponseCode;
    public final int mTransactionId;

    public OperationResponsePacket(EnumResponseCode aResponseCode, int aTransactionId, LinkedList<Integer> aData) {
        // The payload is 2 bytes of code, 4 of transaction id and 4 per parameter: three
        // parameters give 18, so mLength is 26.
        super(aData.size() * 4 + 6, EnumPacketType.OperationResponsePacket);
        if (DEBUG) {
            AdbLog.trace$1();
        }
        this.mResponseCode = aResponseCode;
        this.mTransactionId = aTransactionId;
    }

    public static OperationResponsePacket valueOf(ByteBuffer aBuffer) {
        // The mask turns a negative short back into its unsigned value, so codes above 32767 can
        // match.
        int codeValue = aBuffer.getShort() & 0xffff;
        EnumResponseCode responseCode = null;
        for (EnumResponseCode code : EnumResponseCode.values()) {
            if (code.mCode == codeValue) {
                responseCode = code;
                break;
            }
        }
        // A code that matches no constant is mapped to Undefined after the two calls below.
        if (responseCode == null) {
            zzih.toHexString(codeValue);
            SetsKt.shouldNeverReachHere();
            responseCode = EnumResponseCode.Undefined;
        }
        int transactionId = aBuffer.getInt();
        // A response carries at most five parameters
        LinkedList<Integer> params = new LinkedList<>();
        for (int index = 0; index < 5; index++) {
            // Once the buffer is empty, the remaining passes add nothing, so a response with two
            // parameters yields a two-element list.
            if (aBuffer.remaining() != 0) {
                params.add(Integer.valueOf(aBuffer.getInt()));
            }
        }
        if (DEBUG) {
            AdbLog.trace$1();
        }
        return new OperationResponsePacket(responseCode, transactionId, params);
    }
}

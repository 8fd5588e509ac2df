/*
 * Builds a data packet whose payload is a 4-byte transaction id followed by the raw data bytes,
 * written after the shared header.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import android.util.Log;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DataPacket extends AbstractPacket {
    public static final boolean DEBUG = Log.isLoggable("DataPacket", 3);
    public final byte[] mData;
    public final int mTransactionId;

    public DataPacket(int aTransactionId, byte[] aData) {
        // The extra 4 covers the transaction id: 10 data bytes give aLen 14 and a 22-byte packet.
        super(aData.length + 4, EnumPacketType.DataPacket);
        if (DEBUG) {
            AdbLog.trace$1();
        }
        this.mTransactionId = aTransactionId;
        // The array is kept by reference, so later changes to it show up in getBytes.
        this.mData = aData;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket
    public final ByteBuffer getBytes() {
        ByteBuffer bytes = super.getBytes();
        bytes.putInt(this.mTransactionId);
        bytes.put(this.mData);
        ((Buffer) bytes).flip();
        return bytes;
    }
}

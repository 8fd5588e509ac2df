/*
 * Announces a data transfer: getBytes appends the transaction id and the 64-bit total length to
 * the buffer that AbstractPacket.getBytes returns, then flips it.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class StartDataPacket extends AbstractPacket {
    /**
     * Read once when the class loads. 3 is Log.DEBUG, checked for the tag "StartDataPacket".
     */
    public static final boolean DEBUG = Log.isLoggable("StartDataPacket", 3);
    /**
     * Held as a long, so a total above 2 GiB still fits in the 8 bytes written.
     */
    public final long mTotalDataLength;
    public final int mTransactionId;

    public StartDataPacket(int aTransactionId, long aTotalDataLength) {
        // The body is the 4-byte transaction id and the 8-byte total data length, so mLength is 20.
        super(12, EnumPacketType.StartDataPacket);
        this.mTransactionId = aTransactionId;
        this.mTotalDataLength = aTotalDataLength;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket
    public final ByteBuffer getBytes() {
        ByteBuffer bytes = super.getBytes();
        bytes.putInt(this.mTransactionId);
        bytes.putLong(this.mTotalDataLength);
        ((Buffer) bytes).flip();
        return bytes;
    }
}

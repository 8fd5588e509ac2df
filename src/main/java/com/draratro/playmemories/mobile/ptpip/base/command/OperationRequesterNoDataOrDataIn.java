/*
 * Receives an operation's optional incoming data phase and then its response. A StartDataPacket
 * sets the expected total length. Each DataPacket and the EndDataPacket add their payload to the
 * running position and hand it to the callback. The response packet then goes to the base class
 * check. After each packet, the handler registers with the TcpConnection for the packet types that
 * may come next.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.draratro.playmemories.mobile.ptpip.base.packet.DataPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EndDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.StartDataPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.util.EnumSet;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class OperationRequesterNoDataOrDataIn extends AbstractOperationRequester {
    /**
     * Payload bytes received so far in the current data phase; reset to 0, together with the
     * total, after the end packet.
     */
    public long mCurrentPosition;
    public long mTotalDataLength;

    public final void onDataPacketReceived(int i, ByteBuffer byteBuffer) {
        int transactionId = byteBuffer.getInt();
        if (DataPacket.DEBUG) {
            AdbLog.trace$1();
        }
        // Payload follows the 12-byte packet header
        int dataLength = i - 12;
        // A length smaller than the header, or larger than what remains in the buffer, fails as
        // InvalidParameter. Example: i of 1036 gives 1024 payload bytes to copy.
        if (dataLength < 0 || dataLength > byteBuffer.remaining()) {
            this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidParameter);
            return;
        }
        byte[] data = new byte[dataLength];
        byteBuffer.get(data);
        DataPacket dataPacket = new DataPacket(transactionId, data);
        this.mCurrentPosition += (long) dataPacket.mData.length;
        // Only this chunk is passed, so the callback must gather the full data from successive
        // calls.
        this.mOperationRequesterCallback.progressChanged(this.mOperationCode, this.mCurrentPosition, this.mTotalDataLength, dataPacket.mData);
        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.DataPacket, EnumPacketType.EndDataPacket));
    }

    public final void onEndDataPacket(int i, ByteBuffer byteBuffer) {
        int transactionId = byteBuffer.getInt();
        if (EndDataPacket.DEBUG) {
            AdbLog.trace$1();
        }
        int dataLength = i - 12;
        if (dataLength < 0 || dataLength > byteBuffer.remaining()) {
            this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidParameter);
            return;
        }
        byte[] data = new byte[dataLength];
        byteBuffer.get(data);
        EndDataPacket endDataPacket = new EndDataPacket(transactionId, data);
        // The end packet can carry the last chunk. Example: a total of 2048, one data packet of
        // 1024 and an end packet of 1024 bring the position to 2048.
        this.mCurrentPosition += (long) endDataPacket.mData.length;
        this.mOperationRequesterCallback.progressChanged(this.mOperationCode, this.mCurrentPosition, this.mTotalDataLength, endDataPacket.mData);
        SetsKt.isTrue(this.mCurrentPosition == this.mTotalDataLength);
        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.OperationResponsePacket));
        // Cleared after the last chunk so the next data phase counts from zero.
        this.mCurrentPosition = 0;
        this.mTotalDataLength = 0;
    }

    /**
     * An operation without a data phase goes straight to the response branch; unexpected types
     * fail as InvalidParameter.
     */
    @Override
    public final synchronized void onRecieved(int i, EnumPacketType enumPacketType, ByteBuffer byteBuffer) {
        if (!this.mTearDown) {
            if (enumPacketType == EnumPacketType.StartDataPacket) {
                onStartDataPacketReceived(byteBuffer);
            } else if (enumPacketType == EnumPacketType.DataPacket) {
                onDataPacketReceived(i, byteBuffer);
            } else if (enumPacketType == EnumPacketType.EndDataPacket) {
                onEndDataPacket(i, byteBuffer);
            } else if (enumPacketType == EnumPacketType.OperationResponsePacket) {
                super.onRecieved(i, enumPacketType, byteBuffer);
            } else {
                Objects.toString(enumPacketType);
                SetsKt.shouldNeverReachHere();
                this.mOperationRequesterCallback.onOperationRequestFailed(this.mOperationCode, EnumResponseCode.InvalidParameter);
            }
        }
    }

    public final void onStartDataPacketReceived(ByteBuffer byteBuffer) {
        int transactionId = byteBuffer.getInt();
        // Start packet body: transaction id, then the 64-bit total data length.
        long totalDataLength = byteBuffer.getLong();
        if (StartDataPacket.DEBUG) {
            AdbLog.trace$1();
        }
        StartDataPacket startDataPacket = new StartDataPacket(transactionId, totalDataLength);
        if (StartDataPacket.DEBUG) {
            AdbLog.trace$1();
        }
        this.mTotalDataLength = startDataPacket.mTotalDataLength;
        AdbLog.information();
        this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.DataPacket, EnumPacketType.EndDataPacket));
    }

    public OperationRequesterNoDataOrDataIn(TcpConnection tcpConnection) {
        super(tcpConnection);
    }
}

/*
 * Turns the byte stream of one channel into typed packets by alternating two reads through
 * NonBlockingSocket: an 8-byte little-endian header holding the total length and the type, then a
 * payload of the remaining length. mPacketLength set to -1 marks the header phase, and onReceived
 * uses it to route each filled buffer. Each completed packet goes to the callback registered in
 * BackOrder for its type, and header reads continue only while some callback is still waiting.
 */
package com.draratro.playmemories.mobile.ptpip.base.tcpip;

import android.util.Log;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SocketChannel;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class ReceivePacketBroker extends AbstractComponent implements NonBlockingSocket.INonBlockingSocketReceiveCallback {
    public static final boolean DEBUG = Log.isLoggable("ReceivePacketBroker", 3);
    public final SocketChannel mSocketChannel;
    public final NonBlockingSocket mNonBlockingSocket;
    public final BackOrder mBackOrder;
    /**
     * Set whenever a read is requested and cleared when a buffer is delivered; a new header read
     * is started only while it is false.
     */
    public boolean mReceiving;
    /**
     * Total packet length from the header, header included; -1 while waiting for a header.
     */
    public int mPacketLength;
    public EnumPacketType mPacketType;

    /**
     * Pending receivers: each callback waits for any one type in its set, and each type maps to at
     * most one callback, the latest registered.
     */
    public static final class BackOrder
    {
        public final HashMap<EnumPacketType, TcpConnection.ITcpConnectionCallback> mTypeToCallbacks;
        public final HashMap<TcpConnection.ITcpConnectionCallback, EnumSet<EnumPacketType>> mCallbackToTypes;

        public BackOrder() {
            mTypeToCallbacks = new HashMap<EnumPacketType, TcpConnection.ITcpConnectionCallback>();
            mCallbackToTypes = new HashMap<TcpConnection.ITcpConnectionCallback, EnumSet<EnumPacketType>>();
        }
    }

    public ReceivePacketBroker(final SocketChannel mSocketChannel, final NonBlockingSocket mNonBlockingSocket) {
        mBackOrder = new BackOrder();
        mReceiving = false;
        mPacketLength = -1;
        mPacketType = EnumPacketType.InvalidValue;
        this.mSocketChannel = mSocketChannel;
        this.mNonBlockingSocket = mNonBlockingSocket;
    }

    public final void onHeaderReceived(final ByteBuffer byteBuffer) {
        // The buffer arrives flipped, so these two getInt calls read bytes 0-3 as the length and
        // 4-7 as the type in little-endian order.
        mPacketLength = byteBuffer.getInt();
        final int typeValue = byteBuffer.getInt();
        EnumPacketType packetType = null;
        for (final EnumPacketType type : EnumPacketType.values()) {
            if (type.mValue == typeValue) {
                packetType = type;
                break;
            }
        }
        // An unknown type code is kept as InvalidValue, so the payload is still read and the
        // stream stays aligned on packet boundaries.
        if (packetType == null) {
            zzih.toHexString(typeValue);
            SetsKt.shouldNeverReachHere();
            packetType = EnumPacketType.InvalidValue;
        }
        this.mPacketType = packetType;
        if (ReceivePacketBroker.DEBUG) {
            AdbLog.trace$1();
        }
        // The header itself is 8 bytes: length and type
        final int payloadLength = mPacketLength - 8;
        // Example: length 20 queues a 12-byte payload buffer; length 8 completes at once with the
        // header buffer, whose position is already at its end.
        if (payloadLength == 0) {
            this.onReceiveCompleted(byteBuffer);
            return;
        }
        if (payloadLength > 0) {
            if (ReceivePacketBroker.DEBUG) {
                AdbLog.trace$1();
            }
            this.receive(ByteBuffer.allocate(payloadLength).order(ByteOrder.LITTLE_ENDIAN));
        }
        else {
            // A length below 8 queues no further read, so receiving stops until recieveHeader is
            // called again.
            SetsKt.shouldNeverReachHere();
        }
    }

    public final void onReceiveCompleted(final ByteBuffer byteBuffer) {
        if (ReceivePacketBroker.DEBUG) {
            final int mPacketLength = this.mPacketLength;
            final EnumPacketType mPacketType = this.mPacketType;
            new StringBuilder("[PACKET] ").append(mPacketLength).append(", ").append(mPacketType);
            AdbLog.information();
            AdbLog.trace$1();
        }
        // Removing the type's entry and then every type in the callback's set makes each
        // registration fire once; a callback waiting for types A and B is dropped for both when an
        // A packet arrives.
        final TcpConnection.ITcpConnectionCallback tcpConnectionCallback = this.mBackOrder.mTypeToCallbacks.remove(this.mPacketType);
        if (tcpConnectionCallback != null) {
            for (final EnumPacketType enumPacketType : this.mBackOrder.mCallbackToTypes.remove(tcpConnectionCallback)) {
                this.mBackOrder.mTypeToCallbacks.remove(enumPacketType);
            }
        }
        if (tcpConnectionCallback == null) {
            if (ReceivePacketBroker.DEBUG) {
                Objects.toString(this.mPacketType);
                AdbLog.information();
            }
        }
        else {
            // The payload is passed as filled; for an 8-byte packet it is the header buffer with
            // nothing left to read.
            tcpConnectionCallback.onRecieved(this.mPacketLength, this.mPacketType, byteBuffer);
        }
        // The callback may already have asked for more packets, which starts a header read and
        // sets mReceiving, so another is started here only if none was.
        if (!this.mReceiving && !this.mBackOrder.mCallbackToTypes.isEmpty()) {
            this.recieveHeader();
        }
    }

    @Override
    public final synchronized void onReceived(final ByteBuffer byteBuffer) {
        if (super.mTearDown) {
            return;
        }
        // Cleared before dispatch so the callback, or the check after it, can start the next read.
        this.mReceiving = false;
        if (this.mPacketLength == -1) {
            this.onHeaderReceived(byteBuffer);
        }
        else {
            this.onReceiveCompleted(byteBuffer);
        }
    }

    public final void receive(final ByteBuffer byteBuffer) {
        final NonBlockingSocket mNonBlockingSocket = this.mNonBlockingSocket;
        final SocketChannel mSocketChannel = this.mSocketChannel;
        synchronized (mNonBlockingSocket) {
            if (!mNonBlockingSocket.mTearDown) {
                if (NonBlockingSocket.DEBUG) {
                    AdbLog.trace();
                }
                // A read is queued only when the selector exists, the buffer has capacity and no
                // other read is pending on the channel.
                if (SetsKt.isNotNull(mNonBlockingSocket.mSelector) && (SetsKt.isTrue(byteBuffer.array().length != 0)
                        && SetsKt.isFalse(mNonBlockingSocket.mReadBuffers.containsKey(mSocketChannel)))) {
                    mNonBlockingSocket.mReadBuffers.put(mSocketChannel, byteBuffer);
                    mNonBlockingSocket.mCallbacks.put(mSocketChannel, this);
                    mNonBlockingSocket.registerSelectionKey(mSocketChannel);
                }
            }
        }
        this.mReceiving = true;
    }

    public final void recieveHeader() {
        if (ReceivePacketBroker.DEBUG) {
            AdbLog.trace();
        }
        // Resetting to -1 makes onReceived treat the next filled buffer as a header.
        this.mPacketLength = -1;
        this.mPacketType = EnumPacketType.InvalidValue;
        final ByteBuffer order = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.receive(order);
    }
}

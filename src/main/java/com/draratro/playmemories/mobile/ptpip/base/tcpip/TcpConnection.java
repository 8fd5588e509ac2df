/*
 * Opens a non-blocking TCP connection to a given host, or to the Wi-Fi gateway when none is given,
 * and attaches it to the shared NonBlockingSocket. setUp registers the channel for connect
 * completion and creates its write queue; send appends packet bytes to that queue, and receive
 * registers a callback for a set of packet types with the ReceivePacketBroker, starting a header
 * read if none is running. tearDown detaches the channel from the selector, stops the broker and
 * closes the channel.
 */
package com.draratro.playmemories.mobile.ptpip.base.tcpip;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class TcpConnection extends AbstractComponent {
    public static final boolean DEBUG = Log.isLoggable("TcpConnection", 3);
    public final SocketChannel mSocketChannel;
    public final ReceivePacketBroker mPacketBroker;
    public final NonBlockingSocket mNonBlockingSocket;

    /**
     * The connect is only started here, to port 15740; NonBlockingSocket.onConnectable finishes it
     * once the selector reports the channel connectable, so the constructor does not block.
     */
    public TcpConnection(final Context context, final NonBlockingSocket mNonBlockingSocket, String hostAddress) {
        if (hostAddress == null) {
            // Fall back to the Wi-Fi gateway address
            final DhcpInfo dhcpInfo = ((WifiManager)context.getSystemService("wifi")).getDhcpInfo();
            // Octets are printed from the lowest byte up; e.g. a gateway of 0x0101A8C0 becomes
            // 192.168.1.1.
            hostAddress = String.format(Locale.ENGLISH , "%d.%d.%d.%d", dhcpInfo.gateway & 0xFF, dhcpInfo.gateway >>> 8 & 0xFF, dhcpInfo.gateway >>> 16 & 0xFF, dhcpInfo.gateway >>> 24 & 0xFF);
            if (TcpConnection.DEBUG) {
                AdbLog.trace$1();
            }
        }
        SocketChannel socketChannel = null;
        try {
            socketChannel = SocketChannel.open();
            // Disables Nagle's algorithm so small packets are sent without waiting to be
            // coalesced.
            socketChannel.socket().setTcpNoDelay(true);
            socketChannel.configureBlocking(false);
            socketChannel.connect(new InetSocketAddress(hostAddress, 15740));
        }
        catch (IOException cause) {
            SetsKt.shouldNeverReachHere$1();
            if (socketChannel != null) {
                try {
                    // A closed channel makes setUp() report the connection failure
                    socketChannel.close();
                }
                catch (IOException ignored) {
                }
            }
        }
        // Null if open() itself failed.
        mSocketChannel = socketChannel;
        this.mNonBlockingSocket = mNonBlockingSocket;
        mPacketBroker = new ReceivePacketBroker(mSocketChannel, mNonBlockingSocket);
    }

    /**
     * Each type in the set is mapped to this callback, replacing any earlier mapping for that
     * type, and the set is stored so ReceivePacketBroker.onReceiveCompleted can drop all its types
     * at once.
     */
    public final void receive(final ITcpConnectionCallback tcpConnectionCallback, final EnumSet<EnumPacketType> set) {
        if (TcpConnection.DEBUG) {
            Objects.toString(set);
            AdbLog.information();
        }
        final ReceivePacketBroker mPacketBroker = this.mPacketBroker;
        // Locks the broker, the same monitor its onReceived holds, so a registration cannot
        // interleave with the dispatch of a packet.
        synchronized (mPacketBroker) {
            if (ReceivePacketBroker.DEBUG) {
                AdbLog.trace$1();
            }
            ReceivePacketBroker.BackOrder backOrder = mPacketBroker.mBackOrder;
            final HashMap<EnumPacketType, TcpConnection.ITcpConnectionCallback> mTypeToCallbacks = backOrder.mTypeToCallbacks;
            final HashMap<TcpConnection.ITcpConnectionCallback, EnumSet<EnumPacketType>> mCallbackToTypes = backOrder.mCallbackToTypes;
            for (final EnumPacketType enumPacketType : set) {
                final boolean containsKey = mTypeToCallbacks.containsKey(enumPacketType);
                Objects.toString(enumPacketType);
                SetsKt.isFalse(containsKey);
                mTypeToCallbacks.put(enumPacketType, tcpConnectionCallback);
            }
            SetsKt.isFalse(mCallbackToTypes.containsKey(tcpConnectionCallback));
            mCallbackToTypes.put(tcpConnectionCallback, set);
            // Starts reading only if no read is outstanding; otherwise the running header and
            // payload cycle delivers the matching packet.
            if (!mPacketBroker.mReceiving) {
                mPacketBroker.recieveHeader();
            }
        }
    }

    public final void send(final AbstractPacket abstractPacket) {
        if (DEBUG) {
            abstractPacket.toString();
            AdbLog.information();
        }
        final NonBlockingSocket mNonBlockingSocket = this.mNonBlockingSocket;
        final SocketChannel mSocketChannel = this.mSocketChannel;
        // The buffer is queued as returned and written from its current position.
        final ByteBuffer bytes = abstractPacket.getBytes();
        synchronized (mNonBlockingSocket) {
            if (!mNonBlockingSocket.mTearDown) {
                if (NonBlockingSocket.DEBUG) {
                    AdbLog.trace();
                }
                // Without a write queue, before setUp or after unregistered, the packet is
                // dropped.
                if (!SetsKt.isTrue(mNonBlockingSocket.mWriteBuffers.containsKey(mSocketChannel))) {
                    return;
                }
                mNonBlockingSocket.mWriteBuffers.get(mSocketChannel).add(bytes);
                // Adds OP_WRITE and wakes the selector so onWritable sends the buffer.
                mNonBlockingSocket.registerSelectionKey(mSocketChannel);
            }
        }
    }

    @Override
    public final void setUp() {
        super.setUp();
        final NonBlockingSocket mNonBlockingSocket = this.mNonBlockingSocket;
        final SocketChannel mSocketChannel = this.mSocketChannel;
        synchronized (mNonBlockingSocket) {
            if (NonBlockingSocket.DEBUG) {
                AdbLog.trace();
            }
            // A repeated setUp, or one on a channel that already has a queue or a pending read,
            // does nothing.
            if (SetsKt.isFalse(mSocketChannel.isRegistered())) {
                if (!SetsKt.isFalse(mNonBlockingSocket.mWriteBuffers.containsKey(mSocketChannel))) {
                    return;
                }
                if (!SetsKt.isFalse(mNonBlockingSocket.mReadBuffers.containsKey(mSocketChannel))) {
                    return;
                }
                mNonBlockingSocket.mSelectorLock.lock();
                try {
                    // Register for OP_CONNECT first
                    final SelectionKey selectionKey = mSocketChannel.register(mNonBlockingSocket.mSelector.wakeup(), 8);
                    mNonBlockingSocket.mSelectionKeys.put(mSocketChannel, selectionKey);
                    // Marking the channel as connecting keeps OP_CONNECT in the recomputed
                    // interest set until onConnectable finishes the connect.
                    mNonBlockingSocket.mConnecting.add(mSocketChannel);
                    mNonBlockingSocket.registerSelectionKey(mSocketChannel);
                }
                catch (ClosedChannelException cause) {
                    SetsKt.shouldNeverReachHere$1();
                    mNonBlockingSocket.tearDown();
                    mNonBlockingSocket.mNonBlockingSocketCallback.onConnectionFailed();
                }
                finally {
                    mNonBlockingSocket.mSelectorLock.unlock();
                }
                // Created last; its presence marks the channel as set up for send() and
                // unregistered().
                mNonBlockingSocket.mWriteBuffers.put(mSocketChannel, new LinkedList<ByteBuffer>());
            }
        }
    }

    @Override
    public final synchronized void tearDown() {
        // The selector key is cancelled and per-channel state dropped before the channel is
        // closed.
        mNonBlockingSocket.unregistered(mSocketChannel);
        mPacketBroker.tearDown();
        try {
            mSocketChannel.close();
            new StringBuilder("mSocketChannel.isConnected() = ").append(mSocketChannel.isConnected());
            AdbLog.trace$1();
        }
        catch (IOException cause) {
            SetsKt.shouldNeverReachHere$1();
        }
        super.tearDown();
    }


    public interface ITcpConnectionCallback {
        void onRecieved(int packetLength, EnumPacketType packetType, ByteBuffer payload);
    }
}

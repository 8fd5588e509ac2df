/*
 * Runs one selector loop on a pool thread that drives every registered non-blocking SocketChannel:
 * it finishes connects, fills fixed-size read buffers and writes queued buffers as each channel
 * becomes ready. Per-channel state lives in the maps below: a pending read buffer with its
 * one-shot receive callback, a FIFO list of outgoing buffers, the channel's SelectionKey, and
 * whether it is still connecting. After each event, registerSelectionKey recomputes the interest
 * set from that state and wakes the selector when the set changes. setUp must run before channels
 * are registered, and tearDown closes the selector, which ends the loop and drops pending buffers.
 */
package com.draratro.playmemories.mobile.ptpip.base.tcpip;

import android.util.Log;

import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.SetsKt;

/**
 * The public maps are read and written by TcpConnection and ReceivePacketBroker while they hold
 * this object's monitor, the same lock the synchronized event handlers take.
 */
public final class NonBlockingSocket extends AbstractComponent implements Runnable {
    public static final boolean DEBUG = Log.isLoggable("NonBlockingSocket", 3);
    public final HashMap<SocketChannel, SelectionKey> mSelectionKeys;
    public Selector mSelector;
    /**
     * Guards only the mSelector field and the wakeup and close calls on it; run() releases it
     * before select(), so other threads can wake or close the selector while the loop blocks.
     */
    public final ReentrantLock mSelectorLock;
    public final INonBlockingSocketCallback mNonBlockingSocketCallback;
    /**
     * Channels whose connect has been started but not finished; membership keeps OP_CONNECT in the
     * interest set.
     */
    public final HashSet<SocketChannel> mConnecting;
    /**
     * Outgoing buffers per channel, sent in order; an entry exists only after TcpConnection.setUp,
     * and send() drops packets for a channel without one.
     */
    public final HashMap<SocketChannel, List<ByteBuffer>> mWriteBuffers;
    /**
     * At most one pending read per channel; the buffer is delivered only once it is completely
     * filled.
     */
    public final HashMap<SocketChannel, ByteBuffer> mReadBuffers;
    /**
     * One-shot receiver for the pending read, removed when its buffer fills.
     */
    public final HashMap<SocketChannel, INonBlockingSocketReceiveCallback> mCallbacks;

    public NonBlockingSocket(final PtpIpManager ptpIpManager) {
        mSelectorLock = new ReentrantLock();
        mSelectionKeys = new HashMap<SocketChannel, SelectionKey>();
        mConnecting = new HashSet<SocketChannel>();
        mWriteBuffers = new HashMap<SocketChannel, List<ByteBuffer>>();
        mReadBuffers = new HashMap<SocketChannel, ByteBuffer>();
        mCallbacks = new HashMap<SocketChannel, INonBlockingSocketReceiveCallback>();
        if (NonBlockingSocket.DEBUG) {
            AdbLog.trace();
        }
        mNonBlockingSocketCallback = ptpIpManager;
    }

    public final synchronized void onConnectable(final SocketChannel socketChannel) throws IOException {
        if (super.mTearDown) {
            return;
        }
        if (NonBlockingSocket.DEBUG) {
            AdbLog.trace();
        }
        // finishConnect() on a non-blocking channel returns false while the handshake is still in
        // progress; the channel then stays in mConnecting and OP_CONNECT remains set for the next
        // select.
        if (!SetsKt.isTrue(socketChannel.finishConnect())) {
            return;
        }
        this.mNonBlockingSocketCallback.getClass();
        // Leaving mConnecting drops OP_CONNECT from the interest set that is recomputed next.
        this.mConnecting.remove(socketChannel);
        this.registerSelectionKey(socketChannel);
    }

    public final synchronized void onReaderable(final SocketChannel socketChannel) throws IOException {
        if (super.mTearDown) {
            return;
        }
        if (!SetsKt.isTrue(this.mReadBuffers.containsKey(socketChannel))) {
            return;
        }
        final ByteBuffer byteBuffer = this.mReadBuffers.get(socketChannel);
        if (!SetsKt.isNotNull(byteBuffer)) {
            if (NonBlockingSocket.DEBUG) {
                AdbLog.information();
            }
            return;
        }
        // A non-blocking read may fill only part of the buffer; the partial buffer stays in
        // mReadBuffers and later OP_READ events keep filling it from its current position.
        final int read = socketChannel.read(byteBuffer);
        if (NonBlockingSocket.DEBUG) {
            AdbLog.trace$1();
        }
        // A negative count means the peer closed the stream, which is treated as a transport error
        // for the whole socket.
        if (read < 0) {
            if (NonBlockingSocket.DEBUG) {
                AdbLog.debug();
            }
            this.tearDown();
            this.mNonBlockingSocketCallback.onTransportErrorOccurred();
            return;
        }
        if (!byteBuffer.hasRemaining()) {
            // Removing the buffer ends the pending read; flipping then sets position 0 so the
            // receiver reads from the first byte, e.g. an 8-byte header filled to position 8
            // becomes position 0, limit 8.
            this.mReadBuffers.remove(socketChannel);
            ((Buffer)byteBuffer).flip();
            if (SetsKt.isTrue(this.mCallbacks.containsKey(socketChannel))) {
                // The callback is removed before it runs, so a receiver that wants more data must
                // queue a new buffer; it can do so from inside onReceived because this thread
                // already holds the reentrant monitor.
                final INonBlockingSocketReceiveCallback nonBlockingSocketReceiveCallback = this.mCallbacks.remove(socketChannel);
                nonBlockingSocketReceiveCallback.onReceived(byteBuffer);
            }
        }
        // Recomputing interest after the read picks up any read or send the callback just queued.
        this.registerSelectionKey(socketChannel);
    }

    public final synchronized void onWritable(final SocketChannel socketChannel) throws IOException {
        if (super.mTearDown) {
            return;
        }
        if (!SetsKt.isTrue(this.mWriteBuffers.containsKey(socketChannel))) {
            return;
        }
        final List<ByteBuffer> list = this.mWriteBuffers.get(socketChannel);
        // An empty queue returns without re-registering.
        if (!SetsKt.isFalse(list.isEmpty())) {
            return;
        }
        final ByteBuffer byteBuffer = list.get(0);
        // Writes as much of the head buffer as the socket accepts; a partly written buffer stays
        // at the front, so bytes of different packets never interleave.
        socketChannel.write(byteBuffer);
        if (NonBlockingSocket.DEBUG) {
            AdbLog.trace$1();
        }
        if (!byteBuffer.hasRemaining()) {
            list.remove(byteBuffer);
        }
        this.registerSelectionKey(socketChannel);
    }

    /**
     * Expects the channel's key in mSelectionKeys, so it may run only after TcpConnection.setUp
     * has registered the channel; every caller holds this object's monitor.
     */
    public final void registerSelectionKey(final SocketChannel socketChannel) throws CancelledKeyException {
        if (super.mTearDown) {
            return;
        }
        final SelectionKey selectionKey = this.mSelectionKeys.get(socketChannel);
        final int interestOps = selectionKey.interestOps();
        // sb only collects op names for debug tracing; the value passed to interestOps is built
        // separately.
        final StringBuffer sb = new StringBuffer();
        // 8, 1 and 4 are the values of SelectionKey.OP_CONNECT, OP_READ and OP_WRITE.
        int ops = 8;
        if (!this.mConnecting.contains(socketChannel)) {
            ops = 0;
        }
        else {
            sb.append("OP_CONNECT");
        }
        // OP_READ is always requested; OP_WRITE only while data is queued
        int newInterestOps = ops |= 0x1;
        if (this.mReadBuffers.containsKey(socketChannel)) {
            if (sb.length() != 0) {
                sb.append('|');
            }
            sb.append("OP_READ");
        }
        // Example: a connected channel with one queued packet gets 1|4 = 5; once its queue empties
        // it drops back to 1.
        if (this.mWriteBuffers.containsKey(socketChannel) && !this.mWriteBuffers.get(socketChannel).isEmpty()) {
            if (sb.length() != 0) {
                sb.append('|');
            }
            sb.append("OP_WRITE");
            newInterestOps = (ops | 0x4);
        }
        selectionKey.interestOps(newInterestOps);
        // A select() already blocked does not see new interest ops, so the selector is woken to
        // restart with the new set.
        if (newInterestOps != interestOps) {
            if (NonBlockingSocket.DEBUG) {
                AdbLog.trace$1();
            }
            this.mSelectorLock.lock();
            try {
                this.mSelector.wakeup();
            }
            finally {
                this.mSelectorLock.unlock();
            }
        }
    }

    @Override
    public final void run() {
        try {
            // Each pass re-reads mSelector under the lock; tearDown sets it to null, which ends
            // the loop on the next pass.
            while (!super.mTearDown) {
                Selector mSelector;
                this.mSelectorLock.lock();
                try {
                    mSelector = this.mSelector;
                }
                finally {
                    this.mSelectorLock.unlock();
                }
                if (mSelector == null) {
                    return;
                }
                // Blocks until a channel is ready or wakeup() is called.
                mSelector.select();
                final Iterator<SelectionKey> iterator = mSelector.selectedKeys().iterator();
                while (!super.mTearDown && iterator.hasNext()) {
                    final SelectionKey selectionKey = iterator.next();
                    if (selectionKey.isConnectable()) {
                        this.onConnectable((SocketChannel)selectionKey.channel());
                    }
                    if (selectionKey.isReadable()) {
                        this.onReaderable((SocketChannel)selectionKey.channel());
                    }
                    if (selectionKey.isWritable()) {
                        this.onWritable((SocketChannel)selectionKey.channel());
                    }
                    // Selected keys stay in the set until removed, so each handled key is removed
                    // to keep it from being handled again after the next select.
                    iterator.remove();
                }
            }
        }
        catch (ConnectException cause) {
            // ConnectException extends IOException and so is caught first; a failed connect is
            // reported as onConnectionFailed instead of a transport error.
            SetsKt.shouldNeverReachHere$1();
            this.tearDown();
            this.mNonBlockingSocketCallback.onConnectionFailed();
        }
        catch (CancelledKeyException cause2) {
            // A key cancelled by unregistered() ends the loop without tearDown or any callback.
            SetsKt.shouldNeverReachHere$1();
        }
        catch (IOException ptpIpException) {
            SetsKt.shouldNeverReachHere$1();
            this.tearDown();
            this.mNonBlockingSocketCallback.onTransportErrorOccurred();
        }
        catch (ClosedSelectorException ex2) {
            // The selector was closed, as tearDown does from another thread; tearDown is not run
            // again here.
            SetsKt.shouldNeverReachHere$1();
            this.mNonBlockingSocketCallback.onTransportErrorOccurred();
        }
    }

    @Override
    public final synchronized void setUp() {
        if (NonBlockingSocket.DEBUG) {
            AdbLog.trace();
        }
        super.setUp();
        this.mSelectorLock.lock();
        try {
            // An existing selector means setUp already ran, so this returns without starting a
            // second loop thread.
            if (this.mSelector != null) {
                return;
            }
            final Selector open = Selector.open();
            this.mSelector = open;
        }
        catch (IOException cause) {
            SetsKt.shouldNeverReachHere$1();
        }
        finally {
            this.mSelectorLock.unlock();
        }
        // The loop starts only after the selector is opened; if open() failed, mSelector stays
        // null and run() exits on its first pass.
        ThreadUtil.runOnThreadPool(this);
    }

    @Override
    public final synchronized void tearDown() {
        if (NonBlockingSocket.DEBUG) {
            AdbLog.trace();
        }
        super.tearDown();
        this.mSelectorLock.lock();
        try {
            // A second tearDown returns here, before the maps are cleared again.
            if (this.mSelector == null) {
                return;
            }
            this.mSelector.close();
            this.mSelector = null;
        }
        catch (IOException ex) {
            SetsKt.shouldNeverReachHere$1();
        }
        finally {
            this.mSelectorLock.unlock();
        }
        // Clearing drops queued writes and pending reads without invoking their callbacks.
        this.mWriteBuffers.clear();
        this.mReadBuffers.clear();
        this.mCallbacks.clear();
    }

    public final synchronized void unregistered(final SocketChannel socketChannel) {
        if (super.mTearDown) {
            return;
        }
        if (NonBlockingSocket.DEBUG) {
            AdbLog.trace();
        }
        this.mSelectorLock.lock();
        try {
            if (!SetsKt.isNotNull(this.mSelector)) {
                return;
            }
            // Cancelling the key takes the channel out of the selector at its next select; keyFor
            // returns the key made in TcpConnection.setUp.
            socketChannel.keyFor(this.mSelector).cancel();
        }
        finally {
            this.mSelectorLock.unlock();
        }
        // Per-channel maps are cleaned only for channels that finished setUp, which is marked by
        // their write queue.
        if (!SetsKt.isTrue(this.mWriteBuffers.containsKey(socketChannel))) {
            return;
        }
        this.mWriteBuffers.remove(socketChannel);
        this.mReadBuffers.remove(socketChannel);
        this.mConnecting.remove(socketChannel);
        this.mSelectionKeys.remove(socketChannel);
    }

    public interface INonBlockingSocketReceiveCallback
    {
        void onReceived(final ByteBuffer byteBuffer);
    }

    public interface INonBlockingSocketCallback
    {
        void onConnectionFailed();

        void onTransportErrorOccurred();
    }
}

/*
 * Carries out the event-channel step of PTP/IP connection setup. execute stores the manager,
 * registers this component on the TCP connection for an InitEventAck or InitFail packet, and then
 * sends an InitEventRequest carrying the connection number. onRecieved handles whichever reply
 * arrives. On an ack it takes the manager's lock, arms the manager's probe responder to answer
 * ProbeRequest packets, and starts an Initializer on the manager's transaction executor. On a fail
 * it sets the client status to InitializationFailed and notifies the client. Each branch does
 * nothing once the component it acts on is torn down.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.InitEventRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.ptpip.initialization.Initializer;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.util.EnumSet;

import kotlin.collections.SetsKt;

public final class EventInitializer extends AbstractComponent
                                    implements TcpConnection.ITcpConnectionCallback {
    public final TcpConnection mTcpConnection;
    /**
     * The manager passed to execute; onRecieved reaches the probe responder, transaction executor
     * and client through it.
     */
    public PtpIpManager mEventInitializerCallback;

    public EventInitializer(TcpConnection tcpConnection) {
        mTcpConnection = tcpConnection;
    }

    /**
     * Sends the init-event request with the connection number the command handshake gave, after
     * registering for its ack or fail packet.
     */
    public final void execute(int connectionNumber, PtpIpManager ptpIpManager) {
        AdbLog.trace();
        mEventInitializerCallback = ptpIpManager;
        // Registering before sending ensures a handler is already in place when the peer answers.
        mTcpConnection.receive(this, EnumSet.of(EnumPacketType.InitEventAckPacket, EnumPacketType.InitFailPacket));
        mTcpConnection.send(new InitEventRequestPacket(connectionNumber));
    }

    public final void onRecieved(int transactionId, EnumPacketType packetType, ByteBuffer payload) {
        if (!mTearDown) {
            Initializer initializer;
            if (packetType == EnumPacketType.InitEventAckPacket) {
                PtpIpManager ptpIpManager = mEventInitializerCallback;
                // Holding the manager's lock makes the teardown check and the start of
                // initialization one step for other code that synchronizes on the manager.
                synchronized (ptpIpManager) {
                    if (!ptpIpManager.mTearDown) {
                        AdbLog.trace$1();

                        ProbeResponder probeResponder = ptpIpManager.mProbeResponder;
                        // The responder is armed only after the event channel is acknowledged, and
                        // from then on it answers ProbeRequest packets.
                        probeResponder.mTcpConnection.receive(probeResponder, EnumSet.of(EnumPacketType.ProbeRequestPacket));

                        initializer = new Initializer(ptpIpManager.mTransactionExecutor);
                        // The manager's function mode and MTP flag are passed through, and the
                        // manager itself receives the initialization results.
                        initializer.execute(ptpIpManager.mFunctionMode, ptpIpManager.mIsMtpEnabled, ptpIpManager);
                        return;
                    }
                }
                return;
            }
            if (packetType == EnumPacketType.InitFailPacket) {
                PtpIpManager failedManager = mEventInitializerCallback;
                // The manager's teardown flag is read without its lock; only the client is locked
                // while its status is changed and announced.
                if (!failedManager.mTearDown) {
                    AdbLog.trace$1();
                    PtpIpClient ptpIpManagerCallback2 = failedManager.mPtpIpManagerCallback;
                    synchronized (ptpIpManagerCallback2) {
                        if (!ptpIpManagerCallback2.mTearDown) {
                            ptpIpManagerCallback2.mPtpIpClientStatus = PtpIpClient.EnumPtpIpClientStatus.InitializationFailed;
                            ptpIpManagerCallback2.notifyStatus();
                        }
                    }
                    return;
                }
                return;
            }
            // Only the two packet types registered in execute are expected here.
            SetsKt.shouldNeverReachHere();
        }
    }
}

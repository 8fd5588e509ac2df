/*
 * Answers each ProbeRequest on the connection with a ProbeResponse. It registers again for the
 * next request before replying, so it keeps answering once the manager has armed it.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.ProbeResponsePacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;

import java.nio.ByteBuffer;
import java.util.EnumSet;

import kotlin.collections.SetsKt;

public final class ProbeResponder extends AbstractComponent
                                  implements TcpConnection.ITcpConnectionCallback {
    public final TcpConnection mTcpConnection;

    public ProbeResponder(TcpConnection connection) {
        mTcpConnection = connection;
    }

    public final void onRecieved(int i, EnumPacketType type, ByteBuffer payload) {
        if (!mTearDown && SetsKt.isTrue(type == EnumPacketType.ProbeRequestPacket)) {
            // Registration covers one packet, so it is renewed on every request. Any other packet
            // type falls through without re-registering.
            mTcpConnection.receive(this, EnumSet.of(EnumPacketType.ProbeRequestPacket));
            mTcpConnection.send(new ProbeResponsePacket(0, EnumPacketType.ProbeResponsePacket));
            return;
        }
    }
}

/*
 * Builds a 12-byte packet whose payload is just the connection number, written as a little-endian
 * int after the header.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class InitEventRequestPacket extends AbstractPacket {
    public final int mConnectionNumber;

    public InitEventRequestPacket(int aConnectionNumber) {
        super(4, EnumPacketType.InitEventRequestPacket);
        this.mConnectionNumber = aConnectionNumber;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket
    public final ByteBuffer getBytes() {
        ByteBuffer bytes = super.getBytes();
        bytes.putInt(this.mConnectionNumber);
        ((Buffer) bytes).flip();
        // After the flip the buffer covers all 12 written bytes, matching the length field in the
        // header.
        return bytes;
    }
}

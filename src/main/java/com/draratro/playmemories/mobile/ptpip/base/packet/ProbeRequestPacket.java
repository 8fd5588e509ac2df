/*
 * Builds a packet with no payload of its own; getBytes writes the 8-byte header for the type the
 * caller passes, then flips.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ProbeRequestPacket extends AbstractPacket {
    public ProbeRequestPacket(int aLen, EnumPacketType aPacketType) {
        super(aLen, aPacketType);
    }

    @Override // com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket
    public final ByteBuffer getBytes() {
        ByteBuffer bytes = super.getBytes();
        ((Buffer) bytes).flip();
        return bytes;
    }
}

package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * The first packet on the command connection: the initiator's GUID, its friendly name and the
 * protocol version. The GUID is written as CommandInitializer reads the responder's: two
 * little-endian longs, most significant bits first.
 */
public final class InitCommandRequestPacket extends AbstractPacket {
    /** PTP-IP protocol version 1.0 (major in the upper 16 bits). */
    public static final int PROTOCOL_VERSION = 0x00010000;
    public final String mFriendlyName;
    public final UUID mUuid;

    public InitCommandRequestPacket(UUID aUuid, String aFriendlyName) {
        // The body is the 16-byte GUID, the name in UTF-16 with its 2-byte terminator, and the
        // 4-byte version.
        super(16 + (aFriendlyName.length() + 1) * 2 + 4, EnumPacketType.InitCommandRequestPacket);
        this.mUuid = aUuid;
        this.mFriendlyName = aFriendlyName;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket
    public final ByteBuffer getBytes() {
        ByteBuffer bytes = super.getBytes();
        bytes.putLong(this.mUuid.getMostSignificantBits());
        bytes.putLong(this.mUuid.getLeastSignificantBits());
        for (int index = 0; index < this.mFriendlyName.length(); index++) {
            bytes.putChar(this.mFriendlyName.charAt(index));
        }
        bytes.putChar((char) 0);
        bytes.putInt(PROTOCOL_VERSION);
        ((Buffer) bytes).flip();
        return bytes;
    }
}

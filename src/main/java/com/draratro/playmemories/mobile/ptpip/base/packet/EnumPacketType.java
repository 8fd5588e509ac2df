package com.draratro.playmemories.mobile.ptpip.base.packet;

/**
 * PTP-IP packet types. mValue is the number on the wire (the PTP-IP standard's packet type codes);
 * match on it, not on ordinal.
 */
public enum EnumPacketType {
    InvalidValue(0),
    InitCommandRequestPacket(1),
    InitCommandAck(2),
    InitEventRequestPacket(3),
    InitEventAckPacket(4),
    InitFailPacket(5),
    OperationRequestPacket(6),
    OperationResponsePacket(7),
    EventPacket(8),
    StartDataPacket(9),
    DataPacket(10),
    CancelPacket(11),
    EndDataPacket(12),
    ProbeRequestPacket(13),
    ProbeResponsePacket(14);

    public final int mValue;

    EnumPacketType(int aValue) {
        this.mValue = aValue;
    }
}

/*
 * Base for packets that start with an 8-byte little-endian header of total length then type;
 * subclasses call getBytes here and then append their own payload.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import androidx.annotation.CallSuper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AbstractPacket {
    public final EnumPacketType mPacketType;
    public final int mLength;

    public AbstractPacket(int aLen, EnumPacketType aPacketType) {
        // The 8 adds 4 bytes of length and 4 of type, so aLen counts only the payload.
        this.mLength = aLen + 8;
        this.mPacketType = aPacketType;
    }

    @CallSuper
    public ByteBuffer getBytes() {
        int capacity = this.mLength;
        ByteBuffer allocate = ByteBuffer.allocate(capacity);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putInt(capacity);
        allocate.putInt(this.mPacketType.mValue);
        // The position is left at 8 and the buffer is not flipped, so each subclass writes a
        // payload that fits mLength and then flips.
        return allocate;
    }

    @Override
    public final String toString() {
        return "[PACKET] " + this.mLength + ", " + this.mPacketType;
    }
}

/*
 * Serializes two PTP-IP packets and reads their bytes back field by field, checking that the
 * length word counts the whole packet and that each field is encoded little-endian.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

/** PTP-IP packets go out little-endian, with the whole length and the type first. */
public class PacketBytesTest {
    @Test
    public void operationRequestCarriesPhaseCodeTransactionAndParameters() {
        ByteBuffer bytes = new OperationRequestPacket(EnumDataPhaseInfo.NoDataOrDataInPhase, EnumOperationCode.GetObject, 5, new int[] { 0xFFFFC002 }).getBytes();
        // ByteBuffer reads big-endian by default, so switching the order makes getInt, getShort,
        // getLong and getChar read the wire's little-endian fields.
        bytes.order(ByteOrder.LITTLE_ENDIAN);
        // 22 = 4 length + 4 type + 4 data phase + 2 operation code + 4 transaction id + 4 for the
        // single parameter.
        assertEquals(22, bytes.remaining());
        assertEquals(22, bytes.getInt());
        assertEquals(6, bytes.getInt());
        assertEquals(1, bytes.getInt());
        // The operation code takes two bytes, and masking with 0xFFFF reads it as an unsigned
        // value.
        assertEquals(0x1009, bytes.getShort() & 0xFFFF);
        assertEquals(5, bytes.getInt());
        assertEquals(0xFFFFC002, bytes.getInt());
    }

    @Test
    public void initCommandRequestCarriesGuidNameAndVersion() {
        UUID uuid = new UUID(0x0102030405060708L, 0x1112131415161718L);
        ByteBuffer bytes = new InitCommandRequestPacket(uuid, "ab").getBytes();
        bytes.order(ByteOrder.LITTLE_ENDIAN);
        // 34 = 8 header + 16 GUID + 6 for "ab" as two UTF-16 chars and a terminating zero char + 4
        // version.
        assertEquals(8 + 16 + 6 + 4, bytes.getInt());
        assertEquals(1, bytes.getInt());
        assertEquals(uuid, new UUID(bytes.getLong(), bytes.getLong()));
        assertEquals('a', bytes.getChar());
        assertEquals('b', bytes.getChar());
        assertEquals(0, bytes.getChar());
        assertEquals(0x00010000, bytes.getInt());
        assertEquals(0, bytes.remaining());
    }
}

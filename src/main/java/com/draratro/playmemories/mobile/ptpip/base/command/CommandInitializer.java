/*
 * Runs the PTP/IP command-channel handshake: execute sends an init request with this side's UUID
 * and friendly name, and onRecieved parses the camera's reply. An InitCommandAck becomes a
 * PtpIpDeviceInfo with the camera's UUID, name, protocol version and connection number. An
 * InitFailPacket becomes an EnumReason. Both results go to the PtpIpManager passed to execute, and
 * they can only be delivered after execute has set it as the callback.
 */
package com.draratro.playmemories.mobile.ptpip.base.command;

import com.google.android.gms.internal.vision.zzih;
import com.draratro.playmemories.mobile.ptpip.PtpIpManager;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.InitCommandRequestPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Objects;
import java.util.UUID;

import kotlin.collections.SetsKt;

public final class CommandInitializer extends AbstractComponent implements TcpConnection.ITcpConnectionCallback {
    public ICommandInitializerCallback mCommandInitializerCallback;
    public final String mFriendlyName;
    public final TcpConnection mTcpConnection;
    public final UUID mUuid;

    public interface ICommandInitializerCallback {
        void onCommandInitializationFailed(EnumReason enumReason);

        void onCommandInitialized(PtpIpDeviceInfo ptpIpDeviceInfo);
    }

    public CommandInitializer(TcpConnection tcpConnection, UUID uuid, String friendlyName) {
        AdbLog.trace();
        this.mTcpConnection = tcpConnection;
        this.mUuid = uuid;
        this.mFriendlyName = friendlyName;
    }

    /**
     * Nothing is parsed or reported once torn down.
     */
    @Override
    public final void onRecieved(int i, EnumPacketType enumPacketType, ByteBuffer byteBuffer) {
        if (this.mTearDown) {
            return;
        }
        if (enumPacketType == EnumPacketType.InitCommandAck) {
            // Ack body order is connection number, 16-byte UUID, null-terminated name, then
            // protocol version; each read advances the buffer, so the reads must stay in this
            // order.
            int connectionNumber = byteBuffer.getInt();
            byte[] uuidBytes = new byte[16];
            byteBuffer.get(uuidBytes);
            // The UUID bytes are read as two little-endian longs, whatever the outer buffer's
            // order; the first eight bytes form the most significant half.
            ByteBuffer wrap = ByteBuffer.wrap(uuidBytes);
            wrap.order(ByteOrder.LITTLE_ENDIAN);
            UUID uuid = new UUID(wrap.getLong(), wrap.getLong());
            // The friendly name is a null-terminated sequence of chars
            ArrayList chars = new ArrayList();
            while (true) {
                // Each getChar consumes two bytes in the buffer's byte order. If no 0 char
                // appears, reading past the end throws BufferUnderflowException. Example: the char
                // 'A' followed by a 0 char gives a one-element list.
                char c = byteBuffer.getChar();
                if (c == 0) {
                    break;
                }
                chars.add(Character.valueOf(c));
            }
            // A name that is empty before the terminator stays the empty string.
            String friendlyName = "";
            if (!chars.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(chars.size());
                sb.append(", ");
                sb.append(chars);
                AdbLog.trace$1();
                Object[] array = chars.toArray();
                char[] nameChars = new char[array.length];
                int index = 0;
                for (Object obj : array) {
                    nameChars[index] = ((Character) obj).charValue();
                    index++;
                }
                friendlyName = new String(nameChars, 0, nameChars.length);
                AdbLog.information();
            }
            // Read after the name, so its offset depends on the name's length.
            int protocolVersion = byteBuffer.getInt();
            StringBuilder sb = new StringBuilder();
            sb.append(uuid.toString());
            sb.append(", ");
            sb.append(friendlyName);
            sb.append(", ");
            sb.append(zzih.toHexString(protocolVersion));
            sb.append(", ");
            sb.append(connectionNumber);
            AdbLog.trace$1();
            this.mCommandInitializerCallback.onCommandInitialized(new PtpIpDeviceInfo(uuid, friendlyName, protocolVersion, connectionNumber));
        } else if (enumPacketType == EnumPacketType.InitFailPacket) {
            // The raw code is compared with each EnumReason's mValue in turn; a code with no match
            // is flagged and reported as Undefined.
            int reasonCode = byteBuffer.getInt();
            EnumReason[] values = EnumReason.values();
            int length = values.length;
            int index = 0;
            EnumReason reason;
            while (true) {
                if (index >= length) {
                    zzih.toHexString(reasonCode);
                    SetsKt.shouldNeverReachHere();
                    reason = EnumReason.Undefined;
                    break;
                }
                reason = values[index];
                if (reason.mValue == reasonCode) {
                    break;
                }
                index++;
            }
            AdbLog.trace$1();
            this.mCommandInitializerCallback.onCommandInitializationFailed(reason);
        } else {
            // Only the two types registered in execute are expected; any other type is flagged,
            // and no callback is made.
            Objects.toString(enumPacketType);
            SetsKt.shouldNeverReachHere();
        }
    }

    /**
     * Acts only while no callback is set, so later calls are ignored and the request is sent once.
     */
    public final void execute(PtpIpManager ptpIpManager) {
        AdbLog.trace();
        if (SetsKt.isNull(this.mCommandInitializerCallback)) {
            this.mCommandInitializerCallback = ptpIpManager;
            this.mTcpConnection.receive(this, EnumSet.of(EnumPacketType.InitCommandAck, EnumPacketType.InitFailPacket));
            this.mTcpConnection.send(new InitCommandRequestPacket(this.mUuid, this.mFriendlyName));
        }
    }
}

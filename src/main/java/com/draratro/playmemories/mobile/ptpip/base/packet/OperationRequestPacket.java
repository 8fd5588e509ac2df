/*
 * Serializes an operation request. The constructor sizes the body from the parameter count.
 * getBytes appends the data phase, the operation code, the transaction id and each parameter to
 * the buffer that AbstractPacket.getBytes returns, then flips it for reading.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class OperationRequestPacket extends AbstractPacket {
    public final EnumDataPhaseInfo mDataPhaseInfo;
    public final EnumOperationCode mOperationCode;
    public final int mTransactionId;
    public final int[] mParameters;

    public OperationRequestPacket(EnumDataPhaseInfo aDataPhaseInfo, EnumOperationCode aOperationCode, int aTransactionId, int[] aParameters) {
        // The body is the 4-byte data phase, the 2-byte code, the 4-byte transaction id and 4 bytes
        // per parameter: two parameters give mLength 2 * 4 + 10 + 8 = 26.
        super((aParameters == null ? 0 : aParameters.length) * 4 + 10, EnumPacketType.OperationRequestPacket);
        this.mDataPhaseInfo = aDataPhaseInfo;
        this.mOperationCode = aOperationCode;
        this.mTransactionId = aTransactionId;
        // A null array becomes an empty one, so the length above and the loop in getBytes both
        // count zero parameters.
        this.mParameters = aParameters == null ? new int[0] : aParameters;
    }

    @Override // com.draratro.playmemories.mobile.ptpip.base.packet.AbstractPacket
    public final ByteBuffer getBytes() {
        ByteBuffer bytes = super.getBytes();
        bytes.putInt(this.mDataPhaseInfo.mValue);
        // Only the low 16 bits of the code are written, which matches the two bytes the length
        // counts.
        bytes.putShort((short) this.mOperationCode.mCode);
        bytes.putInt(this.mTransactionId);
        for (int parameter : this.mParameters) {
            bytes.putInt(parameter);
        }
        ((Buffer) bytes).flip();
        return bytes;
    }
}

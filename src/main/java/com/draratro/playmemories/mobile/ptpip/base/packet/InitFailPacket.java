/*
 * Models an InitFail packet of a fixed size and type that carries one reason value.
 */
package com.draratro.playmemories.mobile.ptpip.base.packet;

/**
 * Cが送信する、InitFailのパケットを作成します。<br>
 *
 */
public class InitFailPacket extends AbstractPacket {

	public final EnumReason mReason;

	public InitFailPacket(final EnumReason reason) {
		super(4, EnumPacketType.InitFailPacket);
		mReason = reason;
	}

}

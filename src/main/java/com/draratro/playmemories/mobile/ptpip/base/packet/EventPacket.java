package com.draratro.playmemories.mobile.ptpip.base.packet;

import java.util.LinkedList;

/**
 * An event read from the event connection: its code, transaction id and zero to three parameters.
 * EventReceiver parses the payload; this class only holds it.
 */
public final class EventPacket extends AbstractPacket {
    public final EnumEventCode mEventCode;
    public final int mTransactionId;
    public final LinkedList<Integer> mParameters;

    public EventPacket(EnumEventCode aEventCode, int aTransactionId, LinkedList<Integer> aParameters) {
        super(aParameters.size() * 4 + 6, EnumPacketType.EventPacket);
        this.mEventCode = aEventCode;
        this.mTransactionId = aTransactionId;
        this.mParameters = aParameters;
    }
}

/*
 * Delivers PTP/IP event packets to listeners keyed by event code. addListener appends one callback
 * to the list of each code in the set. The same map, guarded by its own monitor, is read when an
 * event arrives. onRecieved parses the payload, hands delivery to the thread pool, and registers
 * again for the next EventPacket, because each registration covers a single packet.
 */
package com.draratro.playmemories.mobile.ptpip.base.event;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumPacketType;
import com.draratro.playmemories.mobile.ptpip.base.packet.EventPacket;
import com.draratro.playmemories.mobile.ptpip.base.tcpip.TcpConnection;
import com.draratro.playmemories.mobile.utility.AbstractComponent;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.collections.SetsKt;

public final class EventReceiver extends AbstractComponent
                                 implements TcpConnection.ITcpConnectionCallback {
    public final TcpConnection mTcpConnection;
    /**
     * A list is created the first time a code gets a listener. A callback added twice for the same
     * code is called twice for each event.
     */
    public final HashMap<EnumEventCode, List<IEventReceiverCallback>> mEventReceiverCallback = new HashMap<>();

    public EventReceiver(TcpConnection connection) {
        mTcpConnection = connection;
    }

    public final void addListener(EnumSet<EnumEventCode> eventCodeSet, IEventReceiverCallback callback) {
        AdbLog.trace$1();

        synchronized (mEventReceiverCallback) {
            Iterator<EnumEventCode> iter = eventCodeSet.iterator();
            while (iter.hasNext()) {
                EnumEventCode eventCode = iter.next();
                if (!mEventReceiverCallback.containsKey(eventCode)) {
                    mEventReceiverCallback.put(eventCode, new ArrayList<IEventReceiverCallback>());
                }
                List list = mEventReceiverCallback.get(eventCode);
                list.add(callback);
                AdbLog.trace$1();
            }
        }
    }

    public final void onRecieved(int transactionID, EnumPacketType type, ByteBuffer payload) {
        if (!mTearDown && SetsKt.isTrue(type == EnumPacketType.EventPacket)) {
            short shortValue = payload.getShort();
            // The mask reads the signed short as an unsigned code. For example, a raw short of
            // -16383 (0xC001) becomes 49153.
            int value = 0xFFFF & shortValue;
            EnumEventCode[] eventCodes = EnumEventCode.values();
            EnumEventCode eventCode = null;
            // A linear scan over all enum constants keeps the first one whose mCode matches.
            for (int i = 0; i < eventCodes.length; i++) {
                Object obj = eventCodes[i];
                EnumEventCode eventCode2 = (EnumEventCode)obj;
                if (eventCode2.mCode == value) {
                    eventCode = (EnumEventCode)obj;
                    break;
                }
            }
            // Unknown event codes fall back to Undefined
            if (eventCode == null) {
                SetsKt.shouldNeverReachHere();
                eventCode = EnumEventCode.Undefined;
            }

            // Payload layout: a 2-byte code, a 4-byte transaction ID, then up to three 4-byte
            // parameters. Anything after the third parameter is ignored, and byte order follows
            // the buffer's setting.
            int sessionTransactionID = payload.getInt();
            LinkedList<Integer> parameters = new LinkedList<>();
            // Each parameter is read only while bytes remain, so events carrying fewer than three
            // parameters give a shorter list.
            if (payload.remaining() != 0) {
                parameters.add(payload.getInt());
            }
            if (payload.remaining() != 0) {
                parameters.add(payload.getInt());
            }
            if (payload.remaining() != 0) {
                parameters.add(payload.getInt());
            }
            AdbLog.trace$1();

            final EventPacket packet = new EventPacket(eventCode, sessionTransactionID, parameters);
            final EnumEventCode mEventCode = packet.mEventCode;

            AdbLog.trace$1();
            AdbLog.trace$1();

            final EventReceiver eventReceiver = this;
            // Listeners run on a pool thread rather than on the thread that delivered the packet.
            // The code and packet are captured as finals for the runnable.
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    if (!eventReceiver.mTearDown) {
                        // Holding the map lock stops addListener from changing a list
                        // mid-iteration. It also makes addListener wait until every callback has
                        // returned.
                        synchronized (eventReceiver.mEventReceiverCallback) {
                            List list = eventReceiver.mEventReceiverCallback.get(mEventCode);
                            if (list != null) {
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    IEventReceiverCallback callback = (IEventReceiverCallback)iterator.next();
                                    AdbLog.trace();
                                    // Listeners receive only the parameter list, not the event
                                    // code or the transaction ID.
                                    callback.onEventReceived(packet.mParameters);
                                }
                            }
                        }
                    }
                }
            });
            // This re-registration happens right after delivery is scheduled, so the next event
            // can be parsed before earlier callbacks finish.
            mTcpConnection.receive(eventReceiver, EnumSet.of(EnumPacketType.EventPacket));
            return;
        }
    }

    public static interface IEventReceiverCallback {
        /**
         * Called with the zero to three parameters of an event whose code the listener registered
         * for.
         */
        public abstract void onEventReceived(LinkedList<Integer> linkedlist);
    }
}

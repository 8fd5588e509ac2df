/*
 * Finds UPnP devices over SSDP. search sends one M-SEARCH per search target on each configured
 * network interface, opening a multicast socket and a daemon reader thread per interface on first
 * use. Each reader passes answers to StatusManager, which keys devices by uuid and reports new or
 * moved ones through the emitter. When answers carry a max-age, a once-a-second timer drops
 * expired devices and reports them lost. The finder's own monitor guards the shared maps and is
 * taken by the public methods, the reader threads and the timer; onDiscovered and onLost run
 * outside it.
 */
package com.draratro.scalar.webapi.lib.devicefinder;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The finder: mSsdpIO sends the M-SEARCH requests and reads the answers, mStatusManager keeps the
 * online devices and reports them discovered or lost.
 */
final class UpnpDeviceFinderCore implements UpnpDeviceFinder {
    private static final String TAG = "UpnpDeviceFinderCore";

    /** Where M-SEARCH requests go: the SSDP multicast group unless a factory setting says else. */
    static volatile SocketAddress sSearchDestination = new InetSocketAddress("239.255.255.250", 1900);

    final SsdpIO mSsdpIO = new SsdpIO();
    final StatusManager mStatusManager;

    UpnpDeviceFinderCore(EventEmitter emitter) {
        mStatusManager = new StatusManager(emitter);
    }

    @Override
    public synchronized void clearCache() {
        mStatusManager.clear();
    }

    @Override
    public synchronized void discard(String uuid) {
        mStatusManager.remove(uuid);
    }

    @Override
    public synchronized Map<String, DeviceInfo> getOnlineDevices() {
        // A copy, so callers can iterate it while reader threads keep adding answers under the
        // lock.
        return new HashMap<String, DeviceInfo>(mStatusManager.mDevices);
    }

    @Override
    public synchronized Properties getProperties() {
        return new Properties(this);
    }

    @Override
    public synchronized void setProperties(Properties prop) {
        // A null or invalid set leaves every current setting unchanged.
        if (prop == null || !prop.isValid()) {
            DFLogger.e(TAG, "Ignore invalid properties");
            return;
        }
        // MX and the target set are read anew on each search, so they take effect at the next
        // search without reopening anything.
        mSsdpIO.mMX = prop.mMX;
        mSsdpIO.mStSet.clear();
        mSsdpIO.mStSet.putAll(prop.mStSet);
        // The loopback flag is applied only when socketFor opens a socket, so sockets already open
        // keep their old mode.
        mSsdpIO.mIsLoopbackEnabled = prop.mIsLoopbackEnabled;
        // Sockets are closed and the interface list replaced only when the set of names differs;
        // names are put with null sockets so the next search opens them. Closing also ends each
        // old reader thread.
        if (!prop.mNifSet.equals(mSsdpIO.mSearchSockets.keySet())) {
            mSsdpIO.close();
            mSsdpIO.mSearchSockets.clear();
            for (String nif : prop.mNifSet) mSsdpIO.mSearchSockets.put(nif, null);
        }
        mStatusManager.mNotificationFilter = prop.mFilter;
        mStatusManager.mIsCacheControlEnabled = prop.mIsCacheControlEnabled;
        mStatusManager.mMaxAgeMultiplier = prop.mMaxAgeMultiplier;
    }

    @Override
    public synchronized void reset() {
        release();
        // Defaults come from the properties of a freshly built finder sharing this emitter; that
        // finder serves only as the source.
        setProperties(new Properties(new UpnpDeviceFinderCore(mStatusManager.mEmitter)));
    }

    @Override
    public synchronized void release() {
        // Closing the sockets ends their reader threads; the interface names stay, so a later
        // search reopens them.
        mSsdpIO.close();
        mStatusManager.clear();
    }

    @Override
    public synchronized void search() {
        // With no interface configured, the empty name stands for the system's default interface.
        if (mSsdpIO.mSearchSockets.isEmpty()) mSsdpIO.mSearchSockets.put("", null);
        for (String nif : mSsdpIO.mSearchSockets.keySet()) {
            try {
                MulticastSocket socket = mSsdpIO.socketFor(nif);
                // No configured target means one request for SearchTarget.ALL; otherwise one
                // request per key, e.g. two targets on two interfaces send four datagrams.
                for (String st : mSsdpIO.mStSet.isEmpty() ? Collections.singleton(SearchTarget.ALL) : mSsdpIO.mStSet.keySet()) {
                    byte[] message = MessageProcessor.createMessage(mSsdpIO.mMX, st);
                    socket.send(new DatagramPacket(message, message.length, sSearchDestination));
                }
            } catch (IOException e) {
                // A failure skips this interface's remaining targets, but the loop goes on to the
                // next interface; the emitter hears of it while the lock is held.
                DFLogger.w(TAG, "Failed to send M-SEARCH on " + nif + ": " + e);
                mStatusManager.mEmitter.onFailedToSend(nif);
            }
        }
    }

    /** The sockets (one a network interface; "" for the system's default) and what they send. */
    final class SsdpIO {
        int mMX = 1;
        final Map<String, Boolean> mStSet = new HashMap<String, Boolean>();
        final Map<String, MulticastSocket> mSearchSockets = new HashMap<String, MulticastSocket>();
        boolean mIsLoopbackEnabled = false;

        /** The interface's socket, opened with its reader thread on first use. */
        MulticastSocket socketFor(String nif) throws IOException {
            MulticastSocket socket = mSearchSockets.get(nif);
            // Reopens after close, which leaves the name with a null or closed socket.
            if (socket != null && !socket.isClosed()) return socket;
            final MulticastSocket created = new MulticastSocket(0);
            NetworkInterface ni = nif.isEmpty() ? null : NetworkInterface.getByName(nif);
            if (ni != null) {
                created.setNetworkInterface(ni);
            } else if (!nif.isEmpty()) {
                DFLogger.w(TAG, "No interface " + nif + ", the system's default is used");
            }
            // Java's flag is "loopback disabled".
            created.setLoopbackMode(!mIsLoopbackEnabled);
            // Stored before the reader starts, so a second call for the same name reuses this
            // socket.
            mSearchSockets.put(nif, created);
            Thread reader = new Thread(() -> read(nif, created), "ssdp-" + nif);
            reader.setDaemon(true);
            reader.start();
            return created;
        }

        private void read(String nif, MulticastSocket socket) {
            // One buffer serves every receive; each answer is copied into a String before the next
            // receive, and datagrams over 8192 bytes are cut at that length.
            byte[] buf = new byte[8192];
            while (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(packet);
                } catch (IOException e) {
                    // A receive failure, as when close runs, ends the thread.
                    return;
                }
                mStatusManager.onResponse(nif, new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
        }

        void close() {
            for (MulticastSocket socket : mSearchSockets.values()) {
                if (socket != null) socket.close();
            }
            for (Map.Entry<String, MulticastSocket> e : mSearchSockets.entrySet()) e.setValue(null);
        }
    }

    /** The online devices by uuid; reports new ones, and ones whose max-age ran out. */
    final class StatusManager {
        final EventEmitter mEmitter;
        NotificationFilter mNotificationFilter = NotificationFilter.UUID_AND_LOCATION;
        boolean mIsCacheControlEnabled = true;
        float mMaxAgeMultiplier = 1.0f;
        final Map<String, DeviceInfo> mDevices = new HashMap<String, DeviceInfo>();
        private final Map<String, Long> mExpiry = new HashMap<String, Long>();
        private java.util.Timer mTimer;

        StatusManager(EventEmitter emitter) {
            mEmitter = emitter;
        }

        /** An M-SEARCH answer: "HTTP/1.1 200 OK" with USN (uuid:...) and LOCATION. */
        void onResponse(String nif, String message) {
            // Only success answers are handled; any other start line is dropped.
            if (!message.startsWith("HTTP/1.1 200")) return;
            Map<String, List<String>> fields = MessageProcessor.parseMessageHeaderFields(message);
            String usn = MessageProcessor.findFirstValue(fields, "usn");
            String uuid = MessageProcessor.findUuidFromUSN(usn);
            String location = MessageProcessor.findFirstValue(fields, "location");
            if (uuid == null || location == null) {
                DFLogger.d(TAG, "Ignore answer without uuid or location");
                return;
            }
            DeviceInfo info = new DeviceInfo(nif, usn, uuid, location, MessageProcessor.findFirstValue(fields, "server"),
                    MessageProcessor.findFirstValue(fields, "st"), message);
            boolean report;
            synchronized (UpnpDeviceFinderCore.this) {
                DeviceInfo old = mDevices.put(uuid, info);
                // Reported when filtering is DISABLED, when the uuid is new, or when its location
                // changed; a repeat with the same location only refreshes the stored info and
                // deadline.
                report = mNotificationFilter == NotificationFilter.DISABLED || old == null || !old.location.equals(location);
                int maxAge = MessageProcessor.findMaxAgeFromCacheControl(MessageProcessor.findFirstValue(fields, "cache-control"));
                if (mIsCacheControlEnabled && maxAge > 0) {
                    // Deadline in ms is max-age seconds × 1000 × multiplier, e.g. max-age=1800
                    // with multiplier 1.5 gives now + 2,700,000. With no positive max-age or with
                    // cache control off, any earlier deadline for the uuid stays.
                    mExpiry.put(uuid, System.currentTimeMillis() + (long) (maxAge * 1000L * mMaxAgeMultiplier));
                    scheduleExpiry();
                }
            }
            // Reported after leaving the lock, so emitter code does not run while holding the
            // finder's monitor.
            if (report) mEmitter.onDiscovered(info);
        }

        private void scheduleExpiry() {
            // One timer serves all deadlines and keeps running until clear cancels it.
            if (mTimer != null) return;
            mTimer = new java.util.Timer("ssdp-expiry", true);
            mTimer.schedule(new java.util.TimerTask() {
                @Override
                public void run() {
                    java.util.List<String> lost = new java.util.ArrayList<String>();
                    synchronized (UpnpDeviceFinderCore.this) {
                        long now = System.currentTimeMillis();
                        // Expired uuids are collected first and removed afterwards, since removing
                        // from mExpiry while iterating its entry set would throw
                        // ConcurrentModificationException.
                        for (Map.Entry<String, Long> e : mExpiry.entrySet()) {
                            if (e.getValue() <= now) lost.add(e.getKey());
                        }
                        for (String uuid : lost) remove(uuid);
                    }
                    for (String uuid : lost) mEmitter.onLost(uuid);
                }
            }, 1000, 1000);
        }

        /**
         * Callers hold the finder's lock; removing here reports nothing to the emitter.
         */
        void remove(String uuid) {
            mDevices.remove(uuid);
            mExpiry.remove(uuid);
        }

        void clear() {
            mDevices.clear();
            mExpiry.clear();
            // Cancelling lets the next answer with a max-age start a fresh timer through
            // scheduleExpiry.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }
    }
}

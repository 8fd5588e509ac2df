package com.draratro.mexi.orb.client;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * Call-back interface for binding {@link java.net.Socket} sent/received data to destination specified by endPoint of {@link java.net.URI}.
 * This can be used when the device has multiple network interfaces.
 * 
 * To use this, call {@link RawConnectionExposure#setSocketBinder(SocketBinder)}. Then you can call
 * {@link OrbClient#open(int)} without worry about binding the {@link java.net.Socket} to the proper {@link java.net.InetAddress}.
 * 
 * @see java.net.Socket#bind(SocketAddress)
 */
public interface SocketBinder {
    /**
     * endPoint is the destination taken from the URI. The implementation picks the local address
     * to bind the socket to, and may throw IOException.
     */
    public void bind(Socket socket, SocketAddress endPoint) throws IOException;
}

/*
 * Replaces the connect step of Jetty's WebSocketClient so that a RawConnectionExposure sees each
 * new socket and its target address before the connection is made. Jetty's WebSocketFuture is not
 * public, so its constructor is looked up once by reflection and then used to build the future
 * that Jetty's selector manager drives. The rest of the connection handling stays with Jetty.
 */
package com.draratro.mexi.orb.client;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.channels.ByteChannel;
import java.nio.channels.SocketChannel;
import java.util.concurrent.Future;

import lombok.SneakyThrows;

import org.eclipse.jetty.util.IO;
import org.eclipse.jetty.websocket.WebSocket;
import org.eclipse.jetty.websocket.WebSocketClient;
import org.eclipse.jetty.websocket.WebSocketClientFactory;

/**
 * This class overrides the open method so that the created SocketChannel is
 * passed to the RawConnectionExposure before it connects.
 *
 */
class J7WebSocketClientCore extends WebSocketClient
{
    private static final String TAG = J7WebSocketClientCore.class.getSimpleName();

    private static Constructor sWsFutureConstructor;
    static
    {
        try {
            // If the Jetty library lacks this class or constructor, loading this class fails with
            // an UnsupportedOperationException wrapped in an initialization error.
            Class clazz = Class.forName("org.eclipse.jetty.websocket.WebSocketClient$WebSocketFuture");
            sWsFutureConstructor = clazz.getDeclaredConstructor(WebSocket.class,
                                                                  URI.class,
                                                                  WebSocketClient.class,
                                                                  ByteChannel.class);
            sWsFutureConstructor.setAccessible(true);
        } catch (ClassNotFoundException | NoSuchMethodException | SecurityException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    private final RawConnectionExposure mExposure;

    J7WebSocketClientCore(WebSocketClientFactory factory, RawConnectionExposure exposure) {
        super(factory);
        mExposure = exposure;
    }

    @Override
    @SneakyThrows
    public Future open(URI uri, WebSocket websocket)
    {
        // The factory must already be started. J7WebSocketClient starts it before asking it for a
        // client.
        WebSocketClientFactory factory = getFactory();
        if (factory.isStarted() == false)
        {
            throw new IllegalStateException("Factory !started");
        }

        InetSocketAddress address = toSocketAddress(uri);
        SocketChannel channel = null;

        try
        {
            channel = SocketChannel.open();
            channel.socket().setTcpNoDelay(true);
            // The hook receives the socket while it is still unconnected and in blocking mode,
            // together with the resolved target address.
            mExposure.onUnboundSocketCreated(channel.socket(), address);
            Future future = newWebSocketFuture(websocket, uri, this, channel);

            // Non-blocking mode is required for selector registration. The connect call then may
            // only begin the connection, which the selector manager completes.
            channel.configureBlocking(false);
            channel.connect(address);

            factory.getSelectorManager().register(channel, future);

            return future;
        }
        catch (RuntimeException x) // Bad URI or unresolvable address etc.
        {
            IO.close(channel); // this calls socket.close(), so everything gets closed
            throw x;
        }
        catch (IOException x) // Problems opening the Socket
        {
            IO.close(channel); // this calls socket.close(), so everything gets closed
            throw x;
        }
    }

    @Override
    @Deprecated
    public SocketAddress getBindAddress() {
        // No bind address is kept, so null is always returned.
        OrbLogger.warn(TAG, "getBindAddress is called, but this method always return null.");
        return null;
    }

    @Override
    @Deprecated
    public void setBindAddress(SocketAddress address) {
        // The address is discarded, and only the log line records the call.
        OrbLogger.warn(TAG, "setBindAddress is called, but this method does nothing for this instance.");
    }

    private static Future newWebSocketFuture(WebSocket websocket,
                                             URI uri,
                                             WebSocketClient webSocketClient,
                                             ByteChannel connection)
    {
        try {
            // The arguments follow the parameter order of the constructor looked up in the static
            // block. Reflective failures are rethrown unchecked.
            return (Future) sWsFutureConstructor.newInstance(websocket, uri, webSocketClient, connection);
        } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
                | InvocationTargetException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}

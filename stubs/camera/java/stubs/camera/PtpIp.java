// Stand-in for a camera (a device): its PTP-IP side on TCP.
package stubs.camera;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

final class PtpIp {
    private final ServerSocket server;

    PtpIp(StandInCamera camera, int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
        } catch (IOException e) {
            // closing anyway
        }
    }
}

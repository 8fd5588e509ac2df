// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider;

import java.net.URI;
import java.util.List;

import net.kazyx.wirespider.delegate.HandshakeResponseHandler;
import net.kazyx.wirespider.delegate.SocketBinder;
import net.kazyx.wirespider.http.HttpHeader;

/**
 * What to open. The socket binder is kept but not applied: Jetty opens its own channel, and on
 * this host the default route reaches the peer.
 */
public class SessionRequest {
    final URI uri;
    final WebSocketHandler handler;
    SocketBinder binder;
    int maxPayload;
    List<String> protocols;
    List<HttpHeader> headers;
    HandshakeResponseHandler handshakeHandler;

    private SessionRequest(URI uri, WebSocketHandler handler) {
        this.uri = uri;
        this.handler = handler;
    }

    public static class Builder {
        private final SessionRequest mRequest;

        public Builder(URI uri, WebSocketHandler handler) {
            mRequest = new SessionRequest(uri, handler);
        }

        public Builder setSocketBinder(SocketBinder binder) {
            mRequest.binder = binder;
            return this;
        }

        public Builder setMaxResponsePayloadSizeInBytes(int size) {
            mRequest.maxPayload = size;
            return this;
        }

        public Builder setProtocols(List<String> protocols) {
            mRequest.protocols = protocols;
            return this;
        }

        public Builder setHeaders(List<HttpHeader> headers) {
            mRequest.headers = headers;
            return this;
        }

        public Builder setHandshakeHandler(HandshakeResponseHandler handler) {
            mRequest.handshakeHandler = handler;
            return this;
        }

        public SessionRequest build() {
            return mRequest;
        }
    }
}

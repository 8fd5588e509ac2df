// Stand-in for the net.kazyx.wirespider WebSocket library (not served): the members the ORB
// WebSocket client calls, handing the work on to the served Jetty 8 WebSocket client.
package net.kazyx.wirespider.http;

/** One request header of the handshake. */
public class HttpHeader {
    public final String name;
    public final String value;

    private HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static class Builder {
        private final String mName;
        private final StringBuilder mValue = new StringBuilder();

        public Builder(String name) {
            mName = name;
        }

        public Builder appendValue(String value) {
            if (mValue.length() != 0) mValue.append(", ");
            mValue.append(value);
            return this;
        }

        public HttpHeader build() {
            return new HttpHeader(mName, mValue.toString());
        }
    }
}

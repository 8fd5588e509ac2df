package com.draratro.playmemories.mobile.common.content;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.impl.XMPMetaImpl;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the XMP packet of a JPEG: the APP1 segment that starts with the XMP namespace, parsed by
 * xmpcore.
 */
public final class XmpUtil {
    private static final byte[] XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);

    private XmpUtil() {
    }

    /** The JPEG's XMP metadata, or null when it has none or is no JPEG; the stream is closed. */
    public static XMPMetaImpl extractXMPMeta(final InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        try (InputStream in = inputStream) {
            if (in.read() != 0xFF || in.read() != 0xD8) {
                return null;
            }
            while (true) {
                int marker = in.read();
                while (marker == 0xFF) {
                    marker = in.read();
                }
                // Start of scan or end of image: the metadata segments come before these.
                if (marker < 0 || marker == 0xDA || marker == 0xD9) {
                    return null;
                }
                final int length = (in.read() << 8) | in.read();
                if (length < 2) {
                    return null;
                }
                final byte[] data = readFully(in, length - 2);
                if (data == null) {
                    return null;
                }
                if (marker == 0xE1 && startsWith(data, XMP_HEADER)) {
                    final byte[] packet = new byte[data.length - XMP_HEADER.length];
                    System.arraycopy(data, XMP_HEADER.length, packet, 0, packet.length);
                    return (XMPMetaImpl) XMPMetaFactory.parseFromBuffer(packet);
                }
            }
        } catch (final IOException | XMPException e) {
            AdbLog.trace(e.toString());
            return null;
        }
    }

    private static byte[] readFully(final InputStream in, final int size) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        final byte[] buffer = new byte[Math.min(size, 8192) + 1];
        int remaining = size;
        while (remaining > 0) {
            final int read = in.read(buffer, 0, Math.min(remaining, buffer.length));
            if (read < 0) {
                return null;
            }
            out.write(buffer, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }

    private static boolean startsWith(final byte[] data, final byte[] prefix) {
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}

package com.draratro.playmemories.mobile.common.content;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.impl.XMPMetaImpl;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Reads the XMP packet of a JPEG: the APP1 segment that starts with the XMP namespace.
 */
public final class XmpUtil {
    private static final byte[] XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.US_ASCII);

    /**
     * Returns the parsed packet, or null when the stream is no JPEG, holds no XMP before the image
     * data, or the packet doesn't parse. The stream is closed.
     */
    public static XMPMetaImpl extractXMPMeta(final InputStream stream) {
        if (stream == null) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(stream)) {
            if (in.readUnsignedShort() != 0xFFD8) {
                return null;
            }
            while (true) {
                final int marker = in.readUnsignedShort();
                // Start of scan or end of image: no more metadata segments.
                if (marker == 0xFFDA || marker == 0xFFD9 || (marker & 0xFF00) != 0xFF00) {
                    return null;
                }
                final byte[] segment = new byte[in.readUnsignedShort() - 2];
                in.readFully(segment);
                if (marker == 0xFFE1 && segment.length > XMP_HEADER.length
                        && Arrays.equals(Arrays.copyOf(segment, XMP_HEADER.length), XMP_HEADER)) {
                    return (XMPMetaImpl) XMPMetaFactory.parseFromBuffer(
                            Arrays.copyOfRange(segment, XMP_HEADER.length, segment.length));
                }
            }
        } catch (final IOException | XMPException e) {
            StringsKt__AppendableKt.warning();
            return null;
        }
    }
}

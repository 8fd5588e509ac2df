package com.draratro.playmemories.mobile.common.content;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.impl.XMPMetaImpl;
import com.adobe.internal.xmp.options.SerializeOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Reads and writes the XMP packet of a JPEG file. The file is split into its marker segments;
 * the XMP packet is the APP1 segment that starts with the XMP namespace header. xmpcore parses
 * and serializes the packet.
 */
public final class XmpUtil {
    private static final String XMP_HEADER = "http://ns.adobe.com/xap/1.0/\0";
    private static final int M_SOI = 0xd8;
    private static final int M_APP0 = 0xe0;
    private static final int M_APP1 = 0xe1;
    private static final int M_SOS = 0xda;
    private static final int M_EOI = 0xd9;
    /** A segment holds at most 0xffff bytes, its two length bytes included. */
    private static final int MAX_XMP_BUFFER_SIZE = 0xffff - 2;

    /** One marker segment. For the image data after SOS, length is -1 and data runs to the end. */
    public static final class Section {
        public int marker;
        public int length;
        public byte[] data;
    }

    /** The XMP of a JPEG stream, or null when it has none or it can't be read. Closes the stream. */
    public static XMPMetaImpl extractXMPMeta(final InputStream inputStream) {
        final List<Section> sections = parse(inputStream, true);
        if (sections == null) {
            return null;
        }
        for (final Section section : sections) {
            if (hasXMPHeader(section.data)) {
                final int end = section.data.length;
                final byte[] buffer = new byte[end - XMP_HEADER.length()];
                System.arraycopy(section.data, XMP_HEADER.length(), buffer, 0, buffer.length);
                try {
                    return (XMPMetaImpl) XMPMetaFactory.parseFromBuffer(buffer);
                } catch (final XMPException e) {
                    StringsKt__AppendableKt.warning();
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Splits a JPEG stream into its segments; with readMetaOnly, only the APP1 segments are kept
     * and the image data is not read. Null when the stream is no JPEG or can't be read.
     */
    public static List<Section> parse(final InputStream inputStream, final boolean readMetaOnly) {
        if (inputStream == null) {
            return null;
        }
        try {
            if (inputStream.read() != 0xff || inputStream.read() != M_SOI) {
                return null;
            }
            final List<Section> sections = new ArrayList<>();
            int c;
            while ((c = inputStream.read()) != -1) {
                if (c != 0xff) {
                    return null;
                }
                // Fill bytes of 0xff may come before a marker.
                while ((c = inputStream.read()) == 0xff) {
                }
                if (c == -1) {
                    return null;
                }
                final int marker = c;
                if (marker == M_SOS) {
                    if (!readMetaOnly) {
                        final Section section = new Section();
                        section.marker = marker;
                        section.length = -1;
                        section.data = readAll(inputStream);
                        sections.add(section);
                    }
                    return sections;
                }
                if (marker == M_EOI) {
                    return sections;
                }
                final int lh = inputStream.read();
                final int ll = inputStream.read();
                if (lh == -1 || ll == -1) {
                    return null;
                }
                final int length = (lh << 8) | ll;
                if (length < 2) {
                    return null;
                }
                final byte[] data = new byte[length - 2];
                int read = 0;
                while (read < data.length) {
                    final int n = inputStream.read(data, read, data.length - read);
                    if (n < 0) {
                        return null;
                    }
                    read += n;
                }
                if (!readMetaOnly || marker == M_APP1) {
                    final Section section = new Section();
                    section.marker = marker;
                    section.length = length;
                    section.data = data;
                    sections.add(section);
                }
            }
            return sections;
        } catch (final IOException e) {
            StringsKt__AppendableKt.warning();
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (final IOException ignored) {
            }
        }
    }

    /**
     * Replaces the XMP segment of the sections with meta, placed after a leading APP0 or APP1
     * (Exif) segment. Null when the sections are missing or the packet is too large for one
     * segment.
     */
    public static List<Section> insertXMPSection(final List<Section> sections, final XMPMeta meta) {
        if (sections == null || sections.isEmpty()) {
            return null;
        }
        final byte[] buffer;
        try {
            buffer = XMPMetaFactory.serializeToBuffer(meta, new SerializeOptions().setUseCompactFormat(true).setOmitPacketWrapper(true));
        } catch (final XMPException e) {
            StringsKt__AppendableKt.warning();
            return null;
        }
        if (buffer.length + XMP_HEADER.length() > MAX_XMP_BUFFER_SIZE) {
            return null;
        }
        final byte[] header = XMP_HEADER.getBytes(StandardCharsets.US_ASCII);
        final Section xmpSection = new Section();
        xmpSection.marker = M_APP1;
        xmpSection.length = header.length + buffer.length + 2;
        xmpSection.data = new byte[header.length + buffer.length];
        System.arraycopy(header, 0, xmpSection.data, 0, header.length);
        System.arraycopy(buffer, 0, xmpSection.data, header.length, buffer.length);
        for (int i = sections.size() - 1; i >= 0; i--) {
            if (sections.get(i).marker == M_APP1 && hasXMPHeader(sections.get(i).data)) {
                sections.remove(i);
            }
        }
        final int first = sections.get(0).marker;
        sections.add(first == M_APP0 || first == M_APP1 ? 1 : 0, xmpSection);
        return sections;
    }

    /** Writes the sections back as a JPEG file. */
    public static void writeJpegFile(final OutputStream outputStream, final List<Section> sections) throws IOException {
        outputStream.write(0xff);
        outputStream.write(M_SOI);
        for (final Section section : sections) {
            outputStream.write(0xff);
            outputStream.write(section.marker);
            if (section.length > 0) {
                outputStream.write(section.length >> 8);
                outputStream.write(section.length & 0xff);
            }
            outputStream.write(section.data);
        }
        outputStream.flush();
    }

    private static boolean hasXMPHeader(final byte[] data) {
        if (data.length < XMP_HEADER.length()) {
            return false;
        }
        return new String(data, 0, XMP_HEADER.length(), StandardCharsets.US_ASCII).equals(XMP_HEADER);
    }

    private static byte[] readAll(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int n;
        while ((n = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

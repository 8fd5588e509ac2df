package com.draratro.playmemories.mobile.common.content;

import static org.junit.Assert.assertEquals;

import com.adobe.internal.xmp.XMPConst;
import com.adobe.internal.xmp.XMPMeta;
import com.adobe.internal.xmp.XMPMetaFactory;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

/** The rating a viewer writes into a JPEG's XMP is read back, and a second write replaces the first. */
public class XmpUtilTest {
    /** SOI, a JFIF APP0, SOS with two bytes of image data, EOI. */
    private static final byte[] JPEG = {
            (byte) 0xff, (byte) 0xd8,
            (byte) 0xff, (byte) 0xe0, 0, 7, 'J', 'F', 'I', 'F', 0,
            (byte) 0xff, (byte) 0xda, 0, 4, 1, 2, 0x55, 0x66, (byte) 0xff, (byte) 0xd9};

    private static byte[] withRating(byte[] jpeg, int rating) throws Exception {
        XMPMeta meta = XMPMetaFactory.create();
        meta.setPropertyInteger(XMPConst.NS_XMP, "Rating", rating);
        List<XmpUtil.Section> sections = XmpUtil.insertXMPSection(XmpUtil.parse(new ByteArrayInputStream(jpeg), false), meta);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmpUtil.writeJpegFile(out, sections);
        return out.toByteArray();
    }

    @Test
    public void ratingIsWrittenAndReplaced() throws Exception {
        byte[] once = withRating(JPEG, 3);
        assertEquals(3, XmpUtil.extractXMPMeta(new ByteArrayInputStream(once)).getPropertyInteger(XMPConst.NS_XMP, "Rating").intValue());

        byte[] twice = withRating(once, 5);
        assertEquals(5, XmpUtil.extractXMPMeta(new ByteArrayInputStream(twice)).getPropertyInteger(XMPConst.NS_XMP, "Rating").intValue());
        // Replaced, not added: a packet of the same size leaves the length unchanged.
        assertEquals(once.length, twice.length);
        // The image data after SOS is kept as it was.
        assertEquals(0x55, twice[twice.length - 4]);
    }
}

package jp.co.draratro.playmemoriesmobile.library.common.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import jp.co.draratro.playmemoriesmobile.library.common.models.KlvPacket;
import jp.co.draratro.playmemoriesmobile.library.common.models.NonRealTimeMetadata;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Cutting a clip out of a movie rewrites its metadata as the trimmer asks: the essence marks inside
 * the cut move with it (the one on frame 0 stays), those outside are dropped, and the timecode table
 * keeps a start and an end entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NrtMetadataEditorTest {
    private static final String XML = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<NonRealTimeMeta xmlns=\"urn:schemas-professionalDisc:nonRealTimeMeta:ver.2.00\""
            + " xmlns:lib=\"urn:schemas-professionalDisc:lib:ver.2.00\">"
            + "<TargetMaterial umidRef=\"060A2B340101010501010D4313000000\"/>"
            + "<Duration value=\"600\"/>"
            + "<LtcChangeTable tcFps=\"30\" halfStep=\"false\">"
            + "<LtcChange frameCount=\"0\" value=\"00000001\" status=\"increment\"/>"
            + "<LtcChange frameCount=\"599\" value=\"29190001\" status=\"end\"/>"
            + "</LtcChangeTable>"
            + "<KlvPacketTable>"
            + mark(0, "_RecStart") + mark(120, "_ShotMark1") + mark(400, "_ShotMark2")
            + "</KlvPacketTable>"
            + "<VideoFormat><VideoFrame videoCodec=\"AVC_1920_1080_HP@L41\" formatFps=\"30p\"/>"
            + "<VideoLayout pixel=\"1920\" numOfVerticalLine=\"1080\"/></VideoFormat>"
            + "</NonRealTimeMeta>";

    @After
    public void tearDown() {
        NrtMetadataEditor.release();
    }

    @Test
    public void cutKeepsTheMarksInsideAndShiftsThem() {
        NrtMetadataEditor.prepare(XML);
        NrtMetadataEditor.update(100, timecode(3), 300, timecode(10));

        NonRealTimeMetadata cut = cutMetadata();
        List<KlvPacket> marks = cut.getKlvPacketTable().getEssenceMarkList();
        assertEquals(2, marks.size());
        assertEquals(0, marks.get(0).getFrameCount());
        assertEquals("_RecStart", marks.get(0).getValue());
        assertEquals(21, marks.get(1).getFrameCount());
        assertTrue(marks.get(1).isShotMark1());
        assertEquals(2, cut.getLtcChangeTable().getLtcChangeList().size());
        assertEquals(200, cut.getOutPoint());
    }

    /** At 240 frames a second the rate's low byte is 0xF0: frame 200 of second 3 is frame 25 at 30. */
    @Test
    public void highFrameRateTimecodeKeepsItsFrame() {
        byte[] start = timecode(3);
        start[5] = (byte) 200;
        start[7] = (byte) 240;
        NrtMetadataEditor.prepare(XML);
        NrtMetadataEditor.update(100, start, 300, timecode(10));

        NonRealTimeMetadata cut = cutMetadata();
        assertEquals("25030000", cut.getLtcChangeTable().getLtcChangeList().get(0).getValue());
    }

    /** The metadata the editor wrote for the cut, read back. */
    private static NonRealTimeMetadata cutMetadata() {
        return new NonRealTimeMetadata(XmlParser.INSTANCE.readXml(
                new String(NrtMetadataEditor.getByteArrayXml(), StandardCharsets.UTF_8)));
    }

    private static String mark(int frameCount, String name) {
        StringBuilder lengthValue = new StringBuilder(String.format("%02X", name.length()));
        for (byte b : name.getBytes(StandardCharsets.US_ASCII)) {
            lengthValue.append(String.format("%02X", b));
        }
        return "<KlvPacket key=\"060E2B34010101050301020A02000000\" frameCount=\"" + frameCount
                + "\" lengthValue=\"" + lengthValue + "\" status=\"spot\"/>";
    }

    /** A unified common timecode at 00:00:{seconds}:00, 30 frames a second. */
    private static byte[] timecode(int seconds) {
        byte[] tc = new byte[16];
        tc[3] = (byte) seconds;
        tc[7] = 30;
        return tc;
    }
}

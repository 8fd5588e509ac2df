// Stand-in for a camera (a device): the pictures it holds (generated JPEGs with dates, plus those it
// shoots), the live-view frames it streams, and its DLNA side: SOAP ContentDirectory Browse and
// GetSortCapabilities, the XPushList actions, and the avContent content lists built from the same pictures
// (a day folder titled by its date as yyyyMMdd).
package stubs.camera;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Contents {
    static final String CDS = "urn:schemas-upnp-org:service:ContentDirectory:1";

    /** One picture on the stand-in's memory card. */
    static final class Picture {
        final int number;
        final LocalDateTime time;
        final byte[] jpeg;
        final byte[] thumb;
        final int width;
        final int height;

        Picture(int number, LocalDateTime time, int width, int height) {
            this.number = number;
            this.time = time;
            this.width = width;
            this.height = height;
            this.jpeg = jpeg(width, height, name(), time.toString(), number);
            this.thumb = jpeg(160, 120, name(), time.toLocalDate().toString(), number);
        }

        String name() {
            return String.format("DSC%05d.JPG", number);
        }

        String day() {
            return time.toLocalDate().toString();
        }
    }

    private final List<Picture> pictures = new ArrayList<>();
    private int nextNumber = 1;
    private final String base;
    final String pushUrn;
    /** XPushList state: transfer running, and the last progress the phone reported. */
    boolean pushing;
    int pushTotal;
    int pushDone;
    int pushEndCode = -1;
    private int updateId;

    Contents(String base, String pushUrn, int initial) {
        this.base = base;
        this.pushUrn = pushUrn;
        // All on one day, yesterday, whatever the time of day now.
        LocalDateTime start = java.time.LocalDate.now().minusDays(1).atTime(1, 0);
        for (int k = 0; k < initial; k++) {
            add(start.plusHours(k * 20L / Math.max(1, initial)).plusMinutes(k));
        }
    }

    synchronized Picture add(LocalDateTime time) {
        Picture p = new Picture(nextNumber++, time, 640, 480);
        pictures.add(p);
        updateId++;
        return p;
    }

    synchronized List<Picture> all() {
        List<Picture> l = new ArrayList<>(pictures);
        l.sort(Comparator.comparing((Picture p) -> p.time).reversed());
        return l;
    }

    synchronized Picture find(String name) {
        for (Picture p : pictures) {
            if (p.name().equals(name)) {
                return p;
            }
        }
        return null;
    }

    synchronized boolean remove(String name) {
        updateId++;
        return pictures.removeIf(p -> p.name().equals(name));
    }

    String url(Picture p) {
        return base + "/contents/" + p.name();
    }

    String thumbUrl(Picture p) {
        return base + "/contents/TN_" + p.name();
    }

    /** The file served at /contents/<name>: a picture, or its thumbnail for TN_<name>. */
    byte[] file(String name) {
        boolean tn = name.startsWith("TN_");
        Picture p = find(tn ? name.substring(3) : name);
        return p == null ? null : tn ? p.thumb : p.jpeg;
    }

    static byte[] jpeg(int w, int h, String title, String line, int seed) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color a = Color.getHSBColor((seed * 0.13f) % 1f, 0.6f, 0.9f);
        g.setPaint(new GradientPaint(0, 0, a, w, h, a.darker().darker()));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, h / 10)));
        g.drawString(title, w / 20, h / 2);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, h / 16)));
        g.drawString(line, w / 20, h / 2 + h / 8);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---- live view: 136-byte payload header + JPEG, as the app's eeimage downloader parses it ----

    /** One payload: type 1 = JPEG, type 2 = frame information (entries of entrySize bytes). */
    static byte[] liveviewPayload(int type, int sequence, byte[] data, int entrySize) {
        byte[] out = new byte[136 + data.length];
        out[0] = (byte) 0xFF;
        out[1] = (byte) type;
        out[2] = (byte) (sequence >> 8);
        out[3] = (byte) sequence;
        long ts = System.currentTimeMillis();
        for (int k = 0; k < 4; k++) {
            out[4 + k] = (byte) (ts >> (24 - 8 * k));
        }
        out[8] = 0x24;
        out[9] = 0x35;
        out[10] = 0x68;
        out[11] = 0x79;
        out[12] = (byte) (data.length >> 16);
        out[13] = (byte) (data.length >> 8);
        out[14] = (byte) data.length;
        out[15] = 0; // no padding
        if (type == 2) {
            out[20] = (byte) (entrySize >> 8);
            out[21] = (byte) entrySize;
        }
        System.arraycopy(data, 0, out, 136, data.length);
        return out;
    }

    /** Frame entries of 16 bytes: left, top, right, bottom (BE 16-bit, 1/10000 of the picture), category, status. */
    static byte[] frameInfo(List<int[]> frames) {
        byte[] out = new byte[16 * frames.size()];
        for (int k = 0; k < frames.size(); k++) {
            int[] f = frames.get(k);
            for (int c = 0; c < 4; c++) {
                out[16 * k + 2 * c] = (byte) (f[c] >> 8);
                out[16 * k + 2 * c + 1] = (byte) f[c];
            }
            out[16 * k + 8] = (byte) f[4];
            out[16 * k + 9] = (byte) f[5];
        }
        return out;
    }

    // ---- SOAP: ContentDirectory and XPushList ----

    /**
     * Answers one SOAP request. Objects: "0" holds one container "Photo"; "Photo" holds "Date";
     * "Date" holds one container per day ("D" + date); each day holds its pictures; "PushRoot"
     * (the push list) holds every picture.
     */
    String soap(String soapAction, String body) {
        String action = soapAction.replace("\"", "");
        String name = action.substring(action.indexOf('#') + 1);
        String ns = action.substring(0, Math.max(0, action.indexOf('#')));
        String out;
        switch (name) {
            case "GetSortCapabilities":
                // Lists dc:title as a sort key, yet browse sorts only on +dc:date; any other
                // SortCriteria keeps the newest-first order, whereas a ContentDirectory sorts by
                // every key it lists here.
                out = "<SortCaps>dc:date,dc:title</SortCaps>";
                break;
            case "Browse":
                out = browse(tag(body, "ObjectID"), tag(body, "BrowseFlag"), intTag(body, "StartingIndex", 0),
                        intTag(body, "RequestedCount", 0), tag(body, "SortCriteria"));
                break;
            case "X_TransferStart":
                synchronized (this) {
                    pushing = true;
                    pushDone = 0;
                    pushEndCode = -1;
                }
                out = "";
                break;
            case "X_GetPushRoot":
                out = "<ObjectID>PushRoot</ObjectID>";
                break;
            case "X_TransferProgress":
                synchronized (this) {
                    pushTotal = intTag(body, "NumTotal", pushTotal);
                    pushDone = intTag(body, "NumTransferd", pushDone);
                }
                out = "";
                break;
            case "X_TransferEnd":
                synchronized (this) {
                    pushing = false;
                    pushEndCode = intTag(body, "ErrCode", 0);
                }
                out = "";
                break;
            default:
                // Any other action gives null, where a UPnP device answers with a SOAP fault
                // carrying error 401, Invalid Action.
                return null;
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>"
                + "<u:" + name + "Response xmlns:u=\"" + ns + "\">" + out + "</u:" + name + "Response>"
                + "</s:Body></s:Envelope>";
    }

    /**
     * The BrowseFlag is ignored: every call lists children, so BrowseMetadata on an object gives
     * its children rather than the object's own entry that ContentDirectory defines.
     */
    private String browse(String id, String flag, int start, int count, String sort) {
        List<String> children = new ArrayList<>();
        List<Picture> all = all();
        if (sort != null && sort.contains("+dc:date")) {
            all.sort(Comparator.comparing((Picture p) -> p.time));
        }
        Map<String, List<Picture>> days = new TreeMap<>(Comparator.reverseOrder());
        for (Picture p : all) {
            days.computeIfAbsent(p.day(), d -> new ArrayList<>()).add(p);
        }
        if ("0".equals(id)) {
            children.add(container("Photo", "0", "Photo", 1));
        } else if ("Photo".equals(id)) {
            children.add(container("Date", "Photo", "Date", days.size()));
        } else if ("Date".equals(id)) {
            for (Map.Entry<String, List<Picture>> e : days.entrySet()) {
                children.add(container("D" + e.getKey(), "Date", e.getKey(), e.getValue().size()));
            }
        } else if ("PushRoot".equals(id)) {
            for (Picture p : all) {
                children.add(item(p, "PushRoot"));
            }
        } else if (id != null && id.startsWith("D") && days.containsKey(id.substring(1))) {
            for (Picture p : days.get(id.substring(1))) {
                children.add(item(p, id));
            }
        }
        // An unknown ObjectID reaches here with no children and yields an empty Result with
        // TotalMatches 0, where ContentDirectory answers error 701, No such object.
        int total = children.size();
        int from = Math.min(Math.max(0, start), total);
        int to = count <= 0 ? total : Math.min(total, from + count);
        StringBuilder didl = new StringBuilder("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                + "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
        for (String c : children.subList(from, to)) {
            didl.append(c);
        }
        didl.append("</DIDL-Lite>");
        synchronized (this) {
            return "<Result>" + escape(didl.toString()) + "</Result><NumberReturned>" + (to - from)
                    + "</NumberReturned><TotalMatches>" + total + "</TotalMatches><UpdateID>" + updateId + "</UpdateID>";
        }
    }

    private static String container(String id, String parent, String title, int childCount) {
        return "<container id=\"" + id + "\" parentID=\"" + parent + "\" childCount=\"" + childCount
                + "\" restricted=\"1\"><dc:title>" + title + "</dc:title><upnp:class>object.container</upnp:class></container>";
    }

    private String item(Picture p, String parent) {
        return "<item id=\"I" + p.number + "\" parentID=\"" + parent + "\" restricted=\"1\"><dc:title>" + p.name()
                + "</dc:title><upnp:class>object.item.imageItem.photo</upnp:class><dc:date>"
                + p.time.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "</dc:date>"
                + "<res protocolInfo=\"http-get:*:image/jpeg:*\" size=\"" + p.jpeg.length + "\" resolution=\""
                + p.width + "x" + p.height + "\">" + url(p) + "</res>"
                + "<res protocolInfo=\"http-get:*:image/jpeg:DLNA.ORG_PN=JPEG_LRG\" size=\"" + p.jpeg.length
                + "\" resolution=\"" + p.width + "x" + p.height + "\">" + url(p) + "</res>"
                + "<res protocolInfo=\"http-get:*:image/jpeg:DLNA.ORG_PN=JPEG_TN\" size=\"" + p.thumb.length
                + "\" resolution=\"160x120\">" + thumbUrl(p) + "</res></item>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</(?:\\w+:)?" + name + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int intTag(String xml, String name, int fallback) {
        try {
            return Integer.parseInt(tag(xml, name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- avContent: scheme "storage", source "storage:memoryCard1", one directory per day ----

    static final String SOURCE = "storage:memoryCard1";

    /** getContentCount / getContentList: the day directories at the source, or the pictures of one day. */
    List<Object> contentList(Map<?, ?> req) {
        String uri = String.valueOf(req.get("uri"));
        List<Object> out = new ArrayList<>();
        List<Picture> all = all();
        if ("ascending".equals(req.get("sort"))) {
            all.sort(Comparator.comparing((Picture p) -> p.time));
        }
        boolean flat = !"date".equals(req.get("view"));
        if (uri.equals(SOURCE) && !flat) {
            Map<String, Integer> days = new TreeMap<>(Comparator.reverseOrder());
            for (Picture p : all) {
                days.merge(p.day(), 1, Integer::sum);
            }
            for (String d : days.keySet()) {
                out.add(Json.obj("uri", SOURCE + "?path=" + d, "title", d.replace("-", ""), "contentKind", "directory",
                        "createdTime", d + "T00:00:00Z", "isBrowsable", "true", "isPlayable", "false",
                        "isProtected", "", "folderNo", "", "fileNo", "", "content", null, "remotePlayType", null));
            }
            return out;
        }
        String day = uri.startsWith(SOURCE + "?path=") ? uri.substring((SOURCE + "?path=").length()) : null;
        for (Picture p : all) {
            if (day != null && !day.equals(p.day()) || day == null && !flat) {
                continue;
            }
            out.add(Json.obj("uri", "image:content?contentId=" + p.name(), "title", p.name(), "contentKind", "still",
                    "createdTime", p.time + "Z", "isBrowsable", "false", "isPlayable", "false", "isProtected", "false",
                    "folderNo", "100", "fileNo", String.format("%04d", p.number), "remotePlayType", null,
                    "content", Json.obj("original", Json.arr(Json.obj("fileName", p.name(), "stillObject", "jpeg",
                            "url", url(p))), "thumbnailUrl", thumbUrl(p), "smallUrl", url(p), "largeUrl", url(p))));
        }
        return out;
    }
}

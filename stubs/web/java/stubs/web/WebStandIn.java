// Stand-in for the web servers the info and settings screens call (web API with sign-in and privacy
// policy, guide images, news, add-on list, log upload, analytics), on 127.0.0.1:28080 where the app's string
// resources point (below the system's ephemeral port range, so no outgoing connection can hold it).
// It keeps what it is sent: issued and revoked tokens, agreements, uploads. The privacy policy's region group
// comes from the country the app sends, as a policy server groups countries.
package stubs.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class WebStandIn {
    public static final int PORT = 28080;
    /** The privacy policy's region groups: the European Union's countries share "EU", every other country is "GLOBAL". */
    private static final Set<String> EU = Set.of("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU",
            "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE");

    /** Sign-in codes handed out by the login page and not yet exchanged. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Live access tokens and refresh tokens, each to its user id. */
    public final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** The last privacy-policy agreement each user sent (JSON text). */
    public final Map<String, String> agreements = new ConcurrentHashMap<>();
    /** Bodies posted to /upload/<name> and /analytics, by path. */
    public final Map<String, CopyOnWriteArrayList<byte[]>> received = new ConcurrentHashMap<>();
    /** News items served in the plist, as {guid, title, description}; the n-th is dated December n. */
    public final CopyOnWriteArrayList<String[]> news = new CopyOnWriteArrayList<>();
    /** Add-on apps served in the add-on plist, as {package, title, description}. */
    public final CopyOnWriteArrayList<String[]> addOns = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    public WebStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
    }

    public WebStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        byte[] body = ex.getRequestBody().readAllBytes();
        String bearer = ex.getRequestHeaders().getFirst("Authorization");
        String token = bearer != null && bearer.startsWith("Bearer ") ? bearer.substring(7) : null;
        try {
            if (path.equals("/api/v1/service")) {
                // The status answer is fixed: it always reports the service as available, whereas
                // a real status service reports its current state.
                json(ex, 200, "{\"service_name\":\"web\",\"description\":\"stand-in\",\"is_available\":true}");
            } else if (path.equals("/external/login")) {
                String code = UUID.randomUUID().toString();
                codes.put(code, "user-" + codes.size());
                ex.getResponseHeaders().add("Location", "/external/login_success.html?code=" + code);
                send(ex, 302, "text/plain", new byte[0]);
            } else if (path.equals("/api/v1/oauth2/token") && method.equals("POST")) {
                org.json.JSONObject req = new org.json.JSONObject(new String(body, StandardCharsets.UTF_8));
                String user = req.has("auth_code") ? codes.remove(req.getString("auth_code")) : refreshTokens.remove(req.optString("refresh_token"));
                if (user == null) {
                    json(ex, 400, "{\"error\":\"invalid_grant\"}");
                    return;
                }
                String access = UUID.randomUUID().toString();
                String refresh = UUID.randomUUID().toString();
                accessTokens.put(access, user);
                refreshTokens.put(refresh, user);
                // The stated lifetimes are 3600 and 2592000 seconds, that is one hour and thirty
                // days, but nothing here ever expires a token; an OAuth 2.0 server stops accepting
                // a token once its stated lifetime has passed.
                json(ex, 200, "{\"access_token\":\"" + access + "\",\"access_token_ttl\":\"3600\",\"refresh_token\":\"" + refresh + "\",\"refresh_token_ttl\":\"2592000\"}");
            } else if (path.equals("/api/v1/oauth2/token") && method.equals("DELETE")) {
                json(ex, token != null && accessTokens.remove(token) != null ? 200 : 401, "{}");
            } else if (path.equals("/api/v1/user/me")) {
                String user = token == null ? null : accessTokens.get(token);
                if (user == null) {
                    json(ex, 401, "{}");
                } else {
                    // Every signed-in user gets the same country, US, and an address built from
                    // the user id, not the account's own details.
                    json(ex, 200, "{\"email\":\"" + user + "@example.invalid\",\"user_id\":\"" + user + "\",\"country\":\"US\"}");
                }
            } else if (path.endsWith("/privacy_policy")) {
                boolean agreed = query != null && query.contains("last_version=");
                String group = EU.contains(param(query, "country")) ? "EU" : "GLOBAL";
                // The policy version and the server date are fixed values here, and any
                // last_version parameter, whatever version it names, counts as already agreed.
                json(ex, 200, "{\"url\":\"http://127.0.0.1:" + PORT + "/pp.html\",\"region_group\":\"" + group + "\",\"version\":2,"
                        + "\"server_date\":\"2026-01-01\",\"is_update_needed\":" + !agreed + "}");
            } else if (path.endsWith("/privacy_policy_status") && method.equals("PUT")) {
                agreements.put(path.split("/")[4], new String(body, StandardCharsets.UTF_8));
                json(ex, 200, "{}");
            } else if (path.equals("/guide/models.json")) {
                json(ex, 200, "{\"models\":[{\"modelName\":\"CAM-A\",\"modelNameSub\":\"\",\"ordinal\":0,\"wifiGuidePattern\":1,\"pairingGuidePattern\":1},"
                        + "{\"modelName\":\"CAM-B\",\"modelNameSub\":\"II\",\"ordinal\":1,\"wifiGuidePattern\":2,\"pairingGuidePattern\":1}],"
                        + "\"files\":[\"WiFiGuideImage/P1/WiFiGuideImg_N1.png\",\"WiFiGuideImage/P2/WiFiGuideImg_N1.png\",\"PairingGuideImage/P1/PairingGuideImg_N1.png\"]}");
            } else if (path.startsWith("/guide/") && path.endsWith(".png")) {
                // Guide, news and add-on pictures are generated 8 by 8 patterns seeded from the
                // path's hash, not real images, so the same path always gives the same picture.
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/news/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/news/")) {
                send(ex, 200, "application/xml", newsPlist().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/addon/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.hashCode()));
            } else if (path.startsWith("/addon/")) {
                send(ex, 200, "application/xml", addOnPlist().getBytes(StandardCharsets.UTF_8));
            } else if ((path.startsWith("/upload/") || path.equals("/analytics")) && method.equals("POST")) {
                received.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(body);
                // The camera log server answers "100" once it took a log.
                send(ex, 200, "text/plain", (path.startsWith("/upload/") ? "100" : "{}").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String newsPlist() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict><key>AnnounceItem</key><array>");
        for (String[] item : news) {
            sb.append("<dict><key>GUID</key><string>").append(item[0])
              .append("</string><key>Date</key><string>2026-12-0").append(1 + news.indexOf(item) % 9).append("T09:00:00Z")
              .append("</string><key>Category</key><string>Info</string><key>Title</key><string>").append(item[1])
              .append("</string><key>Description</key><string>").append(item[2])
              .append("</string><key>ContentURL</key><string>http://127.0.0.1:").append(PORT).append("/news/").append(item[0]).append(".html")
              .append("</string><key>ImageURL</key><string>http://127.0.0.1:").append(PORT).append("/news/").append(item[0]).append(".png")
              .append("</string><key>Forcibly</key><false/><key>Options</key><dict><key>SendNotificationToAndroid</key><true/></dict></dict>");
        }
        return sb.append("</array></dict></plist>").toString();
    }

    /** The add-ons as announcement items: each with its store page, package and two images (list picture and banner). */
    private String addOnPlist() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict><key>AnnounceItem</key><array>");
        String base = "http://127.0.0.1:" + PORT + "/addon/";
        for (String[] item : addOns) {
            sb.append("<dict><key>GUID</key><string>").append(item[0])
              .append("</string><key>Date</key><string>2026-12-01T09:00:00Z")
              .append("</string><key>Category</key><string>AddOn</string><key>Title</key><string>").append(item[1])
              .append("</string><key>Description</key><string>").append(item[2])
              .append("</string><key>ContentURL</key><string>").append(base).append(item[0]).append(".html")
              .append("</string><key>ImageURL</key><string>").append(base).append(item[0]).append(".png")
              .append("</string><key>Forcibly</key><false/><key>Options</key><dict>")
              .append("<key>StoreURL</key><string>").append(base).append("store/").append(item[0])
              .append("</string><key>AddonImageURL</key><string>").append(base).append(item[0]).append("_banner.png")
              .append("</string><key>SchemeOrPackage</key><string>").append(item[0]).append("</string></dict></dict>");
        }
        return sb.append("</array></dict></plist>").toString();
    }

    /** The value of a query's parameter, "" when absent. */
    private static String param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, seed ^ (x * 31 + y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, String text) throws IOException {
        send(ex, status, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

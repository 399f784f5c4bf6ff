/*
 * Stand-in for the app's own API server: the host behind RestApiConfig.apiBaseUrl (given by the
 * missing AppConfigModule, so not in the code) that the Retrofit APIs of the model layer call
 * (TokenApi, CommonApi, UserInfoApi, SelfApi, SelfInfoApi, FriendInfoApi, FriendshipApi,
 * BlacklistsApi, MultiMediaApi, ContactApi, BcInfoApi, BcWatcherApi, CreateLiveApi, BroadcastApi,
 * GroupInfoApi, GroupApi), and for its room chat server (the chat_server of a broadcast, served by
 * RoomSocketServer) and, through com.vallevo.standin.im.ImServer, the IM service's server side.
 * No registry serves any of these; this small program does their work on an in-memory store, on
 * loopback only (no fixed address the code names is ever contacted).
 *
 * Start: java -cp <classes>:<libs> com.vallevo.standin.ApiServer [port]   (or -Dstandin.port=..)
 *   REST    http://127.0.0.1:<port>/          (default port 8787)
 *   rooms   wss://127.0.0.1:<port+1>/{room_id} (-Dstandin.wsPort; TLS key: standin-tls.p12 beside
 *           this file, certificate standin-tls.crt for the app's trust setting)
 * Trust setting: the app opens the room socket with `new OkHttpClient()`, whose TLS trusts the JVM's
 * default trust store. At start, unless javax.net.ssl.trustStore is already set, ApiServer writes a
 * PKCS12 trust store holding standin-tls.crt as a trusted-certificate entry to a temp file and sets
 * javax.net.ssl.trustStore / trustStorePassword / trustStoreType to it (the JDK reads them again for
 * each TrustManagerFactory.init(null), so clients made after the start trust the room server).
 *   IM      127.0.0.1:<port+2>                (-Dstandin.imPort)
 * Tests in the same JVM: ApiServer.start(0) (free ports), baseUrl(), chatServer(), stop().
 *
 * Wire rules, as the app's converters and error processors read them: every answer is JSON with
 * HTTP 200; an error is {"errcode":n,"errmsg":"..","request":".."} (YLApiError / NetError), an
 * unknown path is HTTP 404. Calls marked Auth-Type:Basic need "Authorization: Basic" with the
 * client id/pass (-Dstandin.clientId / -Dstandin.clientPass, defaults CLIENT_ID / CLIENT_PASS);
 * the others need the user's token: query or form "token", or "Authorization: Bearer|Token <t>"
 * or MAC id="<t>", or header X-Token; when mac, timestamp and random_str are sent they are checked
 * against the user's mac_key (md5 or sha1 of token=..timestamp=..random_str=..mac_key=..).
 * Payments: every order carries a stand-in Ping++ charge that stays unpaid; only
 * reportChargePaid (a call a test makes in the same JVM, for the billing stand-in) marks it paid,
 * and an order PATCHed to status 1 before that answers 21001 (order not paid).
 */
package com.vallevo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vallevo.standin.im.ImPeer;
import com.vallevo.standin.im.ImServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * Every HTTP request lands in handle, which parses it into a Req outside the lock and then runs
 * route while holding this object's monitor, so each request sees and changes the in-memory maps
 * alone. The room socket server and IM server are started and owned here. The static hooks
 * (reportChargePaid, pushIds, postSystemMessage, smsCode) and the room hooks (joinRoom,
 * openedAmount, presenceUser) take the same monitor, so their changes are seen by the next
 * request.
 */
public final class ApiServer {
    public static final int DEFAULT_PORT = 8787;
    /**
     * Used only as the default when -Dstandin.clientId is not set; Req.basic compares the decoded
     * Basic pair with "clientId:clientPass", so the default pair is
     * "vallevo-android:standin-client-pass".
     */
    public static final String CLIENT_ID = "vallevo-android";
    public static final String CLIENT_PASS = "standin-client-pass";

    // Error codes, as the app's error processors and screens read them.
    static final int E_SNATCHED = 10001, E_PARAM = 10002, E_NOT_FOUND = 10003, E_FORBIDDEN = 10004,
            E_CLIENT_AUTH = 10005, E_TOKEN_MISSING = 10009, E_TOKEN_INVALID = 10010,
            E_USERNAME = 10012, E_TOKEN_EXPIRED = 20101, E_NO_USER = 20201, E_PASSWORD = 20202,
            E_PHONE_TAKEN = 20203, E_PHONE_BOUND = 20206, E_YOLO_ID_TAKEN = 20209, E_CODE = 20213,
            E_WX_BOUND = 20214, E_ID_NONE = 20217, E_ID_INVALID = 20219, E_ID_USED = 20220, E_LIVE_OFF = 20306,
            E_PLAYBACK_DELETED = 20308, E_FRIEND_LIMIT = 20406, E_NO_BONUS = 20604,
            E_WD_MIN = 20701, E_WD_BALANCE = 20702, E_WD_NO_WX = 20705, E_WD_UNVERIFIED = 20706,
            E_NO_GROUP = 20902, E_GROUP_FULL = 20903, E_NOT_MEMBER = 20904, E_NO_BC = 20913,
            E_INVITE_OFF = 20914, E_INVITATION_EXPIRED = 20916, E_NO_INVITATION = 20917,
            E_PAY_FIRST = 20918, E_PAID_ALREADY = 20923, E_NOT_PAID = 21001, E_GAME_RUNNING = 21102,
            E_NO_GAME = 21103, E_FEW_PLAYERS = 21106, E_FEW_COINS = 21108;

    /**
     * The single running instance: start returns it instead of building a second one, stop clears
     * it, and the static hooks reach it through get(), answering false or null while no server
     * runs.
     */
    private static ApiServer current;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * One generator serves tokens, MAC keys, IM passwords, SMS codes, invitation codes, lucky
     * money splits and game winners.
     */
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    /**
     * Eight threads run exchanges at once, but route runs under the object lock, so only request
     * parsing and response writing overlap between requests.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(8);
    private final RoomSocketServer rooms;
    private final ImServer im;
    /**
     * The REST origin without a trailing slash; picture, media, playlist and game URLs in answers
     * are built from it, and baseUrl adds the slash that Retrofit wants.
     */
    private final String base;
    private final String chatServer;
    private final String clientId = System.getProperty("standin.clientId", CLIENT_ID);
    private final String clientPass = System.getProperty("standin.clientPass", CLIENT_PASS);
    /**
     * Read once when the server is built; changing these properties later has no effect on a
     * running instance.
     */
    private final int groupMax = Integer.getInteger("standin.groupMaxMembers", 500);
    private final int friendMax = Integer.getInteger("standin.friendMax", 3000);
    /**
     * Seconds turned into milliseconds: the default 7 * 86400 = 604800 s becomes 604,800,000 ms
     * added to the creation time of each invitation.
     */
    private final long invitationTtl = Long.getLong("standin.invitationTtlSeconds", 7 * 86400L) * 1000;

    // The in-memory store; every request works on it under this object's lock.
    private final Map<String, Long> seq = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    /**
     * Current token to uid. login removes a user's old token from here and puts it into revoked,
     * so one user has at most one working token at a time.
     */
    private final Map<String, Long> tokens = new HashMap<>();
    /**
     * Entries are only added here. user() checks it before tokens, so a replaced or deleted token
     * answers token expired instead of token invalid.
     */
    private final Set<String> revoked = new HashSet<>();
    /**
     * Phone to {code, expiry in epoch ms as a decimal string}; a newer code for the same phone
     * replaces the older one, and checkCode removes the entry once it is used.
     */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /**
     * Each friendship is stored in both directions, each direction with its own one-element array,
     * so starring a friend changes only the caller's side.
     */
    private final Map<Long, Map<Long, int[]>> friends = new HashMap<>();   // uid -> friend -> {starred}
    /**
     * The key is the viewer's uid, a colon and the friend's uid, so a remark is private to the one
     * who set it.
     */
    private final Map<String, String> remarks = new HashMap<>();            // "uid:friend" -> remark
    /**
     * Kept in insertion order so listing newest first only needs the values reversed.
     */
    private final Map<Long, FriendReq> requests = new LinkedHashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final Map<String, Invitation> invitations = new HashMap<>();
    private final Map<Long, Order> orders = new HashMap<>();
    private final Map<String, Charge> charges = new HashMap<>();
    private final Map<Long, Bc> bcs = new LinkedHashMap<>();
    /**
     * Lets joinRoom turn the room id a socket asks for into the broadcast it belongs to.
     */
    private final Map<Long, Long> roomToBc = new HashMap<>();
    private final Map<Long, Bonus> bonuses = new LinkedHashMap<>();
    private final Map<Long, Envelope> envelopes = new LinkedHashMap<>();
    private final Map<Long, Game> games = new LinkedHashMap<>();
    /**
     * Appended in time order; type values below 30 count as income and the rest as payment when
     * the accounts endpoints sum or list them.
     */
    private final List<MoneyRecord> moneyRecords = new ArrayList<>();
    private final List<Map<String, Object>> withdrawals = new ArrayList<>();
    /**
     * Upload bytes keyed by "kind/idext"; mediaTypes holds the content type under the same key,
     * and GET /media/{}/{} serves both.
     */
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, String> mediaTypes = new HashMap<>();
    /**
     * Flat PNGs drawn at construction, served under /static by file name.
     */
    private final Map<String, byte[]> pictures = new HashMap<>();

    // ---------------------------------------------------------------- start / stop

    private ApiServer(int port, int wsPort, int imPort) throws IOException {
        // Every listener binds to the loopback address only.
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // IM starts first, since newUser and login register IM accounts and must find it running.
        im = ImServer.start(imPort);
        // Backlog 50; port 0 lets the system choose a free port, which port() and base read back
        // from getAddress after binding.
        http = HttpServer.create(new InetSocketAddress(loopback, port), 50);
        // The root context matches every path, so all routing is done by route rather than by
        // HttpServer contexts.
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        rooms = new RoomSocketServer(this, new InetSocketAddress(loopback, wsPort), RoomSocketServer.tlsContext());
        // The room server is started before HTTP opens, and rooms.getPort() is only read after
        // this call, which matters when its port was 0.
        rooms.startAndWait();
        http.start();
        // getAddress gives the bound port, so with port 0 base carries the real port and not 0.
        base = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
        // -Dstandin.chatServer if given; not the value an earlier start in this JVM set for its own room server
        String given = System.getProperty("standin.chatServer");
        // This constructor writes standin.chatServer itself and marks that value in
        // standin.chatServer.started, so a value equal to the mark came from an earlier start in
        // this JVM. For example, a first start sets both to loopback:A; after stop and a new
        // start, the two match, the old A is ignored and the new room server's port is used.
        chatServer = given != null && !given.equals(System.getProperty("standin.chatServer.started"))
                ? given : loopback.getHostAddress() + ":" + rooms.getPort();
        pictures.put("avatar.png", png(new Color(0x5C6BC0), 96));
        pictures.put("group.png", png(new Color(0x26A69A), 96));
        pictures.put("cover.png", png(new Color(0x8D6E63), 160));
        for (int i = 1; i <= 8; i++) {
            // Hue steps of 1/8 give each of the eight emoticon files a different colour.
            pictures.put("emoticon" + i + ".png", png(Color.getHSBColor(i / 8f, 0.6f, 0.9f), 64));
        }
        // Published as system properties so other code in the same JVM can read where this
        // instance listens without holding a reference to it.
        System.setProperty("standin.api.baseUrl", baseUrl());
        System.setProperty("standin.chatServer", chatServer);
        System.setProperty("standin.chatServer.started", chatServer);
        File cert = RoomSocketServer.certificateFile();
        if (cert != null) {
            System.setProperty("standin.tls.cert", cert.getAbsolutePath());
        }
        // Runs last so the trust store is in place before any client in this JVM opens the room
        // socket.
        trustRoomCertificate(cert);
    }

    /** The trust setting (see the top comment): a trust store with standin-tls.crt, named by the javax.net.ssl properties. */
    private static void trustRoomCertificate(File cert) throws IOException {
        // A trust store chosen by the user or an earlier start wins; nothing is overwritten.
        if (System.getProperty("javax.net.ssl.trustStore") != null) {
            return;
        }
        // The certificate file beside the sources is preferred; the classpath resource is the
        // fallback, and when neither exists the method returns without changing any property.
        try (InputStream in = cert != null ? new FileInputStream(cert)
                : RoomSocketServer.class.getResourceAsStream(RoomSocketServer.CERTIFICATE)) {
            if (in == null) {
                return;
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            // Loading with a null stream initialises an empty key store that can then take
            // entries.
            store.load(null, null);
            store.setCertificateEntry("standin-room-server", CertificateFactory.getInstance("X.509").generateCertificate(in));
            File file = File.createTempFile("standin-trust", ".p12");
            // The file lives only as long as the JVM, which is also as long as the properties
            // pointing at it matter.
            file.deleteOnExit();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, RoomSocketServer.KEYSTORE_PASS);
            }
            System.setProperty("javax.net.ssl.trustStorePassword", new String(RoomSocketServer.KEYSTORE_PASS));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        } catch (GeneralSecurityException e) {
            // Wrapped so the constructor and start only have to declare IOException.
            throw new IOException(e);
        }
    }

    /** Starts REST on port (0 = free port), the rooms on -Dstandin.wsPort and IM on -Dstandin.imPort (default port+1, port+2). */
    public static synchronized ApiServer start(int port) throws IOException {
        // With port 0 every listener gets a free port; otherwise the room and IM ports follow the
        // REST port, e.g. 8787 gives rooms on 8788 and IM on 8789, unless the properties name
        // others.
        int ws = Integer.getInteger("standin.wsPort", port == 0 ? 0 : port + 1);
        int imPort = Integer.getInteger("standin.imPort", port == 0 ? 0 : port + 2);
        return start(port, ws, imPort);
    }

    public static synchronized ApiServer start(int port, int wsPort, int imPort) throws IOException {
        // When a server already runs the arguments are ignored and the running instance is
        // returned, e.g. start(9000) after start(8787) still answers the 8787 server.
        if (current == null) {
            current = new ApiServer(port, wsPort, imPort);
        }
        return current;
    }

    public static synchronized void stop() {
        if (current == null) {
            return;
        }
        // HTTP stops with no grace delay, the pool threads are interrupted, the room server gets
        // up to 1000 ms, and IM stops last; clearing current means the next start builds an empty
        // store.
        current.http.stop(0);
        current.pool.shutdownNow();
        try {
            current.rooms.stop(1000);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so a caller waiting on this thread still sees the
            // interrupt.
            Thread.currentThread().interrupt();
        }
        current.im.stop();
        current = null;
    }

    public static synchronized ApiServer get() {
        return current;
    }

    /** Base URL for Retrofit (RestApiConfig.apiBaseUrl), ending in "/". */
    public String baseUrl() {
        return base + "/";
    }

    /** The chat_server value broadcasts carry: "127.0.0.1:port" of the wss room server. */
    public String chatServer() {
        return chatServer;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public ImServer im() {
        return im;
    }

    /**
     * For the billing stand-in, called by a test's own code in the same JVM: marks the Ping++
     * charge paid, as the payment provider's notice would. Returns false for an unknown charge.
     */
    public static boolean reportChargePaid(String chargeId) {
        ApiServer s = get();
        if (s == null) {
            return false;
        }
        // The same monitor route holds, so a PATCH of the order that runs after this returns sees
        // paid as true.
        synchronized (s) {
            Charge c = s.charges.get(chargeId);
            if (c == null) {
                return false;
            }
            c.paid = true;
            // Kept for the charge JSON, which reports it in seconds as time_paid.
            c.paidAt = System.currentTimeMillis();
            return true;
        }
    }

    /** The push registration ids (jpush, jpush in-house, xiaomi) POST /common/push keeps for uid, or null. */
    public static String[] pushIds(long uid) {
        ApiServer s = get();
        if (s == null) {
            return null;
        }
        synchronized (s) {
            User u = s.users.get(uid);
            return u == null ? null : u.push;
        }
    }

    /**
     * A system message to uid, as the operators post one (the messages themselves are the help site's page):
     * counts one more in the user's system_message_unread_count. Returns false for an unknown user.
     */
    public static boolean postSystemMessage(long uid) {
        ApiServer s = get();
        if (s == null) {
            return false;
        }
        synchronized (s) {
            User u = s.users.get(uid);
            if (u == null) {
                return false;
            }
            u.systemUnread++;
            return true;
        }
    }

    /** The last SMS/voice code /common/code sent to phone (what the phone would show), or null. */
    public static String smsCode(String phone) {
        ApiServer s = get();
        if (s == null) {
            return null;
        }
        synchronized (s) {
            String[] c = s.smsCodes.get(phone);
            // Element 0 is the code itself; after a successful checkCode the entry is gone and
            // this returns null.
            return c == null ? null : c[0];
        }
    }

    public static void main(String[] args) throws Exception {
        // A command-line port beats -Dstandin.port, which beats 8787.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", DEFAULT_PORT);
        final ApiServer s = start(port);
        // Closes the listeners when the JVM exits, e.g. on Ctrl-C.
        Runtime.getRuntime().addShutdownHook(new Thread(ApiServer::stop));
        System.out.println("API stand-in  " + s.baseUrl());
        System.out.println("room server   wss://" + s.chatServer() + "/{room_id}  (certificate "
                + System.getProperty("standin.tls.cert", "standin-tls.crt") + ")");
        System.out.println("IM stand-in   " + s.im.getAddress());
        System.out.println("client auth   Basic " + s.clientId + ":" + s.clientPass);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * An answer that handle sends byte for byte with its own status and content type instead of
     * serialising it to JSON.
     */
    static final class Raw {
        final byte[] data;
        final String type;
        final int status;

        Raw(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    /** One parsed request: path segments, query and form parameters, JSON or multipart body. */
    final class Req {
        final String method;
        final String path;
        final String[] seg;
        final Headers headers;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        byte[] fileData;
        String fileName;
        String fileType;
        String[] groups;
        private User user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            // Leading and trailing slashes are cut before the split, e.g. "/users/5/coins/" gives
            // ["users", "5", "coins"], and "/" gives a single empty segment.
            seg = path.replaceAll("^/+|/+$", "").split("/");
            for (int i = 0; i < seg.length; i++) {
                // URLDecoder turns '+' into a space; escaping it first keeps a literal plus in a
                // path segment, e.g. a phone "+8613..." in /users/phone_or_yolo_id/{}.
                seg[i] = decode(seg[i].replace("+", "%2B"));
            }
            headers = ex.getRequestHeaders();
            // Query parameters are parsed before the body, so they come first in each value list
            // and str() prefers them over form values of the same name.
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else if (body.length > 0) {
                try {
                    JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // a body that is not a JSON object carries nothing the handlers read
                }
            }
        }

        /**
         * A pair without '=' becomes a key with the empty string as value, and repeated keys
         * collect all their values in order.
         */
        private void parseForm(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        /**
         * Walks the body from delimiter to delimiter, keeping the first file-like part in fileData
         * and every plain part as a string parameter.
         */
        private void parseMultipart(byte[] body, String type) {
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return;
            }
            // The boundary is what follows "boundary=", with quotes dropped and cut at the next
            // ';', e.g. `multipart/form-data; boundary="xyz"; charset=utf-8` gives xyz.
            String boundary = type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 maps each character to one byte, so the byte search matches the text
            // boundary exactly.
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                // Two dashes right after a delimiter mark the closing delimiter, so the walk ends
                // there.
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                // Two bytes are taken off to drop the CRLF that ends each part before the next
                // delimiter; the max keeps the range from going backwards when a part is empty.
                int dataEnd = next - 2;
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                // A part counts as a file when it has a filename or its own Content-Type; only the
                // first such part is kept and later ones are dropped.
                if (filename != null || head.toLowerCase().contains("content-type:")) {
                    if (fileData == null) {
                        fileData = data;
                        fileName = filename;
                        for (String line : head.split("\r\n")) {
                            if (line.toLowerCase().startsWith("content-type:")) {
                                // 13 is the length of "content-type:", so the rest of the header
                                // line is the media type.
                                fileType = line.substring(13).trim();
                            }
                        }
                    }
                } else if (name != null) {
                    params.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        /** Matches method and a path pattern whose "{}" segments are captured into groups. */
        boolean is(String m, String pattern) {
            if (!method.equals(m)) {
                return false;
            }
            // Patterns always start with '/', which substring(1) removes before splitting.
            String[] p = pattern.substring(1).split("/");
            if (p.length != seg.length) {
                return false;
            }
            List<String> caught = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("{}")) {
                    caught.add(seg[i]);
                } else if (!p[i].equals(seg[i])) {
                    return false;
                }
            }
            groups = caught.toArray(new String[0]);
            return true;
        }

        /**
         * A captured segment that is not a number answers a parameter error rather than a 404.
         */
        long g(int i) {
            try {
                return Long.parseLong(groups[i]);
            } catch (NumberFormatException e) {
                throw new ApiError(E_PARAM, "bad id: " + groups[i]);
            }
        }

        /**
         * Form and query values win over a JSON body field of the same name; a JSON null counts as
         * absent.
         */
        String str(String name) {
            List<String> v = params.get(name);
            if (v != null && !v.isEmpty()) {
                return v.get(0);
            }
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /**
         * A value of only spaces counts as missing, but the untrimmed value is returned.
         */
        String need(String name) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(E_PARAM, "missing " + name);
            }
            return v;
        }

        /**
         * An empty value reads as absent; anything else not a whole number answers a parameter
         * error.
         */
        Long lng(String name) {
            String v = str(name);
            try {
                return v == null || v.isEmpty() ? null : Long.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(E_PARAM, "bad " + name);
            }
        }

        long needLong(String name) {
            Long v = lng(name);
            if (v == null) {
                throw new ApiError(E_PARAM, "missing " + name);
            }
            return v;
        }

        int num(String name, int def) {
            Long v = lng(name);
            return v == null ? def : v.intValue();
        }

        /**
         * Reads both "name[]" and "name" and splits every value on commas, e.g.
         * phones[]=1&phones=2,3 gives [1, 2, 3]. Only query and form parameters are read, not the
         * JSON body.
         */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            for (String k : new String[]{name + "[]", name}) {
                if (params.containsKey(k)) {
                    for (String v : params.get(k)) {
                        for (String part : v.split(",")) {
                            if (!part.trim().isEmpty()) {
                                out.add(part.trim());
                            }
                        }
                    }
                }
            }
            return out;
        }

        List<Long> longs(String name) {
            List<Long> out = new ArrayList<>();
            for (String v : list(name)) {
                try {
                    out.add(Long.valueOf(v));
                } catch (NumberFormatException e) {
                    throw new ApiError(E_PARAM, "bad " + name);
                }
            }
            return out;
        }

        /** Auth-Type:Basic calls: the client credentials the app's interceptor sends. */
        void basic() {
            String auth = headers.getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
                String pair;
                try {
                    pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    pair = "";
                }
                if (pair.equals(clientId + ":" + clientPass)) {
                    return;
                }
            }
            throw new ApiError(E_CLIENT_AUTH, "client authentication failed");
        }

        /** The signed-in user of a token call. */
        User user() {
            if (user != null) {
                return user;
            }
            String token = str("token");
            String auth = headers.getFirst("Authorization");
            if (token == null && auth != null) {
                String a = auth.trim();
                if (a.regionMatches(true, 0, "Bearer ", 0, 7) || a.regionMatches(true, 0, "Token ", 0, 6)) {
                    token = a.substring(a.indexOf(' ') + 1).trim();
                } else if (a.regionMatches(true, 0, "MAC ", 0, 4)) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("id=\"([^\"]*)\"").matcher(a);
                    token = m.find() ? m.group(1) : null;
                }
            }
            for (String h : new String[]{"X-Token", "Token", "X-Auth-Token"}) {
                if (token == null) {
                    token = headers.getFirst(h);
                }
            }
            if (token == null || token.isEmpty()) {
                throw new ApiError(E_TOKEN_MISSING, "token missing");
            }
            // Checked before tokens so a token replaced by a newer login or removed by DELETE
            // /tokens answers expired, while one never issued answers invalid.
            if (revoked.contains(token)) {
                throw new ApiError(E_TOKEN_EXPIRED, "token expired");
            }
            Long uid = tokens.get(token);
            if (uid == null) {
                throw new ApiError(E_TOKEN_INVALID, "token invalid");
            }
            User u = users.get(uid);
            // The MAC is checked only when sent. The signed text is the four fields joined with no
            // separators; e.g. token t, timestamp 1, random_str r, mac_key k give
            // "token=ttimestamp=1random_str=rmac_key=k", and either its MD5 or its SHA-1 hex, in
            // any letter case, is accepted. A missing timestamp or random_str goes in as "null".
            String mac = str("mac");
            if (mac != null) {
                String sign = "token=" + token + "timestamp=" + str("timestamp") + "random_str=" + str("random_str")
                        + "mac_key=" + u.macKey;
                if (!mac.equalsIgnoreCase(hex("MD5", sign)) && !mac.equalsIgnoreCase(hex("SHA-1", sign))) {
                    throw new ApiError(E_TOKEN_INVALID, "mac mismatch");
                }
            }
            user = u;
            return u;
        }

        /** Token call on /users/{uid}-style paths that only the user himself may use. */
        User self(long uid) {
            User u = user();
            if (u.uid != uid) {
                throw new ApiError(E_FORBIDDEN, "not your account");
            }
            return u;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String line = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        String note = "";
        try {
            Req r = new Req(ex);
            Object res;
            // Only routing holds the lock; parsing above and writing below run unlocked on the
            // pool threads.
            synchronized (this) {
                res = route(r);
            }
            if (res instanceof Raw) {
                status = ((Raw) res).status;
                type = ((Raw) res).type;
                out = ((Raw) res).data;
            } else {
                // A handler returning null sends an empty JSON object.
                out = gson.toJson(res == null ? new LinkedHashMap<>() : res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            // Only the code 404 changes the HTTP status; all other ApiErrors reach the client as
            // HTTP 200 with errcode and errmsg.
            status = e.code == 404 ? 404 : 200;
            note = " errcode " + e.code + " " + e.getMessage();
            out = gson.toJson(m("errcode", e.code, "errmsg", e.getMessage(), "request", line)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = gson.toJson(m("errcode", 10000, "errmsg", String.valueOf(e), "request", line)).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[api] " + line + " -> " + status + note);
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange that no body follows, which happens only for an empty
        // Raw answer since JSON is never empty.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- routes

    private Object route(Req r) {
        // stand-in files: pictures, uploads, playback playlists, game pages
        if (r.is("GET", "/static/{}")) {
            // The group is the whole file name, including its .png ending.
            byte[] png = pictures.get(r.groups[0]);
            if (png == null) {
                throw new ApiError(404, "no such file");
            }
            return new Raw(200, "image/png", png);
        }
        if (r.is("GET", "/media/{}/{}")) {
            String key = r.groups[0] + "/" + r.groups[1];
            if (!media.containsKey(key)) {
                throw new ApiError(404, "no such file");
            }
            return new Raw(200, mediaTypes.get(key), media.get(key));
        }
        if (r.is("GET", "/hls/{}")) {
            // The same empty, already-ended playlist is served for every broadcast id.
            return new Raw(200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        }
        if (r.is("GET", "/games/{}")) {
            return new Raw(200, "text/html; charset=utf-8", ("<html><body><h3>" + r.groups[0]
                    + "</h3><p>game stand-in page</p></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        if (r.is("GET", "/standin/sms")) {
            // Needs client Basic auth so only holders of the client credentials can read codes
            // back.
            r.basic();
            String[] c = smsCodes.get(r.need("phone"));
            if (c == null) {
                throw new ApiError(E_NOT_FOUND, "no code sent to this phone");
            }
            return m("phone", r.str("phone"), "code", c[0]);
        }
        if (r.is("POST", "/standin/im/messages")) {
            return imSend(r);
        }

        // auth/TokenApi
        if (r.is("POST", "/tokens")) {
            r.basic();
            String key = r.need("phone_or_yolo_id");
            // The key is tried as a phone first and then as a yolo id.
            User u = findByPhoneOrYoloId(key);
            if (u == null) {
                throw new ApiError(E_NO_USER, "user not found");
            }
            // Accounts made by a social login have no password and can never pass this check until
            // one is set.
            if (u.password == null || !u.password.equals(hashPassword(u, r.need("password")))) {
                throw new ApiError(E_PASSWORD, "wrong password");
            }
            return apiUser(login(u), u);
        }
        if (r.is("POST", "/tokens/weixin") || r.is("POST", "/tokens/qq") || r.is("POST", "/tokens/weibo")) {
            r.basic();
            // seg[1] is the provider name from the path; Weibo logins send no openid, so their
            // token serves as the account key.
            String kind = r.seg[1];
            String token = r.need("token");
            String openid = kind.equals("weibo") ? token : r.need("openid");
            User u = null;
            for (User x : users.values()) {
                // The last matching user wins; a first login with an unknown id creates a new
                // account with no phone.
                if (openid.equals(kind.equals("weixin") ? x.wxOpenid : kind.equals("qq") ? x.qqOpenid : x.weiboId)) {
                    u = x;
                }
            }
            if (u == null) {
                u = newUser(null);
                if (kind.equals("weixin")) {
                    u.wxOpenid = openid;
                } else if (kind.equals("qq")) {
                    u.qqOpenid = openid;
                } else {
                    u.weiboId = openid;
                }
            }
            return apiUser(login(u), u);
        }
        if (r.is("GET", "/tokens")) {
            return m("token", r.user().token);
        }
        // The token goes into revoked, so later calls with it answer token expired.
        if (r.is("DELETE", "/tokens")) {
            User u = r.user();
            revoked.add(u.token);
            tokens.remove(u.token);
            u.token = null;
            return m();
        }

        // common/CommonApi
        if (r.is("POST", "/common/code")) {
            r.basic();
            String phone = phone(r.need("phone"));
            // four digits: the app's code fields (login, user verify) take exactly 4 characters
            String code = String.format("%04d", random.nextInt(10000));
            // The expiry is now plus 600,000 ms, i.e. a code stays valid for ten minutes and only
            // until it is used once.
            smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60_000L)});
            System.out.println("[sms] " + r.str("type") + " code for " + phone + ": " + code);
            return m("success", true);
        }
        if (r.is("GET", "/common/latest_version")) {
            r.basic();
            // The version the client sends is announced back as the latest unless a property names
            // one, so by default no update is offered.
            String v = r.str("version");
            // -Dstandin.latestVersion / -Dstandin.forceUpdate: the release the server announces
            return m("force_update", Boolean.getBoolean("standin.forceUpdate"),
                    "latest", System.getProperty("standin.latestVersion", v == null ? "" : v));
        }
        if (r.is("POST", "/common/push")) {
            User u = r.user();
            // Missing ids are stored as null entries in their slot.
            u.push = new String[]{r.str("jpush_reg_id"), r.str("jpush_inhouse_reg_id"), r.str("xm_reg_id")};
            return m("success", true);
        }
        if (r.is("DELETE", "/common/push")) {
            r.user().push = null;
            return m();
        }
        if (r.is("POST", "/common/im")) {
            User u = r.user();
            im.registerAccount(String.valueOf(u.uid), u.imPassword);
            return m("success", true);
        }
        // Counts requests to the caller that are neither accepted, seen nor hidden by him; listing
        // new friends marks them seen, which lowers this count.
        if (r.is("GET", "/common/count")) {
            User u = r.user();
            int unread = 0;
            for (FriendReq q : requests.values()) {
                if (q.to == u.uid && !q.accepted && !q.seen && !q.hiddenFor.contains(u.uid)) {
                    unread++;
                }
            }
            return m("new_friend_unread_count", unread, "system_message_unread_count", u.systemUnread);
        }
        if (r.is("DELETE", "/common/system_message_unread_count")) {
            r.user().systemUnread = 0;
            return m();
        }

        // user_info/SelfApi, SelfInfoApi, UserInfoApi
        if (r.is("POST", "/users")) {
            r.basic();
            String phone = phone(r.need("phone"));
            String password = r.need("password");
            // Runs before the account lookup, so a wrong code answers the code error even for a
            // taken phone.
            checkCode(phone, r.need("code"));
            User u = byPhone(phone);
            // An account that already has this phone but no password, e.g. one that bound the
            // phone after a social login, gets the password here instead of a conflict.
            if (u != null && u.password != null) {
                throw new ApiError(E_PHONE_TAKEN, "phone already registered");
            }
            if (u == null) {
                u = newUser(phone);
            }
            // Hashing needs the uid, so the password is set only after newUser has assigned one.
            u.password = hashPassword(u, password);
            return apiUser(login(u), u);
        }
        if (r.is("POST", "/users/reset_password")) {
            r.basic();
            String phone = phone(r.need("phone"));
            String password = r.need("new_password");
            checkCode(phone, r.need("code"));
            User u = byPhone(phone);
            if (u == null) {
                throw new ApiError(E_NO_USER, "user not found");
            }
            u.password = hashPassword(u, password);
            return apiUser(login(u), u);
        }
        if (r.is("GET", "/users/phone_exists")) {
            r.basic();
            User u = byPhone(phone(r.need("phone")));
            return m("exist", u != null, "has_password", u != null && u.password != null);
        }
        if (r.is("GET", "/users/batch_info")) {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            // Unknown uids are skipped without error, so the list can be shorter than the request.
            for (Long uid : r.longs("uids")) {
                if (users.containsKey(uid)) {
                    out.add(apiUser(me, users.get(uid)));
                }
            }
            return out;
        }
        if (r.is("GET", "/users/phone_or_yolo_id/{}")) {
            User me = r.user();
            User u = findByPhoneOrYoloId(r.groups[0]);
            if (u == null) {
                throw new ApiError(E_NO_USER, "user not found");
            }
            return apiUser(me, u);
        }
        // Tested after the fixed two-segment /users paths; otherwise "phone_exists" or
        // "batch_info" would reach g(0) and answer a parameter error.
        if (r.is("GET", "/users/{}")) {
            return apiUser(r.user(), user(r.g(0)));
        }
        if (r.is("PATCH", "/users/{}")) {
            return updateSelf(r, r.self(r.g(0)));
        }
        if (r.is("POST", "/users/{}/weixin")) {
            User u = r.self(r.g(0));
            String openid = r.need("wx_openid");
            r.need("wx_token");
            // One WeChat openid may belong to one account only; binding it again to the same user
            // is allowed.
            for (User x : users.values()) {
                if (x != u && openid.equals(x.wxOpenid)) {
                    throw new ApiError(E_WX_BOUND, "this WeChat account is bound to another user");
                }
            }
            u.wxOpenid = openid;
            return apiUser(u, u);
        }
        if (r.is("POST", "/users/{}/wxpay")) {
            User u = r.self(r.g(0));
            r.need("wx_token");
            u.wxpayOpenid = r.need("wx_openid");
            return apiUser(u, u);
        }
        if (r.is("GET", "/users/{}/coins")) {
            return m("amount", r.self(r.g(0)).coins);
        }
        if (r.is("GET", "/users/{}/id_information")) {
            if (r.self(r.g(0)).idNum == null) {
                throw new ApiError(E_ID_NONE, "no real-name information yet");
            }
            return m("status", r.self(r.g(0)).verifyStatus);
        }
        if (r.is("POST", "/users/{}/id_information")) {
            return verifyId(r, r.self(r.g(0)));
        }
        if (r.is("POST", "/users/{}/coin_orders")) {
            User u = r.self(r.g(0));
            String product = r.need("product_id");
            // The product id must end in coin_package.N, where N is read as yuan.
            java.util.regex.Matcher pm = java.util.regex.Pattern.compile("coin_package\\.(\\d+)$").matcher(product);
            if (!pm.find()) {
                throw new ApiError(E_PARAM, "unknown product");
            }
            int yuan = Integer.parseInt(pm.group(1));
            // Amounts are kept in hundredths of a yuan and each yuan buys ten coins, e.g.
            // coin_package.6 gives an amount of 600 and 60 coins.
            Order o = newOrder("coin", u.uid, yuan * 100, r.num("channel", 1), "coins " + yuan * 10);
            o.coins = yuan * 10;
            return payOrder(o);
        }
        if (r.is("PATCH", "/users/{}/coin_orders/{}")) {
            User u = r.self(r.g(0));
            Order o = order(r.g(1), "coin", u.uid);
            // settle answers true for every later PATCH of a paid order, so the credited flag is
            // what keeps the coins from being added twice.
            if (settle(o, r) && !o.credited) {
                o.credited = true;
                u.coins += o.coins;
            }
            return m();
        }
        if (r.is("GET", "/users/{}/settings") || r.is("GET", "/users/{}/settings/has_been_block_single_chat")) {
            User me = r.user();
            User other = user(r.g(0));
            // Both paths answer with the same four flags; has_block_bc_invite reads the same set
            // as has_block_single_bc.
            return m("has_block_single_chat", me.blockChat.contains(other.uid),
                    "has_block_single_bc", me.blockBc.contains(other.uid),
                    "has_block_bc_invite", me.blockBc.contains(other.uid),
                    "has_been_block_single_chat", other.blockChat.contains(me.uid));
        }
        if (r.is("GET", "/users/{}/emoticons")) {
            r.user();
            List<Object> normal = new ArrayList<>();
            for (int i = 1; i <= 8; i++) {   // a full page of the emoticon panel (8)
                normal.add(m("_id", (long) i, "type", "normal", "url", base + "/static/emoticon" + i + ".png"));
            }
            List<Object> gif = new ArrayList<>();
            // Reuses emoticon 7 as the gif, with emoticons 7 and 8 as its possible results.
            gif.add(m("_id", 7L, "type", "gif_plus", "url", base + "/static/emoticon7.png",
                    "gif_url", base + "/static/emoticon7.png", "gif_duration", 1500L,
                    "result_urls", list(base + "/static/emoticon7.png", base + "/static/emoticon8.png")));
            return list(m("id", 1L, "emoticons", normal), m("id", 2L, "emoticons", gif));
        }
        if (r.is("GET", "/accounts/{}/balance")) {
            return m("amount", r.self(r.g(0)).balance);
        }
        if (r.is("GET", "/accounts/{}/income") || r.is("GET", "/accounts/{}/payment")) {
            User u = r.self(r.g(0));
            boolean income = r.seg[2].equals("income");
            int sum = 0;
            for (MoneyRecord mr : moneyRecords) {
                // The comparison picks income records (type below 30) for /income and payment
                // records for /payment.
                if (mr.uid == u.uid && (mr.type < 30) == income) {
                    sum += mr.amount;
                }
            }
            return m("amount", sum);
        }
        if (r.is("GET", "/accounts/{}/income_records") || r.is("GET", "/accounts/{}/payment_records")) {
            User u = r.self(r.g(0));
            boolean income = r.seg[2].equals("income_records");
            List<Object> all = new ArrayList<>();
            // Walked backwards so the newest records come first before paging.
            for (int i = moneyRecords.size() - 1; i >= 0; i--) {
                MoneyRecord mr = moneyRecords.get(i);
                if (mr.uid == u.uid && (mr.type < 30) == income) {
                    User p = users.get(mr.participant);
                    all.add(m("id", mr.id, "uid", mr.uid, "participant_uid", mr.participant, "type", mr.type,
                            "amount", mr.amount, "created_at", time(mr.created),
                            "user", m("uid", mr.participant, "username", p == null ? "" : p.username)));
                }
            }
            return page(all, r, "money_records");
        }
        if (r.is("POST", "/withdrawals")) {
            User u = r.user();
            int amount = (int) r.needLong("amount");
            // The checks run in this order, so an unverified user with a low balance sees the
            // verification error first.
            if (u.verifyStatus != 2) {
                throw new ApiError(E_WD_UNVERIFIED, "real-name verification needed");
            }
            // The minimum is 200 in the same units as balance.
            if (amount < 200) {
                throw new ApiError(E_WD_MIN, "below the minimum withdrawal");
            }
            if (amount > u.balance) {
                throw new ApiError(E_WD_BALANCE, "balance too low");
            }
            if (u.wxpayOpenid == null) {
                throw new ApiError(E_WD_NO_WX, "no WeChat pay account bound");
            }
            // The balance is taken at once and the withdrawal is stored with status 1; nothing in
            // this server changes that status later.
            u.balance -= amount;
            Map<String, Object> w = m("id", next("withdrawal"), "uid", u.uid, "amount", amount,
                    "channel", r.num("channel", 2), "status", 1, "created_at", time(System.currentTimeMillis()));
            withdrawals.add(w);
            return w;
        }

        // user_info/FriendInfoApi, FriendshipApi
        if (r.is("GET", "/friendship")) {
            User me = r.user();
            List<Object> all = new ArrayList<>();
            // friendIds sorts by uid, so the paged list is in ascending uid order.
            for (Long f : friendIds(me.uid)) {
                all.add(apiUser(me, users.get(f)));
            }
            return page(all, r, "users");
        }
        if (r.is("GET", "/friendship/hash")) {
            StringBuilder sb = new StringBuilder();
            // The sorted uids are joined with no separator and hashed, e.g. friends 10002 and
            // 10003 hash "1000210003"; any change in the friend set changes the hash.
            for (Long f : friendIds(r.user().uid)) {
                sb.append(f);
            }
            return m("hash", hex("SHA-1", sb.toString()));
        }
        if (r.is("GET", "/friendship/new_friends")) {
            User me = r.user();
            List<Object> all = new ArrayList<>();
            List<FriendReq> list = new ArrayList<>(requests.values());
            // Reversed so the newest records come first.
            Collections.reverse(list);
            for (FriendReq q : list) {
                if ((q.to == me.uid || q.from == me.uid) && !q.hiddenFor.contains(me.uid)) {
                    if (q.to == me.uid) {
                        // Listing marks requests to the caller as seen, which lowers
                        // new_friend_unread_count.
                        q.seen = true;
                    }
                    Map<String, Object> rec = requestView(q, me.uid);
                    rec.put("user", apiUser(me, users.get(q.from == me.uid ? q.to : q.from)));
                    all.add(rec);
                }
            }
            return page(all, r, "new_friend_records");
        }
        if (r.is("POST", "/friendship/requests")) {
            return sendFriendRequest(r.user(), r.needLong("friend_uid"), r.str("verify_message"));
        }
        if (r.is("PATCH", "/friendship/requests/{}")) {
            User me = r.user();
            FriendReq q = requests.get(r.g(0));
            if (q == null || q.from != me.uid && q.to != me.uid) {
                throw new ApiError(E_NOT_FOUND, "no such request");
            }
            // The sender may PATCH only an already accepted request, which then just returns its
            // view.
            if (q.to != me.uid && !q.accepted) {
                throw new ApiError(E_FORBIDDEN, "only the receiver accepts a request");
            }
            if (!q.accepted) {
                befriend(q.from, q.to);
                q.accepted = true;
            }
            return requestView(q, me.uid);
        }
        if (r.is("DELETE", "/friendship/new_friends/{}")) {
            User me = r.user();
            FriendReq q = requests.get(r.g(0));
            if (q == null || q.from != me.uid && q.to != me.uid) {
                throw new ApiError(E_NOT_FOUND, "no such record");
            }
            // Hidden for the caller only; the other side still lists the record.
            q.hiddenFor.add(me.uid);
            return m();
        }
        if (r.is("DELETE", "/friendship/{}")) {
            User me = r.user();
            long other = r.g(0);
            // Both directions are removed, so the friendship ends for both users at once.
            friendsOf(me.uid).remove(other);
            friendsOf(other).remove(me.uid);
            for (FriendReq q : requests.values()) {
                // Accepted requests between the two are dropped, so pending() no longer finds them
                // and a new request can be made later.
                if (q.accepted && (q.from == me.uid && q.to == other || q.to == me.uid && q.from == other)) {
                    q.hiddenFor.add(me.uid);
                    q.hiddenFor.add(other);
                    q.dropped = true;
                }
            }
            return m();
        }
        if (r.is("PATCH", "/friendship/{}")) {
            User me = r.user();
            int[] meta = friendsOf(me.uid).get(r.g(0));
            if (meta == null) {
                throw new ApiError(E_FORBIDDEN, "not a friend");
            }
            // Any sent remark is stored, including an empty one.
            if (r.str("friend_remark") != null) {
                remarks.put(me.uid + ":" + r.g(0), r.str("friend_remark"));
            }
            if (r.lng("starred") != null) {
                meta[0] = r.num("starred", 0);
            }
            return m();
        }

        // blacklists/BlacklistsApi
        if (r.is("POST", "/blacklists/single_chat") || r.is("POST", "/blacklists/single_bc")) {
            User me = r.user();
            // user() throws for an unknown uid, so only existing users are blocked.
            long uid = user(r.needLong("block_uid")).uid;
            (r.seg[1].equals("single_chat") ? me.blockChat : me.blockBc).add(uid);
            return m("has_block_single_chat", me.blockChat.contains(uid), "has_block_single_bc", me.blockBc.contains(uid));
        }
        if (r.is("DELETE", "/blacklists/single_chat/{}") || r.is("DELETE", "/blacklists/single_bc/{}")) {
            User me = r.user();
            (r.seg[1].equals("single_chat") ? me.blockChat : me.blockBc).remove(r.g(0));
            return m();
        }
        if (r.is("POST", "/blacklists/group_chat") || r.is("POST", "/blacklists/group_bc")) {
            User me = r.user();
            // group() throws for an unknown group id, so only existing groups are blocked.
            Group g = group(r.needLong("block_group_id"));
            (r.seg[1].equals("group_chat") ? me.blockGroupChat : me.blockGroupBc).add(g.id);
            return m("has_block_group_chat", me.blockGroupChat.contains(g.id), "has_block_group_bc", me.blockGroupBc.contains(g.id));
        }
        if (r.is("DELETE", "/blacklists/group_chat/{}") || r.is("DELETE", "/blacklists/group_bc/{}")) {
            User me = r.user();
            (r.seg[1].equals("group_chat") ? me.blockGroupChat : me.blockGroupBc).remove(r.g(0));
            return m();
        }
        if (r.is("GET", "/blacklists/group_chat/user_block_group_ids")) {
            return new ArrayList<>(r.user().blockGroupChat);
        }

        // multimedia/MultiMediaApi
        if (r.is("POST", "/multimedia/{}")) {
            r.user();
            String kind = r.groups[0];
            // Only these upload kinds exist; anything else answers HTTP 404.
            if (!list("bcimgs", "headimgs", "idimgs", "bcbackgroundimgs", "group_template_bg_imgs", "audios").contains(kind)) {
                throw new ApiError(404, "no such endpoint");
            }
            if (r.fileData == null) {
                throw new ApiError(E_PARAM, "missing file part");
            }
            // The extension comes from the upload's file name, or defaults to .amr for audio and
            // .jpg for pictures.
            String ext = r.fileName != null && r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.'))
                    : kind.equals("audios") ? ".amr" : ".jpg";
            // Characters other than letters, digits and dots are stripped from the extension, e.g.
            // "photo.JPG" uploaded as a head image becomes "headimgs/3.JPG" when 3 is the next
            // media number.
            String key = kind + "/" + next("media") + ext.replaceAll("[^A-Za-z0-9.]", "");
            media.put(key, r.fileData);
            mediaTypes.put(key, r.fileType != null ? r.fileType : kind.equals("audios") ? "audio/amr" : "image/jpeg");
            return kind.equals("audios") ? m("audio_url", base + "/media/" + key) : m("pic_url", base + "/media/" + key);
        }

        // contact/ContactApi
        if (r.is("GET", "/contacts/match_phones")) {
            User me = r.user();
            List<Object> out = new ArrayList<>();
            for (String p : r.list("phones")) {
                // Everything but digits and '+' is stripped before the exact match with the stored
                // phone, so "138 0000 0000" matches "13800000000".
                User u = byPhone(p.replaceAll("[^0-9+]", ""));
                if (u != null && u != me) {
                    Map<String, Object> lu = legacyUser(u);
                    lu.put("phone", p);
                    lu.put("is_friend", friendsOf(me.uid).containsKey(u.uid));
                    FriendReq q = pending(me.uid, u.uid);
                    if (q != null) {
                        lu.put("from_me_friendship_request", requestView(q, me.uid));
                    }
                    out.add(lu);
                }
            }
            return out;
        }
        if (r.is("POST", "/contacts")) {
            // The set keeps each phone once, whatever the number of uploads.
            r.user().contacts.addAll(r.list("phones"));
            return m();
        }
        if (r.is("POST", "/contacts/delete_contacts")) {
            r.user().contacts.removeAll(r.list("phones"));
            return m();
        }
        if (r.is("GET", "/contact_auth_records/has_authed")) {
            return m("has_authed", r.user().contactAuthed);
        }
        if (r.is("POST", "/contact_auth_records")) {
            r.user().contactAuthed = true;
            return m();
        }

        // bc_info: CreateLiveApi, BcInfoApi, BcWatcherApi, BroadcastApi
        if (r.is("POST", "/bcs/live")) {
            return createLive(r, r.user());
        }
        if (r.is("GET", "/chatrooms/{}/online_uids")) {
            r.user();
            return rooms.onlineUids(r.g(0));
        }
        // Every other path under /bcs is handled by broadcast.
        if (r.seg.length >= 2 && r.seg[0].equals("bcs")) {
            return broadcast(r);
        }

        // group_info: GroupInfoApi, GroupApi
        if (r.is("GET", "/group_invitation_codes/{}")) {
            User me = r.user();
            Invitation inv = invitation(r.groups[0]);
            return invitationInfo(me, inv);
        }
        if (r.is("POST", "/group_invitation_codes")) {
            User me = r.user();
            Group g = group(r.needLong("group_id"));
            member(g, me);
            // With inviting switched off only the owner may create codes; members still need to
            // belong to the group first.
            if (g.inviteOff != 0 && g.owner != me.uid) {
                throw new ApiError(E_INVITE_OFF, "only the owner may invite");
            }
            Invitation inv = new Invitation();
            // randomCode retries until the code is not in use.
            inv.code = randomCode();
            inv.groupId = g.id;
            inv.from = me.uid;
            inv.expires = System.currentTimeMillis() + invitationTtl;
            invitations.put(inv.code, inv);
            return m("code", inv.code, "url", "https://share.grouplink.example/g/" + inv.code);
        }
        // Every remaining /groups path is handled by group(Req).
        if (r.seg.length >= 1 && r.seg[0].equals("groups")) {
            return group(r);
        }
        throw new ApiError(404, "no such endpoint");
    }

    // ---------------------------------------------------------------- accounts

    static final class User {
        long uid;
        String yoloId;
        String username = "";
        int gender;
        String country = "";
        String province = "";
        String city = "";
        String avatar;
        String signature = "";
        String phone;
        String password;
        String token;
        String macKey;
        String imPassword;
        String wxOpenid;
        String wxpayOpenid;
        String qqOpenid;
        String weiboId;
        boolean isNew = true;
        boolean yoloModified;
        int coins;
        int balance;
        int verifyStatus;
        String idName;
        String idNum;
        String idImg;
        int systemUnread;
        boolean contactAuthed;
        String[] push;
        final Set<Long> blockChat = new LinkedHashSet<>();
        final Set<Long> blockBc = new LinkedHashSet<>();
        final Set<Long> blockGroupChat = new LinkedHashSet<>();
        final Set<Long> blockGroupBc = new LinkedHashSet<>();
        final Set<String> contacts = new LinkedHashSet<>();
    }

    private User newUser(String phone) {
        User u = new User();
        // uids start at 10001, so the first yolo id is 800000 + 10001 = "810001".
        u.uid = next("uid");
        u.yoloId = String.valueOf(800000 + u.uid);
        u.phone = phone;
        u.avatar = base + "/static/avatar.png";
        u.imPassword = randomHex(8);
        users.put(u.uid, u);
        // The IM account is registered as soon as the user exists, with the random IM password
        // that login answers only to the user himself.
        im.registerAccount(String.valueOf(u.uid), u.imPassword);
        return u;
    }

    /** Issues a new token and MAC key; the previous token of the user stops working (token expired). */
    private User login(User u) {
        if (u.token != null) {
            revoked.add(u.token);
            tokens.remove(u.token);
        }
        u.token = randomHex(16);
        u.macKey = randomHex(16);
        tokens.put(u.token, u.uid);
        // Registers the IM account again if the IM server no longer has it.
        if (!im.hasAccount(String.valueOf(u.uid))) {
            im.registerAccount(String.valueOf(u.uid), u.imPassword);
        }
        return u;
    }

    private User user(long uid) {
        User u = users.get(uid);
        if (u == null) {
            throw new ApiError(E_NO_USER, "user not found");
        }
        return u;
    }

    /**
     * Linear scan; the first user with this exact phone wins.
     */
    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private User findByPhoneOrYoloId(String key) {
        String k = key.trim();
        User u = byPhone(k);
        if (u == null) {
            // Yolo ids compare without regard to case and the last match in insertion order wins.
            for (User x : users.values()) {
                if (k.equalsIgnoreCase(x.yoloId)) {
                    u = x;
                }
            }
        }
        return u;
    }

    private String phone(String p) {
        // Spaces and dashes are removed before the check, e.g. "+86 138-0000-0000" becomes
        // "+8613800000000"; 5 to 15 digits with an optional leading plus are accepted.
        String s = p.replaceAll("[\\s-]", "");
        if (!s.matches("\\+?[0-9]{5,15}")) {
            throw new ApiError(E_PARAM, "bad phone number");
        }
        return s;
    }

    private void checkCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        // The code is trimmed before comparing; a missing, wrong or expired code all answer the
        // same error.
        if (c == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new ApiError(E_CODE, "wrong or expired verification code");
        }
        // Removed only after a match, so a wrong guess leaves the code usable until it expires.
        smsCodes.remove(phone);
    }

    private String hashPassword(User u, String password) {
        // Salting with the uid makes the same password hash differently for different users.
        return hex("SHA-256", u.uid + ":" + password);
    }

    private Object updateSelf(Req r, User u) {
        String username = r.str("username");
        if (username != null) {
            username = username.trim();
            // Trimmed first, so a name of only spaces is refused, as is one longer than 20
            // characters.
            if (username.isEmpty() || username.length() > 20) {
                throw new ApiError(E_USERNAME, "username must be 1-20 characters");
            }
            u.username = username;
            // A username marks the profile as no longer new.
            u.isNew = false;
        }
        String yolo = r.str("yolo_id");
        if (yolo != null && !yolo.equals(u.yoloId)) {
            if (!yolo.matches("[A-Za-z0-9_]{4,20}")) {
                throw new ApiError(E_PARAM, "bad id");
            }
            // A yolo id may be changed once; one equal to another user's yolo id, or to someone's
            // phone, is refused as taken.
            if (u.yoloModified || findByPhoneOrYoloId(yolo) != null) {
                throw new ApiError(E_YOLO_ID_TAKEN, "id already taken or already changed");
            }
            u.yoloId = yolo;
            u.yoloModified = true;
        }
        String phone = r.str("phone");
        if (phone != null) {
            phone = phone(phone);
            // The code must have been sent to the new phone, not the old one.
            checkCode(phone, r.need("code"));
            User other = byPhone(phone);
            if (other != null && other != u) {
                throw new ApiError(E_PHONE_BOUND, "phone bound to another account");
            }
            u.phone = phone;
        }
        if (r.str("password") != null) {
            // phone is non-null only when this request also changed the phone, so a password is
            // only accepted together with a verified phone.
            if (phone == null) {
                throw new ApiError(E_PARAM, "a password is set together with a verified phone");
            }
            u.password = hashPassword(u, r.str("password"));
        }
        if (r.lng("gender") != null) {
            u.gender = r.num("gender", 0);
        }
        if (r.str("country") != null) {
            u.country = r.str("country");
        }
        if (r.str("province") != null) {
            u.province = r.str("province");
        }
        if (r.str("city") != null) {
            u.city = r.str("city");
        }
        if (r.str("avatar_url") != null) {
            u.avatar = r.str("avatar_url");
        }
        if (r.str("signature") != null) {
            u.signature = r.str("signature");
        }
        return apiUser(u, u);
    }

    private Object verifyId(Req r, User u) {
        String name = r.need("name").trim();
        // Upper-cased so a lower-case x check character is accepted.
        String id = r.need("id_num").trim().toUpperCase();
        if (!validIdNumber(id)) {
            throw new ApiError(E_ID_INVALID, "ID number invalid");
        }
        for (User x : users.values()) {
            if (x != u && id.equals(x.idNum)) {
                throw new ApiError(E_ID_USED, "ID number used by another account");
            }
        }
        u.idName = name;
        u.idNum = id;
        u.idImg = r.str("id_img_url");
        // Verification succeeds at once with status 2, which POST /withdrawals requires.
        u.verifyStatus = 2;
        return m("status", u.verifyStatus);
    }

    /** 18-character resident ID number with its ISO 7064 check character. */
    static boolean validIdNumber(String id) {
        if (!id.matches("[0-9]{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /**
     * The viewer decides what is shown: private fields such as phone, token, MAC key and IM
     * password only for oneself, friend fields and pending requests for others. Null values are
     * stripped before returning, so those keys are absent rather than null.
     */
    private Map<String, Object> apiUser(User viewer, User u) {
        boolean self = viewer != null && viewer.uid == u.uid;
        Map<String, Object> j = m("uid", u.uid, "yolo_id", u.yoloId, "username", u.username, "gender", u.gender,
                "country", u.country, "province", u.province, "city", u.city, "avatar_url", u.avatar,
                "signature", u.signature);
        int[] meta = viewer == null ? null : friendsOf(viewer.uid).get(u.uid);
        j.put("is_friend", meta != null);
        j.put("has_followed", false);
        j.put("starred", meta == null ? 0 : meta[0]);
        j.put("friend_remark", viewer == null ? null : remarks.get(viewer.uid + ":" + u.uid));
        if (self) {
            j.put("phone", u.phone);
            // Keeps the first three and last four digits of an all-digit phone, e.g. "13812345678"
            // becomes "138****5678"; a phone starting with '+' does not match and stays as it is.
            j.put("formatted_phone", u.phone == null ? null : u.phone.replaceAll("^(\\d{3})\\d+(\\d{4})$", "$1****$2"));
            j.put("im_password", u.imPassword);
            j.put("token", u.token);
            j.put("mac_key", u.macKey);
            j.put("wxpay_account", u.wxpayOpenid);
            j.put("weixin_id", u.wxOpenid);
        } else if (viewer != null) {
            FriendReq out = pending(viewer.uid, u.uid);
            FriendReq in = pending(u.uid, viewer.uid);
            if (out != null) {
                j.put("from_me_friendship_request", requestView(out, viewer.uid));
            }
            if (in != null) {
                j.put("to_me_friendship_request", requestView(in, viewer.uid));
            }
        }
        j.put("is_new", u.isNew);
        j.put("has_modified_yolo_id", u.yoloModified);
        j.values().removeIf(v -> v == null);
        return j;
    }

    /** The model/legacy/user/User shape (contacts, room presence). */
    private Map<String, Object> legacyUser(User u) {
        return m("uid", u.uid, "username", u.username, "yolo_id", u.yoloId, "avatar_url", u.avatar,
                "gender", u.gender, "signature", u.signature);
    }

    /**
     * Called by the room server for a socket's user; a uid with no account falls back to the name
     * and avatar the socket gave.
     */
    Map<String, Object> presenceUser(long uid, String username, String avatar) {
        synchronized (this) {
            User u = users.get(uid);
            return u != null ? legacyUser(u) : m("uid", uid, "username", username, "avatar_url", avatar);
        }
    }

    // ---------------------------------------------------------------- friendships

    static final class FriendReq {
        long id;
        long from;
        long to;
        String message = "";
        boolean accepted;
        boolean seen;
        boolean dropped;
        final Set<Long> hiddenFor = new HashSet<>();
    }

    /**
     * Creates and keeps an empty map for any uid it is asked about, even for read-only lookups.
     */
    private Map<Long, int[]> friendsOf(long uid) {
        return friends.computeIfAbsent(uid, x -> new HashMap<>());
    }

    private List<Long> friendIds(long uid) {
        List<Long> ids = new ArrayList<>(friendsOf(uid).keySet());
        Collections.sort(ids);
        return ids;
    }

    private void befriend(long a, long b) {
        // The limit is checked for both sides before either map changes.
        if (friendsOf(a).size() >= friendMax || friendsOf(b).size() >= friendMax) {
            throw new ApiError(E_FRIEND_LIMIT, "too many friends");
        }
        // putIfAbsent keeps an existing starred flag when the two are already friends.
        friendsOf(a).putIfAbsent(b, new int[1]);
        friendsOf(b).putIfAbsent(a, new int[1]);
    }

    /** The live request from -> to (pending, or accepted while they are still friends). */
    private FriendReq pending(long from, long to) {
        // The last matching request wins, so after a friendship ends and a new request is sent,
        // the new one is found.
        FriendReq found = null;
        for (FriendReq q : requests.values()) {
            if (q.from == from && q.to == to && !q.dropped) {
                found = q;
            }
        }
        return found;
    }

    /** A request as the viewer sees it: type 5/status 2 sent by him, type 4/status 3 sent to him, status 4 accepted. */
    private Map<String, Object> requestView(FriendReq q, long viewer) {
        // The caller is the sender when mine is true; status 4 means accepted whichever side
        // looks.
        boolean mine = q.from == viewer;
        return m("id", q.id, "uid", viewer, "friend_uid", mine ? q.to : q.from, "type", mine ? 5 : 4,
                "status", q.accepted ? 4 : mine ? 2 : 3, "message", q.message);
    }

    private Object sendFriendRequest(User me, long to, String message) {
        User other = user(to);
        if (other.uid == me.uid) {
            throw new ApiError(E_PARAM, "cannot befriend yourself");
        }
        // When the other user already asked the caller, sending back accepts that request at once
        // and makes them friends.
        FriendReq reverse = pending(other.uid, me.uid);
        if (reverse != null && !reverse.accepted) {
            befriend(me.uid, other.uid);
            reverse.accepted = true;
            return requestView(reverse, me.uid);
        }
        FriendReq q = pending(me.uid, other.uid);
        // Already friends: the existing request, in either direction, is answered as it is.
        if (friendsOf(me.uid).containsKey(other.uid)) {
            if (q == null) {
                q = reverse;
            }
            if (q != null) {
                return requestView(q, me.uid);
            }
        }
        // A new request is made only when none is live or the live one is already accepted; the
        // friend limit is checked for the sender only.
        if (q == null || q.accepted) {
            if (friendsOf(me.uid).size() >= friendMax) {
                throw new ApiError(E_FRIEND_LIMIT, "too many friends");
            }
            q = new FriendReq();
            q.id = next("request");
            q.from = me.uid;
            q.to = other.uid;
            requests.put(q.id, q);
        }
        // Resending refreshes the message, marks it unseen and unhides it for both sides.
        q.message = message == null ? "" : message;
        q.seen = false;
        q.hiddenFor.clear();
        if (friendsOf(me.uid).containsKey(other.uid)) {
            q.accepted = true;
        }
        return requestView(q, me.uid);
    }

    // ---------------------------------------------------------------- groups

    static final class Group {
        long id;
        long owner;
        String name;
        String avatar;
        String imId;
        String introduction;
        String templateBg = "";
        int type;
        int fee;
        int shareEndBcOff;
        int createBcOff;
        int inviteOff;
        int templateId;
        long created;
        long updated;
        final LinkedHashSet<Long> members = new LinkedHashSet<>();
        String announcement;
        long announcementId;
        long announcementUid;
        long announcementCreated;
        long announcementUpdated;
    }

    static final class Invitation {
        String code;
        long groupId;
        long from;
        long expires;
    }

    private Group group(long id) {
        Group g = groups.get(id);
        if (g == null) {
            throw new ApiError(E_NO_GROUP, "group not found");
        }
        return g;
    }

    private void member(Group g, User u) {
        if (!g.members.contains(u.uid)) {
            throw new ApiError(E_NOT_MEMBER, "not a member of this group");
        }
    }

    private void owner(Group g, User u) {
        if (g.owner != u.uid) {
            throw new ApiError(E_FORBIDDEN, "only the group owner may do this");
        }
    }

    private Map<String, Object> groupJson(Group g) {
        return m("id", g.id, "name", g.name, "owner_uid", g.owner, "avatar_url", g.avatar, "im_group_id", g.imId,
                "updated_at", time(g.updated), "created_at", time(g.created), "type", g.type, "fee", g.fee,
                "is_share_end_bc_off", g.shareEndBcOff, "is_create_bc_off", g.createBcOff,
                "is_invite_off", g.inviteOff, "template_id", g.templateId,
                "template_generated_bg_url", g.templateBg, "introduction", g.introduction);
    }

    private Invitation invitation(String code) {
        Invitation inv = invitations.get(code);
        // An invitation for a deleted group reads as no invitation, checked before expiry.
        if (inv == null || !groups.containsKey(inv.groupId)) {
            throw new ApiError(E_NO_INVITATION, "no such invitation");
        }
        if (inv.expires < System.currentTimeMillis()) {
            throw new ApiError(E_INVITATION_EXPIRED, "invitation expired");
        }
        return inv;
    }

    private Object invitationInfo(User me, Invitation inv) {
        Group g = group(inv.groupId);
        User from = users.get(inv.from);
        Bc latest = null;
        int sum = 0;
        int viewers = 0;
        int duration = 0;
        // Three days back: now minus 259,200,000 ms; only broadcasts created since then count in
        // the totals.
        long since = System.currentTimeMillis() - 3 * 86400_000L;
        for (Bc b : bcs.values()) {
            if (b.groupId == g.id && !b.deleted) {
                // The last non-deleted broadcast in creation order ends up as latest_bc_info,
                // whatever its age.
                latest = b;
                if (b.created >= since) {
                    sum++;
                    viewers += b.viewers.size();
                    duration += duration(b);
                }
            }
        }
        return m("group", groupJson(g), "is_in", g.members.contains(me.uid), "is_full", g.members.size() >= groupMax,
                "members_count", g.members.size(), "latest_bc_info", latest == null ? null : bcRecord(latest),
                "from_user", m("uid", inv.from, "username", from == null ? "" : from.username),
                "last_three_days_info", m("bc_sum", sum, "bc_viewer_sum", viewers, "bc_duration_sum", duration));
    }

    private Object group(Req r) {
        User me = r.user();
        // The fixed paths are tested first; every other path reads seg[1] as a group id, where a
        // non-number answers 404 and an unknown id answers group not found.
        if (r.is("POST", "/groups")) {
            Group g = new Group();
            g.id = next("group");
            g.name = r.need("name").trim();
            g.type = r.num("type", 0);
            g.fee = r.num("fee", 0);
            // Type 1 is the paid kind and must carry a positive fee.
            if (g.type == 1 && g.fee <= 0) {
                throw new ApiError(E_PARAM, "a paid group needs a fee");
            }
            g.introduction = r.str("introduction") == null ? "" : r.str("introduction");
            g.owner = me.uid;
            g.avatar = base + "/static/group.png";
            g.created = g.updated = System.currentTimeMillis();
            g.members.add(me.uid);
            // The IM group is created with the owner as its only member, and its IM id is kept for
            // later IM calls.
            g.imId = im.createGroup(null, g.name, String.valueOf(me.uid), Collections.singletonList(String.valueOf(me.uid)));
            groups.put(g.id, g);
            return groupJson(g);
        }
        if (r.is("GET", "/groups/batch_info")) {
            List<Object> out = new ArrayList<>();
            List<String> imIds = r.list("im_group_ids");
            for (Long id : r.longs("group_ids")) {
                if (groups.containsKey(id)) {
                    out.add(groupJson(groups.get(id)));
                }
            }
            // A group asked for both by id and by IM id appears twice in the answer.
            for (Group g : groups.values()) {
                if (imIds.contains(g.imId)) {
                    out.add(groupJson(g));
                }
            }
            return out;
        }
        if (r.is("GET", "/groups/statuses")) {
            List<Object> out = new ArrayList<>();
            for (Long id : r.longs("group_ids")) {
                if (groups.containsKey(id)) {
                    out.add(groupStatus(me, id));
                }
            }
            return out;
        }
        if (r.is("GET", "/groups/{}/status")) {
            return groupStatus(me, group(r.g(0)).id);
        }
        Group g = group(id(r.seg[1]));
        if (r.is("PATCH", "/groups/{}")) {
            member(g, me);
            // Only the presence of these keys in a JSON body makes the change owner-only.
            boolean ownerOnly = r.json.has("is_share_end_bc_off") || r.json.has("is_create_bc_off") || r.json.has("is_invite_off");
            if (ownerOnly) {
                owner(g, me);
            }
            if (r.str("name") != null) {
                g.name = r.need("name").trim();
                im.renameGroup(g.imId, g.name);
            }
            // num falls back to the current value, so fields left out stay as they were.
            g.shareEndBcOff = r.num("is_share_end_bc_off", g.shareEndBcOff);
            g.createBcOff = r.num("is_create_bc_off", g.createBcOff);
            g.inviteOff = r.num("is_invite_off", g.inviteOff);
            g.templateId = r.num("template_id", g.templateId);
            if (r.str("template_generated_bg_url") != null) {
                g.templateBg = r.str("template_generated_bg_url");
            }
            if (r.str("introduction") != null) {
                g.introduction = r.str("introduction");
            }
            g.updated = System.currentTimeMillis();
            return groupJson(g);
        }
        if (r.is("DELETE", "/groups/{}")) {
            owner(g, me);
            groups.remove(g.id);
            // Broadcasts of the group stay stored; bcRecord then shows no group for them.
            im.destroyGroup(g.imId);
            return m();
        }
        if (r.is("GET", "/groups/{}/settings")) {
            return m("has_block_group_chat", me.blockGroupChat.contains(g.id), "has_block_group_bc", me.blockGroupBc.contains(g.id));
        }
        if (r.is("POST", "/groups/{}/members")) {
            return addMembers(r, me, g);
        }
        if (r.is("DELETE", "/groups/{}/members/{}")) {
            long uid = r.g(1);
            // Removing someone else needs the owner; removing oneself is leaving, which the owner
            // may not do.
            if (uid != me.uid) {
                owner(g, me);
            } else if (g.owner == me.uid) {
                throw new ApiError(E_FORBIDDEN, "the owner dismisses the group instead of leaving it");
            }
            if (g.members.remove(uid)) {
                im.removeMember(g.imId, String.valueOf(uid));
            }
            return m();
        }
        if (r.is("POST", "/groups/{}/delete_members")) {
            owner(g, me);
            for (Long uid : r.longs("uids")) {
                // The owner is never removed by the batch call, even when listed.
                if (uid != g.owner && g.members.remove(uid)) {
                    im.removeMember(g.imId, String.valueOf(uid));
                }
            }
            return m();
        }
        if (r.is("GET", "/groups/{}/end_broadcasts")) {
            member(g, me);
            List<Object> all = new ArrayList<>();
            List<Bc> list = new ArrayList<>(bcs.values());
            Collections.reverse(list);
            for (Bc b : list) {
                // Only ended (status 3) broadcasts are listed, newest first.
                if (b.groupId == g.id && b.status == 3 && !b.deleted) {
                    Map<String, Object> rec = bcRecord(b);
                    rec.put("deleted", b.deleted ? 1 : 0);
                    all.add(rec);
                }
            }
            return page(all, r, "bcs");
        }
        if (r.is("GET", "/groups/{}/announcement")) {
            member(g, me);
            return announcement(g);
        }
        if (r.is("POST", "/groups/{}/announcement")) {
            owner(g, me);
            long now = System.currentTimeMillis();
            // The id and creation time are set on the first post only; later posts just replace
            // the text and update time.
            if (g.announcement == null) {
                g.announcementId = next("announcement");
                g.announcementCreated = now;
            }
            g.announcement = r.need("announcement");
            g.announcementUid = me.uid;
            g.announcementUpdated = now;
            return announcement(g);
        }
        if (r.is("DELETE", "/groups/{}/announcement")) {
            owner(g, me);
            // The answer is the announcement as it was before deletion.
            Object before = announcement(g);
            g.announcement = null;
            return before;
        }
        if (r.is("POST", "/groups/{}/pay_orders")) {
            if (g.type != 1) {
                throw new ApiError(E_PARAM, "this group is free");
            }
            // A member, or someone with a paid order for this group, cannot start another payment.
            if (g.members.contains(me.uid) || paidOrder(me.uid, g.id) != null) {
                throw new ApiError(E_PAID_ALREADY, "already paid");
            }
            Order o = newOrder("group", me.uid, g.fee, r.num("channel", 1), "group " + g.name);
            o.groupId = g.id;
            return payOrder(o);
        }
        if (r.is("PATCH", "/groups/{}/pay_orders/{}")) {
            Order o = order(r.g(1), "group", me.uid);
            if (o.groupId != g.id) {
                throw new ApiError(E_NOT_FOUND, "no such order");
            }
            // Paying the fee only marks the order; joining with an invitation code credits the
            // owner.
            settle(o, r);
            return m();
        }
        if (r.is("POST", "/groups/{}/new_at")) {
            member(g, me);
            // The text is required but not stored or sent anywhere.
            r.need("txt");
            return m();
        }
        throw new ApiError(404, "no such endpoint");
    }

    /**
     * Without an invitation code a member adds other users directly; with one the caller joins
     * himself, paying first when the group has a fee.
     */
    private Object addMembers(Req r, User me, Group g) {
        String code = r.str("invitation_code");
        if (code == null) {
            member(g, me);
            if (g.inviteOff != 0 && g.owner != me.uid) {
                throw new ApiError(E_INVITE_OFF, "only the owner may invite");
            }
            List<Long> add = new ArrayList<>();
            for (Long uid : r.longs("uids")) {
                // user() throws for unknown uids, so one bad uid fails the whole request before
                // anyone is added.
                if (!g.members.contains(user(uid).uid) && !add.contains(uid)) {
                    add.add(uid);
                }
            }
            // The limit counts all new members together, e.g. 498 members plus 3 new ones exceed
            // 500 and none are added.
            if (g.members.size() + add.size() > groupMax) {
                throw new ApiError(E_GROUP_FULL, "group full");
            }
            for (Long uid : add) {
                join(g, uid, me.uid);
            }
            return m();
        }
        Invitation inv = invitation(code);
        if (inv.groupId != g.id) {
            throw new ApiError(E_NO_INVITATION, "invitation is for another group");
        }
        // Joining a group one is already in answers success without changes.
        if (g.members.contains(me.uid)) {
            return m();
        }
        if (g.members.size() >= groupMax) {
            throw new ApiError(E_GROUP_FULL, "group full");
        }
        if (g.type == 1) {
            Long orderId = r.lng("pay_order_id");
            Order o = orderId == null ? null : orders.get(orderId);
            if (o == null || !o.kind.equals("group") || o.uid != me.uid || o.groupId != g.id) {
                throw new ApiError(E_PAY_FIRST, "this group needs its fee paid first");
            }
            if (o.status != 1) {
                throw new ApiError(E_NOT_PAID, "order not paid");
            }
            // credited makes the owner's share land once even if the same order is used again
            // after leaving and rejoining.
            if (!o.credited) {
                o.credited = true;
                users.get(g.owner).balance += o.amount;
                // Type 14 is the owner's income record and 33 the payer's payment record.
                money(g.owner, me.uid, 14, o.amount);
                money(me.uid, g.owner, 33, o.amount);
            }
        }
        join(g, me.uid, inv.from);
        return m();
    }

    private void join(Group g, long uid, long inviter) {
        g.members.add(uid);
        im.addMember(g.imId, String.valueOf(uid), String.valueOf(inviter));
    }

    private Object announcement(Group g) {
        if (g.announcement == null) {
            // Empty strings in place of dates so clients always find the keys.
            return m("group_id", g.id, "announcement", "", "created_at", "", "updated_at", "");
        }
        User u = users.get(g.announcementUid);
        return m("id", (int) g.announcementId, "group_id", g.id, "uid", g.announcementUid, "announcement", g.announcement,
                "created_at", time(g.announcementCreated), "updated_at", time(g.announcementUpdated),
                "user", m("uid", u.uid, "yolo_id", u.yoloId, "username", u.username, "gender", u.gender,
                        "country", u.country, "province", u.province, "city", u.city, "avatar_url", u.avatar,
                        "signature", u.signature));
    }

    private Object groupStatus(User me, long groupId) {
        Bc live = null;
        for (Bc b : bcs.values()) {
            // The last broadcast not yet ended and not deleted is the group's current live one.
            if (b.groupId == groupId && b.status != 3 && !b.deleted) {
                live = b;
            }
        }
        return m("id", groupId, "bc", live == null ? null : bcFeed(me, live));
    }

    // ---------------------------------------------------------------- payments

    static final class Charge {
        String id;
        String channel;
        String orderNo;
        String subject;
        int amount;
        long created;
        boolean paid;
        long paidAt;
    }

    static final class Order {
        long id;
        long uid;
        long groupId;
        String kind;
        int amount;
        int coins;
        int status;
        boolean credited;
        Charge charge;
    }

    private Order newOrder(String kind, long uid, int amount, int channel, String subject) {
        Order o = new Order();
        o.id = next("order");
        o.kind = kind;
        o.uid = uid;
        o.amount = amount;
        o.charge = newCharge(amount, channel, subject);
        orders.put(o.id, o);
        return o;
    }

    private Charge newCharge(int amount, int channel, String subject) {
        Charge c = new Charge();
        c.id = "ch_standin_" + randomHex(10);
        c.orderNo = "SO" + next("order_no");
        // Channel 1 maps to "alipay", 2 to "wx", anything else to "channel_" plus the number.
        c.channel = channel == 1 ? "alipay" : channel == 2 ? "wx" : "channel_" + channel;
        c.amount = amount;
        c.subject = subject;
        c.created = System.currentTimeMillis();
        charges.put(c.id, c);
        return c;
    }

    /** A Ping++-shaped charge; paid stays false until reportChargePaid. */
    private Map<String, Object> chargeJson(Charge c) {
        // Times are in seconds; time_expire is one hour after creation, and time_paid is null
        // before payment, so m() leaves it out.
        return m("id", c.id, "object", "charge", "created", c.created / 1000, "livemode", false, "paid", c.paid,
                "refunded", false, "app", "app_standin", "channel", c.channel, "order_no", c.orderNo,
                "client_ip", "127.0.0.1", "amount", c.amount, "amount_settle", c.amount, "currency", "cny",
                "subject", c.subject, "body", c.subject, "time_paid", c.paid ? c.paidAt / 1000 : null,
                "time_expire", c.created / 1000 + 3600, "amount_refunded", 0, "extra", m(), "metadata", m(),
                "credential", m("object", "credential", c.channel, m("standin", true)));
    }

    private Object payOrder(Order o) {
        return m("id", o.id, "status", o.status, "charge", chargeJson(o.charge));
    }

    private Order order(long id, String kind, long uid) {
        Order o = orders.get(id);
        if (o == null || !o.kind.equals(kind) || o.uid != uid) {
            throw new ApiError(E_NOT_FOUND, "no such order");
        }
        return o;
    }

    /** PATCH {status:1}: the order becomes paid only if its charge was reported paid. */
    private boolean settle(Order o, Req r) {
        if (r.num("status", 0) == 1) {
            if (!o.charge.paid) {
                throw new ApiError(E_NOT_PAID, "order not paid");
            }
            o.status = 1;
        }
        return o.status == 1;
    }

    private Order paidOrder(long uid, long groupId) {
        for (Order o : orders.values()) {
            if (o.kind.equals("group") && o.uid == uid && o.groupId == groupId && o.status == 1) {
                return o;
            }
        }
        return null;
    }

    static final class MoneyRecord {
        long id;
        long uid;
        long participant;
        int type;
        int amount;
        long created;
    }

    /** Types: income 11 bonus, 12 lucky money, 13 lucky money left over, 14 group fee; payment 31, 32, 33. */
    private void money(long uid, long participant, int type, int amount) {
        MoneyRecord mr = new MoneyRecord();
        mr.id = next("money");
        mr.uid = uid;
        mr.participant = participant;
        mr.type = type;
        mr.amount = amount;
        mr.created = System.currentTimeMillis();
        moneyRecords.add(mr);
    }

    // ---------------------------------------------------------------- broadcasts

    static final class Bc {
        long id;
        long uid;
        long room;
        long groupId;
        long singleUid;
        long currentLive;
        int type;
        int status = 1;
        int audio;
        int save;
        String cover;
        String title;
        long created;
        long started;
        long ended;
        long lastSeen;
        boolean deleted;
        final List<String> backgrounds = new ArrayList<>();
        final Set<Long> viewers = new LinkedHashSet<>();
        final Set<Long> reports = new HashSet<>();
        String lastBonusUser;
    }

    static final class Bonus {
        long id;
        long bc;
        long from;
        long to;
        int amount;
        int status;
        Charge charge;
    }

    static final class Envelope {
        long id;
        long bc;
        long uid;
        int amount;
        int count;
        int channel;
        int status;
        long created;
        Charge charge;
        final List<Integer> shares = new ArrayList<>();
        final Map<Long, Integer> taken = new LinkedHashMap<>();
        final Set<Long> opened = new HashSet<>();
    }

    static final class Game {
        long id;
        long bc;
        long uid;
        String gameId;
        int coins;
        int status;
        long winner;
        final LinkedHashSet<Long> players = new LinkedHashSet<>();
    }

    /**
     * Deleted broadcasts answer the playback-deleted error on every /bcs/{id} path.
     */
    private Bc bc(long id) {
        Bc b = bcs.get(id);
        if (b == null) {
            throw new ApiError(E_NO_BC, "broadcast not found");
        }
        if (b.deleted) {
            throw new ApiError(E_PLAYBACK_DELETED, "playback deleted");
        }
        return b;
    }

    private int duration(Bc b) {
        if (b.started == 0) {
            return 0;
        }
        // Whole seconds from start to end, or to now while live, e.g. started 90.5 s ago and not
        // ended gives 90.
        return (int) (((b.ended != 0 ? b.ended : System.currentTimeMillis()) - b.started) / 1000);
    }

    private Map<String, Object> bcFeed(User viewer, Bc b) {
        User owner = users.get(b.uid);
        // Current viewers are those online in the room now, history viewers those who ever joined.
        List<Long> online = rooms.onlineUids(b.room);
        return m("id", b.id, "uid", b.uid, "status", b.status, "cover_img_url", b.cover, "created_at", time(b.created),
                "title", b.title, "duration", duration(b), "playback_hls_url", base + "/hls/" + b.id + ".m3u8",
                "current_live_uid", b.currentLive, "type", b.type, "country", owner.country,
                "province", owner.province, "city", owner.city,
                "live_rtmp_url", "rtmp://127.0.0.1:1935/live/bc" + b.id, "history_viewer_count", b.viewers.size(),
                "current_viewer_count", online.size(), "room_id", b.room, "chat_server", chatServer,
                "is_audio_on", b.audio,
                "publish_rtmp_url", viewer.uid == b.currentLive ? "rtmp://127.0.0.1:1935/live/bc" + b.id : null,
                "user", apiUser(viewer, owner));
    }

    private Map<String, Object> bcRecord(Bc b) {
        User owner = users.get(b.uid);
        Group g = groups.get(b.groupId);
        return m("id", b.id, "uid", b.uid, "status", b.status, "cover_img_url", b.cover, "created_at", time(b.created),
                "title", b.title, "duration", duration(b), "playback_hls_url", base + "/hls/" + b.id + ".m3u8",
                "user", m("uid", owner.uid, "username", owner.username, "avatar_url", owner.avatar), "from_share", 0,
                "group_id", b.groupId == 0 ? null : b.groupId, "group", g == null ? null : groupJson(g),
                "share_url", "https://share.example/bcs/" + b.id, "history_viewer_count", b.viewers.size());
    }

    private Object createLive(Req r, User me) {
        int type = r.num("type", 1);
        Bc b = new Bc();
        // Type 4 is a broadcast to one user and needs that user to exist; every other type belongs
        // to a group the caller is a member of, with going live restricted to the owner when the
        // group switched it off.
        if (type == 4) {
            b.singleUid = user(r.needLong("single_chat_uid")).uid;
        } else {
            Group g = group(r.needLong("group_id"));
            member(g, me);
            if (g.createBcOff != 0 && g.owner != me.uid) {
                throw new ApiError(E_LIVE_OFF, "going live is off in this group");
            }
            b.groupId = g.id;
        }
        b.id = next("bc");
        b.room = next("room");
        b.type = type;
        b.uid = b.currentLive = me.uid;
        b.audio = r.num("is_audio_on", 0);
        // save is read from the "deleted" field, defaulting to 1.
        b.save = r.num("deleted", 1);
        b.cover = r.str("cover_img_url") != null ? r.str("cover_img_url") : me.avatar;   // no cover chosen: the host's avatar
        b.title = r.str("title");
        b.created = System.currentTimeMillis();
        bcs.put(b.id, b);
        roomToBc.put(b.room, b.id);
        return bcFeed(me, b);
    }

    private Object broadcast(Req r) {
        User me = r.user();
        Bc b = bc(id(r.seg[1]));
        if (r.is("GET", "/bcs/{}")) {
            return bcFeed(me, b);
        }
        if (r.is("PATCH", "/bcs/{}")) {
            // Both the creator and whoever is on air may change the broadcast.
            if (me.uid != b.uid && me.uid != b.currentLive) {
                throw new ApiError(E_FORBIDDEN, "not your broadcast");
            }
            if (r.str("cover_img_url") != null) {
                b.cover = r.str("cover_img_url");
            }
            b.audio = r.num("is_audio_on", b.audio);
            if (r.lng("current_live_uid") != null) {
                b.currentLive = user(r.needLong("current_live_uid")).uid;
            }
            int status = r.num("status", b.status);
            // started is set only on the move from 1 to 2.
            if (status == 2 && b.status == 1) {
                b.started = System.currentTimeMillis();
            } else if (status == 3 && b.status != 3) {
                // Ending straight from status 1 sets started too, so duration counts from the end
                // and comes out 0.
                if (b.started == 0) {
                    b.started = System.currentTimeMillis();
                }
                b.ended = System.currentTimeMillis();
                rooms.endRoom(b.room, 7, "live ended");
            }
            // Status only moves forward and is capped at 3, e.g. from 2 a request for 1 keeps 2
            // and a request for 5 gives 3.
            b.status = Math.max(b.status, Math.min(status, 3));
            return bcFeed(me, b);
        }
        if (r.is("DELETE", "/bcs/{}")) {
            // Only the creator may delete, and deleting also ends a live broadcast and closes its
            // room.
            if (me.uid != b.uid) {
                throw new ApiError(E_FORBIDDEN, "not your broadcast");
            }
            b.deleted = true;
            if (b.status != 3) {
                b.status = 3;
                b.ended = System.currentTimeMillis();
                rooms.endRoom(b.room, 7, "live ended");
            }
            return m();
        }
        if (r.is("POST", "/bcs/{}/connection_status")) {
            b.lastSeen = System.currentTimeMillis();
            return m();
        }
        if (r.is("GET", "/bcs/{}/statistic")) {
            return m("duration", duration(b));
        }
        if (r.is("GET", "/bcs/{}/playback_info") || r.is("GET", "/bcs/{}/share_data")) {
            return bcRecord(b);
        }
        if (r.is("GET", "/bcs/{}/background_pics")) {
            return new ArrayList<>(b.backgrounds);
        }
        if (r.is("POST", "/bcs/{}/background_pics")) {
            b.backgrounds.add(r.need("pic_url"));
            return m();
        }
        if (r.is("POST", "/bcs/{}/reports")) {
            b.reports.add(me.uid);
            return m("success", true);
        }
        // bonuses (tips to the one on air)
        if (r.is("POST", "/bcs/{}/bonuses")) {
            int amount = (int) r.needLong("amount");
            // Tipping oneself while on air is refused along with non-positive amounts.
            if (amount <= 0 || me.uid == b.currentLive) {
                throw new ApiError(E_PARAM, "bad amount or receiver");
            }
            Bonus bo = new Bonus();
            bo.id = next("bonus");
            bo.bc = b.id;
            bo.from = me.uid;
            bo.to = b.currentLive;
            bo.amount = amount;
            bo.charge = newCharge(amount, r.num("channel", 1), "bonus " + b.id);
            bonuses.put(bo.id, bo);
            return bonusJson(bo);
        }
        if (r.is("PATCH", "/bcs/{}/bonuses/{}")) {
            Bonus bo = bonuses.get(r.g(1));
            if (bo == null || bo.bc != b.id || bo.from != me.uid) {
                throw new ApiError(E_NOT_FOUND, "no such bonus");
            }
            // Payment is applied once: the receiver's balance grows and an income record (11) and
            // a payment record (31) are written.
            if (r.num("status", 0) == 1 && bo.status != 1) {
                if (!bo.charge.paid) {
                    throw new ApiError(E_NOT_PAID, "order not paid");
                }
                bo.status = 1;
                users.get(bo.to).balance += bo.amount;
                money(bo.to, bo.from, 11, bo.amount);
                money(bo.from, bo.to, 31, bo.amount);
                b.lastBonusUser = me.username;
            }
            return bonusJson(bo);
        }
        if (r.is("GET", "/bcs/{}/bonuses/latest_user")) {
            if (b.lastBonusUser == null) {
                throw new ApiError(E_NO_BONUS, "no bonus yet");
            }
            return m("username", b.lastBonusUser);
        }
        // red envelopes (lucky money)
        if (r.is("POST", "/bcs/{}/red_envelopes")) {
            Envelope e = new Envelope();
            e.amount = (int) r.needLong("amount");
            e.count = (int) r.needLong("count");
            // At least as much as the count is needed so every share gets at least 1.
            if (e.amount <= 0 || e.count <= 0 || e.amount < e.count) {
                throw new ApiError(E_PARAM, "bad amount or count");
            }
            e.id = next("envelope");
            e.bc = b.id;
            e.uid = me.uid;
            e.channel = r.num("channel", 1);
            e.created = System.currentTimeMillis();
            e.charge = newCharge(e.amount, e.channel, "lucky money " + b.id);
            envelopes.put(e.id, e);
            return envelopeJson(e);
        }
        if (r.is("GET", "/bcs/{}/red_envelopes")) {
            List<Object> out = new ArrayList<>();
            for (Envelope e : envelopes.values()) {
                // Only paid lucky money is listed.
                if (e.bc == b.id && e.status == 1) {
                    out.add(envelopeJson(e));
                }
            }
            return out;
        }
        if (r.is("GET", "/bcs/{}/red_envelopes/remaining_amount")) {
            int left = 0;
            for (Envelope e : envelopes.values()) {
                if (e.bc == b.id && e.status == 1 && e.uid == me.uid) {
                    // Sums the unopened shares of the caller's own paid lucky money in this
                    // broadcast.
                    for (int s : e.shares) {
                        left += s;
                    }
                }
            }
            return m("amount", left);
        }
        if (r.is("PATCH", "/bcs/{}/red_envelopes/{}")) {
            Envelope e = envelope(b, r.g(1));
            if (e.uid != me.uid) {
                throw new ApiError(E_FORBIDDEN, "not your lucky money");
            }
            if (r.num("status", 0) == 1 && e.status != 1) {
                if (!e.charge.paid) {
                    throw new ApiError(E_NOT_PAID, "order not paid");
                }
                e.status = 1;
                // The split happens when payment is confirmed. Each share takes 1 plus a random
                // value below min(what can go while leaving 1 for each other share, twice the
                // average left), and the last share takes the rest. E.g. amount 10, count 3: the
                // first share is 1 to 6, say 4, leaving 6; the second is 1 to 5, say 5; the last
                // is 1.
                int left = e.amount;
                for (int i = e.count; i > 1; i--) {
                    int max = Math.max(1, left - (i - 1));
                    int share = 1 + random.nextInt(Math.max(1, Math.min(max, 2 * left / i)));
                    share = Math.min(share, left - (i - 1));
                    e.shares.add(share);
                    left -= share;
                }
                e.shares.add(left);
                // The sender's payment record (32) uses the sender as both sides.
                money(me.uid, me.uid, 32, e.amount);
            }
            return envelopeJson(e);
        }
        if (r.is("GET", "/bcs/{}/red_envelopes/{}/snatch")) {
            // the pack as the user sees it before opening: what he got from it (0 = not opened) and whether any is left
            Envelope e = envelope(b, r.g(1));
            if (e.status != 1) {
                throw new ApiError(E_NOT_PAID, "lucky money not paid yet");
            }
            Integer got = e.taken.get(me.uid);
            // has_remaining is true while any share is still unopened.
            return m("amount", got == null ? 0 : got, "has_remaining", !e.shares.isEmpty());
        }
        if (r.is("POST", "/bcs/{}/red_envelopes/{}/open")) {
            // opening takes a random share of what is left and credits it (the opener's app tells the room)
            Envelope e = envelope(b, r.g(1));
            if (e.status != 1) {
                throw new ApiError(E_NOT_PAID, "lucky money not paid yet");
            }
            if (e.taken.containsKey(me.uid)) {
                throw new ApiError(E_SNATCHED, "already snatched");
            }
            if (e.shares.isEmpty()) {
                return m("amount", 0);
            }
            // A random remaining share goes to the opener and is credited to his balance right
            // away with an income record (12).
            int share = e.shares.remove(random.nextInt(e.shares.size()));
            e.taken.put(me.uid, share);
            e.opened.add(me.uid);
            me.balance += share;
            money(me.uid, e.uid, 12, share);
            if (e.shares.isEmpty()) {
                long best = 0;
                // The largest share wins; with equal shares the earliest opener stays the winner
                // because only a strictly larger one replaces him.
                for (Map.Entry<Long, Integer> t : e.taken.entrySet()) {
                    if (best == 0 || t.getValue() > e.taken.get(best)) {
                        best = t.getKey();
                    }
                }
                User lucky = users.get(best);
                rooms.sendToRoom(b.room, b.id, lucky.uid, lucky.username, lucky.avatar, "luckiest_red_envelope",
                        m("id", e.id, "amount", e.taken.get(best)));
            }
            return m("amount", share);
        }
        // coin games
        if (r.is("GET", "/bcs/{}/game_status")) {
            // The last game created for this broadcast, whatever its status.
            Game last = null;
            for (Game gm : games.values()) {
                if (gm.bc == b.id) {
                    last = gm;
                }
            }
            if (last == null) {
                throw new ApiError(E_NO_GAME, "no game in this broadcast");
            }
            return gameJson(last);
        }
        if (r.is("POST", "/bcs/{}/games")) {
            for (Game gm : games.values()) {
                // Only one game per broadcast may be at status 0 or 2 at a time.
                if (gm.bc == b.id && (gm.status == 0 || gm.status == 2)) {
                    throw new ApiError(E_GAME_RUNNING, "a game is already on");
                }
            }
            int coins = (int) r.needLong("coin_amount");
            if (coins <= 0) {
                throw new ApiError(E_PARAM, "bad coin amount");
            }
            if (me.coins < coins) {
                throw new ApiError(E_FEW_COINS, "not enough coins");
            }
            Game gm = new Game();
            gm.id = next("game");
            gm.bc = b.id;
            gm.uid = me.uid;
            gm.gameId = r.need("game_id");
            gm.coins = coins;
            // The creator's stake is taken at once and he is the first player.
            me.coins -= coins;
            gm.players.add(me.uid);
            games.put(gm.id, gm);
            return gameJson(gm);
        }
        // A game is looked up only for paths with "games" as the third segment; an id from another
        // broadcast answers no such game.
        Game gm = r.seg.length >= 4 && r.seg[2].equals("games") ? games.get(id(r.seg[3])) : null;
        if (r.seg.length >= 4 && r.seg[2].equals("games") && (gm == null || gm.bc != b.id)) {
            throw new ApiError(E_NO_GAME, "no such game");
        }
        if (r.is("POST", "/bcs/{}/games/{}/players")) {
            if (gm.status != 0) {
                throw new ApiError(E_NO_GAME, "game not open");
            }
            if (gm.players.contains(me.uid)) {
                return m();
            }
            if (me.coins < gm.coins) {
                throw new ApiError(E_FEW_COINS, "not enough coins");
            }
            me.coins -= gm.coins;
            gm.players.add(me.uid);
            return m();
        }
        if (r.is("PATCH", "/bcs/{}/games/{}")) {
            int status = r.num("status", gm.status);
            // Allowed moves: 0 to 2 with at least two players, 0 to 1 refunding every stake, and 2
            // to 3 drawing a random winner who gets the whole pot; asking for the current status
            // is a no-op and any other move is refused.
            if (status == 2 && gm.status == 0) {
                if (gm.players.size() < 2) {
                    throw new ApiError(E_FEW_PLAYERS, "not enough players");
                }
                gm.status = 2;
            } else if (status == 1 && gm.status == 0) {
                gm.status = 1;
                for (Long p : gm.players) {
                    users.get(p).coins += gm.coins;
                }
            } else if (status == 3 && gm.status == 2) {
                gm.status = 3;
                List<Long> ps = new ArrayList<>(gm.players);
                gm.winner = ps.get(random.nextInt(ps.size()));
                // The pot is the stake times the number of players, e.g. 3 players at 10 coins
                // give 30.
                users.get(gm.winner).coins += gm.coins * ps.size();
            } else if (status != gm.status) {
                throw new ApiError(E_NO_GAME, "game cannot go from " + gm.status + " to " + status);
            }
            return gameJson(gm);
        }
        if (r.is("GET", "/bcs/{}/games/{}/statistic")) {
            User w = users.get(gm.winner);
            // The reward is 0 until a winner is drawn.
            return m("game_id", gm.gameId, "reward_amount", gm.winner == 0 ? 0 : gm.coins * gm.players.size(),
                    "game_winner", w == null ? null : m("uid", w.uid, "yolo_id", w.yoloId, "username", w.username,
                            "gender", w.gender, "country", w.country, "province", w.province, "city", w.city,
                            "avatar_url", w.avatar, "signature", w.signature));
        }
        if (r.is("GET", "/bcs/{}/games/{}/join_status")) {
            return m("has_joined", gm.players.contains(me.uid));
        }
        if (r.is("GET", "/bcs/{}/games/{}/reward")) {
            return m("reward_amount", gm.winner == me.uid ? gm.coins * gm.players.size() : 0);
        }
        throw new ApiError(404, "no such endpoint");
    }

    private Envelope envelope(Bc b, long id) {
        Envelope e = envelopes.get(id);
        if (e == null || e.bc != b.id) {
            throw new ApiError(E_NOT_FOUND, "no such lucky money");
        }
        return e;
    }

    private Object bonusJson(Bonus bo) {
        return m("id", bo.id, "amount", bo.amount, "status", bo.status, "from_uid", bo.from, "to_uid", bo.to,
                "charge", chargeJson(bo.charge));
    }

    private Object envelopeJson(Envelope e) {
        User u = users.get(e.uid);
        return m("id", e.id, "uid", e.uid, "bc_id", e.bc, "amount", e.amount, "channel", e.channel,
                "order_no", e.charge.orderNo, "charge_id", e.charge.id, "status", e.status,
                "charge", chargeJson(e.charge), "user", legacyUser(u));
    }

    private Object gameJson(Game gm) {
        return m("id", gm.id, "uid", gm.uid, "admin_uid", gm.uid, "bc_id", gm.bc, "game_id", gm.gameId,
                "game_player_count", gm.players.size(), "coin_amount", gm.coins, "status", gm.status,
                "tongzhuo", m("game_server_url", base + "/games", "game_url", base + "/games/" + gm.gameId + ".html",
                        "game_room_id", "room" + gm.id));
    }

    // ---------------------------------------------------------------- room server hooks

    /** A socket asks to join room: returns {bc id} or throws ApiError (7 when the live ended). */
    long joinRoom(long room, String token, long uid) {
        synchronized (this) {
            Long bcId = roomToBc.get(room);
            Bc b = bcId == null ? null : bcs.get(bcId);
            if (b == null) {
                throw new ApiError(E_NO_BC, "no such room");
            }
            Long owner = token == null ? null : tokens.get(token);
            if (owner == null || owner != uid) {
                throw new ApiError(revoked.contains(token) ? E_TOKEN_EXPIRED : E_TOKEN_INVALID, "token invalid");
            }
            if (b.status == 3) {
                throw new ApiError(7, "live ended");
            }
            // Joining adds to the history viewers even if the user already left once.
            b.viewers.add(uid);
            return b.id;
        }
    }

    /** What uid opened from lucky money id (0 when nothing), for the room's snatch_red_envelope. */
    int openedAmount(long id, long uid) {
        synchronized (this) {
            Envelope e = envelopes.get(id);
            Integer got = e == null ? null : e.taken.get(uid);
            return got == null ? 0 : got;
        }
    }

    // ---------------------------------------------------------------- IM on behalf of a user (curl)

    /** POST /standin/im/messages (to, txt, group=0|1): the token's user sends an IM text, as his own app would. */
    private Object imSend(Req r) {
        User me = r.user();
        String to = r.need("to");
        boolean toGroup = r.num("group", 0) == 1;
        if (toGroup) {
            Group g = null;
            for (Group x : groups.values()) {
                if (x.imId.equals(to) || String.valueOf(x.id).equals(to)) {
                    g = x;
                }
            }
            if (g == null) {
                throw new ApiError(E_NO_GROUP, "group not found");
            }
            member(g, me);
            to = g.imId;
        } else {
            user(Long.parseLong(to));
        }
        try (ImPeer peer = ImPeer.login(im.getAddress(), String.valueOf(me.uid), me.imPassword)) {
            return m("id", peer.sendText(to, toGroup, r.need("txt")));
        } catch (IOException e) {
            // An IM login or send failure comes back as a parameter error carrying the IM message.
            throw new ApiError(E_PARAM, "IM refused: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- helpers

    private static long id(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new ApiError(404, "no such endpoint");
        }
    }

    private long next(String kind) {
        // Each kind has its own start, e.g. the first uid is 10001 and the next 10002, groups
        // start at 1001, broadcasts at 5001, rooms at 70001 and all other kinds at 1.
        long start = kind.equals("uid") ? 10001 : kind.equals("group") ? 1001 : kind.equals("bc") ? 5001
                : kind.equals("room") ? 70001 : 1;
        long v = seq.containsKey(kind) ? seq.get(kind) + 1 : start;
        seq.put(kind, v);
        return v;
    }

    /**
     * Page and count are at least 1; e.g. 45 items with count 20 give page 3 as items 40 to 44
     * with next 0, page 2 as items 20 to 39 with next 3, and a page past the end an empty list.
     */
    private Object page(List<Object> all, Req r, String key) {
        int page = Math.max(1, r.num("page", 1));
        int count = Math.max(1, r.num("count", 20));
        int from = Math.min(all.size(), (page - 1) * count);
        int to = Math.min(all.size(), from + count);
        return m("total_number", all.size(), "before", page - 1, "current", page,
                "next", to < all.size() ? page + 1 : 0, key, new ArrayList<>(all.subList(from, to)));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Takes alternating keys and values; pairs whose value is null are skipped and a trailing
        // odd key is ignored, e.g. m("a", null) is empty.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                map.put((String) kv[i], kv[i + 1]);
            }
        }
        return map;
    }

    @SafeVarargs
    static <T> List<T> list(T... items) {
        return new ArrayList<>(java.util.Arrays.asList(items));
    }

    /** Dates as the app's formatter reads them: "yyyy-MM-dd HH:mm:ss", local zone. */
    static String time(long ms) {
        // A new formatter each call, in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /**
     * Two hex characters per byte, so 16 bytes give a 32-character token.
     */
    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private String randomCode() {
        // The alphabet leaves out I, O, 0 and 1, giving 32 characters; eight of them make a code.
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        // On a collision a fresh code is drawn until it is unused.
        return invitations.containsKey(sb.toString()) ? randomCode() : sb.toString();
    }

    /**
     * Lower-case hex of the digest of the UTF-8 bytes.
     */
    static String hex(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            // A malformed escape such as "%zz" leaves the text as it was instead of failing the
            // request.
            return s;
        }
    }

    private static String attr(String head, String name) {
        // The name must follow a ';' or a space, so looking up name does not match inside
        // filename="...", where an 'e' comes before it.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until the stream reports end, collecting every chunk.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A square of one colour encoded as PNG.
     */
    private static byte[] png(Color color, int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}

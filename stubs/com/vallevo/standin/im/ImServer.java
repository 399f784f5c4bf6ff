/*
 * Stand-in for the server side of the Easemob/Hyphenate IM service (the service that the
 * com.hyphenate IM SDK logs in to). No registry serves it, so this small in-memory server takes
 * its place: it keeps the IM accounts and groups, routes single-chat and group-chat messages
 * between the logged-in accounts (queueing them for accounts that are offline), tells members
 * when a group changes, and serves the files (images, voice) that messages carry. It listens on
 * loopback only. The SDK stand-in (stubs/com/hyphenate/chat/EMClient) talks to it.
 *
 * Entry for the API stand-in (com.vallevo.standin.ApiServer), in the same JVM:
 *
 *   ImServer im = ImServer.start(0);          // 0 = any free loopback port (or ImServer.DEFAULT_PORT);
 *                                             // sets System property "standin.im.address" = "127.0.0.1:<port>"
 *   im.registerAccount("42", imPassword);     // at sign-up: IM username = the user's uid as text,
 *                                             // IM password = the im_password the API hands out
 *   String gid = im.createGroup(null, "name", "42", Arrays.asList("42", "43"));
 *                                             // group id null = the server picks a numeric id (the
 *                                             // API keeps it as the group's im_group_id); members are uids
 *   im.addMember(gid, "44", "42");            // member joins (inviter "42"); he is told by the SDK listener
 *   im.removeMember(gid, "43");               // member leaves / is kicked
 *   im.destroyGroup(gid);                     // group dismissed
 *   im.stop();
 *
 * The app registers the IM account through the API (POST /common/im) when the login answers 204
 * (no such account): the API stand-in then calls registerAccount with the user's uid and im_password.
 * ImPeer (same package) is a bare second account for tests ("another user" sending and receiving).
 *
 * The SDK stand-in finds this server through the Java system property "standin.im.address"
 * ("host:port"), default "127.0.0.1:5280" (DEFAULT_PORT).
 *
 * Wire: one JSON object per line (UTF-8) over TCP. Requests {"op":..,"seq":n,..} get a reply
 * {"seq":n,"ok":true|false,"code":c,"error":".."}; events pushed to a client are {"ev":"msg","msg":{..}}
 * and {"ev":"group","kind":"added|removed|destroyed|updated","group":{..},"inviter":".."}. A connection
 * whose first line starts with "GET " is answered as HTTP with an uploaded file.
 * Ops: login{user,password} · logout · send{msg} · joinedGroups · group{groupId} · upload{name,data(base64)}.
 * Error codes are the SDK's: 201 not logged in, 202 wrong password, 204 no such user, 600 no such
 * group, 602 not a member of the group.
 */
package com.vallevo.standin.im;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class ImServer {
    public static final String ADDRESS_PROPERTY = "standin.im.address";
    public static final int DEFAULT_PORT = 5280;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final ServerSocket serverSocket;
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Connection> online = new HashMap<>();
    private final Map<String, List<JsonObject>> offline = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());
    private volatile boolean stopped;

    private ImServer(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    /** Starts a server on loopback; port 0 picks a free port. */
    public static ImServer start(int port) throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        final ImServer server = new ImServer(ss);
        System.setProperty(ADDRESS_PROPERTY, server.getAddress());
        Thread acceptor = new Thread(server::acceptLoop, "ImServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** "127.0.0.1:port", the value the SDK stand-in reads from standin.im.address. */
    public String getAddress() {
        return serverSocket.getInetAddress().getHostAddress() + ":" + getPort();
    }

    public void stop() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        List<Connection> connections;
        synchronized (this) {
            connections = new ArrayList<>(online.values());
            online.clear();
        }
        for (Connection c : connections) {
            c.close();
        }
    }

    /** Creates the IM account, or sets a new password for an existing one. */
    public synchronized void registerAccount(String username, String password) {
        accounts.put(username, password);
    }

    public synchronized boolean hasAccount(String username) {
        return accounts.containsKey(username);
    }

    /**
     * Creates a group owned by owner with the given members (the owner is always a member). A null
     * groupId makes the server pick a numeric id. Members other than the owner are told they were
     * added. Returns the group id.
     */
    public synchronized String createGroup(String groupId, String name, String owner, Collection<String> members) {
        String id = groupId != null ? groupId : String.valueOf(nextId.incrementAndGet());
        Group group = new Group(id, name, owner);
        group.members.add(owner);
        if (members != null) {
            group.members.addAll(members);
        }
        groups.put(id, group);
        for (String member : group.members) {
            if (member.equals(owner)) {
                deliver(member, groupEvent("updated", group, owner));
            } else {
                deliver(member, groupEvent("added", group, owner));
            }
        }
        return id;
    }

    /** Adds username to the group; he is told he was added by inviter, the others see the new list. */
    public synchronized boolean addMember(String groupId, String username, String inviter) {
        Group group = groups.get(groupId);
        if (group == null || !group.members.add(username)) {
            return false;
        }
        for (String member : group.members) {
            deliver(member, groupEvent(member.equals(username) ? "added" : "updated", group, inviter));
        }
        return true;
    }

    /** Removes username from the group; he is told he was removed, the others see the new list. */
    public synchronized boolean removeMember(String groupId, String username) {
        Group group = groups.get(groupId);
        if (group == null || !group.members.remove(username)) {
            return false;
        }
        deliver(username, groupEvent("removed", group, null));
        for (String member : group.members) {
            deliver(member, groupEvent("updated", group, null));
        }
        return true;
    }

    /** Dismisses the group; every member is told. */
    public synchronized boolean destroyGroup(String groupId) {
        Group group = groups.remove(groupId);
        if (group == null) {
            return false;
        }
        for (String member : group.members) {
            deliver(member, groupEvent("destroyed", group, null));
        }
        return true;
    }

    public synchronized void renameGroup(String groupId, String name) {
        Group group = groups.get(groupId);
        if (group != null) {
            group.name = name;
            for (String member : group.members) {
                deliver(member, groupEvent("updated", group, null));
            }
        }
    }

    public synchronized List<String> getMembers(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? new ArrayList<String>() : new ArrayList<>(group.members);
    }

    // ---- routing ----

    /** Sends the event to the user's connection, or keeps it until he logs in. Holds the lock. */
    private void deliver(String username, JsonObject event) {
        Connection c = online.get(username);
        if (c == null || !c.send(event)) {
            List<JsonObject> queue = offline.get(username);
            if (queue == null) {
                queue = new ArrayList<>();
                offline.put(username, queue);
            }
            queue.add(event);
        }
    }

    private static JsonObject groupEvent(String kind, Group group, String inviter) {
        JsonObject ev = new JsonObject();
        ev.addProperty("ev", "group");
        ev.addProperty("kind", kind);
        ev.add("group", group.toJson());
        if (inviter != null) {
            ev.addProperty("inviter", inviter);
        }
        return ev;
    }

    private void acceptLoop() {
        while (!stopped) {
            final Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            Thread t = new Thread(() -> serve(socket), "ImServer-conn");
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket socket) {
        Connection c = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF8));
            String line = in.readLine();
            if (line != null && line.startsWith("GET ")) {
                serveFile(socket, line);
                return;
            }
            c = new Connection(socket);
            while (line != null) {
                if (!line.trim().isEmpty()) {
                    JsonObject request = new JsonParser().parse(line).getAsJsonObject();
                    JsonObject reply = handle(c, request);
                    if (reply != null) {
                        if (request.has("seq")) {
                            reply.add("seq", request.get("seq"));
                        }
                        c.send(reply);
                    }
                    if (c.user != null) {
                        flushOffline(c);
                    }
                }
                line = in.readLine();
            }
        } catch (Exception ignored) {
            // connection dropped or garbage on the line: the connection ends
        } finally {
            if (c != null) {
                synchronized (this) {
                    if (c.user != null && online.get(c.user) == c) {
                        online.remove(c.user);
                    }
                }
                c.close();
            } else {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private synchronized void flushOffline(Connection c) {
        if (online.get(c.user) != c) {
            return;
        }
        List<JsonObject> queue = offline.remove(c.user);
        if (queue != null) {
            for (int i = 0; i < queue.size(); i++) {
                if (!c.send(queue.get(i))) {
                    offline.put(c.user, new ArrayList<>(queue.subList(i, queue.size())));
                    return;
                }
            }
        }
    }

    private synchronized JsonObject handle(Connection c, JsonObject request) {
        String op = string(request, "op");
        if ("login".equals(op)) {
            String user = string(request, "user");
            String password = accounts.get(user);
            if (password == null) {
                return error(204, "User not found");
            }
            if (!password.equals(string(request, "password"))) {
                return error(202, "Invalid password");
            }
            Connection old = online.put(user, c);
            // The earlier connection is just closed and told nothing; the real service tells the
            // displaced device it logged in elsewhere (SDK error 206).
            if (old != null && old != c) {
                old.close();
            }
            c.user = user;
            return ok();
        }
        if (c.user == null) {
            return error(201, "User is not logged in");
        }
        switch (op == null ? "" : op) {
            case "logout": {
                if (online.get(c.user) == c) {
                    online.remove(c.user);
                }
                c.user = null;
                return ok();
            }
            case "send": {
                JsonObject msg = request.getAsJsonObject("msg");
                msg.addProperty("from", c.user);
                String to = string(msg, "to");
                List<String> recipients = new ArrayList<>();
                if ("GroupChat".equals(string(msg, "chatType"))) {
                    Group group = groups.get(to);
                    if (group == null) {
                        return error(600, "Group does not exist");
                    }
                    if (!group.members.contains(c.user)) {
                        return error(602, "Not a member of the group");
                    }
                    for (String member : group.members) {
                        if (!member.equals(c.user)) {
                            recipients.add(member);
                        }
                    }
                } else if (to != null) {
                    recipients.add(to);
                }
                JsonObject ev = new JsonObject();
                ev.addProperty("ev", "msg");
                ev.add("msg", msg);
                for (String r : recipients) {
                    deliver(r, ev);
                }
                JsonObject reply = ok();
                reply.addProperty("msgId", string(msg, "id"));
                return reply;
            }
            case "joinedGroups": {
                JsonArray list = new JsonArray();
                for (Group group : groups.values()) {
                    if (group.members.contains(c.user)) {
                        list.add(group.toJson());
                    }
                }
                JsonObject reply = ok();
                reply.add("groups", list);
                return reply;
            }
            case "group": {
                Group group = groups.get(string(request, "groupId"));
                if (group == null) {
                    return error(600, "Group does not exist");
                }
                JsonObject reply = ok();
                reply.add("group", group.toJson());
                return reply;
            }
            case "upload": {
                String id = String.valueOf(nextId.incrementAndGet());
                String name = string(request, "name");
                files.put(id, Base64.getDecoder().decode(string(request, "data")));
                JsonObject reply = ok();
                reply.addProperty("url", "http://" + getAddress() + "/files/" + id + "/" + (name == null ? "file" : name));
                return reply;
            }
            default:
                return error(1, "Unknown op " + op);
        }
    }

    /** Answers "GET /files/<id>/<name>" with the uploaded bytes. */
    private void serveFile(Socket socket, String requestLine) throws IOException {
        String[] parts = requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        String[] segments = path.split("/");
        byte[] data = null;
        if (segments.length >= 3 && "files".equals(segments[1])) {
            synchronized (this) {
                data = files.get(segments[2]);
            }
        }
        OutputStream out = socket.getOutputStream();
        String head = data == null
                ? "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                : "HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + data.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(UTF8));
        if (data != null) {
            out.write(data);
        }
        out.flush();
        socket.close();
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ok", true);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", false);
        o.addProperty("code", code);
        o.addProperty("error", message);
        return o;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static final class Group {
        final String id;
        final String owner;
        final Set<String> members = new LinkedHashSet<>();
        String name;

        Group(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", name);
            o.addProperty("owner", owner);
            JsonArray list = new JsonArray();
            for (String m : members) {
                list.add(m);
            }
            o.add("members", list);
            return o;
        }
    }

    private static final class Connection {
        final Socket socket;
        final Writer out;
        volatile String user;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new OutputStreamWriter(socket.getOutputStream(), UTF8);
        }

        synchronized boolean send(JsonObject o) {
            try {
                out.write(o.toString());
                out.write('\n');
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}

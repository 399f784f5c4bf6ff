/*
 * Part of the stand-in for the server side of the Easemob/Hyphenate IM service (see ImServer): a
 * bare second IM account that logs in to the stand-in server over loopback and sends or receives
 * messages in the wire form the SDK stand-in (com.hyphenate.chat.EMMessage) uses. Tests and the API
 * stand-in use it to play "another user":
 *
 *   ImPeer peer = ImPeer.login(im.getAddress(), "43", "pw43");
 *   peer.sendText("42", false, "hello");      // single chat to account 42
 *   peer.sendText(groupId, true, "hi all");   // group chat
 *   JsonObject msg = peer.nextMessage(5000);  // next message that reached account 43, or null
 *   peer.close();
 */
package com.vallevo.standin.im;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImPeer implements Closeable {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Socket socket;
    private final Writer out;
    private final String user;
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<Integer, LinkedBlockingQueue<JsonObject>> replies = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<JsonObject> messages = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<JsonObject> groupEvents = new LinkedBlockingQueue<>();

    private ImPeer(Socket socket, String user) throws IOException {
        this.socket = socket;
        this.user = user;
        this.out = new OutputStreamWriter(socket.getOutputStream(), UTF8);
    }

    /** Logs user in at address ("host:port"); an IOException carries the server's refusal. */
    public static ImPeer login(String address, String user, String password) throws IOException {
        int colon = address.lastIndexOf(':');
        Socket socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        final ImPeer peer = new ImPeer(socket, user);
        Thread reader = new Thread(peer::readLoop, "ImPeer-" + user);
        reader.setDaemon(true);
        reader.start();
        JsonObject request = new JsonObject();
        request.addProperty("op", "login");
        request.addProperty("user", user);
        request.addProperty("password", password);
        peer.call(request);
        return peer;
    }

    /** Sends a text message (as the SDK's createTxtSendMessage does) and waits for the server. Returns its id. */
    public String sendText(String to, boolean group, String text) throws IOException {
        JsonObject msg = new JsonObject();
        String id = String.valueOf(System.currentTimeMillis()) + String.format(Locale.US, "%06d", seq.incrementAndGet() % 1000000);
        msg.addProperty("id", id);
        msg.addProperty("from", user);
        msg.addProperty("to", to);
        msg.addProperty("chatType", group ? "GroupChat" : "Chat");
        msg.addProperty("type", "TXT");
        msg.addProperty("time", System.currentTimeMillis());
        msg.add("attrs", new JsonObject());
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        msg.add("body", body);
        JsonObject request = new JsonObject();
        request.addProperty("op", "send");
        request.add("msg", msg);
        call(request);
        return id;
    }

    /** The next message that reached this account (wire form), or null after timeoutMs. */
    public JsonObject nextMessage(long timeoutMs) throws InterruptedException {
        return messages.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    /** The next group change for this account ({"kind":..,"group":{..}}), or null after timeoutMs. */
    public JsonObject nextGroupEvent(long timeoutMs) throws InterruptedException {
        return groupEvents.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private JsonObject call(JsonObject request) throws IOException {
        int n = seq.incrementAndGet();
        LinkedBlockingQueue<JsonObject> slot = new LinkedBlockingQueue<>();
        replies.put(n, slot);
        request.addProperty("seq", n);
        synchronized (out) {
            out.write(request.toString());
            out.write('\n');
            out.flush();
        }
        JsonObject reply;
        try {
            reply = slot.poll(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IOException("interrupted");
        } finally {
            replies.remove(n);
        }
        if (reply == null) {
            throw new IOException("no reply from IM server");
        }
        if (!reply.get("ok").getAsBoolean()) {
            throw new IOException(reply.get("code").getAsInt() + " " + reply.get("error").getAsString());
        }
        return reply;
    }

    private void readLoop() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF8));
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject o = new JsonParser().parse(line).getAsJsonObject();
                JsonElement seqElement = o.get("seq");
                if (seqElement != null) {
                    LinkedBlockingQueue<JsonObject> slot = replies.get(seqElement.getAsInt());
                    if (slot != null) {
                        slot.add(o);
                    }
                } else if ("msg".equals(o.get("ev").getAsString())) {
                    messages.add(o.getAsJsonObject("msg"));
                } else {
                    groupEvents.add(o);
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // closed
        }
    }
}

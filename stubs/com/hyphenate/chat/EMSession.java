/*
 * Part of the stand-in for the Easemob/Hyphenate IM SDK (no counterpart among the SDK's public
 * classes): the loopback connection of the logged-in account to the stand-in IM server
 * (stubs/com/vallevo/standin/im/ImServer). One JSON object per line; requests carry a sequence
 * number that the reply repeats; lines without one are events (an arriving message, a group change).
 * The server's address is the Java system property "standin.im.address" ("host:port"), default
 * "127.0.0.1:5280".
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.exceptions.HyphenateException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class EMSession {
    static final String ADDRESS_PROPERTY = "standin.im.address";
    static final String DEFAULT_ADDRESS = "127.0.0.1:5280";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    interface Reply {
        void onReply(JsonObject reply);
    }

    private final EMClient client;
    final String user;
    private final Socket socket;
    private final BufferedReader in;
    private final Writer out;
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<Integer, Reply> pending = new ConcurrentHashMap<>();
    private volatile boolean closed;

    private EMSession(EMClient client, String user, Socket socket) throws IOException {
        this.client = client;
        this.user = user;
        this.socket = socket;
        this.in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF8));
        this.out = new OutputStreamWriter(socket.getOutputStream(), UTF8);
    }

    static EMSession open(EMClient client, String user) throws IOException {
        String address = System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
        int colon = address.lastIndexOf(':');
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(address.substring(0, colon),
                Integer.parseInt(address.substring(colon + 1))), 10000);
        return new EMSession(client, user, socket);
    }

    /** The first exchange, answered before the reader runs. */
    JsonObject login(String password) throws IOException {
        JsonObject request = new JsonObject();
        request.addProperty("op", "login");
        request.addProperty("user", user);
        request.addProperty("password", password);
        request.addProperty("seq", seq.incrementAndGet());
        write(request);
        String line = in.readLine();
        if (line == null) {
            throw new IOException("connection closed");
        }
        return new JsonParser().parse(line).getAsJsonObject();
    }

    void startReading() {
        Thread reader = new Thread(this::readLoop, "EMSession-" + user);
        reader.setDaemon(true);
        reader.start();
    }

    /** Sends the request; reply gets the server's answer, or a network error when the connection ends. */
    void request(JsonObject request, Reply reply) {
        int n = seq.incrementAndGet();
        request.addProperty("seq", n);
        pending.put(n, reply);
        try {
            if (closed) {
                throw new IOException("connection closed");
            }
            write(request);
        } catch (IOException e) {
            if (pending.remove(n) != null) {
                reply.onReply(error(2, "Network error: " + e.getMessage()));
            }
        }
    }

    /** Sends the request and waits for the answer; a refusal is thrown with the server's code. */
    JsonObject call(JsonObject request) throws HyphenateException {
        final JsonObject[] result = new JsonObject[1];
        final CountDownLatch latch = new CountDownLatch(1);
        request(request, reply -> {
            result[0] = reply;
            latch.countDown();
        });
        try {
            if (!latch.await(30, TimeUnit.SECONDS)) {
                throw new HyphenateException(2, "No answer from the IM server");
            }
        } catch (InterruptedException e) {
            throw new HyphenateException(2, "Interrupted");
        }
        JsonObject reply = result[0];
        if (!isOk(reply)) {
            throw new HyphenateException(reply.get("code").getAsInt(), EMMessageBody.string(reply, "error"));
        }
        return reply;
    }

    void send(JsonObject request) {
        try {
            write(request);
        } catch (IOException ignored) {
            // the connection is going away anyway
        }
    }

    void close() {
        closed = true;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    static boolean isOk(JsonObject reply) {
        JsonElement ok = reply.get("ok");
        return ok != null && ok.getAsBoolean();
    }

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", false);
        o.addProperty("code", code);
        o.addProperty("error", message);
        return o;
    }

    private void write(JsonObject o) throws IOException {
        synchronized (out) {
            out.write(o.toString());
            out.write('\n');
            out.flush();
        }
    }

    private void readLoop() {
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                final JsonObject o = new JsonParser().parse(line).getAsJsonObject();
                JsonElement n = o.get("seq");
                if (n != null) {
                    Reply reply = pending.remove(n.getAsInt());
                    if (reply != null) {
                        reply.onReply(o);
                    }
                } else if ("msg".equals(EMMessageBody.string(o, "ev"))) {
                    final EMMessage message = EMMessage.fromJson(o.getAsJsonObject("msg"));
                    client.events.execute(() -> client.chatManager().onMessageArrived(user, message));
                } else if ("group".equals(EMMessageBody.string(o, "ev"))) {
                    client.events.execute(() -> client.groupManager().onGroupEvent(user, o));
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // the connection ended
        } finally {
            closed = true;
            List<Reply> waiting = new ArrayList<>(pending.values());
            pending.clear();
            for (Reply reply : waiting) {
                reply.onReply(error(2, "Connection to the IM server lost"));
            }
            client.onSessionLost(this);
        }
    }
}

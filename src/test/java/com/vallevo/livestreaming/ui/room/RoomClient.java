package com.vallevo.livestreaming.ui.room;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.utils.UrlBuilder;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

import static org.junit.Assert.fail;

/** Test support: another user's room socket (a plain OkHttp websocket to the room server), outside the app. */
final class RoomClient implements WebSocketListener {
    private final BlockingQueue<Object> inbox = new LinkedBlockingQueue<>();
    private volatile WebSocket socket;
    private final long uid;

    private RoomClient(long uid) {
        this.uid = uid;
    }

    static RoomClient open(String chatServer, long roomId, Self user) throws Exception {
        RoomClient client = new RoomClient(user.uid());
        String url = UrlBuilder.buildWebSocketUrl(chatServer, String.valueOf(roomId), user.token(), user.uid(),
                user.username(), user.avatar_url() == null ? "" : user.avatar_url());
        WebSocketCall.create(new OkHttpClient(), new Request.Builder().url(url).build()).enqueue(client);
        Object first = client.inbox.poll(20, TimeUnit.SECONDS);
        if (!(first instanceof WebSocket)) {
            fail("room socket did not open: " + first);
        }
        client.socket = (WebSocket) first;
        return client;
    }

    void send(long roomId, long bcId, String type, String jsonData) throws IOException {
        String text = "{\"room_id\":" + roomId + ",\"bc_id\":" + bcId + ",\"sender_id\":" + uid
                + ",\"message\":{\"type\":\"" + type + "\",\"data\":" + jsonData + "}}";
        socket.sendMessage(RequestBody.create(WebSocket.TEXT, text));
    }

    /** The next envelope of this type the room sent from someone else; type null: the next error ({"errcode":..}). */
    JsonObject next(String type) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Object o = inbox.poll(200, TimeUnit.MILLISECONDS);
            JsonObject m = o instanceof JsonObject ? (JsonObject) o : null;
            if (m != null && (type == null ? m.has("errcode") : m.has("message") && m.get("sender_id").getAsLong() != uid
                    && type.equals(m.getAsJsonObject("message").get("type").getAsString()))) {
                return m;
            }
        }
        fail("no " + type + " message in the room");
        return null;
    }

    void close() {
        try {
            if (socket != null) {
                socket.close(1000, "bye");
            }
        } catch (IOException | IllegalStateException ignored) {
            // already closed by the server
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        inbox.add(webSocket);
    }

    @Override
    public void onFailure(IOException e, Response response) {
        inbox.add(e);
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        try {
            inbox.add(new JsonParser().parse(message.string()).getAsJsonObject());
        } finally {
            message.close();
        }
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onClose(int code, String reason) {
        inbox.add("closed " + code + " " + reason);
    }
}

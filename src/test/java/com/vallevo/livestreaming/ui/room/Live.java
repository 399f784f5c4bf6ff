package com.vallevo.livestreaming.ui.room;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.bc_info.types.BcWatcherFeed;
import com.vallevo.livestreaming.model.group_info.Group;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.utils.UrlBuilder;
import com.vallevo.livestreaming.ws.WebSocketService;
import com.vallevo.standin.ApiServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static com.vallevo.livestreaming.app.AppGraph.app;
import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the live-room tests: a group with a host and a viewer and a live the host
 * started in it (set up through the API), the room screen as the viewer opens it, the socket
 * service the screen asks for, and waiting with the device clock kept in step with real time (the
 * room socket's 5 s heartbeat runs on a Handler, under the paused looper's clock).
 */
public final class Live {
    private static final List<ServiceController<WebSocketService>> SERVICES = new ArrayList<>();

    final Self viewer;
    final Self host;
    final Group group;
    final long bcId;
    final long roomId;
    /** The room screen of the last watch(), to save its state as the system does. */
    ActivityController<RoomActivity> roomScreen;

    private Live(Self viewer, Self host, Group group, long bcId, long roomId) {
        this.viewer = viewer;
        this.host = host;
        this.group = group;
        this.bcId = bcId;
        this.roomId = roomId;
    }

    /** Signs both up; the host is signed in afterwards. */
    static Live group(String viewerName, String hostName) throws Exception {
        return group(viewerName, hostName, true);
    }

    /** started: as if the host's stream were on already (status 2), else just created (status 1). */
    static Live group(String viewerName, String hostName, boolean started) throws Exception {
        Self viewer = AppGraph.signedInUser(viewerName);
        Self host = AppGraph.signedInUser(hostName);
        Group group = first(component().groupRepo().createGroup(hostName + "'s group", true, 0, ""));
        AppGraph.call("POST", "groups/" + group.id() + "/members", false, "uids%5B%5D=" + viewer.uid());
        JsonObject feed = AppGraph.call("POST", "bcs/live", false,
                "type=1&group_id=" + group.id() + "&title=live&is_audio_on=1&deleted=0&cover_img_url=").getAsJsonObject();
        long bcId = feed.get("id").getAsLong();
        if (started) {
            AppGraph.call("PATCH", "bcs/" + bcId, false, "status=2");
        }
        return new Live(viewer, host, group, bcId, feed.get("room_id").getAsLong());
    }

    /** Adds another member to the group (as the owner's app would). */
    void join(Self member) throws Exception {
        app().loginSuccess(host);
        AppGraph.call("POST", "groups/" + group.id() + "/members", false, "uids%5B%5D=" + member.uid());
    }

    /** The live as the signed-in user's app loads it (BroadcastRepo.liveInfo, GET /bcs/{id}). */
    BcWatcherFeed watcherFeed() {
        return (BcWatcherFeed) first(component().broadcastRepo().liveInfo(bcId));
    }

    /** The viewer opens the room from the conversation list: the room screen, then its socket. */
    RoomActivity watch() throws Exception {
        app().loginSuccess(viewer);
        first(AppGraph.imLogin().loadGroups(true));   // as the app does at start: IM on, groups loaded
        BcWatcherFeed feed = watcherFeed();
        roomScreen = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.enterRoom4Watch(app(), feed, group.im_group_id(), false)).setup();
        RoomActivity room = roomScreen.get();
        RoomActivity.connectWsDelayed(room, feed);
        startSocketService(room);
        await("the viewer in the room", () -> online(roomId).contains(String.valueOf(viewer.uid())));
        return room;
    }

    /** The host opens the room as its publisher (as the start screen does): the room screen, its socket, the host online. */
    RoomActivity publish() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        BcPublisherFeed feed = (BcPublisherFeed) first(component().broadcastRepo().liveInfo(bcId));
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.enterRoom4Publish(app(), feed, group.im_group_id(), true)).setup().get();
        startSocketService(room);
        await("the host in the room", () -> online(roomId).contains(String.valueOf(host.uid())));
        return room;
    }

    RoomClient hostSocket() throws Exception {
        return RoomClient.open(ApiServer.get().chatServer(), roomId, host);
    }

    RoomClient viewerSocket() throws Exception {
        return RoomClient.open(ApiServer.get().chatServer(), roomId, viewer);
    }

    /** A call another user's own app makes (with his token), outside the app under test. */
    public static JsonObject as(Self user, String method, String path, String form) throws Exception {
        Request.Builder request = new Request.Builder()
                .url(ApiServer.get().baseUrl() + path + (path.contains("?") ? "&" : "?") + "token=" + user.token());
        if (form != null) {
            request.method(method, RequestBody.create(okhttp3.MediaType.parse("application/x-www-form-urlencoded"), form));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The user buys coins in his own app (1 yuan = 10 coins), the payment reported to the server. */
    static void buyCoins(Self user, int yuan) throws Exception {
        JsonObject order = as(user, "POST", "users/" + user.uid() + "/coin_orders", "product_id=coin_package." + yuan + "&channel=1");
        ApiServer.reportChargePaid(order.getAsJsonObject("charge").get("id").getAsString());
        as(user, "PATCH", "users/" + user.uid() + "/coin_orders/" + order.get("id").getAsLong(), "status=1");
    }

    /** The host's lucky money, paid and sent (as the host's app does): its id. */
    long hostSendsLuckyMoney(RoomClient hostSocket, int cents, int count) throws Exception {
        JsonObject money = as(host, "POST", "bcs/" + bcId + "/red_envelopes", "amount=" + cents + "&count=" + count + "&channel=1");
        ApiServer.reportChargePaid(money.get("charge_id").getAsString());
        long id = money.get("id").getAsLong();
        as(host, "PATCH", "bcs/" + bcId + "/red_envelopes/" + id + "?status=1", "");
        hostSocket.send(roomId, bcId, "new_red_envelope", "{\"id\":" + id + "}");
        return id;
    }

    static String online(long roomId) throws Exception {
        return AppGraph.call("GET", "chatrooms/" + roomId + "/online_uids", false, null).toString();
    }

    /** Runs the socket service the screen asked for, as the system would. */
    static WebSocketService startSocketService(Activity activity) {
        await("socket service started", () -> shadowOf(activity).peekNextStartedService() != null);
        Intent intent = shadowOf(activity).getNextStartedService();
        ServiceController<WebSocketService> controller =
                Robolectric.buildService(WebSocketService.class, intent).create().startCommand(0, 1);
        SERVICES.add(controller);
        return controller.get();
    }

    /** Base of the room test classes: the stand-in servers per class; after each test the socket services stop, IM logs out. */
    public abstract static class Base {
        @BeforeClass
        public static void startServers() throws Exception {
            AppGraph.startServers();
        }

        @AfterClass
        public static void stopServers() {
            AppGraph.stopServers();
        }

        @After
        public void stopServices() {
            tearDown();
        }
    }

    static void tearDown() {
        for (ServiceController<WebSocketService> s : SERVICES) {
            s.destroy();
        }
        SERVICES.clear();
        EMClient.getInstance().logout(true);
    }

    /** The activity the screen started (results come through the main looper). */
    static Intent nextActivity(Activity activity) {
        await("an activity started by " + activity.getClass().getSimpleName(),
                () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Like AppGraph.await, but the main looper's clock moves on with real time. */
    static void await(String what, Callable<Boolean> cond) {
        long end = System.currentTimeMillis() + 20000;
        long last = System.currentTimeMillis();
        try {
            while (true) {
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
                last = now;
                if (Boolean.TRUE.equals(cond.call())) {
                    return;
                }
                if (now > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Holds a finger on the view for ms (press to talk). */
    static void hold(View view, long ms) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        long end = System.currentTimeMillis() + ms;
        await("held", () -> System.currentTimeMillis() >= end);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The texts the user sees under a view. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Test support: another user's room socket (a plain OkHttp websocket to the room server), outside the app. */
    static final class RoomClient implements WebSocketListener {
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
            // no read timeout: the other user's app keeps its socket read by its own heartbeat
            OkHttpClient http = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
            WebSocketCall.create(http, new Request.Builder().url(url).build()).enqueue(client);
            Object first = client.inbox.poll(20, TimeUnit.SECONDS);
            if (!(first instanceof WebSocket)) {
                fail("room socket did not open: " + first);
            }
            client.socket = (WebSocket) first;
            return client;
        }

        void send(long roomId, long bcId, String type, String jsonData) throws IOException {
            send(roomId, bcId, type, jsonData, null);
        }

        /** receiver: the one user it goes to (null: the whole room). */
        void send(long roomId, long bcId, String type, String jsonData, Long receiver) throws IOException {
            String text = "{\"room_id\":" + roomId + ",\"bc_id\":" + bcId + ",\"sender_id\":" + uid
                    + (receiver == null ? "" : ",\"receiver_id\":" + receiver)
                    + ",\"message\":{\"type\":\"" + type + "\",\"data\":" + jsonData + "}}";
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, text));
        }

        /** The next envelope of this type the room sent from someone else; type null: the next error ({"errcode":..}).
         *  The device's clock moves on meanwhile, as in Live.await. */
        JsonObject next(String type) throws InterruptedException {
            long end = System.currentTimeMillis() + 20000;
            long last = System.currentTimeMillis();
            while (System.currentTimeMillis() < end) {
                Object o = inbox.poll(200, TimeUnit.MILLISECONDS);
                long now = System.currentTimeMillis();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
                last = now;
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
}

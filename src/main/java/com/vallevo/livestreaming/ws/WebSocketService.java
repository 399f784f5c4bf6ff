/*
 * Android service that keeps one chat WebSocket per room id, opens it from start intents, forwards
 * outgoing messages posted on the event bus and rebuilds sockets after failures. onStartCommand
 * builds the URL from the intent extras and the signed-in user, and connects if no open socket
 * exists for the room; ChatWebSocket reports back through the listener callbacks. On onReconnect
 * the broadcast's live info is fetched with a growing retry delay, and reconnect then either posts
 * a state-3 LiveStateEvent or opens a fresh socket. Outgoing text and emoticon messages are
 * dropped if they repeat the last one within ten seconds.
 */
package com.vallevo.livestreaming.ws;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevo.common.base.BaseService;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfig;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfigBus;
import com.vallevo.livestreaming.ui.room.live.bus.LiveStateBus;
import com.vallevo.livestreaming.ui.room.live.event.LiveStateEvent;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;
import com.vallevo.livestreaming.utils.UrlBuilder;
import com.vallevo.livestreaming.ws.event.RoomIdEvent;
import com.vallevo.livestreaming.ws.event.SendMessageEvent;
import com.vallevo.livestreaming.ws.event.WebsocketConnectedEvent;
import com.vallevo.livestreaming.ws.messages.Message;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.WsError;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import okhttp3.OkHttpClient;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WebSocketService extends BaseService implements ChatWebSocket.WebSocketListener {


    /**
     * Number of attempts zipped with failures in retryWhenNoNetwork; the last attempt gives up
     * instead of waiting.
     */
    public static final int MAX_RETRY_COUNT = 20;
    /**
     * Window in which onSendMsg discards a repeated text or emoticon.
     */
    public static final int DUPLICATE_INTERVAL_MS = 10 * 1000;
    public static final int RECONNECT_DELAY_MS = 10 * 1000;
    private static final String EXTRA_CHAT_SERVER = "INTENT_WS_CHAT_SERVER";
    private static final String EXTRA_ROOM_ID = "INTENT_WS_ROOM_ID";
    private static final String EXTRA_BC_ID = "INTENT_WS_BC_ID";

    @Inject
    Gson gson;

    @Inject
    EventBus eventBus;

    @Inject
    FriendRepo friendRepo;

    @Inject
    BroadcastRepo broadcastRepo;

    /**
     * Set from the signed-in user on each non-null start command and stamped into the events and
     * messages this service builds.
     */
    private Long uid;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    /**
     * Dedup state is shared across all rooms, not kept per room.
     */
    private String lastTextMessage;
    private long lastTextTime;
    private String lastEmoticonUrl;
    private long lastEmoticonTime;
    /**
     * Keyed by room id. It is a concurrent map because the retry pipeline below subscribes on the
     * io scheduler and has no observeOn, so it may touch the map off the main thread.
     */
    private final Map<Long, ChatWebSocket> chatSockets = new ConcurrentHashMap<>();
    private rx.subscriptions.CompositeSubscription subscriptions = null;

    public static Intent newIntent(Context context, String chatServer, long roomId, long mBCId) {
        Intent intent = new Intent(context, WebSocketService.class);
        intent.putExtra(EXTRA_CHAT_SERVER, chatServer);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_BC_ID, mBCId);
        return intent;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        Timber.d("WebsocketTest, onCreate: ");
        // Injection runs before super.onCreate, so eventBus is already set if the base class calls
        // getBus during its own onCreate.
        DaggerWebSocketComponent.builder().applicationComponent(ValleVoApp.getInstance().appComponent()).build().inject(this);
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("Websocket %s", "Received start id " + startId + ": " + intent);
        // START_STICKY lets the system restart the service with a null intent, which this guard
        // skips.
        if (intent != null) {
            Self self = ValleVoApp.selfInfo();
            this.uid = self.uid();

            String chatServer = intent.getStringExtra(EXTRA_CHAT_SERVER);
            long roomId = intent.getLongExtra(EXTRA_ROOM_ID, -1);
            long mBCId = intent.getLongExtra(EXTRA_BC_ID, -1);

            // A missing room id reads as -1 and is ignored; a missing broadcast id stays -1 and is
            // passed on.
            if (roomId > 0) {
                String url = UrlBuilder.buildWebSocketUrl(
                        chatServer,
                        String.valueOf(roomId),
                        ValleVoApp.token(),
                        uid,
                        self.username(),
                        self.avatar_url()
                );

                // An existing open socket for the room is left alone, so repeated starts for the
                // same room do not open a second connection.
                if (chatSockets.get(roomId) == null || !chatSockets.get(roomId).isOpen()) {
                    ChatWebSocket chatWebSocket = new ChatWebSocket(friendRepo, gson, new OkHttpClient(), roomId, mBCId, url, this);
                    chatSockets.put(roomId, chatWebSocket);
                    Timber.d("onStartCommand -> connect");
                    chatWebSocket.connect();
                }
            }
        }

        return START_STICKY;
    }

    @Override
    public void onError(long roomId, long mBCId, WsError error) {
        ChatWebSocket media = chatSockets.get(roomId);
        // Only codes 7, 9, 11 and 12 are handled; any other code is ignored.
        if (error.getErrcode() == 7) {
            // Blocks whatever thread delivered the error for five seconds; an interrupt just cuts
            // the wait short.
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
            LiveStateBus.getInstance().update2(new LiveStateEvent(3, mBCId, uid));
            if (media != null) {
                media.disconnect();
            }
        } else if (error.getErrcode() == 9) {
            LiveConfigBus.getInstance().publish(LiveConfig.fromAudioFlag(mBCId, false));
        } else if (error.getErrcode() == 11 || error.getErrcode() == 12) {
            // Caches a TransferState carrying an OPEN_SWITCH_FAIL message from and to the current
            // user, rather than sending it.
            WsMessage msg = WsMessage.createMultiCastMsg(roomId, mBCId, uid, "", "", new Message<>("OPEN_SWITCH_FAIL", new ScreenTransferData(uid, uid)));
            TransferState transferState = new TransferState(120, mBCId, uid, System.currentTimeMillis(), msg);
            InviteEventCache.getInstance().put(transferState);
        }
    }


    @Override
    public void onClosed(long roomId) {
        Timber.d("WebsocketTest onClose() called with: roomId = [" + roomId + "]");
        // Removes the entry so a later start command for this room opens a new socket.
        chatSockets.remove(roomId);
    }

    @Override
    public void onReconnect(String webSocketUrl, long roomId, long mBCId) {
        Timber.d("WebsocketTest onFailure() called with: roomId = [" + roomId + "]");
        chatSockets.remove(roomId);
        // The first argument is the full socket URL, not a chat server, and reconnect reuses it
        // unchanged.
        connectToRoom(webSocketUrl, roomId, mBCId);
    }

    @Override
    public void onConnected(long roomId, long mBCId) {
        Timber.d("WebsocketTest,, onConnectSuccess roomId:" + roomId + ", mRoomId:" + mBCId);
        eventBus.post(new WebsocketConnectedEvent(roomId, mBCId));
    }


    private void connectToRoom(String chatServer, long roomId, Long mBCId) {

        // Held in the composite subscription so onDestroy can cancel a retry still in progress; a
        // final failure is only logged.
        addSubscription(broadcastRepo
                .liveInfo(mBCId)
                .retryWhen(this::retryWhenNoNetwork)

                .subscribeOn(Schedulers.io())
                .subscribe(
                        bcBasicInfo -> reconnect(mBCId, roomId, chatServer, bcBasicInfo),
                        throwable -> Timber.e(throwable, "NoNetworkRetry getLiveInfo error")
                )
        );
    }

    /**
     * 无网络时按 1~19 秒递增延迟重试，第 20 次放弃
     */
    Observable retryWhenNoNetwork(Observable connectFailedObs) {
        // Pairs each failure with an attempt number from 1 to 20 and waits that many seconds
        // before resubscribing; the 20th failure becomes an error. Example: the third failure
        // waits 3 s, and after 1+2+…+19 = 190 s of waiting the next failure gives up.
        return connectFailedObs.zipWith(
                Observable.range(1, MAX_RETRY_COUNT),
                (throwable, integer) -> integer
        ).flatMap(new Func1<Integer, Observable<Long>>() {
            @Override
            public Observable<Long> call(Integer integer) {
                Observable<Long> delay;
                if (integer < MAX_RETRY_COUNT) {
                    Timber.d("NoNetworkRetry delay retry by " + integer + " s");
                    delay = Observable.timer(integer, TimeUnit.SECONDS);
                } else {
                    Timber.d("NoNetworkRetry give up");
                    delay = Observable.error(new Throwable("No network available"));
                }
                return delay;
            }
        });
    }


    static Integer reconnectWhenError(Throwable throwable, Integer retryCount) {
        return retryCount;
    }

    static void error(Throwable throwable) {
        Timber.e(throwable, "NoNetworkRetry getLiveInfo error");
    }

    void reconnect(Long mBCId, long roomId, String url, BcBasicInfo bcBasicInfo) {
        Timber.d("NoNetworkRetry re-connect now");
        // Status 3 from the live info posts the same state-3 event as error code 7 and opens no
        // socket.
        if (bcBasicInfo.status() == 3) {
            LiveStateBus.getInstance().update2(new LiveStateEvent(3, mBCId, uid));
        } else {
            // Replaces any map entry for the room; onReconnect has already removed the old one.
            ChatWebSocket chatWebSocket = new ChatWebSocket(friendRepo, gson, new OkHttpClient(), roomId, mBCId, url, this);
            chatSockets.put(roomId, chatWebSocket);
            Timber.d("reconnectWhenFeedIsAlive -> connect");
            chatWebSocket.connect();
        }
    }

    @Subscribe
    public void onSendMsg(SendMessageEvent event) {
        Timber.d("WebsocketTest onSendMsg(): " + event);
        if ("text".equals(event.message.getMessage().getType())) {
            // The timestamp is only updated on send, so a repeat is dropped until ten seconds
            // after the first copy: "hi" at 0 s is sent, at 4 s dropped, at 11 s sent.
            if (TextUtils.equals(lastTextMessage, (String) event.message.getMessage().getData()) && System.currentTimeMillis() - lastTextTime < DUPLICATE_INTERVAL_MS) {
                Timber.d("duplicate message, discard");
            } else {
                ChatWebSocket media = chatSockets.get(event.getRoomId());
                if (media != null) {
                    media.sendMessage(gson.toJson(event.message));
                }
                // Recorded even when no socket exists for the room, so a retry of the same text
                // within the window is still dropped.
                lastTextMessage = (String) event.message.getMessage().getData();
                lastTextTime = System.currentTimeMillis();
            }
        } else if ("emoticon".equals(event.message.getMessage().getType())) {
            EmoticonInfo emoticonInfo = (EmoticonInfo) event.message.getMessage().getData();
            if (TextUtils.equals(lastEmoticonUrl, emoticonInfo.url()) && System.currentTimeMillis() - lastEmoticonTime < DUPLICATE_INTERVAL_MS) {
                Timber.d("duplicate emoticon message, discard");
            } else {
                ChatWebSocket media = chatSockets.get(event.getRoomId());
                if (media != null) {
                    media.sendMessage(gson.toJson(event.message));
                }
                lastEmoticonUrl = emoticonInfo.url();
                lastEmoticonTime = System.currentTimeMillis();
            }
        } else {
            // Other message types go out without duplicate checks.
            ChatWebSocket media = chatSockets.get(event.getRoomId());
            Timber.d("mIsNewCreateLive:  onSendMsg, chatWebSocket:" + media);
            if (media != null) {
                media.sendMessage(gson.toJson(event.message));
            }
        }
    }

    @Subscribe
    public void onStopEvent(RoomIdEvent event) {
        Timber.d("WebsocketTest, onStopEvent: " + event.getRoomId() + ", now room " + event.getRoomId());
        // Disconnects but leaves the map entry in place.
        ChatWebSocket media = chatSockets.get(event.getRoomId());
        if (media != null) {
            media.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        Timber.d("WebsocketTest, onDestroy: ");
        super.onDestroy();
        // Sockets are disconnected before the map is cleared, so none stays open without a
        // reference.
        for (ChatWebSocket media : chatSockets.values()) {
            if (media != null) {
                media.disconnect();
            }
        }
        unsubscribeAll();
        chatSockets.clear();
    }


    protected void addSubscription(Subscription subscription) {
        // A CompositeSubscription that has been unsubscribed unsubscribes anything added later, so
        // a new one is made instead.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    protected void unsubscribeAll() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        // Set to null so the next addSubscription starts a fresh composite.
        subscriptions = null;
    }

}

/*
 * Keeps a chat WebSocket for one room and channel and routes incoming JSON text frames to the
 * app's message buses and caches. Callers use connect, sendMessage and disconnect, which post work
 * to a private handler. Once the server answers the upgrade with a protocol switch, a
 * self-rescheduling heartbeat sends a sync message every five seconds. Each incoming frame is
 * first parsed loosely to check its type and room id. It is then parsed again with the payload
 * class its type needs and handed to WsMessageBus, InviteEventCache, LiveConfigBus or
 * GameMessageBus. Connection changes reach the owner through the nested listener interface.
 */
package com.vallevo.livestreaming.ws;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.emoticon.EmoticonInfo;
import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.room.live.bus.GameMessageBus;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfig;
import com.vallevo.livestreaming.ui.room.live.bus.LiveConfigBus;
import com.vallevo.livestreaming.ui.room.live.bus.WsMessageBus;
import com.vallevo.livestreaming.ui.room.live.event.TransferState;
import com.vallevo.livestreaming.ui.room.live.transfer.cache.InviteEventCache;
import com.vallevo.livestreaming.ws.messages.BonusMessage;
import com.vallevo.livestreaming.ws.messages.GameMessageData;
import com.vallevo.livestreaming.ws.messages.LOAData;
import com.vallevo.livestreaming.ws.messages.LuckyMoneyData;
import com.vallevo.livestreaming.ws.messages.OnlineOfflineData;
import com.vallevo.livestreaming.ws.messages.ScreenTransferData;
import com.vallevo.livestreaming.ws.messages.SetBackgroundData;
import com.vallevo.livestreaming.ws.messages.SyncData;
import com.vallevo.livestreaming.ws.messages.WarningData;
import com.vallevo.livestreaming.ws.messages.WsError;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * One WebSocket connection to a single room and channel, driven by its own HandlerThread. Connect,
 * send and close run on that thread, and the WebSocketListener callbacks update state under this object's lock.
 * An instance is single-use: after it starts closing or closes, openConnection throws, and a new
 * instance must be created.
 */
class ChatWebSocket implements WebSocketListener {

  // Internal state.
  private static final int STATE_IDLE = 0;
  /**
   * Transitions: IDLE to CONNECTING in openConnection, CONNECTING to OPEN in onOpen, OPEN or
   * CONNECTING to CLOSING in closeSocket, any state to CLOSED in onClose and to FAILED in
   * onFailure. openConnection accepts only IDLE and FAILED and throws for the other four.
   */
  private static final int STATE_CONNECTING = 1;
  private static final int STATE_OPEN = 2;
  private static final int STATE_CLOSING = 3;
  private static final int STATE_CLOSED = 4;
  private static final int STATE_FAILED = 5;
  /**
   * Delay before the first heartbeat after opening and between later heartbeats.
   */
  private static final int HEARTBEAT_INTERVAL_MS = 5000;

  /**
   * The WebSocket normal-closure status code, sent when closeSocket closes an open socket.
   */
  private static final int NORMAL_CLOSE_CODE = 1000;
  /**
   * HTTP status for a successful WebSocket upgrade; onOpen treats any other response code as a
   * failed connect.
   */
  private static final int HTTP_SWITCHING_PROTOCOLS = 101;

  /**
   * The what codes handled by WebSocketHandler; each maps to openConnection, sendText or
   * closeSocket.
   */
  private static final int MSG_CONNECT = 1;
  private static final int MSG_SEND = 2;
  private static final int MSG_CLOSE = 3;

  /**
   * Bundle key under which MSG_SEND messages carry the text payload.
   */
  private static final String KEY_MESSAGE = "keyMessage";

  private final String url;
  /**
   * Websocket Client.
   */
  private final OkHttpClient httpClient;
  /**
   * Serializes outgoing heartbeats and parses every incoming frame, once loosely and once with its
   * concrete payload type.
   */
  private final Gson gson;
  private final long roomId;
  private final long channelId;
  private final WebSocketListener listener;
  /**
   * Read once at construction and used as the sender id of every heartbeat.
   */
  private final long selfUid;

  /**
   * Current state of this connection.
   */
  private int state;
  /**
   * Set in onOpen and cleared by closeSocket, onFailure and onClose; sendText and closeSocket do
   * nothing while it is null.
   */
  private WebSocket webSocket;

  /**
   * Looper of the thread started in the constructor; MSG_CLOSE quits it, which ends that thread.
   */
  private Looper looper;
  private Handler handler;
  /**
   * Runs on the handler thread. It stops rescheduling itself as soon as it finds the state is no
   * longer OPEN, and onFailure and onClose also remove it from the queue.
   */
  private final Runnable heartbeatRunnable = new Runnable() {
    @Override public void run() {
      if (state == STATE_OPEN) {
        //Post a message to the underlying handler so that we consistently send heartbeats
        //on the handler thread.
        Message msg = Message.obtain();
        // The heartbeat goes through the same MSG_SEND path as caller messages, so sendText checks
        // the state again before writing.
        msg.what = MSG_SEND;

        Bundle messageBundle = new Bundle();
        com.vallevo.livestreaming.ws.messages.Message mMessage =
            new com.vallevo.livestreaming.ws.messages.Message<>("sync", null);
        // A multicast sync message with null data and empty strings for the two text fields, sent
        // as this room, channel and user.
        WsMessage wsMessage =
            WsMessage.createMultiCastMsg(roomId, channelId, selfUid, "", "", mMessage);
        messageBundle.putString(KEY_MESSAGE, gson.toJson(wsMessage));
        msg.setData(messageBundle);
        handler.sendMessage(msg);
        handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
      }
    }
  };

  /**
   * Used only for begin_switch messages, to fill in display names on both users.
   */
  private final FriendRepo friendRepo;

  /**
   * Builds the instance in the IDLE state and starts a dedicated HandlerThread named after the
   * room id. That thread keeps running until disconnect's MSG_CLOSE quits its looper, so each
   * instance owns one live thread from construction on.
   */
  ChatWebSocket(FriendRepo friendRepo, Gson gson, OkHttpClient client, long roomId,
      long channelId, String url, WebSocketListener listener) {
    this.friendRepo = friendRepo;
    this.url = url;
    this.roomId = roomId;
    this.channelId = channelId;
    state = STATE_IDLE;
    this.httpClient = client;
    this.gson = gson;
    this.listener = listener;
    this.selfUid = ValleVoApp.selfUid();

    final HandlerThread handlerThread = new HandlerThread("WebSocket: " + this.roomId);
    handlerThread.start();
    looper = handlerThread.getLooper();

    handler = new WebSocketHandler(looper, this);
  }

  /**
   * Synchronized so it reads the state under the same lock the listener callbacks use when they
   * write it.
   */
  synchronized boolean isOpen() {
    return state == STATE_OPEN;
  }

  /**
   * Asynchronous: openConnection runs on the handler thread, and any exception it throws there is
   * only logged, so a misuse such as connecting twice does not reach the caller.
   */
  void connect() {
    handler.sendEmptyMessage(MSG_CONNECT);
  }

  /**
   * Payloads are dropped silently unless the socket is open at the time of the call. The check is
   * repeated in sendText on the handler thread, because the state can change before the queued
   * message runs.
   */
  void sendMessage(String string) {
    timber.log.Timber.d("WebsocketTest onSendMsg(): " + string);
    if (state == STATE_OPEN && webSocket != null) {
      Message msg = Message.obtain();
      msg.what = MSG_SEND;

      Bundle messageBundle = new Bundle();
      messageBundle.putString(KEY_MESSAGE, string);
      msg.setData(messageBundle);
      handler.sendMessage(msg);
    }
  }

  /**
   * The room is removed from WsMessageBus at once, while the actual close and looper quit run
   * later on the handler thread.
   */
  void disconnect() {
    handler.sendEmptyMessage(MSG_CLOSE);
    WsMessageBus.getInstance().removeRoom(roomId);
  }

  /**
   * Does nothing in IDLE, CLOSING, CLOSED or FAILED. Closing an open socket moves it to CLOSING,
   * and onClose later moves it to CLOSED. If close throws, the state stays OPEN and the socket
   * reference is kept.
   */
  private synchronized void closeSocket() {
    // A socket still CONNECTING is only marked CLOSING here; onOpen closes it once it opens.
    if (state == STATE_CONNECTING) {
      state = STATE_CLOSING;
      return;
    }
    if (state != STATE_OPEN || webSocket == null) {
      return;
    }
    try {
      timber.log.Timber.d("WebsocketTest, close: " + roomId);
      webSocket.close(NORMAL_CLOSE_CODE, null);

      state = STATE_CLOSING;
      webSocket = null;
    } catch (IOException e) {
      timber.log.Timber.d("WebsocketTest Failed to close WebSocket %s", e);
    }
  }

  /**
   * Runs on the handler thread through MSG_CONNECT. It checks its inputs and the state under the
   * lock, marks the instance CONNECTING, and enqueues an asynchronous upgrade request with this
   * object as the listener. The result arrives in onOpen or onFailure.
   */
  private synchronized void openConnection() {
    if (TextUtils.isEmpty(url)) {
      throw new IllegalArgumentException("mUrl must not be empty.");
    }
    if (httpClient == null) {
      throw new IllegalArgumentException("mClient must not be null.");
    }
    if (state == STATE_CONNECTING || state == STATE_OPEN) {
      throw new IllegalStateException("already connecting to ws: " + url);
    }
    if (state == STATE_CLOSING || state == STATE_CLOSED) {
      throw new IllegalStateException(
          "already closing this ws, should create a new instance: " + url);
    }
    timber.log.Timber.d("Websocket connect to %s", url);
    timber.log.Timber.d("WebsocketTest, open: " + roomId);
    state = STATE_CONNECTING;

    Request request = new Request.Builder()
        .url(url)
        .build();
    WebSocketCall.create(httpClient, request).enqueue(this);
  }

  /**
   * Wraps the payload as a TEXT body. A write error is only logged: the message is lost and no
   * reconnect is triggered from here.
   */
  private synchronized void sendText(String payload) {
    if (state != STATE_OPEN || webSocket == null) {
      return;
    }

    try {
      RequestBody body = RequestBody.create(WebSocket.TEXT, payload);
      webSocket.sendMessage(body);
    } catch (IOException e) {
      timber.log.Timber.d("Websocket Error sending message %s", e);
    }
  }

  /**
   * Handles the upgrade result. With any status other than 101 the code only logs it and leaves
   * the state as it was.
   */
  @Override
  public void onOpen(WebSocket webSocket, Response response) {
    timber.log.Timber.d("ChatWebSocket onOpen1 " + url);
    if (response.code() == HTTP_SWITCHING_PROTOCOLS) {
      timber.log.Timber.d("Websocket onOpen2 101");
      // Stored before the lock is taken, so that closeSocket in the CLOSING branch below finds a
      // non-null socket to close.
      this.webSocket = webSocket;
      synchronized (ChatWebSocket.this) {
        // A disconnect that came while connecting left the state CLOSING: the socket that has
        // just opened goes through closeSocket as an open one, and neither onConnected nor the
        // heartbeat runs.
        if (state == STATE_CLOSING) {
          state = STATE_OPEN;
          closeSocket();
          return;
        }
        state = STATE_OPEN;
        // Called while the lock is held, so listener code runs before any other state change on
        // this instance can happen.
        listener.onConnected(roomId, channelId);
      }
      // The first heartbeat fires one interval after the connection opens.
      handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
    } else {
      timber.log.Timber.d("Websocket Couldn't connect to WebSocket %s %s", response.code(), response.message());
    }
  }

  /**
   * Pong frames are ignored; the connection is kept alive only by the sync heartbeat.
   */
  @Override
  public void onPong(okio.Buffer payload) {

  }

  /**
   * Marks the instance FAILED, which openConnection does not reject. It then clears every queued
   * connect, send and heartbeat on the handler and hands the url, room and channel to the
   * listener's onReconnect.
   */
  @Override
  public void onFailure(IOException e, Response response) {
    timber.log.Timber.d("ChatWebSocket, WebsocketTest onFailure(): " + e);

    synchronized (ChatWebSocket.this) {
      state = STATE_FAILED;
    }

    webSocket = null;
    handler.removeCallbacksAndMessages(null);
    timber.log.Timber.d("Websocket is onFailure, %s, reconnect", e);

    // 连接失败 可能是网络断开
    listener.onReconnect(url, roomId, channelId);
  }

  /**
   * Only TEXT frames are handled; frames of any other content type are ignored. Message types not
   * listed below are dropped without notice.
   */
  @Override
  public void onMessage(ResponseBody responseBody) throws IOException {
    timber.log.Timber.d("ChatWebSocket, WebsocketTest onMessage(ResponseBody responseBody): "
        + responseBody.contentType());
    if (responseBody.contentType() == WebSocket.TEXT) {

      String result = responseBody.string();
      timber.log.Timber.d("Websocket message received2: " + result);
      // This loose parse only needs the envelope fields (type, sender and room id); each branch
      // below parses the string again with its own payload class.
      WsMessage wsMessage = gson.fromJson(result, WsMessage.class);
      // For example, a frame whose room_id is 7 arriving on the instance for room 8 is not
      // dispatched. It is parsed as a WsError and passed to onError, as is a frame with no message
      // or an empty type.
      if (wsMessage == null
          || wsMessage.getMessage() == null
          || TextUtils.isEmpty(wsMessage.getMessage().getType())
          || wsMessage.getRoom_id() != roomId) {
        // Not a valid message for this room: read it as an error
        WsError wsError = gson.fromJson(result, WsError.class);
        listener.onError(roomId, channelId, wsError);
        return;
      }
      String type = wsMessage.getMessage().getType();
      // Taken once per frame, so every TransferState built from the same frame carries the same
      // timestamp.
      long now = System.nanoTime();
      // Chat-like types (text, online, bonus, audio and others below) skip frames for which
      // ValleVoApp.isMyself returns true for the sender id. Offline, warning, notice, sync and
      // red-envelope types are published for every sender.
      if ("text".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
          }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("warning".equals(type) || "notice".equals(type)) {
        WsMessage<WarningData> message =
            gson.fromJson(result, new TypeToken<WsMessage<WarningData>>() {
            }.getType());
        // Warning and notice go to publishUnconsumed rather than publish, as does set_background
        // further down.
        WsMessageBus.getInstance().publishUnconsumed(message);
      } else if ("online".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<OnlineOfflineData> message =
              gson.fromJson(result, new TypeToken<WsMessage<OnlineOfflineData>>() {
              }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("offline".equals(type)) {
        WsMessage<OnlineOfflineData> message =
            gson.fromJson(result, new TypeToken<WsMessage<OnlineOfflineData>>() {
            }.getType());
        WsMessageBus.getInstance().publish(message);
      } else if ("bonus".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<BonusMessage> message =
              gson.fromJson(result, new TypeToken<WsMessage<BonusMessage>>() {
              }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("audio".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
          }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("open_switch".equals(type)) {
        // Each screen-switch type is stored in InviteEventCache as a TransferState. The state
        // holds its own integer code, the message's bc_id, the sender id, the frame timestamp and
        // the parsed message.
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(101, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("refuse_switch".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(102, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("accept_switch".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(103, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("begin_switch".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        // Before caching, both from_user and to_user get their friend_remark set from friendRepo,
        // using each user's uid and username.
        User user =
            messages.getMessage().getData().getFrom_user();
        user.setFriend_remark(friendRepo.usernameOrRemark(user.getUid(), user.getUsername()));

        user = messages.getMessage().getData().getTo_user();
        user.setFriend_remark(friendRepo.usernameOrRemark(user.getUid(), user.getUsername()));
        TransferState transferState = new TransferState(105, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("accomplish_switch".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(106, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("ps_connection_closed".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(104, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("audio_chat_on".equals(type)) {
        // The two audio chat types become a LiveConfig audio flag for the message's bc_id: true
        // for audio_chat_on and false for audio_chat_off.
        WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
        }.getType());
        LiveConfigBus.getInstance()
            .publish(LiveConfig.fromAudioFlag(message.getBc_id(), true));
      } else if ("audio_chat_off".equals(type)) {
        WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
        }.getType());
        LiveConfigBus.getInstance()
            .publish(LiveConfig.fromAudioFlag(message.getBc_id(), false));
      } else if ("request_switch".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(107, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("open_switch_notice".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(108, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("refuse_switch_notice".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(109, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("accept_switch_notice".equals(type)) {
        WsMessage<ScreenTransferData> messages =
            gson.fromJson(result, new TypeToken<WsMessage<ScreenTransferData>>() {
            }.getType());
        TransferState transferState = new TransferState(110, messages.getBc_id(),
            messages.getSender_id(), now, messages);
        InviteEventCache.getInstance().put(transferState);
      } else if ("new_red_envelope".equals(type)) {
        // The three red-envelope types are all parsed as LuckyMoneyData and published the same
        // way.
        WsMessage<LuckyMoneyData> message =
            gson.fromJson(result, new TypeToken<WsMessage<LuckyMoneyData>>() {
            }.getType());
        WsMessageBus.getInstance().publish(message);
      } else if ("snatch_red_envelope".equals(type)) {
        WsMessage<LuckyMoneyData> message =
            gson.fromJson(result, new TypeToken<WsMessage<LuckyMoneyData>>() {
            }.getType());
        WsMessageBus.getInstance().publish(message);
      } else if ("luckiest_red_envelope".equals(type)) {
        WsMessage<LuckyMoneyData> message =
            gson.fromJson(result, new TypeToken<WsMessage<LuckyMoneyData>>() {
            }.getType());
        WsMessageBus.getInstance().publish(message);
      } else if ("leave".equals(type) || "come_back".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<LOAData> message = gson.fromJson(result, new TypeToken<WsMessage<LOAData>>() {
          }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("sync".equals(type)) {
        WsMessage<SyncData> message = gson.fromJson(result, new TypeToken<WsMessage<SyncData>>() {
        }.getType());
        WsMessageBus.getInstance().publish(message);
      } else if ("screenshot".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
          }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("emoticon".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<EmoticonInfo> message =
              gson.fromJson(result, new TypeToken<WsMessage<EmoticonInfo>>() {
              }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("new_friendship_request".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
          }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("friendship_request_accepted".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
          }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("set_background".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<SetBackgroundData> message =
              gson.fromJson(result, new TypeToken<WsMessage<SetBackgroundData>>() {
              }.getType());
          WsMessageBus.getInstance().publishUnconsumed(message);
        }
      } else if ("close_background".equals(type)) {
        if (!ValleVoApp.isMyself(wsMessage.getSender_id())) {
          WsMessage<String> message = gson.fromJson(result, new TypeToken<WsMessage<String>>() {
          }.getType());
          WsMessageBus.getInstance().publish(message);
        }
      } else if ("accept_game".equals(type)) {
        WsMessage<GameMessageData> message =
            gson.fromJson(result, new TypeToken<WsMessage<GameMessageData>>() {
            }.getType());

        // For accept_game and challenge_game the payload is rebuilt with
        // GameMessageData.attachToPlayer, adding the sender id, before posting. The other game
        // types post the parsed inner message unchanged.
        com.vallevo.livestreaming.ws.messages.Message<GameMessageData> newMessage =
            new com.vallevo.livestreaming.ws.messages.Message<>(message.getMessage().getType(),
                GameMessageData.attachToPlayer(message.getMessage().getData(),
                    message.getSender_id()));

        GameMessageBus.getInstance().postGameMessage(newMessage);
      } else if ("cancel_game".equals(type)) {
        WsMessage<GameMessageData> message =
            gson.fromJson(result, new TypeToken<WsMessage<GameMessageData>>() {
            }.getType());
        GameMessageBus.getInstance().postGameMessage(message.getMessage());
      } else if ("create_game".equals(type)) {
        WsMessage<GameMessageData> message =
            gson.fromJson(result, new TypeToken<WsMessage<GameMessageData>>() {
            }.getType());
        GameMessageBus.getInstance().postGameMessage(message.getMessage());
      } else if ("end_game".equals(type)) {
        WsMessage<GameMessageData> message =
            gson.fromJson(result, new TypeToken<WsMessage<GameMessageData>>() {
            }.getType());
        GameMessageBus.getInstance().postGameMessage(message.getMessage());
      } else if ("refuse_challenge_game".equals(type)) {
        WsMessage<GameMessageData> message =
            gson.fromJson(result, new TypeToken<WsMessage<GameMessageData>>() {
            }.getType());
        GameMessageBus.getInstance().postGameMessage(message.getMessage());
      } else if ("start_game".equals(type)) {
        WsMessage<GameMessageData> message =
            gson.fromJson(result, new TypeToken<WsMessage<GameMessageData>>() {
            }.getType());
        GameMessageBus.getInstance().postGameMessage(message.getMessage());
      } else if ("challenge_game".equals(type)) {
        WsMessage<GameMessageData> message =
            gson.fromJson(result, new TypeToken<WsMessage<GameMessageData>>() {
            }.getType());

        com.vallevo.livestreaming.ws.messages.Message<GameMessageData> newMessage =
            new com.vallevo.livestreaming.ws.messages.Message<>(message.getMessage().getType(),
                GameMessageData.attachToPlayer(message.getMessage().getData(),
                    message.getSender_id()));

        GameMessageBus.getInstance().postGameMessage(newMessage);
      }
    }
  }

  /**
   * Marks the instance CLOSED, which openConnection rejects from then on. It clears all queued
   * handler work, including the heartbeat, and reports the room id to the listener's onClosed.
   */
  @Override
  public void onClose(int code, String reason) {
    timber.log.Timber.d("WebsocketTest onClose() called with: code = [" + code + "], reason = [" + reason
        + "]");

    synchronized (ChatWebSocket.this) {
      state = STATE_CLOSED;
    }

    webSocket = null;
    handler.removeCallbacksAndMessages(null);
    listener.onClosed(roomId);
  }

  /**
   * Callbacks to the owner of this connection; every dialogId argument receives this instance's
   * channelId.
   */
  interface WebSocketListener {

    /**
     * Called under this object's lock once the upgrade succeeds and no disconnect came while
     * connecting.
     */
    void onConnected(long roomId, long dialogId);

    /**
     * 如果是连接或者读写的时候出错,说明是网络断了,这种情况可以尝试重连
     * 如果是消息解析有问题,说明不是我能处理的,告诉上一层
     */
    void onReconnect(String url, long roomId, long dialogId);

    /**
     * Receives any frame that fails the envelope check in onMessage, parsed as a WsError.
     */
    void onError(long roomId, long dialogId, WsError error);

    /**
     * Called from onClose after the state is CLOSED and the handler queue is cleared.
     */
    void onClosed(long roomId);
  }

  /**
   * Holds the connection only weakly, so queued messages do not keep a ChatWebSocket alive; once
   * it is collected, every message is ignored.
   */
  private static final class WebSocketHandler extends Handler {

    WeakReference<ChatWebSocket> connectionRef;

    public WebSocketHandler(Looper looper, ChatWebSocket connection) {
      super(looper);
      connectionRef = new WeakReference<>(connection);
    }

    /**
     * Each case looks up the connection again and skips the work if it has been collected.
     */
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_CONNECT:
          if (connectionRef.get() != null) {
            try {
              connectionRef.get().openConnection();
            } catch (Exception e) {
              timber.log.Timber.e("Websocket connect fail:" + e.getMessage());
            }
          }
          break;
        case MSG_SEND:
          if (connectionRef.get() != null) {
            connectionRef.get().sendText(msg.getData().getString(KEY_MESSAGE));
          }
          break;
        case MSG_CLOSE:
          if (connectionRef.get() != null) {
            connectionRef.get().closeSocket();
            // After closing, the looper is quit so the dedicated thread ends, and anything still
            // queued is removed.
            if (connectionRef.get().looper != null) {
              connectionRef.get().looper.quit();
              removeCallbacksAndMessages(null);
            }
          }
          break;
      }
    }
  }
}

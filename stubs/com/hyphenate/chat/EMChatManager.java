/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMChatManager): the logged-in
 * account's conversations and messages, and sending. Sent messages go to the stand-in IM server
 * (their files uploaded first), which passes them on to the peer or the group's members; their
 * status goes from INPROGRESS to SUCCESS or FAIL and the message's status callback is told.
 * Arriving messages are stored in their conversation as unread (their files downloaded) and the
 * message listeners are told; command messages are only told, never stored. The stand-in keeps
 * each account's conversations in memory (the SDK keeps them in its local database).
 */
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversations of the logged-in account are all held in memory: there is nothing more to load. */
    public void loadAllConversations() {
        store(client.getCurrentUser());
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (stores) {
            return new LinkedHashMap<>(store(client.getCurrentUser()));
        }
    }

    /** null when there is no conversation with that id. */
    public EMConversation getConversation(String id) {
        synchronized (stores) {
            return store(client.getCurrentUser()).get(id);
        }
    }

    /**
     * deleteMessages is ignored here. The conversation always leaves memory, whereas the SDK
     * deletes its stored messages only when this is true.
     */
    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (stores) {
            return store(client.getCurrentUser()).remove(id) != null;
        }
    }

    /** The stored message with that id, in any conversation; null if none. */
    public EMMessage getMessage(String msgId) {
        synchronized (stores) {
            for (EMConversation conversation : store(client.getCurrentUser()).values()) {
                EMMessage message = conversation.find(msgId);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Stores the message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        save(client.getCurrentUser(), message);
    }

    /** Writes the message's changed state (attributes, status, listened) back to the stored copy. */
    public boolean updateMessage(EMMessage message) {
        EMMessage stored = getMessage(message.getMsgId());
        if (stored == null) {
            return false;
        }
        stored.copyFrom(message);
        return true;
    }

    public void sendMessage(final EMMessage message) {
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        message.status = EMMessage.Status.INPROGRESS;
        if (message.getType() != EMMessage.Type.CMD) {
            saveMessage(message);
        }
        client.worker.execute(() -> deliver(message));
    }

    private void deliver(final EMMessage message) {
        try {
            EMSession session = client.requireSession();
            upload(session, message.getBody());
            JsonObject request = new JsonObject();
            request.addProperty("op", "send");
            request.add("msg", message.toJson());
            session.request(request, reply -> client.events.execute(() -> {
                if (EMSession.isOk(reply)) {
                    finish(message, EMMessage.Status.SUCCESS, 0, null);
                } else {
                    finish(message, EMMessage.Status.FAIL, reply.get("code").getAsInt(),
                            EMMessageBody.string(reply, "error"));
                }
            }));
        } catch (HyphenateException e) {
            client.events.execute(() -> finish(message, EMMessage.Status.FAIL, e.getErrorCode(), e.getDescription()));
        }
    }

    private void finish(EMMessage message, EMMessage.Status status, int code, String error) {
        message.status = status;
        EMMessage stored = getMessage(message.getMsgId());
        if (stored != null && stored != message) {
            stored.status = status;
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            if (status == EMMessage.Status.SUCCESS) {
                callback.onSuccess();
            } else {
                callback.onError(code, error);
            }
        }
    }

    /** Puts the file of an image or voice body on the server once, keeping its remote url. */
    private void upload(EMSession session, EMMessageBody body) throws HyphenateException {
        String localUrl;
        if (body instanceof EMImageMessageBody && ((EMImageMessageBody) body).remoteUrl == null) {
            localUrl = ((EMImageMessageBody) body).localUrl;
        } else if (body instanceof EMVoiceMessageBody && ((EMVoiceMessageBody) body).remoteUrl == null) {
            localUrl = ((EMVoiceMessageBody) body).localUrl;
        } else {
            return;
        }
        File file = new File(localUrl);
        JsonObject request = new JsonObject();
        request.addProperty("op", "upload");
        request.addProperty("name", file.getName());
        try {
            request.addProperty("data", Base64.getEncoder().encodeToString(readAll(new FileInputStream(file))));
        } catch (IOException e) {
            throw new HyphenateException(400, "File not readable: " + localUrl);
        }
        String url = EMMessageBody.string(session.call(request), "url");
        if (body instanceof EMImageMessageBody) {
            ((EMImageMessageBody) body).remoteUrl = url;
            ((EMImageMessageBody) body).thumbnailUrl = url;
        } else {
            ((EMVoiceMessageBody) body).remoteUrl = url;
        }
    }

    /** A message from the server for user: stored and told to the listeners. */
    void onMessageArrived(String user, EMMessage message) {
        List<EMMessage> batch = Collections.singletonList(message);
        if (message.getType() == EMMessage.Type.CMD) {
            for (EMMessageListener listener : listeners) {
                listener.onCmdMessageReceived(batch);
            }
            return;
        }
        download(user, message);
        save(user, message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(batch);
        }
    }

    /** Fetches the file of an arriving image or voice message into a local file. */
    private void download(String user, EMMessage message) {
        EMMessageBody body = message.getBody();
        String remoteUrl;
        if (body instanceof EMImageMessageBody) {
            remoteUrl = ((EMImageMessageBody) body).remoteUrl;
        } else if (body instanceof EMVoiceMessageBody) {
            remoteUrl = ((EMVoiceMessageBody) body).remoteUrl;
        } else {
            return;
        }
        if (remoteUrl == null) {
            return;
        }
        File dir = new File(new File(System.getProperty("java.io.tmpdir"), "hyphenate-standin"), user);
        File file = new File(dir, message.getMsgId() + "_" + remoteUrl.substring(remoteUrl.lastIndexOf('/') + 1));
        if (body instanceof EMImageMessageBody) {
            ((EMImageMessageBody) body).localUrl = file.getAbsolutePath();
        } else {
            ((EMVoiceMessageBody) body).localUrl = file.getAbsolutePath();
        }
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            byte[] data = readAll(new URL(remoteUrl).openStream());
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
        } catch (IOException e) {
            // as in the SDK, the message is kept even when its file could not be fetched
        }
    }

    private void save(String user, EMMessage message) {
        synchronized (stores) {
            Map<String, EMConversation> store = store(user);
            String id = message.conversationId();
            EMConversation conversation = store.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, EMConversation.typeOf(message));
                store.put(id, conversation);
            }
            conversation.insert(message);
        }
    }

    private Map<String, EMConversation> store(String user) {
        synchronized (stores) {
            String key = user == null ? "" : user;
            Map<String, EMConversation> store = stores.get(key);
            if (store == null) {
                store = new LinkedHashMap<>();
                stores.put(key, store);
            }
            return store;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}

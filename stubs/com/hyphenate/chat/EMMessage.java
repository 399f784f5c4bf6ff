/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMMessage): one IM message with
 * its id, sender, recipient (user or group id), chat type, body, send status, time and attributes.
 * Messages travel to the stand-in IM server (stubs/com/vallevo/standin/im/ImServer) as one JSON
 * object; attributes keep their kind (text, boolean, number, JSON object) on the way.
 */
package com.hyphenate.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class EMMessage {

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Status {
        SUCCESS, FAIL, INPROGRESS, CREATE
    }

    private static final Random RANDOM = new SecureRandom();

    private String msgId;
    private String from;
    private String to;
    private ChatType chatType = ChatType.Chat;
    private final Type type;
    final boolean received;
    volatile Status status = Status.CREATE;
    private long msgTime;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private EMMessageBody body;
    private boolean listened;
    boolean unread;
    private volatile EMCallBack messageStatusCallBack;

    private EMMessage(Type type, boolean received) {
        this.type = type;
        this.received = received;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, false);
        message.msgId = String.valueOf(System.currentTimeMillis()) + String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        message.msgTime = System.currentTimeMillis();
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = createSendMessage(Type.TXT);
        message.addBody(new EMTextMessageBody(content));
        message.setReceipt(username);
        return message;
    }

    /** As in the SDK, null when the file does not exist. */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String username) {
        File file = new File(imagePath);
        if (!file.exists()) {
            return null;
        }
        // This stub ignores sendOriginalImage, whereas the SDK uses it to choose between uploading
        // the original image and a compressed copy.
        EMMessage message = createSendMessage(Type.IMAGE);
        message.addBody(new EMImageMessageBody(file));
        message.setReceipt(username);
        return message;
    }

    /** As in the SDK, null when the file does not exist. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String username) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        EMMessage message = createSendMessage(Type.VOICE);
        message.addBody(new EMVoiceMessageBody(file, timeLength));
        message.setReceipt(username);
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Type getType() {
        return type;
    }

    public Status status() {
        return status;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallBack = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallBack;
    }

    public void setAttribute(String attribute, String value) {
        putAttribute(attribute, value);
    }

    public void setAttribute(String attribute, boolean value) {
        putAttribute(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        putAttribute(attribute, value);
    }

    public void setAttribute(String attribute, JSONObject value) {
        putAttribute(attribute, value);
    }

    private void putAttribute(String attribute, Object value) {
        synchronized (attributes) {
            attributes.put(attribute, value);
        }
    }

    private Object attribute(String attribute) {
        synchronized (attributes) {
            return attributes.get(attribute);
        }
    }

    public String getStringAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof String) {
            return (String) value;
        }
        throw new HyphenateException(1, "attribute " + attribute + " not found");
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attribute(attribute);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attribute(attribute);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getIntAttribute(String attribute, int defaultValue) {
        Object value = attribute(attribute);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public JSONObject getJSONObjectAttribute(String attribute) throws HyphenateException {
        Object value = attribute(attribute);
        if (value instanceof JSONObject) {
            try {
                return new JSONObject(value.toString());
            } catch (JSONException e) {
                throw new HyphenateException(1, e.getMessage());
            }
        }
        throw new HyphenateException(1, "attribute " + attribute + " not found");
    }

    /** The conversation the message belongs to: the peer for single chat, the group for group chat. */
    String conversationId() {
        if (chatType == ChatType.Chat) {
            return received ? from : to;
        }
        return to;
    }

    /** Copies the state of another instance of the same message (an update written back). */
    void copyFrom(EMMessage other) {
        if (other == this) {
            return;
        }
        msgTime = other.msgTime;
        chatType = other.chatType;
        status = other.status;
        listened = other.listened;
        unread = other.unread;
        body = other.body;
        Map<String, Object> copy;
        synchronized (other.attributes) {
            copy = new LinkedHashMap<>(other.attributes);
        }
        synchronized (attributes) {
            attributes.clear();
            attributes.putAll(copy);
        }
    }

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("id", msgId);
        o.addProperty("from", from);
        o.addProperty("to", to);
        o.addProperty("chatType", chatType.name());
        o.addProperty("type", type.name());
        o.addProperty("time", msgTime);
        JsonObject attrs = new JsonObject();
        synchronized (attributes) {
            for (Map.Entry<String, Object> e : attributes.entrySet()) {
                Object v = e.getValue();
                if (v instanceof String) {
                    attrs.addProperty(e.getKey(), (String) v);
                } else if (v instanceof Boolean) {
                    attrs.addProperty(e.getKey(), (Boolean) v);
                } else if (v instanceof Number) {
                    attrs.addProperty(e.getKey(), (Number) v);
                } else if (v != null) {
                    attrs.add(e.getKey(), new JsonParser().parse(v.toString()));
                }
            }
        }
        o.add("attrs", attrs);
        o.add("body", body == null ? new JsonObject() : body.toJson());
        return o;
    }

    /** A message that arrived from the server. */
    static EMMessage fromJson(JsonObject o) {
        EMMessage message = new EMMessage(Type.valueOf(o.get("type").getAsString()), true);
        message.msgId = EMMessageBody.string(o, "id");
        message.from = EMMessageBody.string(o, "from");
        message.to = EMMessageBody.string(o, "to");
        message.chatType = ChatType.valueOf(o.get("chatType").getAsString());
        message.msgTime = o.get("time").getAsLong();
        message.status = Status.SUCCESS;
        message.unread = true;
        JsonObject attrs = o.getAsJsonObject("attrs");
        if (attrs != null) {
            for (Map.Entry<String, JsonElement> e : attrs.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive()) {
                    JsonPrimitive p = v.getAsJsonPrimitive();
                    if (p.isBoolean()) {
                        message.attributes.put(e.getKey(), p.getAsBoolean());
                    } else if (p.isNumber()) {
                        long l = p.getAsLong();
                        message.attributes.put(e.getKey(), l == (int) l ? (Object) (int) l : (Object) l);
                    } else {
                        message.attributes.put(e.getKey(), p.getAsString());
                    }
                } else if (v.isJsonObject()) {
                    try {
                        message.attributes.put(e.getKey(), new JSONObject(v.toString()));
                    } catch (JSONException ex) {
                        message.attributes.put(e.getKey(), v.toString());
                    }
                }
            }
        }
        JsonObject body = o.getAsJsonObject("body");
        message.body = EMMessageBody.fromJson(message.type, body == null ? new JsonObject() : body);
        return message;
    }
}

/*
 * Stand-in for the Easemob/Hyphenate IM SDK (com.hyphenate.chat.EMClient): the SDK's entry
 * point. It logs an account in to the stand-in IM server (stubs/com/vallevo/standin/im/ImServer)
 * over loopback, at the address in the Java system property "standin.im.address" ("host:port",
 * default "127.0.0.1:5280"), and hands out the chat and group managers. Like the SDK, it logs in
 * again by itself when the connection was lost while the account is still logged in.
 */
package com.hyphenate.chat;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    /** Logins, sends and other asynchronous SDK work, in order. */
    final ExecutorService worker = Executors.newSingleThreadExecutor(r -> daemon(r, "EMClient-worker"));
    /** Arriving messages, group changes and send results, told to listeners in order. */
    final ExecutorService events = Executors.newSingleThreadExecutor(r -> daemon(r, "EMClient-events"));

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);

    private EMSession session;
    private String currentUser;
    private String password;

    private EMClient() {
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Logs in asynchronously. Errors as in the SDK: 200 an account is already logged in, 202 wrong
     * password, 204 no such account, 300 server not reachable.
     */
    public void login(final String userName, final String password, final EMCallBack callback) {
        worker.execute(() -> {
            if (isLoggedInBefore()) {
                callback.onError(200, "User is already login");
                return;
            }
            EMSession s;
            try {
                s = connect(userName, password);
            } catch (HyphenateException e) {
                callback.onError(e.getErrorCode(), e.getDescription());
                return;
            }
            synchronized (EMClient.this) {
                session = s;
                currentUser = userName;
                EMClient.this.password = password;
            }
            callback.onSuccess();
        });
    }

    /**
     * Ends the session. The server's answer is awaited, so messages it delivered before the logout
     * are kept rather than lost with the connection.
     */
    public int logout(boolean unbindToken) {
        // unbindToken is ignored in this stub. The SDK also unbinds the device's push token when
        // it is true.
        EMSession s;
        synchronized (this) {
            s = session;
            session = null;
            currentUser = null;
            password = null;
        }
        if (s != null) {
            JsonObject request = new JsonObject();
            request.addProperty("op", "logout");
            try {
                s.call(request);
            } catch (HyphenateException ignored) {
                // the connection is gone already
            }
            s.close();
        }
        return 0;
    }

    /**
     * Unlike the SDK, which remembers a login across restarts, this holds only while the process
     * runs.
     */
    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    synchronized String getCurrentUser() {
        return currentUser;
    }

    /** The connection of the logged-in account, connecting again if it was lost. */
    synchronized EMSession requireSession() throws HyphenateException {
        if (session == null) {
            if (currentUser == null) {
                throw new HyphenateException(201, "User is not logged in");
            }
            session = connect(currentUser, password);
        }
        return session;
    }

    synchronized void onSessionLost(EMSession lost) {
        if (session == lost) {
            session = null;
        }
    }

    private EMSession connect(String userName, String password) throws HyphenateException {
        EMSession s;
        try {
            s = EMSession.open(this, userName);
        } catch (IOException | RuntimeException e) {
            throw new HyphenateException(300, "Server is not reachable: " + e.getMessage());
        }
        JsonObject reply;
        try {
            reply = s.login(password);
        } catch (IOException | RuntimeException e) {
            s.close();
            throw new HyphenateException(300, "Server is not reachable: " + e.getMessage());
        }
        if (!EMSession.isOk(reply)) {
            s.close();
            throw new HyphenateException(reply.get("code").getAsInt(), EMMessageBody.string(reply, "error"));
        }
        s.startReading();
        return s;
    }
}

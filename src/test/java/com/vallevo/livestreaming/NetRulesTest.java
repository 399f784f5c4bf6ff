/*
 * Checks the app's network rules through its own Dagger graph. The rules covered are the OkHttp
 * client's request signing, the mapping of server answers to YLApiError, and
 * RxUtils.NetErrorProcessor, which turns errors into EventBus events and session changes. Events
 * records three event types, so each test counts what was posted after it registered. The signing
 * test points the app's client at a small loopback HttpServer that records each request's URI and
 * headers, so the added query parameters can be recomputed and compared.
 */
package com.vallevo.livestreaming;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Base64;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.vallevo.common.utils.constants.ErrorCodes;
import com.vallevo.common.utils.net.AccountBannedEvent;
import com.vallevo.common.utils.net.NoNetworkEvent;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.net.TokenErrorEvent;
import com.vallevo.common.utils.net.YLApiError;
import com.vallevo.livestreaming.app.AppGraph;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.user_info.types.Self;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;
import okhttp3.Request;

import org.apache.commons.codec.digest.DigestUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.vallevo.livestreaming.app.AppGraph.component;
import static com.vallevo.livestreaming.app.AppGraph.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the network jobs rest on: how the auth interceptor signs requests, how server errors
 * become YLApiError, and how the error processors turn them into session and network events.
 */
@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppGraph.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppGraph.stopServers();
    }

    @Test
    public void aTokenReplacedByAnotherLoginEndsTheSession() throws Exception {
        Self me = AppGraph.signedInUser("me");
        // Registered before any error is processed so that every event from this test is counted.
        Events events = Events.listen(component().eventBus());
        // The same account logs in on another device: the server gives out a new token.
        AppGraph.call("POST", "tokens", true, "phone_or_yolo_id=" + me.phone() + "&password=" + AppGraph.password("me"));

        // The session still holds the old token, which the server no longer accepts after the
        // second login, so the refresh must fail with an API error.
        YLApiError error = apiError(() -> first(AppGraph.userRepo().refreshSelf(me.uid())));
        // Any of these three codes is accepted as the answer for a rejected token.
        assertTrue(error.getErrcode() == 20101 || error.getErrcode() == 10009 || error.getErrcode() == 10010);
        // The error is passed to the processor by hand; the counts and the session state below
        // follow from this call alone.
        RxUtils.NetErrorProcessor.call(error);

        assertEquals(1, events.of(TokenErrorEvent.class));
        assertTrue(ValleVoApp.token() == null || ValleVoApp.token().isEmpty());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Ending the session also posts exactly one notification, checked on the shadowed
        // NotificationManager.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void errorsMapToTheirEvents() {
        AppGraph.signedInUser("me");
        Events events = Events.listen(component().eventBus());

        // Asks for a uid the test expects no account to have; the server's answer must arrive as
        // an API error, not as a network failure.
        YLApiError noUser = apiError(() -> first(AppGraph.userRepo().refreshUserInfo(987654321L)));
        assertTrue(noUser.isApiError());
        RxUtils.NetErrorProcessor.call(noUser);
        RxUtils.NetErrorProcessor.call(new YLApiError(null, 20903, "group full"));
        // Neither the unknown-user answer nor code 20903 posts any event.
        assertEquals(0, events.all.size());

        // A plain IOException counts as a lost network and posts NoNetworkEvent.
        RxUtils.NetErrorProcessor.call(new IOException("connection refused"));
        assertEquals(1, events.of(NoNetworkEvent.class));

        // Code 10011 posts AccountBannedEvent and, like a rejected token, clears the session's
        // token.
        RxUtils.NetErrorProcessor.call(new YLApiError(null, 10011, "banned"));
        assertEquals(1, events.of(AccountBannedEvent.class));
        assertTrue(ValleVoApp.token() == null || ValleVoApp.token().isEmpty());
    }

    @Test
    public void authInterceptorSignsBasicAndTokenRequests() throws Exception {
        // These are AtomicReferences because the server's handler runs on its own thread while the
        // test reads the values.
        final AtomicReference<String> uri = new AtomicReference<>();
        final AtomicReference<Headers> headers = new AtomicReference<>();
        HttpServer echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        echo.createContext("/", exchange -> {
            uri.set(exchange.getRequestURI().toString());
            headers.set(exchange.getRequestHeaders());
            // Every path answers 200 with an empty JSON object so each call completes.
            byte[] body = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        echo.start();
        String url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/probe";
        try {
            // Signed out, a token call fails before it is sent.
            try {
                // Each test starts signed out, so a request without Auth-Type needs a token that
                // is absent. YLApiError with TOKEN_MISSING is thrown before sending, and the null
                // URI checked below proves the server saw nothing.
                send(new Request.Builder().url(url));
                fail("a token call without a session must fail");
            } catch (YLApiError e) {
                assertEquals(ErrorCodes.TOKEN_MISSING.intValue(), e.getErrcode());
            }
            assertNull(uri.get());

            // Client credentials: Basic authorization, signed with their hash.
            send(new Request.Builder().url(url).header("Auth-Type", "Basic"));
            String auth = headers.get().getFirst("Authorization");
            assertTrue(auth.startsWith("Basic "));
            // Strips the Basic prefix and decodes the credentials, which take the form id:secret.
            String client = new String(Base64.decode(auth.substring(6).trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
            // The client key is the SHA-1 hex of the credentials with their first colon removed;
            // for example, ab:cd is hashed as abcd.
            String clientKey = DigestUtils.shaHex(client.replaceFirst(":", ""));
            // The server recorded only the path and query, so the base URL is put back in order to
            // parse the query parameters.
            HttpUrl basic = HttpUrl.parse(url + uri.get().substring("/probe".length()));
            assertNull(basic.queryParameter("token"));
            // Auth-Type only selects the signing mode inside the app and is removed before
            // sending, while the app's User-Agent is set on the request.
            assertNull(headers.get().getFirst("Auth-Type"));
            assertEquals(ValleVoApp.getInstance().getUserAgent(), headers.get().getFirst("User-Agent"));
            // The MAC is the SHA-1 hex of the three fields joined with no separators; no token
            // takes part in Basic signing.
            assertEquals(DigestUtils.shaHex("timestamp=" + basic.queryParameter("timestamp") + "random_str="
                    + basic.queryParameter("random_str") + "mac_key=" + clientKey), basic.queryParameter("mac"));
            assertTrue(basic.queryParameter("device_id") != null);

            // Signed in: the session's token, signed with its MAC key.
            Self me = AppGraph.signedInUser("me");
            // With a session now saved, a request without Auth-Type is signed with its token.
            send(new Request.Builder().url(url));
            HttpUrl signed = HttpUrl.parse(url + uri.get().substring("/probe".length()));
            assertEquals(me.token(), signed.queryParameter("token"));
            // Token signing puts token= first and uses the session's mac_key in place of the
            // client key.
            assertEquals(DigestUtils.shaHex("token=" + me.token() + "timestamp=" + signed.queryParameter("timestamp")
                    + "random_str=" + signed.queryParameter("random_str") + "mac_key=" + me.mac_key()),
                    signed.queryParameter("mac"));
        } finally {
            echo.stop(0);
        }
    }

    private static void send(Request.Builder request) throws IOException {
        // Uses the Retrofit call factory, so the request passes through the app's interceptors;
        // the response is closed and its body ignored.
        component().retrofit().callFactory().newCall(request.build()).execute().close();
    }

    /**
     * Returns the YLApiError the call throws. Any other exception propagates, and a call that
     * succeeds fails the test.
     */
    private static YLApiError apiError(Runnable call) {
        try {
            call.run();
        } catch (YLApiError e) {
            return e;
        }
        throw new AssertionError("expected the server to answer an error");
    }

    /** Records what the app posts on its event bus. */
    public static class Events {
        final List<Object> all = new ArrayList<>();

        static Events listen(EventBus bus) {
            Events events = new Events();
            bus.register(events);
            return events;
        }

        @Subscribe
        public void on(TokenErrorEvent e) {
            all.add(e);
        }

        @Subscribe
        public void on(AccountBannedEvent e) {
            all.add(e);
        }

        @Subscribe
        public void on(NoNetworkEvent e) {
            all.add(e);
        }

        /**
         * Counts the recorded events of the given type, subclasses included, because isInstance is
         * used.
         */
        int of(Class<?> type) {
            int n = 0;
            for (Object o : all) {
                n += type.isInstance(o) ? 1 : 0;
            }
            return n;
        }
    }
}

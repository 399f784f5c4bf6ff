package com.vallevo.livestreaming.app;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.push.jpush.ReceiverGraph;
import com.vallevo.livestreaming.ui.login.di.DaggerLoginComponent;
import com.vallevo.livestreaming.ui.login.di.LoginComponent;
import com.vallevo.standin.ApiServer;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import rx.Observable;
import tv.evrovel.im.core.ChatListener;
import tv.evrovel.im.core.ChatRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the program's own objects (the ValleVoApp that Robolectric created from the
 * manifest, the Dagger graph it built) and the stand-in servers on loopback.
 */
public final class AppGraph {

    /**
     * Mixed into newPhone so numbers made within the same microsecond still differ.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private AppGraph() {
    }

    /**
     * Starts the API stand-in (with its IM and room servers) on free loopback ports. Call it from
     * a @BeforeClass: the Application, and with it the graph that reads the API base URL, is
     * created for each test after that.
     */
    public static ApiServer startServers() throws IOException {
        // Port 0 lets the system pick a free port.
        ApiServer server = ApiServer.start(0);
        // The app's API base URL setting (AppConfigModule) reads this property.
        System.setProperty(AppConfigModule.API_BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static void stopServers() {
        ApiServer.stop();
    }

    public static ValleVoApp app() {
        return ValleVoApp.getInstance();
    }

    public static ApplicationComponent component() {
        return app().appComponent();
    }

    /** The UserRepo that the graph injected into the application. */
    public static UserRepo userRepo() {
        return app().userRepo;
    }

    public static FriendRepo friendRepo() {
        return ReceiverGraph.friendRepo();
    }

    /** The login screens' component, built as LoginActivity builds it. */
    public static LoginComponent loginComponent() {
        return DaggerLoginComponent.builder().setApplicationComponent(component()).build();
    }

    /** Runs the main looper until cond holds (results come back through AndroidSchedulers.mainThread()). */
    public static void await(String what, Callable<Boolean> cond) {
        // Gives up 20 s after the start.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (true) {
                // Runs the tasks posted to the main thread, so results delivered there land before
                // cond is checked.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(cond.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is not an Exception, so the catch below
                    // does not wrap it again.
                    fail("timed out waiting for " + what);
                }
                // Lets background threads make progress between checks.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from cond, or an interrupted sleep, fails the test with what as the
            // message.
            throw new AssertionError(what, e);
        }
    }

    public static <T> T first(Observable<T> observable) {
        // Blocks for the first item, up to 20 s. An error is rethrown, and completing with no item
        // throws NoSuchElementException.
        return observable.timeout(20, TimeUnit.SECONDS).toBlocking().first();
    }

    /** A phone number no other test used. */
    public static String newPhone() {
        // "139" plus eight zero-padded digits, 11 characters in all. Example: 123456789012 µs plus
        // 1 × 7919 is 123456796931, mod 10^8 is 56796931, which gives "13956796931".
        return String.format("139%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet() * 7919L) % 100000000L);
    }

    /**
     * The sign-up screen's code request (BindPhonePresenter.checkCode sends /common/code), then the
     * code as the phone receives it from the stand-in.
     */
    public static String requestSmsCode(final String phone) {
        loginComponent().getSettingRouter().checkCode(phone);
        await("sms code for " + phone, () -> ApiServer.smsCode(phone) != null);
        return ApiServer.smsCode(phone);
    }

    /** Signs a new account up through UserRepo (POST /users with the SMS code). */
    public static Self signUp(String phone, String password) {
        String code = requestSmsCode(phone);
        Self self = first(userRepo().signup(phone, code, password));
        // Later calls need the session's token, so sign-up must give one.
        assertFalse("sign-up gives a token", self.token() == null || self.token().isEmpty());
        return self;
    }

    /** The password signedInUser(username) gives the account. */
    public static String password(String username) {
        return "secret-" + username;
    }

    /** A new account, signed in as the app keeps its session, with a username set. */
    public static Self signedInUser(String username) {
        Self self = signUp(newPhone(), password(username));
        // Stored as the app's session, as the login screen does.
        app().loginSuccess(self);
        // as the profile editor keeps it: the basic info changes, the credentials stay
        app().updateBasicInfo(first(userRepo().updateUsername(self.uid(), username)));
        // Returns the session as stored after the update: the new username with the original
        // token.
        return ValleVoApp.selfInfo();
    }

    /**
     * A request through the program's own OkHttp client (its auth interceptor signs it); the
     * server's JSON answer.
     */
    public static JsonElement call(String method, String path, boolean basicAuth, String form) throws IOException {
        Retrofit retrofit = component().retrofit();
        // Paths are relative without a leading "/", so they resolve under the base URL's path.
        Request.Builder request = new Request.Builder().url(retrofit.baseUrl().resolve(path));
        if (basicAuth) {
            request.header("Auth-Type", "Basic");
        }
        if (form != null) {
            // With no form the builder stays at GET and method is ignored.
            request.method(method, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form));
        }
        Response response = retrofit.callFactory().newCall(request.build()).execute();
        try {
            // The whole body is read before the response is closed. A body that is not JSON makes
            // parsing throw.
            return new JsonParser().parse(response.body().string());
        } finally {
            response.close();
        }
    }

    /** The program's ChatRepository, logged in to the IM stand-in as the signed-in user (as the splash screen does). */
    public static ChatRepository imLogin() {
        ChatRepository chat = component().imProvider();
        final AtomicReference<String> state = new AtomicReference<>();
        chat.login(new ChatListener() {
            @Override
            public void onReady() {
                state.set("ready");
            }

            @Override
            public void onError(String message) {
                state.set("error: " + message);
            }
        }, true);
        await("IM login", () -> state.get() != null);
        // On a login error the message shows in the assertion failure.
        assertEquals("ready", state.get());
        return chat;
    }
}

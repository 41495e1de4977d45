package com.sr.artifact;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.sr.artifact.util.CheckDoubleClickUtils;
import com.sr.artifact.util.ResponseUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import butterknife.internal.DebouncingOnClickListener;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Shared by the tests: starts the stand-in server once on a free loopback port, points the app's
 * HTTP at it (system property artifact.server), and waits for answers on the main looper.
 */
public final class TestServer {
    private static StandInServer server;

    private TestServer() {
    }

    /**
     * Starts the server (once) and clears the static state that outlives a test in this JVM: blankj's
     * cached SharedPreferences, the double-click guard and ButterKnife's click debounce.
     */
    public static synchronized void start() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
        ReflectionHelpers.setStaticField(CheckDoubleClickUtils.class, "mActivityJumpTag", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("artifact.server", InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.port());
    }

    /** After a test: lets the requests still running answer, so no answer lands in the next test. */
    public static void settle() {
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A tap as the user makes it: the click, then the main looper runs what it posted. */
    public static void tap(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen that the activity starts. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            idleFor(500);
            next[0] = Shadows.shadowOf(activity).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }

    /** Runs the main looper until the condition holds (network callbacks arrive there). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for the given time, also moving its clock (delayed posts run). */
    public static void idleFor(long millis) {
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Requests that answerAll's servers answered. */
    private static final AtomicInteger answered = new AtomicInteger();

    /** Points the app's HTTP at a server that answers every request with the given JSON; start() points it back. */
    public static HttpServer answerAll(String json) throws IOException {
        HttpServer fake = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        fake.createContext("/", ex -> {
            answered.incrementAndGet();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fake.start();
        System.setProperty("artifact.server", InetAddress.getLoopbackAddress().getHostAddress() + ":" + fake.getAddress().getPort());
        return fake;
    }

    /** Answers the app's next request with the given JSON (answerAll), lets that answer land, then points the app back. */
    public static void answerNext(String json) throws IOException {
        HttpServer fake = answerAll(json);
        int before = answered.get();
        try {
            waitFor(() -> {
                idleFor(500);
                return answered.get() > before;
            });
            waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        } finally {
            fake.stop(0);
            start();
        }
    }

    /** Points the app's HTTP at a closed loopback port: every request fails as without network; start() points it back. */
    public static void serverGoesAway() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("artifact.server", InetAddress.getLoopbackAddress().getHostAddress() + ":" + socket.getLocalPort());
        }
    }

    /** Signs a phone number in at the server and stores the token as the app does after login. */
    public static String login(String phone) {
        String body = call("user/login", "{\"loginAccount\":\"" + phone + "\",\"accountType\":\"1\",\"appId\":\"artifact\"}");
        String token = body.replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");
        ResponseUtils.setUserToken(token);
        return token;
    }

    /** The server's endpoint for tests only: marks the user VIP or not and grants uses. */
    public static void grant(String token, boolean vip, long uses) {
        call("test/grant", "{\"token\":\"" + token + "\",\"vip\":\"" + (vip ? "1" : "0") + "\",\"uses\":\"" + uses + "\"}");
    }

    private static String call(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + System.getProperty("artifact.server") + "/release/v1/" + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

package com.cynovio.thisapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.time.Duration;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The host's part that Robolectric leaves undone: Picasso's provider, this device's ANDROID_ID,
 * and a local server standing in for the country lookup, reached as Java's HTTP proxy. Flag
 * images are answered with a plain bitmap, and their addresses recorded.
 */
public class AppHost {
    static volatile String lookupAnswer = "";
    static final List<String> lookups = new CopyOnWriteArrayList<>();
    static final List<String> flags = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static int devices;

    static synchronized void install() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                lookups.add(exchange.getRequestURI().toString());
                byte[] body = lookupAnswer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        }
        lookupAnswer = "";
        lookups.clear();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cynovio.thisapp.com.squareup.picasso");
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .addRequestHandler(new RequestHandler() {
                        @Override
                        public boolean canHandleRequest(Request data) {
                            return data.uri.toString().contains("flag");
                        }

                        @Override
                        public Result load(Request request, int networkPolicy) {
                            flags.add(request.uri.toString());
                            return new Result(Bitmap.createBitmap(40, 28, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
                        }
                    }).build());
        } catch (IllegalStateException alreadySetInThisSandbox) {
        }
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-" + (++devices));
    }

    /** Starts the launcher screen the way the app is launched, with this intent, after install(). */
    static WhatsAppActivity start(Intent intent) {
        return Robolectric.buildActivity(WhatsAppActivity.class, intent).setup().get();
    }

    static WhatsAppActivity start() {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 100);
    }

    /** Runs the main looper for half a second, for work that should change nothing. */
    static void settle() throws InterruptedException {
        waitFor(() -> false, 10);
    }

    private static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}

/*
 * Drives the app's start inside Robolectric for the screen tests. firstStart runs Splash with the
 * network off and the clock advanced, startAtMain follows it into MainActivity, and idleUntil
 * polls the main looper until a test's condition holds. connections replaces the JVM-wide proxy
 * selector to record every address the app opens, and assertScriptsOverHttps checks that record.
 * Everything is static and acts on shared Robolectric state, so tests call these helpers in order:
 * start first, then record, then wait and assert.
 */
package com.example.amir.fitnessequipment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the screen tests share: the app's first start, which copies the shipped databases, and a
 * wait that lets the main looper run while background work (AsyncTask, downloads) finishes.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The first start, offline: grants the storage permission as a user does at the prompt, lets
     * Splash copy the shipped aka.db and items.db and wait its three seconds, and returns the
     * Splash, which has asked for MainActivity. The network is back on afterwards.
     */
    public static Splash firstStart() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before Splash is built, so the permission is already held when Splash is
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the current network so it can be restored. Setting null then makes
        // getActiveNetworkInfo report no connection while Splash starts.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Advances the main looper's clock by three seconds, running every task posted for that
        // span at once instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return splash;
    }

    /** The first start, followed into the MainActivity that Splash asks for. */
    public static MainActivity startAtMain() {
        // The intent Splash started becomes MainActivity's launch intent. If Splash had started
        // nothing, this would be null.
        return Robolectric.buildActivity(MainActivity.class, nextStarted(firstStart())).setup().get();
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is in wall-clock time. The looper's clock advances separately by 100 ms per
        // round, and background threads get real time through the 20 ms sleep.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is checked only after an idle, so even a condition that is already
            // true costs one 100 ms round. Any exception it throws propagates to the caller.
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /**
     * The addresses that the app connects to from now on, as its connections ask the JVM's proxy
     * selector (which answers: no proxy).
     */
    public static List<URI> connections() {
        final List<URI> seen = new CopyOnWriteArrayList<>();
        // Replaces the process-wide default and never restores it, so the list keeps growing for
        // the rest of the run. Connections opened before this call are not seen.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // A CopyOnWriteArrayList, because background threads add to it while the test
                // thread reads it.
                seen.add(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return seen;
    }

    /** The server scripts (.php) among the addresses, each asked for over https, and at least one. */
    public static void assertScriptsOverHttps(List<URI> connections) {
        int scripts = 0;
        for (URI uri : connections) {
            // Only paths ending in .php count; other addresses, such as images, may use any
            // scheme. Example: one http image plus one https .php passes, while a single http .php
            // fails.
            if (!uri.getPath().endsWith(".php")) continue;
            scripts++;
            if (!"https".equals(uri.getScheme())) throw new AssertionError("not over https: " + uri);
        }
        if (scripts == 0) throw new AssertionError("no script asked for: " + connections);
    }

    /** The activity that the given one started last, or null. */
    public static Intent nextStarted(Activity activity) {
        // The shadow removes the intent it returns from its record, so a repeated call does not
        // return the same intent again.
        return shadowOf(activity).getNextStartedActivity();
    }
}

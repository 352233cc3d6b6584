package com.norravio.ychat;

import com.norravio.stubs.http.HttpStubServer;
import com.norravio.stubs.im.ImStubServer;

import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the stand-in servers on this machine, at the ports the app names (8002, 8011), with the seed data
 * of stubs/server/seed.json; and a wait that keeps the main looper running while the app talks to them.
 */
public final class StandIns {
    public static ImStubServer im;
    public static HttpStubServer http;

    private StandIns() {
    }

    /** Starts both servers once per test JVM. */
    public static synchronized void start() throws Exception {
        if (im != null) return;
        im = new ImStubServer(8011);
        im.start();
        http = new HttpStubServer(8002, Paths.get("stubs/server/seed.json"), im);
        http.start();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}

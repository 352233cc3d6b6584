package com.norravio.ychat;

import com.norravio.stubs.http.HttpStubServer;
import com.norravio.stubs.im.ImStubServer;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.norravio.ychat.ui.login.LoginActivity;
import com.norravio.ychat.util.UserInfoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the stand-in servers on this machine, at the ports the app names (8002, 8011), with the seed data
 * of stubs/server/seed.json; logging in through the app's login screen; and a wait that keeps the main looper
 * running while the app talks to the servers.
 */
public final class StandIns {
    public static ImStubServer im;
    public static HttpStubServer http;

    private StandIns() {
    }

    /** Starts both servers once per test JVM. */
    public static synchronized void start() throws Exception {
        if (http != null) return;
        ImStubServer imServer = new ImStubServer(8011);
        imServer.start();
        HttpStubServer httpServer = new HttpStubServer(8002, Paths.get("stubs/server/seed.json"), imServer);
        httpServer.start();
        im = imServer;
        http = httpServer;
    }

    /**
     * Logs in as a seeded user (stubs/server/seed.json; every seeded password is ychat123) through LoginActivity,
     * the way a user does, and returns the intent it starts (MainActivity).
     */
    public static Intent logIn(String phone) throws Exception {
        start();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getModel().getPhone().setValue(phone);
        login.getModel().getPwd().setValue("ychat123");
        ((TextView) login.findViewById(R.id.tvLogin)).performClick();
        await("login", () -> phone.equals(UserInfoUtils.INSTANCE.getUserInfo().getLoginName()) && login.isFinishing());
        return Shadows.shadowOf(login).getNextStartedActivity();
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

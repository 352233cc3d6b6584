/*
 * Logs a user in, logs out through the settings screen, then logs in again in the same process and
 * waits for a new IM connection and ping. openSettings finds the My tab among the main screen's
 * fragments, taps its 设置 row and builds the SetActivity from the intent that tap queued. After
 * log-out the test checks that the socket is closed, the stored user info is blanked and only the
 * login screen remains. The shared NorravioImClient instance is read before and after, so the
 * second connection is checked on the same client.
 */
package com.norravio.ychat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.ui.login.LoginActivity;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.my.MyFragment;
import com.norravio.ychat.ui.main.my.set.SetActivity;
import com.norravio.ychat.util.TcpUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** Job 5: log out from the settings, then log in again in the same process. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    /** Opens the settings from the My tab of the main screen. */
    static SetActivity openSettings(MainActivity main) {
        // Only a MyFragment is tapped; if none is attached, nothing is started,
        // getNextStartedActivity returns null and the assertion below fails with a
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) Ui.tap(f.getView(), "设置");
        }
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and the activity is built by hand.
        Intent set = shadowOf(main).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), set.getComponent().getClassName());
        return Robolectric.buildActivity(SetActivity.class, set).setup().get();
    }

    @Test
    public void logOutAndInAgain() throws Exception {
        // utilcode keeps the first Application it sees (one a process); each test has its own
        Utils.init(RuntimeEnvironment.getApplication());
        // Dropping any socket left by an earlier test means the connected wait below can only pass
        // on this login's own connection.
        TcpUtil.INSTANCE.disConnectSocket();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StandIns.logIn("13800000001")).setup().get();
        NorravioImClient client = NorravioImClient.getInstance();
        StandIns.await("connected", () -> client.socket.isConnected());
        SetActivity set = openSettings(main);
        // The 退出登录 row opens a confirmation whose tvLogout button is looked up from the window's
        // decor view, which also holds views added outside the content view.
        Ui.tap(set.findViewById(android.R.id.content), "退出登录");
        set.getWindow().getDecorView().findViewById(R.id.tvLogout).performClick();

        assertFalse(client.socket.isConnected());
        // The user info is expected to be overwritten with an empty string; a removed key would
        // decode to null and fail this check.
        assertEquals("", MMKV.defaultMMKV().decodeString("user_info"));
        Intent login = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Both the settings and the main screen must finish, so going back cannot return to a
        // logged-out session.
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());

        // logging in again connects and pings again
        Date loggedOut = new Date();
        // Permissions are granted again before the new login screen is built, so it stays open; a
        // screen that finished on its own would pass the isFinishing wait without a login.
        Ui.grant();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        again.getModel().getPhone().setValue("13800000001");
        again.getModel().getPwd().setValue("ychat123");
        again.findViewById(R.id.tvLogin).performClick();
        // A successful login closes the login screen, so its finishing is the signal that the
        // server accepted the credentials.
        StandIns.await("logged in again", again::isFinishing);
        // loggedOut is taken after the log-out, so a ping time after it can only come from the
        // connection made by this second login.
        StandIns.await("connected and pinged again", () -> client.socket.isConnected() && client.getLastPingTime().after(loggedOut));
    }
}

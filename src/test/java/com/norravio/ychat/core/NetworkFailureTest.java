package com.norravio.ychat.core;

import static org.junit.Assert.assertFalse;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.account.Ui;
import com.norravio.ychat.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A request that fails on the network reaches its callback as an ApiException with a readable text. */
@RunWith(RobolectricTestRunner.class)
public class NetworkFailureTest {

    @Test
    public void networkFailureIsShownAsReadableText() throws Exception {
        StandIns.start();
        Ui.grant();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getModel().getPhone().setValue("13800000001");
        login.getModel().getPwd().setValue("ychat123");
        StandIns.http.stop();
        try {
            login.findViewById(R.id.tvLogin).performClick();
            StandIns.await("network failure shown", () -> "网络连接失败".equals(Ui.toast()));
        } finally {
            StandIns.http.start();
        }
        assertFalse(login.isFinishing());
    }
}

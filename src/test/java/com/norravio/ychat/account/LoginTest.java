/*
 * Walks the login screen through its checks: an empty phone, an empty password and a wrong
 * password each leave it open with a toast, and the right password closes it and starts the main
 * screen. It then checks the stored user code and token, that an IM message for that user reaches
 * the local database, and that a new login screen shows the remembered phone. The same button view
 * and model are reused across all attempts, so each step depends on the field values set before
 * it.
 */
package com.norravio.ychat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.dao.ChatInfoDao;
import com.norravio.ychat.ui.login.LoginActivity;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.util.TcpUtil;
import com.norravio.ychat.util.UserInfoUtils;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 2: logging in with a seeded user's phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logIn() throws Exception {
        StandIns.start();
        TcpUtil.INSTANCE.disConnectSocket();
        Ui.grant();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.tvLogin);

        // The phone field is checked before the password, so with both empty only the phone toast
        // appears.
        button.performClick();
        assertEquals("请输入手机号", Ui.toast());
        login.getModel().getPhone().setValue("13800000004");
        button.performClick();
        assertEquals("请输入小y密码", Ui.toast());

        // a wrong password: the server's message, and the screen stays
        login.getModel().getPwd().setValue("wrong");
        button.performClick();
        // The refusal comes back from the server asynchronously, so the toast is polled rather
        // than read once.
        StandIns.await("refusal", () -> "账号或密码错误".equals(Ui.toast()));
        assertFalse(login.isFinishing());
        // A null next intent means the wrong password started no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.getModel().getPwd().setValue("ychat123");
        button.performClick();
        StandIns.await("login", login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The user code comes from the server's record for phone 13800000004, and a non-empty
        // token must have been stored beside it.
        assertEquals("U1004", UserInfoUtils.INSTANCE.getUserInfo().getUserCode());
        assertFalse(MMKV.defaultMMKV().decodeString("user_token", "").isEmpty());

        // the IM channel is bound under U1004: the server routes a message for U1004 to this app
        String id = "login-" + System.nanoTime();
        // A message addressed to U1004 only reaches this app if the IM channel was bound under
        // that code at login.
        StandIns.im.sendToUser("U1004", Ui.textFrame(id, "U1001", "U1004", 0));
        StandIns.await("message routed to U1004", () -> !new ChatInfoDao().query(id).isEmpty());

        // the remembered user's phone is shown in place of the field
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView phone = login.findViewById(R.id.tvPhone);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("13800000004", phone.getText().toString());
        assertEquals(View.GONE, login.findViewById(R.id.rlPhone).getVisibility());
    }
}

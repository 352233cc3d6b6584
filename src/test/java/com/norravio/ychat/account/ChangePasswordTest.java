/*
 * Changes a seeded account's password through the app's screens: it logs in with StandIns.logIn,
 * opens the settings, follows the change-password entry, checks each validation message, then
 * submits a valid change and shows that the new password logs in and the old one is refused. The
 * finally block calls the password API directly to restore the seeded password, because the
 * servers keep running for the whole test JVM and other tests log in with it. The validation cases
 * run on one screen, and each dialog has to be dismissed before the next fill.
 */
package com.norravio.ychat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.network.HttpRequest;
import com.norravio.ychat.network.callback.SimpleHttpCallBack;
import com.norravio.ychat.network.exception.ApiException;
import com.norravio.ychat.ui.login.LoginActivity;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.my.set.SetActivity;
import com.norravio.ychat.ui.main.my.set.modify.ModifyPasswordActivity;
import com.norravio.ychat.util.TcpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 6: change the password from the settings; the new one logs in, the old one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    private static void fill(View screen, String old, String pwd, String confirm) {
        ((EditText) screen.findViewById(R.id.etOldPwd)).setText(old);
        ((EditText) screen.findViewById(R.id.etNewPwd)).setText(pwd);
        ((EditText) screen.findViewById(R.id.etConfirmPwd)).setText(confirm);
        // Each invalid fill opens a message dialog that dismissDialog reads and closes.
        screen.findViewById(R.id.tvConfirm).performClick();
    }

    /** The message dialog's text; its button closes it. */
    private static String dismissDialog(View decor) {
        TextView msg = decor.findViewById(R.id.tvMsg);
        ((View) msg.getParent()).findViewById(R.id.tvConfirm).performClick();
        // The dialog has closed, but msg still holds its text for the return below.
        assertNull(decor.findViewById(R.id.tvMsg));
        return msg.getText().toString();
    }

    /** Logs in through the login screen; true when it opens the main screen. */
    private static boolean logIn(String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getModel().getPhone().setValue("13800000003");
        login.getModel().getPwd().setValue(pwd);
        login.findViewById(R.id.tvLogin).performClick();
        // Waits for either outcome: the screen finishing on success, or the error toast on
        // refusal.
        StandIns.await("login answered", () -> login.isFinishing() || "账号或密码错误".equals(Ui.toast()));
        // Read after the wait, so true means the main screen opened and false means the refusal
        // toast appeared.
        return login.isFinishing();
    }

    @Test
    public void changePassword() throws Exception {
        TcpUtil.INSTANCE.disConnectSocket();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StandIns.logIn("13800000003")).setup().get();
        SetActivity set = LogOutTest.openSettings(main);
        Ui.tap(set.findViewById(android.R.id.content), "修改密码");
        Intent intent = shadowOf(set).getNextStartedActivity();
        assertEquals(ModifyPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        View screen = modify.findViewById(android.R.id.content);
        View decor = modify.getWindow().getDecorView();

        // The order of cases: empty old password, mismatched confirmation, empty new password,
        // then empty confirmation.
        fill(screen, "", "newpass1", "newpass1");
        assertEquals("请输入原密码", dismissDialog(decor));
        fill(screen, "ychat123", "newpass1", "newpass2");
        assertEquals("确认密码不正确", dismissDialog(decor));
        fill(screen, "ychat123", "", "newpass1");
        assertEquals("请输入新密码", dismissDialog(decor));
        fill(screen, "ychat123", "newpass1", "");
        assertEquals("请再次输入新密码", dismissDialog(decor));

        // try/finally restores the password even if an assertion fails after the change.
        try {
            fill(screen, "ychat123", "newpass1", "newpass1");
            StandIns.await("password changed", modify::isFinishing);
            assertEquals("设置成功", Ui.toast());
            assertTrue(logIn("newpass1"));
            // Logging in again with the seeded password must now be refused.
            assertFalse(logIn("ychat123"));
        } finally {
            // the seeded password again
            AtomicBoolean restored = new AtomicBoolean();
            // Uses the API call directly instead of the screen, changing back from newpass1 to the
            // seeded password.
            HashMap<String, Object> request = new HashMap<>();
            request.put("userCode", "U1003");
            request.put("oldPwd", "newpass1");
            request.put("password", "ychat123");
            HttpRequest.instance.modifyLoginPwd(request, new SimpleHttpCallBack<Object>() {
                @Override
                public void onCallBack(boolean isSuccess, Object t, ApiException e) {
                    // Set whatever the outcome, so the wait below only ensures the request has
                    // been answered before the test ends.
                    restored.set(true);
                }
            });
            StandIns.await("password restored", restored::get);
        }
    }
}

/*
 * Checks the reminder shown when the same account logs in from another device. The test logs in,
 * resumes the main screen and expects the device check to pass with no dialog; it then logs in
 * again over HTTP with a different mobileMac and mobileInfo. On the next resume the main screen
 * shows a dialog naming the other device, and confirming it closes the IM socket, starts the login
 * screen and finishes the main screen. Each check runs only when the activity is paused and
 * resumed, so the order of these steps matters.
 */
package com.norravio.ychat.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.LoginResultBean;
import com.norravio.ychat.network.HttpRequest;
import com.norravio.ychat.network.callback.SimpleHttpCallBack;
import com.norravio.ychat.network.exception.ApiException;
import com.norravio.ychat.ui.login.LoginActivity;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.util.TcpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job 4: another device logged in with this account; confirming the reminder leads back to login. */
@RunWith(RobolectricTestRunner.class)
public class OtherDeviceTest {

    @Test
    public void otherDeviceLoginIsReported() throws Exception {
        // Fixing the ANDROID_ID makes this device's id differ from the mobileMac sent for the
        // other device below.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "this-device");
        TcpUtil.INSTANCE.disConnectSocket();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, StandIns.logIn("13800000002")).setup();
        MainActivity main = controller.get();
        View decor = main.getWindow().getDecorView();

        // back on the screen, the server's record is this device: no reminder
        controller.pause().resume();
        StandIns.await("device checked", () -> Boolean.FALSE.equals(main.getModel().getVerifyFlag().getValue()));
        // No tvMsg in the decor view means no reminder dialog is attached.
        assertNull(decor.findViewById(R.id.tvMsg));

        // the same account logs in on another device
        AtomicBoolean other = new AtomicBoolean();
        // The request mirrors what a second device would send: the same phone, an MD5 of the same
        // password, and different mobileInfo and mobileMac values.
        HashMap<String, Object> request = new HashMap<>();
        request.put("loginName", "13800000002");
        request.put("password", EncryptUtils.encryptMD5ToString("ychat123"));
        request.put("mobileInfo", "Pixel 9");
        request.put("mobileMac", "other-device");
        // The callback runs asynchronously, so its result goes into an AtomicBoolean that the
        // await below polls.
        HttpRequest.instance.login(request, new SimpleHttpCallBack<LoginResultBean>() {
            @Override
            public void onCallBack(boolean isSuccess, LoginResultBean t, ApiException e) {
                other.set(isSuccess);
            }
        });
        StandIns.await("other device logged in", other::get);

        // Resuming again reruns the check, which now finds the other device's record.
        controller.pause().resume();
        StandIns.await("reminder", () -> decor.findViewById(R.id.tvMsg) != null);
        // The message quotes the mobileInfo sent above, Pixel 9.
        assertEquals("您的账号在Pixel 9上登录，请重新登录验证。", ((TextView) decor.findViewById(R.id.tvMsg)).getText().toString());
        // Confirming must close the IM socket before the login screen is started and the main
        // screen finishes.
        decor.findViewById(R.id.tvConfirm).performClick();
        assertFalse(NorravioImClient.getInstance().socket.isConnected());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

/*
 * Checks that the logged-in user's own profile is shown, and that changes to name and phone reach
 * the server, the profile screen, the My tab and rows stored on the phone. Each test starts from
 * Screens.main on tab 3 and walks the screens with Screens.tap and Screens.open. It keeps
 * ActivityControllers of earlier screens, so Screens.back can pause and resume them to read fresh
 * text. The server's user record is shared by all tests, so the two changing tests restore it in a
 * finally block by posting userInfo/update through Screens.server.
 */
package com.norravio.ychat.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.my.user.MyUserInfoActivity;
import com.norravio.ychat.ui.main.my.user.name.ModifyUserNameActivity;
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhone2Activity;
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhone3Activity;
import com.norravio.ychat.ui.main.my.user.phone.ModifyPhoneActivity;
import com.norravio.ychat.util.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Jobs: own profile, own name, own phone (user 13800000005, 陈静; the server is set back after each). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void myTabAndProfileShowTheUser() throws Exception {
        MainActivity main = Screens.main("13800000005", 3).get();
        // The My tab shows the phone with a label prefix; the profile below shows it without one.
        assertEquals("陈静", text(main, R.id.tvUserName));
        assertEquals("手机号：13800000005", text(main, R.id.tvPhone));

        // Tapping the shown name climbs to the clickable row around it.
        Screens.tap(main.getWindow().getDecorView(), "陈静");
        MyUserInfoActivity profile = Screens.next(main, MyUserInfoActivity.class);
        assertEquals("陈静", text(profile, R.id.tvUserName));
        assertEquals("13800000005", text(profile, R.id.tvPhone));
    }

    @Test
    public void newNameShowsOnProfileMyTabAndOwnRows() throws Exception {
        ActivityController<MainActivity> main = Screens.main("13800000005", 3);
        // This chat row, sent by the user, is saved before the rename so the test can see it
        // rewritten afterwards.
        ChatInfo sent = new ChatInfo();
        sent.setUserCode("U1005");
        sent.setSenderCode("U1005");
        sent.setSenderName("陈静");
        sent.save();
        try {
            Screens.tap(main.get().getWindow().getDecorView(), "陈静");
            // open keeps the controller, so the profile can be resumed after the edit screen
            // closes.
            ActivityController<MyUserInfoActivity> profile = Screens.open(main.get(), MyUserInfoActivity.class);
            Screens.tap(profile.get().getWindow().getDecorView(), "名字");
            ModifyUserNameActivity edit = Screens.next(profile.get(), ModifyUserNameActivity.class);
            EditText name = edit.findViewById(R.id.etUserName);
            // The edit field starts with the current name.
            assertEquals("陈静", name.getText().toString());
            name.setText("陈静怡");
            edit.findViewById(R.id.tvConfirm).performClick();
            // The edit screen finishing marks that the save came back; waiting for it before
            // reading the server avoids racing the request.
            StandIns.await("name saved", edit::isFinishing);

            // The name is read straight from the server, not the app, to prove it was saved there.
            assertEquals("陈静怡", ((JSONObject) Screens.server("userInfo/queryOne", "{\"userCode\":\"U1005\"}")).getString("name"));
            // Pausing and resuming makes each screen show the current user again, and both must
            // show the new name.
            assertEquals("陈静怡", text(Screens.back(profile), R.id.tvUserName));
            assertEquals("陈静怡", text(Screens.back(main), R.id.tvUserName));
            // Stored messages sent by this user must carry the new sender name; the change may
            // land later, hence the wait.
            StandIns.await("own rows", () -> "陈静怡".equals(LitePal.where("senderCode = ?", "U1005").findFirst(ChatInfo.class).getSenderName()));
        } finally {
            // Restores the name even when an assertion failed, so other tests see the seeded
            // value.
            Screens.server("userInfo/update", "{\"userCode\":\"U1005\",\"name\":\"陈静\"}");
        }
    }

    @Test
    public void newPhoneIsSavedAndProfileComesBack() throws Exception {
        ActivityController<MainActivity> main = Screens.main("13800000005", 3);
        try {
            Screens.tap(main.get().getWindow().getDecorView(), "陈静");
            ActivityController<MyUserInfoActivity> profile = Screens.open(main.get(), MyUserInfoActivity.class);
            Screens.tap(profile.get().getWindow().getDecorView(), "手机号");
            ModifyPhoneActivity current = Screens.next(profile.get(), ModifyPhoneActivity.class);
            assertEquals("13800000005", text(current, R.id.tvPhone));
            Screens.tap(current.getWindow().getDecorView(), "更换手机号");
            ModifyPhone2Activity second = Screens.next(current, ModifyPhone2Activity.class);
            ((EditText) second.findViewById(R.id.etPhone)).setText("13900000005");
            // The new number is typed on the second step, and the next screen is opened with it.
            second.findViewById(R.id.tvNext).performClick();
            ActivityController<ModifyPhone3Activity> thirdScreen = Screens.open(second, ModifyPhone3Activity.class);
            ModifyPhone3Activity third = thirdScreen.get();
            assertEquals("验证码已发送至：13900000005", text(third, R.id.tvPhone));
            // One idle second on the main looper brings the text to 59 seconds, and the second
            // idle below brings it to 58.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("接收验证码大约需要59秒", text(third, R.id.tvReceiveVerCodeCountDown));
            // back from reading the code elsewhere, the countdown goes on
            thirdScreen.pause().resume();
            // Reading 58 after the pause and resume, not a fresh start, shows the timer kept
            // running across the pause.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("接收验证码大约需要58秒", text(third, R.id.tvReceiveVerCodeCountDown));

            ((EditText) third.findViewById(R.id.etPhone)).setText("123456");
            // Completing with a code saves the phone; the stored user info is polled because the
            // request finishes later.
            third.findViewById(R.id.tvComplete).performClick();
            StandIns.await("phone saved", () -> "13900000005".equals(UserInfoUtils.INSTANCE.getUserInfo().getPhone()));
            assertEquals("13900000005", ((JSONObject) Screens.server("userInfo/queryOne", "{\"userCode\":\"U1005\"}")).getString("phone"));
            // The screen returns by starting the profile with CLEAR_TOP, which in a real back
            // stack removes the phone screens above it.
            Intent back = Shadows.shadowOf(third).getNextStartedActivity();
            assertEquals(MyUserInfoActivity.class.getName(), back.getComponent().getClassName());
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertEquals("13900000005", text(Screens.back(profile), R.id.tvPhone));
            assertEquals("手机号：13900000005", text(Screens.back(main), R.id.tvPhone));
            // Logs in again with the number the server now holds for this user.
            StandIns.logIn("13900000005");
        } finally {
            // Puts the phone back on the server so the seeded login works for other tests.
            Screens.server("userInfo/update", "{\"userCode\":\"U1005\",\"phone\":\"13800000005\"}");
        }
    }

    /**
     * Reads a view's text by id; the view must be a TextView.
     */
    private static String text(android.app.Activity screen, int id) {
        View v = screen.findViewById(id);
        return ((TextView) v).getText().toString();
    }
}

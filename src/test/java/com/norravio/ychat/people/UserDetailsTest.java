/*
 * Walks a chat user's details screen. It is opened from a received message's avatar, and from
 * there it dials, shows the big picture and starts a new chat. The second test repeats those
 * actions with the HTTP server stopped, so no details load. A chat list and a message are stored
 * on the phone first, the chat screen reads them, and the details are awaited from the server.
 * Starting a chat finishes the details and chat screens and leaves the new chat intent on the main
 * screen, where Screens.next reads it.
 */
package com.norravio.ychat.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.dao.ChatListDao;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.bigPic.ShowBigPictureActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatUserDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

/** Job: a user's details from an avatar in a chat; big picture, dialling and a message from there. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {

    @Test
    public void avatarShowsDetails() throws Exception {
        // The main screen is kept so the chat started from the details can be read from it later.
        MainActivity main = Screens.main("13800000005", 0).get();
        // a message 王芳 sent, in the chat with her
        ChatList target = new ChatList();
        target.setChatObjectCode("U1003");
        target.setChatObjectName("王芳");
        // The DAO saves the single chat with this user, and its result is what the chat screen is
        // given.
        ChatList chatList = new ChatListDao().createAndSaveChatList("single", target, null);
        ChatInfo message = new ChatInfo();
        message.setUserCode("U1005");
        message.setChatObjectCode("U1003");
        message.setChatObjectType("single");
        message.setSenderCode("U1003");
        // The message is received from the other user, so its row shows the receive-side avatar
        // clicked below.
        message.setTransType("receive");
        message.setMessageType("text");
        message.setMessageContent("{\"text\":\"你好\"}");
        message.setReceiveTime(System.currentTimeMillis());
        // The message is saved before the chat screen is built, so it is row 0 when the list
        // loads.
        message.save();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("chat_list_info", chatList)).setup().get();

        // Screens.row measures and lays out the list, so a holder for position 0 exists to click.
        Screens.row(chat.findViewById(R.id.recyclerViewChat), 0).findViewById(R.id.imgReceiveHead).performClick();
        ChatUserDetailsActivity details = Screens.next(chat, ChatUserDetailsActivity.class);
        // The details come from the server; waiting for the name avoids reading the screen before
        // they arrive.
        StandIns.await("details", () -> Screens.find(details.getWindow().getDecorView(), "王芳") != null);
        assertNotNull(Screens.find(details.getWindow().getDecorView(), "wangfang@example.com"));

        // Tapping the number asks first, and tvConfirm, looked up from the details window,
        // confirms the dial.
        Screens.tap(details.getWindow().getDecorView(), "13800000003");
        details.getWindow().getDecorView().findViewById(R.id.tvConfirm).performClick();
        // The dial is read from the application's shadow, the context it goes through.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());

        details.findViewById(R.id.imgHead).performClick();
        ShowBigPictureActivity big = Screens.next(details, ShowBigPictureActivity.class);
        // With no avatar set, the list holds one empty URL, not null.
        assertEquals(Arrays.asList(""), big.getIntent().getSerializableExtra("extra_view_avatar_url"));

        Screens.tap(details.getWindow().getDecorView(), "发消息");
        // 发消息 closes both screens, and the new chat is started from the main screen.
        assertTrue(details.isFinishing() && chat.isFinishing());
        ChatActivity again = Screens.next(main, ChatActivity.class);
        ChatList opened = (ChatList) again.getIntent().getSerializableExtra("chat_list_info");
        assertEquals("王芳", opened.getChatObjectName());
        assertEquals("U1003", opened.getChatObjectCode());
    }

    /** With the details not loaded (the server is down), dialling, the big picture and 发消息 carry no "null" text. */
    @Test
    public void detailsNotLoaded() throws Exception {
        MainActivity main = Screens.main("13800000005", 0).get();
        // Stopping the server makes the details request fail, so every field stays unloaded.
        StandIns.http.stop();
        try {
            ChatUserDetailsActivity details = Robolectric.buildActivity(ChatUserDetailsActivity.class,
                    new Intent().putExtra(ChatUserDetailsActivity.ACTION_USER_CODE, "U1004")).setup().get();
            Screens.tap(details.getWindow().getDecorView(), "手机");
            details.getWindow().getDecorView().findViewById(R.id.tvConfirm).performClick();
            // An empty number gives a bare tel: URI with no null text in it.
            assertEquals("tel:", Shadows.shadowOf(details).getNextStartedActivity().getDataString());
            details.findViewById(R.id.imgHead).performClick();
            assertEquals(Arrays.asList(""), Shadows.shadowOf(details).getNextStartedActivity().getSerializableExtra("extra_view_avatar_url"));
            Screens.tap(details.getWindow().getDecorView(), "发消息");
        } finally {
            // The server is restarted in finally, so later tests have it even when an assertion
            // fails.
            StandIns.http.start();
        }
        ChatList opened = (ChatList) Screens.next(main, ChatActivity.class).getIntent().getSerializableExtra("chat_list_info");
        // Name and logo come through as empty strings.
        assertEquals("", opened.getChatObjectName());
        assertEquals("", opened.getChatObjectLogo());
    }
}

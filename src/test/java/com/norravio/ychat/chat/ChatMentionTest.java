/*
 * Sends a group message with two mentions and checks what the members receive. A createGroup frame
 * first makes the app store G0001's three members; typing @ in the chat opens the member picker,
 * where a search narrows the list to 王芳 and a tap inserts her name. A second @ picks 所有人, the
 * first row of the unfiltered list. The sent message must carry both names in its text and both
 * member codes in keyMan, and reach both 王芳 and 李娜.
 */
package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.bean.db.MultiGroupMember;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.remind.ChatRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatMentionTest extends ChatTestBase {

    /** Job 4: "@" opens the member picker; a searched member and then 所有人 go into the text and into keyMan. */
    @Test
    public void mentionMembers() throws Exception {
        // The await below passes only once three members of G0001 are stored, which the picker's
        // list depends on.
        StandIns.im.sendToUser(ME, wang.messageFrame(Peer.id(), "G0001", g0001(), "createGroup", "G0001").toJSONString());
        StandIns.await("members stored", () -> LitePal.where("groupCode = ?", "G0001").count(MultiGroupMember.class) == 3);
        ChatActivity chat = openChat(null);
        EditText input = chat.findViewById(R.id.etInput);

        // Appending a lone @ to the input starts the picker activity.
        input.getText().append("@");
        Activity picker = follow(Shadows.shadowOf(chat).getNextStartedActivity());
        assertTrue(picker instanceof ChatRemindActivity);
        RecyclerView members = picker.findViewById(R.id.recyclerView);
        // 所有人(2) counts the two members listed after it; the picker shows only those two beside
        // it.
        assertEquals(Arrays.asList("所有人(2)", "李娜", "王芳"), names(members));
        picker.findViewById(R.id.imgSearch).performClick();
        ((EditText) picker.findViewById(R.id.etSearchMember)).setText("王");
        // The search keeps only names containing the typed text.
        assertEquals(Arrays.asList("王芳"), names(members));
        rowView(members, 0).performClick();
        assertTrue(picker.isFinishing());
        // Picking a member closes the picker and inserts @, the name and a trailing space.
        assertEquals("@王芳 ", input.getText().toString());

        input.getText().append("@");
        picker = follow(Shadows.shadowOf(chat).getNextStartedActivity());
        // Without a search, row 0 is 所有人.
        rowView(picker.findViewById(R.id.recyclerView), 0).performClick();
        input.getText().append("看一下");
        chat.findViewById(R.id.tvSend).performClick();

        List<ChatInfo> data = chat.getModel().getAdapter().getData();
        String id = data.get(data.size() - 1).getTransactionId();
        StandIns.await("王芳 gets it", () -> wang.got(id) != null);
        // The message's data is itself a JSON string, so it is parsed a second time to reach text
        // and keyMan.
        JSONObject text = JSON.parseObject(Peer.message(wang.got(id)).getString("data"));
        assertEquals("@王芳 @所有人 看一下", text.getString("text"));
        // keyMan must hold both member codes, U1002 and U1003; containsAll allows other entries as
        // well.
        assertTrue(text.getJSONArray("keyMan").containsAll(Arrays.asList("U1002", "U1003")));
        StandIns.await("李娜 gets it", () -> lina.got(id) != null);
    }

    /**
     * Binds each row through rowView and reads its tvUserName, so the names come out in adapter
     * order.
     */
    private static List<String> names(RecyclerView members) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rowView(members, i).findViewById(R.id.tvUserName)).getText().toString());
        }
        return names;
    }
}

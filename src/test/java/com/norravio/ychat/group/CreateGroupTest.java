/*
 * Drives group creation end to end: after login, the message tab's add menu opens the create
 * screen, two contacts are picked and confirmed, and the test then checks the chat list row, the
 * server's member count, the createGroup frame that a second client receives, and the local member
 * table. The peer U1002 is connected before the group is made, so the frame reaches its socket.
 * Try-with-resources closes the peer even when an assertion fails.
 */
package com.norravio.ychat.group;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.ChatListAdapter;
import com.norravio.ychat.adapter.CreateGroupAdapter;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.dao.MultiGroupMemberDao;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.group.create.CreateGroupActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job: message tab "+" → 发起群聊 → pick colleagues → 确定(n). */
public class CreateGroupTest extends GroupJobTest {
    @Test
    public void createGroup() throws Exception {
        try (ImPeer lina = new ImPeer("U1002", "李娜")) {
            MainActivity main = Steps.logIn("13800000001");
            main.findViewById(R.id.imgAdd).performClick();
            main.getWindow().getDecorView().findViewById(R.id.llCreateGroup).performClick();
            CreateGroupActivity create = Steps.next(main, CreateGroupActivity.class);
            RecyclerView rv = create.findViewById(R.id.rvGroup);
            CreateGroupAdapter contacts = (CreateGroupAdapter) rv.getAdapter();
            // The list fills asynchronously, so the test polls before tapping rows; a tap made
            // earlier would hit an empty adapter.
            StandIns.await("contacts", () -> contacts.getData().size() == 4); // everyone but me
            Steps.tapRow(rv, 0); // 李娜
            Steps.tapRow(rv, 2); // 刘洋
            TextView confirm = create.findViewById(R.id.tvConfirm);
            // The confirm label carries the number of picked contacts, so two taps give 确定(2).
            assertEquals("确定(2)", confirm.getText().toString());
            confirm.performClick();
            StandIns.await("the screen closes", create::isFinishing);

            ChatListAdapter list = (ChatListAdapter) ((RecyclerView) main.findViewById(R.id.rvMsg)).getAdapter();
            StandIns.await("the list row", () -> !list.getData().isEmpty());
            // The new group is expected at the top of the chat list, named by the creator followed
            // by the picked contacts in tap order.
            ChatList row = list.getData().get(0);
            assertEquals("张伟,李娜,刘洋", row.getChatObjectName());
            assertEquals("group", row.getChatObjectType());
            String code = row.getChatObjectCode();
            // Three members: the creator plus the two picked, read back from the server.
            assertEquals(3, Steps.group(code).getIntValue("memberCount"));
            // every member gets the group: another member's client, and this app's own member table
            JSONObject frame = lina.message("createGroup");
            // The frame's message data is the new group's code, which ties the peer's notice to
            // the row above.
            assertEquals(code, frame.getJSONObject("SvcCont").getJSONObject("message").getString("data"));
            // The local table fills asynchronously, hence the poll for all three members.
            StandIns.await("the members stored", () -> new MultiGroupMemberDao().queryGroupMemberAll(code).size() == 3);
        }
    }
}

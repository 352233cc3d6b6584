/*
 * Covers adding and removing members from the chat info screen. Each test creates a fresh group
 * through Steps.newGroup, logs in, opens the chat and its info screen, and works from the member
 * grid, which ends with the add and remove cells. After the picker screen closes, the tests wait
 * for the grid to reload, then check the names, the toast and the server's member count. The add
 * test also has a peer, U1003, that must be told of the group and of itself as the new member.
 */
package com.norravio.ychat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.DeleteGroupMemberAdapter;
import com.norravio.ychat.adapter.MemberListAdapter;
import com.norravio.ychat.bean.db.MultiGroupMember;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity;
import com.norravio.ychat.ui.main.message.chat.member.AddGroupMemberActivity;
import com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Jobs: chat info "+" adds members, "−" (the manager's) removes them. */
public class MembersTest extends GroupJobTest {
    /**
     * Reads the names from the info screen's grid adapter; the add and remove cells are entries
     * too, named 加号 and 减号.
     */
    static List<String> grid(ChatInfoActivity info) {
        List<String> out = new ArrayList<>();
        for (MultiGroupMember m : info.getModel().adapter.getData()) out.add(m.getUserName());
        return out;
    }

    @Test
    public void addMembers() throws Exception {
        String code = Steps.newGroup("加人", "U1001", "U1002").getString("groupCode");
        try (ImPeer wang = new ImPeer("U1003", "王芳")) {
            MainActivity main = Steps.logIn("13800000001");
            ChatInfoActivity info = Steps.openInfo(Steps.openChat(main, code));
            RecyclerView gridView = info.findViewById(R.id.rvMember);
            // With two members the grid is member, member, add, remove, so position 2 is the add
            // cell.
            Steps.row(gridView, 2).findViewById(R.id.imgHead).performClick(); // "+"
            AddGroupMemberActivity add = Steps.next(info, AddGroupMemberActivity.class);
            RecyclerView rv = add.findViewById(R.id.rvList);
            MemberListAdapter users = (MemberListAdapter) rv.getAdapter();
            // All five users are listed, including those already in the group.
            StandIns.await("all users", () -> users.getData().size() == 5);
            TextView done = add.findViewById(R.id.tvConfirm);
            Steps.tapRow(rv, 1); // 李娜 is in the group already
            // Tapping a user already in the group selects nothing, so the button still reads 完成
            // with no count.
            assertEquals("完成", done.getText().toString());
            Steps.tapRow(rv, 3); // 刘洋, then hidden by the search
            ((EditText) add.findViewById(R.id.etSearchMember)).setText("王");
            assertEquals(1, users.getData().size());
            Steps.tapRow(rv, 0);
            // The count of 2 includes the pick made before the search, now hidden, so selection
            // outlives filtering.
            assertEquals("完成(2)", done.getText().toString());
            done.performClick();

            // Two earlier members plus two added, plus the two button cells, make six entries.
            StandIns.await("the grid reloads", () -> grid(info).size() == 6);
            assertEquals(List.of("张伟", "李娜", "王芳", "刘洋", "加号", "减号"), grid(info));
            assertEquals("添加成功", Steps.toast());
            assertEquals(4, Steps.group(code).getIntValue("memberCount"));
            // The added peer receives createGroup carrying the group code, and addMember listing
            // its own user code first.
            assertEquals(code, wang.message("createGroup").getJSONObject("SvcCont").getJSONObject("message").getString("data"));
            assertEquals("U1003", wang.message("addMember").getJSONObject("SvcCont").getJSONObject("message")
                    .getJSONArray("data").getJSONObject(0).getString("userCode"));
        }
    }

    @Test
    public void removeMembers() throws Exception {
        String code = Steps.newGroup("删人", "U1001", "U1002", "U1003", "U1004").getString("groupCode");
        MainActivity main = Steps.logIn("13800000001");
        ChatInfoActivity info = Steps.openInfo(Steps.openChat(main, code));
        // With four members, add sits at 4 and remove at 5.
        Steps.row(info.findViewById(R.id.rvMember), 5).findViewById(R.id.imgHead).performClick(); // "−"
        DeleteGroupMemberActivity del = Steps.next(info, DeleteGroupMemberActivity.class);
        RecyclerView rv = del.findViewById(R.id.rvMember);
        DeleteGroupMemberAdapter members = (DeleteGroupMemberAdapter) rv.getAdapter();
        StandIns.await("members", () -> members.getData().size() == 4);
        TextView delete = del.findViewById(R.id.tvDelete);
        // Delete stays disabled until a member is picked.
        assertEquals(false, delete.isEnabled());
        Steps.tapRow(rv, 1); // 李娜, then hidden by the search
        ((EditText) del.findViewById(R.id.etSearchMember)).setText("王");
        Steps.tapRow(rv, 0);
        // The count covers both picks, including the one hidden by the search.
        assertEquals("删除(2)", delete.getText().toString());
        delete.performClick();
        View dialog = del.getWindow().getDecorView();
        assertEquals("确定删除？", ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Confirming the dialog finishes the screen at once; the grid reload follows
        // asynchronously.
        assertEquals(true, del.isFinishing());

        StandIns.await("the grid reloads", () -> grid(info).size() == 4);
        // Four members minus two leave two names plus the two button cells.
        assertEquals(List.of("张伟", "刘洋", "加号", "减号"), grid(info));
        Steps.row(info.findViewById(R.id.rvMember), 2).findViewById(R.id.imgHead).performClick(); // "+" is offered the members left
        // The add screen receives the codes of the members still in the group, so the removed ones
        // can be offered again.
        assertEquals(List.of("U1001", "U1004"), Shadows.shadowOf(info).getNextStartedActivity().getSerializableExtra("groupMemberUserCode"));
        assertEquals("删除成功", Steps.toast());
        assertEquals(2, Steps.group(code).getIntValue("memberCount"));
    }
}

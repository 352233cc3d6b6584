package com.norravio.ychat.group;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norravio.ychat.R;
import com.norravio.ychat.adapter.ChatUserInfoAdapter;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.MultiGroupMember;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity;
import com.norravio.ychat.ui.main.message.chat.member.ChatMemberActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Job: chat title-bar button → chat info (member grid, count, notice) → 查看更多. */
public class ChatInfoTest extends GroupJobTest {
    private static List<String> names(List<MultiGroupMember> members) {
        List<String> out = new ArrayList<>();
        for (MultiGroupMember m : members) out.add(m.getUserName());
        return out;
    }

    @Test
    public void chatInfoAndAllMembers() throws Exception {
        MainActivity main = Steps.logIn("13800000001"); // 张伟 manages G0001
        ChatActivity chat = Steps.openChat(main, "G0001");
        ChatInfoActivity info = Steps.openInfo(chat);
        assertEquals(List.of("张伟", "李娜", "王芳", "加号", "减号"), names(info.getModel().adapter.getData()));
        assertEquals("聊天信息(3)", ((TextView) info.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("项目讨论组", ((TextView) info.findViewById(R.id.tvGroupName)).getText().toString());
        TextView notice = info.findViewById(R.id.tvNotice);
        StandIns.await("the notice", () -> "周五下午三点评审".equals(notice.getText().toString()));
        assertEquals(View.GONE, info.findViewById(R.id.llMore).getVisibility()); // all fit in the grid
        ChatUserInfoAdapter grid = info.getModel().adapter; // a member's holder reused for the "+" cell
        BaseViewHolder reused = grid.createViewHolder(info.findViewById(android.R.id.content), grid.getItemViewType(0));
        grid.bindViewHolder(reused, 0);
        grid.bindViewHolder(reused, 3);
        assertEquals("", ((TextView) reused.getView(R.id.tvUserName)).getText().toString());

        info.findViewById(R.id.llMore).performClick();
        ChatMemberActivity all = Steps.next(info, ChatMemberActivity.class);
        StandIns.await("all members", () -> all.getModel().adapter.getData().size() == 3);
        assertEquals("聊天成员(3)", ((TextView) all.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** Only the manager gets the "−" cell; a member gets "+" alone. */
    @Test
    public void onlyTheManagerMayRemove() throws Exception {
        MainActivity main = Steps.logIn("13800000002"); // 李娜, a member of G0001
        ChatInfoActivity info = Steps.openInfo(Steps.openChat(main, "G0001"));
        assertEquals(List.of("张伟", "李娜", "王芳", "加号"), names(info.getModel().adapter.getData()));
    }
}

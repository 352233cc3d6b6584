/*
 * Checks the group list reached from the address book: logged in as a member of G0001 and G0002,
 * the test waits for the list's footer, collects the group codes, checks that the footer count
 * matches the rows, and taps G0002. The chat screen is not run; the test reads the pending Intent
 * and its ChatList extra instead.
 */
package com.norravio.ychat.group;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.GroupListAdapter;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.bean.db.MultiGroup;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.group.GroupListActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: address-book tab → 群聊: my groups with their count; a tap opens the group's chat. */
public class GroupListTest extends GroupJobTest {
    @Test
    public void myGroups() throws Exception {
        MainActivity main = Steps.logIn("13800000003"); // 王芳: G0001 and G0002
        BaseQuickAdapter<?, ?> book = (BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rvBook)).getAdapter();
        // The 群聊 entry sits in the address book adapter's header layout, not in a row, so it is
        // reached through getHeaderLayout.
        book.getHeaderLayout().findViewById(R.id.llGroup).performClick();
        GroupListActivity groups = Steps.next(main, GroupListActivity.class);
        RecyclerView rv = groups.findViewById(R.id.rvGroupList);
        GroupListAdapter adapter = (GroupListAdapter) rv.getAdapter();
        // The footer's presence is taken as the sign that the list has loaded.
        StandIns.await("my groups", adapter::hasFooterLayout);
        List<String> codes = new ArrayList<>();
        for (MultiGroup g : adapter.getData()) codes.add(g.getGroupCode());
        // Uses contains rather than equality because the user may belong to other groups too; the
        // code list is the failure message.
        assertTrue(codes.toString(), codes.contains("G0001") && codes.contains("G0002"));
        TextView count = adapter.getFooterLayout().findViewById(R.id.tvNumber);
        // The footer reads the row count followed by 个群聊, e.g. 2个群聊 for two groups.
        assertEquals(codes.size() + "个群聊", count.getText().toString());

        // The row index is found by code, so the order of groups in the list doesn't matter.
        Steps.row(rv, codes.indexOf("G0002")).findViewById(R.id.rlItem).performClick();
        // Tapping a row finishes the list screen as it opens the chat.
        assertTrue(groups.isFinishing());
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        ChatList chat = (ChatList) started.getSerializableExtra("chat_list_info");
        assertEquals("G0002", chat.getChatObjectCode());
        // The extra carries the group's name as well as its code.
        assertEquals("市场部", chat.getChatObjectName());
    }
}

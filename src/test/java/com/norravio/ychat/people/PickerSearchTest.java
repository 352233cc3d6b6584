/*
 * Checks that four member pickers of one group narrow their lists as text goes into the search
 * field. Each picker is built with Robolectric from the group's intent, then waited on until its
 * list is loaded, then fed text with type and read back with shown. The add, delete and record
 * pickers load from the server, so each is awaited with StandIns.await. The @ picker reads group
 * members stored with LitePal, so the test rewrites those rows first. All four use the search
 * field id etSearchMember, which type depends on.
 */
package com.norravio.ychat.people;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.UserInfoBean;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.bean.db.MultiGroupMember;
import com.norravio.ychat.ui.main.message.chat.member.AddGroupMemberActivity;
import com.norravio.ychat.ui.main.message.chat.member.DeleteGroupMemberActivity;
import com.norravio.ychat.ui.main.message.chat.record.GroupMemberRecordActivity;
import com.norravio.ychat.ui.main.message.chat.remind.ChatRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job: finding colleagues by name in the pickers of group G0001 (张伟, 李娜, 王芳), as its manager 张伟. */
@RunWith(RobolectricTestRunner.class)
public class PickerSearchTest {

    @Test
    public void pickersFilterAsTheUserTypes() throws Exception {
        // Logs in before any screen is built, so every picker reads this user.
        StandIns.logIn("13800000001");
        Intent group = new Intent().putExtra("groupCode", "G0001").putExtra("groupName", "项目讨论组");

        // add members: every user (userInfo/queryList)
        Activity add = Robolectric.buildActivity(AddGroupMemberActivity.class, new Intent(group)
                .putExtra("groupMemberUserCode", new ArrayList<>(Arrays.asList("U1001", "U1002", "U1003")))).setup().get();
        // The list is awaited at five rows, so passing three existing member codes does not shrink
        // it, and searching starts only on a full list.
        StandIns.await("users", () -> shown(add, R.id.rvList).size() == 5);
        // One character matches one name in the list.
        type(add, "王");
        assertEquals(Arrays.asList("王芳"), shown(add, R.id.rvList));
        // Clearing the field brings back all five rows, so the filter works from the full list
        // each time, not from the previous result.
        type(add, "");
        assertEquals(5, shown(add, R.id.rvList).size());

        // remove members: the group's members (multiGroupMember/queryList)
        Activity delete = Robolectric.buildActivity(DeleteGroupMemberActivity.class, new Intent(group)).setup().get();
        // Three rows are the group's three members.
        StandIns.await("members", () -> shown(delete, R.id.rvMember).size() == 3);
        type(delete, "李");
        assertEquals(Arrays.asList("李娜"), shown(delete, R.id.rvMember));

        // member records: the same list, through the chat
        ChatList chat = new ChatList();
        // Only the chat's object code is set; it is the one field this test gives the record
        // screen to find the group's members.
        chat.setChatObjectCode("G0001");
        Activity records = Robolectric.buildActivity(GroupMemberRecordActivity.class,
                new Intent().putExtra("chatList", chat)).setup().get();
        StandIns.await("record members", () -> shown(records, R.id.rvGroupMember).size() == 3);
        type(records, "张");
        assertEquals(Arrays.asList("张伟"), shown(records, R.id.rvGroupMember));

        // @ picker: the members stored on this phone, without me, under "所有人(n)"
        LitePal.deleteAll(MultiGroupMember.class, "groupCode = ?", "G0001");
        // Deleting and then saving the rows gives the @ picker a known set of three, not whatever
        // earlier screens stored.
        for (String[] m : new String[][] {{"U1001", "张伟"}, {"U1002", "李娜"}, {"U1003", "王芳"}}) {
            MultiGroupMember member = new MultiGroupMember();
            member.setGroupCode("G0001");
            member.setUserCode(m[0]);
            member.setUserName(m[1]);
            member.save();
        }
        Activity remind = Robolectric.buildActivity(ChatRemindActivity.class, new Intent(group)).setup().get();
        // Three members minus the logged-in one leaves two, so the first row reads 所有人(2) and the
        // manager's own name is absent.
        assertEquals(Arrays.asList("所有人(2)", "李娜", "王芳"), shown(remind, R.id.recyclerView));
        // Once text is typed, the 所有人 row goes too, leaving only the matching members.
        type(remind, "王");
        assertEquals(Arrays.asList("王芳"), shown(remind, R.id.recyclerView));
    }

    /**
     * Setting the text fires any text watchers on the field, just as typing would.
     */
    private static void type(Activity picker, String text) {
        ((EditText) picker.findViewById(R.id.etSearchMember)).setText(text);
    }

    /** The names the picker's list shows. */
    private static List<String> shown(Activity picker, int list) {
        // Rows come from the adapter's data, not from drawn views, so no layout is needed.
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) picker.findViewById(list)).getAdapter()).getData()) {
            // The pickers hold different row types: UserInfoBean rows give getName, and anything
            // else is cast to MultiGroupMember, so any other type would throw.
            names.add(row instanceof UserInfoBean ? ((UserInfoBean) row).getName() : ((MultiGroupMember) row).getUserName());
        }
        return names;
    }
}

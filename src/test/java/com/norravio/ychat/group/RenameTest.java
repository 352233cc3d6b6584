/*
 * Checks renaming a group from its chat info screen and what happens when the save fails. In the
 * first test, a group made on the server for U1001 and U1002 is renamed by U1001. The test then
 * checks that the new name reaches the server record, the notice frame received by U1002's peer
 * socket, both open screens, the local chat list and the chat's last line. In the second test, the
 * HTTP server is stopped for the confirm tap, so the error path runs.
 */
package com.norravio.ychat.group;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.dao.ChatListDao;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity;
import com.norravio.ychat.ui.main.message.chat.modify.ModifyGroupNameActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job: chat info → 群聊名称 → a new name. */
public class RenameTest extends GroupJobTest {
    @Test
    public void renameGroup() throws Exception {
        // The group is created directly on the server with U1001 as creator and manager, so the
        // app first sees it only after logging in.
        String code = Steps.newGroup("旧名", "U1001", "U1002").getString("groupCode");
        // The peer socket for U1002 stays open through every assertion, so the rename notice can
        // still reach it.
        try (ImPeer lina = new ImPeer("U1002", "李娜")) {
            MainActivity main = Steps.logIn("13800000001");
            ChatActivity chat = Steps.openChat(main, code);
            ChatInfoActivity info = Steps.openInfo(chat);
            // The group-name row opens the rename screen; `Steps.next` fails unless the next
            // started intent targets `ModifyGroupNameActivity`.
            info.findViewById(R.id.llGroup).performClick();
            ModifyGroupNameActivity rename = Steps.next(info, ModifyGroupNameActivity.class);
            EditText name = rename.findViewById(R.id.etGroupName);
            assertEquals("旧名", name.getText().toString());
            // Clearing the field with the delete icon must disable confirm, so an empty name never
            // reaches the server.
            rename.findViewById(R.id.imgDelete).performClick();
            assertFalse("an empty name cannot be confirmed", rename.findViewById(R.id.tvConfirm).isEnabled());
            name.setText("新名");
            rename.findViewById(R.id.tvConfirm).performClick();
            // The rename screen finishes only once the save has returned, so polling `isFinishing`
            // waits for the request to complete.
            StandIns.await("saved", rename::isFinishing);

            assertEquals("已修改", Steps.toast());
            assertEquals("新名", Steps.group(code).getString("groupName"));
            JSONObject notice = lina.message("notice").getJSONObject("SvcCont");
            assertEquals("张伟修改群名为“新名”", notice.getJSONObject("message").getString("data"));
            assertEquals("新名", notice.getJSONObject("groupInfo").getString("groupName"));
            assertEquals("新名", ((TextView) info.findViewById(R.id.tvGroupName)).getText().toString());
            assertEquals("新名", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("新名", new ChatListDao().queryIsExistByUserCode(code).getChatObjectName());
            // The adapter's data is in chat order, so its last element is the system line added by
            // the rename.
            List<?> lines = ((BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.recyclerViewChat)).getAdapter()).getData();
            assertEquals("张伟修改群名为“新名”", ((ChatInfo) lines.get(lines.size() - 1)).getMessageContent());
        }
    }

    /** A rename that fails on the network closes the loading dialog and shows why; the screen stays. */
    @Test
    public void failedRename() throws Exception {
        MainActivity main = Steps.logIn("13800000001");
        ChatInfoActivity info = Steps.openInfo(Steps.openChat(main, "G0001"));
        info.findViewById(R.id.llGroup).performClick();
        ModifyGroupNameActivity rename = Steps.next(info, ModifyGroupNameActivity.class);
        ((EditText) rename.findViewById(R.id.etGroupName)).setText("新名");
        // With the HTTP server stopped, the confirm request fails and the app shows its
        // network-failure toast.
        StandIns.http.stop();
        try {
            rename.findViewById(R.id.tvConfirm).performClick();
            StandIns.await("the failure shown", () -> "网络连接失败".equals(Steps.toast()));
        } finally {
            // Restarting in `finally` keeps the server up for later tests, even when the await
            // times out.
            StandIns.http.start();
        }
        // Both conditions must be false: the loading dialog has been dismissed, and the rename
        // screen stayed open.
        assertFalse(Steps.loading(rename) || rename.isFinishing());
    }
}

/*
 * Tests the group notice screen opened from chat info. write waits for the notice to load, enters
 * edit mode if needed, types the text and taps the same button, returning the confirmation
 * dialog's message; the caller then confirms. A publish is checked on the server, as the chat's
 * last line and on the info screen, then again after logging in as a member, where the editor is
 * read-only. Also covered: a member with no notice gets a dialog instead of the editor, the
 * manager clears a notice after its own question, and a network failure leaves the editor open.
 */
package com.norravio.ychat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.info.ChatInfoActivity;
import com.norravio.ychat.ui.main.message.chat.modify.ModifyGroupNoticeActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job: chat info → 群公告: the manager publishes (or clears) it, members read it. */
public class NoticeTest extends GroupJobTest {
    /**
     * Taps the 群公告 row and returns the activity it starts.
     */
    private static ModifyGroupNoticeActivity openNotice(ChatInfoActivity info) {
        info.findViewById(R.id.llGroupNotice).performClick();
        return Steps.next(info, ModifyGroupNoticeActivity.class);
    }

    /** Edits the notice and taps 完成; returns the confirmation's text. */
    private static String write(ModifyGroupNoticeActivity edit, String text) throws Exception {
        TextView button = edit.findViewById(R.id.tvEdit);
        // The content value stays null until the notice is fetched, so this waits before touching
        // the button.
        StandIns.await("the notice", () -> edit.getModel().getContent().getValue() != null);
        // One button both enters edit mode, when it reads 编辑, and submits, so a second click
        // follows the text.
        if ("编辑".contentEquals(button.getText())) button.performClick();
        ((EditText) edit.findViewById(R.id.etNotice)).setText(text);
        button.performClick();
        // The confirmation shows in a dialog found through the window's decor view.
        return ((TextView) edit.getWindow().getDecorView().findViewById(R.id.tvMsg)).getText().toString();
    }

    private static String lastLine(ChatActivity chat) {
        List<?> lines = ((BaseQuickAdapter<?, ?>) ((RecyclerView) chat.findViewById(R.id.recyclerViewChat)).getAdapter()).getData();
        // The last entry of the chat adapter is the newest message, which is the notice text right
        // after a publish.
        return ((ChatInfo) lines.get(lines.size() - 1)).getMessageContent();
    }

    @Test
    public void publishAndRead() throws Exception {
        String code = Steps.newGroup("公告", "U1001", "U1002").getString("groupCode");
        MainActivity main = Steps.logIn("13800000001");
        ChatActivity chat = Steps.openChat(main, code);
        ChatInfoActivity info = Steps.openInfo(chat);
        ModifyGroupNoticeActivity edit = openNotice(info);
        assertEquals("该公告会通知全部群成员，是否发布？", write(edit, "周一例会"));
        edit.getWindow().getDecorView().findViewById(R.id.tvConfirm).performClick();
        StandIns.await("published", edit::isFinishing);
        assertEquals("周一例会", Steps.group(code).getString("notice"));
        assertEquals("周一例会", lastLine(chat));
        assertEquals("周一例会", ((TextView) info.findViewById(R.id.tvNotice)).getText().toString());

        // a member: the notice line came to the chat, the info screen shows it, 群公告 opens it to read
        Steps.closeAll();
        main = Steps.logIn("13800000002");
        chat = Steps.openChat(main, code);
        assertEquals("周一例会", lastLine(chat));
        ChatInfoActivity hers = Steps.openInfo(chat);
        TextView notice = hers.findViewById(R.id.tvNotice);
        StandIns.await("the notice", () -> "周一例会".equals(notice.getText().toString()));
        ModifyGroupNoticeActivity read = openNotice(hers);
        // For a member the bottom area shows and the edit button is gone, which makes the screen
        // read-only.
        StandIns.await("read only", () -> read.findViewById(R.id.llBottom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, read.findViewById(R.id.tvEdit).getVisibility());
    }

    /** A member with no notice to read gets the dialog; the manager clears a notice after its own question. */
    @Test
    public void noNoticeAndClearing() throws Exception {
        String code = Steps.newGroup("无公告", "U1001", "U1002").getString("groupCode");
        MainActivity main = Steps.logIn("13800000002");
        ChatInfoActivity info = Steps.openInfo(Steps.openChat(main, code));
        // The tap is made only after the notice value has arrived, so the dialog reflects a loaded
        // state.
        StandIns.await("the notice asked", () -> info.getModel().getGroupNotice().getValue() != null);
        info.findViewById(R.id.llGroupNotice).performClick();
        ArrayList<View> dialog = new ArrayList<>();
        // Exactly one view showing the dialog's text means the dialog is up; no started Intent
        // means the editor did not open.
        info.getWindow().getDecorView().findViewsWithText(dialog, "只有群主才能修改群公告", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, dialog.size());
        assertEquals(null, Shadows.shadowOf(info).getNextStartedActivity());

        // Sets a notice directly through the API so the manager has one to clear.
        Steps.api("multiGroup/modify", new JSONObject().fluentPut("groupCode", code).fluentPut("notice", "旧公告"));
        Steps.closeAll();
        main = Steps.logIn("13800000001");
        ModifyGroupNoticeActivity edit = openNotice(Steps.openInfo(Steps.openChat(main, code)));
        // Empty text brings up the clearing question instead of the publishing one.
        assertEquals("确定清空群公告？", write(edit, ""));
        edit.getWindow().getDecorView().findViewById(R.id.tvConfirm).performClick();
        StandIns.await("cleared", edit::isFinishing);
        // A cleared notice reads back from the server as an empty string.
        assertEquals("", Steps.group(code).getString("notice"));
    }

    /** A publish that fails on the network closes the loading dialog and shows why; the editor stays. */
    @Test
    public void failedPublish() throws Exception {
        MainActivity main = Steps.logIn("13800000001");
        ModifyGroupNoticeActivity edit = openNotice(Steps.openInfo(Steps.openChat(main, "G0001")));
        write(edit, "周一例会");
        // Stops the HTTP server so the publish request fails; finally restarts it even if the wait
        // fails, so later tests still have a server.
        StandIns.http.stop();
        try {
            edit.getWindow().getDecorView().findViewById(R.id.tvConfirm).performClick();
            StandIns.await("the failure shown", () -> "网络连接失败".equals(Steps.toast()));
        } finally {
            StandIns.http.start();
        }
        // Neither the loading dialog stays up nor does the screen finish.
        assertFalse(Steps.loading(edit) || edit.isFinishing());
    }
}

/*
 * Checks the message tab's conversation list. A single message from 李娜 and a group message from 王芳
 * create two rows, whose name, time, last text, badge and @ marker are read back from the bound
 * views. A later image from 李娜 updates her row, a reused holder must drop the @ marker, and a
 * stored count of 100 must show as 99+. Tapping 李娜's row opens her chat, and long-pressing the
 * group row then 删除 removes it from the list and the database. The rows list is the adapter's own
 * data, so every lookup goes through at to find a row's current position.
 */
package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.service.NoticeYChatUI;
import com.norravio.ychat.adapter.ChatListAdapter;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.litepal.LitePal;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatListTest extends ChatTestBase {

    /** Job 1: rows for a single and a group chat; tapping one opens the chat, 删除 removes the other. */
    @Test
    public void conversationList() throws Exception {
        // say returns the new message's transaction id, later compared with each row's last
        // message id.
        String single = lina.say(ME, null, "text", Peer.text("早上好[微笑]"));
        String group = wang.say("G0001", g0001(), "text", Peer.text("@张伟 明天开会", ME));
        Activity home = follow(main);
        RecyclerView list = home.findViewById(R.id.rvMsg);
        List<ChatList> rows = ((ChatListAdapter) list.getAdapter()).getData();
        // Both rows must exist and point at these exact messages, since earlier data could already
        // hold rows for these codes.
        StandIns.await("both rows", () -> at(rows, "U1002") >= 0 && group.equals(rows.get(at(rows, "G0001")).getLastMessageTransactionId())
                && single.equals(rows.get(at(rows, "U1002")).getLastMessageTransactionId()));

        View linaRow = rowView(list, at(rows, "U1002"));
        assertEquals("李娜", text(linaRow, R.id.tvName));
        // Today's messages show only the time, as two digits, a colon and two digits.
        assertTrue(text(linaRow, R.id.tvTime).matches("\\d\\d:\\d\\d"));
        // The [微笑] tag is replaced by an image span, which reads back as the object replacement
        // character U+FFFC.
        assertEquals("早上好\uFFFC", text(linaRow, R.id.tvLastMsg));
        // The badge shows the stored unread count, not a fixed number.
        assertEquals(String.valueOf(row("U1002").getMessageNoReadCount()), text(linaRow, R.id.myBadgeView));
        assertEquals(View.GONE, linaRow.findViewById(R.id.tvAite).getVisibility());
        View groupRow = rowView(list, at(rows, "G0001"));
        assertEquals("项目讨论组", text(groupRow, R.id.tvName));
        // Group rows put the sender's name and a colon before the text.
        assertEquals("王芳: @张伟 明天开会", text(groupRow, R.id.tvLastMsg));
        // The group message was built with ME passed to Peer.text, and its row shows the tvAite
        // marker.
        assertEquals(View.VISIBLE, groupRow.findViewById(R.id.tvAite).getVisibility());
        assertEquals(View.VISIBLE, groupRow.findViewById(R.id.imgHead).getVisibility());

        String image = lina.say(ME, null, "image", "http://127.0.0.1:8002/files/a.png");
        StandIns.await("row updated", () -> image.equals(rows.get(at(rows, "U1002")).getLastMessageTransactionId()));
        // An image message shows the fixed text [图片] in place of its URL.
        assertEquals("[图片]", text(rowView(list, at(rows, "U1002")), R.id.tvLastMsg));
        ChatListAdapter adapter = (ChatListAdapter) list.getAdapter(); // a holder that showed the @ marker is reused
        // A holder is created by hand, bound to the group row and then to 李娜's row, so a marker
        // left visible from the first bind would fail the check.
        BaseViewHolder reused = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(reused, at(rows, "G0001"));
        adapter.bindViewHolder(reused, at(rows, "U1002"));
        assertEquals(View.GONE, reused.getView(R.id.tvAite).getVisibility());

        ContentValues many = new ContentValues();
        many.put("messageNoReadCount", 100);
        // The count is written straight to the database and dispatchNoReadCount refreshes the row;
        // idling the main looper runs the update it posts.
        LitePal.updateAll(ChatList.class, many, "chatObjectCode = ?", "U1002");
        new NoticeYChatUI().dispatchNoReadCount("U1002");
        ShadowLooper.idleMainLooper();
        // Any count above 99 is shown as 99+, here 100.
        assertEquals("99+", text(rowView(list, at(rows, "U1002")), R.id.myBadgeView));

        rowView(list, at(rows, "U1002")).performClick();
        Activity chat = follow(Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals("李娜", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("U1002", ((ChatActivity) chat).chatList.getChatObjectCode());

        // The long press opens a popup in the window's decor view, so it is polled there before 删除
        // is tapped.
        rowView(list, at(rows, "G0001")).performLongClick();
        StandIns.await("popup", () -> home.getWindow().getDecorView().findViewById(R.id.tvDelete) != null);
        home.getWindow().getDecorView().findViewById(R.id.tvDelete).performClick();
        StandIns.await("row gone", () -> at(rows, "G0001") < 0);
        // The row is removed from the database as well as from the list.
        assertNull(row("G0001"));
    }

    /**
     * Returns the position of the row for code, or -1, so the same helper can wait for a row to
     * appear or to go.
     */
    private static int at(List<ChatList> rows, String code) {
        for (int i = 0; i < rows.size(); i++) {
            if (code.equals(rows.get(i).getChatObjectCode())) return i;
        }
        return -1;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

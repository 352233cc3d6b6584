/*
 * Sends two text messages to 李娜, copies the first through the long-press menu and deletes both,
 * checking the adapter's list, the stored rows and the conversation row's last message id after
 * each step. Each action opens the long-press layer on a bubble, taps an item and, for deletion,
 * confirms. The private toast helper reads the text of a toast that ToastUtils built with its own
 * view.
 */
package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatCopyDeleteTest extends ChatTestBase {

    /**
     * Job 10: 复制 copies a message's text; 删除, confirmed, removes the last one and the row takes the one before;
     * deleting the only one left empties the row.
     */
    @Test
    public void copyAndDelete() throws Exception {
        // Clearing stored messages with U1002 leaves only the two sent here, so deleting both must
        // empty the list.
        LitePal.deleteAll(ChatInfo.class, "chatObjectCode = ?", "U1002");
        ChatActivity chat = openChat(lina);
        List<ChatInfo> data = chat.getModel().getAdapter().getData();
        RecyclerView list = chat.findViewById(R.id.recyclerViewChat);
        ChatInfo first = send(chat, "第一");
        ChatInfo second = send(chat, "第二");
        // Both must reach sended before the menu is used, so a late status change cannot rewrite
        // the list mid-test.
        StandIns.await("sent", () -> "sended".equals(first.getMessageStatus()) && "sended".equals(second.getMessageStatus()));

        // Positions are looked up with indexOf each time because deletions shift them.
        rowView(list, data.indexOf(first)).findViewById(R.id.rlMsg).performLongClick();
        layer(chat, R.id.llCopy).performClick();
        StandIns.await("toast", () -> "已复制".equals(toast()));
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        rowView(list, data.indexOf(second)).findViewById(R.id.rlMsg).performLongClick();
        layer(chat, R.id.llDelete).performClick();
        // llDelete only asks for confirmation; tvConfirm carries the deletion out.
        layer(chat, R.id.tvConfirm).performClick();
        StandIns.await("gone", () -> !data.contains(second));
        assertNull(stored(second.getTransactionId()));
        // Deleting the newest message makes the row fall back to the one before, here first.
        assertEquals(first.getTransactionId(), row("U1002").getLastMessageTransactionId());

        rowView(list, data.indexOf(first)).findViewById(R.id.rlMsg).performLongClick();
        layer(chat, R.id.llDelete).performClick();
        layer(chat, R.id.tvConfirm).performClick();
        StandIns.await("gone", () -> data.isEmpty());
        // With no message left the row keeps an empty id rather than null.
        assertEquals("", row("U1002").getLastMessageTransactionId());
    }

    /** The text of the latest toast (ToastUtils shows its text in a view of its own). */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Unlike Ui.toast, this returns null both when there is no toast and when the toast has no
        // custom view.
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}

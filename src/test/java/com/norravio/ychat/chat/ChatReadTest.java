/*
 * Sends messages to G0001 and checks the read counts kept per message. 李娜 sends two read receipts
 * for the first message, and both members send one for the second; stored and shown counts must be
 * 1 and 2, and the first message's status must be read. Tapping the first bubble's status opens
 * the details screen, whose header counts readers and non-readers and whose list switches between
 * them. A third message nobody has read must list both members as unread.
 */
package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatBack;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.ui.main.message.chat.readed.MessageReadDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatReadTest extends ChatTestBase {

    /**
     * Job 11: in G0001 李娜 reads the first message (her receipt comes twice) and both read the second; each bubble
     * counts its own readers once, and tapping the first count lists 李娜 as read and 王芳 as not.
     */
    @Test
    public void whoRead() throws Exception {
        ChatActivity chat = openChat(null);
        List<ChatInfo> data = chat.getModel().getAdapter().getData();
        RecyclerView list = chat.findViewById(R.id.recyclerViewChat);
        // send adds the message to the adapter and returns it, so the same objects are watched for
        // status and count changes.
        ChatInfo first = send(chat, "周五评审");
        ChatInfo second = send(chat, "收到请回复");
        String a = first.getTransactionId();
        String b = second.getTransactionId();
        // Receipts are sent only after both members have the messages and the second is sended, so
        // no receipt arrives before its message is known.
        StandIns.await("both get both", () -> lina.got(b) != null && wang.got(b) != null && lina.got(a) != null
                && "sended".equals(second.getMessageStatus()));
        lina.back(ME, a, "read");
        // The same receipt from 李娜 twice must count once.
        lina.back(ME, a, "read");
        lina.back(ME, b, "read");
        wang.back(ME, b, "read");
        // Both the stored rows and the in-memory objects must reach their counts: 2 for the second
        // message, 1 for the first despite its repeated receipt.
        StandIns.await("read", () -> stored(b).getReadCount() == 2 && second.getReadCount() == 2 && first.getReadCount() == 1);
        assertEquals(1, stored(a).getReadCount());
        // One receipt is enough to set the stored status to read.
        assertEquals("read", stored(a).getMessageStatus());
        // The bubbles show the counts in tvIsRead; readCount returns null while that view is
        // hidden.
        StandIns.await("shown", () -> "1".equals(readCount(list, data.indexOf(first))) && "2".equals(readCount(list, data.indexOf(second))));

        // Tapping the status area of the first bubble starts the read details screen for that
        // message.
        rowView(list, data.indexOf(first)).findViewById(R.id.flMsgStatus).performClick();
        MessageReadDetailsActivity details = (MessageReadDetailsActivity) follow(Shadows.shadowOf(chat).getNextStartedActivity());
        BaseQuickAdapter<ChatBack, ?> readers = details.getModel().getAdapter();
        // The header is attached once the member lists have loaded, so it is polled before use.
        StandIns.await("members", () -> readers.getHeaderLayout() != null);
        View head = readers.getHeaderLayout();
        assertEquals("1", ((TextView) head.findViewById(R.id.tv_read_number_people)).getText().toString());
        // One of the two other members read the first message, so both the read and the unread
        // counts are 1.
        assertEquals("1", ((TextView) head.findViewById(R.id.tv_unread_number_people)).getText().toString());
        assertEquals(Arrays.asList("李娜"), names(readers));
        // rlUnRead switches the list from readers to members who have not read.
        head.findViewById(R.id.rlUnRead).performClick();
        assertEquals(Arrays.asList("王芳"), names(readers));

        // a message nobody has read yet lists both members as unread
        ChatInfo third = send(chat, "无人读");
        // The details screen is started directly through its companion launch, not by tapping the
        // new bubble.
        MessageReadDetailsActivity.Companion.launch(chat, third);
        BaseQuickAdapter<ChatBack, ?> none = ((MessageReadDetailsActivity) follow(Shadows.shadowOf(chat).getNextStartedActivity())).getModel().getAdapter();
        StandIns.await("members", () -> none.getHeaderLayout() != null);
        assertEquals("0", ((TextView) none.getHeaderLayout().findViewById(R.id.tv_read_number_people)).getText().toString());
        // With no receipts, all 2 members are counted as unread.
        assertEquals("2", ((TextView) none.getHeaderLayout().findViewById(R.id.tv_unread_number_people)).getText().toString());
        none.getHeaderLayout().findViewById(R.id.rlUnRead).performClick();
        assertEquals(Arrays.asList("李娜", "王芳"), names(none));
    }

    /**
     * Returns the shown read count for a row, or null while tvIsRead is not visible.
     */
    private static String readCount(RecyclerView list, int position) {
        TextView count = rowView(list, position).findViewById(R.id.tvIsRead);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
    }

    /**
     * Lists the user names in the adapter's current data, which changes with the read and unread
     * tab.
     */
    private static List<String> names(BaseQuickAdapter<ChatBack, ?> readers) {
        List<String> names = new ArrayList<>();
        for (ChatBack back : readers.getData()) names.add(back.getUserName());
        return names;
    }
}

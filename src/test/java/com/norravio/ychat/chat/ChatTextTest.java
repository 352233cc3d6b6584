package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.ChatAdapter;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.view.ChatEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTextTest extends ChatTestBase {

    /** Job 3: send a text with a chosen and a pasted emoji and follow its status; then the peer's text comes in. */
    @Test
    public void sendAndReceiveText() throws Exception {
        ChatActivity chat = openChat(lina);
        ChatAdapter adapter = chat.getModel().getAdapter();
        List<ChatInfo> data = adapter.getData();
        ChatEditText input = chat.findViewById(R.id.etInput);
        int before = data.size();
        chat.findViewById(R.id.tvSend).performClick();
        assertEquals("empty input sends nothing", before, data.size());

        input.setText("你好");
        input.setSelection(2);
        chat.findViewById(R.id.imgEmoji).performClick();
        rowView(chat.findViewById(R.id.emojiView).findViewById(R.id.recyclerView), 1).findViewById(R.id.flEmoji).performClick();
        ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "[大笑]"));
        input.onTextContextMenuItem(android.R.id.paste);
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        chat.findViewById(R.id.tvSend).performClick();
        assertEquals("", input.getText().toString());
        assertEquals("the list is told of the new row", List.of(data.size() - 1), inserted);
        ChatInfo mine = data.get(data.size() - 1);
        String id = mine.getTransactionId();
        RecyclerView list = chat.findViewById(R.id.recyclerViewChat);

        StandIns.await("the peer gets it", () -> lina.got(id) != null);
        assertEquals("{\"expression\":[{\"category\":\"face\",\"code\":\"1f642\",\"icon\":\"emoji_smile\",\"name\":\"微笑\"}],"
                + "\"keyMan\":[],\"text\":\"你好[微笑][大笑]\"}",
                Peer.message(lina.got(id)).getString("data"));
        awaitStatus(mine, "sended");
        long serverTime = lina.got(id).getJSONObject("TcpCont").getLongValue("ServerTime");
        assertEquals(serverTime, stored(id).getReceiveTime());
        assertEquals(serverTime, row("U1002").getLastMessageReceiveTime());
        StandIns.await("icon", () -> statusIcon(list, data.size() - 1) == R.mipmap.icon_sended);
        lina.back(ME, id, "SUCCESS");
        awaitStatus(mine, "receive");
        StandIns.await("icon", () -> statusIcon(list, data.size() - 1) == R.mipmap.icon_receiver);
        lina.back(ME, id, "read");
        awaitStatus(mine, "read");
        StandIns.await("icon", () -> statusIcon(list, data.size() - 1) == R.mipmap.icon_check_right);

        String in = lina.say(ME, null, "text", Peer.text("收到[大笑]"));
        StandIns.await("stored", () -> stored(in) != null);
        StandIns.await("shown", () -> in.equals(data.get(data.size() - 1).getTransactionId()));
        assertEquals("receive", stored(in).getTransType());
        assertEquals(in, row("U1002").getLastMessageTransactionId());
        TextView bubble = rowView(list, data.size() - 1).findViewById(R.id.tvReceiveMsg);
        assertEquals("收到\uFFFC", bubble.getText().toString());
        StandIns.await("SUCCESS and read backs", () -> lina.gotBack(in, "SUCCESS") != null && lina.gotBack(in, "read") != null);

        ChatInfo odd = new ChatInfo(); // a type with no view of its own shows as text, also in a reused holder
        odd.setMessageType("video");
        odd.setTransType("receive");
        odd.setMessageContent("clip");
        adapter.addData(odd);
        BaseViewHolder reused = adapter.createViewHolder(list, adapter.getItemViewType(data.size() - 1));
        adapter.bindViewHolder(reused, data.size() - 2);
        adapter.bindViewHolder(reused, data.size() - 1);
        assertEquals("clip", ((TextView) reused.getView(R.id.tvReceiveMsg)).getText().toString());
    }

    /** Semicolons, markup characters and an emoji outside the basic plane are shown as typed. */
    @Test
    public void typedCharactersStay() throws Exception {
        ChatActivity chat = openChat(lina);
        ChatInfo mine = send(chat, "a;b <c> \uD83D\uDE00");
        TextView bubble = rowView(chat.findViewById(R.id.recyclerViewChat), chat.getModel().getAdapter().getData().indexOf(mine))
                .findViewById(R.id.tvMsg);
        assertEquals("a;b <c> \uD83D\uDE00", bubble.getText().toString());
    }

    /** An incoming message counts as unread unless its own chat is on top; opening the chat clears the count. */
    @Test
    public void unreadCounts() throws Exception {
        ChatList old = row("U1002");
        int before = old == null ? 0 : old.getMessageNoReadCount();
        String one = lina.say(ME, null, "text", Peer.text("一"));
        StandIns.await("one", () -> one.equals(lastId("U1002")));
        assertEquals(before + 1, row("U1002").getMessageNoReadCount());
        assertEquals("0", stored(one).isRead());

        onTop(openChat(wang));
        String two = lina.say(ME, null, "text", Peer.text("二"));
        StandIns.await("two", () -> two.equals(lastId("U1002")));
        assertEquals(before + 2, row("U1002").getMessageNoReadCount());

        onTop(openChat(lina));
        assertEquals(0, row("U1002").getMessageNoReadCount());
        String three = lina.say(ME, null, "text", Peer.text("三"));
        StandIns.await("three", () -> three.equals(lastId("U1002")));
        assertEquals(0, row("U1002").getMessageNoReadCount());
        assertEquals("1", stored(three).isRead());
    }

    /** The row's last message, or null while the row is being rewritten (deleted, then saved again). */
    private static String lastId(String chatObjectCode) {
        ChatList row = row(chatObjectCode);
        return row == null ? null : row.getLastMessageTransactionId();
    }

    /** The system's running task shows the activity on top. */
    private static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        Shadows.shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /** Waits until the message has the status both stored and in the bubble's item. */
    private static void awaitStatus(ChatInfo mine, String status) throws InterruptedException {
        StandIns.await(status, () -> status.equals(stored(mine.getTransactionId()).getMessageStatus())
                && status.equals(mine.getMessageStatus()));
    }

    private static int statusIcon(RecyclerView list, int position) {
        View status = rowView(list, position).findViewById(R.id.flMsgStatus);
        return Shadows.shadowOf(status.getBackground()).getCreatedFromResId();
    }
}

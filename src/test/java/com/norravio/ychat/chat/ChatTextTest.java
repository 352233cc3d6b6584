package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.ChatAdapter;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;
import com.norravio.ychat.view.ChatEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatTextTest extends ChatTestBase {

    /** Job 3: send a text with a pasted emoji and follow its status; then the peer's text comes in. */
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
        ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "[微笑]"));
        input.onTextContextMenuItem(android.R.id.paste);
        chat.findViewById(R.id.tvSend).performClick();
        assertEquals("", input.getText().toString());
        ChatInfo mine = data.get(data.size() - 1);
        String id = mine.getTransactionId();
        RecyclerView list = chat.findViewById(R.id.recyclerViewChat);

        StandIns.await("the peer gets it", () -> lina.got(id) != null);
        assertEquals("{\"expression\":[],\"keyMan\":[],\"text\":\"你好[微笑]\"}",
                Peer.message(lina.got(id)).getString("data"));
        awaitStatus(mine, "sended");
        assertEquals(R.mipmap.icon_sended, statusIcon(list, data.size() - 1));
        lina.back(ME, id, "SUCCESS");
        awaitStatus(mine, "receive");
        assertEquals(R.mipmap.icon_receiver, statusIcon(list, data.size() - 1));
        lina.back(ME, id, "read");
        awaitStatus(mine, "read");
        assertEquals(R.mipmap.icon_check_right, statusIcon(list, data.size() - 1));

        String in = lina.say(ME, null, "text", Peer.text("收到[大笑]"));
        StandIns.await("stored", () -> stored(in) != null);
        StandIns.await("shown", () -> in.equals(data.get(data.size() - 1).getTransactionId()));
        assertEquals("receive", stored(in).getTransType());
        assertEquals(in, row("U1002").getLastMessageTransactionId());
        TextView bubble = rowView(list, data.size() - 1).findViewById(R.id.tvReceiveMsg);
        assertEquals("收到\uFFFC", bubble.getText().toString());
        StandIns.await("SUCCESS and read backs", () -> lina.gotBack(in, "SUCCESS") != null && lina.gotBack(in, "read") != null);
    }

    /** Waits until the message has the status both stored and in the bubble's item. */
    private static void awaitStatus(ChatInfo mine, String status) throws InterruptedException {
        StandIns.await(status, () -> status.equals(stored(mine.getTransactionId()).getMessageStatus())
                && status.equals(mine.getMessageStatus()));
    }

    private static int statusIcon(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        View status = rowView(list, position).findViewById(R.id.flMsgStatus);
        return Shadows.shadowOf(status.getBackground()).getCreatedFromResId();
    }
}

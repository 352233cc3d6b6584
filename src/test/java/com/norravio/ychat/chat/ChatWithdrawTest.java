package com.norravio.ychat.chat;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatWithdrawTest extends ChatTestBase {

    /** Job 9: I withdraw a message and edit it again; then 李娜 withdraws one of hers. */
    @Test
    public void withdrawBothWays() throws Exception {
        ChatActivity chat = openChat(lina);
        List<ChatInfo> data = chat.getModel().getAdapter().getData();
        RecyclerView list = chat.findViewById(R.id.recyclerViewChat);
        ChatInfo mine = send(chat, "撤回我");
        String id = mine.getTransactionId();
        StandIns.await("sent", () -> lina.got(id) != null && "sended".equals(mine.getMessageStatus()));
        int at = data.indexOf(mine);
        rowView(list, at).findViewById(R.id.rlMsg).performLongClick();
        layer(chat, R.id.llWithdraw).performClick();
        StandIns.await("the peer gets the withdraw", () -> lina.find(f -> id.equals(f.getJSONObject("TcpCont").getString("TransactionID"))
                && "withdraw".equals(Peer.message(f).getString("messageType"))) != null);
        assertEquals("withdraw", stored(id).getMessageType());
        assertEquals("withdraw", row("U1002").getLastMessageType());
        View line = rowView(list, at);
        assertEquals("你撤回了一条消息", ((TextView) line.findViewById(R.id.tvWithdrawMessage)).getText().toString());
        line.findViewById(R.id.tvEdit).performClick();
        assertEquals("撤回我", ((EditText) chat.findViewById(R.id.etInput)).getText().toString());

        String in = lina.say(ME, null, "text", Peer.text("说错了"));
        StandIns.await("shown", () -> in.equals(data.get(data.size() - 1).getTransactionId()));
        lina.send(lina.messageFrame(in, ME, null, "withdraw", Peer.text("说错了")));
        StandIns.await("withdrawn", () -> "withdraw".equals(stored(in).getMessageType()));
        StandIns.await("the withdrawn line", () -> {
            TextView text = rowView(list, data.size() - 1).findViewById(R.id.tvWithdrawMessage);
            return text != null && "\"李娜\" 撤回了一条消息".equals(text.getText().toString());
        });
    }

    /** 撤回 is offered for two minutes after the server took the message, and not after. */
    @Test
    public void withdrawWindow() throws Exception {
        ChatActivity chat = openChat(lina);
        RecyclerView list = chat.findViewById(R.id.recyclerViewChat);
        ChatInfo mine = send(chat, "两分钟");
        StandIns.await("sent", () -> "sended".equals(mine.getMessageStatus()));
        int at = chat.getModel().getAdapter().getData().indexOf(mine);
        mine.setReceiveTime(System.currentTimeMillis() - 115_000);
        rowView(list, at).findViewById(R.id.rlMsg).performLongClick();
        assertEquals(View.VISIBLE, layer(chat, R.id.llWithdraw).getVisibility());
        mine.setReceiveTime(System.currentTimeMillis() - 121_000);
        rowView(list, at).findViewById(R.id.rlMsg).performLongClick();
        assertEquals(View.GONE, layer(chat, R.id.llWithdraw).getVisibility());
    }
}

package com.norravio.ychat.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.norravio.im.nio.client.NorravioImClient;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.dao.ChatInfoDao;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.util.TcpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Job 3: after login the channel binds, pings are answered, what arrived while away is fetched; the disconnected bar. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    @Test
    public void staysConnected() throws Exception {
        StandIns.start();
        TcpUtil.INSTANCE.disConnectSocket();
        NorravioImClient client = NorravioImClient.getInstance();
        Date before = client.getLastPingTime();
        // while the user is away the IM server keeps a message for U1005
        String away = "away-" + System.nanoTime();
        StandIns.im.sendToUser("U1005", Ui.textFrame(away, "U1002", "U1005", 0));

        Intent main = StandIns.logIn("13800000005");
        StandIns.await("ping answered", () -> client.getLastPingTime().after(before));
        StandIns.await("message kept while away fetched", () -> !new ChatInfoDao().query(away).isEmpty());

        // the IM server goes away: the message tab shows the disconnected bar, which goes when the connection is back
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        View bar = activity.findViewById(R.id.llNetwork);
        assertEquals(View.GONE, bar.getVisibility());
        StandIns.im.stop();
        try {
            StandIns.await("disconnected bar", () -> bar.getVisibility() == View.VISIBLE);
        } finally {
            StandIns.im.start();
        }
        TcpUtil.INSTANCE.initSocket(); // connects again, as the app's start does
        StandIns.await("bar gone", () -> bar.getVisibility() == View.GONE);
    }
}

package com.norravio.ychat.core;

import static org.junit.Assert.assertTrue;

import com.norravio.ychat.StandIns;
import com.norravio.ychat.account.Ui;
import com.norravio.ychat.bean.db.ChatInfo;
import com.norravio.ychat.dao.ChatInfoDao;
import com.norravio.ychat.util.TcpUtil;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline fetch window: on connecting, only what is newer than the newest stored message is delivered and stored. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFetchTest {

    @Test
    public void onlyNewerThanTheNewestStoredMessageIsFetched() throws Exception {
        StandIns.start();
        TcpUtil.INSTANCE.disConnectSocket();
        // the app starts with a stored user and a stored message
        MMKV.defaultMMKV().encode("user_info", "{\"userCode\":\"U1003\",\"name\":\"王芳\",\"loginName\":\"13800000003\"}");
        ChatInfo last = new ChatInfo();
        last.setUserCode("U1003");
        last.setTransactionId("last-" + System.nanoTime());
        last.setReceiveTime(System.currentTimeMillis());
        last.save();
        Thread.sleep(5);
        // the IM server keeps one message older than it and one newer
        String older = "older-" + System.nanoTime(), newer = "newer-" + System.nanoTime();
        StandIns.im.sendToUser("U1003", Ui.textFrame(older, "U1001", "U1003", last.getReceiveTime() - 1));
        StandIns.im.sendToUser("U1003", Ui.textFrame(newer, "U1001", "U1003", 0));

        TcpUtil.INSTANCE.initSocket();
        StandIns.await("newer message fetched", () -> !new ChatInfoDao().query(newer).isEmpty());
        assertTrue(new ChatInfoDao().query(older).isEmpty());
    }
}

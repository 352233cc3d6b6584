/*
 * Checks the visit sign-in form from two sides. The first test fills every item through the form's
 * own pickers and compares the follow log the HttpStubServer stored. The second sets the view
 * model directly to meet each check in turn, so every submit shows the next refusal. It ends with
 * an entry the form accepts but the server rejects. The stored log is read by reflection from the
 * server object in StandIns.http.
 */
package com.norravio.ychat.visit;

import static com.norravio.ychat.visit.Screens.find;
import static com.norravio.ychat.visit.Screens.idle;
import static com.norravio.ychat.visit.Screens.pickTime;
import static com.norravio.ychat.visit.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norravio.stubs.http.HttpStubServer;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.bean.ClockBean;
import com.norravio.ychat.bean.MerchantBean;
import com.norravio.ychat.ui.main.message.visit.VisitActivity;
import com.norravio.ychat.ui.main.message.visit.VisitViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** Job 39: the visit sign-in form, its checks in order, and what the server stores. */
@RunWith(RobolectricTestRunner.class)
public class VisitSignInTest {

    @Test
    public void completeFormIsSignedIn() throws Exception {
        VisitActivity visit = Screens.openVisit();
        Screens.pickMerchant(visit, "城东便利店");
        // ClockInTest's helpers take and confirm a picture, which leaves one clock record in the
        // model's sign list; its image is compared with the log below.
        ClockInTest.confirmPicture(visit, ClockInTest.takePicture(visit));
        visit.findViewById(R.id.tv_mode_door).performClick();
        visit.findViewById(R.id.rb_no).performClick();
        // Months are given as 1–12 and pickTime subtracts one for the date dialog, so 5 here is
        // stored as 2024-05-20.
        pickTime(visit, R.id.llVisitStartTime, 2024, 5, 20, 9, 30);
        pickTime(visit, R.id.llVisitEndTime, 2024, 5, 20, 10, 15);
        Screens.pickCompanions(visit, "李娜");
        ((EditText) find(visit.getWindow().getDecorView(), "备注")).setText("补货");
        visit.findViewById(R.id.tvConfirm).performClick();
        // The form finishes only after the server accepts, so the wait is on finishing.
        StandIns.await("sign-in", visit::isFinishing);

        assertEquals("签到成功！", toast());
        JSONObject log = lastFollowLog();
        assertEquals("C0001", log.getString("customerCode"));
        assertEquals("城东便利店", log.getString("customerName"));
        assertEquals("1", log.getString("followType"));
        assertEquals("1", log.getString("kpType"));
        assertEquals("2024-05-20 09:30", log.getString("startTime"));
        assertEquals("2024-05-20 10:15", log.getString("endTime"));
        assertEquals("补货", log.getString("remark"));
        // The image URL in the log must equal the one the model holds for its first clock record.
        assertEquals(visit.getModel().getSignList().get(0).getClockImg(),
                log.getJSONArray("followClockRecordsList").getJSONObject(0).getString("clockImg"));
        JSONArray users = log.getJSONArray("followLogUserInfoList");
        assertEquals(1, users.size());
        assertEquals("U1002", users.getJSONObject(0).getString("userCode"));
    }

    @Test
    public void missingItemsAreRefusedInOrder() throws Exception {
        StandIns.logIn(Screens.PHONE);
        // Built directly rather than through the menu, so each requirement can be met through the
        // model alone.
        VisitActivity visit = Robolectric.buildActivity(VisitActivity.class).setup().get();
        VisitViewModel model = visit.getModel();
        assertRefusal(visit, "请选择商户");
        model.getMerchantCode().setValue("C0002");
        model.getMerchantName().setValue("城西五金店");
        assertRefusal(visit, "请去打卡拍照");
        // A clock record built from fixed values satisfies the picture check without taking a
        // photo.
        model.getSignList().add(new ClockBean().generateBean("城西路8号", "31.22", "121.45", "http://x/sign.jpg"));
        assertRefusal(visit, "请选择开始时间");
        pickTime(visit, R.id.llVisitStartTime, 2024, 5, 20, 9, 30);
        assertRefusal(visit, "请选择结束时间");
        // an end before the start passes the form's checks; the server refuses it
        pickTime(visit, R.id.llVisitEndTime, 2024, 5, 20, 8, 0);
        assertRefusal(visit, "请选择陪访对象");
        MerchantBean companion = new MerchantBean();
        companion.setUserCode("U1002");
        ArrayList<MerchantBean> companions = new ArrayList<>();
        companions.add(companion);
        // One companion carrying only a user code is enough for the form's companion check.
        model.setUserList(companions);
        assertRefusal(visit, "请选择输入备注");
        model.getRemark().setValue("补货");
        visit.findViewById(R.id.tvConfirm).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling until the
        // server's refusal arrives.
        StandIns.await("the server's refusal", () -> String.valueOf(toast()).startsWith("签到失败"));
        assertEquals("签到失败：结束时间不能早于开始时间", toast());
        assertFalse(visit.isFinishing());
    }

    /**
     * Submits and expects the named refusal as the newest toast, with the form still open.
     */
    private static void assertRefusal(VisitActivity visit, String message) {
        visit.findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals(message, toast());
        assertFalse(visit.isFinishing());
    }

    /** The follow log the stand-in server stored last. */
    private static JSONObject lastFollowLog() throws Exception {
        // Reads the server's private data field and then that object's followLogs array; the last
        // element is the newest log.
        Field data = HttpStubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        Object stubData = data.get(StandIns.http);
        Field logs = stubData.getClass().getDeclaredField("followLogs");
        logs.setAccessible(true);
        JSONArray all = (JSONArray) logs.get(stubData);
        // With no stored logs the index is -1 and the call throws, failing the test.
        return all.getJSONObject(all.size() - 1);
    }
}

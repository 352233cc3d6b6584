package com.norravio.ychat.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.message.group.create.CreateGroupActivity;
import com.norravio.ychat.ui.main.message.visit.VisitActivity;
import com.norravio.ychat.ui.main.message.visit.merchant.MerchantListActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Test helper: the screens of the visit jobs, driven the way a user taps through them. */
final class Screens {
    /** 张伟 (U1001), who has the seeded merchants C0001 and C0002. */
    static final String PHONE = "13800000001";

    private Screens() {
    }

    /** Logs in and opens the message tab's "+" menu on the main screen; returns the main screen. */
    static MainActivity plusMenu() throws Exception {
        Intent main = StandIns.logIn(PHONE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        home.findViewById(R.id.imgAdd).performClick();
        idle();
        return home;
    }

    /** 消息 "+" → 拜访签到. */
    static VisitActivity openVisit() throws Exception {
        MainActivity home = plusMenu();
        home.getWindow().getDecorView().findViewById(R.id.llSign).performClick();
        return next(home, VisitActivity.class);
    }

    /** Builds the activity that from started last; checks its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs the main looper a little ahead, so that layouts and posted work happen. */
    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The text of the last toast (ToastUtils shows its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView text = find(toast.getView(), null);
        return text == null ? null : text.getText().toString();
    }

    /** The first TextView under root whose text or hint is s (any TextView with text when s is null). */
    static TextView find(View root, String s) {
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            if (s == null ? t.getText().length() > 0 : s.contentEquals(t.getText()) || s.contentEquals(String.valueOf(t.getHint()))) {
                return t;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), s);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that shows s, once the list has it. */
    static View row(RecyclerView list, String s) throws InterruptedException {
        StandIns.await("a row " + s, () -> {
            idle();
            return find(list, s) != null;
        });
        View v = find(list, s);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** Taps a time row of the visit form and picks the date and time in the picker's dialogs. */
    static void pickTime(Activity visit, int rowId, int year, int month, int day, int hour, int minute) {
        visit.findViewById(rowId).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Visit form → 选择商户 → taps the merchant of that name. */
    static MerchantListActivity pickMerchant(VisitActivity visit, String name) throws Exception {
        visit.findViewById(R.id.llSelectMerchant).performClick();
        MerchantListActivity list = next(visit, MerchantListActivity.class);
        View row = row(list.findViewById(R.id.recyclerView), name);
        row.findViewById(R.id.rlItem).performClick();
        idle();
        return list;
    }

    /** Visit form → 陪访人员 → ticks the colleagues of those names and confirms. */
    static CreateGroupActivity pickCompanions(VisitActivity visit, String... names) throws Exception {
        visit.findViewById(R.id.llAccompanyVisitors).performClick();
        CreateGroupActivity picker = next(visit, CreateGroupActivity.class);
        for (String name : names) {
            row(picker.findViewById(R.id.rvGroup), name).performClick();
            idle();
        }
        picker.findViewById(R.id.tvConfirm).performClick();
        idle();
        return picker;
    }

    /** One JSON call to the stand-in HTTP server, as the app makes it; returns its data. */
    static Object api(String path, String json) throws Exception {
        URL url = new URL("http://" + System.getProperty("ychat.host", "127.0.0.1") + ":8002/api/" + path);
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return answer.get("data");
        }
    }
}

/*
 * Checks the work tab's workspace menu: it loads from the server, lists the right items, and opens
 * an entry as a web page carrying the user's identity. It also covers the tips shown when no menu
 * comes back and the loading indicator going away. Each test opens the main screen and awaits the
 * adapter's data at five items, because the menu arrives later. Rows are laid out with Screens.row
 * before they are clicked or searched.
 */
package com.norravio.ychat.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.WorkSpaceListAdapter;
import com.norravio.ychat.bean.WorkSpaceBean;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.work.webview.WebViewActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job: the workspace menu of the work tab, and an entry's page opened with the user's identity. */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    @Test
    public void entryOpensItsPageAsTheUser() throws Exception {
        MainActivity main = Screens.main("13800000005", 2).get();
        RecyclerView list = main.findViewById(R.id.rvList);
        WorkSpaceListAdapter menu = (WorkSpaceListAdapter) list.getAdapter();
        StandIns.await("menu", () -> menu.getData().size() == 5);
        // categories, then their entries (the hidden one and 你提我改 left out)
        assertEquals("[日常办公, 公告, 请假, 客户管理, 拜访记录]", names(menu.getData()));
        // Row 0 is the category header, and its text is found inside the laid-out row.
        assertEquals("日常办公", Screens.find(Screens.row(list, 0), "日常办公").getText().toString());
        // A non-empty menu keeps the tips hidden.
        assertEquals(View.GONE, main.findViewById(R.id.llTips).getVisibility());

        // Row 1 is the first entry, and clicking it opens the entry's page.
        Screens.row(list, 1).findViewById(R.id.rlItem).performClick();
        WebViewActivity page = Screens.next(main, WebViewActivity.class);
        String url = page.getIntent().getStringExtra("url");
        // NO_WRAP keeps the Base64 free of line breaks so it can sit in the query string as is.
        String identity = Base64.encodeToString("13800000005".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Only the token's form, 32 lowercase hex digits, is checked, since its value is not known
        // to the test.
        assertTrue(url, url.matches("http://.*:8002/pages/W0101\\?identity=" + identity + "&token=[0-9a-f]{32}"));
        // Fetching the URL shows the server accepts the identity and token and renders the user's
        // name and phone.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("陈静（13800000005）"));
        }
    }

    @Test
    public void refusedMenuShowsTipsOnResume() throws Exception {
        ActivityController<MainActivity> main = Screens.main("13800000005", 2);
        WorkSpaceListAdapter menu = (WorkSpaceListAdapter) ((RecyclerView) main.get().findViewById(R.id.rvList)).getAdapter();
        StandIns.await("menu", () -> menu.getData().size() == 5);
        // a phone the server holds no menu for
        MMKV mmkv = MMKV.defaultMMKV();
        // Swapping the stored login name makes the next menu request ask for a phone the server
        // holds no menu for.
        mmkv.encode("user_info", mmkv.decodeString("user_info").replace("\"loginName\":\"13800000005\"", "\"loginName\":\"13800000099\""));
        // Resuming makes the tab ask for its menu again, this time for that phone.
        View tips = Screens.back(main).findViewById(R.id.llTips);
        StandIns.await("tips", () -> tips.getVisibility() == View.VISIBLE);
    }

    @Test
    public void loadingGoesWhenTheTabResumesBeforeItsMenu() throws Exception {
        // Starting on tab 0 and switching to tab 2 just before a resume makes the tab resume
        // before its menu has arrived.
        ActivityController<MainActivity> main = Screens.main("13800000005", 0);
        ((BottomNavigationBar) main.get().findViewById(R.id.navBar)).selectTab(2);
        main.pause().resume();
        WorkSpaceListAdapter menu = (WorkSpaceListAdapter) ((RecyclerView) main.get().findViewById(R.id.rvList)).getAdapter();
        StandIns.await("menu", () -> menu.getData().size() == 5);
        // One more idle second lets any delayed work on the indicator run before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(Screens.find(main.get().getWindow().getDecorView(), "加载中…"));
    }

    private static String names(List<WorkSpaceBean> list) {
        List<String> out = new ArrayList<>();
        for (WorkSpaceBean b : list) out.add(b.getName());
        return out.toString();
    }
}

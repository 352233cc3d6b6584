/*
 * Tests the address book tab of the main screen, the company directory and a department's member
 * list against the HTTP stub server held in StandIns.http. Screens helpers open the main screen
 * logged in with a phone number on a given tab, find list rows and return the next activity a
 * screen started. Lists fill asynchronously, so each test waits for the adapter size before
 * tapping. The last test empties the stub's department list by reflection and restores it in a
 * finally block, so later tests still see the seeded data.
 */
package com.norravio.ychat.people;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.norravio.stubs.http.HttpStubServer;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.adapter.BookAdapter;
import com.norravio.ychat.adapter.DepartmentMemberAdapter;
import com.norravio.ychat.bean.OrganBean;
import com.norravio.ychat.bean.db.ChatList;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.book.company.CompanyBookActivity;
import com.norravio.ychat.ui.main.book.member.DepartmentMemberActivity;
import com.norravio.ychat.ui.main.message.chat.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Job: the address book, a department's members, and a chat with one of them. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Test
    public void departmentMemberOpensChat() throws Exception {
        // Tab 1 is the address book; the same index is selected by hand in the last test.
        MainActivity main = Screens.main("13800000005", 1).get();
        RecyclerView book = main.findViewById(R.id.rvBook);
        BookAdapter departments = (BookAdapter) book.getAdapter();
        // Waits for all three departments before reading their names.
        StandIns.await("departments", () -> departments.getData().size() == 3);
        assertEquals("[研发部, 市场部, 人事行政部]", names(departments.getData()));

        // header -> 通讯录 -> 市场部 (its own member and the one of its sub-department)
        Screens.row(book, 0).findViewById(R.id.llMail).performClick();
        CompanyBookActivity company = Screens.next(main, CompanyBookActivity.class);
        RecyclerView rows = company.findViewById(R.id.rvContacts);
        StandIns.await("company book", () -> ((BookAdapter) rows.getAdapter()).getData().size() == 3);
        // Row 1 of the company book is the department checked by title below.
        Screens.row(rows, 1).findViewById(R.id.rlItem).performClick();
        DepartmentMemberActivity department = Screens.next(company, DepartmentMemberActivity.class);
        assertEquals("市场部", ((TextView) department.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView members = department.findViewById(R.id.rvMember);
        DepartmentMemberAdapter adapter = (DepartmentMemberAdapter) members.getAdapter();
        StandIns.await("members", () -> adapter.getData().size() == 2);
        // With two members the footer shows the total count.
        assertEquals("共2人", ((TextView) adapter.getFooterLayout().findViewById(R.id.tvNumber)).getText().toString());

        ChatList other = new ChatList(); // another account's chat with 王芳 on this device
        // The row belongs to another account, so the chat below must not reuse it: it must carry
        // the logged-in user's code U1005.
        other.setUserCode("U1001");
        other.setChatObjectCode("U1003");
        other.save();
        // Tapping the first member opens a single chat with that member.
        Screens.row(members, 0).performClick();
        ChatActivity chat = Screens.next(main, ChatActivity.class);
        ChatList target = (ChatList) chat.getIntent().getSerializableExtra("chat_list_info");
        assertEquals("U1005", target.getUserCode());
        assertEquals("U1003", target.getChatObjectCode());
        assertEquals("王芳", target.getChatObjectName());
        assertEquals("single", target.getChatObjectType());
    }

    @Test
    public void oneMemberGetsNoFooter() throws Exception {
        MainActivity main = Screens.main("13800000005", 1).get();
        RecyclerView book = main.findViewById(R.id.rvBook);
        StandIns.await("departments", () -> ((BookAdapter) book.getAdapter()).getData().size() == 3);
        // 人事行政部, straight from the tab (the header is row 0)
        Screens.row(book, 3).findViewById(R.id.rlItem).performClick();
        DepartmentMemberActivity department = Screens.next(main, DepartmentMemberActivity.class);
        DepartmentMemberAdapter adapter = (DepartmentMemberAdapter) ((RecyclerView) department.findViewById(R.id.rvMember)).getAdapter();
        // A department with one member shows that member and no count footer.
        StandIns.await("members", () -> adapter.getData().size() == 1);
        assertEquals("陈静", adapter.getData().get(0).getName());
        assertEquals(0, adapter.getFooterLayoutCount());
    }

    @Test
    public void emptyOrganListShowsNoDepartments() throws Exception {
        // This controller only logs in and seeds the screen; its intent is reused below to build a
        // fresh main screen after the list is emptied.
        ActivityController<MainActivity> seeded = Screens.main("13800000005", 1);
        Field field = HttpStubServer.class.getDeclaredField("data");
        field.setAccessible(true);
        // The stub's private data object holds the department list that the server answers from.
        Object data = field.get(StandIns.http);
        field = data.getClass().getDeclaredField("organs");
        field.setAccessible(true);
        JSONArray organs = (JSONArray) field.get(data);
        // A copy of the seeded departments, put back in the finally block.
        List<Object> kept = new ArrayList<>(organs);
        try {
            BookAdapter tab;
            BookAdapter company;
            AtomicBoolean tabAnswered = new AtomicBoolean();
            AtomicBoolean companyAnswered = new AtomicBoolean();
            // the server answers only once both lists listen
            synchronized (data) {
                // Cleared while holding the lock, so every answer from the server sees the empty
                // list.
                organs.clear();
                MainActivity main = Robolectric.buildActivity(MainActivity.class, seeded.getIntent()).setup().get();
                ((BottomNavigationBar) main.findViewById(R.id.navBar)).selectTab(1);
                // Idling the main looper lets the address book tab be created before its list is
                // read.
                ShadowLooper.idleMainLooper();
                RecyclerView book = main.findViewById(R.id.rvBook);
                // The observer is registered before the lock is released, so the empty answer is
                // not missed.
                tab = answered((BookAdapter) book.getAdapter(), tabAnswered);
                Screens.row(book, 0).findViewById(R.id.llMail).performClick();
                CompanyBookActivity directory = Screens.next(main, CompanyBookActivity.class);
                company = answered((BookAdapter) ((RecyclerView) directory.findViewById(R.id.rvContacts)).getAdapter(), companyAnswered);
            }
            // The lock is released by now, so both answers can arrive; each flag is set by its
            // list's change.
            StandIns.await("both lists answered", () -> tabAnswered.get() && companyAnswered.get());
            assertEquals(0, tab.getData().size());
            assertEquals(0, company.getData().size());
        } finally {
            // Restores the seeded departments even if an assertion failed.
            organs.addAll(kept);
        }
    }

    /**
     * Sets the flag on a whole-data change notice only; range notices do not count as an answer.
     */
    private static BookAdapter answered(BookAdapter adapter, AtomicBoolean flag) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                flag.set(true);
            }
        });
        return adapter;
    }

    /**
     * Joins the department names in list order, giving text such as "[a, b, c]".
     */
    private static String names(List<OrganBean> list) {
        List<String> out = new ArrayList<>();
        for (OrganBean b : list) out.add(b.getName());
        return out.toString();
    }
}

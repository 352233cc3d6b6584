/*
 * Checks the colleague picker opened from the visit form in its companion mode. After two
 * colleagues are ticked and confirmed, the picker shows its companion title and finishes. Their
 * user codes reach both the visit form's model and its list, and the server's group count for the
 * user stays the same.
 */
package com.norravio.ychat.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.norravio.ychat.R;
import com.norravio.ychat.bean.MerchantBean;
import com.norravio.ychat.ui.main.message.group.create.CreateGroupActivity;
import com.norravio.ychat.ui.main.message.visit.VisitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 43: the colleague picker in its companion mode. */
@RunWith(RobolectricTestRunner.class)
public class CompanionTest {

    @Test
    public void companionsReturnToTheVisitFormWithoutAGroup() throws Exception {
        VisitActivity visit = Screens.openVisit();
        // Counted before the picking so the last assertion can show that confirming companions
        // created no group.
        int groups = myGroups();
        CreateGroupActivity picker = Screens.pickCompanions(visit, "李娜", "王芳");

        assertEquals("陪访对象", ((TextView) picker.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(picker.isFinishing());
        List<String> codes = new ArrayList<>();
        for (MerchantBean user : visit.getModel().getUserList()) codes.add(user.getUserCode());
        // The expected order is the order in which the names were ticked.
        assertEquals(List.of("U1002", "U1003"), codes);
        assertEquals(2, ((RecyclerView) visit.findViewById(R.id.rv_user_container)).getAdapter().getItemCount());
        assertEquals(groups, myGroups());
    }

    private static int myGroups() throws Exception {
        return ((JSONArray) Screens.api("multiGroup/queryMyGroup", "{\"userCode\":\"U1001\"}")).size();
    }
}

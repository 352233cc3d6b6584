/*
 * Drives the My tab's settings and collection screens under Robolectric. Each test opens the main
 * screen on tab 3 through Screens.main, taps shown text with Screens.tap, and picks up the started
 * screen with Screens.next, which checks the intent's target class before building it. The dial
 * test also prepares the shadow package manager and permission state before its taps. A test
 * shares nothing with another except the seeded user and server data.
 */
package com.norravio.ychat.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PermissionGroupInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.ychat.R;
import com.norravio.ychat.ui.main.MainActivity;
import com.norravio.ychat.ui.main.my.collection.CollectionActivity;
import com.norravio.ychat.ui.main.my.set.SetActivity;
import com.norravio.ychat.ui.main.my.set.about.AboutActivity;
import com.norravio.ychat.ui.main.my.set.about.AuditAgreeActivity;
import com.norravio.ychat.ui.main.work.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Jobs: settings (support line, help, about, agreements) and the collection, from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Test
    public void contactServiceDialsOnceThePermissionIsGiven() throws Exception {
        // Tab 3 is the My tab, where the settings and collection entries are shown as text to tap.
        MainActivity main = Screens.main("13800000005", 3).get();
        Screens.tap(main.getWindow().getDecorView(), "设置");
        SetActivity set = Screens.next(main, SetActivity.class);
        Application app = RuntimeEnvironment.getApplication();

        // the reason dialog names the permission's group, which Robolectric's package manager lacks
        PermissionGroupInfo phone = new PermissionGroupInfo();
        phone.name = Manifest.permission_group.PHONE;
        phone.icon = android.R.drawable.ic_dialog_info;
        phone.labelRes = android.R.string.untitled;
        // The group is registered before any permission is denied, so it is in place by the time
        // the first tap shows the reason dialog.
        Shadows.shadowOf(app.getPackageManager()).addPermissionGroupInfo(phone);
        // With the permission denied first, the first tap must stop at the dialog instead of
        // starting any screen.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        Screens.tap(set.getWindow().getDecorView(), "联系客服");
        // Null proves no dial intent went out while the permission is missing.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Closing the dialog leaves the settings screen in front for the second tap.
        ShadowDialog.getLatestDialog().dismiss();

        // Once the permission is granted, the same tap goes straight to the dialler; ACTION_DIAL
        // only opens the dialler with the number filled in and places no call.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Screens.tap(set.getWindow().getDecorView(), "联系客服");
        // The dial is started through the application context, so it is read from the
        // application's shadow rather than the activity's.
        Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void helpAboutAndAgreements() throws Exception {
        MainActivity main = Screens.main("13800000005", 3).get();
        Screens.tap(main.getWindow().getDecorView(), "设置");
        SetActivity set = Screens.next(main, SetActivity.class);

        Screens.tap(set.getWindow().getDecorView(), "帮助与反馈");
        // Help reuses the generic web view screen, and only its title tells which page it shows.
        WebViewActivity help = Screens.next(set, WebViewActivity.class);
        assertEquals("帮助与反馈", text(help, R.id.tvTitle));
        // the X5 stand-in holds the system web view
        ViewGroup x5 = (ViewGroup) ((ViewGroup) help.findViewById(R.id.flContainer)).getChildAt(0);
        // The wrapper's first child is a system WebView, so Robolectric's shadow can report the
        // URL last loaded into it.
        WebView page = (WebView) x5.getChildAt(0);
        assertEquals("http://help.example/#/bugList", Shadows.shadowOf(page).getLastLoadedUrl());

        // The settings screen is still alive after help opened, so its view tree can be tapped
        // again and Screens.next reads the next intent it started.
        Screens.tap(set.getWindow().getDecorView(), "关于");
        AboutActivity about = Screens.next(set, AboutActivity.class);
        assertEquals("Version 1.2.8", text(about, R.id.tvVersionCode));
        // The agreement links are clicked by id, not by shown text, and each click starts its own
        // AuditAgreeActivity, read back in order.
        about.findViewById(R.id.tvAgreement).performClick();
        AuditAgreeActivity agreement = Screens.next(about, AuditAgreeActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tvTitle));
        // The content is compared with the string resource, so the check holds whatever the
        // agreement text is.
        assertEquals(agreement.getString(R.string.agreement), text(agreement, R.id.tv_content));
        about.findViewById(R.id.tvPrivacyPolicy).performClick();
        // This is a second instance of the same screen type; its title and content tell which
        // document the intent asked for.
        AuditAgreeActivity privacy = Screens.next(about, AuditAgreeActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tvTitle));
        assertEquals(privacy.getString(R.string.privacy), text(privacy, R.id.tv_content));
    }

    @Test
    public void collectionOpensWithItsEmptyList() throws Exception {
        MainActivity main = Screens.main("13800000005", 3).get();
        Screens.tap(main.getWindow().getDecorView(), "收藏");
        CollectionActivity collection = Screens.next(main, CollectionActivity.class);
        assertEquals("我的收藏", text(collection, R.id.tvTitle));
        // A count of 0 shows the list has an adapter and is empty for this user; a missing adapter
        // would throw here instead.
        assertEquals(0, ((RecyclerView) collection.findViewById(R.id.rvCollection)).getAdapter().getItemCount());
    }

    /**
     * Reads a view's text by id; it throws ClassCastException if the view is not a TextView and
     * NullPointerException if the screen has no such id.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

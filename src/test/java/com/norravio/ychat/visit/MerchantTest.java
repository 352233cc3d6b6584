/*
 * Drives the merchant screens reached from the visit form. A search narrows the merchant list, and
 * a tapped row fills the visit form's merchant block and its model. The add-merchant form refuses
 * each submit with a toast for the first missing item, in a fixed order, and then saves the
 * merchant and lists it. The form's location listener lasts only as long as its screen. Each test
 * logs in as the seeded user first, and results that arrive from the server asynchronously are
 * waited for with StandIns.await.
 */
package com.norravio.ychat.visit;

import static com.norravio.ychat.visit.Screens.find;
import static com.norravio.ychat.visit.Screens.idle;
import static com.norravio.ychat.visit.Screens.next;
import static com.norravio.ychat.visit.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.PickerActivity;
import com.norravio.ychat.R;
import com.norravio.ychat.StandIns;
import com.norravio.ychat.ui.main.message.visit.VisitActivity;
import com.norravio.ychat.ui.main.message.visit.merchant.AddMerchantActivity;
import com.norravio.ychat.ui.main.message.visit.merchant.MerchantListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Jobs 40 and 41: selecting or searching a merchant for the visit form, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {

    @Test
    public void searchedMerchantReturnsToTheVisitForm() throws Exception {
        VisitActivity visit = Screens.openVisit();
        visit.findViewById(R.id.llSelectMerchant).performClick();
        MerchantListActivity list = next(visit, MerchantListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for the first page to load, including a merchant the search will filter out, so
        // the search does not race the initial load.
        row(rows, "城东便利店");
        EditText search = list.findViewById(R.id.etSearchMember);
        search.setText("五金");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search answer comes back asynchronously; only one row is left once it arrives.
        StandIns.await("the search", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.imgDeleteSearchResult).getVisibility());

        // The pick finishes the list and goes back to the still-open visit form, which then holds
        // C0002's name, phone and code.
        row(rows, "城西五金店").findViewById(R.id.rlItem).performClick();
        // Lets the finish and the form's update run on the main looper before they are checked.
        idle();
        assertTrue(list.isFinishing());
        assertEquals(View.VISIBLE, visit.findViewById(R.id.ll_merchant_info_and_punch_in).getVisibility());
        assertEquals("城西五金店", ((TextView) visit.findViewById(R.id.tv_merchant_name)).getText().toString());
        assertEquals("联系方式：13900000002", ((TextView) visit.findViewById(R.id.tv_merchant_phone)).getText().toString());
        assertEquals("C0002", visit.getModel().getMerchantCode().getValue());
    }

    @Test
    public void merchantIsAddedAfterItsChecksInOrder() throws Exception {
        StandIns.logIn(Screens.PHONE);
        ActivityController<MerchantListActivity> listScreen = Robolectric.buildActivity(MerchantListActivity.class).setup();
        MerchantListActivity list = listScreen.get();
        ((View) find(list.findViewById(R.id.toolbar), "新增").getParent()).performClick();
        AddMerchantActivity add = next(list, AddMerchantActivity.class);
        View form = add.getWindow().getDecorView();

        // Each submit names only the first missing item: logo, then name, phone, KP name and
        // address. Filling one item moves the refusal on to the next.
        submit(add, "请上传商户头像");
        pickLogo(add);
        submit(add, "请输入商户名称");
        ((EditText) find(form, "请输入商户名称")).setText("城南花店");
        submit(add, "请输入商户联系电话");
        ((EditText) find(form, "请输入联系电话")).setText("13900000009");
        submit(add, "请输入商户KP名称");
        ((EditText) find(form, "请输入KP姓名")).setText("孙老板");
        // Found by its hint while the location lookup runs; it is emptied so the address check
        // fires even if a location already filled it in.
        EditText address = (EditText) find(form, "正在获取当前地址");
        address.setText("");
        submit(add, "请输入商户地址");
        address.setText("城南路3号");
        // This submit passes every check, so the wait is on the screen finishing after the server
        // answers.
        add.findViewById(R.id.tvLogin).performClick();
        StandIns.await("the merchant saved", add::isFinishing);
        assertEquals("添加成功！", Screens.toast());

        // The list is paused and resumed before the new merchant is expected as a row, as it would
        // be when a user comes back from the form.
        listScreen.pause().resume();
        row(list.findViewById(R.id.recyclerView), "城南花店");
    }

    @Test
    public void locationUpdatesEndWithTheScreen() throws Exception {
        StandIns.logIn(Screens.PHONE);
        ShadowLocationManager location = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        // With GPS enabled the screen can register for updates, and the shadow records each
        // listener.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ActivityController<AddMerchantActivity> add = Robolectric.buildActivity(AddMerchantActivity.class).setup();
        idle();
        assertEquals(1, location.getLocationUpdateListeners().size());
        // Finishing and running the lifecycle down to destroy must remove the one listener again.
        add.get().finish();
        add.pause().stop().destroy();
        assertTrue(location.getLocationUpdateListeners().isEmpty());
    }

    /**
     * Taps submit and expects the given refusal as the newest toast, with the form still open.
     */
    private static void submit(AddMerchantActivity add, String refusal) {
        add.findViewById(R.id.tvLogin).performClick();
        idle();
        assertEquals(refusal, Screens.toast());
        assertFalse(add.isFinishing());
    }

    /** 商户头像 → the picker (Android's own picker answers with a picture) → crop → upload. */
    private static void pickLogo(AddMerchantActivity add) throws Exception {
        // An 80×60 black PNG is written to the app's cache so the URI returned from the picker
        // points at a real, decodable image.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "png", png);
        ((View) find(add.getWindow().getDecorView(), "商户头像").getParent()).performClick();
        // The logo row starts the album picker for a result. Its intent both builds the picker and
        // routes the picker's result back to the form.
        ShadowActivity.IntentForResult album = Shadows.shadowOf(add).getNextStartedActivityForResult();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, album.intent).setup().get();
        // The album picker in turn asks the system for a picture; the shadow answers that request
        // with the PNG's file URI.
        Intent system = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(picker).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowActivity done = Shadows.shadowOf(picker);
        // Whatever result the picker set is handed to the form under the album request. The wait
        // ends once the model holds the uploaded head value.
        Shadows.shadowOf(add).receiveResult(album.intent, done.getResultCode(), done.getResultIntent());
        StandIns.await("the logo uploaded", () -> add.getModel().getMerchantHead().getValue() != null);
    }
}

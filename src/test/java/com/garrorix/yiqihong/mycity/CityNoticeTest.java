/*
 * Checks that a city's owner can publish a notice with a picture. The logged-in user is given
 * Chaoyang and opens its board with the CHAOYANG JSON. The test taps publish, fills the release
 * form, answers the picker with a real PNG path and submits. Once the release screen finishes, the
 * board must show the new title, the description and the owner area.
 */
package com.garrorix.yiqihong.mycity;

import static com.garrorix.yiqihong.TestSupport.intent;
import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.server.CityEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityNoticeActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.ReleaseNoticeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The owner publishes a notice with a picture on the city's board. */
@RunWith(RobolectricTestRunner.class)
public class CityNoticeTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void aNoticePublishedWithAPictureShowsOnTheBoard() throws IOException {
        User me = TestSupport.logIn("13800000001", "pw123456", "100.00");
        // The board below is opened for this same district.
        CityEndpoints.sell(me, "北京市", "北京市", "朝阳区");
        // Granted before any screen is built, so permission checks made by the screens find them
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup runs the board through create, start and resume. The controller is kept so the
        // board can be destroyed at the end.
        ActivityController<MainCityNoticeActivity> boardScreen = Robolectric.buildActivity(MainCityNoticeActivity.class, intent(MainCityNoticeActivity.class, CityScreens.CHAOYANG, "城主公告牌")).setup();
        Activity board = boardScreen.get();
        View publish = board.findViewById(R.id.sendNotice);
        // Publish is tapped only once it shows.
        settle(() -> publish.getVisibility() == View.VISIBLE);

        tap(publish);
        Activity release = launch(ReleaseNoticeActivity.class, shadowOf(board).getNextStartedActivity());
        ((EditText) release.findViewById(R.id.hbTitleInput)).setText("开业大酬宾");
        ((EditText) release.findViewById(R.id.contentInput)).setText("全场八折");
        RecyclerView pictures = release.findViewById(R.id.fm_hb_send_imgs);
        // The picture list holds one item when laid out, and that item's image opens the picker.
        settle(() -> pictures.getChildCount() == 1);
        tap(pictures.getChildAt(0).findViewById(R.id.item_hb_img));
        // The picker is not run. Its intent is kept so the result below answers this same request.
        Intent pick = shadowOf(release).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 PNG is written to the cache so the returned path points to a real image
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The path list goes under SET_RESULT_KEY, the key the other picker results in these tests
        // use too.
        shadowOf(release).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, picked));
        tap(release.findViewById(R.id.btnFl));
        // The board is read only after the release screen finishes.
        settle(release::isFinishing);

        TextView title = board.findViewById(R.id.titleTxt);
        // The board refreshes after the release, so its title is polled.
        settle(() -> "开业大酬宾".equals(title.getText().toString()));
        assertEquals("全场八折", ((TextView) board.findViewById(R.id.descriptionTxt)).getText().toString());
        // The owner area stays visible after publishing.
        assertEquals(View.VISIBLE, board.findViewById(R.id.cityHaveUserLL).getVisibility());
        boardScreen.destroy(); // ends the board's protection countdown
    }
}

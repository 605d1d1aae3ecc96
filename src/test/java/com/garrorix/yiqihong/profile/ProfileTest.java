/*
 * Profile tests under Robolectric against StandInServer. They cover editing the profile from my
 * space (head picture, name, signature, sex and birthday) and checking both the server user and
 * the screens, the form's required fields, and saving shop links from settings. Each test logs in
 * first. Intents started by one screen are read from its shadow and handed to launch for the next
 * screen, so the steps run in order. The server's User object is read directly to check what was
 * saved.
 */
package com.garrorix.yiqihong.profile;

import static com.garrorix.yiqihong.TestSupport.launch;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.tap;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.AdapterView;
import android.widget.EditText;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.server.ImageEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.myself.ModifySelfActivity;
import com.garrorix.yiqihong.ui.activity.myself.SettingActivity;
import com.garrorix.yiqihong.ui.activity.myself.ThirdActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** My page, editing my profile, and my shop links. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void profileChangeIsStoredAndShownAgain() throws Exception {
        User me = TestSupport.logIn("13900000001", "secret1", "0.00");
        // My page, as the home screen opens it.
        PersonalSpaceActivity space = open(PersonalSpaceActivity.class, me.userId, "");
        // 用户0001 is the nickname the server gives this user. Waiting for it shows the space has
        // loaded.
        settle(() -> "用户0001".equals(text(space, R.id.nickNameTxt)));
        tap(space.findViewById(R.id.nav_layout_header));
        // The space starts the editor for a result, so the intent comes from
        // getNextStartedActivityForResult.
        ModifySelfActivity modify = launch(ModifySelfActivity.class,
                shadowOf(space).getNextStartedActivityForResult().intent);

        tap(modify.findViewById(R.id.my_head));
        Intent picker = shadowOf(modify).getNextStartedActivityForResult().intent;
        // The picker's request is answered at once with the PNG made by picked.
        shadowOf(modify).receiveResult(picker, Activity.RESULT_OK, picked(modify));
        ((EditText) modify.findViewById(R.id.my_name)).setText("小红");
        ((EditText) modify.findViewById(R.id.my_sign)).setText("今天也要发红包");
        // Sex starts as 女. Confirming the dialog without a change yields MALE below, shown as 男.
        assertEquals("女", text(modify, R.id.my_sex));
        tap(modify.findViewById(R.id.my_sex));
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(modify.findViewById(R.id.my_birthday));
        // Confirming the birthday dialog untouched yields the 1990-01-23 checked below.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        tap(modify.findViewById(R.id.btnFl));
        // The editor finishes only after the save, so the server checks come after it.
        settle(modify::isFinishing);

        // me is the server's own record, so saved fields are read straight from it.
        assertEquals("小红", me.nickName);
        assertEquals("MALE", me.sex);
        assertEquals("1990-01-23", me.birthday);
        assertEquals("今天也要发红包", me.description);
        // The head image id must resolve to a stored image, which shows the picked PNG was
        // uploaded.
        assertNotNull(ImageEndpoints.image(me.headImg));
        // The space shows the new name once it handles the editor's return.
        settle(() -> "小红".equals(text(space, R.id.nickNameTxt)));
        assertEquals("今天也要发红包", text(space, R.id.signatureTxt));

        // A new editor, opened on its own, must load the saved values back from the server.
        ModifySelfActivity again = open(ModifySelfActivity.class, "", "修改个人信息");
        assertEquals("小红", text(again, R.id.my_name));
        assertEquals("男", text(again, R.id.my_sex));
        assertEquals("1990-01-23", text(again, R.id.my_birthday));
        assertEquals("今天也要发红包", text(again, R.id.my_sign));
    }

    @Test
    public void profileNeedsNicknameAndBirthday() {
        User me = TestSupport.logIn("13900000001", "secret1", "0.00");
        ModifySelfActivity modify = open(ModifySelfActivity.class, "", "修改个人信息");

        ((EditText) modify.findViewById(R.id.my_name)).setText("");
        // An empty nickname is refused before the birthday is checked.
        tap(modify.findViewById(R.id.btnFl));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        ((EditText) modify.findViewById(R.id.my_name)).setText("小红");
        // A name alone is still refused while no birthday is chosen.
        tap(modify.findViewById(R.id.btnFl));
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

        // Neither refused save reached the server, and the editor stays open with its form
        // showing.
        assertEquals("用户0001", me.nickName);
        assertFalse(modify.isFinishing());
        assertTrue(modify.findViewById(R.id.sureTxt).isShown());
    }

    @Test
    public void shopLinksAreSavedFromSettings() {
        User me = TestSupport.logIn("13900000001", "secret1", "0.00");
        SettingActivity settings = open(SettingActivity.class, "", "设置");
        AdapterView<?> functions = settings.findViewById(R.id.my_functions);
        // Position 1 of the settings list opens the shop links screen. The click is passed no view
        // and an id of 1.
        functions.performItemClick(null, 1, 1);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ThirdActivity.class.getName(), next.getComponent().getClassName());

        ThirdActivity third = launch(ThirdActivity.class, next);
        ((EditText) third.findViewById(R.id.third_tb)).setText("https://shop.taobao.example/1");
        ((EditText) third.findViewById(R.id.third_sina)).setText("https://weibo.example/u/2");
        tap(third.findViewById(R.id.third_submit));
        settle(third::isFinishing);

        // Only the filled links are stored. The third, left empty, is saved as an empty string.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("https://shop.taobao.example/1", me.contactTaoBao);
        assertEquals("https://weibo.example/u/2", me.contactWeiBo);
        assertEquals("", me.contactJingDong);
        // Relaunching with the same intent reads the saved link back into the field.
        ThirdActivity again = launch(ThirdActivity.class, next);
        assertEquals("https://shop.taobao.example/1", text(again, R.id.third_tb));
    }

    /** What the image picker hands back: one picture from the gallery. */
    private static Intent picked(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "head.png");
        // A 64 by 64 bitmap filled with one opaque color and written as PNG, so the returned path
        // points to a decodable image.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffe53935);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getPath());
        // The paths go under the key the screens read picker results from.
        return new Intent().putStringArrayListExtra(PageConstant.SET_RESULT_KEY, paths);
    }
}

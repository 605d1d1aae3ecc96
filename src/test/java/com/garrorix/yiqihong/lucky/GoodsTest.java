/*
 * Checks the goods hall and the goods form fragments, each shown by a nested BaseActivity subclass
 * whose createFragment returns it and built with Robolectric.buildActivity. SendSteps.setUp and
 * tearDown bracket every test. The hall test publishes a lucky packet first so the hall has a draw
 * to list under its tab. The form test writes a draft into preferences before building the form,
 * so the form reads that draft when it is created.
 */
package com.garrorix.yiqihong.lucky;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.text;
import static com.garrorix.yiqihong.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.send.SendSteps;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.lucky.GoodsHallFragment;
import com.garrorix.yiqihong.ui.fragment.lucky.SendGoodsFragment;
import com.garrorix.yiqihong.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The goods hall and the goods form. No screen of the app hosts these two fragments, so each is
 * shown in a plain BaseActivity here.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    public static class GoodsHallHost extends BaseActivity {
        /**
         * Hands back a new hall fragment for this host to show.
         */
        @Override
        protected BaseFragment createFragment() {
            return new GoodsHallFragment();
        }
    }

    public static class SendGoodsHost extends BaseActivity {
        /**
         * Hands back a new goods form fragment for this host to show.
         */
        @Override
        protected BaseFragment createFragment() {
            return new SendGoodsFragment();
        }
    }

    @Before
    public void setUp() {
        SendSteps.setUp();
    }

    @After
    public void tearDown() {
        SendSteps.tearDown();
    }

    @Test
    public void theGoodsHallShowsTheDrawsUnderItsTab() throws Exception {
        TestSupport.logIn("13800000002", "pw123456", "10.00");
        // The draw is published before the hall is built, so the hall's first load can include it.
        SendSteps.publishLucky("蓝牙耳机", "3", "1");
        Activity hall = Robolectric.buildActivity(GoodsHallHost.class).setup().get();
        // The hall fills its pager asynchronously, so the test waits until the pager's texts
        // contain the title. Only then does it check that the tab indicator offers 全部.
        settle(() -> texts(hall.findViewById(R.id.viewpager)).contains("蓝牙耳机"));
        assertTrue(texts(hall.findViewById(R.id.magicIndicator)).contains("全部"));
    }

    @Test
    public void theGoodsFormKeepsItsDraftAndTakesAType() {
        // The draft is stored under send_goods_local before the form exists, so the form fills its
        // title input with 蓝牙耳机 and its price input with 99 when created.
        PreferenceUtil.commitString("send_goods_local", "{\"title\":\"蓝牙耳机\",\"salePrice\":\"99\"}");
        Activity form = Robolectric.buildActivity(SendGoodsHost.class).setup().get();
        assertEquals("蓝牙耳机", text(form, R.id.TitleInput));
        assertEquals("99", text(form, R.id.buyMoneyInput));

        click(form.findViewById(R.id.typeLL));
        Dialog types = ShadowDialog.getLatestDialog();
        // The type dialog is confirmed without choosing anything, and the form then shows 全部0 as
        // the goods type.
        click(types.findViewById(R.id.sureLL));
        assertEquals("全部0", text(form, R.id.goodsTypeTxt));
    }
}

package com.garrorix.yiqihong.lucky;

import static com.garrorix.yiqihong.TestSupport.click;
import static com.garrorix.yiqihong.TestSupport.open;
import static com.garrorix.yiqihong.TestSupport.settle;
import static com.garrorix.yiqihong.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.TestSupport;
import com.garrorix.yiqihong.bean.lucky.JoinDrawBean;
import com.garrorix.yiqihong.server.LuckyEndpoints;
import com.garrorix.yiqihong.server.StandInServer;
import com.garrorix.yiqihong.server.User;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyHallActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyPayActivity;
import com.garrorix.yiqihong.ui.activity.lucky.MyLuckyActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.BuyMemberActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.view.dialog.DialogSureCancel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** The lucky hall, joining a draw on the pay screen, and my draws. */
@RunWith(RobolectricTestRunner.class)
public class LuckyDrawTest {
    private User me;
    private LuckyEndpoints.Draw draw;

    @Before
    public void setUp() {
        StandInServer.start();
        me = TestSupport.logIn("13800000001", "pw123456", "50.00");
        User owner = StandInServer.addUser("13800000002", "pw123456", "店主", "0");
        draw = LuckyEndpoints.get().addDraw(owner, "蓝牙耳机", "杭州市", "2.00", 3, 1);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void hallListsTheOpenDrawsAndOpensOne() {
        LuckyEndpoints.Draw finished = LuckyEndpoints.get().addDraw(draw.owner, "自行车", "上海市", "1.00", 5, 1);
        finished.currentDrawNum = 5;
        LuckyHallActivity hall = open(LuckyHallActivity.class, "", "抽奖大厅");
        RecyclerView list = hall.findViewById(R.id.recycler_view);
        settle(() -> texts(list).contains("蓝牙耳机"));
        assertTrue(texts(list).contains("剩余3次可参与"));
        assertFalse(texts(list).contains("自行车"));

        click(list.getLayoutManager().findViewByPosition(1));
        Intent detail = shadowOf(hall).getNextStartedActivity();
        assertEquals(LuckyHongBaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(draw.redpackId),
                JSONObject.parseObject(detail.getStringExtra(BaseFragment.transmitTag)).getString("redpackId"));
    }

    @Test
    public void aNormalUserIsAskedToBecomeAMemberToPublishADraw() {
        LuckyHallActivity hall = open(LuckyHallActivity.class, "", "抽奖大厅");
        click(hall.findViewById(R.id.sendLuckyTxt));
        DialogSureCancel dialog = (DialogSureCancel) ShadowDialog.getLatestDialog();
        assertEquals("抱歉", dialog.getTitleView().getText().toString());
        click(dialog.getSureView());
        assertEquals(BuyMemberActivity.class.getName(),
                shadowOf(hall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDrawPaidFromTheWalletIsStoredAndShowsInMyDraws() {
        LuckyPayActivity pay = open(LuckyPayActivity.class, joinInfo(), "确认支付");
        ((EditText) pay.findViewById(R.id.numberTxt)).setText("3");
        click(pay.findViewById(R.id.walletLL));
        click(pay.findViewById(R.id.btnFl));
        settle(pay::isFinishing);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());

        assertEquals(1, LuckyEndpoints.get().entriesOf(me).size());
        assertEquals(3, LuckyEndpoints.get().entriesOf(me).get(0).drawNum);
        assertEquals(new BigDecimal("44.00"), me.walletMoney);

        MyLuckyActivity mine = open(MyLuckyActivity.class, "", "我的抽奖");
        settle(() -> texts(mine.findViewById(R.id.viewpager)).contains("我已参与3次"));
        // the only entrant of a full turn wins it
        assertTrue(texts(mine.findViewById(R.id.viewpager)).contains("已中奖"));
    }

    @Test
    public void aDrawNotPaidByWeChatOrAlipayIsNotStored() {
        LuckyPayActivity weChat = open(LuckyPayActivity.class, joinInfo(), "确认支付");
        click(weChat.findViewById(R.id.weixinLL));
        click(weChat.findViewById(R.id.btnFl));
        settle(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        LuckyPayActivity alipay = open(LuckyPayActivity.class, joinInfo(), "确认支付");
        click(alipay.findViewById(R.id.zhifubaoLL));
        click(alipay.findViewById(R.id.btnFl));
        settle(alipay::isFinishing);

        assertEquals(2, LuckyEndpoints.get().unpaidOrders().size());
        assertTrue(LuckyEndpoints.get().entriesOf(me).isEmpty());
        assertEquals(new BigDecimal("50.00"), me.walletMoney);
        MyLuckyActivity mine = open(MyLuckyActivity.class, "", "我的抽奖");
        RecyclerView joined = mine.findViewById(R.id.viewpager).findViewById(R.id.recycler_view);
        settle(() -> joined.getAdapter().getItemCount() == 1);
        assertTrue(((BaseQuickAdapter) joined.getAdapter()).getData().isEmpty()); // the empty view
    }

    /** What the lucky packet's detail page hands the pay screen. */
    private String joinInfo() {
        JoinDrawBean bean = new JoinDrawBean();
        bean.redpackId = draw.redpackId;
        bean.drawPrice = "2.00";
        bean.maxNum = draw.totalDrawNum - draw.currentDrawNum;
        return JSONObject.toJSONString(bean);
    }
}

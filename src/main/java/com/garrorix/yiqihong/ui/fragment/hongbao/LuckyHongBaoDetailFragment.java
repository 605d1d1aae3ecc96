/*
 * Shows the detail page of a lucky-draw red packet and handles the actions on it: joining a draw,
 * liking, following, chatting, sharing, blocking, and confirming shipment or receipt of prizes.
 * onInitView parses the transmitted ReadPacketBean, records a browse and fetches the packet. The
 * fetched HBItemNew is stored in hbItemEmpty, a follow check runs next, and its success calls
 * sendUpdateUiMsg; refreshUiAction then runs initData, which fills every view from hbItemEmpty.
 * Comments are fetched separately into redCommentItems and drawn in refreshPart2UiAction. Shared
 * fields such as hbItemEmpty, isFollow, isMy and myWin are written by network callbacks and
 * initData and read by the click handlers, so most handlers expect the packet to have loaded
 * first.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.BigImageBean;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.hongbao.HBGetter;
import com.garrorix.yiqihong.bean.hongbao.HBItemNew;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.bean.hongbao.UnReceivedBean;
import com.garrorix.yiqihong.bean.hongbao.WinningBean;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItem;
import com.garrorix.yiqihong.bean.lucky.JoinDrawBean;
import com.garrorix.yiqihong.bean.share.ShareBody;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.FactoryBigImgMainActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HBGetterActivity;
import com.garrorix.yiqihong.ui.activity.lucky.EveryOneSaidActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyHallActivity;
import com.garrorix.yiqihong.ui.activity.lucky.LuckyPayActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBGetterAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.LuckyBusinessAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.LuckyUserAdapter;
import com.garrorix.yiqihong.ui.adapter.lucky.BigImageAdapter;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.dialog.SureReceivedDialog;
import com.garrorix.yiqihong.view.dialog.YQHShareDialog;
import com.garrorix.yiqihong.view.flyco.dialog.listener.OnBtnClickL;
import com.garrorix.yiqihong.view.flyco.dialog.widget.MaterialDialog;
import com.garrorix.yiqihong.view.jelly.ViewPagerBouncingJellyView;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Fragment using fm_lucky_hongbao_detail_layout. The bound views below are filled only once
 * hbItemEmpty exists. isMy, showMyLuckyLL and the success handler of sureReceived switch which of
 * the lucky-user, business and normal winner panels is visible.
 */
public class LuckyHongBaoDetailFragment extends LBNormalFragment {
    @BindView(R.id.fm_hb_detail_back)
    ImageView fmHbDetailBack;
    @BindView(R.id.fm_hb_detail_back_layout)
    LinearLayout fmHbDetailBackLayout;
    @BindView(R.id.fm_hb_detail_title)
    TextViewRegular fmHbDetailTitle;
    @BindView(R.id.fm_hb_detail_title_layout)
    RelativeLayout fmHbDetailTitleLayout;
    @BindView(R.id.fm_hb_detail_top)
    View fmHbDetailTop;
    @BindView(R.id.scrollView)
    ViewPagerBouncingJellyView scrollView;
    @BindView(R.id.fm_hb_detail_right_btn)
    RelativeLayout fmHbDetailRightBtn;
    @BindView(R.id.shareLL)
    TextView shareLL;
    @BindView(R.id.payMoneyLL)
    TextView payMoneyLL;
    @BindView(R.id.sureReceived)
    TextView sureReceived;
    @BindView(R.id.buyDrawLL)
    TextView buyDrawLL;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.totalTurnNumTxt)
    TextView totalTurnNumTxt;
    @BindView(R.id.salePriceTxt)
    TextView salePriceTxt;
    @BindView(R.id.headerfL)
    FrameLayout headerfL;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressTxt)
    TextView progressTxt;
    @BindView(R.id.haveChanceTxt)
    TextView haveChanceTxt;
    @BindView(R.id.appBrowseNumTxt)
    TextView appBrowseNumTxt;
    @BindView(R.id.discountPriceTxt)
    TextView discountPriceTxt;
    @BindView(R.id.joinDrawPriceTxt)
    TextView joinDrawPriceTxt;
    @BindView(R.id.userHeadImage)
    ImageView userHeadImage;
    @BindView(R.id.userNameTxt)
    TextView userNameTxt;
    @BindView(R.id.getMoneyTxt)
    TextView getMoneyTxt;
    @BindView(R.id.chatLL)
    TextView chatLL;
    @BindView(R.id.guanzhuImage)
    ImageView guanzhuImage;
    @BindView(R.id.isFollowTxt)
    TextView isFollowTxt;
    @BindView(R.id.guanzhuLL)
    LinearLayout guanzhuLL;
    @BindView(R.id.everyOneSaidLL)
    TextView everyOneSaidLL;
    @BindView(R.id.hbLikeImage)
    ImageView hbLikeImage;
    @BindView(R.id.hbLikeNumTxt)
    TextView hbLikeNumTxt;
    @BindView(R.id.hbLikeLL)
    LinearLayout hbLikeLL;
    @BindView(R.id.descriptionTxt)
    TextView descriptionTxt;
    @BindView(R.id.imageDetailRecyclerView)
    RecyclerView imageDetailRecyclerView;
    @BindView(R.id.luckyHallTxt)
    TextView luckyHallTxt;
    @BindView(R.id.haveJoinNumTxt)
    TextView haveJoinNumTxt;
    @BindView(R.id.logoImage)
    ImageView logoImage;
    @BindView(R.id.countDownTxt)
    TextView countDownTxt;
    @BindView(R.id.luckyUserLL)
    LinearLayout luckyUserLL;
    @BindView(R.id.luckUserRecyclerView)
    RecyclerView luckUserRecyclerView;
    @BindView(R.id.getMoneyLL)
    LinearLayout getMoneyLL;
    @BindView(R.id.userInfoLL)
    TextView userInfoLL;
    @BindView(R.id.receivedNumTxt)
    TextView receivedNumTxt;
    @BindView(R.id.getterRecyclerView)
    RecyclerView getterRecycleView;
    @BindView(R.id.moreGetterLL)
    LinearLayout moreGetterLL;
    @BindView(R.id.commentHeadImage)
    ImageView commentHeadImage;
    @BindView(R.id.commentNickNameTxt)
    TextView commentNickNameTxt;
    @BindView(R.id.commentTime)
    TextView commentTime;
    @BindView(R.id.commentLikeImage)
    ImageView commentLikeImage;
    @BindView(R.id.commentLikeNumTxt)
    TextViewRegular commentLikeNumTxt;
    @BindView(R.id.commentLikeLL)
    LinearLayout commentLikeLL;
    @BindView(R.id.commentTxt)
    TextView commentTxt;
    @BindView(R.id.haveCommentLL)
    LinearLayout haveCommentLL;
    @BindView(R.id.userHaveJoinNumRl)
    RelativeLayout userHaveJoinNumRl;
    @BindView(R.id.normalLuckyNameLL)
    LinearLayout normalLuckyNameLL;
    @BindView(R.id.businessLL)
    LinearLayout businessLL;
    @BindView(R.id.businessLuckyNameRecyclerView)
    RecyclerView businessLuckyNameRecyclerView;
    @BindView(R.id.NoCommentLL)
    LinearLayout NoCommentLL;
    @BindView(R.id.tobBgLL)
    LinearLayout tobBgLL;
    /**
     * Parsed from the transmitted info in onInitView. It supplies redpackId for the detail,
     * comment and refetch requests, plus pageFrom and isWin. It stays null when no info was
     * transmitted.
     */
    ReadPacketBean readPacketBean;
    /**
     * Latest packet detail from getRedPacketInfo. It is null until the first success and is
     * replaced whole on each refetch. The click handlers and the popup read it directly.
     */
    HBItemNew hbItemEmpty;
    /**
     * Created on the first showPop call and reused afterwards.
     */
    FunctionPop functionPop;
    BigImageAdapter bigImageAdapter;
    /**
     * Head-image list for the getter strip. It is built only while null, so later refetches keep
     * the first set.
     */
    private List<HBGetter> hbGetters;
    HBGetterAdapter getterAdapter;
    List<RedCommentItem> redCommentItems;
    /**
     * The local user's winning entries in this packet, recomputed by thisPacketWinning on each
     * initData. It is null before the first initData.
     */
    private List<WinningBean> myWin;
    /**
     * Assigned only when the packet is the user's own and has winners. sureSendDraw edits its data
     * in place.
     */
    LuckyBusinessAdapter businessAdapter;
    /**
     * Turned on only when the page was opened from my_join_draw. It is one of the conditions for
     * offering the confirm-receipt button.
     */
    private boolean isCanShowSureReceived = false;

    /**
     * Empty by default, so the "home" and "content" checks in onInitView simply fail when no info
     * was transmitted.
     */
    private String pageFrom = "";
    /**
     * Prefix of the share link. toShare appends the user's binding code and then the packet id as
     * a second query parameter.
     */
    private String shareUrl = "http://app.redpack.example/shareRedpack.html?bindingCode=";

    @Override
    protected void onInitView(Bundle bundle) {
        super.onInitView(bundle);
        fmHbDetailTitle.setText("抽奖红包");
        // The transmitted string is the JSON of a ReadPacketBean. When it is absent nothing is
        // fetched and the page stays unfilled.
        String transmitInfo = getTransmitInfo();
        if (EmptyUtils.isNotEmpty(transmitInfo)) {
            readPacketBean = JSONObject.parseObject(transmitInfo, ReadPacketBean.class);
            pageFrom = readPacketBean.pageFrom;
            // Starts the load chain: packet detail first, then follow state, then the UI refresh.
            getRedPacketInfo(readPacketBean.redpackId);
            if (readPacketBean.pageFrom.equals("my_join_draw")) {
                isCanShowSureReceived = true;
            }
            // Records one BROWSE for this packet each time the view initialises. The SHARE
            // counterpart is sent from shareSuccessByWeixin.
            addShareOrBrowse(String.valueOf(readPacketBean.redpackId), "BROWSE");
        }
        // When opened from home, asks the host activity through NotifyUtils with
        // tell_AC_close_dialog.
        if ("home".equals(pageFrom))
            NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_close_dialog);
        // When opened from content, the amount row is hidden up front. initData can also hide it
        // when openAmount is not positive.
        if ("content".equals(pageFrom))
            getMoneyLL.setVisibility(View.GONE);
    }
    /**
     * 初始化中奖用户
     */
    private void initNormalLuckyUserRecyclerView() {
        // Builds one entry per prize turn: real winners first, then blank WinningBean placeholders
        // up to totalTurnNum. For example, two winners with totalTurnNum 5 give a list of 5 with 3
        // blanks. With more winners than turns, no blanks are added. initData calls this only when
        // drawInfo is non-null.
        List<WinningBean> li = new ArrayList<>();
        if (hbItemEmpty != null) {
            if (hbItemEmpty.data.drawInfo != null && hbItemEmpty.data.drawInfo.winningList != null) {
                li.addAll(hbItemEmpty.data.drawInfo.winningList);
            }
            for (int i = li.size(); i < hbItemEmpty.data.drawInfo.totalTurnNum; i++) {
                li.add(new WinningBean());
            }
            /**
             * 我参与过这次抽奖时显示参与次数
             * */
            if (hbItemEmpty.data.drawInfo.hasDrawNum > 0) {
                // The join-count row is only ever made visible here and never hidden again, so it
                // stays shown once hasDrawNum was positive.
                userHaveJoinNumRl.setVisibility(View.VISIBLE);
                haveJoinNumTxt.setText("参与" + hbItemEmpty.data.drawInfo.hasDrawNum + "次");
            }
        }
        // A new adapter and a new horizontal layout manager are created on every refresh.
        LuckyUserAdapter luckyUserAdapter = new LuckyUserAdapter(R.layout.lucyky_item_layout, li);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        luckUserRecyclerView.setLayoutManager(linearLayoutManager);
        luckUserRecyclerView.setAdapter(luckyUserAdapter);
        luckyUserAdapter.setNewData(li);
    }
    /**
     * 有中奖用户
     * */
    private void initBusinessLuckyNameList() {
        if (hbItemEmpty != null) {
            // Runs only in the owner's view when there is at least one winner. The business list
            // then replaces both the normal winner strip and the lucky-user panel.
            if (hbItemEmpty.data.drawInfo != null && hbItemEmpty.data.drawInfo.winningList != null && hbItemEmpty.data.drawInfo.winningList.size() > 0) {
                businessLL.setVisibility(View.VISIBLE);
                normalLuckyNameLL.setVisibility(View.GONE);
                luckyUserLL.setVisibility(View.GONE);
                businessAdapter = new LuckyBusinessAdapter(R.layout.business_lucky_item_layout, hbItemEmpty.data.drawInfo.winningList);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                // Focus and nested scrolling are turned off so this list moves with the
                // surrounding bouncing scroll view instead of scrolling by itself.
                businessLuckyNameRecyclerView.setFocusable(false);
                businessLuckyNameRecyclerView.setNestedScrollingEnabled(false);
                businessLuckyNameRecyclerView.setLayoutManager(manager);
                businessLuckyNameRecyclerView.setAdapter(businessAdapter);
                businessAdapter.setListener(new LuckyBusinessAdapter.Listener() {
                    @Override
                    public void click(int id, int position, WinningBean bean) {
                        // The second callback argument selects the action: 0 opens a chat with the
                        // winner and 1 asks to confirm shipment. The first argument is passed on
                        // as the list index that sureSendDraw later updates.
                        switch (position) {
                            case 0:
                                toChat(bean.userId, bean.nickName);
                                break;
                            case 1:
                                showSendDialog(id, bean);
                                break;

                        }
                    }
                });
                businessAdapter.setNewData(hbItemEmpty.data.drawInfo.winningList);
            }
        }

    }

    /**
     * Whether the local user follows the packet owner. The isFollow callback sets it and addFollow
     * flips it on success. initData reads it for the icon, and addFollow reads it to pick the
     * endpoint.
     */
    boolean isFollow = false;

    public void showPop(View view) {
        if (functionPop == null) {
            functionPop = new FunctionPop(mContext);
            functionPop.setPopType(FunctionPop.pop_type_hb_detail);
            // The owner flag compares the packet's numeric userId, as a string, with the local
            // user's id. It is computed only once, when the popup is first built.
            functionPop.setWhosHb(String.valueOf(hbItemEmpty.data.userId).equals(getYQHUserLocal().id));
            functionPop.setSendRedFunctionListener(new SendRedFunctionListener() {
                @Override
                public void onClickFunctionItem(HBFunctionItem item) {
                    // Menu taps are dropped while NoFastClickUtils.isFastClick returns true.
                    if (!NoFastClickUtils.isFastClick()) {
                        switch (item.type) {
                            // Pull-back blocks the packet owner. Share opens the same dialog as
                            // the share button.
                            case HBFunctionItem.type_hbdetail_function_pull_back:
                                blackUser(hbItemEmpty.data.userId);
                                break;
                            case HBFunctionItem.type_hbdetail_function_share:
                                toShare();
                                break;
                        }
                    }
                }
            });
            // createPopup runs once, after the type, the owner flag and the listener are set.
            functionPop.createPopup();
        }
        functionPop.showDialog(view);
    }

    /**
     * 拉黑
     */
    final void blackUser(int id) {
        // Sends the owner's id as userId to U.blackUser(). On success the message field of the
        // response is shown as a toast; an unparsable body is only logged.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("userId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.blackUser(), myPGTag, jsonObject, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String datas) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(datas);
                    showToast(jsonObject.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 商家确认发货
     */
    final void sureSendDraw(final int position, int redPackId, int turnNum) {
        // The request body pairs the packet id with the single turn being shipped, under
        // currentTurnNum.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", redPackId);
            jsonObject.put("currentTurnNum", turnNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.sureDrawSend(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String datas) {
                // On success, the row at position is marked SENT and put back at the same index,
                // and notifyItemChanged with a payload redraws only that row. The list is not
                // reloaded from the server, so position must still match the row that was tapped.
                WinningBean bean = (WinningBean) businessAdapter.getData().get(position);
                bean.shopStatus = "SENT";
                businessAdapter.getData().remove(position);
                businessAdapter.getData().add(position, bean);
                businessAdapter.notifyItemChanged(position, 0);
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 用户本人确认领取奖品
     */
    final void sureReceived(int redPackId, String turnNum) {
        // turnNum may be one turn number or the comma-joined list from getAllSelectId. It is sent
        // as currentTurnNums.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", redPackId);
            jsonObject.put("currentTurnNums", turnNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.sureReceived(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String datas) {
                // On success the layout switches locally without a refetch. The confirm button is
                // hidden, the pay button is shown, and the normal winner list replaces the
                // business and lucky-user panels.
                sureReceived.setVisibility(View.GONE);
                payMoneyLL.setVisibility(View.VISIBLE);
                businessLL.setVisibility(View.GONE);
                normalLuckyNameLL.setVisibility(View.VISIBLE);
                luckyUserLL.setVisibility(View.GONE);
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 打开与该用户的会话
     */
    final void toChat(String userId, String nickName) {
        // Opens the IM conversation only once the packet detail has loaded, even though the target
        // user id comes from the caller.
        if (hbItemEmpty != null) {
            ImManager.getInstance().convers(getActivity(), userId, nickName);
        }
    }

    @OnClick({R.id.chatLL, R.id.fm_hb_detail_back_layout, R.id.guanzhuLL, R.id.hbLikeLL, R.id.shareLL,
            R.id.fm_hb_detail_right_btn, R.id.buyDrawLL, R.id.payMoneyLL, R.id.luckyHallTxt, R.id.sureReceived, R.id.userInfoLL, R.id.everyOneSaidLL})
    public void clickView(View view) {
        // All bound taps share one fast-click guard. Every case except back, the popup and the
        // lucky hall reads hbItemEmpty, so those taps expect the detail to have loaded.
        if (!NoFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.fm_hb_detail_back_layout:
                    back();
                    break;
                case R.id.fm_hb_detail_right_btn:
                    showPop(fmHbDetailRightBtn);
                    break;
                case R.id.guanzhuLL:
                    addFollow(hbItemEmpty.data.userId);
                    break;
                case R.id.chatLL:
                    toChat(String.valueOf(hbItemEmpty.data.userId), hbItemEmpty.data.nickName);
                    break;
                case R.id.hbLikeLL:
                    doLike(hbItemEmpty.data.id);
                    break;
                case R.id.shareLL:
                    toShare();
                    break;
                case R.id.buyDrawLL:
                    // Buy opens the merchant's url in the in-app web page. An empty url shows a
                    // toast instead; initData already makes the button invisible in that case.
                    if (EmptyUtils.isNotEmpty(hbItemEmpty.data.url)) {
                        disNextActivity(YQHCustomWebActivity.class, hbItemEmpty.data.url, "");
                    } else {
                        showToast("很抱歉，商家没提供购买链接");
                    }
                    break;
                case R.id.payMoneyLL:
                    // Paying is allowed only while getHaveChangeNum is positive. maxNum caps how
                    // many draws can be bought: with totalDrawNum 100 and currentDrawNum 60 it is
                    // 40. The bean reaches LuckyPayActivity as JSON.
                    if (hbItemEmpty.data.drawInfo.getHaveChangeNum() > 0) {
                        JoinDrawBean joinDrawBean = new JoinDrawBean();
                        joinDrawBean.redpackId = hbItemEmpty.data.id;
                        joinDrawBean.drawPrice = hbItemEmpty.data.drawInfo.drawPrice;
                        joinDrawBean.maxNum = hbItemEmpty.data.drawInfo.totalDrawNum - hbItemEmpty.data.drawInfo.currentDrawNum;
                        disNextActivity(LuckyPayActivity.class, JSONObject.toJSONString(joinDrawBean), "确认支付");
                    } else {
                        showToast("抱歉，当前这一轮抽奖已经结束，敬请期待下一轮");
                    }
                    break;
                case R.id.luckyHallTxt:
                    disNextActivity(LuckyHallActivity.class, "", "");
                    break;
                case R.id.sureReceived:
                    /**
                     * 确定收到奖品
                     * */
                    if (myWin != null && myWin.size() > 1) {
                        getAllUnReceivedId();
                        showReceivedSelectDialog();
                    } else if (myWin != null && myWin.size() == 1) {
                        showReceivedDialog(String.valueOf(myWin.get(0).currentTurnNum));
                    }
                    break;
                case R.id.userInfoLL:
                    // The owner's id and the packet id are passed to the next pages as strings.
                    int id = hbItemEmpty.data.userId;
                    disNextActivity(PersonalSpaceActivity.class, id + "", "");
                    break;
                case R.id.everyOneSaidLL:
                    int id1 = hbItemEmpty.data.id;
                    disNextActivity(EveryOneSaidActivity.class, id1 + "", "大家说");
                    break;
            }
        }
    }

    /**
     * 分享
     */
    final void toShare() {
        // The dialog and its ShareBody are built once, so the title, subtitle and link keep the
        // values from the first tap. With no local user it returns before building anything, and
        // the next tap tries again.
        if (yqhShareDialog == null) {
            YQHUser yqhUserLocal = getYQHUserLocal();
            if (yqhUserLocal == null) {
                return;

            }
            yqhShareDialog = new YQHShareDialog(mContext);
            yqhShareDialog.setPgTag(myPGTag);
            ShareBody shareBody = new ShareBody();
            shareBody.title = yqhUserLocal.redpackShareTitle;
            shareBody.desc = yqhUserLocal.redpackShareSubTitle;
            // The link is shareUrl, then bindingCode, then "&redpackId=" and the numeric packet
            // id.
            shareBody.link = shareUrl + yqhUserLocal.bindingCode + "&redpackId=" + hbItemEmpty.data.id;
            yqhShareDialog.setShareBody(shareBody);
        }
        yqhShareDialog.show();
    }

    /**
     * 拿到没有领取的奖品的id
     */
    private String getAllUnReceivedId() {
        // Clears and refills the same unReceivedTurnNum instance with one preselected entry per
        // win not yet received. It also returns those turn numbers, each followed by a comma:
        // turns 3 and 5 give "3,5,". It reads myWin, so the caller must have checked it is
        // non-null.
        if (unReceivedTurnNum != null) {
            unReceivedTurnNum.clear();
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (WinningBean bean : myWin) {
            if (!bean.userIsReceived()) {
                stringBuffer.append(bean.currentTurnNum + ",");
                UnReceivedBean bean1 = new UnReceivedBean();
                bean1.currentTurnNum = String.valueOf(bean.currentTurnNum);
                bean1.isSelect = true;
                unReceivedTurnNum.add(bean1);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Built once in showReceivedSelectDialog and reused afterwards; getAllSelectId reads its
     * current selection.
     */
    SureReceivedDialog sureReceivedDialog;

    /**
     * 如果中了多个奖品
     * 可以选择领取其中的一个或者多个
     */
    private void showReceivedSelectDialog() {
        // The dialog is wired to unReceivedTurnNum only when it is first built; later calls just
        // show it again. Its confirm callback turns the selection into a turn list and asks for
        // final confirmation.
        if (sureReceivedDialog == null) {
            sureReceivedDialog = new SureReceivedDialog(mContext, null);
            sureReceivedDialog.setUnReceivedData(unReceivedTurnNum);
            sureReceivedDialog.setmListener(new SureReceivedDialog.ClickListener() {
                @Override
                public void click() {
                    showReceivedDialog(getAllSelectId());
                }
            });
            sureReceivedDialog.create();
        }
        sureReceivedDialog.show();
    }

    /**
     * 拿到所有选择的中奖号
     */
    final String getAllSelectId() {
        // Joins the turn numbers of the selected entries with commas, adding no comma after the
        // entry at the list's last index. With 3, 5 and 7 all selected the result is "3,5,7". It
        // must only be called after sureReceivedDialog exists.
        StringBuffer stringBuffer = new StringBuffer();
        List<UnReceivedBean> allDatas = sureReceivedDialog.getAllDatas();
        for (int i = 0; i < allDatas.size(); i++) {
            if (allDatas.get(i).isSelect) {
                if (i == allDatas.size() - 1) {
                    stringBuffer.append(allDatas.get(i).currentTurnNum);
                } else {
                    stringBuffer.append(allDatas.get(i).currentTurnNum + ",");
                }
            }

        }
        return stringBuffer.toString();
    }

    /**
     * 确认收到奖品的提示框
     *
     * @param turnNums 要确认的中奖轮次
     */
    final void showReceivedDialog(final String turnNums) {
        // Receipt is sent only from the right-hand button; the left one shows a toast and closes.
        // turnNums is captured as given, while the packet id is read from hbItemEmpty at click
        // time.
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.title("温馨提示");
        dialog.content("确认后不可恢复，是否确认收到奖品？")
                .btnText("取消", "确定");
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        showToast("取消");
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        sureReceived(hbItemEmpty.data.id, turnNums);
                    }
                });
        dialog.show();
    }


    /**
     * 商家确定发货之前
     *
     * @param id        位置
     * @param drawCount 当前轮发货
     */
    final void showSendDialog(final int id, final WinningBean drawCount) {
        // Same two-button pattern as showReceivedDialog. The right button passes the row index,
        // the packet id and the winner's currentTurnNum to sureSendDraw.
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.title("温馨提示");
        dialog.content("确认后不可撤回，是否确认发货？")
                .btnText("取消", "确定");
        dialog.setOnBtnClickL(
                new OnBtnClickL() {//left btn click listener
                    @Override
                    public void onBtnClick() {
                        showToast("取消");
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {//right btn click listener
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        sureSendDraw(id, hbItemEmpty.data.id, drawCount.currentTurnNum);
                    }
                });
        dialog.show();
    }

    /**
     * Every UI refresh rebuilds the whole page from hbItemEmpty through initData.
     */
    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        initData();
    }

    private void initData() {
        // Nothing is drawn until both the detail and its drawInfo exist.
        if (hbItemEmpty != null) {
            if (hbItemEmpty.data.drawInfo != null) {
                // Comment loading starts here, so each refresh sends a new comment request
                // whenever commentNum is positive.
                initCommentData();
                ImageTools.getGlideImageLoader().showCircleImage(mContext, userHeadImage, hbItemEmpty.data.headImg, null);
                userNameTxt.setText(hbItemEmpty.data.nickName);
                // Rows are only hidden here and never shown again, so a hidden amount row or buy
                // button stays hidden across refreshes. INVISIBLE keeps the buy button's space in
                // the layout.
                if (hbItemEmpty.data.openAmount <= 0) {
                    getMoneyLL.setVisibility(View.GONE);
                }
                getMoneyTxt.setText(hbItemEmpty.data.openAmount + "");
                if (EmptyUtils.isEmpty(hbItemEmpty.data.url)) {
                    buyDrawLL.setVisibility(View.INVISIBLE);
                }
                /**
                 * 信息填充
                 * */
                titleTxt.setText(hbItemEmpty.data.title);
                totalTurnNumTxt.setText("共抽" + hbItemEmpty.data.drawInfo.totalTurnNum + "件");
                salePriceTxt.setText("原价¥ " + hbItemEmpty.data.drawInfo.salePrice + "元");
                progressTxt.setText(hbItemEmpty.data.drawInfo.getProgress() + "%");
                /**
                 * 进度值
                 * */
                progressBar.setMax(hbItemEmpty.data.drawInfo.totalDrawNum);
                progressBar.setProgress(hbItemEmpty.data.drawInfo.currentDrawNum);
                haveChanceTxt.setText(hbItemEmpty.data.drawInfo.getHaveChange());
                appBrowseNumTxt.setText(hbItemEmpty.data.appBrowseNum + "次阅读");
                joinDrawPriceTxt.setText(hbItemEmpty.data.drawInfo.drawPrice);
                discountPriceTxt.setText(hbItemEmpty.data.drawInfo.discountPrice);
                if (hbItemEmpty.data.isLike()) {
                    hbLikeImage.setImageResource(R.drawable.icon_zan);
                } else {
                    hbLikeImage.setImageResource(R.drawable.icon_un_zan);
                }
                hbLikeNumTxt.setText(hbItemEmpty.data.likeNum);
                // The follow icon reflects isFollow as set by the follow check that came just
                // before this refresh.
                if (isFollow) {
                    guanzhuImage.setVisibility(View.GONE);
                } else {
                    guanzhuImage.setVisibility(View.VISIBLE);
                    isFollowTxt.setText("关注");
                }
                descriptionTxt.setText(hbItemEmpty.data.description);
                haveJoinNumTxt.setText("参与" + hbItemEmpty.data.drawInfo.hasDrawNum + "次");
                showLogoImage(hbItemEmpty.data.logoImg);
                // isMy must run before the lists below. It may switch the page to the business
                // list, and the isMy flag it sets gates the confirm-receipt panel further down.
                isMy();
                initNormalLuckyUserRecyclerView();
                initImageDetailRecyclerView();
                receivedNumTxt.setText(hbItemEmpty.data.receivedNum + "人已领");
                initGetterRecyclerView();
                // The confirm-receipt panel is shown only when all of these hold: the page came
                // from my_join_draw, the packet is not the user's own, readPacketBean marks a win,
                // the user has at least one winning entry, and at least one of those entries is
                // not yet received.
                myWin = thisPacketWinning();
                if (readPacketBean != null) {
                    if (readPacketBean.isWin && myWin.size() > 0 && isCanShowSureReceived && !isMy) {
                        if (haveUnReceived()) {
                            showMyLuckyLL();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first entry of myWin that is not received, and false for an empty list.
     */
    private boolean haveUnReceived() {
        for (WinningBean bean : myWin) {
            if (!bean.userIsReceived()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the lucky-user panel and the confirm button, and hides the business list, the normal
     * winner names and the pay button. The success handler of sureReceived reverses this.
     */
    private void showMyLuckyLL() {
        luckyUserLL.setVisibility(View.VISIBLE);
        businessLL.setVisibility(View.GONE);
        normalLuckyNameLL.setVisibility(View.GONE);
        sureReceived.setVisibility(View.VISIBLE);
        payMoneyLL.setVisibility(View.GONE);
    }

    /**
     * Only ever set to true in this class, so it stays true once the owner check has matched.
     */
    private boolean isMy = false;

    /**
     * 判断这个红包是否是我本人发出来的
     */
    private void isMy() {
        if (hbItemEmpty != null) {
            if (String.valueOf(hbItemEmpty.data.userId).equals(getYQHUserLocal().id)) {
                isMy = true;
                guanzhuLL.setVisibility(View.GONE);
                chatLL.setVisibility(View.GONE);
                initBusinessLuckyNameList();
            }
        }
    }

    /**
     * 初始化评论信息
     */
    private void initCommentData() {
        // commentNum is a string. Only a positive number triggers getCommentList; an empty value
        // or zero shows the no-comment panel.
        if (hbItemEmpty != null) {
            if (EmptyUtils.isNotEmpty(hbItemEmpty.data.commentNum)) {
                if (Integer.valueOf(hbItemEmpty.data.commentNum) > 0) {
                    getCommentList();
                } else {
                    NoCommentLL.setVisibility(View.VISIBLE);
                    haveCommentLL.setVisibility(View.GONE);
                }
            } else {
                NoCommentLL.setVisibility(View.VISIBLE);
                haveCommentLL.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示logo
     */
    private void showLogoImage(String logoImg) {
        // Loads the logo at original size, then sets the view to full screen width with a height
        // that keeps the bitmap's ratio. A 600 by 400 image on a 1080-wide screen gets height 1080
        // * 400 / 600 = 720. Multiplying before dividing keeps integer precision. A failed load
        // shows default_icon.
        Glide.with(mContext).load(logoImg).asBitmap().into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int h = ScreenUtil.getScreenWidth() * height / width;
                ViewGroup.LayoutParams para = logoImage.getLayoutParams();
                para.width = ScreenUtil.getScreenWidth();
                para.height = h;
                logoImage.setLayoutParams(para);
                logoImage.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                logoImage.setImageResource(R.drawable.default_icon);
            }
        });
    }

    /**
     * Runs only when userInfoList is non-null. The adapter is recreated over hbGetters on each
     * refresh. Any tap opens HBGetterActivity for this packet id, whichever head was tapped.
     */
    private void initGetterRecyclerView() {
        if (hbItemEmpty != null) {
            if (hbItemEmpty.data.userInfoList != null) {
                // hbGetters is filled only while null, from each user's head image, so a refetched
                // getter list does not replace it.
                if (hbGetters == null) {
                    hbGetters = new ArrayList<>();
                    if (hbItemEmpty != null && hbItemEmpty.data.userInfoList != null) {
                        for (int i = 0; i < hbItemEmpty.data.userInfoList.size(); i++) {
                            HBGetter hbGetter = new HBGetter();
                            hbGetter.headImgUrl = hbItemEmpty.data.userInfoList.get(i).headImg;
                            hbGetters.add(hbGetter);
                        }
                    }

                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                getterRecycleView.setLayoutManager(linearLayoutManager);
                getterRecycleView.setEnabled(true);
                getterAdapter = new HBGetterAdapter(mContext, R.layout.item_getterimg, hbGetters);
                getterAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                        disNextActivity(HBGetterActivity.class, String.valueOf(hbItemEmpty.data.id), "");
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                        return false;
                    }
                });
                getterRecycleView.setAdapter(getterAdapter);
            }

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_lucky_hongbao_detail_layout;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * The base class's request hooks are left empty here; every request in this class goes
     * directly through HttpTools.
     */
    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected org.json.JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected void onSuccess(String datas) {

    }

    @Override
    protected void onFailure(String error) {

    }

    /**
     * Fetches the detail by redpackId. On success the parsed HBItemNew replaces hbItemEmpty and
     * the follow check for its owner starts; the page is redrawn only after that check succeeds.
     * The failure callbacks are empty, so hbItemEmpty keeps its previous value.
     */
    public void getRedPacketInfo(String id) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getRedPacketInfo(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String datas) {
                hbItemEmpty = JSONObject.parseObject(datas, HBItemNew.class);
                isFollow(hbItemEmpty.data.userId);
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 判断是否关注
     */
    final void isFollow(int userid) {
        // Sends followUserId to U.checkFollow(). A data field equal to YES sets isFollow, and any
        // other value clears it. A JSON error leaves the flag unchanged, but sendUpdateUiMsg still
        // runs because it sits outside the try.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("followUserId", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.checkFollow(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String datas) {
                org.json.JSONObject jsonObject1;
                try {
                    jsonObject1 = new org.json.JSONObject(datas);
                    String goalFollow = jsonObject1.getString("data");
                    if (!EmptyUtils.isEmpty(jsonObject1) && goalFollow.equals("YES")) {
                        isFollow = true;
                    } else {
                        isFollow = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sendUpdateUiMsg();
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 点赞
     */
    private void doLike(int redPacketId) {
        // The endpoint is chosen from the current like state, and that state flips only on
        // success. A liked packet with likeNum "12" becomes unliked with "11", and the icon and
        // text colour change to match. likeNum is kept as a string and must parse as an integer.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", redPacketId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(hbItemEmpty.data.isLike() ? U.cancelRedLike() : U.addRedLike(), myPGTag, jsonObject, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String datas) {
                if (hbItemEmpty.data.isLike()) {
                    hbItemEmpty.data.isLike = "NO";
                    hbLikeImage.setImageResource(R.drawable.icon_un_zan);
                    hbItemEmpty.data.likeNum = String.valueOf((Integer.valueOf(hbItemEmpty.data.likeNum) - 1));
                    hbLikeNumTxt.setText(hbItemEmpty.data.likeNum);
                    hbLikeNumTxt.setTextColor(Color.parseColor("#6C7076"));
                } else {
                    hbItemEmpty.data.isLike = "YES";
                    hbLikeImage.setImageResource(R.drawable.icon_zan);
                    hbItemEmpty.data.likeNum = String.valueOf((Integer.valueOf(hbItemEmpty.data.likeNum) + 1));
                    hbLikeNumTxt.setText(hbItemEmpty.data.likeNum);
                    hbLikeNumTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
                }
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 关注或者取消关注
     */
    private void addFollow(int id) {
        // isFollow picks the cancel or add endpoint and is flipped only after success. The
        // server's message is then shown, and the icon and label are updated to the new state.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("followUserId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(isFollow ? U.cancelFollow() : U.addFollow(), myPGTag, jsonObject, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String datas) {
                isFollow = !isFollow;
                try {
                    org.json.JSONObject jsonObject1 = new org.json.JSONObject(datas);
                    showToast(jsonObject1.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isFollow) {
                    guanzhuImage.setVisibility(View.GONE);
                    isFollowTxt.setText("已关注");
                } else {
                    guanzhuImage.setVisibility(View.VISIBLE);
                    isFollowTxt.setText("关注");
                }
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 初始化图片
     */
    private void initImageDetailRecyclerView() {
        // The image list is shown only when there is more than one image. The adapter and its
        // click handler are built once; later refreshes just swap in the latest imgList.
        if (hbItemEmpty.data.imgList.size() > 1) {
            if (bigImageAdapter == null) {
                bigImageAdapter = new BigImageAdapter(R.layout.big_image_item, hbItemEmpty.data.imgList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                imageDetailRecyclerView.setLayoutManager(linearLayoutManager);
                bigImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap opens the big-image viewer with the tapped index and all image
                        // paths, serialised as a BigImageBean.
                        BigImageBean bigImageBean = new BigImageBean();
                        bigImageBean.selectIndex = position;
                        bigImageBean.urlList = creatImageList();
                        disNextActivity(FactoryBigImgMainActivity.class, JSONObject.toJSONString(bigImageBean), "");
                    }
                });
                imageDetailRecyclerView.setAdapter(bigImageAdapter);
            }
            bigImageAdapter.setNewData(hbItemEmpty.data.imgList);
        }
    }

    /**
     * Collects the path of each ImgListBean in the adapter's current data, in order, so the
     * indexes match the position passed as selectIndex.
     */
    final ArrayList<String> creatImageList() {
        ArrayList<String> li = new ArrayList<>();
        for (int i = 0; i < bigImageAdapter.getData().size(); i++) {
            li.add(((HBItemEmpty.ImgListBean) bigImageAdapter.getData().get(i)).path);
        }
        return li;
    }

    /**
     * Draws only the first entry of redCommentItems. The time shown is updateTime when present,
     * otherwise createTime, both formatted by TimeUtil.getNewsTimeText.
     */
    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        if (redCommentItems != null && redCommentItems.size() > 0) {
            RedCommentItem redCommentItem = redCommentItems.get(0);
            /**
             * 头像
             * */
            ImageTools.getGlideImageLoader().showCircleImage(mContext, commentHeadImage, redCommentItem.headImg, null);
            commentLikeNumTxt.setText(redCommentItem.likeNum + "");
            commentNickNameTxt.setText(redCommentItem.nickName);
            if (!EmptyUtils.isEmpty(redCommentItem.updateTime)) {
                commentTime.setText(TimeUtil.getNewsTimeText(redCommentItem.updateTime));
            } else {
                commentTime.setText(TimeUtil.getNewsTimeText(redCommentItem.createTime));
            }
            if (redCommentItem.isCommentLike()) {
                commentLikeImage.setImageResource(R.drawable.btn_dianzan);
            } else {
                commentLikeImage.setImageResource(R.drawable.btn_no_dianzan);
            }
            commentTxt.setText(redCommentItem.content);
        }
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // Requests page 1 with up to 20 comments for readPacketBean.redpackId. The string under
        // data.list is parsed into redCommentItems, and the part-2 refresh is requested only when
        // that string is non-empty.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", readPacketBean.redpackId);
            jsonObject.put("page", 1);
            jsonObject.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getCommentList(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String datas) {
                try {
                    String content = new org.json.JSONObject(datas).getJSONObject("data").getString("list");
                    if (!EmptyUtils.isEmpty(content)) {
                        redCommentItems = JSONObject.parseArray(content, RedCommentItem.class);
                        sendUpdatePart2UiMsg();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * After a successful draw join, refetches the packet so the whole load chain and initData run
     * again with fresh counts.
     */
    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        if (notifyInfo.type == NotifyInfo.tell_AC_join_draw_sucess) {
            getRedPacketInfo(readPacketBean.redpackId);
        }
    }

    /**
     * 取出我的领取的所有中奖号码
     */
    private List<WinningBean> thisPacketWinning() {
        // Keeps the winningList entries whose userId equals the local user's id, in their original
        // order. A user who won several turns appears once per turn. It returns an empty list when
        // the detail, drawInfo or winningList is missing.
        List<WinningBean> li = new ArrayList<>();
        if (hbItemEmpty != null) {
            if (hbItemEmpty.data.drawInfo != null && hbItemEmpty.data.drawInfo.winningList != null) {
                for (int i = 0; i < hbItemEmpty.data.drawInfo.winningList.size(); i++) {
                    if (getYQHUserLocal().id.equals(hbItemEmpty.data.drawInfo.winningList.get(i).userId)) {
                        li.add(hbItemEmpty.data.drawInfo.winningList.get(i));
                    }
                }
                return li;
            } else {
                return li;
            }
        }
        return li;
    }

    /**
     * Created eagerly and refilled in place by getAllUnReceivedId. The same instance is handed to
     * sureReceivedDialog when the dialog is built.
     */
    private List<UnReceivedBean> unReceivedTurnNum = new ArrayList<>();

    /**
     * 增加浏览或者分享次数
     */
    private void addShareOrBrowse(String id, final String type) {
        // Sends the packet id and a type to U.addExtendNum(): BROWSE from onInitView, SHARE from
        // shareSuccessByWeixin.
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("redpackId", id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.addExtendNum(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String datas) {
                type.equals("SHARE");
            }

            @Override
            public void onPgError(String error) {

            }

            @Override
            public void onPgUnSuccess(String datas) {

            }
        });
    }

    /**
     * 微信分享成功后记录分享
     */
    @Override
    protected void shareSuccessByWeixin() {
        // Records a SHARE using the packet id from hbItemEmpty, which toShare also reads to build
        // the share link.
        super.shareSuccessByWeixin();
        addShareOrBrowse(String.valueOf(hbItemEmpty.data.id), "SHARE");
    }
}

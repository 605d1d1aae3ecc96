/*
 * Shows one franchise listing fetched by its id and lets the viewer act on it. onInitView compares
 * the listing owner's id from the arguments with the logged-in user's id and inflates one of two
 * view stubs: an owner panel showing the latest received comment, or a visitor form for leaving a
 * comment. getUrl, getJsonParams and getRequestType describe the detail request, and onSuccess
 * parses its response into detailBean, which most later click handlers and requests read. Address
 * picks for the visitor form arrive through notifyAllActivity. Favouriting, reporting, sharing,
 * chatting, calling and editing each go through their own request or dialog.
 */
package com.garrorix.yiqihong.ui.fragment.Merchants;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.push.Logger;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.hongbao.HBUploadData;
import com.garrorix.yiqihong.bean.merchants.MerchantsDetailBean2;
import com.garrorix.yiqihong.bean.merchants.MerchantsDetailEmpty;
import com.garrorix.yiqihong.bean.merchants.MerchantsPayBean;
import com.garrorix.yiqihong.bean.merchants.investComment;
import com.garrorix.yiqihong.bean.share.ShareBody;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.ui.activity.gaode.LocationBean;
import com.garrorix.yiqihong.ui.activity.gaode.PoiActivity;
import com.garrorix.yiqihong.ui.activity.merchants.CommentListActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MerchanstPayActivity;
import com.garrorix.yiqihong.ui.activity.merchants.ReleaseMerantsActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.RxToast;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.view.dialog.BottomDialogListener;
import com.garrorix.yiqihong.view.dialog.NormalBottomDialog;
import com.garrorix.yiqihong.view.dialog.UpRankingDialog;
import com.garrorix.yiqihong.view.dialog.YQHShareDialog;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.ExpandableTextView;
import com.garrorix.yiqihong.view.textview.NoClickEditext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商招详情
 */


public class MerchantsDetailFragment extends LBNormalFragment {

    /**
     * Views bound by ButterKnife from the fragment layout; the views inside the two stubs have no
     * binding annotation and are looked up by hand after a stub is inflated.
     */
    @BindView(R.id.my_head)
    ImageView myHead;
    @BindView(R.id.nickNameTxt)
    TextView nickNameTxt;
    @BindView(R.id.signatureTxt)
    TextView signatureTxt;
    @BindView(R.id.followNumTxt)
    TextView followNumTxt;
    @BindView(R.id.funsNumTxt)
    TextView funsNumTxt;
    @BindView(R.id.bgaBanner)
    BGABanner bgaBanner;
    @BindView(R.id.myRlBtn)
    RelativeLayout myRlBtn;
    @BindView(R.id.investTitleTxt)
    TextView investTitleTxt;
    @BindView(R.id.brandNameTxt)
    TextView brandNameTxt;
    @BindView(R.id.categoryTxt)
    TextView categoryTxt;
    @BindView(R.id.investAddressTxt)
    TextView investAddressTxt;
    @BindView(R.id.TZmoneyTxt)
    TextView TZmoneyTxt;
    @BindView(R.id.timeTxt)
    TextView timeTxt;
    @BindView(R.id.jiaMengDes)
    ExpandableTextView jiaMengDes;
    @BindView(R.id.brandDesLL)
    LinearLayout brandDesLL;
    @BindView(R.id.brandDesTxt)
    ExpandableTextView brandDesTxt;
    @BindView(R.id.businessAddress)
    TextView businessAddress;
    @BindView(R.id.businessNameTxt)
    TextView businessNameTxt;
    @BindView(R.id.businessPhoneTxt)
    TextView businessPhoneTxt;
    @BindView(R.id.XCMoneyTxt)
    TextView XCMoneyTxt;
    @BindView(R.id.oneClickMoneyTxt)
    TextView oneClickMoneyTxt;
    @BindView(R.id.canClickTxt)
    TextView canClickTxt;
    @BindView(R.id.rankingTxt)
    TextView rankingTxt;
    @BindView(R.id.intentionTxt)
    TextView intentionTxt;
    @BindView(R.id.browseTxt)
    TextView browseTxt;
    @BindView(R.id.shareTxt)
    TextView shareTxt;
    @BindView(R.id.OtherMerchantViewStub)
    ViewStub OtherMerchantViewStub;
    @BindView(R.id.myMerchantViewStub)
    ViewStub myMerchantViewStub;
    @BindView(R.id.rootLL)
    LinearLayout rootLL;
    @BindView(R.id.base_title_back)
    ImageView baseTitleBack;
    @BindView(R.id.leftImage)
    ImageView leftImage;
    @BindView(R.id.rightImage)
    ImageView rightImage;
    @BindView(R.id.popImage)
    ImageView popImage;
    @BindView(R.id.jiaMengLL)
    LinearLayout jiaMengLL;
    @BindView(R.id.myCanInfoLL)
    LinearLayout myCanInfoLL;
    @BindView(R.id.businessAddressInfo)
    LinearLayout businessAddressInfo;
    @BindView(R.id.changeImage)
    ImageView changeImage;
    @BindView(R.id.shareImage)
    ImageView shareImage;
    @BindView(R.id.collectionImage)
    ImageView collectionImage;

    //《-----------------------我分享的招商代码------------------------------->
    @BindView(R.id.btnUpRanking)
    TextView btnUpRanking;
    @BindView(R.id.btnRecharge)
    TextView btnRecharge;
    /**
     * Owner panel views, assigned only in initMyMerchantsViewStub, so they stay null on a
     * visitor's screen and may be touched only when isMyMerchant is true.
     */
    TextView messageNameTxt;
    TextView messageDesTxt;
    TextView moreCommentTxt;
    TextView liveMessageTimeTxt;
    TextView messagePhoneTxt;
    TextView messageAddressTxt;
    //<!------------------------我分享的招商代码-------------------------------》
    boolean isMyMerchant = false;//是否为我的加盟

    //《-----------------------我要加盟代码------------------------------->
    TextView chatLL;//跟我聊天
    /**
     * Visitor form views, assigned only in initOtherViewStub; on the owner's own listing they stay
     * null, which is why setData checks !isMyMerchant before filling them.
     */
    EditText nameInput;//真实姓名
    EditText phoneInput;//联系方式
    NoClickEditext addressInput;//详细地址
    ImageView addressImage;//定位图标
    EditText messageInput;//留言输入框
    TextView btnSubmitMessage;//留言按钮
    /**
     * Although grouped with the visitor views, this layout is assigned in initMyMerchantsViewStub,
     * so it is null for visitors and onSuccess checks it before hiding it.
     */
    LinearLayout messageReceiverLL; /*上一次的留言内容*/
    /**
     * Last location picked on the map screen, parsed in notifyAllActivity; only its address
     * reaches the form, while latitude and longitude go to preferences.
     */
    HBUploadData uploadData;//地址选择Bean
    @BindView(R.id.navigationImage)
    ImageView navigationImage;
    //<!------------------------我要加盟代码-------------------------------》


    private FunctionPop pop;
    /**
     * Dialogs built on first use and then reused, so values captured when they were created, such
     * as the phone number or ranking data, are not refreshed later.
     */
    UpRankingDialog upRankingDialog;
    NormalBottomDialog bottomDialog;
    /**
     * Parsed detail response; null until onSuccess or requestInvestData succeeds, and read by most
     * action handlers below.
     */
    MerchantsDetailBean2 detailBean;
    /**
     * Listing id read from the arguments in onInitView and sent by both getJsonParams and
     * requestInvestData.
     */
    String investId; //该加盟商家的id

    /**
     * Inflates the owner panel and caches its views; a ViewStub can be inflated only once, so this
     * runs a single time from onInitView.
     */
    private void initMyMerchantsViewStub() {
        View view = myMerchantViewStub.inflate();
        messageNameTxt = view.findViewById(R.id.messageNameTxt);

        messageReceiverLL = view.findViewById(R.id.myReceiverMessageLL);
        messagePhoneTxt = view.findViewById(R.id.messagePhone);
        messageAddressTxt = view.findViewById(R.id.messageAddress);

        messageDesTxt = view.findViewById(R.id.messageDesTxt);
        liveMessageTimeTxt = view.findViewById(R.id.liveMessagetimeTxt);
        moreCommentTxt = view.findViewById(R.id.moreCommentTxt);
        // Opens the full comment list for this listing, passing the listing id and its owner's id
        // as strings.
        moreCommentTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("investId", detailBean.data.invest.investId);
                bundle.putString("userId", String.valueOf(detailBean.data.invest.userId));
                disNextActivity(CommentListActivity.class, bundle, "留言列表");
            }
        });
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The owner check compares the int argument "userID" with the logged-in user's id parsed
        // from its string form; for example userID 42 and local userId "42" select the owner
        // panel, and anything else selects the visitor form.
        super.onInitView(savedInstanceState);
        Bundle bundle = getArguments();
        int userId = bundle.getInt("userID");
        if (userId == Integer.valueOf(getYQHUserLocal().userId)) {//我的加盟
            isMyMerchant = true;
            initMyMerchantsViewStub();
        } else {
            // Visitors get the overflow menu button, whose popup offers sharing and reporting,
            // along with the comment form.
            popImage.setVisibility(View.VISIBLE);
            //显示“我要加盟”
            initOtherViewStub();
        }
        // investId is read after the stub choice; it is first needed when the detail request
        // parameters are built.
        investId = bundle.getString("investId");
    }

    /**
     * Opens a chat with the listing owner, passing the owner id as a string and the nickname;
     * nothing happens until the detail has loaded.
     */
    final void toChat() {
        if (detailBean == null) {
            return;
        }
        ImManager.getInstance().convers(getActivity(), String.valueOf(detailBean.data.invest.userId), detailBean.data.invest.nickname);
    }

    /**
     * ---------------------------------- 我要加盟代码----------------------
     */
    private void initOtherViewStub() {
        // Inflates the visitor form and wires three buttons: the location icon opens the map
        // picker, whose result comes back through notifyAllActivity; submit runs commitMessage;
        // chat runs toChat.
        View view = OtherMerchantViewStub.inflate();
        chatLL = view.findViewById(R.id.chatLL);
        nameInput = view.findViewById(R.id.nameInput);
        phoneInput = view.findViewById(R.id.phoneInput);
        messageInput = view.findViewById(R.id.messageInput);
        addressInput = view.findViewById(R.id.addressInput);
        addressImage = view.findViewById(R.id.addressImage);
        btnSubmitMessage = view.findViewById(R.id.btnSubmitMessage);
        addressImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disNextActivity(PoiActivity.class, "", "");
            }
        });
        btnSubmitMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitMessage();
            }
        });
        chatLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChat();
            }
        });

    }

    /**
     * Handles the broadcast carrying a picked area as JSON text. The coordinates are saved to
     * preferences before the addressInput null check, so an owner's screen, which has no form,
     * still stores them.
     */
    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        if (notifyInfo.type == NotifyInfo.tell_AC_select_area) {
            String hbUploadData = notifyInfo.info;
            PGLog.e(hbUploadData);
            HBUploadData upLoadData = JSON.parseObject(hbUploadData, HBUploadData.class);
            // A null parse result leaves uploadData, the preferences and the form unchanged.
            if (upLoadData != null) {
                uploadData = upLoadData;
                PreferenceUtil.commitString("latitude", uploadData.latitude);
                PreferenceUtil.commitString("longitude", uploadData.longitude);
                if (addressInput == null) return;
                addressInput.setText(uploadData.address);
                Logger.e("Main", upLoadData.limitProvince + upLoadData.limitCity + upLoadData.limitCountry);
            }
        }
    }

    ///<!------------------------我要加盟代码-------------------------------》

    public static MerchantsDetailFragment newInstance(Bundle bundle) {
        // A null bundle leaves the fragment without arguments; onInitView reads "userID" and
        // "investId" from them.
        MerchantsDetailFragment fragment = new MerchantsDetailFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_merchants_detail_layout;
    }

    @Override
    protected String getUrl() {
        return U.getZaoShangList();
    }

    /**
     * Body of the detail request: the listing id, status 1 and the viewer's id. requestInvestData
     * builds the same three fields by hand.
     */
    @Override
    protected JSONObject getJsonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("investId", investId);
            jsonObject.put("investStatus", 1);
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns null; the request fields come from getJsonParams instead.
     */
    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    /**
     * The same value is passed as the request type when getShareInfo and commitMessage send their
     * own requests.
     */
    @Override
    protected int getRequestType() {
        return 0x00000003;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void onSuccess(String response) {
        // The root layout is revealed only here, after data has arrived; parsing then replaces any
        // earlier detailBean.
        rootLL.setVisibility(View.VISIBLE);
        detailBean = com.alibaba.fastjson.JSONObject.parseObject(response, MerchantsDetailBean2.class);
        // For an owner with no received comment, the last-comment layout is hidden; for visitors
        // messageReceiverLL is null, so nothing happens.
        if (detailBean.data.investComment == null) {
            if (messageReceiverLL != null) {
                messageReceiverLL.setVisibility(View.GONE);
            }
        }
        // The order matters. setData first fills the inputs from the server comment.
        // setShowOrHiden then locks them, and for other users' listings reloads the locally saved
        // comment only when the server holds no comment for this listing.
        setData(detailBean);
        setShowOrHiden();
        //更新招商查看信息
        updateMerchantsSeeInfo();
    }

    //判断那些控件显示与隐藏
    private void setShowOrHiden() {
        // Owners get the edit and share icons, the paid-promotion block, business contact details
        // and the recharge row, and lose the overflow menu. Visitors see the contact details and
        // the call row only once the server reports a comment from them, and then with the contact
        // name hidden.
        if (isMyMerchant) {//自己的加盟商家
            changeImage.setVisibility(View.VISIBLE);
            shareImage.setVisibility(View.VISIBLE);
            popImage.setVisibility(View.GONE);
            myCanInfoLL.setVisibility(View.VISIBLE);
            businessAddressInfo.setVisibility(View.VISIBLE);
            myRlBtn.setVisibility(View.VISIBLE);
        } else {//别人的加盟商家
            myCanInfoLL.setVisibility(View.GONE);
            popImage.setVisibility(View.VISIBLE);
            if (detailBean.data.investComment != null) {
                businessAddressInfo.setVisibility(View.VISIBLE);
                businessNameTxt.setVisibility(View.GONE);
                jiaMengLL.setVisibility(View.VISIBLE);
            }
            // Locks the form if the server already holds a comment; otherwise the form stays
            // editable and is prefilled from the locally saved comment just below.
            hidenMessageCommitBtn();
            //获取我本地上次的留言信息
            if (detailBean.data.investComment == null) {
                getMyLocalComment();
            }
        }
    }

    /**
     * Copies the listing fields into the views. The business address joins province, city,
     * district and street with no separator; for example the fields "A", "B", "C" and "D" appear
     * after the caption as "ABCD".
     */
    private void setData(MerchantsDetailBean2 detailBean) {
        if (!TextUtils.isEmpty(detailBean.data.invest.headimgurl)) {
            ImageTools.getGlideImageLoader().showCircleImage(mContext, myHead, detailBean.data.invest.headimgurl, null);
        }
        nickNameTxt.setText(detailBean.data.invest.nickname);
        if (TextUtils.isEmpty(detailBean.data.invest.signature)) {
            signatureTxt.setText(mContext.getResources().getString(R.string.to_sign));
        } else {
            signatureTxt.setText(detailBean.data.invest.signature);
        }
        followNumTxt.setText(detailBean.data.invest.totalSuperstarCount);
        funsNumTxt.setText(detailBean.data.invest.totalFansCount);
        investTitleTxt.setText(detailBean.data.invest.investTitle);
        brandNameTxt.setText(detailBean.data.invest.investBrandName);
        categoryTxt.setText(detailBean.data.invest.navigationName);
        investAddressTxt.setText("招商地区：" + detailBean.data.invest.investCountry);
        TZmoneyTxt.setText("投资金额：" + detailBean.data.invest.investTZMoney);
        timeTxt.setText(detailBean.data.invest.investCreateTime);
        jiaMengDes.setText(detailBean.data.invest.investDescribe);
        brandDesTxt.setText(detailBean.data.invest.investBrandIntroduce);

        businessAddress.setText("商家地址：" + detailBean.data.invest.investBusinessProvince + detailBean.data.invest.investBusinessCity + detailBean.data.invest.investBusinessDistrict + detailBean.data.invest.investBusinessAddress);
        businessNameTxt.setText("联 系 人： " + detailBean.data.invest.investBusinessName);
        businessPhoneTxt.setText("联系电话： " + detailBean.data.invest.investBusinessPhone);

        // The two money values go through String.valueOf, so they show as their plain numeric
        // text.
        XCMoneyTxt.setText(String.valueOf(detailBean.data.invest.investXCMoney));
        oneClickMoneyTxt.setText(String.valueOf(detailBean.data.invest.investClickMoney));
        canClickTxt.setText(detailBean.data.invest.investYJclickCount);
        // The estimated click count and ranking sit in the owner's block, which setShowOrHiden
        // hides for visitors.
        rankingTxt.setText(detailBean.data.invest.investYJRanking);

        intentionTxt.setText("意向次数：" + detailBean.data.invest.investIntentionCount);
        browseTxt.setText("浏览次数：" + detailBean.data.invest.investBrowseCount);
        shareTxt.setText("分享次数：" + detailBean.data.invest.investShareCount);

        // The server comment fills the editable form for a visitor and the read-only panel for an
        // owner; each branch touches only the views that its own stub created.
        if (detailBean.data.investComment != null && !isMyMerchant) {//自己加盟的商家
            nameInput.setText(detailBean.data.investComment.name);
            phoneInput.setText(detailBean.data.investComment.phone);
            addressInput.setText(detailBean.data.investComment.address);
            messageInput.setText(detailBean.data.investComment.comment);
        } else if (detailBean.data.investComment != null) {
            messageNameTxt.setText(detailBean.data.investComment.name);
            liveMessageTimeTxt.setText(detailBean.data.investComment.comCreateTime);
            messagePhoneTxt.setText(detailBean.data.investComment.phone);
            messageAddressTxt.setText(detailBean.data.investComment.address);
            messageDesTxt.setText(detailBean.data.investComment.comment);
        }
        // An empty brand introduction hides the whole section; nothing here shows it again.
        if (TextUtils.isEmpty(detailBean.data.invest.investBrandIntroduce)) {
            brandDesLL.setVisibility(View.GONE);
        }
        initBGABanner(detailBean);
        //初始化收藏的状态
        if (detailBean.data.invest.connectState.equals("cancelConnection")) {//没有收藏
            havaCollectionMerchant = false;
            collectionImage.setImageResource(R.drawable.un_collection);
        } else if (detailBean.data.invest.connectState.equals("connection")) {//已经收藏
            havaCollectionMerchant = true;
            collectionImage.setImageResource(R.drawable.conllect);
        }
    }

    /**
     * Builds the popup menu on first call and reuses it afterwards. Rapid repeat taps on an item
     * are dropped by the fast-click check, and only the share and report items trigger an action.
     */
    public void showPop() {
        if (pop == null) {
            pop = new FunctionPop(mContext);
            pop.setPopType(FunctionPop.pop_type_hb_detail);
            pop.setSendRedFunctionListener(new SendRedFunctionListener() {
                @Override
                public void onClickFunctionItem(HBFunctionItem item) {
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    switch (item.type) {
                        case HBFunctionItem.type_hbdetail_function_share:
                            toShare();
                            break;
                        case HBFunctionItem.type_hbdetail_function_tousu:
                            reportMerchant();
                            break;
                    }
                }
            });
            pop.createPopup();
        }
        pop.showDialog(popImage);
    }

    /**
     * True when the viewer has favourited this listing; set from connectState in setData and
     * flipped only after a favourite request succeeds.
     */
    boolean havaCollectionMerchant = false;

    /**
     * Posts the listing id and the owner id to the share endpoint under the fragment's request
     * tag; all three callbacks ignore the outcome.
     */
    private void getShareInfo() {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("investId", detailBean.data.invest.investId);
            paramsJson.put("userId", detailBean.data.invest.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YQHStringCallBack callBack = new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
            }

            @Override
            public void onPgError(String errorMessage) {
            }

            @Override
            public void onPgUnSuccess(String errorMessage) {
            }
        };
        HttpTools.sendJsonRequest(U.shareMerchants(), myPGTag,
                getRequestType(), paramsJson, callBack);
    }

    //分享商招
    final void toShare() {
        // The share dialog is created once and reused. With no local user nothing is created, so a
        // later tap tries again; the share link carries the viewer's user id.
        if (yqhShareDialog == null) {
            YQHUser loginUser = getYQHUserLocal();
            if (loginUser == null) return;
            yqhShareDialog = new YQHShareDialog(mContext);
            yqhShareDialog.setPgTag(myPGTag);
            ShareBody shareBody = new ShareBody();
            shareBody.title = "星光用红包代替街边宣传，让您的广告瞬间覆盖全国！";
            shareBody.desc = "发广告，小微商家选择用星光app，高效、互动、直观！";
            shareBody.link = "http://app.example/?userid=" + loginUser.userId + "&shareid=";
            yqhShareDialog.setShareBody(shareBody);
        }
        yqhShareDialog.show();
    }

    //初始化轮播图
    private void initBGABanner(MerchantsDetailBean2 detailBean) {
        // Collects the image URLs in list order, and the adapter loads each one into its page
        // through the image loader. With zero or one image, autoplay is turned off because there
        // is nothing to rotate to.
        final List<String> urlList = new ArrayList();
        for (int i = 0; i < detailBean.data.invest.investImages.size(); i++) {
            urlList.add(detailBean.data.invest.investImages.get(i).url);
        }
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
                ImageTools.getGlideImageLoader().showImage(mContext, itemView, model, null);
            }
        });
        bgaBanner.setData(urlList, null);
        if (urlList.size() <= 1) {
            bgaBanner.setAutoPlayAble(false);
        }
    }

    //已有留言时隐藏提交按钮并禁用输入
    private void hidenMessageCommitBtn() {
        // Makes the visitor form read-only when the server already has this viewer's comment: the
        // submit button and location icon disappear, and each input loses its background and
        // editing. It is called only on the visitor path, since these views are null for owners.
        if (detailBean.data.investComment != null) {
            btnSubmitMessage.setVisibility(View.GONE);
            nameInput.setBackground(null);
            nameInput.setEnabled(false);
            phoneInput.setBackground(null);
            phoneInput.setEnabled(false);
            addressInput.setBackground(null);
            addressInput.setEnabled(false);
            messageInput.setBackground(null);
            messageInput.setEnabled(false);
            addressImage.setVisibility(View.GONE);
        }
    }

    /**
     * Same lock as the no-argument version, but driven by the flag instead of the server comment,
     * so it can run right after a submission succeeds, while detailBean still holds no comment.
     */
    final void hidenMessageCommitBtn(boolean issucess) {
        if (issucess) {
            btnSubmitMessage.setVisibility(View.GONE);
            nameInput.setBackground(null);
            nameInput.setEnabled(false);
            phoneInput.setBackground(null);
            phoneInput.setEnabled(false);
            addressInput.setBackground(null);
            addressInput.setEnabled(false);
            messageInput.setBackground(null);
            messageInput.setEnabled(false);
            addressImage.setVisibility(View.GONE);
        }
    }

    //获取我本地上次的留言信息
    public void getMyLocalComment() {
        // Prefills the form from the comment last saved by commitMessage. The preference key holds
        // a single comment with no listing id in it, so the form shows the last comment submitted
        // from any listing.
        String myComment = PreferenceUtil.getString("my_investComment", null);
        if (myComment != null) {
            investComment comment = com.alibaba.fastjson.JSONObject.parseObject(myComment, investComment.class);
            nameInput.setText(comment.name);
            phoneInput.setText(comment.phone);
            addressInput.setText(comment.address);
            messageInput.setText(comment.comment);
        }
    }

    //提交留言
    final void commitMessage() {
        // Checks the four trimmed fields in the order name, phone, address, message; the first
        // empty one shows its prompt and stops the submission, so a form with only the name filled
        // reports the missing phone.
        JSONObject jsonParams;
        String name;
        String phone;
        String address;
        String comment;
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            RxToast.showToast("请填写真实姓名");
            return;
        } else {
            name = nameInput.getText().toString().trim();
        }
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            RxToast.showToast("请填写联系方式");
            return;
        } else {
            phone = phoneInput.getText().toString().trim();
        }
        if (TextUtils.isEmpty(addressInput.getText().toString().trim())) {
            RxToast.showToast("请选择详细地址");
            return;
        } else {
            address = addressInput.getText().toString().trim();
        }
        if (TextUtils.isEmpty(messageInput.getText().toString().trim())) {
            RxToast.showToast("请输入留言");
            return;
        } else {
            comment = messageInput.getText().toString().trim();
        }

        // The body carries the trimmed values plus the listing id and the viewer's id; the success
        // callback saves this same object locally.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("address", address);
            jsonObject.put("comment", comment);
            jsonObject.put("investId", detailBean.data.invest.investId);
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonParams = jsonObject;
        YQHStringCallBack callBack = new YQHStringCallBack() {

            @Override
            public void onPgSuccess(String response) {
                // After success the contact row and business address become visible, an intention
                // is recorded, the form is locked, and the submitted JSON is stored for
                // getMyLocalComment.
                RxToast.showToast("提交留言成功");
                jiaMengLL.setVisibility(View.VISIBLE);
                myCanInfoLL.setVisibility(View.GONE);
                businessAddressInfo.setVisibility(View.VISIBLE);
                saveIntention();
                hidenMessageCommitBtn(true);
                // getMyLocalComment later reads back only name, phone, address and comment from
                // this stored JSON.
                PreferenceUtil.commitString("my_investComment", jsonObject.toString());
            }

            @Override
            public void onPgError(String errorMessage) {

            }

            @Override
            public void onPgUnSuccess(String errorMessage) {
            }
        };

        HttpTools.sendJsonRequest(U.addMerchantsLiveMessage(), myPGTag,
                getRequestType(), jsonParams, callBack);
    }

    /**
     * Routes each annotated view to its action. Most branches read detailBean, which is set once
     * the detail response has been parsed.
     */
    @OnClick({R.id.base_title_back, R.id.navigationImage, R.id.my_head,
            R.id.btnUpRanking, R.id.btnRecharge, R.id.popImage,
            R.id.jiaMengLL, R.id.rightImage, R.id.leftImage, R.id.changeImage,
            R.id.shareImage, R.id.collectionImage})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.collectionImage:
                if (NoFastClickUtils.isFastClick()) return;
                collectionMerchant();
                break;
            case R.id.shareImage:
                toShare();
                break;
            case R.id.changeImage:
                // If the detail has not loaded yet, an edit tap fetches it first, and the editor
                // is then opened from requestInvestData's callback instead.
                if (detailBean == null || detailBean.data == null || detailBean.data.invest == null) {
                    requestInvestData();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", detailBean.data.invest);
                disNextActivity(ReleaseMerantsActivity.class, bundle, "修改招商");
                break;
            case R.id.rightImage:
                // Next image with wrap-around: with 3 images at index 2, 2 + 1 >= 3, so the banner
                // goes to index 0; at index 0 it goes to 1.
                bgaBanner.setCurrentItem((bgaBanner.getCurrentItem() + 1 >= bgaBanner.getItemCount() ? 0 : bgaBanner.getCurrentItem() + 1));
                break;
            case R.id.leftImage:
                // Previous image with wrap-around: at index 0 the check fails, currentItem becomes
                // the count (3 for three images) and the banner goes to index 2; at index 1 it
                // goes to index 0.
                int currentItem = bgaBanner.getCurrentItem() - 1 >= 0 ? bgaBanner.getCurrentItem() : bgaBanner.getItemCount();
                bgaBanner.setCurrentItem(currentItem - 1);
                break;
            case R.id.jiaMengLL:
                // Asks for confirmation before dialing the business phone of the loaded listing.
                showCallPhoneDialog(mContext, detailBean.data.invest.investBusinessPhone);
                break;
            case R.id.base_title_back:
                back();
                break;
            case R.id.popImage:
                showPop();
                break;
            case R.id.btnRecharge:
                // Starts the recharge screen with a payment bean of type 1 that carries this
                // listing's id and its owner's id.
                bundle = new Bundle();
                MerchantsPayBean merchantsPayBean = new MerchantsPayBean();
                merchantsPayBean.type = 1;
                merchantsPayBean.investId = detailBean.data.invest.investId;
                merchantsPayBean.userId = String.valueOf(detailBean.data.invest.userId);
                bundle.putSerializable("transmitTag", merchantsPayBean);
                disNextActivity(MerchanstPayActivity.class, bundle,"");
                break;
            case R.id.btnUpRanking:
                showUpRankingDialog();
                break;
            case R.id.my_head:
                if (NoFastClickUtils.isFastClick()) return;
                // Opens the owner's personal space, passing the owner id as a string and the space
                // title from resources.
                disNextActivity(PersonalSpaceActivity.class, String.valueOf(detailBean.data.invest.userId), MousekeTools.getTextFromResId(R.string.yqh_person_space));
                break;
            case R.id.navigationImage:
                bundle = new Bundle();
                LocationBean location = new LocationBean();
                location.latitude = detailBean.data.invest.latitude;
                location.longitude = detailBean.data.invest.longitude;
                bundle.putSerializable("location", location);
                break;
        }
    }

    /**
     * The dialog, its title and its dial action are fixed on the first call, so later calls use
     * the phone number captured then. Confirming dials that number; cancelling does nothing.
     */
    private void showCallPhoneDialog(Context mContext, final String phone) {
        if (bottomDialog == null) {
            bottomDialog = new NormalBottomDialog(mContext);
            bottomDialog.setDialogTitle(MousekeTools.getTextFromResId(R.string.call_or_not) + phone);
            bottomDialog.setBottomDialogListener(new BottomDialogListener() {
                @Override
                public void onOkClick() {
                    MousekeTools.call(phone, mContext);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
        bottomDialog.show();
    }

    /**
     * On first call, builds the dialog with the listing's promotion money, click money and
     * ranking; later calls show it if it is not already showing.
     */
    private void showUpRankingDialog() {
        if (upRankingDialog == null) {
            upRankingDialog = new UpRankingDialog(mContext);
            upRankingDialog.setData(String.valueOf(detailBean.data.invest.investXCMoney), String.valueOf(detailBean.data.invest.investClickMoney), detailBean.data.invest.investYJRanking);
            upRankingDialog.setListener(new UpRankingDialog.Listener() {
                @Override
                public void click(int type, int newCanClick, String newRanking) {
                    // The dialog's result is only displayed, as a toast of the new clickable count
                    // and ranking.
                    RxToast.showToast("newCanClick" + newCanClick + "newRanking" + newRanking);
                }
            });
        } else {
            if (!upRankingDialog.isShowing())
                upRankingDialog.show();
        }
    }

    //保存意向次数
    final void saveIntention() {
        // Records one franchise intention for this listing and viewer. The comment submission's
        // success callback calls it, and the outcome is ignored.
        JSONObject jsonParams;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("investId", detailBean.data.invest.investId);
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonParams = jsonObject;
        YQHStringCallBack callBack = new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
            }

            @Override
            public void onPgError(String errorMessage) {

            }

            @Override
            public void onPgUnSuccess(String errorMessage) {

            }

        };
        HttpTools.sendJsonRequest(U.addIntention(), myPGTag,
                jsonParams, callBack);
    }

    /**
     * A failed detail request changes nothing; only onSuccess shows rootLL or sets detailBean.
     */
    @Override
    protected void onFailure(String errorMessage) {

    }

    /**
     * 请求招商数据
     */
    private void requestInvestData() {
        // Repeats the detail request with the same fields as getJsonParams. On success it stores
        // the result in detailBean and opens the edit screen with the listing data; its only
        // caller is the edit icon, tapped before any data exists.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("investId", investId);
            jsonObject.put("investStatus", 1);
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YQHStringCallBack callBack = new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                detailBean = com.alibaba.fastjson.JSONObject.parseObject(response, MerchantsDetailBean2.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", detailBean.data.invest);
                disNextActivity(ReleaseMerantsActivity.class, bundle, "修改招商");
            }

            @Override
            public void onPgError(String errorMessage) {
            }

            @Override
            public void onPgUnSuccess(String errorMessage) {
            }
        };
        HttpTools.sendJsonRequest(U.getZaoShangList(), myPGTag,
                jsonObject, callBack);
    }

    //访问商家调用接口更新招商的访问次数
    private void updateMerchantsSeeInfo() {
        // Reports a view of this listing by the current user. onSuccess calls it after each
        // successful detail load, so every reload counts again, and the outcome is ignored.
        JSONObject jsonParams;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("investId", detailBean.data.invest.investId);
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonParams = jsonObject;
        YQHStringCallBack callBack = new YQHStringCallBack() {

            @Override
            public void onPgSuccess(String response) {
            }

            @Override
            public void onPgError(String errorMessage) {

            }

            @Override
            public void onPgUnSuccess(String errorMessage) {

            }

        };
        HttpTools.sendJsonRequest(U.addMerchantsHistory(), myPGTag,
                jsonParams, callBack);
    }

    //收藏(取消收藏)商家
    public void collectionMerchant() {
        // Sends the state opposite to the current one: a favourited listing sends
        // "cancelConnection", otherwise "connection". The flag and icon flip only in onPgSuccess,
        // so a failed request leaves the shown state unchanged.
        JSONObject jsonParams;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("investId", detailBean.data.invest.investId);
            jsonObject.put("userId", getYQHUserLocal().userId);
            if (havaCollectionMerchant) {//已经收藏该商家,就接触收藏
                jsonObject.put("state", "cancelConnection");
            } else {
                jsonObject.put("state", "connection");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonParams = jsonObject;
        YQHStringCallBack callBack = new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                havaCollectionMerchant = !havaCollectionMerchant;
                if (havaCollectionMerchant) {
                    RxToast.showToast("收藏成功");
                    collectionImage.setImageResource(R.drawable.conllect);
                } else {
                    RxToast.showToast("取消收藏成功");
                    collectionImage.setImageResource(R.drawable.un_collection);
                }
            }

            @Override
            public void onPgError(String errorMessage) {

            }

            @Override
            public void onPgUnSuccess(String errorMessage) {
                // The error text is parsed as JSON and its "message" field is shown; if it does
                // not parse, the exception is printed and no toast appears.
                try {
                    RxToast.showToast(new org.json.JSONObject(errorMessage).getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        HttpTools.sendJsonRequest(U.CollectionMerchants(), myPGTag,
                jsonParams, callBack);
    }

    //举报商家
    public void reportMerchant() {
        // Reports this listing under the viewer's id; the popup menu triggers it. Only a
        // successful request gives feedback, as a toast.
        JSONObject jsonParams;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("investId", detailBean.data.invest.investId);
            jsonObject.put("userId", getYQHUserLocal().userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonParams = jsonObject;
        YQHStringCallBack callBack = new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                RxToast.showToast("举报成功");
            }

            @Override
            public void onPgError(String errorMessage) {

            }

            @Override
            public void onPgUnSuccess(String errorMessage) {

            }
        };
        HttpTools.sendJsonRequest(U.reportMerchants(), myPGTag,
                jsonParams, callBack);
    }
}

/*
 * Shows one packet in a refreshable list, with a header built from an HBItem, pages of its
 * comments below, and a footer that opens comment input. onInitData gets the packet whole,
 * reshapes an open answer with toHBItem, or reads it by id through viewRedpack. showHongbao then
 * opens the packet for the logged-in user, builds and fills the header, and starts the like and
 * favorite checks. Like, favorite and follow each keep a local flag, and like and favorite also
 * keep a count that leaves out the user. Server answers set these fields and then go through the
 * base class's post…Update calls, whose update… overrides here repaint the views. hbItem must be
 * set before the header, request or click methods run, because many of them read its fields
 * without a null check.
 */
package com.garrorix.yiqihong.ui.fragment.hongbao;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.yanzhenjie.nohttp.rest.Response;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpListener;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.base.RequestDouble;
import com.garrorix.yiqihong.bean.base.RequestInt;
import com.garrorix.yiqihong.bean.base.RequestJsonInfo;
import com.garrorix.yiqihong.bean.base.RequestLong;
import com.garrorix.yiqihong.bean.hongbao.HBFunctionItem;
import com.garrorix.yiqihong.bean.hongbao.HBGetter;
import com.garrorix.yiqihong.bean.hongbao.HBUploadImg;
import com.garrorix.yiqihong.bean.hongbao.comment.RequestCommentLike;
import com.garrorix.yiqihong.bean.hongbao.hbad.HBItem;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUser;
import com.garrorix.yiqihong.bean.YQHBaseBean;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUserEntry;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItem;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItemBean;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItemEntry;
import com.garrorix.yiqihong.bean.poi.DistanceTag;
import com.garrorix.yiqihong.bean.share.ShareBody;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.ShowByStringUrlActivity;
import com.garrorix.yiqihong.ui.activity.gaode.GaodeMapActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.AdPictureAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.HBGetterAdapter;
import com.garrorix.yiqihong.ui.adapter.hongbao.RedCommentAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.ui.fragment.hongbao.reply.CommentFun;
import com.garrorix.yiqihong.interfaces.SendRedFunctionListener;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.V;
import com.garrorix.yiqihong.view.dialog.NormalBottomDialog;
import com.garrorix.yiqihong.view.dialog.YQHShareDialog;
import com.garrorix.yiqihong.view.fullrecycleview.GridSpacingItemDecoration;
import com.garrorix.yiqihong.view.pop.FunctionPop;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HongbaoDetail2Fragment extends RefreshFragment<RedCommentItem>
        implements RecyclerAdapter.OnItemClickListener {

    //数据
    HBItem hbItem;
    /**
     * Created in createAdapter over the base class's dataList. It also holds the string ids of
     * comments the user has liked, which initCommentLikeStatus and likeComment feed.
     */
    RedCommentAdapter redCommentAdapter;
    /**
     * The last parsed answer of getOpenRedUsers, from which updateGetterView rebuilds hbGetters.
     * It stays null until the user taps the persons row or the getter area.
     */
    YQHBaseBean<OpenRedUserEntry> openRedUserBean;
    /**
     * Built on the first showPop call and reused afterwards, so its setWhosHb value is the one
     * hbItem gave at that first call.
     */
    private FunctionPop pop;//头部右侧功能菜单
    /**
     * The head list shared with hbGetterAdapter. initGetterRecycleView creates it, and
     * updateGetterView clears and refills that same object, so the adapter keeps pointing at it.
     */
    private List<HBGetter> hbGetters;
    /**
     * Whether the user follows the owner, as last reported by initFollow or by a type 1 toFollow
     * answer. toFollow reads it to choose between follow and unFollow.
     */
    boolean hasFollow = false;
    /**
     * The amount that openHongbao's answer returns. updateMoneyView shows it.
     */
    double getMoney;
    /**
     * Column count used by both the GridLayoutManager and the spacing decoration in
     * initAdImgRecycle, so the grid and its spacing agree.
     */
    private int spanCount = 3;
    /**
     * The shown favorite count is favoriteCountExceptMySelf plus one while hasFavorite is true.
     * Example: collectionCount 5 and a check answer of 1 give a base of 4 and a shown count of 5.
     * A later answer of 2 clears the flag and shows 4.
     */
    boolean hasFavorite = false;
    int favoriteCountExceptMySelf = 0;//收藏次数排除自己
    /**
     * Works like the favorite pair above. The shown like count is likeCountExceptMySelf, plus one
     * while hasLike is true.
     */
    boolean hasLike = false;
    int likeCountExceptMySelf = 0;//点赞次数排除自己
    private HBGetterAdapter hbGetterAdapter;
    AdPictureAdapter adPictureAdapter;
    /**
     * Built on the first doPhone and reused afterwards.
     */
    private NormalBottomDialog callPhoneDialog;
    /**
     * Filled from hbItem.creatAdImgList in initAdImgRecycle and never null after it. Image clicks
     * turn it into full urls for the photo viewer.
     */
    List<HBUploadImg> adImgList;

    //视图
    //head
    ImageView userImg;
    ImageView wxIcon;
    ImageView phoneIcon;
    TextViewRegular whosView;
    TextViewRegular addressView;
    ImageView addressIcon;//地址图标
    TextViewRegular areaView;
    TextViewRegular viewCountView;
    TextViewRegular zanCountView;
    TextViewRegular favoriteCountView;
    TextViewRegular shareCountView;
    TextViewRegular moneyView;
    TextViewRegular moneyUnitView;
    TextViewRegular sendingView;
    TextViewRegular personCountView;
    RelativeLayout moneyLayout;
    LinearLayout wayLayout;//联系方式区域
    LinearLayout personsLayout;
    RelativeLayout getterLayout;
    RecyclerView adImgRecycler;
    RecyclerView getterRecycler;
    ImageView weiboIcon;
    ImageView taobaoIcon;
    ImageView meituanIcon;
    ImageView jingdongIcon;
    ImageView guanzhu;
    private ImageView liaotian;
    ImageView zanIcon;
    ImageView favoriteIcon;
    ImageView shareIcon;
    TextViewRegular adTitleView;
    TextViewRegular adDescView;//广告描述
    LinearLayout zanLayout;
    LinearLayout favoriteLayout;
    LinearLayout shareLayout;
    TextViewRegular msgTotalView;
    View getterClickArea;
    LinearLayout addressLayout;
    RelativeLayout rightBtnLayout;
    private ImageView sexImg;
    //foot
    TextViewRegular rateView;
    LinearLayout footLayout;
    //title
    View titleTopView;
    ImageView backIcon;
    LinearLayout backLayout;
    TextViewRegular titleView;
    RelativeLayout titleLayout;

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        super.onInitData(savedInstanceState);
        setUseCustomTitle(true);
        hideTitleBottomLine();
        hideLoadProgressLoadListData(true);

        // The transmit text may be JSON or a bare id. Only text starting with "{" is parsed, so a
        // bare id reaches the last branch with info null.
        String transmitInfo = getTransmitInfo();
        PGLog.e(transmitInfo);
        // The page is handed the whole packet (HBItem), the answer of opening one (HBItemNew), or
        // only its id: a ReadPacketBean, the id alone or an int "redpackId" in the arguments. An id
        // is read from the server first (viewRedpack); the comments wait for the packet.
        com.alibaba.fastjson.JSONObject info = transmitInfo != null && transmitInfo.startsWith("{")
                ? JSON.parseObject(transmitInfo) : null;
        // A full HBItem carries ownerInfo at the top level and maps straight onto the bean.
        if (info != null && info.containsKey("ownerInfo")) {
            hbItem = info.toJavaObject(HBItem.class);
        } else if (info != null && info.containsKey("data")) {
            hbItem = toHBItem(info);
        } else {
            // Returning here leaves showHongbao to viewRedpack's callback, because the header
            // needs the packet's fields.
            setSyncSoon(false);
            // The id is picked in this order: a JSON info's redpackId, then the int argument
            // redpackId when there is no transmit text, then the transmit text itself. Example: a
            // transmit text of 123 gives info null and a non-empty text, so the id sent is 123.
            viewRedpack(info != null ? info.getString("redpackId")
                    : TextUtils.isEmpty(transmitInfo) ? String.valueOf(getArguments().getInt("redpackId")) : transmitInfo);
            return;
        }
        showHongbao();
    }

    /** Reads the packet of the id, then shows it and its comments. */
    private void viewRedpack(String redpackId) {
        JSONObject params = new JSONObject();
        try {
            // Here and in the other builders below, a JSONException from put is only printed, and
            // the request is still sent with whatever keys were added.
            params.put("redpackId", redpackId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getRedPacketInfo(), myPGTag, params, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                // Skips all work when rootView is null, so no header is built into a missing view.
                if (rootView == null) {
                    return;
                }
                // hbItem is set first because showHongbao, initFollow and the comment parameters
                // all read it. onRefresh runs last, once the packet id can be read.
                hbItem = toHBItem(JSON.parseObject(result));
                showHongbao();
                initFollow();
                onRefresh();
            }

            // Errors and unsuccessful answers do nothing, so the page keeps no packet and shows no
            // comments.
            @Override
            public void onPgError(String error) {
            }

            @Override
            public void onPgUnSuccess(String result) {
            }
        });
    }

    /** The packet (data, an HBItemEmpty) of a viewRedpack or open answer, in this page's HBItem shape. */
    static HBItem toHBItem(com.alibaba.fastjson.JSONObject answer) {
        // A missing data key makes data null, and the next line then throws a
        // NullPointerException.
        com.alibaba.fastjson.JSONObject data = answer.getJSONObject("data");
        com.alibaba.fastjson.JSONObject order = new com.alibaba.fastjson.JSONObject();
        order.put("redPocketId", data.getString("id"));
        order.put("withdraw", 1); // 0 reads as withdrawn
        // Only the string YES maps to 1. Any other value, null included, maps to 0.
        order.put("finish", "YES".equals(data.getString("isFinish")) ? 1 : 0);
        // Server names are renamed to the ones redPackOrderInfo uses: title to
        // advertisingClickTitle, scope to limitType, and the …Num counts to …Count.
        order.put("advertisingClickTitle", data.get("title"));
        order.put("advertisingDescription", data.get("description"));
        order.put("advertisingUrl", data.get("url"));
        order.put("limitType", data.get("scope"));
        order.put("appBrowseCount", data.get("appBrowseNum"));
        order.put("appShareCount", data.get("appShareNum"));
        order.put("likeCount", data.get("likeNum"));
        order.put("collectionCount", data.get("collectNum"));
        order.put("commentCount", data.get("commentNum"));
        // These five keys have the same names on both sides and are copied as they are. Absent
        // keys become null entries.
        for (String key : new String[]{"userId", "address", "latitude", "longitude", "createTime"}) {
            order.put(key, data.get(key));
        }
        List<HBUploadImg> images = new ArrayList<>();
        com.alibaba.fastjson.JSONArray imgList = data.getJSONArray("imgList");
        // A missing imgList leaves images empty. Each entry's path serves as both the full url and
        // the thumbnail url.
        for (int i = 0; imgList != null && i < imgList.size(); i++) {
            HBUploadImg img = new HBUploadImg();
            img.url = img.thumbnailUrl = imgList.getJSONObject(i).getString("path");
            images.add(img);
        }
        order.put("images", images);
        // The owner gets only an id, a nick name and a head image. Its contact fields stay unset,
        // so updateHongbaoViews hides the weibo, taobao, meituan and jingdong icons for a packet
        // built here, as it does the phone and WeChat icons.
        com.alibaba.fastjson.JSONObject owner = new com.alibaba.fastjson.JSONObject();
        owner.put("userId", data.getString("userId"));
        owner.put("nickName", data.get("nickName"));
        owner.put("headimgUrl", data.get("headImg"));
        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
        item.put("redPackOrderInfo", order);
        item.put("ownerInfo", owner);
        // fastjson maps the built tree onto HBItem's fields by name and drops keys that have no
        // matching field.
        return item.toJavaObject(HBItem.class);
    }

    private void showHongbao() {
        // openHongbao sends the open request. initHeadView inflates the header, adds it and binds
        // its views, and updateUiByHongbaoItem then fills them. initLike and initFavorite start
        // their checks, and addReadCount reports one browse. The header has to exist before the
        // fill and before any answer repaints its views.
        openHongbao(hbItem);

        initHeadView();
        updateUiByHongbaoItem();
        initLike();
        initFavorite();

        addReadCount();
    }

    /**
     * Reports one browse with type appBrowse. The answer is only logged, and the shown view count
     * does not change.
     */
    private void addReadCount() {
        if (hbItem != null && hbItem.redPackOrderInfo != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
                jsonObject.put("type", "appBrowse");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpTools.sendJsonRequest(U.getAddReadCountUrl(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new HttpListener<String>() {
                @Override
                public void onResponse(Response<String> response) {
                    String str = response.get();
                    PGLog.e("addReadCount=" + str);
                }
            });
        }
    }

    /**
     * Same request shape as addReadCount but without a type. onShared calls it, and the answer is
     * only logged.
     */
    private void addShareCount() {
        if (hbItem != null && hbItem.redPackOrderInfo != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpTools.sendJsonRequest(U.getAddShareCountUrl(), myPGTag, AppConst.RequestWay.isPostJson, jsonObject, new HttpListener<String>() {
                @Override
                public void onResponse(Response<String> response) {
                    String str = response.get();
                    PGLog.e("addShareCount=" + str);
                }
            });
        }
    }

    @Override
    protected List<RedCommentItem> parseCommentList(String commentString) {
        List<RedCommentItem> list = new ArrayList<>();
        RedCommentItemBean redCommentBean = JSON.parseObject(commentString, RedCommentItemBean.class);
        if (redCommentBean != null && redCommentBean.data != null) {
            list.addAll(redCommentBean.data.dataArray);
            if (redCommentBean.data.totalCount > 0) {
                msgTotalView.setText(String.valueOf(redCommentBean.data.totalCount) + "条评论");
            }
        }
        // Only a non-empty page triggers the like lookup, so an empty page sends no request.
        if (list.size() > 0) {
            initCommentLikeStatus(list);
        }
        return list;
    }

    /**
     * Asks which of these comment ids the logged-in user has liked, reusing RequestCommentLike for
     * both the request and the answer. The returned commentIds go to setLikeCommentIds. With no
     * login, no request is sent.
     */
    private void initCommentLikeStatus(List<RedCommentItem> list) {
        YQHUser user = getLoginUser();
        if (user == null) {
            return;
        }
        RequestCommentLike requestCommentLike = new RequestCommentLike();
        requestCommentLike.likeUserId = user.userId;
        List<String> commentIds = new ArrayList<>();
        for (RedCommentItem redCommentItem : list) {
            // Ids are sent as strings, matching the string keys that likeComment passes to
            // hasLiked and addLikeCommentId.
            commentIds.add(String.valueOf(redCommentItem.id));
        }
        requestCommentLike.commentIds = commentIds;
        String jsonRequest = JSON.toJSONString(requestCommentLike);
        HttpTools.sendJsonRequest(U.getCheckCommentLikeUrl(), myPGTag, jsonRequest, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("initCommentLikeStatus=" + str);
                RequestCommentLike requestCommentLike = JSON.parseObject(str, RequestCommentLike.class);
                if (requestCommentLike != null && requestCommentLike.commentIds != null) {
                    redCommentAdapter.setLikeCommentIds(requestCommentLike.commentIds);
                }
            }
        });
    }

    /**
     * The visibility helpers below each check for null, since their views exist only after
     * initHeadView.
     */
    private void showWayLayout() {
        if (wayLayout != null) {
            wayLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideWayLayout() {
        if (wayLayout != null) {
            wayLayout.setVisibility(View.GONE);
        }
    }

    private void showMoneyLayout() {
        if (moneyLayout != null) {
            moneyLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideMoneyLayout() {
        if (moneyLayout != null) {
            moneyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The persons row and the getter row are shown and hidden together.
     */
    private void showPersonLayout() {
        if (personsLayout != null) {
            personsLayout.setVisibility(View.VISIBLE);
        }
        if (getterLayout != null) {
            getterLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hidePersonLayout() {
        if (personsLayout != null) {
            personsLayout.setVisibility(View.GONE);
        }
        if (getterLayout != null) {
            getterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Follow state is checked again on every resume, so a change made on another screen shows
        // up when the user comes back; a page handed only an id checks it once the packet is read.
        if (hbItem != null) {
            initFollow();
        }
    }

    /**
     * Checks whether the logged-in user follows the packet owner and repaints the guanzhu icon.
     * Without a login, the userId key is left out and the request is still sent. The answer's data
     * is cast to boolean, so data of any other type would throw ClassCastException.
     */
    private void initFollow() {
        JSONObject json = new JSONObject();
        try {
            YQHUser user = getLoginUser();
            if (user != null) {
                json.put("userId", user.userId);
            }
            json.put("followUserId", hbItem.ownerInfo.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getCheckIsFollowUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("initFollow=" + str);
                RequestJsonInfo requestJsonInfo = JSON.parseObject(str, RequestJsonInfo.class);
                if (requestJsonInfo != null && requestJsonInfo.data != null) {
                    // A null or unparsable answer leaves hasFollow and the icon as they were.
                    hasFollow = (boolean) requestJsonInfo.data;
                    syncGuanzhuView();
                }
            }
        });
    }

    /**
     * Inflates fm_hb_detail, adds it as the list's header, and binds every header field and click
     * handler. It must run before updateHongbaoViews and the update… overrides, which write into
     * these views.
     */
    private void initHeadView() {
        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.fm_hb_detail, null);
        // The view is inflated with no parent, so it gets no layout params from the XML. These
        // params make the header span the list's width.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        recyclerView.addHeaderView(linearLayout);

        sexImg = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_user_sex);
        adTitleView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_ad_title);
        adDescView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_ad_desc);
        wayLayout = (LinearLayout) linearLayout.findViewById(R.id.fm_hb_waylayout);
        moneyLayout = (RelativeLayout) linearLayout.findViewById(R.id.fm_hb_detail_money_layout);
        sendingView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_sending);
        userImg = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_user_img);
        wxIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_wx);
        phoneIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_phone);
        whosView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_whos);
        areaView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_area);
        moneyView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_money);
        moneyUnitView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_money_danwei);
        personCountView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_person_count);
        personsLayout = (LinearLayout) linearLayout.findViewById(R.id.fm_hb_detail_persons_layout);
        addressView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_address);
        addressIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_address_icon);
        addressLayout = (LinearLayout) linearLayout.findViewById(R.id.fm_hb_detail_address_layout);
        weiboIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_weibo);
        adImgRecycler = (RecyclerView) linearLayout.findViewById(R.id.fm_hb_detail_adimg);
        getterRecycler = (RecyclerView) linearLayout.findViewById(R.id.fm_hb_detail_getter);
        getterLayout = (RelativeLayout) linearLayout.findViewById(R.id.fm_hb_detail_getter_layout);
        msgTotalView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_msg_total);
        getterClickArea = linearLayout.findViewById(R.id.fm_hb_detail_getter_click);
        taobaoIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_tb);
        meituanIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_mt);
        jingdongIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_jd);
        viewCountView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_view_count);
        zanCountView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_zan_count);
        favoriteCountView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_favorite_count);
        shareCountView = (TextViewRegular) linearLayout.findViewById(R.id.fm_hb_detail_share_count);
        zanIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_zan);
        favoriteIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_favorite);
        shareIcon = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_share);
        zanLayout = (LinearLayout) linearLayout.findViewById(R.id.fm_hb_detail_zan_layout);
        favoriteLayout = (LinearLayout) linearLayout.findViewById(R.id.fm_hb_detail_favorite_layout);
        shareLayout = (LinearLayout) linearLayout.findViewById(R.id.fm_hb_detail_share_layout);

        guanzhu = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_user_guanzhu);
        liaotian = (ImageView) linearLayout.findViewById(R.id.fm_hb_detail_user_liaotian);

        // The owner viewing their own packet gets no guanzhu or liaotian icon. When logged out,
        // both icons show, and their clicks stop at the login guard.
        if (getLoginUser() != null && TextUtils.equals(hbItem.ownerInfo.userId, getLoginUser().userId)) {
            guanzhu.setVisibility(View.GONE);
            liaotian.setVisibility(View.GONE);
        } else {
            guanzhu.setVisibility(View.VISIBLE);
            liaotian.setVisibility(View.VISIBLE);
        }
        guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from showLoginDialog ends the click. toFollow reads getLoginUser
                // without a null check, so it must run behind this guard.
                if (showLoginDialog()) {
                    return;
                }
                // Type 1 lets the answer update hasFollow, repaint the icon and show a toast.
                // toChat passes 2.
                toFollow(1);

            }
        });
        liaotian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showLoginDialog()) {
                    return;
                }
                toChat();

            }
        });
        //收藏
        favoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showLoginDialog()) {
                    return;
                }
                toFavorite();
            }
        });

        //转发
        shareLayout.setOnClickListener(new View.OnClickListener() {
            // Share has no login guard here. toShare itself returns without a dialog when nobody
            // is logged in and no dialog exists yet.
            @Override
            public void onClick(View v) {
                toShare();
            }
        });
        //领取该红包的人
        personsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showLoginDialog()) {
                    return;
                }
                getOpenRedUsers();
            }
        });

        // The getter list and its adapter are set up here, before any getter answer can arrive,
        // because updateGetterView writes into hbGetters and hbGetterAdapter.
        initGetterRecycleView();
        //赞
        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showLoginDialog()) {
                    return;
                }
                like();
            }
        });
        //打电话
        phoneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showLoginDialog()) {
                    return;
                }
                doPhone();
            }
        });
        //微信
        wxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showLoginDialog()) {
                    return;
                }
                doWeixin();
            }
        });
        //微博
        weiboIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWeibo();
            }
        });
        //淘宝
        taobaoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTaobao();
            }
        });
        //京东
        jingdongIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doJingdong();
            }
        });
        //美团
        meituanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doMeituan();
            }
        });
        //地址点击
        addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disNextActivity(GaodeMapActivity.class, JSON.toJSONString(hbItem.redPackOrderInfo), "");
            }
        });
    }

    /**
     * Sends follow or unFollow, chosen from the current hasFollow, and sets the icon's enabled
     * state back when the answer comes. The answer's data is the follow state after the call.
     * Example: with hasFollow false and type 1, the request type is follow, an answer of true sets
     * hasFollow to true, and the icon becomes yiguanzhu.
     */
    final void toFollow(int type) {
        V.setViewEnableNotModifyAlpha(guanzhu, false);
        JSONObject json = new JSONObject();
        YQHUser user = getLoginUser();
        try {
            json.put("userId", user.userId);
            json.put("followUserId", hbItem.ownerInfo.userId);
            json.put("type", hasFollow ? "unFollow" : "follow");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getFollowUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("toFollow=" + str);
                V.setViewEnableNotModifyAlpha(guanzhu, true);

                RequestJsonInfo requestJsonInfo = JSON.parseObject(str, RequestJsonInfo.class);
                if (requestJsonInfo != null && requestJsonInfo.data != null) {
                    boolean b = (boolean) requestJsonInfo.data;
                    // An answer equal to the current state leaves the flag and the icon untouched
                    // and shows no toast, whatever the type.
                    if (b != hasFollow) {
                        if (type == 1) {
                            hasFollow = b;
                            syncGuanzhuView();
                            toast(hasFollow ? "关注成功" : "已取关");
                            syncGuanzhuView();
                        }
                    }
                }

            }
        });
    }

    /**
     * The icon itself is set in the updateFollowView override. This method only goes through the
     * base class's postFollowViewUpdate.
     */
    final void syncGuanzhuView() {
        postFollowViewUpdate();
    }

    @Override
    protected void updateFollowView() {
        super.updateFollowView();
        if (hasFollow == false) {
            guanzhu.setImageResource(R.drawable.guanzhu);
        } else {
            guanzhu.setImageResource(R.drawable.yiguanzhu);
        }
    }

    /**
     * hasFollow is cleared first, so toFollow sends a follow request, and type 2 keeps its answer
     * from touching hasFollow or the icon. The conversation opens without waiting for that answer.
     * hasFollow stays false until initFollow runs again, which happens on the next onResume.
     */
    final void toChat() {
        hasFollow = false;
        toFollow(2);
        if (hbItem != null) {
            ImManager.getInstance().convers(getActivity(), String.valueOf(hbItem.ownerInfo.userId), hbItem.ownerInfo.nickName);
        }
    }


    /**
     * Asks whether the user has collected this packet. data 1 means yes and 2 means no, and any
     * other value changes nothing. When collected, the server count includes the user, so one is
     * taken off for the base. Example: collectionCount 7 with data 1 gives a base of 6, shown as 7
     * with the filled icon.
     */
    private void initFavorite() {
        if (hbItem == null) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
            YQHUser user = getLoginUser();
            if (user != null) {
                json.put("userId", user.userId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getCheckUserCollectOrNotUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("initFavorite=" + str);
                RequestInt requestInt = JSON.parseObject(str, RequestInt.class);
                if (requestInt != null) {
                    if (requestInt.data == 1) {
                        hasFavorite = true;
                        favoriteCountExceptMySelf = hbItem.redPackOrderInfo.collectionCount - 1;
                        syncFavoriteView();
                    } else if (requestInt.data == 2) {
                        hasFavorite = false;
                        favoriteCountExceptMySelf = hbItem.redPackOrderInfo.collectionCount;
                        syncFavoriteView();
                    }
                }
            }
        });
    }

    /**
     * Sends collection or cancelCollection, chosen from hasFavorite. Answer 1 means collected now
     * and 2 means not. Only the flag changes, so the shown count moves by one around the unchanged
     * base. Example: a base of 6 not collected shows 6, and an answer of 1 shows 7.
     */
    final void toFavorite() {
        V.setViewEnableNotModifyAlpha(favoriteIcon, false);
        JSONObject json = new JSONObject();
        try {
            json.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
            YQHUser user = getLoginUser();
            if (user != null) {
                json.put("userId", user.userId);
            }
            json.put("type", hasFavorite ? "cancelCollection" : "collection");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getCollectHBUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("toFavorite=" + str);
                V.setViewEnableNotModifyAlpha(favoriteIcon, true);

                RequestInt requestInt = JSON.parseObject(str, RequestInt.class);
                if (requestInt != null) {
                    if (requestInt.data == 1) {
                        hasFavorite = true;
                        syncFavoriteView();
                        toast("收藏成功");
                    } else if (requestInt.data == 2) {
                        hasFavorite = false;
                        syncFavoriteView();
                        toast("1");
                    }
                }
            }
        });
    }

    /**
     * The dialog, its title and its listener are built only on the first call. Later calls show
     * that same dialog, so the title and the number the positive button dials stay those of the
     * first call.
     */
    private void showCallPhoneDialog(final Context context, final String phoneNum) {
        if (callPhoneDialog == null) {
            callPhoneDialog = new NormalBottomDialog(context);
            callPhoneDialog.setDialogTitle(MousekeTools.getTextFromResId(R.string.call_or_not) + phoneNum);
            callPhoneDialog.setBottomDialogListener(new NormalBottomDialog.NormalBottomDialogListener() {
                @Override
                public void onNegativeClickListener() {
                    callPhoneDialog.dismiss();

                }

                @Override
                public void onPositiveClickListener() {
                    callPhoneDialog.dismiss();
                    MousekeTools.callPhone(context, phoneNum);
                }

            });
        }
        callPhoneDialog.show();
    }

    /**
     * The phone number comes from the order, not from the owner.
     */
    final void doPhone() {
        String phone = hbItem.redPackOrderInfo.contactPhone;
        showCallPhoneDialog(context, phone);
    }

    /**
     * Starts WeChat's launcher activity through an explicit component. When WeChat is absent,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast("检查到您手机没有安装微信，请安装后使用该功能");
        }

    }

    final void doWeixin() {
        String weixinId = hbItem.redPackOrderInfo.contactWeChat;
        // The clipboard is taken from the application context. When that service is null, nothing
        // is copied and WeChat is not opened.
        ClipboardManager myClipboard = (ClipboardManager) MyApp.getInstance().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText(null, weixinId);
        //添加ClipData对象到剪切板中
        if (myClipboard != null) {
            myClipboard.setPrimaryClip(clipData);
            toast("复制成功");
            // WeChat is launched after the copy, so the id is already on the clipboard when it
            // opens.
            getWechatApi();
        }
    }

    /**
     * A null or empty url does nothing. Any other url becomes an ACTION_VIEW intent for the parsed
     * Uri. An exception from startActivity, such as no app handling the Uri, is swallowed with no
     * message.
     */
    private void openLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    /**
     * The weibo and store links come from ownerInfo, unlike the phone and WeChat contacts, which
     * come from redPackOrderInfo.
     */
    final void doWeibo() {
        String weibo = hbItem.ownerInfo.contactWeiBo;
        openLink(weibo);
    }

    final void doTaobao() {
        String tb = hbItem.ownerInfo.contactTaoBao;
        openLink(tb);
    }

    final void doMeituan() {
        String mt = hbItem.ownerInfo.contactMeiTuan;
        openLink(mt);
    }

    final void doJingdong() {
        String jd = hbItem.ownerInfo.contactJingDong;
        openLink(jd);
    }

    final void syncFavoriteView() {
        postFavoriteViewUpdate();
    }

    @Override
    protected void updateFavoriteView() {
        super.updateFavoriteView();
        if (hasFavorite) {
            favoriteIcon.setImageResource(R.drawable.icon_favorite);
            favoriteCountView.setText(String.valueOf(favoriteCountExceptMySelf + 1));
        } else {
            favoriteIcon.setImageResource(R.drawable.icon_unfavorite);
            favoriteCountView.setText(String.valueOf(favoriteCountExceptMySelf));
        }
    }

    @Override
    protected void updateLikeView() {
        super.updateLikeView();
        if (hasLike) {
            zanIcon.setImageResource(R.drawable.icon_zan_yes);
            zanCountView.setText(String.valueOf(likeCountExceptMySelf + 1));
        } else {
            zanIcon.setImageResource(R.drawable.icon_zan_no);
            zanCountView.setText(String.valueOf(likeCountExceptMySelf));
        }
    }

    final void syncLikeView() {
        postLikeViewUpdate();
    }

    /**
     * Follows initFavorite's pattern for likes. data 1 means liked, so likeCount minus one is the
     * base. data 2 means not liked, so the base is likeCount. The user id is sent as likeUserId.
     * Example: likeCount 3 with data 2 gives a base of 3, shown as 3 with the empty icon.
     */
    private void initLike() {
        if (hbItem == null) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
            YQHUser user = getLoginUser();
            if (user != null) {
                json.put("likeUserId", user.userId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getClickLikeOrNotUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("getClickLikeOrNotUrl=" + str);
                RequestInt requestInt = JSON.parseObject(str, RequestInt.class);
                if (requestInt != null) {
                    if (requestInt.data == 1) {
                        hasLike = true;
                        likeCountExceptMySelf = hbItem.redPackOrderInfo.likeCount - 1;
                        syncLikeView();
                    } else if (requestInt.data == 2) {
                        hasLike = false;
                        likeCountExceptMySelf = hbItem.redPackOrderInfo.likeCount;
                        syncLikeView();
                    }
                }
            }
        });

    }

    /**
     * Sends unLike when hasLike is set and like otherwise. The answer sets the flag, and
     * syncLikeView recomputes the shown count from the unchanged base. Example: a base of 3 while
     * liked shows 4, and a tap sends unLike, gets 2 and shows 3.
     */
    final void like() {
        V.setViewEnableNotModifyAlpha(zanIcon, false);
        JSONObject json = new JSONObject();
        try {
            json.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
            YQHUser user = getLoginUser();
            if (user != null) {
                json.put("likeUserId", user.userId);
            }
            json.put("likeType", hasLike ? "unLike" : "like");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getClickLikeUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("getClickLikeUrl=" + str);
                V.setViewEnableNotModifyAlpha(zanIcon, true);

                RequestInt requestInt = JSON.parseObject(str, RequestInt.class);
                if (requestInt != null) {
                    if (requestInt.data == 1) {
                        hasLike = true;
                        syncLikeView();
                        toast("点赞成功");
                    } else if (requestInt.data == 2) {
                        hasLike = false;
                        syncLikeView();
                        toast("取消点赞");
                    }
                }
            }
        });
    }

    /**
     * hbGetters is kept if it already exists, so the adapter and updateGetterView share one list.
     * The heads are laid out in a horizontal row.
     */
    private void initGetterRecycleView() {
        if (hbGetters == null) {
            hbGetters = new ArrayList<>();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getterRecycler.setLayoutManager(linearLayoutManager);
        getterRecycler.setFocusable(false);
        hbGetterAdapter = new HBGetterAdapter(context, R.layout.item_getterimg, hbGetters);
        getterClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showLoginDialog()) {
                    return;
                }
                getOpenRedUsers();
            }
        });
        // A long click does the same as a click and returns true, so the event is consumed even
        // when the login guard stops it.
        getterClickArea.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (showLoginDialog()) {
                    return true;
                }
                getOpenRedUsers();
                return true;
            }
        });
        getterRecycler.setAdapter(hbGetterAdapter);
    }

    private void updateUiByHongbaoItem() {
        postHongbaoViewsUpdate();
    }

    @Override
    protected void updateHongbaoViews() {
        super.updateHongbaoViews();

        if (hbItem != null) {

            if (hbItem.redPackOrderInfo != null) {
                // titleView comes from createTitleView, which must already have run.
                areaView.setText(DistanceTag.creatShowTypeByLimitType(hbItem.redPackOrderInfo.limitType));
                titleView.setText(MousekeTools.getTextFromResId(R.string.hb_detail_title));

                //地址设置
                String address = "地址: " + hbItem.creatNaviAddress();
                addressView.setText(address);

                viewCountView.setText(String.valueOf(hbItem.creatBrowseCount()));
                // Counts are first shown straight from the order. The answers of initLike and
                // initFavorite later replace the like and favorite counts with base-plus-flag
                // values.
                zanCountView.setText(String.valueOf(hbItem.redPackOrderInfo.likeCount));
                sendingView.setText(hbItem.getStatusName());
                favoriteCountView.setText(String.valueOf(hbItem.redPackOrderInfo.collectionCount));
                shareCountView.setText(String.valueOf(hbItem.redPackOrderInfo.appShareCount));

                //广告标题与描述
                String advertisingClickTitle = hbItem.redPackOrderInfo.advertisingClickTitle;
                String advertisingDescription = hbItem.redPackOrderInfo.advertisingDescription;
                if (TextUtils.isEmpty(advertisingClickTitle)) {
                    adTitleView.setVisibility(View.GONE);
                } else {
                    adTitleView.setVisibility(View.VISIBLE);
                    final String advertisingUrl = hbItem.redPackOrderInfo.advertisingUrl;
                    final String title = advertisingClickTitle;
                    // The whole title becomes one blue URLSpan. The click listener set below opens
                    // the url in ShowByStringUrlActivity only when isLegalUrl accepts it, and
                    // otherwise does nothing.
                    SpannableString s = new SpannableString(advertisingClickTitle);
                    s.setSpan(new URLSpan(advertisingUrl), 0, advertisingClickTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new ForegroundColorSpan(Color.BLUE), 0, advertisingClickTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    adTitleView.setText(s);
                    adTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!MousekeTools.isLegalUrl(advertisingUrl)) {
                                return;
                            }

                            ShowByStringUrlActivity.start(context, advertisingUrl, title);
                        }
                    });
                }
                if (TextUtils.isEmpty(advertisingDescription)) {
                    adDescView.setVisibility(View.GONE);
                } else {
                    adDescView.setVisibility(View.VISIBLE);
                    adDescView.setText(advertisingDescription);
                }

                //联系方式相关
                if (TextUtils.isEmpty(hbItem.redPackOrderInfo.contactWeChat)) {
                    wxIcon.setVisibility(View.GONE);
                } else {
                    wxIcon.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(hbItem.redPackOrderInfo.contactPhone)) {
                    phoneIcon.setVisibility(View.GONE);
                } else {
                    phoneIcon.setVisibility(View.VISIBLE);
                }

            }

            if (hbItem.ownerInfo != null) {
                if (TextUtils.isEmpty(hbItem.ownerInfo.contactWeiBo)) {
                    weiboIcon.setVisibility(View.GONE);
                } else {
                    weiboIcon.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(hbItem.ownerInfo.contactTaoBao)) {
                    taobaoIcon.setVisibility(View.GONE);
                } else {
                    taobaoIcon.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(hbItem.ownerInfo.contactMeiTuan)) {
                    meituanIcon.setVisibility(View.GONE);
                } else {
                    meituanIcon.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(hbItem.ownerInfo.contactJingDong)) {
                    jingdongIcon.setVisibility(View.GONE);
                } else {
                    jingdongIcon.setVisibility(View.VISIBLE);
                }
                ImageTools.getGlideImageLoader().showCircleImage(context, userImg, ImageTools.creatImgUrl(hbItem.ownerInfo.headimgUrl), null);
                whosView.setText(hbItem.ownerInfo.nickName);
                sexImg.setImageResource(hbItem.ownerInfo.isMan() ? R.drawable.sex_man : R.drawable.sex_women);
                // Tapping the head opens the owner's user page, with the userId passed as a
                // string.
                userImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startUserFragmentWithUserId(String.valueOf(hbItem.ownerInfo.userId));
                    }
                });
            }

            initAdImgRecycle();

        }

        // The way layout is shown only when canShowWayLayou finds a contact. Otherwise this method
        // leaves its visibility as it is.
        if (canShowWayLayou()) {
            showWayLayout();
        }
    }

    /**
     * 是否需要显示联系方式
     */
    private boolean canShowWayLayou() {
        // Returns true when at least one of six fields is non-empty, two on the order and four on
        // the owner. Returns false when hbItem is null.
        boolean have1 = false;//红包联系方式是否存在
        boolean have2 = false;//发红包人联系方式是否存在
        if (hbItem != null) {
            if (hbItem.redPackOrderInfo != null) {
                if (!TextUtils.isEmpty(hbItem.redPackOrderInfo.contactPhone) ||
                        !TextUtils.isEmpty(hbItem.redPackOrderInfo.contactWeChat)) {
                    have1 = true;
                }
            }
            if (hbItem.ownerInfo != null) {
                if (!TextUtils.isEmpty(hbItem.ownerInfo.contactTaoBao) ||
                        !TextUtils.isEmpty(hbItem.ownerInfo.contactJingDong) ||
                        !TextUtils.isEmpty(hbItem.ownerInfo.contactWeiBo) ||
                        !TextUtils.isEmpty(hbItem.ownerInfo.contactMeiTuan)) {
                    have2 = true;
                }
            }

        }
        return have1 || have2;
    }

    /**
     * Sends the open request for the user read from the local login store. With no stored user,
     * nothing is sent. The answer's data is the amount received, which is stored in getMoney and
     * shown through updateGetMoney.
     */
    private void openHongbao(HBItem hbItem) {
        if (hbItem != null && hbItem.redPackOrderInfo != null) {
            PGLog.e(JSON.toJSONString(hbItem.redPackOrderInfo));
            YQHUser yqhUser = MyApp.getInstance().loginManager.getMyUserFromLocal();
            if (yqhUser != null) {
                JSONObject params = new JSONObject();
                try {
                    params.put("openUserId", yqhUser.userId);
                    params.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpTools.sendJsonRequest(U.getOpenHongbaoUrl(), null, AppConst.RequestWay.isPostJson, params, new HttpListener<String>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        String jsonString = response.get();
                        PGLog.e("openHongbao=" + jsonString);
                        RequestDouble requestDouble = JSON.parseObject(jsonString, RequestDouble.class);
                        if (requestDouble != null) {
                            getMoney = requestDouble.data;
                            updateGetMoney();
                        }
                    }
                });
            }

        }
    }

    final void updateGetMoney() {
        postMoneyViewUpdate();
    }

    @Override
    protected void updateMoneyView() {
        super.updateMoneyView();
        showMoneyLayout();
        moneyView.setText(MousekeTools.getShowDouble(getMoney, 2));
    }

    @Override
    protected void updateGetterView() {
        super.updateGetterView();
        if (openRedUserBean != null) {
            if (openRedUserBean.data != null) {
                personCountView.setText(String.valueOf(openRedUserBean.data.creatShowCount()));
            }
            // When data is present but dataArray is null, the label is updated and the heads are
            // left as they were.
            if (openRedUserBean.data == null || openRedUserBean.data.dataArray == null) {
                return;
            }
            hbGetters.clear();
            for (OpenRedUser openRedUser : openRedUserBean.data.dataArray) {
                HBGetter hbGetter = new HBGetter();
                hbGetter.headImgUrl = openRedUser.headimgurl;
                hbGetter.isMore = false;
                hbGetters.add(hbGetter);
            }
            int count = hbGetters.size();
            if (count > 0) {
                showPersonLayout();
            }

            //超过8人时追加“更多”项
            if (count > 8) {
                HBGetter hbGetter = new HBGetter();
                hbGetter.headImgUrl = "";
                hbGetter.isMore = true;
                hbGetters.add(hbGetter);
            }
            hbGetterAdapter.notifyDataSetChanged(hbGetters);
        }
    }

    /**
     * Always asks for page 1, so only the first page of users feeds the heads. Nothing is sent
     * when hbItem or its order info is missing.
     */
    final void getOpenRedUsers() {
        if (hbItem == null || hbItem.redPackOrderInfo == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("pageNumber", "1");
            params.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getOpenHongbaoUsersUrl(), myPGTag, AppConst.RequestWay.isPostJson, params, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String jsonString = response.get();
                PGLog.e("getOpenRedUsers=" + jsonString);
                openRedUserBean = JSON.parseObject(jsonString, new TypeReference<YQHBaseBean<OpenRedUserEntry>>() {});
                if (openRedUserBean != null) {
                    updateGetterView();
                }
            }
        });
    }

    /**
     * A three-column grid with x7 and y6 spacing. Each call adds one more spacing decoration to
     * adImgRecycler.
     */
    private void initAdImgRecycle() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);//3列

        adImgRecycler.setLayoutManager(gridLayoutManager);
        adImgRecycler.setFocusable(false);
        int spanX = context.getResources().getDimensionPixelSize(R.dimen.x7);
        int spanY = context.getResources().getDimensionPixelSize(R.dimen.y6);
        adImgRecycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, spanX, spanY, false));


        adImgList = hbItem.creatAdImgList();
        if (adImgList == null) {
            adImgList = new ArrayList<>();
        }
        adPictureAdapter = new AdPictureAdapter(context, R.layout.item_adimg, adImgList);
        adPictureAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View childView, Object data, int position) {
                // A click builds the full url of every image and opens the photo viewer at the
                // tapped position.
                if (adImgList != null) {
                    List<String> photos = new ArrayList<>();
                    for (HBUploadImg img : adImgList) {
                        photos.add(ImageTools.creatImgUrl(img.url));
                    }
                    showPhotoActivity(photos, position);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View childView, Object data, int position) {
                return false;
            }
        });
        adImgRecycler.setAdapter(adPictureAdapter);
    }

    @Override
    protected RecyclerAdapter createAdapter() {
        redCommentAdapter = new RedCommentAdapter(context, R.layout.item_red_comment, dataList);
        redCommentAdapter.setRedCommentListener(new RedCommentAdapter.RedCommentListener() {
            @Override
            public void onLike(int position, int count, View view) {


                if (showLoginDialog()) {
                    return;
                }

                likeComment(position, count, view);
            }
        });
        redCommentAdapter.setHeadCount(1);
        redCommentAdapter.setOnItemClickListener(this);
        return redCommentAdapter;
    }

    /**
     * Toggles the user's like on one comment. The liked state comes from the adapter's id set, and
     * this local hasLike shadows the packet's field. Answer 1 adds the id and sets likeNum to the
     * count at tap time plus one. Answer 2 removes the id and sets that count minus one. Example:
     * a count of 4 when tapped and an answer of 1 give likeNum 5.
     */
    final void likeComment(final int dataPosition, final int currentLikeCount, final View view) {
        V.setViewEnableNotModifyAlpha(view, false);
        final RedCommentItem redCommentItem = dataList.get(dataPosition);
        JSONObject json = new JSONObject();
        final boolean hasLike = redCommentAdapter.hasLiked(String.valueOf(redCommentItem.id));
        try {
            json.put("commentId", redCommentItem.id);
            YQHUser user = getLoginUser();
            if (user != null) {
                json.put("likeUserId", user.userId);
            }
            json.put("likeType", hasLike ? "unLike" : "like");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getCommentLikeUrl(), myPGTag, AppConst.RequestWay.isPostJson, json, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String str = response.get();
                PGLog.e("likeComment=" + str);
                V.setViewEnableNotModifyAlpha(view, true);

                RequestInt requestInt = JSON.parseObject(str, RequestInt.class);
                if (requestInt != null) {
                    if (requestInt.data == 1) {//点赞成功
                        redCommentAdapter.addLikeCommentId(String.valueOf(redCommentItem.id));
                        RedCommentItem redCommentItem = dataList.get(dataPosition);
                        redCommentItem.likeNum = currentLikeCount + 1;
                        notifyDataChanged();
                    } else if (requestInt.data == 2) {
                        redCommentAdapter.removeLikeCommentId(String.valueOf(redCommentItem.id));
                        RedCommentItem redCommentItem = dataList.get(dataPosition);
                        redCommentItem.likeNum = currentLikeCount - 1;

                        notifyDataChanged();
                    }
                }
            }
        });
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }


    @Override
    protected View createTitleView() {
        View view = View.inflate(context, R.layout.title_hb_detail, null);
        titleTopView = view.findViewById(R.id.fm_hb_detail_top);
        backIcon = (ImageView) view.findViewById(R.id.fm_hb_detail_back);
        backLayout = (LinearLayout) view.findViewById(R.id.fm_hb_detail_back_layout);
        titleView = (TextViewRegular) view.findViewById(R.id.fm_hb_detail_title);
        rightBtnLayout = (RelativeLayout) view.findViewById(R.id.fm_hb_detail_right_btn);
        titleLayout = (RelativeLayout) view.findViewById(R.id.fm_hb_detail_title_layout);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rightBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });


        return view;
    }

    /**
     * The pop is built once, so setWhosHb gets thisHBCanChehui as it is at the first call. Items
     * are routed by type: share goes to toShare, tousu goes to toToushu after the login guard, and
     * chehui goes to toChehui, which returns when logged out. Any other type is ignored.
     */
    public void showPop() {
        if (pop == null) {
            pop = new FunctionPop(context);
            pop.setPopType(FunctionPop.pop_type_hb_detail);
            pop.setWhosHb(hbItem.thisHBCanChehui());
            pop.setSendRedFunctionListener(new SendRedFunctionListener() {
                @Override
                public void onClickFunctionItem(HBFunctionItem item) {
                    if (item.type == HBFunctionItem.type_hbdetail_function_share) {
                        toShare();
                    } else if (item.type == HBFunctionItem.type_hbdetail_function_tousu) {
                        if (!showLoginDialog()) {
                            HongbaoDetail2Fragment.this.toToushu();
                        }
                    } else if (item.type == HBFunctionItem.type_hbdetail_function_chehui) {
                        toChehui();
                    }
                }
            });
            pop.createPopup();
        }
        pop.showDialog(rightBtnLayout);
    }

    /**
     * Sends the user and packet id. A toast shows only when data is above zero and code is 100,
     * and any other answer is silent. hbItem is not changed after the answer.
     */
    final void toChehui() {
        YQHUser yqhUser = getLoginUser();
        if (yqhUser == null) {
            return;
        }
        String orderId = hbItem.redPackOrderInfo.redPocketId;

        JSONObject params = new JSONObject();
        try {
            params.put("userId", yqhUser.userId);
            params.put("redPocketId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getChehuiHBUrl(), myPGTag, AppConst.RequestWay.isPostJson, params, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String jsonString = response.get();
                PGLog.e("toChehui=" + jsonString);
                RequestLong requestLong = JSON.parseObject(jsonString, RequestLong.class);
                if (requestLong != null && requestLong.data > 0) {
                    if (requestLong.code == 100) {
                        toast("撤回成功");
                    }
                }
            }
        });
    }

    /**
     * Sends a fixed reason text as content, together with the user and packet id. Success is
     * judged by the same test as in toChehui: data above zero and code 100.
     */
    final void toToushu() {
        YQHUser yqhUser = getLoginUser();
        if (yqhUser == null) {
            return;
        }
        String orderId = hbItem.redPackOrderInfo.redPocketId;

        JSONObject params = new JSONObject();
        String toushuString = "举报原因";
        try {
            params.put("userId", yqhUser.userId);
            params.put("redPocketId", orderId);
            params.put("content", toushuString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getReportHBUrl(), myPGTag, AppConst.RequestWay.isPostJson, params, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String jsonString = response.get();
                PGLog.e("toToushu=" + jsonString);
                RequestLong requestLong = JSON.parseObject(jsonString, RequestLong.class);
                if (requestLong != null && requestLong.data > 0) {
                    if (requestLong.code == 100) {
                        toast("投诉成功");
                    }

                }
            }
        });
    }

    /**
     * The share dialog is built once, on the first call by a logged-in user, and reused
     * afterwards. Its link carries that user's id and the packet id. When logged out with no
     * dialog yet, nothing happens.
     */
    final void toShare() {
        if (shareDialog == null) {
            YQHUser user = getLoginUser();
            if (user == null) {
                return;
            }
            shareDialog = new YQHShareDialog(context);
            shareDialog.setPgTag(myPGTag);
            ShareBody shareBody = new ShareBody();
            shareBody.title = "一起红";
            shareBody.desc = "我在一起红领取了一个红包";
            shareBody.link = "http://app.redshare.example/?userid=" + user.userId + "&shareid=" + hbItem.redPackOrderInfo.redPocketId;
            shareDialog.setShareBody(shareBody);
        }
        shareDialog.show();
    }

    @Override
    protected void onShared() {
        super.onShared();
        addShareCount();

        NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_reload_Hongbao, "");
    }

    @Override
    protected View createFootView() {
        footLayout = (LinearLayout) View.inflate(context, R.layout.foot_news_reply, null);
        rateView = (TextViewRegular) footLayout.findViewById(R.id.foot_news_details_rate);
        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRate(v);
            }
        });
        return footLayout;
    }

    /**
     * A top-level comment has an empty hint and no parent comment, so reply sends no
     * superCommentInfo.
     */
    final void toRate(View v) {
        if (showLoginDialog()) {
            return;
        }
        CommentFun.inputComment(getActivity(), "", recyclerView, v, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String message) {
                reply(message, null);
            }
        });
    }

    /**
     * Posts a comment for the packet, and nothing is sent when no one is logged in. Any answer
     * sets pendingScrollToReply and refreshes, so the following list load scrolls to the comments.
     * An error only shows a toast.
     */
    final void reply(String replyString, RedCommentItem redCommentItem) {
        YQHUser yqhUser = getLoginUser();
        if (yqhUser == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("redPocketId", getRedPocketId());
            params.put("content", replyString);
            params.put("userId", yqhUser.userId);

            // A parent comment comes from onItemClick. Its content, id, user id and nickname go
            // along as superCommentInfo.
            if (redCommentItem != null) {
                JSONObject superCommentInfo = new JSONObject();
                superCommentInfo.put("commentContent", redCommentItem.content);
                superCommentInfo.put("commentId", redCommentItem.id);
                superCommentInfo.put("userId", redCommentItem.userId);
                superCommentInfo.put("nickname", redCommentItem.nickName);
                params.put("superCommentInfo", superCommentInfo);
            }

            toast(params.getString("commentContent"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpTools.sendJsonRequest(U.getAddCommentUrl(), myPGTag, AppConst.RequestWay.isPostJson, params, new HttpListener<String>() {
            @Override
            public void onResponse(Response<String> response) {
                String jsonString = response.get();
                PGLog.e("reply=" + jsonString);
                pendingScrollToReply = true;
                onRefresh();
            }

            @Override
            protected void onError(String error) {
                super.onError(error);
                toast(error);
            }
        });
    }

    /**
     * Set by reply's answer and cleared after the next list load, so only that one load scrolls.
     */
    boolean pendingScrollToReply = false;

    @Override
    protected void onListDataLoaded() {
        super.onListDataLoaded();
        if (pendingScrollToReply) {
            // Position 1 is the first row below the header, because the adapter's head count is 1.
            // The soft keyboard is hidden along with the scroll.
            recyclerView.scrollToPosition(1);
            MousekeTools.hideSoftInputWindow(context);
            pendingScrollToReply = false;
        }
    }

    private String getRedPocketId() {
        return hbItem.redPackOrderInfo.redPocketId;
    }

    @Override
    protected JSONObject buildCommentParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("pageNumber", pageNumber);
            params.put("redPocketId", hbItem.redPackOrderInfo.redPocketId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected String getCommentUrl() {
        return U.getRedpocketcommentUrl();
    }

    @Override
    public void onItemClick(ViewGroup viewGroup, View childView, Object data, int position) {
        final RedCommentItem redCommentItem = dataList.get(position);

        if (showLoginDialog()) {
            return;
        }

        CommentFun.inputComment(getActivity(), redCommentItem.nickName, recyclerView, childView, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String message) {
                reply("回复" + redCommentItem.nickName + ":" + message, redCommentItem);
            }
        });
    }

    @Override
    public boolean onItemLongClick(ViewGroup viewGroup, View childView, Object data, int position) {
        return false;
    }

    @Override
    protected int getPageSize() {
        return 3;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    protected String getEmptyTip() {
        return null;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        return null;
    }

    @Override
    protected void onDataError(String errorString) {

    }
}

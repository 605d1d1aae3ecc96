/*
 * Shows one user's personal space: a header with profile, counters, follow and chat controls and a
 * membership badge, above a paged list of that user's red packets. The viewed user's id comes from
 * getTransmitInfo(). onInitView compares it with the locally stored user: on one's own page it
 * hides follow and chat, and on someone else's it disables the entries that lead to editing or to
 * one's own lists. It then requests the profile. getUserInfo stores the parsed PersonItem and
 * calls sendUpdateUiMsg, and refreshUiAction fills the header through initHeadData. Following
 * flips the cached status and redraws only the follow buttons in refreshPart2UiAction. Tapping a
 * row remembers its position, and onResume re-reads that packet and the profile once the list has
 * been parsed.
 */
package com.garrorix.yiqihong.ui.fragment.myself.myspace;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.bean.hongbao.HBItemNew;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.bean.person.PersonItem;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.hongbao.CouponHBDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.HongbaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.ModifySelfActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.MyFansActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.MyFollowActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.QRCodeCreatActivity;
import com.garrorix.yiqihong.ui.adapter.myspace.PersonalSpaceAdapter;
import com.garrorix.yiqihong.ui.base.NewsRefreshFragment;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSpaceFrgment extends NewsRefreshFragment<HBItemEmpty> {

    /**
     * Base for the QR code content; the click handler on createQRLL appends the local user's
     * bindingCode to it.
     */
    String shareUrl = "http://share.example/shareBaby.html?bindingCode=";

    private RelativeLayout memberLL;
    private ImageView memberImage;
    private TextView vipNameTxt;

    /**
     * Set in createAdapter; the item click handler, onResume and getRedPacketInfo all read or
     * modify its data list.
     */
    PersonalSpaceAdapter adapter;

    private LinearLayout backLL;
    private LinearLayout createQRLL;
    private LinearLayout myFollowLL;
    private RelativeLayout nav_layout_header;

    private LinearLayout chatLL;
    private LinearLayout followLL;
    private LinearLayout unFollowLL;

    private LinearLayout fansLL;
    private ImageView headImage;
    private TextView nickNameTxt;
    private ImageView sexImage;
    private TextView signatureTxt;
    private ImageView nextGoImage;

    private TextViewRegular likeNumTxt;
    private TextViewRegular followNumTxt;
    private TextViewRegular fansNumTxt;

    private FrameLayout followFl;

    /**
     * Profile of the viewed user, null until getUserInfo first succeeds; initHeadData, toChat and
     * the follow handling read it, and a successful addFollow toggles its status in place.
     */
    PersonItem personItem;

    /**
     * Stays true until parseList first runs; onResume skips both refetches while it is true, so
     * the first resume does not repeat the request already made in onInitView.
     */
    private boolean isFirst = true;

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return true;
    }

    @Override
    protected View createFooterView() {
        return null;
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected String getUrl() {
        return U.personalCenterRedPacket();
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected Map<String, String> buildParams() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new PersonalSpaceAdapter(R.layout.personal_space_adapter_item, dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so onResume can refresh this row after the detail screen closes.
                currentPosition = position;

                ReadPacketBean readPacketBean = new ReadPacketBean();
                // Only the clicked item's id is sent on, wrapped in a ReadPacketBean and
                // serialized with fastjson into the transmit string for the detail screen.
                readPacketBean.redpackId = String.valueOf(((HBItemEmpty) PersonalSpaceFrgment.this.adapter.getData().get(position)).id);
                nextPage((HBItemEmpty) PersonalSpaceFrgment.this.adapter.getData().get(position), com.alibaba.fastjson.JSONObject.toJSONString(readPacketBean));
            }
        });
        return adapter;
    }

    /**
     * Picks the detail screen from the item's type string: "MAP", "LUCKY_DRAW" and "COUPON" each
     * open their own activity, all with an empty title. A null item or any other type opens
     * nothing.
     */
    final void nextPage(HBItemEmpty item, String transmitStr) {
        if (item != null) {
            switch (item.type) {
                case "MAP":
                    disNextActivity(HongbaoDetailActivity.class,
                            transmitStr, "");
                    break;
                case "LUCKY_DRAW":
                    disNextActivity(LuckyHongBaoDetailActivity.class,
                            transmitStr, "");
                    break;
                case "COUPON":
                    disNextActivity(CouponHBDetailActivity.class,
                            transmitStr, "");
                    break;
            }
        }
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    /**
     * Index into the adapter's data, written on each item click and read by onResume and
     * getRedPacketInfo.
     */
    int currentPosition = 0;

    @Override
    public boolean isCanAutoHidenCustomDialog() {
        return false;
    }

    /**
     * Request body for one page of the list: the base class's current page value, the viewed
     * user's id, and a fixed page size of 10.
     */
    @Override
    protected JSONObject buildJsonParams() {
        JSONObject param = new JSONObject();
        try {
            param.put("page", page);
            param.put("userId", getTransmitInfo());
            param.put("limit", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    @Override
    protected List<HBItemEmpty> parseList(String result) {
        // Cleared on the first response so that later resumes refresh the visited row and the
        // profile.
        isFirst = false;
        List<HBItemEmpty> list = null;
        try {
            // Expects a body shaped like {"data":{"list":[...]}}, with the list parsed by fastjson
            // into HBItemEmpty objects. If "data" or "list" is absent, the JSONException is
            // printed and null is returned.
            JSONObject json = new JSONObject(result).getJSONObject("data");
            if (null != json) {
                String ret = json.getString("list");
                list = com.alibaba.fastjson.JSONObject.parseArray(ret, HBItemEmpty.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected View createHeaderView() {
        // Inflates the header and keeps references to its views; the listeners set here act later,
        // after onInitView has adjusted visibility and enabled state for own or other pages.
        LinearLayout header = (LinearLayout) View.inflate(mContext, R.layout.head_my_space_two, null);
        followLL = (LinearLayout) header.findViewById(R.id.followLL);
        unFollowLL = (LinearLayout) header.findViewById(R.id.unFollowLL);
        chatLL = (LinearLayout) header.findViewById(R.id.chatLL);
        followFl = (FrameLayout) header.findViewById(R.id.followFl);
        unFollowLL = (LinearLayout) header.findViewById(R.id.unFollowLL);
        nextGoImage = (ImageView) header.findViewById(R.id.nextGoImage);

        headImage = (ImageView) header.findViewById(R.id.headImage);
        nickNameTxt = (TextView) header.findViewById(R.id.nickNameTxt);
        sexImage = (ImageView) header.findViewById(R.id.sexImage);
        signatureTxt = (TextView) header.findViewById(R.id.signatureTxt);

        likeNumTxt = (TextViewRegular) header.findViewById(R.id.oneTxt);
        followNumTxt = (TextViewRegular) header.findViewById(R.id.twoTxt);
        fansNumTxt = (TextViewRegular) header.findViewById(R.id.threeTxt);

        fansLL = (LinearLayout) header.findViewById(R.id.fansLL);
        myFollowLL = (LinearLayout) header.findViewById(R.id.myFollowLL);
        backLL = (LinearLayout) header.findViewById(R.id.backLL);
        createQRLL = (LinearLayout) header.findViewById(R.id.createQRLL);
        myFollowLL = (LinearLayout) header.findViewById(R.id.myFollowLL);
        nav_layout_header = (RelativeLayout) header.findViewById(R.id.nav_layout_header);

        memberLL = (RelativeLayout) header.findViewById(R.id.memberLL);
        memberImage = (ImageView) header.findViewById(R.id.memberImage);
        vipNameTxt = (TextView) header.findViewById(R.id.vipNameTxt);

        // The fans and follow lists open with an empty transmit string; for another user's page,
        // onInitView disables both entries.
        fansLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disNextActivity(MyFansActivity.class, "", "我的粉丝");
            }
        });
        myFollowLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                disNextActivity(MyFollowActivity.class, "", "我的关注");
            }
        });

        nav_layout_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result so that onPgFragmentResult can redraw the header from the
                // locally stored user after editing.
                disNextActivityForResult(ModifySelfActivity.class, "", "修改个人信息", PageConstant.update_info);
            }
        });

        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        createQRLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QR content uses the locally stored user's bindingCode, not the viewed
                // user's.
                disNextActivity(QRCodeCreatActivity.class, shareUrl + getYQHUserLocal().bindingCode,
                        "二维码生成");
            }
        });

        followFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userId = getTransmitInfo();
                // Uses the cached follow state to choose between follow and unfollow; personItem
                // stays null until getUserInfo succeeds, so tapping before then does nothing.
                if (personItem != null) {
                    // The current follow state decides the endpoint in addFollow: true cancels,
                    // false adds.
                    addFollow(userId,personItem.isGuanZhu());
                }
            }
        });

        chatLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toChat();
            }
        });

        return header;
    }

    @Override
    protected void onPgFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onPgFragmentResult(requestCode, resultCode, data);
        if (null != headImage) {
            YQHUser yqhUser = getYQHUserLocal();
            ImageTools.getGlideImageLoader().showCircleImage(mContext, headImage, yqhUser.headImg, null);
            nickNameTxt.setText(yqhUser.nickName);
            signatureTxt.setText(yqhUser.creatShowSign());
            sexImage.setImageResource(yqhUser.isMan() ? R.drawable.sex_man : R.drawable.sex_women);
        }
    }

    /**
     * Needs personItem to be non-null. followLL is shown when the viewed user is already followed,
     * and unFollowLL otherwise. For the badge, isMember is checked first, so a user for whom both
     * checks pass gets the normal member look. If neither passes, memberLL keeps whatever
     * visibility it already had.
     */
    private void initHeadData() {
        ImageTools.getGlideImageLoader().showCircleImage(mContext, headImage, personItem.headImg, null);
        nickNameTxt.setText(personItem.nickName);
        signatureTxt.setText(personItem.showDescription());
        sexImage.setImageResource(personItem.isMan() ? R.drawable.sex_man : R.drawable.sex_women);

        // The like, follow and fans counts are shown as plain text from the profile.
        likeNumTxt.setText(personItem.userLikeNum + "");
        followNumTxt.setText(personItem.followsNum + "");
        fansNumTxt.setText(personItem.fansNum + "");

        if (personItem.isGuanZhu()) {
            unFollowLL.setVisibility(View.GONE);
            followLL.setVisibility(View.VISIBLE);
        } else {
            unFollowLL.setVisibility(View.VISIBLE);
            followLL.setVisibility(View.GONE);
        }


        if (personItem.isMember()) {
            memberLL.setVisibility(View.VISIBLE);
            vipNameTxt.setText("专属代理");
            memberImage.setImageResource(R.drawable.icon_request_normal_member);
            memberLL.setBackgroundResource(R.drawable.vip_shape);
            vipNameTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
        } else if (personItem.isSVIP()) {
            memberLL.setVisibility(View.VISIBLE);
            vipNameTxt.setText("超级代理");
            memberImage.setImageResource(R.drawable.icon_request_super_member_tag);
            memberLL.setBackgroundResource(R.drawable.sip_vip_shape);
            vipNameTxt.setTextColor(Color.parseColor("#B28950"));
        }

    }

    /**
     * Opens an IM conversation with the viewed user's id and nickname; it does nothing until the
     * profile has loaded.
     */
    final void toChat() {
        if (personItem != null) {
            ImManager.getInstance().convers(getActivity(), String.valueOf(personItem.userId), personItem.nickName);
        }
    }


    /**
     * Fills the header from personItem after the base class's own refresh work.
     */
    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        initHeadData();
    }

    /**
     * Posts the viewed user's id as JSON to the profile endpoint, tagged with myPGTag. Each
     * outcome hides the loading layout. On success, the "data" field becomes the new personItem,
     * and a parse failure leaves the previous one in place.
     */
    private void getUserInfo() {
        JSONObject param = new JSONObject();
        try {
            param.put("userId", getTransmitInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.personalCenterUser(), myPGTag,
                AppConst.RequestWay.isPostJson, param, new YQHStringCallBack() {
                    @Override
                    public void onPgError(String Error) {
                        hideCustomLoadingLayout();
                    }

                    @Override
                    public void onPgSuccess(String json) {
                        hideCustomLoadingLayout();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            personItem = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("data"), PersonItem.class);
                            sendUpdateUiMsg();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onPgUnSuccess(String distinctionMsg) {
                        hideCustomLoadingLayout();
                    }
                });
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // True when the page shows the logged-in user's own space.
        if (getTransmitInfo().equals(getYQHUserLocal().id)) {
            followFl.setVisibility(View.GONE);
            chatLL.setVisibility(View.GONE);
        } else {
            followFl.setVisibility(View.VISIBLE);
            chatLL.setVisibility(View.VISIBLE);

            // On another user's page, the arrow is hidden and the fans, follow and profile-edit
            // entries stop responding to taps.
            nextGoImage.setVisibility(View.GONE);
            myFollowLL.setEnabled(false);

            fansLL.setEnabled(false);
            nav_layout_header.setEnabled(false);
        }

        // The profile is requested on every view initialization, independent of the list load.
        getUserInfo();


    }

    @Override
    public void notifyAllActivity(NotifyInfo notifyInfo) {
        super.notifyAllActivity(notifyInfo);
        // Refetches the profile when another screen reports that the user's info was modified.
        if (notifyInfo.type == NotifyInfo.tell_AC_modifyMyInfo) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // currentPosition is set on item click and never reset, so after a refresh that returns
        // fewer rows it can be past the end of the list; the size check skips the re-read then.
        if (!isFirst && adapter != null && adapter.getData() != null && currentPosition < adapter.getData().size()) {
            getRedPacketInfo(((HBItemEmpty) adapter.getData().get(currentPosition)).id);
        }
        if (!isFirst) {
            // Re-reads the profile on later resumes so counts and follow state reflect changes
            // made while the page was hidden.
            getUserInfo();
        }
    }

    /**
     * Posts the packet id and parses the whole response into HBItemNew. Its data field replaces
     * the row at currentPosition, and that single row is redrawn with payload 0. Error and
     * unsuccessful responses are ignored, so the row keeps its old content.
     */
    public void getRedPacketInfo(int redPaket) {
        JSONObject param = new JSONObject();
        try {
            param.put("redpackId", redPaket);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getRedPacketInfo(), myPGTag,
                param, new YQHStringCallBack() {
                    @Override
                    public void onPgSuccess(String s) {
                        HBItemNew hbItemNew = com.alibaba.fastjson.JSONObject.parseObject(s, HBItemNew.class);
                        // Removing and inserting at the same index keeps list order. The index
                        // used is the value of currentPosition when the response arrives.
                        adapter.getData().remove(currentPosition);
                        adapter.getData().add(currentPosition, hbItemNew.data);
                        adapter.notifyItemChanged(currentPosition, 0);
                    }

                    @Override
                    public void onPgError(String s) {

                    }

                    @Override
                    public void onPgUnSuccess(String s) {

                    }
                });
    }

    @Override
    protected void refreshPart2UiAction() {
        super.refreshPart2UiAction();
        // Same follow/unfollow visibility rule as initHeadData, applied without touching the rest
        // of the header.
        if (personItem.isGuanZhu()) {
            unFollowLL.setVisibility(View.GONE);
            followLL.setVisibility(View.VISIBLE);
        } else {
            unFollowLL.setVisibility(View.VISIBLE);
            followLL.setVisibility(View.GONE);
        }

    }

    /**
     * Sends followUserId to the cancel endpoint when isFollow is true, and to the add endpoint
     * otherwise.
     */
    final void addFollow(String userId,boolean isFollow) {
        JSONObject param = new JSONObject();
        try {
            param.put("followUserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(isFollow?U.cancelFollow() : U.addFollow(), myPGTag,
                param, new YQHStringCallBack(true) {

                    @Override
                    public void onPgSuccess(String s) {
                        // Flips the cached status locally instead of refetching: "YES" becomes
                        // "NO" and anything else becomes "YES". Only the follow buttons are
                        // redrawn. On failure, the status and buttons stay as they were.
                        if (personItem.isGuanZhu()) {
                            personItem.status  = "NO";
                        } else {
                            personItem.status  = "YES";
                        }
                        sendUpdatePart2UiMsg();
                    }

                    @Override
                    public void onPgError(String s) {

                    }

                    @Override
                    public void onPgUnSuccess(String s) {
                    }
                });
    }

}

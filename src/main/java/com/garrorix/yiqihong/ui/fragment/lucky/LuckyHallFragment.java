/*
 * Shows a paged list of lucky-draw items in a RecyclerView. A header fades from transparent to
 * white as the list scrolls, and a footer button opens the send screen only for users whose
 * isNormal() is false. The base class fetches pages from getUrl() with getJsonParams(), and
 * parseData turns the "data.list" array into beans. Tapping a row records currentPosition and
 * opens the detail screen. After the first page has loaded, each onResume re-fetches that one row
 * by drawId and then replaces it or removes it. The adapter, currentPosition and isFirst are
 * shared across these steps.
 */
package com.garrorix.yiqihong.ui.fragment.lucky;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.bean.hongbao.ReadPacketBean;
import com.garrorix.yiqihong.bean.lucky.MyLuckyItemBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.hongbao.LuckyHongBaoDetailActivity;
import com.garrorix.yiqihong.ui.activity.hongbao.SendLuckyHbActivity;
import com.garrorix.yiqihong.ui.activity.qrcode.BuyMemberActivity;
import com.garrorix.yiqihong.ui.adapter.lucky.LuckyHallAdapter;
import com.garrorix.yiqihong.ui.base.NoTitleNewsRefreshFragment;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.YQHColor;
import com.garrorix.yiqihong.view.dialog.DialogSureCancel;
import com.garrorix.yiqihong.view.textview.TextViewSemibold;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies the hooks the refresh base class calls (adapter, layout manager, header, footer, URL,
 * params, parsing) and adds its own scroll-driven title styling and single-item refresh.
 */
public class LuckyHallFragment extends NoTitleNewsRefreshFragment<MyLuckyItemBean> {

    private LinearLayout base_title_back_layout;
    @Override
    protected BaseQuickAdapter createAdapter() {
        // Stored in this class's adapter field, which initHeadView, parseData, onResume and
        // getRedPacketInfo all read, so it must be set before initHeadView runs.
        adapter = new LuckyHallAdapter(R.layout.lucky_hall_item, dataList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so that onResume can re-fetch this same row when the detail screen
                // returns.
                currentPosition = position;
                ReadPacketBean readPacketBean = new ReadPacketBean();
                // Only redpackId is filled in, so the detail screen receives a JSON object
                // carrying just that id.
                readPacketBean.redpackId = ((MyLuckyItemBean) LuckyHallFragment.this.adapter.getData().get(position)).redpackId;
                disNextActivity(LuckyHongBaoDetailActivity.class, com.alibaba.fastjson.JSONObject.toJSONString(readPacketBean), "");
            }
        });
        return adapter;
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected View createHeaderView() {
        View headView = View.inflate(mContext, R.layout.lucky_hall_head_layout, null);
        base_title_back_layout = (LinearLayout) headView.findViewById(R.id.base_title_back_layout);
        base_title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        topMarginView = headView.findViewById(R.id.marginTopView);
        titleView = (TextViewSemibold) headView.findViewById(R.id.base_title_title);
        backImage = (ImageView) headView.findViewById(R.id.base_title_back);
        return headView;
    }

    private TextView sendLuckyTxt;

    @Override
    protected View createFooterView() {
        View footerView = View.inflate(mContext, R.layout.lucky_hall_bottom_layout, null);
        sendLuckyTxt = (TextView) footerView.findViewById(R.id.sendLuckyTxt);
        sendLuckyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YQHUser yqhUser = getYQHUserLocal();
                // A missing local user and a user whose isNormal() is true both fall to the dialog
                // branch; only a present user with isNormal() false goes straight to the send
                // screen.
                if (yqhUser != null && !yqhUser.isNormal()) {
                    // Started for a result with the SEND_LUCKY_PACKET request code rather than as
                    // a plain navigation.
                    disNextActivityForResult(SendLuckyHbActivity.class, "", "抽奖商品", PageConstant.SEND_LUCKY_PACKET);
                } else {
                    final DialogSureCancel dialog = new DialogSureCancel(mContext);
                    dialog.getTitleView().setText("抱歉");
                    dialog.getContentView().setText("该抽奖商城为乐享会员专属\n成为会员享受更多权益吧。");
                    dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before navigating, so it is not left open
                            // behind the member purchase screen.
                            dialog.cancel();
                            disNextActivity(BuyMemberActivity.class, "", "成为会员");
                        }
                    });
                    dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            }
        });
        return footerView;
    }

    @Override
    protected JSONObject getJsonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The page number comes from the base class, and the page size is fixed at 20 rows per
            // request.
            jsonObject.put("page", pageNumber);
            jsonObject.put("limit", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    @Override
    protected String initTitle() {
        // No title is supplied here because the inflated header carries its own title view, which
        // the scroll listener styles.
        return null;
    }

    @Override
    protected String getUrl() {
        return U.getLuckyHall();
    }

    @Override
    protected List<MyLuckyItemBean> parseData(String pgResult) {
        // An empty response returns at once, without changing the bottom layout or the empty view.
        if (EmptyUtils.isEmpty(pgResult))
            return null;
        try {
            // Cleared once any non-empty response is parsed, so onResume only starts refreshing
            // the tapped row after the first load.
            isFirst = false;
            JSONObject jsonObject = new JSONObject(pgResult);
            // If "data" is missing or not an object, getJSONObject throws and control drops to the
            // empty-state handling below.
            if (EmptyUtils.isNotEmpty(jsonObject.getJSONObject("data").getString("list"))) {
                ShowBottomLayout();
                return com.alibaba.fastjson.JSONObject.parseArray(jsonObject.getJSONObject("data").getString("list"), MyLuckyItemBean.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The bottom layout is hidden only when no rows have been loaded yet, so a later page that
        // yields nothing keeps it visible for the rows already shown.
        if (adapter == null || adapter.getData().size() <= 0)
            hidenBottomLayout();
        setEmptyView();
        // This button sits in the empty layout and opens the send screen directly, without the
        // membership check used by the footer button.
        notDataView.findViewById(R.id.sendLuckyTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disNextActivityForResult(SendLuckyHbActivity.class, "", "抽奖商品", PageConstant.SEND_LUCKY_PACKET);
            }
        });
        return null;
    }

    @Override
    public int setEmptyLayout() {
        return R.layout.lucky_hall_empty_layout;
    }

    View topMarginView;
    TextViewSemibold titleView;
    ImageView backImage;


    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is off and paging is on, so new data arrives only through load-more,
        // refreshAll or the single-row refresh.
        return false;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected int getRequestMethod() {
        return 3;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // The base setup runs first, then the extra header and scroll styling are attached to the
        // adapter and RecyclerView that the base class provides.
        super.onInitView(savedInstanceState);
        initHeadView();
        initRecyclerView();
    }


    LuckyHallAdapter adapter;

    private void initHeadView() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.lucky_hall_head_view, null);
        adapter.addHeaderView(headView);
    }

    /**
     * Running vertical offset built by summing every dy, despite the X in its name; the title
     * styling thresholds compare against it.
     */
    int overallXScroll = 0;
    int height;

    private void initRecyclerView() {
        // Scroll distance over which the title fades fully in, converted from 145dp to pixels.
        height = DisplayUtil.dp2px(mContext, 145f);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundColor(YQHColor.getColor(mContext, R.color.main_gray));
        //监听recyclerView滚动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                overallXScroll = overallXScroll + dy;//计算手指滑动的总高度
                // At or above the top the title area is fully transparent; the back icon is left
                // as the last branch set it.
                if (overallXScroll <= 0) {//当滑动距离小于等于0时，颜色设置为透明
                    topMarginView.setBackgroundColor(0);
                    titleView.setBackgroundColor(0);
                    titleView.setTextColor(Color.argb(0, 220, 220, 220));
                } else if (overallXScroll > 0 && overallXScroll <= height) {//当滑动距离大于0且不超过height时，根据公式计算透明度
                    // Example: if height is 435px and the offset is 87px, scale is 0.2 and alpha
                    // is (int) 51, so the background is about 20% opaque light gray with text at
                    // the same alpha.
                    float scale = (float) overallXScroll / height;
                    float alpha = (255 * scale);
                    topMarginView.setBackgroundColor(Color.argb((int) alpha, 245, 245, 245));
                    titleView.setBackgroundColor(Color.argb((int) alpha, 245, 245, 245));
                    titleView.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    // The icon and its 26dp size are reapplied on every scroll event in this band,
                    // not only when entering it.
                    backImage.setImageResource(R.drawable.icon_back_with_circle);
                    ViewGroup.LayoutParams params = backImage.getLayoutParams();
                    params.width = DisplayUtil.dp2px(mContext, 26f);
                    params.height = DisplayUtil.dp2px(mContext, 26f);
                    backImage.setLayoutParams(params);
                } else {//当滑动距离超过height时，透明度设置为完全不透明
                    // Past the threshold the colours come from resources instead of the fade
                    // formula, and the back icon switches to a 10x18dp black arrow.
                    topMarginView.setBackgroundColor(YQHColor.getColor(mContext, R.color.white));
                    titleView.setBackgroundColor(YQHColor.getColor(mContext, R.color.white));
                    titleView.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
                    backImage.setImageResource(R.drawable.icon_back_black);
                    ViewGroup.LayoutParams params = backImage.getLayoutParams();
                    params.width = DisplayUtil.dp2px(mContext, 10f);
                    params.height = DisplayUtil.dp2px(mContext, 18f);
                    backImage.setLayoutParams(params);
                }
            }
        });
    }

    int currentPosition = 0;

    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Skips the row refresh until parseData has handled a non-empty response, so the first
        // resume does not fetch a row before any rows exist.
        if (isFirst) {
            return;
        }
        // The bounds check guards against the remembered row having been removed or the list
        // having shrunk since the tap.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0
                && currentPosition < adapter.getData().size())
            getRedPacketInfo(((MyLuckyItemBean) adapter.getData().get(currentPosition)).drawId);
    }

    /**
     * Fetches one draw by its id and updates the row at currentPosition, relying on that position
     * still pointing at the same draw.
     */
    public void getRedPacketInfo(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("drawId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getLuckyOneById(), myPGTag, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String json) {
                try {
                    MyLuckyItemBean myLuckyItemBean = com.alibaba.fastjson.JSONObject.parseObject(new JSONObject(json).getString("data"), MyLuckyItemBean.class);
                    // A null result or a draw whose isAllFinish() is true drops the row from the
                    // list; otherwise the row is swapped for the fresh copy.
                    if (myLuckyItemBean == null || myLuckyItemBean.isAllFinish()) {
                        adapter.remove(currentPosition);
                        // Removing the last row switches to the empty view and hides the bottom
                        // layout, matching parseData's empty case.
                        if (adapter.getData().size() <= 0) {
                            setEmptyView();
                            hidenBottomLayout();
                        } else {
                            ShowBottomLayout();
                        }
                    } else {
                        // The item is replaced in place in the backing list, so only a change
                        // notification is needed rather than an insert or remove.
                        adapter.getData().remove(currentPosition);
                        adapter.getData().add(currentPosition, myLuckyItemBean);
                        // The data index is shifted by one to reach the adapter position of the
                        // row, which counts a header row ahead of the data.
                        adapter.notifyItemChanged(currentPosition + 1, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String json) {

            }

            @Override
            public void onPgError(String pgError) {

            }
        });
    }


    /**
     * Public entry point that asks the base class to reload the list through requestData.
     */
    public void refreshAll() {
        requestData(false, -1);
    }
}

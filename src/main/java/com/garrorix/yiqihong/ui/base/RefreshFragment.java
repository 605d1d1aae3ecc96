/*
 * Runs a paged list screen. onInitView builds the head, foot, layout manager and adapter from
 * overridable hooks and wires the SmartRefreshLayout to this fragment, and onInitData2Remote then
 * starts the first load when syncSoon is set. Each load goes through requestData, which copies
 * page into pageNumber and sends a JSON or map request to initRequestUrl with requestCallback. The
 * callback parses the body with parseResult, replaces or extends mDatas, and calls loadFinish to
 * stop the refresh animation and toggle the no-data layout. page and isLoadMore are set just
 * before each request and read back by the callback, so they always describe the last request
 * sent.
 */
package com.garrorix.yiqihong.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.bean.BigImageBean;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.hongbao.FactoryBigImgMainActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.dialog.YQHShareDialog;
import com.garrorix.yiqihong.view.textview.TextViewRegular;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base fragment for a paged, pull-to-refresh list on a RecyclerAdapter. Subclasses supply the
 * adapter (built on mDatas), layout manager, request and parser; this class keeps the page number,
 * fills mDatas and shows the no-data layout when the list stays empty.
 */
public abstract class RefreshFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    //列表头部
    @BindView(R.id.refresh_list_head)
    protected LinearLayout refreshListHead;
    /**
     * Divider under the fixed head area; onInitView shows it only when the head stays fixed above
     * the list.
     */
    @BindView(R.id.refresh_list_head_line)
    protected LinearLayout refreshListHeadLine;
    //列表
    @BindView(R.id.recycler_view)
    protected SwipeMenuRecyclerView recyclerView;
    //刷新布局
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;
    //列表底部
    @BindView(R.id.refresh_list_foot)
    protected LinearLayout refreshListFoot;
    //空布局
    @BindView(R.id.fm_refresh_nodatalayout)
    protected RelativeLayout fmRefreshNodatalayout;
    /**
     * Together with the text and retry button below, this makes up the no-data layout's content:
     * showProgress hides all three, and loadFinish shows them again.
     */
    @BindView(R.id.fm_refresh_nodata_img)
    protected ImageView fmRefreshNodataImg;
    @BindView(R.id.fm_refresh_nodata_desc)
    protected TextViewRegular fmRefreshNodataDesc;
    @BindView(R.id.fm_refresh_nodata_goto)
    protected TextViewRegular fmRefreshNodataGoto;
    //加载中
    @BindView(R.id.fm_refresh_progress_img)
    protected ImageView fmRefreshProgressImg;
    /**
     * Shown with fmRefreshProgressImg only by showProgress, and hidden again by every loadFinish.
     */
    @BindView(R.id.fm_refresh_progress_text)
    protected TextViewRegular fmRefreshProgressText;
    /**
     * Takes the background given by setCustomBg.
     */
    @BindView(R.id.base_play_container)
    protected LinearLayout basePlayContainer;

    /**
     * Subclass adapters must be built on this very list instance, because the class only clears
     * it, appends to it and notifies mAdapter; it never hands the adapter a new list.
     */
    protected List<T> mDatas = new ArrayList<>();
    /**
     * The same list as mDatas, under the name the detail-page subclasses use.
     */
    protected List<T> dataList = mDatas;
    /**
     * Set once in onInitView from initRecyclerAdapter. The callback and notifyDataChanged call
     * notifyDataSetChanged on it, so it must be non-null by the time a response arrives.
     */
    protected RecyclerAdapter mAdapter;
    /**
     * The 1-based page sent with requests: a refresh resets it to 1, load-more adds 1 and takes it
     * back when that page brings nothing.
     */
    protected int page = 1;
    /**
     * page as it is being requested, for subclasses that send it under this name.
     */
    protected int pageNumber = 1;
    //宿主activity
    protected Context context;
    /**
     * When set, notifyAllActivity hands it to BaseFragment as yqhShareDialog so that a share
     * result closes it.
     */
    protected YQHShareDialog shareDialog;
    /**
     * Marks whether the last request sent was a load-more. The callback uses it to choose between
     * clearing and appending mDatas, and loadFinish uses it to choose which animation to end.
     */
    private boolean isLoadMore;
    /**
     * Only loadData reads this flag; a pull or load-more never shows the progress views anyway.
     */
    private boolean hideLoadProgress;

    /*
     * The list hooks below default to the detail-page hooks further down (createAdapter,
     * getCommentUrl, parseCommentList ...), so a subclass implements one set or the other.
     */
    protected RecyclerAdapter initRecyclerAdapter() {
        return createAdapter();
    }

    /**
     * Null selects initGridLayoutManager.
     */
    protected LinearLayoutManager initLinearLayoutManager() {
        return createLayoutManager();
    }

    protected View initHeadLayout() {
        return createTitleView();
    }

    protected View initFootLayout() {
        return createFootView();
    }

    /**
     * Read in onInitView to enable the pull gesture, so a later change in the answer does not
     * reach the layout.
     */
    protected boolean isCanRefresh() {
        return isPullRefreshEnabled();
    }

    /**
     * Also checked after every page arrives: only while it returns true does a short page switch
     * load-more off.
     */
    protected boolean isCanLoadMore() {
        return isLoadMoreEnabled();
    }

    /**
     * An empty or null URL makes requestData send nothing. With the default null, the list is
     * never loaded and each pull ends at once.
     */
    protected String initRequestUrl() {
        return getCommentUrl();
    }

    /**
     * 1 and 2 send creatRequestMap(), 3 sends initRequestJson() as JSON.
     */
    protected int useRequestMethod() {
        // With 3, a null initRequestJson also makes requestData send nothing.
        return 3;
    }

    protected Map<String, String> creatRequestMap() {
        return getRequestParams();
    }

    protected JSONObject initRequestJson() {
        return buildCommentParams();
    }

    protected List<T> parseResult(String result) {
        return parseCommentList(result);
    }

    /**
     * Receives the failed response body before loadFinish runs, so mDatas still holds the rows
     * from before the request.
     */
    protected void getDataFailed(String errorMsg) {
        onDataError(errorMsg);
    }

    protected RecyclerAdapter createAdapter() {
        return null;
    }

    protected LinearLayoutManager createLayoutManager() {
        return null;
    }

    /**
     * The screen's own title bar, fixed above the list (see setUseCustomTitle).
     */
    protected View createTitleView() {
        return null;
    }

    protected View createFootView() {
        return null;
    }

    protected boolean isPullRefreshEnabled() {
        return false;
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected String getCommentUrl() {
        return null;
    }

    protected Map<String, String> getRequestParams() {
        return null;
    }

    protected JSONObject buildCommentParams() {
        return null;
    }

    protected List<T> parseCommentList(String result) {
        return null;
    }

    protected void onDataError(String errorString) {
    }

    /**
     * Rows per page; a page with fewer ends load-more until the next refresh. 0: not known.
     */
    protected int getPageSize() {
        return 0;
    }

    /**
     * Text of the no-data layout; null shows no no-data layout.
     */
    protected String getEmptyTip() {
        // The default returns the text already in fmRefreshNodataDesc, which is never null. The
        // no-data layout therefore shows whenever the list is empty and isShowNodataLayout is
        // true.
        return fmRefreshNodataDesc.getText().toString();
    }

    /**
     * Called once the views are set up, before the first load.
     */
    protected void onInitData(Bundle savedInstanceState) {
    }

    /**
     * Called after each page has been put into the list.
     */
    protected void onListDataLoaded() {
    }

    /**
     * Called when a share from shareDialog succeeded.
     */
    protected void onShared() {
    }

    //头部各部分的刷新：在主线程中由postXxx触发
    protected void updateFollowView() {
    }

    protected void updateFavoriteView() {
    }

    protected void updateLikeView() {
    }

    protected void updateHongbaoViews() {
    }

    protected void updateMoneyView() {
    }

    protected void updateGetterView() {
    }

    /**
     * Posting through mHandler lets a caller on any thread ask for the update; the update runs
     * later, when the handler gets to it, so the call returns before the view has changed.
     */
    protected void postFollowViewUpdate() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateFollowView();
            }
        });
    }

    protected void postFavoriteViewUpdate() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateFavoriteView();
            }
        });
    }

    protected void postLikeViewUpdate() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateLikeView();
            }
        });
    }

    protected void postHongbaoViewsUpdate() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateHongbaoViews();
            }
        });
    }

    protected void postMoneyViewUpdate() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateMoneyView();
            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host as a Context from attachment onward, before the views exist.
        this.context = context;
    }

    protected YQHUser getLoginUser() {
        return getYQHUserLocal();
    }

    protected void toast(String msg) {
        showToast(msg);
    }

    public void showMessage(String msg) {
        toast(msg);
    }

    public void openActivity(Class activityClass, String transmitInfo, String nextTitle) {
        disNextActivity(activityClass, transmitInfo, nextTitle);
    }

    protected void notifyDataChanged() {
        // Works only after onInitView has set mAdapter.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * True hides the activity's title bar; the screen shows createTitleView() instead.
     */
    protected void setUseCustomTitle(boolean useCustomTitle) {
        // Passing false, or having no BaseActivity, changes nothing; it does not bring a hidden
        // title bar back.
        BaseActivity activity = getBaseActivity();
        if (useCustomTitle && activity != null) {
            activity.toolbar.setVisibility(View.GONE);
            activity.baseTitleLayoutBottomline.setVisibility(View.GONE);
        }
    }

    protected void hideTitleBottomLine() {
        // onInitView sets this line's visibility itself, so a call made before onInitView is
        // undone.
        refreshListHeadLine.setVisibility(View.GONE);
    }

    /**
     * True keeps the progress views hidden while the first page loads.
     */
    protected void hideLoadProgressLoadListData(boolean hide) {
        hideLoadProgress = hide;
    }

    protected void onBackPressed() {
        back();
    }

    protected void startUserFragmentWithUserId(String userId) {
        disNextActivity(PersonalSpaceActivity.class, userId, MousekeTools.getTextFromResId(R.string.yqh_person_space));
    }

    protected void showPhotoActivity(List<String> photos, int position) {
        // The photo list and the selected index travel to the viewer as a JSON string of
        // BigImageBean, passed as the transmit info.
        BigImageBean bigImageBean = new BigImageBean();
        bigImageBean.urlList = photos;
        bigImageBean.selectIndex = position;
        disNextActivity(FactoryBigImgMainActivity.class, JSON.toJSONString(bigImageBean), "");
    }

    /**
     * BaseFragment closes yqhShareDialog on a share result and then reports a success; shareDialog
     * is handed to it here.
     */
    @Override
    public void notifyAllActivity(NotifyInfo info) {
        if (shareDialog != null) {
            yqhShareDialog = shareDialog;
        }
        super.notifyAllActivity(info);
    }

    @Override
    protected void shareSuccessByWeixin() {
        super.shareSuccessByWeixin();
        // Runs after BaseFragment has handled the WeChat share success.
        onShared();
    }

    protected GridLayoutManager initGridLayoutManager() {
        return null;
    }

    protected RecyclerView.ItemDecoration initItemDecoration() {
        return null;
    }

    /**
     * True puts the head view inside the list so it scrolls and refreshes with it; false keeps it
     * fixed above the list.
     */
    public boolean topViewIsCanMove() {
        return false;
    }

    /**
     * Returning false keeps the no-data layout hidden even when the list is empty, although
     * loadFinish still sets its text.
     */
    protected boolean isShowNodataLayout() {
        return true;
    }

    //背景图片
    public int setBackGroundResource() {
        // 0 means no background image. onInitView prefers this over setBackGroundColor.
        return 0;
    }

    //背景颜色
    public int setBackGroundColor() {
        // The value goes to setBackgroundResource, so it must be a resource id, such as a color
        // resource, and not a packed color value; 0 means none.
        return 0;
    }

    public void setCustomBg(int resId) {
        basePlayContainer.setBackgroundResource(resId);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fm_refresh;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (setBackGroundResource() != 0) {
            setCustomBg(setBackGroundResource());
        } else if (setBackGroundColor() != 0) {
            setCustomBg(setBackGroundColor());
        }

        View headView = initHeadLayout();
        // A head inside the list scrolls away with the rows and is pulled with the refresh, so the
        // fixed head area and its line are hidden.
        if (headView != null && topViewIsCanMove()) {
            recyclerView.addHeaderView(headView);
            refreshListHead.setVisibility(View.GONE);
            refreshListHeadLine.setVisibility(View.GONE);
        } else if (headView != null) {
            refreshListHead.addView(headView);
            refreshListHead.setVisibility(View.VISIBLE);
            refreshListHeadLine.setVisibility(View.VISIBLE);
        } else {
            refreshListHead.setVisibility(View.GONE);
            refreshListHeadLine.setVisibility(View.GONE);
        }
        // The foot is always fixed below the list, never scrolled with it.
        View footView = initFootLayout();
        if (footView != null) {
            refreshListFoot.addView(footView);
            refreshListFoot.setVisibility(View.VISIBLE);
        } else {
            refreshListFoot.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = initLinearLayoutManager();
        // If both layout-manager hooks return null, the RecyclerView gets no layout manager and
        // lays out no rows.
        recyclerView.setLayoutManager(linearLayoutManager != null ? linearLayoutManager : initGridLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = initItemDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        mAdapter = initRecyclerAdapter();
        recyclerView.setAdapter(mAdapter);

        // The refresh header is built on the application instance rather than on the host
        // activity.
        refreshLayout.setRefreshHeader(new BezierCircleHeader(MyApp.getInstance()));
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setPrimaryColorsId(R.color.white, R.color.pg_red);
        refreshLayout.setEnableRefresh(isCanRefresh());
        // This is only the starting state; after each page, getPageSize may switch load-more off
        // or back on.
        refreshLayout.setEnableLoadMore(isCanLoadMore());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Stays hidden until the first load finishes, so an empty list does not flash the no-data
        // text before any request is made.
        fmRefreshNodatalayout.setVisibility(View.GONE);
        // Runs last, so the subclass sees the views, adapter and refresh listeners already in
        // place.
        onInitData(savedInstanceState);
    }

    @Override
    protected void onInitData2Remote() {
        super.onInitData2Remote();
        // Without syncSoon, nothing loads until onRefresh or the retry button calls for it.
        if (syncSoon) {
            loadData();
        }
    }

    /**
     * Loads the first page again; an empty list shows the progress views while it comes.
     */
    private void loadData() {
        page = 1;
        isLoadMore = false;
        // Progress shows only if a request actually went out, the list is empty and the subclass
        // has not hidden it. For example, a retry from the no-data screen shows progress, while
        // reloading a filled list does not.
        if (requestData() && mDatas.isEmpty() && !hideLoadProgress) {
            showProgress();
        }
    }

    /**
     * Loads the first page again, keeping the list on screen while it comes.
     */
    public void onRefresh() {
        // Takes the same path as a pull. The list stays on screen until the response replaces it,
        // and the progress views are not shown.
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 together with isLoadMore false makes the callback clear mDatas before adding the
        // new rows.
        page = 1;
        isLoadMore = false;
        if (!requestData()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 2, load-more asks for page 3. If nothing could be sent, page goes
        // back to 2 and the load-more animation is ended here, because no callback will end it.
        page++;
        isLoadMore = true;
        if (!requestData()) {
            page--;
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Returns false when nothing was sent: no URL, or no body for the method.
     */
    private boolean requestData() {
        String url = initRequestUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Copied only when a request is about to go out, so pageNumber always equals the page of
        // the last request sent.
        pageNumber = page;
        int method = useRequestMethod();
        if (method == 3) {
            JSONObject params = initRequestJson();
            if (params == null) {
                return false;
            }
            HttpTools.sendJsonRequest(url, myPGTag, params, requestCallback);
        } else {
            // Methods other than 3 send creatRequestMap(), which may be null by default, as it
            // stands.
            HttpTools.sendMapRequest(url, myPGTag, method, creatRequestMap(), requestCallback);
        }
        return true;
    }

    private final YQHStringCallBack requestCallback = new YQHStringCallBack() {
        @Override
        public void onPgSuccess(String result) {
            // The view may have been destroyed while the request was in flight; the response is
            // then dropped without touching any view.
            if (rootView == null) {
                return;
            }
            List<T> list = parseResult(result);
            if (!isLoadMore) {
                mDatas.clear();
            } else if (list == null || list.isEmpty()) {
                page--;
            }
            // On a refresh, a null list leaves mDatas empty, and loadFinish then shows the no-data
            // layout.
            if (list != null) {
                mDatas.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
            if (getPageSize() > 0 && isCanLoadMore()) {
                // Example with a page size of 10: 7 rows switch load-more off, 10 rows keep it on,
                // and a refresh that brings a full page switches it back on.
                refreshLayout.setEnableLoadMore(list != null && list.size() >= getPageSize());
            }
            loadFinish();
            // Runs after loadFinish, so the hook sees the animation ended and the no-data layout
            // already decided.
            onListDataLoaded();
        }

        @Override
        public void onPgUnSuccess(String result) {
            loadFailed(result);
        }

        @Override
        public void onPgError(String result) {
            loadFailed(result);
        }
    };

    private void loadFailed(String result) {
        if (rootView == null) {
            return;
        }
        if (isLoadMore) {
            // A failed load-more takes page back so that retrying asks for the same page. A failed
            // refresh leaves page at 1 and keeps the old rows.
            page--;
        }
        getDataFailed(result);
        loadFinish();
    }

    private void loadFinish() {
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        fmRefreshProgressImg.setVisibility(View.GONE);
        fmRefreshProgressText.setVisibility(View.GONE);
        String emptyTip = getEmptyTip();
        // Worked through: the list is empty, isShowNodataLayout is true and a non-null tip is
        // given, so the layout is shown; if any of these fails, it stays hidden.
        boolean empty = mDatas.isEmpty() && isShowNodataLayout() && emptyTip != null;
        if (emptyTip != null) {
            fmRefreshNodataDesc.setText(emptyTip);
        }
        // Restores the children that showProgress hid; whether any of them is seen is decided only
        // by the parent layout below.
        fmRefreshNodataImg.setVisibility(View.VISIBLE);
        fmRefreshNodataDesc.setVisibility(View.VISIBLE);
        fmRefreshNodataGoto.setVisibility(View.VISIBLE);
        fmRefreshNodatalayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the no-data layout as the container for the progress views, hiding its usual content.
     */
    private void showProgress() {
        fmRefreshNodataImg.setVisibility(View.GONE);
        fmRefreshNodataDesc.setVisibility(View.GONE);
        fmRefreshNodataGoto.setVisibility(View.GONE);
        fmRefreshProgressImg.setVisibility(View.VISIBLE);
        fmRefreshProgressText.setVisibility(View.VISIBLE);
        fmRefreshNodatalayout.setVisibility(View.VISIBLE);
    }

    //空布局的按钮：重新加载
    @OnClick(R.id.fm_refresh_nodata_goto)
    public void onViewClicked() {
        // Starts over from page 1, with progress if the list is empty, the same as the first load.
        loadData();
    }
}

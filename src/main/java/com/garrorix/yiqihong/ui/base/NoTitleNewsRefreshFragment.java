/*
 * Abstract fragment that loads a paged list from a URL into a RecyclerView inside a
 * SmartRefreshLayout, and shows an empty view when nothing comes back. Subclasses supply the URL,
 * request method, parameters, adapter, parser, header and footer views, and whether refresh and
 * load-more are on. The first load (onInitData2Remote → requestData), pull-to-refresh (onRefresh →
 * refreshData) and load-more (onLoadMore → loadMore) each set pageNumber and operation_current,
 * then call sendRequest. The shared callback finishes the animation and hides the loading layout,
 * then posts loadSuccess to the main thread. loadSuccess parses with parseData and, going by
 * operation_current, replaces the list, appends to it or sets the first page.
 */
package com.garrorix.yiqihong.ui.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.api.push.Logger;
import com.garrorix.yiqihong.bean.YQHBaseStringBean;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入了smartrefreshlayout 刷新控件
 * <p>
 */

public abstract class NoTitleNewsRefreshFragment<T> extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Values for operation_current; loadSuccess branches on them to replace, append or set the
     * first data, and loadFinish uses them to pick which animation to finish.
     */
    public static final int operation_refresh = 1;
    public static final int operation_loadMore = 2;
    public static final int operation_default = -1; //操作初始化

    /**
     * Inflated at most once by setEmptyView; once it is non-null, later setEmptyView calls do
     * nothing.
     */
    public View notDataView;
    /**
     * Each request entry point sets this before sendRequest, and the callback reads it only when
     * the response arrives, so a newer request changes how an earlier, still pending response is
     * handled.
     */
    public int operation_current = operation_default;

    int startPage = 1;

    LoadingDialog loadingDialog;

    @BindView(R.id.refresh_list_head)
    protected LinearLayout refreshListHead;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;

    @BindView(R.id.refresh_list_foot)
    LinearLayout refreshListFoot;

    @BindView(R.id.emptyLL)
    LinearLayout emptyLL;

    //数据源
    protected List<T> dataList = new ArrayList<>();
    //适配器
    BaseQuickAdapter mAdapter;
    //当前页数,默认第一页
    protected int pageNumber = 1;
    /**
     * Raw string from the "hasNextPage" key of the response's data object, stored by loadSuccess
     * whenever that key is present.
     */
    private String hasNextPage;
    /**
     * Footer added by setNoMoreDataLL; the null check there keeps it to a single footer.
     */
    View noMoreDataView;
    private int requestMothed = 2;

    @Override
    protected void onInitData2Remote() {
        super.onInitData2Remote();
        // syncSoon comes from the base class; when it is false, no first request is sent from
        // here.
        if (syncSoon) {
            // operation_default sends the response to setFirstData instead of doRfreshData.
            requestData(isShowDialog(), operation_default);
        }
    }

    /**
     * 回到顶部
     */
    public void back2Top() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    // 如果是与ViewPager一起使用，调用的是setUserVisibleHint
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 刷新数据
     * 指 整个列表 List 的 头 部 数据重新加载，在SmartRefreshLayout 里主要做 顶部刷新操作。
     */
    protected void refreshData(boolean isShowDialog) {
        // refreshLayout is null while the views are not bound, for example after the binding's
        // unbind clears it, and then no request is made.
        if (refreshLayout == null) {
            return;
        }
        // The page and operation change before the isRefreshEnabled check, so they are reset even
        // when that check stops the request.
        pageNumber = 1;
        operation_current = operation_refresh;
        if (isRefreshEnabled()) {
            sendRequest(false);
        }
    }

    /**
     * 请求数据
     */
    protected void requestData(boolean isShowDialog, int operation) {
        if (refreshLayout == null) {
            return;
        }
        pageNumber = 1;
        operation_current = operation;
        sendRequest(isShowDialog);
    }

    /**
     * 更多数据
     * 指 整个列表 List 的 底 部 数据重新加载，在SmartRefreshLayout 里主要做 底部刷新操作
     */
    private void loadMore() {
        Logger.e("Main", "加载更多");
        if (refreshLayout == null) {
            return;
        }
        // pageNumber points at the last page shown: on page 3 this asks for page 4, and if that
        // request fails or parses to no items, the callback or doLoadMoreData brings it back to 3.
        pageNumber++;
        operation_current = operation_loadMore;
        if (isLoadMoreEnabled()) {
            sendRequest(false);
        }
    }

    private void setNoMoreDataLL() {
        // Runs only once the adapter exists. The view is inflated against the RecyclerView's
        // parent for layout params but not attached, since addFooterView places it.
        if (mAdapter != null && noMoreDataView == null) {
            noMoreDataView = getLayoutInflater().inflate(
                    R.layout.no_more_data_layout, (ViewGroup) recyclerView.getParent(), false);
            mAdapter.addFooterView(noMoreDataView);
        }
    }

    /**
     * 按子类给出的请求方式发送请求：1、2 为表单参数，3 为 JSON 参数
     */
    protected void sendRequest(boolean isShowDialog) {
        String url = getUrl();
        // With an empty URL nothing is sent, no dialog shows and the callback never runs.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (isShowDialog) {
            showCustomLoadingLayout();
        }

        int method = getRequestMethod();
        // Methods 1 and 2 both send getParams through sendMapRequest, which is passed the method
        // number. Method 3 sends getJsonParams as JSON, and any other value sends nothing.
        switch (method) {
            case 1:
                Map<String, String> params = getParams();
                HttpTools.sendMapRequest(url, myPGTag, method, params, callback);
                break;
            case 2:
                Map<String, String> params2 = getParams();
                HttpTools.sendMapRequest(url, myPGTag, method, params2, callback);
                break;
            case 3:
                HttpTools.sendJsonRequest(url, myPGTag, getJsonParams(), callback);
                break;
            default:
                break;
        }
    }

    /**
     * One callback instance serves every request from this fragment, so it must read
     * operation_current and pageNumber as they stand when the response comes back.
     */
    StringCallback callback = new YQHStringCallBack() {

        @Override
        public void onPgUnSuccess(String errorMSG) {
            // A failed load-more undoes its page increment and keeps the rows already shown, while
            // a failed refresh or first load clears the list so the empty view below can appear.
            if (operation_current == operation_loadMore) {
                pageNumber--;
            } else if (dataList != null && mAdapter != null) {
                dataList.clear();
                mAdapter.notifyDataSetChanged();
            }
            setEmptyView();
            loadFinish();
            if (isCanAutoHidenCustomDialog()) {
                hideCustomLoadingLayout();
            }
        }

        @Override
        public void onPgSuccess(final String responseText) {
            // The animation and loading layout end at once; the list update is posted to the main
            // thread with a delay of 100 passed to runOnMainUi.
            loadFinish();
            if (isCanAutoHidenCustomDialog()) {
                hideCustomLoadingLayout();
            }
            MyApp.getInstance().runOnMainUi(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(responseText)) {
                        loadSuccess(responseText);
                    } else {
                        // An empty body shows the empty view and leaves pageNumber alone, even for
                        // a load-more.
                        setEmptyView();
                    }
                }
            }, 100);
        }

        @Override
        public void onPgError(String errorMsg) {
            // Unlike onPgUnSuccess, an error keeps the list and shows no empty view; it only
            // restores the page for a load-more.
            if (operation_current == operation_loadMore) {
                pageNumber--;
            }
            loadFinish();
            if (isCanAutoHidenCustomDialog()) {
                hideCustomLoadingLayout();
            }
        }
    };

    final void loadSuccess(final String responseText) {
        // If the fragment's view is gone by the time the delayed post runs, the response is
        // dropped.
        if (rootView == null) {
            return;
        }

        if (!TextUtils.isEmpty(responseText)) {
            // fastjson reads the envelope. Its data string is parsed again with org.json only when
            // MousekeTools.isJsonString accepts it, and a JSONException is printed and ignored.
            YQHBaseStringBean baseStringBean = JSON.parseObject(responseText, YQHBaseStringBean.class);
            if (baseStringBean != null) {
                String data2 = baseStringBean.data;
                if (MousekeTools.isJsonString(data2)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data2);
                        if (jsonObject.has("hasNextPage")) {
                            NoTitleNewsRefreshFragment.this.hasNextPage = jsonObject.getString("hasNextPage");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        List<T> parsed;
        try {
            // Any exception from the subclass parser becomes an empty list. A load-more then
            // restores the page, a refresh shows an empty list, and a first load shows the empty
            // view when there are no header views.
            parsed = parseData(responseText);
        } catch (Exception e) {
            parsed = new ArrayList<>();
        }
        final List<T> result = parsed;
        // Each branch posts again to the main thread, because adapter changes must happen there.
        switch (operation_current) {
            case operation_refresh:
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        PGLog.e("selectAddressFromMid => ---------operation_refresh");
                        doRfreshData(result);
                    }
                });
                break;
            case operation_loadMore:
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        PGLog.e("selectAddressFromMid => ---------operation_loadMore");
                        doLoadMoreData(result);
                    }
                });

                break;
            case operation_default:
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        PGLog.e("selectAddressFromMid => ---------operation_loadMore");
                        setFirstData(result);
                    }
                });
                break;
            default:
        }
    }

    /**
     * A non-null list, even an empty one, replaces the contents. A null result keeps the old rows,
     * and setEmptyView returns early if any remain.
     */
    final void doRfreshData(List<T> result) {
        //设置数据
        if (result != null) {
            dataList.clear();
            dataList.addAll(result);
            mAdapter.setNewData(dataList);
        } else {
            setEmptyView();
        }
    }

    /**
     * With a null or empty first page, the empty view is tried only when the adapter has no header
     * views.
     */
    final void setFirstData(List<T> result) {
        //设置数据
        if (result != null && result.size() > 0) {
            dataList.clear();
            dataList.addAll(result);
            mAdapter.setNewData(dataList);
        } else {
            if (mAdapter != null) {
                if (mAdapter.getHeaderLayoutCount() < 1) {
                    setEmptyView();
                }
            }
        }
    }

    final void doLoadMoreData(List<T> result) {
        // Example: a load-more for page 4 that yields zero items sets pageNumber back to 3, so the
        // next load-more asks for page 4 again.
        if (result == null || result.size() <= 0) {
            //重置页数，加载失败页数减一
            pageNumber--;
        }

        if (result != null && result.size() > 0) {
            mAdapter.addData(result);
        }

        // onPgSuccess already called loadFinish, so this second finishLoadMore just makes sure the
        // footer animation is closed after the append.
        refreshLayout.finishLoadMore();
    }

    final void loadFinish() {
        // operation_default matches neither case, because the first load runs no refresh
        // animation.
        switch (operation_current) {
            case operation_refresh:
                refreshLayout.finishRefresh();
                break;
            case operation_loadMore:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    public void ShowBottomLayout() {
        refreshListFoot.setVisibility(View.VISIBLE);
    }

    public void hidenBottomLayout() {
        // INVISIBLE keeps the footer's space in the layout, whereas GONE would collapse it.
        refreshListFoot.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onInitView(final Bundle savedInstanceState) {
        // The header container shows only when the subclass supplies a view. The footer container
        // stays invisible either way until ShowBottomLayout is called.
        View headerView = createHeaderView();
        if (headerView != null) {
            refreshListHead.setVisibility(View.VISIBLE);
            refreshListHead.addView(headerView);
        } else {
            refreshListHead.setVisibility(View.GONE);
        }

        View footerView = createFooterView();
        if (footerView != null) {
            refreshListFoot.setVisibility(View.INVISIBLE);
            refreshListFoot.addView(footerView);
        } else {
            refreshListFoot.setVisibility(View.INVISIBLE);
        }

        LinearLayoutManager mLayoutManager = createLayoutManager();
        // When createAdapter returns null, the load animation and setAdapter steps below are
        // skipped.
        mAdapter = createAdapter();

        refreshLayout.setRefreshHeader(new BezierCircleHeader(MyApp.getInstance()));//贝塞尔水滴样式
        refreshLayout.setEnableHeaderTranslationContent(true); // 拖动下拉的时候同步剧
        refreshLayout.setPrimaryColorsId(R.color.white, R.color.pg_red);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);    //是否开启纯滚动模式
        refreshLayout.setEnableNestedScroll(false);      //是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);   //是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);  //是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);

        // Listeners are registered only for the enabled gestures, so onRefresh and onLoadMore fire
        // only when the subclass allows them.
        if (isRefreshEnabled()) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshListener(this);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        if (isLoadMoreEnabled()) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(this);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        recyclerView.setLayoutManager(mLayoutManager);
        if (isOpenAnimator() && mAdapter != null) {
            mAdapter.openLoadAnimation(2);
        }
        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image loads pause while the list is dragged or settling and resume when it
                // goes idle, using the application context.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:   //0
                        Glide.with(MyApp.getInstance().getApplicationContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: //2
                    case RecyclerView.SCROLL_STATE_DRAGGING: //1
                        Glide.with(MyApp.getInstance().getApplicationContext()).pauseRequests();
                        break;
                }
            }
        });
    }

    public void setEmptyView() {
        // While the adapter holds rows, no empty view is made. With an adapter that has neither
        // headers nor rows, the view goes to the adapter's empty slot. Otherwise, when there is no
        // adapter or it has headers, the view is added to emptyLL, which is made visible.
        if (notDataView == null) {
            //列表已有数据时不显示空视图
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                return;
            }

            //列表没有头部，设置全屏 loading 等等
            if (mAdapter != null && mAdapter.getHeaderLayoutCount() <= 0 && mAdapter.getData().size() <= 0) {
                notDataView = getLayoutInflater().inflate(setEmptyLayout(),
                        (ViewGroup) recyclerView.getParent(), false);
                mAdapter.setEmptyView(notDataView);
            } else {
                notDataView = getLayoutInflater().inflate(setEmptyLayout(), null, false);
                emptyLL.setVisibility(View.VISIBLE);
                emptyLL.addView(notDataView);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Called by SmartRefreshLayout on pull-down; the loading layout is not shown for this.
        refreshData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Called by SmartRefreshLayout on pull-up, or on its own near the end of the list, since
        // auto load-more is enabled.
        loadMore();
    }

    protected abstract BaseQuickAdapter createAdapter();

    /**
     * Turns a raw response body into rows; loadSuccess treats any exception thrown here as an
     * empty result.
     */
    protected abstract List<T> parseData(String response);

    protected abstract LinearLayoutManager createLayoutManager();

    protected void onUrlEmpty(String url) {

    }

    protected abstract View createHeaderView();

    protected abstract View createFooterView();

    protected abstract boolean isRefreshEnabled();

    protected abstract boolean isLoadMoreEnabled();

    protected abstract JSONObject getJsonParams();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_refresh_no_title;
    }

    /**
     * 1 or 2 sends getParams as a map, 3 sends getJsonParams, and sendRequest ignores any other
     * value.
     */
    protected abstract int getRequestMethod();

    protected abstract Map<String, String> getParams();

    /**
     * Returning false leaves the custom loading layout showing after the response, so the subclass
     * must hide it itself.
     */
    public boolean isCanAutoHidenCustomDialog() {
        return true;
    }

    public boolean isOpenAnimator() {
        return true;
    }

    public boolean isShowDialog() {
        return true;
    }

    protected abstract String getUrl();

    public void showLoadingDialog() {
        // A new dialog is made on every call and only the latest one is kept for hideLoadingDialog
        // to dismiss.
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Layout resource that setEmptyView inflates; override to change the empty state.
     */
    public int setEmptyLayout() {
        return R.layout.empty_layout;
    }

}

/*
 * Shows a paged, pull-to-refresh list whose rows come from a server response, leaving the URL,
 * request body, parsing, adapter and optional header and footer views to subclasses. onInitView
 * builds the list and refresh layout. The first load (onInitData2Remote), pull-to-refresh and
 * load-more each set page and operation_current and then call requestData, which sends the request
 * with the shared requestCallback. On success, loadSuccess parses the body and picks setFirstData,
 * doRfreshData or doLoadMoreData according to operation_current. The single notDataView shows "no
 * data", either as the adapter's empty view or inside emptyLL.
 */
package com.garrorix.yiqihong.ui.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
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
 * T is the row type that parseList returns and dataList holds.
 */
public abstract class NewsRefreshFragment<T> extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    //刷新列表头部
    @BindView(R.id.refresh_list_head)
    LinearLayout refreshListHead;


    //刷新列表
    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;
    //刷新布局
    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout refreshLayout;

    //刷新列表底部
    @BindView(R.id.refresh_list_foot)
    LinearLayout refreshListFoot;

    //空布局
    View noMoreDataView;
    /**
     * Non-null while an empty view is showing; setEmptyView does nothing until it is null again,
     * and hideEmptyLL only clears it when it sits in emptyLL.
     */
    private View notDataView;
    @BindView(R.id.emptyLL)
    LinearLayout emptyLL;

    /**
     * Refresh and first load replace its contents and hand it to setNewData; load-more rows go
     * through mAdapter.addData instead.
     */
    public List<T> dataList = new ArrayList<>();
    BaseQuickAdapter mAdapter;
    /**
     * One-based page number: reset to 1 by refresh and loadData, raised before a load-more, and
     * lowered again when a load-more fails or returns no rows.
     */
    protected int page = 1;
    /**
     * Read from the response's data object and overwritten only when that object has a hasNextPage
     * key, so an older value survives responses without it.
     */
    private String hasNextPage;//是否有下一页
    private int requestMothed = 2;
    int startPage = 1;

    //加载对话框
    LoadingDialog loadingDialog;

    //默认定位 -1   刷新 1  加载更多 2
    public final static int operation_default = -1;
    //刷新 1
    public final static int operation_refresh = 1;
    //加载更多 2
    public final static int operation_loadMore = 2;

    /**
     * A null or empty URL makes requestData return without sending anything or showing the loading
     * layout.
     */
    protected abstract String getUrl();

    /**
     * 1 and 2 send buildParams through sendMapRequest with the code passed on; 3 sends
     * buildJsonParams through sendJsonRequest; any other value sends no request.
     */
    protected abstract int getRequestMethod();

    protected abstract boolean isRefreshEnabled();

    protected abstract boolean isLoadMoreEnabled();

    protected abstract Map<String, String> buildParams();

    protected abstract JSONObject buildJsonParams();

    /**
     * Returning null hides the header container.
     */
    protected abstract View createHeaderView();

    /**
     * Returning null makes the footer container INVISIBLE, so it still takes up layout space.
     */
    protected abstract View createFooterView();

    protected abstract LinearLayoutManager createLayoutManager();

    /**
     * May return null, in which case no adapter is set on the recycler view.
     */
    protected abstract BaseQuickAdapter createAdapter();

    /**
     * Receives the whole response body; any exception it throws is caught in loadSuccess and
     * treated as an empty page.
     */
    protected abstract List<T> parseList(String bodyString);

    protected void onRequestMessage(String message) {

    }

    /**
     * Decides whether the first load shows the custom loading layout.
     */
    public boolean isShowDialog() {
        return true;
    }

    //自定义布局
    public int setEmptyLayout() {
        return R.layout.empty_layout;
    }

    /**
     * Starts the first load only when syncSoon is set, with operation_default, so the result goes
     * to setFirstData.
     */
    @Override
    protected void onInitData2Remote() {
        super.onInitData2Remote();
        if (syncSoon) {
            loadData(isShowDialog(), -1);
        }
    }

    public void back2Top() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Always sends the request without the custom loading layout; when refresh is disabled, page
     * and operation are still reset but no request is sent.
     */
    protected void refresh(boolean isShowCustomLoadingLayout) {
        if (refreshLayout == null) {
            return;
        }
        //刷新
        page = 1;
        operation_current = operation_refresh;
        if (isRefreshEnabled()) {
            requestData(false);
        }
    }

    /**
     * Unlike refresh, sends the request whether or not refresh is enabled, and the caller picks
     * the operation code.
     */
    public void loadData(boolean isShowCustomLoadingLayout, int operation) {
        if (refreshLayout == null) {
            return;
        }
        page = 1;
        operation_current = operation;
        requestData(isShowCustomLoadingLayout);
    }

    /**
     * page is raised before the request, so buildParams, which runs inside requestData, can read
     * the new page number.
     */
    private void loadMore() {
        Logger.e("Main", "加载更多");
        if (refreshLayout == null) {
            return;
        }
        page++;
        operation_current = operation_loadMore;
        if (isLoadMoreEnabled()) {
            requestData(false);
        }
    }

    //设置没有更多数据
    private void setNoMoreDataLL() {
        if (mAdapter != null && noMoreDataView == null) {
            noMoreDataView = getLayoutInflater().inflate(R.layout.no_more_data_layout, (ViewGroup) recyclerView.getParent(), false);
            mAdapter.addFooterView(noMoreDataView);
        }
    }

    /**
     * The result always comes back through requestCallback, which reads operation_current, so that
     * field must be set before calling this.
     */
    protected void requestData(boolean isShowCustomLoadingLayout) {
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (isShowCustomLoadingLayout) {
            showCustomLoadingLayout();
        }

        int requestMothed = getRequestMethod();
        switch (requestMothed) {
            case 1:
                Map<String, String> paramsGet = buildParams();
                HttpTools.sendMapRequest(url, myPGTag, requestMothed, paramsGet, requestCallback);
                break;
            case 2:
                Map<String, String> paramsPost = buildParams();
                HttpTools.sendMapRequest(url, myPGTag, requestMothed, paramsPost, requestCallback);
                break;
            case 3:
                HttpTools.sendJsonRequest(url, myPGTag, buildJsonParams(), requestCallback);
                break;

        }
    }

    /**
     * One field shared by every request: it holds the operation of the most recent call when any
     * response is handled.
     */
    public int operation_current = operation_default;
    StringCallback requestCallback = new YQHStringCallBack() {

        @Override
        public void onPgUnSuccess(final String bodyString) {
            // A failed refresh clears the list before setEmptyView, so the adapter's data size is 0
            // when the empty view is chosen. A failed load-more keeps the rows.
            if (operation_current == operation_loadMore) {
                // Undoes the page raise made in loadMore so that the next pull asks for the same
                // page again.
                page--;
            } else if (dataList != null && mAdapter != null) {
                dataList.clear();
                mAdapter.notifyDataSetChanged();
            }
            setEmptyView();
            NewsRefreshFragment.this.loadFinish();
            if (isCanAutoHidenCustomDialog()) {
                hideCustomLoadingLayout();
            }
        }

        @Override
        public void onPgSuccess(final String bodyString) {
            //完成刷新
            NewsRefreshFragment.this.loadFinish();
            if (isCanAutoHidenCustomDialog()) {
                hideCustomLoadingLayout();
            }

            MyApp.getInstance().runOnMainUi(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(bodyString)) {
                        loadSuccess(bodyString);
                    } else {
                        setEmptyView();
                    }
                }
            }, 100);

        }

        @Override
        public void onPgError(final String bodyString) {
            if (operation_current == operation_loadMore) {
                page--;
            }
            NewsRefreshFragment.this.loadFinish();
            if (isCanAutoHidenCustomDialog()) {
                hideCustomLoadingLayout();
            }
        }
    };

    /**
     * Returns early if rootView is null; otherwise parses hasNextPage from the data field, then
     * the rows, and posts them to the handler for operation_current; any other operation code
     * drops them.
     */
    final void loadSuccess(String bodyString) {
        if (rootView == null) {
            return;
        }

        if (!TextUtils.isEmpty(bodyString)) {
            YQHBaseStringBean baseStringBean = JSON.parseObject(bodyString, YQHBaseStringBean.class);
            if (baseStringBean != null) {
                String dataString = baseStringBean.data;
                // hasNextPage is read only when data itself holds a JSON string; a parse failure
                // is printed and skipped.
                if (MousekeTools.isJsonString(dataString)) {
                    try {
                        JSONObject dataJSON = new JSONObject(dataString);
                        if (dataJSON.has("hasNextPage")) {
                            hasNextPage = dataJSON.getString("hasNextPage");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Starts as an empty list so that a parseList exception leaves an empty page; a null
        // returned by parseList stays null.
        List<T> data = new ArrayList<>();
        try {
            data = parseList(bodyString);
        } catch (Exception e) {
            // 解析失败时使用空列表
        }
        final List<T> finalData = data;

        switch (operation_current) {
            case operation_default:
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        PGLog.e("selectAddressFromMid => ---------operation_loadMore");
                        setFirstData(finalData);
                    }
                });
                break;
            case operation_refresh:
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        PGLog.e("selectAddressFromMid => ---------operation_refresh");
                        doRfreshData(finalData);
                    }
                });
                break;
            case operation_loadMore:
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        PGLog.e("selectAddressFromMid => ---------operation_loadMore");
                        doLoadMoreData(finalData);
                    }
                });
                break;
        }
    }

    /**
     * 下拉刷新处理
     *
     * @param data
     */
    final void doRfreshData(List<T> data) {
        if (data != null) {
            if (!data.isEmpty()) {
                hideEmptyLL();
            }
            dataList.clear();
            dataList.addAll(data);
            mAdapter.setNewData(dataList);
        } else {
            setEmptyView();
        }
    }

    /**
     * Removes notDataView and clears it only when it is a child of emptyLL, which lets
     * setEmptyView run again; emptyLL is hidden in every case.
     */
    private void hideEmptyLL() {
        if (notDataView != null && notDataView.getParent() == emptyLL) {
            emptyLL.removeView(notDataView);
            notDataView = null;
        }
        emptyLL.setVisibility(View.GONE);
    }

    /**
     * 初次加载页面处理
     *
     * @param data
     */
    final void setFirstData(List<T> data) {
        if (data != null && data.size() > 0) {
            hideEmptyLL();
            dataList.clear();
            dataList.addAll(data);
            mAdapter.setNewData(dataList);
        } else {
            if(mAdapter!=null){
                if(mAdapter.getHeaderLayoutCount()<1){
                    setEmptyView();
                }
            }
        }
    }

    /**
     * 上拉加载更多
     *
     * @param data
     */
    final void doLoadMoreData(List<T> data) {
        if (data == null || data.size() <= 0) {
            page--;
        }
        if (data != null && data.size() > 0) {
            mAdapter.addData(data);
        }
        refreshLayout.finishLoadMore();

    }

    /**
     * operation_default has no refresh animation to stop, so nothing happens for the first load.
     */
    final void loadFinish() {
        switch (operation_current) {
            case operation_refresh:
                refreshLayout.finishRefresh();
                break;
            case operation_loadMore:
                refreshLayout.finishLoadMore();
                break;
        }
    }

    /**
     * Runs with the bound views in place; header and footer go into the fixed containers above and
     * below the list, not into the adapter.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {

        View headView = createHeaderView();
        if (headView != null) {
            refreshListHead.setVisibility(View.VISIBLE);
            refreshListHead.addView(headView);
        } else {
            refreshListHead.setVisibility(View.GONE);
        }

        View footView = createFooterView();
        if (footView != null) {
            refreshListFoot.setVisibility(View.VISIBLE);
            refreshListFoot.addView(footView);
        } else {
            refreshListFoot.setVisibility(View.INVISIBLE);
        }

        LinearLayoutManager layoutManager = createLayoutManager();
        mAdapter = createAdapter();
        //设置刷新的风格
        RefreshHeader header = new BezierCircleHeader(MyApp.getInstance());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setPrimaryColorsId(R.color.white, R.color.pg_red);
        // Gesture listeners are registered only when enabled, so onRefresh and onLoadMore cannot
        // fire otherwise.
        if (isRefreshEnabled()) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshListener(NewsRefreshFragment.this);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        if (isLoadMoreEnabled()) {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnLoadMoreListener(NewsRefreshFragment.this);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        recyclerView.setLayoutManager(layoutManager);
        if (isOpenAnimator()) {
            if (mAdapter != null) {
                mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            }
        }

        if (mAdapter != null) {
            recyclerView.setAdapter(mAdapter);
        }
        //滑动加载图片
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 当不滚动时, 进行图片加载
                        Glide.with(MyApp.getInstance().getApplicationContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 当正在滚动和惯性滚动时, 暂停图片加载
                        Glide.with(MyApp.getInstance().getApplicationContext()).pauseRequests();
                        break;
                }
            }
        });
    }

    public boolean isOpenAnimator() {
        return true;
    }

    /**
     * 显示没有数据的View
     */
    public void setEmptyView() {
        if (notDataView == null) {
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                return;
            }
            if (mAdapter != null && mAdapter.getHeaderLayoutCount() <= 0 && mAdapter.getData().size() <= 0) {
                //显示数据为空布局
                notDataView = getLayoutInflater().inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);
                mAdapter.setEmptyView(notDataView);
            } else {
                //显示数据为空布局
                notDataView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
                emptyLL.setVisibility(View.VISIBLE);
                emptyLL.addView(notDataView);
            }
        }
    }

    /**
     * 显示没有数据的View
     */
    public void setEmptyView(String emptyDes, int resID) {
        if (notDataView == null) {
            if (mAdapter != null && mAdapter.getData().size() > 0) {
                return;
            }
            if (mAdapter != null && mAdapter.getHeaderLayoutCount() <= 0 && mAdapter.getData().size() <= 0) {
                //显示数据为空布局
                notDataView = getLayoutInflater().inflate(R.layout.empty_layout, (ViewGroup) recyclerView.getParent(), false);
                ImageView emptyImage = (ImageView) notDataView.findViewById(R.id.emptyImage);
                TextView emptyDesTxt = (TextView) notDataView.findViewById(R.id.emptyDesTxt);
                emptyImage.setImageResource(resID);
                emptyDesTxt.setText(emptyDes);
                mAdapter.setEmptyView(notDataView);
            } else {
                //显示数据为空布局
                notDataView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);
                ImageView emptyImage = (ImageView) notDataView.findViewById(R.id.emptyImage);
                TextView emptyDesTxt = (TextView) notDataView.findViewById(R.id.emptyDesTxt);
                emptyImage.setImageResource(resID);
                emptyDesTxt.setText(emptyDes);
                emptyLL.setVisibility(View.VISIBLE);
                emptyLL.addView(notDataView);
            }
        }
    }

    /**
     * Returning false leaves the custom loading layout up after every response, so the subclass
     * must hide it.
     */
    public boolean isCanAutoHidenCustomDialog() {
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts a refresh when the user pulls down.
        refresh(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Starts a load-more when the user pulls up.
        loadMore();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_refresh;
    }

    /**
     * Creates a new dialog on each call and replaces the reference, so only the latest one can be
     * dismissed.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    /**
     * Dismisses the dialog only when one exists and is showing.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}

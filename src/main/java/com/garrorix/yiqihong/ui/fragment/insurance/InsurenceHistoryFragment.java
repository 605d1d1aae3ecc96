/*
 * Shows the user's insurance quote history in a pull-to-refresh list. onInitView binds the views,
 * styles the spinner, attaches a HistroyAdapter over doGetRecs and calls onRefresh for the first
 * load. Each refresh empties the list and sends a GET with the user's token. On success it turns
 * every returned entry into a DoGetRec holding the plate number and a combined total, then hands
 * the list to the adapter. Every outcome stops the spinner.
 */
package com.garrorix.yiqihong.ui.fragment.insurance;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.insurance.DoGetRec;
import com.garrorix.yiqihong.bean.insurance.GetList;
import com.garrorix.yiqihong.ui.adapter.insurance.HistroyAdapter;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsurenceHistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.historyRcy)
    RecyclerView historyRcy;
    Unbinder binder;
    /**
     * Backing list handed to the adapter at construction; onRefresh fills it with parsed rows.
     */
    List<DoGetRec> doGetRecs = new ArrayList<>();
    HistroyAdapter histroyAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_insurence_history;
    }
    @Override
    protected void onInitView(Bundle bundle) {
        binder = ButterKnife.bind(this, rootView);

        refresh.setColorSchemeColors(getResources().getColor(R.color.orchid),
                getResources().getColor(R.color.colorAccent),
                getResources().getColor(R.color.aliceblue),
                getResources().getColor(R.color.gray));
        // The spinner's resting position is 24 dp below the top, e.g. 72 px at density 3.
        refresh.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        refresh.setOnRefreshListener(this);
        historyRcy.setLayoutManager(new LinearLayoutManager(getActivity()));
        histroyAdapter=new HistroyAdapter(R.layout.item_insurance_history,doGetRecs);
        historyRcy.setAdapter(histroyAdapter);
        // Loads the history once without a pull gesture.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Empties the adapter's rows up front so stale entries vanish while the request is in
        // flight.
        histroyAdapter.getData().clear();
        histroyAdapter.notifyDataSetChanged();
        HashMap<String, String> paramglobal = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // The headers carry the platform tag and the local user's token. The parameter map stays
        // empty.
        header.put("source", "ANDROID");
        header.put("token", getYQHUserLocal().token);
        HttpTools.sendMapRequest(U.getList(), myPGTag, AppConst.RequestWay.isGet, header, paramglobal, new YQHStringCallBack(true) {
            @Override
            public void onPgSuccess(String response) {
                Log.d("InsurenceHistoryFragmen", response);
                GetList getList = new Gson().fromJson(response, GetList.class);
                for (GetList.DataBeanX dataBeanX : getList.getData()) {
                    DoGetRec doGetRec = new DoGetRec();
                    doGetRec.setLicenseno(dataBeanX.getData().getUserInfo().getLicenseNo());
                    // The row total combines the entry item's biz, force and tax totals with +.
                    doGetRec.setTotal(dataBeanX.getData().getItem().getBizTotal()+dataBeanX.getData().getItem().getForceTotal()+dataBeanX.getData().getItem().getTaxTotal());
                    doGetRecs.add(doGetRec);
                }
                // The spinner is stopped here and in both failure callbacks.
                refresh.setRefreshing(false);
                histroyAdapter.setNewData(doGetRecs);

            }

            @Override
            public void onPgError(String msg) {
                // Network errors and server-reported failures are handled alike: stop the spinner
                // and toast the message.
                refresh.setRefreshing(false);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPgUnSuccess(String msg) {
                refresh.setRefreshing(false);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings when the view is destroyed, so refresh and historyRcy
        // are null until onInitView binds them again.
        binder.unbind();
    }

    @Override
    protected String initTitle() {
        // A null title is returned to BaseFragment.
        return null;
    }
}

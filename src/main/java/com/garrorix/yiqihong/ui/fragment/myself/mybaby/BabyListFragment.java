/*
 * Lists the current user's first-tier or second-tier users in one request without paging; the
 * transmitted type code "1" or "2" chooses which. onInitView replaces the default type with the
 * transmitted value, and initRequestUrl maps that value to one of two URLs. initRequestJson sends
 * the local user's userId, and parseResult turns the response into YQHUser rows. Tapping a row
 * opens that user's personal space.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mybaby;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.adapter.baby.BabyItemAdapter;
import com.garrorix.yiqihong.ui.adapter.core.RecyclerAdapter;
import com.garrorix.yiqihong.ui.base.RefreshFragment;
import com.garrorix.yiqihong.utils.U;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BabyListFragment extends RefreshFragment<YQHUser> {
    /**
     * Type codes. MyBabyFragment passes the same strings "1" and "2" when it opens
     * BabyListActivity.
     */
    public static final String type_dabao = "1";
    public static final String type_erbao = "2";

    private List<YQHUser>   list;
    private BabyItemAdapter babyItemAdapter;

    /**
     * Starts as "1", but onInitView always overwrites it. So a null or unknown transmitted value
     * makes initRequestUrl return an empty URL.
     */
    private String type_curent = "1";//默认获取大宝

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        type_curent = getTransmitInfo();
    }
    @Override
    protected int useRequestMethod() {
        return 3;
    }

    @Override
    protected Map<String, String> creatRequestMap() {
        return null;
    }

    @Override
    protected RecyclerAdapter initRecyclerAdapter() {
        babyItemAdapter = new BabyItemAdapter(mContext, R.layout.item_baby, mDatas);
        babyItemAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup viewGroup, View view, Object o, int i) {
                YQHUser yqhUser = (YQHUser) o;
                // The bare userId is the transmitted value, the same way MyBabyFragment opens this
                // activity.
                disNextActivity(PersonalSpaceActivity.class, yqhUser.userId, "个人空间");
            }

            @Override
            public boolean onItemLongClick(ViewGroup viewGroup, View view, Object o, int i) {
                return false;
            }
        });
        return babyItemAdapter;
    }

    @Override
    protected View initHeadLayout() {
        return null;
    }

    @Override
    protected View initFootLayout() {
        return null;
    }

    @Override
    protected boolean isCanRefresh() {
        return true;
    }

    @Override
    protected boolean isCanLoadMore() {
        // Paging is off, and initRequestJson sends no page number.
        return false;
    }

    @Override
    protected LinearLayoutManager initLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected JSONObject initRequestJson() {
        YQHUser yqhUserLocal = getYQHUserLocal();
        JSONObject jsonObject = new JSONObject();
        // Without a local user, the body is an empty JSON object.
        if (yqhUserLocal != null) {
            try {
                jsonObject.put("userId", yqhUserLocal.userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    @Override
    protected String initRequestUrl() {
        if (isBigBaby()) {
            return U.getMySonListUrl();
        } else if (isSmallBaby()) {
            return U.getMyGrandSonListUrl();
        }
        return "";
    }

    @Override
    protected void getDataFailed(String result) {

    }

    @Override
    protected List<YQHUser> parseResult(String result) {
        // A new list is built for each response; a null bean or null data gives an empty list, not
        // null.
        list = new ArrayList<>();
        BabyBean babyBean = JSON.parseObject(result, BabyBean.class);
        if (babyBean != null) {
            if (babyBean.data != null) {
                list.addAll(babyBean.data.dataArray);
            }
        }
        return list;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    /**
     * True only for exactly "1". TextUtils.isEmpty rejects null first, so equals is never called
     * on null.
     */
    private boolean isBigBaby() {
        if (!TextUtils.isEmpty(type_curent)) {
            if (type_curent.equals(type_dabao)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for exactly "2", with the same null guard.
     */
    private boolean isSmallBaby() {
        if (!TextUtils.isEmpty(type_curent)) {
            if (type_curent.equals(type_erbao)) {
                return true;
            }
        }
        return false;
    }

}

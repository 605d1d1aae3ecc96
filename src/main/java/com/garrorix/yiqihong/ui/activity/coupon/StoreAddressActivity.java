/*
 * Hosts a fragment that keeps store addresses as a JSON array of strings in preferences under
 * LOCAL_STORE_ADDRESS. Adding an address appends it to the in-memory list, writes the whole list
 * back and refreshes the adapter. Tapping a row sends that address through NotifyUtils with
 * tell_AC_select_Address_sucess and closes the screen. The adapter, the click handler and the add
 * button all share one list object, so the stored copy and the rows on screen stay in step.
 */
package com.garrorix.yiqihong.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.app.SPConst;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.ui.adapter.coupon.StoreAddressAdapter;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 多店地址: the store addresses the user entered (kept locally); picking one sends it to the
 * coupon form as a type-31 notification.
 */
public class StoreAddressActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new StoreAddressFragment();
    }

    public static class StoreAddressFragment extends BaseFragment {
        StoreAddressAdapter adapter;
        List<String> addressList;

        @Override
        protected int getLayoutResource() {
            return R.layout.fragment_store_address;
        }

        @Override
        protected void onInitView(Bundle savedInstanceState) {
            // When parsing gives null, an empty list takes its place, so the adapter and the add
            // button always have a list to share.
            addressList = JSON.parseArray(PreferenceUtil.getString(SPConst.LOCAL_STORE_ADDRESS, ""), String.class);
            if (addressList == null) {
                addressList = new ArrayList<>();
            }
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter gets the very list that add appends to, so notifyDataSetChanged is
            // enough to show a new row.
            adapter = new StoreAddressAdapter(R.layout.store_address_item, addressList);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // The position indexes addressList directly, because the adapter shows that
                    // list in order. back() runs after the notification has gone out.
                    NotifyUtils.tellActivity2Do(NotifyInfo.tell_AC_select_Address_sucess, addressList.get(position));
                    back();
                }
            });
            recyclerView.setAdapter(adapter);
            final EditText addressInput = (EditText) rootView.findViewById(R.id.storeAddressInput);
            rootView.findViewById(R.id.addStoreAddressTxt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The input is trimmed, so blank text shows a toast and stores nothing.
                    // Duplicates are not checked, so the same address can be added more than once.
                    String address = addressInput.getText().toString().trim();
                    if (TextUtils.isEmpty(address)) {
                        showToast("请输入店铺地址");
                        return;
                    }
                    addressList.add(address);
                    // The whole list is serialized again and committed on every add, so the stored
                    // JSON always matches the rows shown.
                    PreferenceUtil.commitString(SPConst.LOCAL_STORE_ADDRESS, JSON.toJSONString(addressList));
                    adapter.notifyDataSetChanged();
                    addressInput.setText("");
                }
            });
        }

        @Override
        protected String initTitle() {
            return null;
        }
    }
}

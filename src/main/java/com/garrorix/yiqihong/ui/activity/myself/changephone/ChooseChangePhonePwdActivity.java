/*
 * Shows a two-row list built in code, with one row per UserInfoFunctionItem type, and hands a
 * tapped row to that item's displayNext. ChooseFragment supplies its layout through
 * getLayoutResource and fills the ListView in onInitView.
 */
package com.garrorix.yiqihong.ui.activity.myself.changephone;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.base.BaseActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.ui.fragment.myself.function.UserInfoFunctionItem;
import com.garrorix.yiqihong.ui.fragment.myself.function.UserInfoFunctionListViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * For a user with a bound phone: choose between changing the phone number and the password.
 */
public class ChooseChangePhonePwdActivity extends BaseActivity {
    @Override
    protected BaseFragment createFragment() {
        return new ChooseFragment();
    }

    public static class ChooseFragment extends BaseFragment {

        @Override
        protected int getLayoutResource() {
            return R.layout.fragment_choose_change_phone_pwd;
        }

        @Override
        protected void onInitView(Bundle savedInstanceState) {
            // Declared final so the click listener can read it. The order here, phone then
            // password, is also the row order, and the listener relies on it when it indexes by
            // position.
            final List<UserInfoFunctionItem> items = new ArrayList<>();
            UserInfoFunctionItem phone = new UserInfoFunctionItem(mContext, UserInfoFunctionItem.type_changephone_code);
            phone.setShowName("修改手机号");
            items.add(phone);
            UserInfoFunctionItem pwd = new UserInfoFunctionItem(mContext, UserInfoFunctionItem.type_changepwd_code);
            pwd.setShowName("修改密码");
            items.add(pwd);
            ListView listView = (ListView) rootView.findViewById(R.id.my_functions);
            // The adapter gets the same list that the listener indexes, so position 0 maps to the
            // phone item and position 1 to the password item.
            listView.setAdapter(new UserInfoFunctionListViewAdapter(items));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // What each row opens is decided by the item's type code inside displayNext,
                    // not in this listener.
                    items.get(position).displayNext();
                }
            });
        }

        @Override
        protected String initTitle() {
            return null;
        }
    }
}

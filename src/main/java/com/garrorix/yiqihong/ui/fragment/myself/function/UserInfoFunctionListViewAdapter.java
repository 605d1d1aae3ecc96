/*
 * Renders UserInfoFunctionItem entries as ListView rows. It reuses recycled rows by keeping a
 * ViewHolder in each row view's tag. For every position it chooses between the thick and thin
 * divider, sets the name, shows the icon only when icons are enabled and the item has one, shows
 * the note only when it is non-empty, and always hides the value text. showDrawable switches icons
 * for every row at once.
 */
package com.garrorix.yiqihong.ui.fragment.myself.function;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.ui.adapter.base.ListAdapter;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.List;

public class UserInfoFunctionListViewAdapter extends ListAdapter<UserInfoFunctionItem> {
    public UserInfoFunctionListViewAdapter(List<UserInfoFunctionItem> data) {
        super(data);
    }

    /**
     * Defaults to true. When false, every row hides its icon whatever iconResId holds.
     */
    private boolean showDrawable = true;

    public void showDrawable(boolean show) {
        this.showDrawable = show;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated from userinfo_base_item with no parent, and the holder is stored
        // as the tag. A recycled row already carries its holder, so getTag can be cast back.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.userinfo_base_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        UserInfoFunctionItem item = (UserInfoFunctionItem) getItem(position);
        // Both divider views are set in each branch because rows are recycled. A row last used for
        // a bigDivder item would otherwise keep its 8dp divider visible for an ordinary item.
        if (item.bigDivder) {
            holder.userinfoBaseItemLine8dp.setVisibility(View.VISIBLE);
            holder.userinfoBaseItemLine1px.setVisibility(View.GONE);
        } else {
            holder.userinfoBaseItemLine8dp.setVisibility(View.GONE);
            holder.userinfoBaseItemLine1px.setVisibility(View.VISIBLE);
        }

        holder.userinfoBaseItemName.setText(item.getShowName());

        if (showDrawable) {
            int resDrawable = item.getIconResId();

            // An iconResId of 0 means no icon, so the view is hidden rather than left showing a
            // recycled image.
            if (resDrawable != 0) {
                holder.userinfoBaseItemNameicon.setVisibility(View.VISIBLE);
                holder.userinfoBaseItemNameicon.setImageResource(resDrawable);
            } else {
                holder.userinfoBaseItemNameicon.setVisibility(View.GONE);
            }
        } else {
            holder.userinfoBaseItemNameicon.setVisibility(View.GONE);
        }

        //备注
        if (TextUtils.isEmpty(item.itemComment)) {
            holder.userinfoComment.setVisibility(View.GONE);
        } else {
            holder.userinfoComment.setVisibility(View.VISIBLE);
            holder.userinfoComment.setText(item.itemComment);
        }
        //用户信息部分没有value
        holder.userinfoBaseItemValue.setVisibility(View.GONE);

        return convertView;
    }


    /**
     * Holds a row's views, filled by ButterKnife.bind in the constructor through the generated
     * binding class.
     */
    class ViewHolder {
        /**
         * 页面元素
         */
        @BindView(R.id.userinfo_base_item_nameicon)
        ImageView userinfoBaseItemNameicon;
        @BindView(R.id.userinfo_base_item_name)
        TextViewRegular userinfoBaseItemName;
        @BindView(R.id.userinfo_base_item_value)
        TextViewRegular userinfoBaseItemValue;
        @BindView(R.id.userinfo_base_item_righticon)
        ImageView userinfoBaseItemRighticon;
        @BindView(R.id.userinfo_base_item_line_1px)
        LinearLayout userinfoBaseItemLine1px;
        @BindView(R.id.userinfo_base_item_line_8dp)
        LinearLayout userinfoBaseItemLine8dp;
        @BindView(R.id.userinfo_comment)
        TextViewRegular userinfoComment;

        ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }


}

/*
 * Supplies ListView-style rows for PayWay options, each showing the option's icon, name, and a
 * selected or unselected mark taken from isSelect. View holders are bound with ButterKnife and
 * stored in each row's tag, so reused rows skip the view lookups.
 */
package com.garrorix.yiqihong.ui.adapter.mycity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.pay.PayWay;
import com.garrorix.yiqihong.ui.adapter.base.ListAdapter;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.List;

public class ItemPayWayAdapter extends ListAdapter<PayWay> {


    public ItemPayWayAdapter(List<PayWay> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and given a new
        // holder. Otherwise the holder stored in its tag is taken back.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_payway, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getItem returns Object, so the list must hold only PayWay objects.
        PayWay payWay = (PayWay) getItem(position);
        if (payWay.isSelect) {
            holder.paywaySelect.setImageResource(R.drawable.way_select);
        } else {
            holder.paywaySelect.setImageResource(R.drawable.way_unselect);
        }
        holder.paywayName.setText(payWay.name);
        holder.paywayIcon.setImageResource(payWay.resIcon);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.payway_select)
        ImageView paywaySelect;
        @BindView(R.id.payway_icon)
        ImageView paywayIcon;
        @BindView(R.id.payway_name)
        TextViewRegular paywayName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}

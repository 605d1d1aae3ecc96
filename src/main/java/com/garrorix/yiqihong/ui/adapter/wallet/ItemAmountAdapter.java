/*
 * ListView adapter that shows PGAmount choices as text buttons. A selected amount gets a red
 * background with white text, and an unselected one gets a white background with red text. The
 * amount is formatted with zero decimal places. Rows are reused through a ViewHolder kept in the
 * view's tag.
 */
package com.garrorix.yiqihong.ui.adapter.wallet;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.pay.PGAmount;
import com.garrorix.yiqihong.ui.adapter.base.ListAdapter;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.util.List;

public class ItemAmountAdapter extends ListAdapter<PGAmount> {

    public ItemAmountAdapter(List<PGAmount> listData) {
        super(listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when there is nothing to recycle, and its holder is
        // attached as a tag so later calls skip the lookups.
        if(convertView == null){
            convertView = View.inflate(parent.getContext(), R.layout.item_amount,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else holder = (ViewHolder) convertView.getTag();
        // The cast relies on the list holding only PGAmount items.
        final PGAmount model = (PGAmount) getItem(position);
        // Both branches set the background and the text colour, because a recycled row still
        // carries the styling of the item it last showed.
        if (model.isSelect) {
            holder.itemAmountName.setBackgroundResource(R.drawable.amount_bg_red);
            holder.itemAmountName.setTextColor(parent.getResources().getColor(R.color.pg_white));
        } else {
            holder.itemAmountName.setBackgroundResource(R.drawable.amount_bg_white);
            holder.itemAmountName.setTextColor(parent.getResources().getColor(R.color.pg_red));
        }
        // 0 is passed as the decimal count, so amounts are meant to appear without a fractional
        // part.
        holder.itemAmountName.setText(MousekeTools.getShowDouble(model.amount,0));
        return convertView;
    }

    /**
     * ButterKnife fills itemAmountName in the constructor through the generated binding class, and
     * the view must exist in item_amount.
     */
    class ViewHolder {
        @BindView(R.id.item_amount_name)
        TextViewRegular itemAmountName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

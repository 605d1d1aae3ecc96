/*
 * Shows membership plans as cards and marks the selection by scale: the chosen card animates to
 * full size and the others to 0.8. Each bind stores the card's root view in a map keyed by adapter
 * position. click walks positions 0 up to the data size and rescales every stored card. A tap runs
 * click first and then reports the position to the registered clickListener. The badge, tag image,
 * background, name and price come from the BuyMemberBean.
 */
package com.garrorix.yiqihong.ui.adapter.qr;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.vip.BuyMemberBean;

import java.util.HashMap;
import java.util.List;

public class BuyMemberAdapter extends BaseQuickAdapter {

    /**
     * Root card view per adapter position, filled during binding; click skips positions that have
     * no entry.
     */
    private HashMap<Integer ,RelativeLayout> root = new HashMap<>();
    clickListener mListener;

    public BuyMemberAdapter(int layoutResId, @Nullable List datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindMemberItem(holder, (BuyMemberBean)item);
    }

    /**
     * 排布-会员item
     *
     * @param bindMemberItem
     */
    protected void bindMemberItem(final BaseViewHolder holder, final BuyMemberBean bindMemberItem) {
        RelativeLayout rootRl = holder.getView(R.id.rootRl);
        // The entry for this position is overwritten on every bind, so it points at the holder
        // currently bound there.
        root.put(holder.getAdapterPosition(),rootRl);
        // Bind-time scale depends on position alone: position 1 is drawn at full size and every
        // other position at 0.8.
        if (holder.getAdapterPosition() == 1){
            rootRl.animate().scaleX(1.0f).scaleY(1.0f).start();
        }else {
            rootRl.animate().scaleX(0.8f).scaleY(0.8f).start();
        }
        rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cards are rescaled locally before the listener is told, using the position
                // at the moment of the tap.
                click(holder.getAdapterPosition());
                mListener.click(holder.getAdapterPosition());
            }
        });
        LinearLayout recommendLL = holder.getView(R.id.recommendLL);
        // The recommendation badge shows for any plan whose vipName contains 超级代理. INVISIBLE
        // rather than GONE keeps the badge's space in the layout.
        if (bindMemberItem.vipName.contains("超级代理")){
            recommendLL.setVisibility(View.VISIBLE);
        }else {
            recommendLL.setVisibility(View.INVISIBLE);
        }
        ImageView tagImage = holder.getView(R.id.tagImage);
        ImageView testMemberImage = holder.getView(R.id.testMemberImage);
        // A tagImage of 0 means no tag drawable, so the testMemberImage view is shown instead.
        // Otherwise the value is used as the drawable resource, and testMemberImage is removed
        // from the layout with GONE.
        if (bindMemberItem.tagImage == 0){
            tagImage.setVisibility(View.INVISIBLE);
            testMemberImage.setVisibility(View.VISIBLE);
        }else {
            tagImage.setVisibility(View.VISIBLE);
            tagImage.setImageResource(bindMemberItem.tagImage);
            testMemberImage.setVisibility(View.GONE);
        }
        rootRl.setBackgroundResource(bindMemberItem.bgRes);
        holder.setText(R.id.vipNameTxt,  bindMemberItem.vipName);
        holder.setText(R.id.priceTxt,  bindMemberItem.privice);
    }

    /**
     * Example: with three plans and id 2, cards 0 and 1 scale to 0.8 and card 2 to 1.0. An id
     * outside the range, such as -1, scales every stored card to 0.8.
     */
    public void click(int id){
        for (int i = 0 ;i< mData.size();i++){
            if (root.get(i) != null){
                if (id == i){
                    root.get(i).animate().scaleY(1.0f).scaleX(1.0f).start();

                }else {
                    root.get(i).animate().scaleY(0.8f).scaleX(0.8f).start();
                }
            }
        }
    }
    public void setmListener(clickListener mListener) {
        this.mListener = mListener;
    }

    public interface clickListener{
        void click(int position);
    }
}

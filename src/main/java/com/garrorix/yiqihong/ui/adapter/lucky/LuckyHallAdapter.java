/*
 * Renders lucky-draw items with title, city, draw progress, logo, poster avatar, creation time and
 * a state badge, and supports a lighter partial refresh. A full bind goes from convert to
 * bindLuckyItem. A notify carrying payload Integer 0 reaches the payload overload of
 * onBindViewHolder, which lets the base class bind first and then rewrites only the chance text,
 * progress bar and state badge from mData. That path assumes exactly one header row ahead of the
 * data.
 */
package com.garrorix.yiqihong.ui.adapter.lucky;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.lucky.MyLuckyItemBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class LuckyHallAdapter extends BaseQuickAdapter {

    public LuckyHallAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindLuckyItem(baseViewHolder, (MyLuckyItemBean) o);
    }

    protected void bindLuckyItem(BaseViewHolder helper, MyLuckyItemBean item) {
        // A null item returns early, so the row keeps whatever the recycled view showed before.
        if (item == null) {
            return;
        }

        helper.setText(R.id.titleTxt, item.title);
        helper.setText(R.id.cityTxt, item.city);
        helper.setText(R.id.haveChanceTxt, item.getHaveChance());

        ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
        // The bar's maximum is the total draw count and its progress the current count, so 30 of
        // 100 draws fills 30%.
        progressBar.setMax(Integer.valueOf(item.totalDrawNum));
        progressBar.setProgress(Integer.valueOf(item.currentDrawNum));


        ImageView userHeadImage = (ImageView) helper.getView(R.id.userHeadImage);
        ImageView logoImage = (ImageView) helper.getView(R.id.logoImage);


        ImageTools.getGlideImageLoader().showImage(mContext, logoImage, item.logoImg, null);
        ImageTools.getGlideImageLoader().showCircleImage(mContext, userHeadImage, item.headImg, null);
        helper.setText(R.id.nickNameTxt, item.nickName);

        helper.setText(R.id.createTimeTxt, MousekeTools.getDateFromTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));

        TextView stateTxt = (TextView) helper.getView(R.id.hbState);

        // Turn 1 shows 进行中. Turns 2 up to totalTurnNum count finished draws as currentTurnNum - 1,
        // so turn 3 of 5 shows 开奖2次. Any other value, above the total or below 1, shows 已结束.
        if (Integer.valueOf(item.currentTurnNum) == 1) {
            stateTxt.setText("进行中");
            stateTxt.setBackgroundResource(R.drawable.waite_open_prize_shape);
        } else if (Integer.valueOf(item.currentTurnNum) > 1 &&
                Integer.valueOf(item.currentTurnNum) <= Integer.valueOf(item.totalTurnNum)) {
            stateTxt.setText("开奖" + (Integer.valueOf(item.currentTurnNum) - 1) + "次");
            stateTxt.setBackgroundResource(R.drawable.lucky_prize_shape);
        } else {
            stateTxt.setText("已结束");
            stateTxt.setBackgroundResource(R.drawable.no_prize_shape);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // Routes the framework's untyped payload call to the BaseViewHolder overload below; the
        // cast assumes every holder this adapter creates is a BaseViewHolder.
        onBindViewHolder((BaseViewHolder) holder, position, payloads);
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int positions, @NonNull List<Object> payloads) {
        // The base bind runs first, so the payload updates below are applied on top of it.
        super.onBindViewHolder(holder, positions, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be an Integer. An empty list means a
            // full bind, and nothing more is done here.
            int type = (Integer) payloads.get(0);
            switch (type) {
                // Type 0 refreshes only the fields that change as draws happen, using the same
                // badge rules as bindLuckyItem; other payload values change nothing.
                case 0:
                    // positions are offset by one header row
                    MyLuckyItemBean item = (MyLuckyItemBean) mData.get(positions - 1);
                    if (item == null) {
                        return;
                    }

                    holder.setText(R.id.haveChanceTxt, item.getHaveChance());

                    ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progressBar);
                    progressBar.setMax(Integer.valueOf(item.totalDrawNum));
                    progressBar.setProgress(Integer.valueOf(item.currentDrawNum));

                    TextView stateTxt = (TextView) holder.getView(R.id.hbState);
                    if (Integer.valueOf(item.currentTurnNum) == 1) {
                        stateTxt.setText("进行中");
                        stateTxt.setBackgroundResource(R.drawable.waite_open_prize_shape);
                    } else if (Integer.valueOf(item.currentTurnNum) > 1 &&
                            Integer.valueOf(item.currentTurnNum) <= Integer.valueOf(item.totalTurnNum)) {
                        stateTxt.setText("开奖" + (Integer.valueOf(item.currentTurnNum) - 1) + "次");
                        stateTxt.setBackgroundResource(R.drawable.lucky_prize_shape);
                    } else {
                        stateTxt.setText("已结束");
                        stateTxt.setBackgroundResource(R.drawable.no_prize_shape);
                    }

                    break;
            }
        }
    }
}

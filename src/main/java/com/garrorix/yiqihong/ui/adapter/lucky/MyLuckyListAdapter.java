/*
 * Lists lucky-draw items in one of two forms, chosen by the type field. Type 1 shows the user's
 * own participation, with avatar, nickname, join count and a win-state badge; type 0 shows a
 * compact entry with logo, progress and a round-state badge. convert reads type on every bind, so
 * setType should come before binding, and rows already on screen keep their old look until
 * rebound. Any other type value leaves the row unbound.
 */
package com.garrorix.yiqihong.ui.adapter.lucky;

import android.support.annotation.Nullable;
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

public class MyLuckyListAdapter extends BaseQuickAdapter {

    /**
     * Defaults to 0, the compact form.
     */
    private int type = 0;

    public MyLuckyListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindMyLucky(baseViewHolder, (MyLuckyItemBean) o);
    }


    public void setType(int type) {
        this.type = type;
    }

    protected void bindMyLucky(BaseViewHolder helper, MyLuckyItemBean item) {
        if (type == 1) {
            helper.setText(R.id.titleTxt, item.title);
            helper.setText(R.id.cityTxt, item.city);

            helper.setText(R.id.myJoinNumTxt, "我已参与" + item.drawNum + "次");

            helper.setText(R.id.haveChanceTxt, item.getHaveChance());

            ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
            progressBar.setMax(Integer.valueOf(item.totalDrawNum));
            // Progress here comes from getProgress() instead of currentDrawNum.
            progressBar.setProgress(item.getProgress());


            ImageView userHeadImage = (ImageView) helper.getView(R.id.userHeadImage);
            ImageView logoImage = (ImageView) helper.getView(R.id.logoImage);

            ImageTools.getGlideImageLoader().showCircleImage(mContext, userHeadImage, item.headImg, null);
            // The logo goes through showImageNotCenterCrop, not the centre-cropped loader the hall
            // list uses.
            ImageTools.getGlideImageLoader().showImageNotCenterCrop(mContext, logoImage, item.logoImg, null);

            helper.setText(R.id.nickNameTxt, item.nickName);
            helper.setText(R.id.createTimeTxt, MousekeTools.getDateFromTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));

            TextView stateTxt = (TextView) helper.getView(R.id.hbState);
            // The badge colour is chosen by the exact text from getHbState; any other text keeps
            // the background the recycled row already had.
            stateTxt.setText(item.getHbState());

            if (item.getHbState().equals("未中奖")) {
                stateTxt.setBackgroundResource(R.drawable.no_prize_shape);
            } else if (item.getHbState().equals("已中奖")) {
                stateTxt.setBackgroundResource(R.drawable.lucky_prize_shape);
            } else if (item.getHbState().equals("待开奖")) {
                stateTxt.setBackgroundResource(R.drawable.waite_open_prize_shape);
            }

        } else if (type == 0) {
            helper.setText(R.id.titleTxt, item.title);
            helper.setText(R.id.cityTxt, item.city);
            helper.setText(R.id.haveChanceTxt, item.getHaveChance());

            ImageView logoImage = (ImageView) helper.getView(R.id.logoImage);
            ImageTools.getGlideImageLoader().showImageNotCenterCrop(mContext, logoImage, item.logoImg, null);

            helper.setText(R.id.createTimeTxt, MousekeTools.getDateFromTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));

            ProgressBar progressBar = (ProgressBar) helper.getView(R.id.progressBar);
            progressBar.setMax(Integer.valueOf(item.totalDrawNum));
            progressBar.setProgress(item.getProgress());

            TextView stateTxt = (TextView) helper.getView(R.id.hbState);
            // isAllFinish takes priority and shows 已结束. Otherwise turns 2 through totalTurnNum
            // show finished draws as currentTurnNum - 1, so turn 4 shows 开奖3次. Everything else,
            // including turn 1, shows 进行中.
            if (item.isAllFinish()) {
                stateTxt.setText("已结束");
                stateTxt.setBackgroundResource(R.drawable.no_prize_shape);
            } else if (Integer.valueOf(item.currentTurnNum) > 1 &&
                    Integer.valueOf(item.currentTurnNum) <= Integer.valueOf(item.totalTurnNum)) {
                if (item.isAllFinish()) {
                    stateTxt.setText("开奖" + (Integer.valueOf(item.currentTurnNum)) + "次");
                } else {
                    stateTxt.setText("开奖" + (Integer.valueOf(item.currentTurnNum) - 1) + "次");
                }
                stateTxt.setBackgroundResource(R.drawable.lucky_prize_shape);
            } else {
                stateTxt.setText("进行中");
                stateTxt.setBackgroundResource(R.drawable.waite_open_prize_shape);
            }
        }
    }
}

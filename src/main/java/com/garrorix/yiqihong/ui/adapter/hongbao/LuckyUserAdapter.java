/*
 * Lists winners for the user side with a 1-based number, a rank label and a place badge. Only rows
 * whose currentTurnNum is positive show the winner's avatar. For those rows the rank label is then
 * replaced by the nickname. Other rows hide the avatar but keep its space.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.WinningBean;
import com.garrorix.yiqihong.utils.NumberFormatUtil;

import java.util.List;

/**
 * item适配器
 */
public class LuckyUserAdapter extends BaseQuickAdapter {
  public LuckyUserAdapter(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindUserItem(helper, (WinningBean) item);
  }

  protected void bindUserItem(BaseViewHolder holder, final WinningBean winningBean) {
    holder.setText(R.id.numberTxt, (holder.getAdapterPosition() + 1) + "");
    holder.setText(R.id.rankingTxt, getRankTxt(holder.getAdapterPosition() + 1));

    ImageView luckImage = holder.getView(R.id.luckyImage);
    if (holder.getAdapterPosition() == 0) {
      luckImage.setImageResource(R.drawable.icon_lucky_item_first);
    } else if (holder.getAdapterPosition() == 1) {
      luckImage.setImageResource(R.drawable.icon_lucky_item_second);
    } else {
      luckImage.setImageResource(R.drawable.icon_lucyky_item_orther_bg);
    }

    // INVISIBLE rather than GONE keeps the row layout the same size with or without an avatar.
    if (winningBean.currentTurnNum > 0) {
      final ImageView headImage = holder.getView(R.id.userHeadImage);
      headImage.setVisibility(View.VISIBLE);
      ImageTools.getGlideImageLoader().showCircleImage(mContext,
          headImage, winningBean.headImg, null);
      holder.setText(R.id.rankingTxt, winningBean.nickName);
    } else {
      holder.getView(R.id.userHeadImage).setVisibility(View.INVISIBLE);
    }


  }


  /**
   * Wraps the formatted 1-based position between 第 and 位, so position 0 in the list gets the label
   * built from 1.
   */
  private String getRankTxt(int range) {
    StringBuilder builder = new StringBuilder();
    builder.append("第").append(NumberFormatUtil.formatInteger(range)).append("位");
    return builder.toString();
  }

}

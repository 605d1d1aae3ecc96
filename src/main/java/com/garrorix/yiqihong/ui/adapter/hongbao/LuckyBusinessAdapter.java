/*
 * Lists winners for the merchant side. Each row shows a 1-based rank with a place badge, the
 * winner's avatar and nickname, whether the prize was sent and whether the user received it. The
 * send button and the chat label both report clicks to one listener with a type code. A payload of
 * 0 refreshes only the send button of a row.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.WinningBean;
import com.garrorix.yiqihong.utils.YQHColor;

import java.util.List;

/**
 * item适配器
 */
public class LuckyBusinessAdapter extends BaseQuickAdapter {
  public LuckyBusinessAdapter(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindBusinessItem(helper, (WinningBean) item);
  }

  /**
   * Position 0 gets the first-place badge, position 1 the second-place badge, and all others share
   * one background. The number is position plus one, so position 0 shows "1".
   */
  protected void bindBusinessItem(final BaseViewHolder holder, final WinningBean winningBean) {

    holder.setText(R.id.numberTxt, (holder.getAdapterPosition() + 1) + "");

    ImageView luckImage = holder.getView(R.id.luckyImage);
    if (holder.getAdapterPosition() == 0) {
      luckImage.setImageResource(R.drawable.icon_lucky_item_first);
    } else if (holder.getAdapterPosition() == 1) {
      luckImage.setImageResource(R.drawable.icon_lucky_item_second);
    } else {
      luckImage.setImageResource(R.drawable.icon_lucyky_item_orther_bg);
    }

    final ImageView headImage = holder.getView(R.id.userHeadImage);
    headImage.setVisibility(View.VISIBLE);
    ImageTools.getGlideImageLoader().showCircleImage(mContext,
        headImage, winningBean.headImg, null);
    holder.setText(R.id.nickNameTxt, winningBean.nickName);

    TextView sureSendTxt = holder.getView(R.id.sureSendTxt);
    // Once sent, the button turns grey and is disabled so it cannot be confirmed twice. Otherwise
    // it reads as a confirm-send action and stays clickable.
    if (winningBean.shopIsSend()) {
      sureSendTxt.setTextColor(Color.parseColor("#909090"));
      sureSendTxt.setText("已发货");
      sureSendTxt.setBackgroundResource(R.drawable.lucky_shop_is_send);
      sureSendTxt.setEnabled(false);
    } else {
      sureSendTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t01));
      sureSendTxt.setText("确认发货");
      sureSendTxt.setBackgroundResource(R.drawable.lucky_chat_shape);
      sureSendTxt.setEnabled(true);
    }

    // Type 1 means the send button was tapped. The position is read at click time, not bind time,
    // so it reflects the row's current place.
    sureSendTxt.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.click(holder.getAdapterPosition(), 1, winningBean);
      }
    });

    // Type 0 means the chat label was tapped.
    holder.getView(R.id.chatTxt).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.click(holder.getAdapterPosition(), 0, winningBean);
      }
    });

    TextView userIsReceivedTxt = holder.getView(R.id.userIsReceivedTxt);
    if (winningBean.userIsReceived()) {
      userIsReceivedTxt.setText("已收货");
      userIsReceivedTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_t04));
    } else {
      userIsReceivedTxt.setText("未收货");
      userIsReceivedTxt.setTextColor(YQHColor.getColor(mContext, R.color.text_color_read));
    }
  }


  /**
   * Must be set through setListener before rows are clicked, because the click handlers call it
   * without a null check.
   */
  Listener listener;

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public interface Listener {
    void click(int position, int type, WinningBean bean);
  }


  /**
   * Casts the generic holder and delegates to the BaseViewHolder overload below, which handles
   * partial updates.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
    onBindViewHolder((BaseViewHolder) holder, position, payloads);
  }


  /**
   * Runs the normal bind first. If the first payload is the Integer 0, it then rebuilds the send
   * button from the item's current state. A payload that is not an Integer fails the cast. For
   * example, notifyItemChanged(2, 0) after row 2 is marked sent turns its button to the disabled
   * sent state.
   */
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    super.onBindViewHolder(holder, position, payloads);
    if (!payloads.isEmpty()) {
      int flag = (int) payloads.get(0);
      if (flag == 0) {
        TextView sureSendTxt = holder.getView(R.id.sureSendTxt);
        WinningBean bean = (WinningBean) mData.get(position);
        if (bean.shopIsSend()) {
          sureSendTxt.setText("已发货");
          sureSendTxt.setBackgroundResource(R.drawable.lucky_shop_is_send);
          sureSendTxt.setEnabled(false);
        } else {
          sureSendTxt.setText("确认发货");
          sureSendTxt.setBackgroundResource(R.drawable.lucky_chat_shape);
          sureSendTxt.setEnabled(true);
        }
      }
    }
  }

}

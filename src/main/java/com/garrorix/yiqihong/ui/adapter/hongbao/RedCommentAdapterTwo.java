/*
 * Binds comment rows with avatar, nickname, time, like count and like state, and colours the reply
 * target in replies. Like and reply taps go to one listener with a tag. A payload of 0 redraws
 * only the like icon. Both the click positions and the partial update convert adapter positions to
 * data indexes to skip header rows.
 */
package com.garrorix.yiqihong.ui.adapter.hongbao;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.reply.RedCommentItem;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.utils.YQHColor;

import java.util.List;

/**
 * item适配器
 */
public class RedCommentAdapterTwo extends BaseQuickAdapter {

  public RedCommentAdapterTwo(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    bindCommentItem(helper, (RedCommentItem) item);
  }

  protected void bindCommentItem(final BaseViewHolder helper, final RedCommentItem bean) {
    ImageView headImage = helper.getView(R.id.headImage);
    ImageView likeImage = helper.getView(R.id.likeImage);

    helper.setText(R.id.nickNameTxt, bean.nickName);

    TextView commentTxt = helper.getView(R.id.commentTxt);
    String content = bean.getContent();
    // For a reply, the text "@" + superNickName + ":" is searched for in the content and coloured.
    // Plain comments are set as they are.
    if (bean.isRelly()) {
      stringChangeColor(commentTxt, content, "@" + bean.superNickName + ":", null);
    } else {
      helper.setText(R.id.commentTxt, content);
    }
    ImageTools.getGlideImageLoader().showCircleImage(mContext, headImage, bean.headImg, null);
    // The update time is preferred, and the creation time is used only when the update time is
    // empty.
    if (!EmptyUtils.isEmpty(bean.updateTime)) {
      helper.setText(R.id.commentTime, TimeUtil.getNewsTimeText(bean.updateTime));
    } else {
      helper.setText(R.id.commentTime, TimeUtil.getNewsTimeText(bean.createTime));
    }
    helper.setText(R.id.likeNumTxt, bean.likeNum + "");
    if (bean.isCommentLike()) {
      likeImage.setImageResource(R.drawable.btn_dianzan);
    } else {
      likeImage.setImageResource(R.drawable.btn_no_dianzan);
    }

    // Tag 0 is a like tap and tag 1 a reply tap. Subtracting one from the adapter position skips
    // one header row, so adapter position 3 reports index 2.
    helper.getView(R.id.likeLL).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        commentListener.doLickComment(helper.getAdapterPosition() - 1, 0, helper.getView(R.id.likeLL));
      }
    });

    helper.getView(R.id.ReplyLL).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        commentListener.doLickComment(helper.getAdapterPosition() - 1, 1, helper.getView(R.id.ReplyLL));
      }
    });
  }


  commentLitener commentListener;

  public void setListener(commentLitener commentListener) {
    this.commentListener = commentListener;
  }

  public interface commentLitener {
    void doLickComment(int position, int tag, View view);
  }

  /**
   * Colours the first occurrence of stringRead with the read colour. When stringUnRead is
   * non-empty, it also colours the first occurrence of stringUnRead with a fixed colour. This
   * adapter passes null, so only the first span is applied.
   */
  public void stringChangeColor(TextView textView, String found, String stringRead, String stringUnRead) {

    int startPos = found.indexOf(stringRead);
    int endPos = startPos + stringRead.length();
    SpannableStringBuilder style = new SpannableStringBuilder(found);
    // Null and empty values both skip the second span.
    if (!"".equals(stringUnRead) && stringUnRead != null) {
      int startPosUnRead = found.indexOf(stringUnRead);
      int endPosUnRead = startPosUnRead + stringUnRead.length();
      style.setSpan(new ForegroundColorSpan(Color.parseColor("#586E98")), startPosUnRead, endPosUnRead, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    //设置文字的单独颜色
    style.setSpan(new ForegroundColorSpan(YQHColor.getColor(mContext, R.color.text_color_read)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    textView.setText(style);
  }

  /**
   * Casts the generic holder and delegates to the BaseViewHolder overload below.
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
    onBindViewHolder((BaseViewHolder) holder, position, payloads);
  }

  /**
   * After the normal bind, a first payload of Integer 0 refreshes only the like icon. The data
   * index is the position minus the header count, so position 4 with one header reads item 3.
   */
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
    super.onBindViewHolder(holder, position, payloads);

    // 局部加载数据源...
    if (!payloads.isEmpty()) {
      int flag = (int) payloads.get(0);
      if (flag == 0) {
        ImageView likeImage = holder.getView(R.id.likeImage);
        // 点赞信息
        RedCommentItem bean = (RedCommentItem) mData.get(position - getHeaderLayoutCount());
        // Returning early here leaves the icon as the normal bind set it.
        if (bean == null) {
          return;
        }

        if (likeImage == null) {
          return;
        }
        if (bean.isCommentLike()) {
          likeImage.setImageResource(R.drawable.btn_dianzan);
        } else {
          likeImage.setImageResource(R.drawable.btn_no_dianzan);
        }

      }
    }

  }

}

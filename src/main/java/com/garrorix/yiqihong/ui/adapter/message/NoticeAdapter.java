/*
 * Binds MessageListBean notices: round avatar, title, content, month-day time, an unread marker
 * and, for the two comment types only, a line naming the action.
 */
package com.garrorix.yiqihong.ui.adapter.message;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.message.MessageListBean;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter {

    public NoticeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindNotice(helper, (MessageListBean) o);
    }

    protected void bindNotice(final BaseViewHolder holder, MessageListBean item) {
        ImageView headImage = holder.getView(R.id.headImage);
        ImageTools.getGlideImageLoader().showCircleImage(mContext, headImage, item.headImg,null);
        holder.setText(R.id.titleTxt, item.title);
        holder.setText(R.id.contentTxt, item.content);
        holder.setText(R.id.timeTxt, MousekeTools.getDateFromTime(item.createTime, "MM-dd HH:mm"));
        View unReadView = holder.getView(R.id.unRedMessage);
        if (item.isRead()) {
            // INVISIBLE, unlike GONE, keeps the marker's space, so row text does not shift between
            // read and unread rows.
            unReadView.setVisibility(View.INVISIBLE);
        } else {
            unReadView.setVisibility(View.VISIBLE);
        }
        TextView commentTypeView = holder.getView(R.id.commentTypeTxt);
        // The label is hidden first and shown again only for "COMMENT" or "REPLY_COMMENT". This
        // stops a reused row from keeping a comment label for any other type.
        commentTypeView.setVisibility(View.GONE);
        // type must be non-null here, because equals is called on it.
        if (item.type.equals("COMMENT")) {
            commentTypeView.setText("评论了你");
            commentTypeView.setVisibility(View.VISIBLE);
        } else if (item.type.equals("REPLY_COMMENT")) {
            commentTypeView.setText("回复了你的评论");
            commentTypeView.setVisibility(View.VISIBLE);
        }
    }
}

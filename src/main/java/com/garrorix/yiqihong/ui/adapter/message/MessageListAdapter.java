/*
 * Binds MessageItem entries to message rows: display name, content, a month-day time and an unread
 * dot that is shown only while the item is unread.
 */
package com.garrorix.yiqihong.ui.adapter.message;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.MessageItem;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter {


    public MessageListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * The raw adapter passes items as Object, so every element of the data list must be a
     * MessageItem or this cast throws ClassCastException.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        bindMessage(helper, (MessageItem) o);
    }

    protected void bindMessage(final BaseViewHolder holder, MessageItem item) {
        holder.setText(R.id.messageName, item.showName());
        holder.setText(R.id.messageContent, item.content);
        holder.setText(R.id.messageTime, MousekeTools.getDateFromTime(item.createTime, "MM-dd HH:mm"));
        View unReadView = holder.getView(R.id.unRedMessage);
        // Both branches set visibility because rows are reused. GONE also removes the dot's space
        // from the layout.
        if (item.isRead()) {
            unReadView.setVisibility(View.GONE);
        } else {
            unReadView.setVisibility(View.VISIBLE);
        }
    }
}

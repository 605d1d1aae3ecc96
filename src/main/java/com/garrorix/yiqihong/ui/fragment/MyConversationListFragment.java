package com.garrorix.yiqihong.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.hongbao.MessageItem;
import com.garrorix.yiqihong.utils.TimeUtil;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制会话列表的Fragment
 */
public class MyConversationListFragment extends ConversationListFragment {

    //通知消息
    TextView noticeLayout;
    //通知消息显示文本
    TextView messageNameView;
    //通知消息显示内容
    TextView messageContentView;
    //通知消息显示时间
    TextView messageTimeView;
    //标记未读消息，小红点
    TextViewRegular unRedMessageView;
    //系统通知
    TextView systemServiceLayout;

    /**
     * Adds one header holding the notice and system rows above the conversation list.
     */
    @Override
    protected List<View> onAddHeaderView() {
        List<View> viewList = new ArrayList<View>();
        // Inflated with the application context and no parent, so root layout parameters from the
        // XML are not applied.
        View headView = View.inflate(MyApp.getInstance(), R.layout.message_head, null);
        // The header fields must be set here before setHead or setUnRedMessage is called, or they
        // are still null.
        initHeadView(headView);
        viewList.add(headView);
        return viewList;
    }

    private void initHeadView(View headView) {
        noticeLayout = (TextView) headView.findViewById(R.id.noticeLL);
        messageNameView = (TextView) headView.findViewById(R.id.messageName);
        messageContentView = (TextView) headView.findViewById(R.id.messageContent);
        messageTimeView = (TextView) headView.findViewById(R.id.messageTime);
        unRedMessageView = (TextViewRegular) headView.findViewById(R.id.unRedMessageTxt);
        systemServiceLayout = (TextView) headView.findViewById(R.id.systemServiceLL);
        systemServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //系统消息 判断点击的类型，1系统通知 0 是通知消息
                mListener.click(1);
            }
        });
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知消息
                mListener.click(0);
            }
        });
    }

    /**
     * createTime is shown as text produced by TimeUtil; showName gives the title line.
     */
    public void setHead(MessageItem messageItem) {
        messageNameView.setText(messageItem.showName());
        messageContentView.setText(messageItem.content);
        messageTimeView.setText(TimeUtil.getTimeFormatLong(Long.parseLong(messageItem.createTime)));
    }

    //设置小红点为未读消息的数量
    public void setUnRedMessage(int num) {
        if (num > 0) {
            // Counts of two or more digits get the smaller text size so they fit in the dot. The
            // size is never set back for later counts below 10.
            if (num >= 10) {
                unRedMessageView.setTextSize(10);
            }
            unRedMessageView.setVisibility(View.VISIBLE);
            // The number is shown in full, with no upper cap.
            unRedMessageView.setText("" + num);
        } else {
            // Zero or a negative count hides the dot entirely.
            unRedMessageView.setVisibility(View.GONE);
        }
    }

    public void setmListener(clickItem mListener) {
        this.mListener = mListener;
    }

    public clickItem mListener;

    public interface clickItem {
        void click(int type);
    }

    /**
     * Row 0 gets no view of its own and is never bound, so it is left to whatever fills that slot.
     */
    class MyAdapter extends ConversationListAdapter {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindView(View v, int position, UIConversation data) {
            if (position != 0)
                super.bindView(v, position, data);
        }

        @Override
        protected View newView(Context context, int position, ViewGroup group) {
            // Returning null for position 0 relies on that row never being drawn through this
            // adapter.
            if (position == 0)
                return null;
            return super.newView(context, position, group);
        }
    }
}

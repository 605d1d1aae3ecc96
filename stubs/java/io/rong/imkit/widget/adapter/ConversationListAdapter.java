// Stand-in for Rong IM's io.rong.imkit.widget.adapter.ConversationListAdapter (not served by any registry).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Rows of RongIM's conversations, reloaded on notifyDataSetChanged. A row shows the
 * conversation's name (the user's name for a private chat, else the target id), its latest
 * message and its unread count.
 */
public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private List<UIConversation> conversations;

    public ConversationListAdapter(Context context) {
        this.context = context;
        conversations = RongIM.getInstance().getConversationList();
    }

    @Override
    public void notifyDataSetChanged() {
        conversations = RongIM.getInstance().getConversationList();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    protected void bindView(View v, int position, UIConversation data) {
        String title = data.getConversationTargetId();
        if (data.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo userInfo = RongIM.getInstance().getUserInfo(title);
            if (userInfo != null && userInfo.getName() != null) {
                title = userInfo.getName();
            }
        }
        String unread = data.getUnReadMessageCount() > 0 ? " (" + data.getUnReadMessageCount() + ")" : "";
        ((TextView) v).setText(title + unread + "\n" + data.getLatestContent());
    }
}

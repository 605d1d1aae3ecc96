// Stand-in for Rong IM's io.rong.imkit.fragment.ConversationListFragment (not served by any registry).
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * A list of RongIM's conversations under the header views a subclass adds; it refreshes when
 * the unread counts or a user's info change and on resume.
 */
public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private final IUnReadMessageObserver countObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        List<View> headers = onAddHeaderView();
        if (headers != null) {
            for (View header : headers) {
                listView.addHeaderView(header);
            }
        }
        adapter = new ConversationListAdapter(getContext());
        listView.setAdapter(adapter);
        RongIM.getInstance().addUnReadMessageCountChangedObserver(countObserver, Conversation.ConversationType.values());
        RongIM.getInstance().addUserInfoListener(redraw);
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(countObserver);
        RongIM.getInstance().removeUserInfoListener(redraw);
        adapter = null;
        super.onDestroyView();
    }

    /** Views shown above the conversations; none by default. */
    protected List<View> onAddHeaderView() {
        return null;
    }
}

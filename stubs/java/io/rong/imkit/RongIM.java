// Stand-in for Rong IM's io.rong.imkit.RongIM (not served by any registry).
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat kit: user infos (cache and provider), the conversations with their unread counts, and
 * the unread-count observers, told on the main thread. There is no chat screen: a chat started is
 * only recorded. Messages come in through receiveMessage.
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    private static final RongIM instance = new RongIM();

    private UserInfoProvider userInfoProvider;
    private boolean cacheProvidedUserInfo;
    private ConversationBehaviorListener conversationBehaviorListener;
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private UserInfo currentUserInfo;
    private boolean messageAttachedUserInfo;
    private final Map<IUnReadMessageObserver, List<Conversation.ConversationType>> unReadObservers = new LinkedHashMap<>();
    // Keyed by type and target id, oldest activity first.
    private final LinkedHashMap<String, UIConversation> conversations = new LinkedHashMap<>();
    private final Map<String, String> startedPrivateChats = new LinkedHashMap<>();
    private final List<Runnable> userInfoListeners = new ArrayList<>();

    public static RongIM getInstance() {
        return instance;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
    }

    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    /** isCacheUserInfo: whether infos the provider returns are kept in the cache. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        instance.userInfoProvider = provider;
        instance.cacheProvidedUserInfo = isCacheUserInfo;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        instance.conversationBehaviorListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        refreshUserInfoCache(userInfo);
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    /** The kit's lists showing the user redraw with the new info. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
            for (Runnable listener : new ArrayList<>(userInfoListeners)) {
                new Handler(Looper.getMainLooper()).post(listener);
            }
        }
    }

    /** The kit's own lists: told on the main thread when a user's info changes. */
    public void addUserInfoListener(Runnable listener) {
        userInfoListeners.add(listener);
    }

    public void removeUserInfoListener(Runnable listener) {
        userInfoListeners.remove(listener);
    }

    /** From the cache, else from the provider; null when neither knows the user. */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = userInfoCache.get(userId);
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null && cacheProvidedUserInfo) {
                refreshUserInfoCache(userInfo);
            }
        }
        return userInfo;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startedPrivateChats.put(targetId, title);
    }

    /** Private chats started so far: target id to title. */
    public Map<String, String> getStartedPrivateChats() {
        return Collections.unmodifiableMap(startedPrivateChats);
    }

    /** The observer is told the current count at once and again whenever it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... conversationTypes) {
        unReadObservers.put(observer, Arrays.asList(conversationTypes));
        tellCount(observer);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unReadObservers.remove(observer);
    }

    /**
     * A message arriving from the chat service: it becomes its conversation's latest, counts as
     * unread unless the current user sent it, and the observers are told the new counts.
     */
    public void receiveMessage(Message message) {
        String key = message.getConversationType() + ":" + message.getTargetId();
        UIConversation old = conversations.remove(key);
        int unread = old == null ? 0 : old.getUnReadMessageCount();
        String me = RongIMClient.getInstance().getCurrentUserId();
        if (me == null || !me.equals(message.getSenderUserId())) {
            unread++;
        }
        conversations.put(key, new UIConversation(message.getConversationType(), message.getTargetId(),
                message.getContent(), unread));
        for (IUnReadMessageObserver observer : new ArrayList<>(unReadObservers.keySet())) {
            tellCount(observer);
        }
    }

    /** The conversations, latest activity first. */
    public List<UIConversation> getConversationList() {
        List<UIConversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        return list;
    }

    private void tellCount(final IUnReadMessageObserver observer) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Conversation.ConversationType> types = unReadObservers.get(observer);
                if (types == null) {
                    return;
                }
                int count = 0;
                for (UIConversation conversation : conversations.values()) {
                    if (types.contains(conversation.getConversationType())) {
                        count += conversation.getUnReadMessageCount();
                    }
                }
                observer.onCountChanged(count);
            }
        });
    }
}

// Stand-in for Rong IM's io.rong.imkit.model.UIConversation (not served by any registry).
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/**
 * One row of the conversation list: the conversation, its latest message and its unread count.
 */
public class UIConversation {
    private final Conversation.ConversationType conversationType;
    private final String conversationTargetId;
    private final String latestContent;
    private final int unReadMessageCount;

    public UIConversation(Conversation.ConversationType conversationType, String conversationTargetId,
                          String latestContent, int unReadMessageCount) {
        this.conversationType = conversationType;
        this.conversationTargetId = conversationTargetId;
        this.latestContent = latestContent;
        this.unReadMessageCount = unReadMessageCount;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return conversationTargetId;
    }

    public String getLatestContent() {
        return latestContent;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }
}

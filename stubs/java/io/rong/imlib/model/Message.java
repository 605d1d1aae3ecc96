// Stand-in for Rong IM's io.rong.imlib.model.Message (not served by any registry).
package io.rong.imlib.model;

/**
 * A text message in a conversation (kind + target id), sent by senderUserId.
 */
public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final String content;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, String content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getContent() {
        return content;
    }
}

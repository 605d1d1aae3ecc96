// Stand-in for Rong IM's io.rong.imlib.model.Conversation (not served by any registry).
package io.rong.imlib.model;

/**
 * Holds the kinds of conversation.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM
    }
}

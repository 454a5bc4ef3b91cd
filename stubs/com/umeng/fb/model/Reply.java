// Stand-in for Umeng feedback (not served): one message of a conversation.
package com.umeng.fb.model;

public class Reply {
    public final String content;
    public final long created_at;

    public Reply(String content, long createdAt) {
        this.content = content;
        this.created_at = createdAt;
    }
}

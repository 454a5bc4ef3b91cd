// Stand-in for Umeng feedback (not served): a developer's answer. None ever comes here.
package com.umeng.fb.model;

public class DevReply extends Reply {
    public DevReply(String content, long createdAt) {
        super(content, createdAt);
    }
}

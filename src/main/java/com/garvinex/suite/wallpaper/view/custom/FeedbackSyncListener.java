/*
 * Receives the results of a feedback conversation sync started by FeedbackPullDownView. Both
 * callbacks are empty, so developer replies and sent user replies are ignored.
 */
package com.garvinex.suite.wallpaper.view.custom;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackSyncListener implements Conversation.SyncListener {
    final FeedbackPullDownView owner;

    FeedbackSyncListener(final FeedbackPullDownView owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveDevReply(List<DevReply> devReplies) {
    }

    @Override
    public void onSendUserReply(List<Reply> replyList) {
    }
}

/*
 * Shows the user's feedback thread as plain text and sends new messages. onCreate gets the default
 * conversation, wires the input box, text view and send button, and renders the current replies;
 * onClick appends a trimmed message and starts a sync with this activity as listener, and both
 * sync callbacks re-render the whole reply list.
 */
package com.garvinex.common.feedback;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvinex.suite.wallpaper.international.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Feedback screen: the messages sent so far, a box for a new one and a send button. A sent
 * message joins the default conversation, which is then synced.
 */
public class ConversationActivity extends Activity implements View.OnClickListener, Conversation.SyncListener {
    private Conversation conversation;
    private EditText inputText;
    private TextView repliesText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        conversation = new FeedbackAgent(this).getDefaultConversation();
        inputText = (EditText) findViewById(R.id.feedback_input);
        repliesText = (TextView) findViewById(R.id.feedback_replies_text);
        findViewById(R.id.feedback_send_btn).setOnClickListener(this);
        showReplies();
    }

    /**
     * The send button; an empty message is not sent.
     */
    @Override
    public void onClick(View v) {
        String content = inputText.getText().toString().trim();
        if (content.length() > 0) {
            conversation.addUserReply(content);
            // Clearing the box before the sync means a second tap finds it empty and adds nothing.
            inputText.setText("");
            conversation.sync(this);
        }
    }

    @Override
    public void onReceiveDevReply(List<DevReply> devReplies) {
        // Both callbacks ignore their argument and rebuild the text from getReplyList.
        showReplies();
    }

    @Override
    public void onSendUserReply(List<Reply> replyList) {
        showReplies();
    }

    private void showReplies() {
        StringBuilder text = new StringBuilder();
        // Each reply is appended with a newline, with no mark of who wrote it; an empty list
        // leaves the text blank.
        for (Reply reply : conversation.getReplyList()) {
            text.append(reply.content).append('\n');
        }
        repliesText.setText(text);
    }
}

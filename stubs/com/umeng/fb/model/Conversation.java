// Stand-in for Umeng feedback (not served): the feedback conversation. The user's replies are kept on the
// device (shared preferences "umeng_feedback"); there is no feedback server, so a sync sends nothing
// and receives no developer reply.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final SharedPreferences prefs;

    public Conversation(Context context) {
        prefs = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
    }

    public void addUserReply(String content) {
        try {
            JSONArray replies = new JSONArray(prefs.getString("replies", "[]"));
            replies.put(new JSONObject().put("content", content).put("created_at", System.currentTimeMillis()));
            prefs.edit().putString("replies", replies.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<Reply> getReplyList() {
        List<Reply> list = new ArrayList<Reply>();
        try {
            JSONArray replies = new JSONArray(prefs.getString("replies", "[]"));
            for (int i = 0; i < replies.length(); i++) {
                JSONObject reply = replies.getJSONObject(i);
                list.add(new Reply(reply.getString("content"), reply.getLong("created_at")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public void sync(SyncListener listener) {
        listener.onReceiveDevReply(new ArrayList<DevReply>());
        listener.onSendUserReply(new ArrayList<Reply>());
    }

    public interface SyncListener {
        void onReceiveDevReply(List<DevReply> devReplies);

        void onSendUserReply(List<Reply> replyList);
    }
}

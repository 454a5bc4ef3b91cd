// Stand-in for the Facebook SDK 3.x (not served as a jar). There is no log-in service here, so opening
// a session always ends as a cancelled log-in (CLOSED_LOGIN_FAILED with
// FacebookOperationCanceledException), reported on the main thread; no session ever opens.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Session {
    private static Session activeSession;

    private SessionState state = SessionState.CREATED;

    private Session() {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public void openForRead(final OpenRequest request) {
        state = SessionState.CLOSED_LOGIN_FAILED;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.callback != null) {
                request.callback.call(this, state, new FacebookOperationCanceledException("Log in attempt aborted."));
            }
        });
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Session build() {
            return new Session();
        }
    }

    public static class OpenRequest {
        private StatusCallback callback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setPermissions(List<String> permissions) {
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}

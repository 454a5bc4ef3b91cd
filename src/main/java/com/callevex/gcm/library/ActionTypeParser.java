/*
 * Maps a push message's type code to an ActionType: "0", "1" and "2" select open-app, Play store
 * and browser, and null, empty or any other string gives NONE.
 */
package com.callevex.gcm.library;

import android.text.TextUtils;

// Parser for different message type.
public class ActionTypeParser {

    public static ActionType parseActionType(String messageType) {

        if (TextUtils.isEmpty(messageType)) {
            return ActionType.NONE;
        }

        if (messageType.equals("0")) {
            return ActionType.OPEN_APP;
        }

        if (messageType.equals("1")) {
            return ActionType.GOOGLE_PLAY;
        }

        if (messageType.equals("2")) {
            return ActionType.BROWSER;
        }

        // Codes such as "3" or " 0" land here, and the dispatch activity treats NONE the same as
        // open-app.
        return ActionType.NONE;
    }

}

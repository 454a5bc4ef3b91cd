package com.callevex.gcm.library;

import java.io.Serializable;

/**
 * Sent as a Serializable intent extra. NONE covers missing or unknown types.
 */
public enum ActionType implements Serializable {
    OPEN_APP, //Open App
    GOOGLE_PLAY, //Open Google Play
    BROWSER, //Open Browser
    NONE

}

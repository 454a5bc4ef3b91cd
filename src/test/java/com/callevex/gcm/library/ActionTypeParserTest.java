/*
 * Checks that ActionTypeParser.parseActionType maps the type strings "0", "1" and "2" to OPEN_APP,
 * GOOGLE_PLAY and BROWSER, and that anything else gives NONE.
 */
package com.callevex.gcm.library;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push message's type decides what a tap on the notification opens. */
@RunWith(RobolectricTestRunner.class)
public class ActionTypeParserTest {

    @Test
    public void onlyTheThreeKnownTypesMapToAnAction() {
        assertEquals(ActionType.OPEN_APP, ActionTypeParser.parseActionType("0"));
        assertEquals(ActionType.GOOGLE_PLAY, ActionTypeParser.parseActionType("1"));
        assertEquals(ActionType.BROWSER, ActionTypeParser.parseActionType("2"));
        // A missing type and an unlisted one such as "3" both give NONE rather than an error.
        assertEquals(ActionType.NONE, ActionTypeParser.parseActionType(null));
        assertEquals(ActionType.NONE, ActionTypeParser.parseActionType("3"));
    }
}

// Stand-in for the Facebook SDK 3.x (not served as a jar): what a cancelled log-in or dialog reports.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}

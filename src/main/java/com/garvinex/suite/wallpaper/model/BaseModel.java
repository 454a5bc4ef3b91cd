package com.garvinex.suite.wallpaper.model;

import java.io.Serializable;

/**
 * A parsed server answer. The parsers give a reason only to a refused request (an ErrorModel),
 * so a model without one is a result.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String reason;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isResult() {
        return reason == null;
    }
}

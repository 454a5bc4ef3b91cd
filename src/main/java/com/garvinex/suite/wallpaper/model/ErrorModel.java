/*
 * BaseModel subclass that adds no fields, only its own serialization version identifier.
 */
package com.garvinex.suite.wallpaper.model;

public class ErrorModel extends BaseModel {
    private static final long serialVersionUID = 5389028162702103239L;

}

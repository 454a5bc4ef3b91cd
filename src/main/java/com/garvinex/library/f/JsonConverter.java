/*
 * Retrofit converter that reads every response body into a JSONObject, whatever type is declared,
 * and writes request bodies as the UTF-8 bytes of the object's toString. fromBody copies the
 * stream into memory in 4 KB chunks before parsing.
 */
package com.garvinex.library.f;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Reads a response body as the JSONObject that UpdateApi declares; writes a body as JsonBody.
 */
public final class JsonConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream in = body.in();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8 regardless of the response charset; a body that is not a JSON
            // object, such as a top-level array, fails here.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            // Any read or parse error surfaces as ConversionException, which retrofit reports
            // through the callback's failure.
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            return new JsonBody(object.toString().getBytes("UTF-8"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this cannot be reached.
            throw new AssertionError(e);
        }
    }
}

/*
 * Retrofit request body that writes a fixed byte array with an application/json content type
 * naming the given charset; its length is the array length.
 */
package com.garvinex.library.f;

import java.io.OutputStream;

import retrofit.mime.TypedOutput;

class JsonBody implements TypedOutput {
	private final byte[] body;
	private final String contentType;

	JsonBody(byte[] body, String charset) {
		this.body = body;
		this.contentType = "application/json; charset=" + charset;
	}

	@Override
	public String fileName() {
		return null;
	}

	@Override
	public long length() {
		return body.length;
	}

	@Override
	public String mimeType() {
		return contentType;
	}

	@Override
	public void writeTo(OutputStream out) {
		try {
			out.write(body);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Casting to the inferred type parameter lets a checked IOException leave writeTo, whose
	 * override declares none, without being wrapped.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}

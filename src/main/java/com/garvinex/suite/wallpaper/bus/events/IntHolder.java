/*
 * A mutable box for one int, whose public field callers change in place.
 */
package com.garvinex.suite.wallpaper.bus.events;

public class IntHolder {
	public int value;

	public IntHolder(int value) {
		this.value = value;
	}

}

/*
 * Update kinds, chosen by UpdateParser from the server's update_type number.
 */
package com.garvinex.library.d;

public enum UpdateType {
	NEXT, IGNORE, FORCE
}

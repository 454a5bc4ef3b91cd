/*
 * Callback for check results; info is null when resultCode is -1.
 */
package com.garvinex.library.c;

import com.garvinex.library.d.UpdateInfo;

public interface UpdateListener {

	void onResult(int resultCode, UpdateInfo info);
}

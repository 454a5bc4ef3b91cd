/*
 * Plain serializable record that UpdateParser fills and CheckCallback hands to listeners.
 */
package com.garvinex.library.d;

import java.io.Serializable;

// 升级信息包括，下载地址，版本号等
public class UpdateInfo implements Serializable {

	public String apkUrl;
	public UpdateType type;
	public int versionCode;
	public String description;

}

// Stand-in for a missing piece of the VK SDK: request parameters by name.
package com.vk.sdk.api;

import java.util.HashMap;

public class VKParameters extends HashMap<String, Object> {
}

// Stand-in for a missing piece of the VK SDK (obfuscated name api.d, request parameters by name).
package com.vk.sdk.api;

import java.util.HashMap;

public class d extends HashMap<String, Object> {
}

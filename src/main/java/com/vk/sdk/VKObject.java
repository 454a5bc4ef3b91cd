/*
 * Maps random nonzero ids to registered objects in one static map; registerObject stores this
 * object under an unused id, which getRegisteredObject looks up.
 */
package com.vk.sdk;

import java.util.HashMap;
import java.util.Random;

public class VKObject {
    private static final HashMap<Long, VKObject> registeredObjects = new HashMap<Long, VKObject>();

    private long registeredObjectId = 0;

    public static VKObject getRegisteredObject(long id) {
        return registeredObjects.get(id);
    }

    public long registerObject() {
        Random rnd = new Random();
        long id;
        // Redraws until the id is unused and not 0, the field's unregistered value.
        do {
            id = rnd.nextLong();
        } while (registeredObjects.containsKey(id) || id == 0);
        registeredObjects.put(id, this);
        registeredObjectId = id;
        return id;
    }
}

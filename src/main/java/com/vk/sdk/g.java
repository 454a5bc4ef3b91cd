package com.vk.sdk;

import java.util.HashMap;
import java.util.Random;

public class g {
private static final HashMap<Long, g> a = new HashMap<Long, g>();

private long b_3 = 0;

public static g a(long id) {
    return a.get(id);
}

/**
 * Registers this object under a fresh random id that is never 0 and never already in use.
 */
public long a() {
    Random rnd = new Random();
    long id;
    do {
        id = rnd.nextLong();
    } while (a.containsKey(id) || id == 0);
    a.put(id, this);
    b_3 = id;
    return id;
}
}

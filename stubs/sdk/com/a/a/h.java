// Hawk 2.0.1 (com.orhanobut.hawk.Hawk, served) under the name a minifier gave it (com.a.a.h): each member
// delegates to Hawk. a(key, value) = put, a(key) = get, b(key, default) = get with default, b(key) = delete.
package com.a.a;

import com.orhanobut.hawk.Hawk;

public final class h {

    public static <T> boolean a(String key, T value) {
        return Hawk.put(key, value);
    }

    public static <T> T a(String key) {
        return Hawk.get(key);
    }

    public static <T> T b(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static boolean b(String key) {
        return Hawk.delete(key);
    }
}

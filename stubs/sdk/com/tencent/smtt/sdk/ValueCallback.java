// Stand-in for X5's ValueCallback (com.tencent.smtt.sdk; the X5 core is not on these machines).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}

// Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk), which no registry serves and whose chat server
// cannot be reached here: connection events, installed through TIMUserConfig.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}

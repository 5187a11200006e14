// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves and whose push cloud
// cannot be reached here: result of an XGPushManager operation.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}

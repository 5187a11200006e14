// Stands in for the app's backend: the read mark of a push notification (PushReceiver -> MineDataModel.verifyCode).
// Every notice the platform pushes is one of the user's "systemMessages" rows (SystemMsgEntity fields: biz = the
// push's bizType, bizId); im/pushUpdateRead marks the caller's notice of that bizType and bizId read.
package backendstub;

import com.google.gson.JsonObject;

final class PushRoutes {

    private PushRoutes() {
    }

    static void register() {
        BackendServer.on("im/pushUpdateRead", PushRoutes::pushRead);
    }

    /** {bizType, bizId} -> BooleanResultEntity; the caller's notices of that bizType and bizId are read ("2", as SystemMessageHolder reads it). */
    private static Object pushRead(Call call) throws Failure {
        String bizType = call.str("bizType");
        long bizId = call.num("bizId", -1);
        boolean found = false;
        for (JsonObject message : Store.rowsWhere("systemMessages", "_owner", call.user.userToken)) {
            if (String.valueOf(bizType).equals(Store.text(message, "biz")) && message.get("bizId").getAsLong() == bizId) {
                message.addProperty("readState", "2");
                found = true;
            }
        }
        if (!found) {
            throw new Failure("消息不存在");
        }
        return ShellRoutes.result(true);
    }
}

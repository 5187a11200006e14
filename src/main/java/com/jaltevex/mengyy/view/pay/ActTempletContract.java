package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.ConnectInfoEntity;
import com.jaltevex.mengyy.module.bean.VersionInfoEntity;

import java.util.ArrayList;

public class ActTempletContract {
    public interface DataView<T> extends BaseView {

        void onSuccess2(T data);

        void onFailure(String msg);

    }

    /**
     * PushReceiver.markNotifyRead passes this callback to MineDataModel.verifyCode, sending
     * bizType and bizId into the smsCode and userToken positions.
     */
    public interface DataCallback<T> {
        void onSuccess(T data);
        void onFailure(String msg);
    }

    public interface MineDataSource {
        /**
         * Only getConnectInfo and checkVersion fix the callback's result type; the other methods
         * take a raw DataCallback.
         */
        void getConnectInfo(DataCallback<ConnectInfoEntity> callback);

        void checkVersion(DataCallback<VersionInfoEntity> callback);

        void sendFeedback(int categoryId, String feedContent, String phone, DataCallback callback);

        /**
         * pageSize is a String, while page is an int.
         */
        void getSystemMessages(int page, String pageSize, DataCallback callback);

        void markMessageRead(long messageId, DataCallback callback);

        void deleteMessage(long messageId, DataCallback callback);

        void getAppConfig(DataCallback callback);

        void updateSettings(boolean isBlackmane, boolean isMsg, boolean isTags, String serverId, String channel, DataCallback callback);

        void getServerTime(DataCallback callback);

        void verifyCode(String smsCode, String userToken, DataCallback callback);

        void uploadImages(String token, long userId, String channel, String rcode, String signature, ArrayList<String> path, DataCallback strPayListener);

        void reportEvent(String eventType, long sceneId, String channel, DataCallback strPayListener);

        /**
         * longitude is a double, but latitude is a String.
         */
        void uploadLocation(String userToken, double longitude, String latitude, DataCallback strPayListener);

        void getMessageDetail(Long userToken, String messageId, DataCallback strPayListener);
    }
}

/*
 * Groups the interfaces of one data contract: DataView, a BaseView with onSuccess2 and onFailure;
 * DataCallback, which is generic; and MineDataSource. Each MineDataSource method returns nothing
 * and reports its result or error message only through the DataCallback it is given.
 */
package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.ConnectInfoEntity;
import com.jaltevex.mengyy.module.bean.VersionInfoEntity;

import java.util.ArrayList;

public class ActTempletContract {
    /**
     * The success method is named onSuccess2, so a DataView cannot serve as a DataCallback even
     * though both declare onFailure(String).
     */
    public interface DataView<T> extends BaseView {

        void onSuccess2(T data);

        void onFailure(String msg);

    }

    /**
     * PushReceiver.markNotifyRead passes this callback to MineDataModel.markPushRead, sending
     * bizType and bizId into the bizType and bizId positions.
     */
    public interface DataCallback<T> {
        void onSuccess(T data);
        void onFailure(String msg);
    }

    public interface MineDataSource {
        void getConnectInfo(DataCallback<ConnectInfoEntity> callback);

        void checkVersion(DataCallback<VersionInfoEntity> callback);

        /**
         * Takes a raw DataCallback, unlike the two methods above, so the result type is not
         * checked.
         */
        void getWalletDetails(int pageNo, String yearStr, String monthStr, DataCallback callback);

        /**
         * billState is a String, while pageNo is an int.
         */
        void getWithdrawHistory(int pageNo, String billState, DataCallback callback);

        void getWithdrawResult(long withdrawId, DataCallback callback);

        void getDataDictionary(long typeId, DataCallback callback);

        void getAppConfig(DataCallback callback);

        void submitFeedback(boolean processIssue, boolean functionIssue, boolean bugIssue, String content, String contactWay, DataCallback callback);

        void getWalletMoney(DataCallback callback);

        void markPushRead(String bizType, String bizId, DataCallback callback);

        /**
         * imagePaths must be an ArrayList, not just any List.
         */
        void submitReport(String bizType, long bizId, String typeId, String typeName, String content, ArrayList<String> imagePaths, DataCallback callback);

        void createShareInfo(String bizType, long bizId, String extJson, DataCallback callback);

        /**
         * amount is a double, but sign is a String.
         */
        void withdrawCash(String channelType, double amount, String sign, DataCallback callback);

        /**
         * parentId is a boxed Long, so null can be passed.
         */
        void getHotSpotTypes(Long parentId, String tag, DataCallback callback);
    }
}

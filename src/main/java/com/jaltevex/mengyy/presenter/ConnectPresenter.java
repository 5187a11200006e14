/*
 * Forwards account, wallet, feedback, report, dictionary and push requests to a MineDataModel and
 * reports the replies to a DataView. Most methods share one callback field that sends success to
 * onSuccess2 and failure to onFailure, so the view gets those replies through the same two methods
 * and cannot tell which request answered. loadConnectDetail alone uses its own callback, which
 * also hides the progress it shows.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.MineDataModel;
import com.jaltevex.mengyy.module.bean.ConnectInfoEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract.DataCallback;
import com.jaltevex.mengyy.view.pay.ActTempletContract.DataView;

import java.util.ArrayList;

public class ConnectPresenter extends BaseActivityPresenter{
    /**
     * This field initializer runs before the constructor sets view. The callback reads view only
     * when a reply arrives, and by then it is set.
     */
    private DataCallback callback = new DataCallback() {
        @Override
        public void onSuccess(Object t) {
            view.onSuccess2(t);
        }

        @Override
        public void onFailure(String message) {
            view.onFailure(message);
        }
    };
    private MineDataModel model;
    private DataView view;

    public ConnectPresenter(DataView view) {
this.view=view;
model = new MineDataModel();
    }

    public void loadConnectDetail() {
        view.showMessage("正在获取...");
        // Unlike the shared callback, this one calls hideProgress after either outcome, which
        // closes the message shown just before.
        model.getConnectInfo(new DataCallback<ConnectInfoEntity>() {
            @Override
            public void onSuccess(ConnectInfoEntity info) {
                view.onSuccess2(info);
                view.hideProgress();
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
                view.hideProgress();
            }
        });
    }

    public void checkVersion() {
        model.checkVersion(callback);
    }

    public void submitFeedback(boolean processIssue, boolean functionIssue, boolean bugIssue, String content, String contactWay) {
        // The three flags, the content and the contact way pass through unchanged and in the same
        // order.
        model.submitFeedback(processIssue,functionIssue,bugIssue,content,contactWay,callback);

    }

    public void loadWalletMoney() {
        model.getWalletMoney(callback);
    }


    public void loadWalletDetails(int pageNo, String year, String month) {
      // pageNo, year and month pass through unchanged, and year and month stay strings here.
      model.getWalletDetails(pageNo,year,month,callback);
    }

    public void loadWithdrawHistory(int pageNo, String billState) {
     model.getWithdrawHistory(pageNo,billState,callback);
    }

    public void loadPendingConnects() {
     // This method asks the model for getAppConfig, and the reply goes through the shared
     // callback.
     model.getAppConfig(callback);
    }


    /**
     * amount is a double here and is passed on as is.
     */
    public void withdrawCash(String channelType, double amount, String sign) {
      model.withdrawCash(channelType,amount,sign,callback);
    }

    public void loadWithdrawResult(long withdrawId) {
      model.getWithdrawResult(withdrawId,callback);
    }

    public void loadDataDictionary(long typeId) {
     model.getDataDictionary(typeId,callback);
    }

    /**
     * The imagePaths list is handed to the model as given.
     */
    public void submitReport(String bizType, long bizId, String typeId, String typeName, String content, ArrayList<String> imagePaths) {
      model.submitReport(bizType,bizId,typeId,typeName,content,imagePaths,callback);
    }

    public void loadHotSpotTypes(long parentId, String tag) {
        model.getHotSpotTypes(parentId,tag,callback);
    }

    public void markPushRead(String bizType, String bizId) {
        model.markPushRead(bizType,bizId,callback);
    }
}

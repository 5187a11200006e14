package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.MineDataModel;
import com.jaltevex.mengyy.module.bean.ConnectInfoEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract.DataCallback;
import com.jaltevex.mengyy.view.pay.ActTempletContract.DataView;

import java.util.ArrayList;

public class ConnectPresenter extends BaseActivityPresenter{
    /**
     * The shared callback serves every request except loadConnectDetail. Success goes to
     * onSuccess2, the same method that request's own callback uses.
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
// One MineDataModel is created per presenter and reused by every request.
model = new MineDataModel();
    }

    /**
     * Only this request shows a progress message. Its own typed callback hides progress after
     * either outcome.
     */
    public void loadConnectDetail() {
        view.showMessage("正在获取...");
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

    public void loadConnections() {
        model.checkVersion(callback);
    }

    public void updateConnect(boolean isPublic, boolean allowComment, boolean autoApprove, String province, String location) {
        model.updateSettings(isPublic,allowComment,autoApprove,province,location,callback);

    }

    public void loadConnectStatus() {
        model.getServerTime(callback);
    }


    public void sendConnectRequest(int action, String phone, String code) {
      model.sendFeedback(action,phone,code,callback);
    }

    public void respondConnectRequest(int type, String respond) {
     model.getSystemMessages(type,respond,callback);
    }

    public void loadPendingConnects() {
     model.getAppConfig(callback);
    }


    /**
     * connectId is a double here and is passed on as is.
     */
    public void reportConnect(String phone, double connectId, String code) {
      model.uploadLocation(phone,connectId,code,callback);
    }

    public void removeConnect(long connectId) {
      model.markMessageRead(connectId,callback);
    }

    public void blockConnect(long connectId) {
     model.deleteMessage(connectId,callback);
    }

    /**
     * The src list is handed to the model as given.
     */
    public void createConnect(String type, long name, String intro, String province, String location, ArrayList<String> src) {
      model.uploadImages(type,name,intro,province,location,src,callback);
    }

    public void renameConnect(long connectId, String name) {
        model.getMessageDetail(connectId,name,callback);
    }

    public void searchConnect(String location, String isHas) {
        model.verifyCode(location,isHas,callback);
    }
}

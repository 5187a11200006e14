package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.ActivityModel;
import com.jaltevex.mengyy.view.pay.PayApi.PayListener;
import com.jaltevex.mengyy.view.pay.PayApi.PayRequest;
import com.jaltevex.mengyy.view.pay.PayApi.PayResultCallback;

/**
 * Every request here shares one callback, so all replies reach the view through the same
 * onSuccess/onFailure pair. The view has to tell them apart by the result object itself.
 */
public class DynamicPresenter extends BaseActivityPresenter{
    private PayRequest model;
    private PayListener view;
    /**
     * The callback reads view only when a reply arrives. By then the constructor has already set
     * it.
     */
    private PayResultCallback callback=new PayResultCallback() {
        @Override
        public void onSuccess(Object object) {
            view.onSuccess(object);
        }

        @Override
        public void onFailure(String message) {
            view.onFailure(message);
        }
    };

    public DynamicPresenter(PayListener view) {
        this.view = view;
        // The model is built here rather than injected, so each presenter gets its own new
        // ActivityModel.
        model = new ActivityModel();
    }

    public void loadDynamics() {
        model.getPayMethods(callback);
    }

    public void loadDetail(long childId) {
        model.getOrderDetail(childId,callback);
    }


    public void deleteDynamic(long childId) {
       model.cancelOrder(childId,callback);
    }

    public void loadByType(int type) {
        model.getPayStatus(type,callback);
    }

    public void searchByType(int type, String search) {
        model.submitPayCode(type,search,callback);
    }

    public void praiseDynamic(long dId) {
        model.getPayDetail(dId,callback);
    }

    public void loadMore() {
        model.getPayConfig(callback);
    }

    public void publishDynamic(String appid, int orderNo, String sign) {
        model.applyPayCode(appid,orderNo,sign,callback);
    }

    public void loadFirstPage() {
        model.getBalance(callback);
    }

    public void loadNextPage() {
        model.getBalance(callback);
    }

    public void addComment(long id, String commend, String reason) {
     model.createPayOrder(id,commend,reason,callback);
    }

    public void search(String query) {
        model.queryPayResult(query,callback);
    }

    public void publishWithMedia(long id, String title, String content, String imgStr, int price, int type, String des) {
        model.createOrder(id,title,content,imgStr,price,type,des,callback);
    }

    public void cancelPraise(long id) {
        model.deleteOrder(id,callback);
    }

    public void loadRange(long timestamp, long userId) {
      model.refundOrder(timestamp,userId,callback);
    }
}

package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.OrderModel;
import com.jaltevex.mengyy.view.pay.BaseView2;

import java.util.List;

/**
 * Every request shares one listener, so all results reach the view through the same onSuccess or
 * onFailure and can be told apart only by the data passed.
 */
public class ActListPresenter extends BaseActivityPresenter {
    private OrderModel model;
    private BaseView2.Callback view;
    /**
     * This initializer runs before the constructor body, but view is read only when a callback
     * fires, after it has been set.
     */
    private BaseView2.ListCallback listener = new BaseView2.ListCallback() {
        @Override
        public void onSuccess(Object data) {
            view.onSuccess(data);
        }

        @Override
        public void onFailure(String msg) {
            view.onFailure(msg);
        }
    };    //把结果转发给view

    public ActListPresenter(BaseView2.Callback view) {
        this.view = view;
        model = new OrderModel();
    }

    public void createActivity(String toAccId, long actId, int type,
                               String photo, String nickName, String realnameNamePhone) {
        model.sendGroupMessage(toAccId, actId, type, photo, nickName, realnameNamePhone, listener);
    }

    public void loadList() {
        model.getChatList(listener);
    }

    public void loadListByRange(long actId, long chatId, long id) {
        model.sendMessage(actId, chatId, id, listener);
    }

    public void loadById(long id) {
        model.getChatHistory(id, listener);
    }

    public void deleteById(long id) {
        model.deleteChat(id, listener);
    }

    /**
     * actId is a boxed Long and may be null; it is passed through as is.
     */
    public void updateStatus(long id, Long actId) {
        model.getChatRoom(id, actId, listener);
    }

    public void join(long orderId) {
        model.muteChat(orderId, listener);
    }

    public void quit(long chatId) {
        model.pinChat(chatId, listener);
    }

    /**
     * toAccId is a raw List handed to the model unchanged.
     */
    public void submitActivity(long orderId, List toAccId, int sameTimeId, String type, String want) {
        model.createGroup(orderId, toAccId, sameTimeId, type, want, listener);
    }
}

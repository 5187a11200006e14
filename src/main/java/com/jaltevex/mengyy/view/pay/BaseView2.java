package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

import java.util.List;

public class BaseView2 {
    /**
     * This Callback extends BaseView for views. In BaseView3 the name Callback is the plain one
     * and Callback2 is tied to BaseView.
     */
    public interface Callback<T> extends BaseView {
        void onSuccess(T result);

        void onFailure(String msg);
    }

    public interface ChatDataSource {
        void sendMessage(long userToken, long signature, long chatId, ListCallback callback);
        void sendGroupMessage(String token, long groupId, int rcode, String path, String nickName, String description, ListCallback callback);
        /**
         * signature is a boxed Long here, so null can be passed. sendMessage takes a primitive
         * long.
         */
        void getChatRoom(long userToken, Long signature, ListCallback callback);
        void getChatList(ListCallback callback);
        void getChatHistory(long chatId, ListCallback callback);
        void pinChat(long top, ListCallback callback);
        void muteChat(long chatId, ListCallback callback);
        void deleteChat(long chatId, ListCallback callback);
        /**
         * relids is a raw List, and signature is a String here.
         */
        void createGroup(long userToken, List relids, int type, String signature, String token, ListCallback callback);
    }

    public interface ListCallback<T> {
        void onSuccess(T data);
        void onFailure(String msg);
    }
}

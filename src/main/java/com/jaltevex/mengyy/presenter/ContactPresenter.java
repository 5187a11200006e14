package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseFragmentPresenter;
import com.jaltevex.mengyy.module.MineDataModel;
import com.jaltevex.mengyy.module.SocialRepository;
import com.jaltevex.mengyy.module.UserInfoModule;
import com.jaltevex.mengyy.view.pay.ContactTypes.ContactContract;
import com.jaltevex.mengyy.view.pay.ContactTypes.ContactView;
import com.jaltevex.mengyy.view.pay.ActTempletContract.DataCallback;
import com.jaltevex.mengyy.view.pay.BaseView3;

/**
 * The presenter is the callback for UserInfoModule requests. queryContact and loadConnectInfo use
 * their own callbacks but forward to the same view methods, so the view cannot tell the sources
 * apart.
 */
public class ContactPresenter extends BaseFragmentPresenter implements ContactContract{
    private ContactView view;
    private UserInfoModule model;

    public ContactPresenter(ContactView contactView) {
        view=contactView;
        model = new UserInfoModule();
    }

    public void loadContacts() {
        model.getOrders(this);
    }


    public void searchContact(String keyword) {
        model.getOrderByNo(keyword,this);
    }

    /**
     * All seven arguments pass to the model unchanged and in the same order.
     */
    public void addContact(String data, String type, String token, String version, String user_id, long userIndex, String item_str) {
        model.createOrder(data,type,token,version,user_id,userIndex,item_str,this);
    }
    public void queryContact(String queryData) {
        // A new SocialRepository is created for each call and not kept.
        new SocialRepository().inviteFriend(queryData, new BaseView3.Callback() {
            @Override
            public void onSuccess(Object mListData) {
                view.onSuccess(mListData);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }
        });
    }


    public void loadConnectInfo() {
        // Likewise, a new MineDataModel is created for each call, separate from the presenter's
        // own model.
        new MineDataModel().getWalletMoney(new DataCallback() {
            @Override
            public void onSuccess(Object t) {
                view.onSuccess(t);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }
        });
    }

    public void loadAllContacts() {
        model.getOrderCount(this);
    }

    @Override
    public void attachView(Object obj) {
        view.onSuccess(obj);
    }

    @Override
    public void onFailure(String message) {
        view.onFailure(message);
    }
}

/*
 * Fetches user profile data, order counts, a QR-code lookup and wallet money for a ContactView.
 * Every reply goes to the view's onSuccess or onFailure without change. Each method starts one
 * request and returns at once, and results arrive later on the callbacks.
 */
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
 * The presenter is the callback for UserInfoModule requests. loadUserByQrCode and loadWalletMoney use
 * their own callbacks but forward to the same view methods, so the view cannot tell the sources
 * apart.
 */
public class ContactPresenter extends BaseFragmentPresenter implements ContactContract{
    private ContactView view;
    private UserInfoModule model;

    public ContactPresenter(ContactView contactView) {
        view=contactView;
        // Only this UserInfoModule is kept. The QR-code and wallet lookups create a fresh model
        // object on each call.
        model = new UserInfoModule();
    }

    public void loadUserExt() {
        model.getUserExt(this);
    }


    public void loadUserInfo(String userToken) {
        // The token is sent through getOrderByNo, and its reply comes back to attachView like the
        // other UserInfoModule calls.
        model.getOrderByNo(userToken,this);
    }

    public void updateUserInfo(String nickName, String sex, String headPic, String bgPic, String signature, long birthday, String email) {
        // All seven profile fields pass through in the same order, with birthday as a long.
        model.updateUserInfo(nickName,sex,headPic,bgPic,signature,birthday,email,this);
    }
    public void loadUserByQrCode(String qrCode) {
        new SocialRepository().inviteFriend(qrCode, new BaseView3.Callback() {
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


    public void loadWalletMoney() {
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

    public void loadOrderRedPoints() {
        model.getOrderCount(this);
    }

    @Override
    public void attachView(Object obj) {
        // There is no progress handling here. The reply object goes straight to the view
        // unchanged.
        view.onSuccess(obj);
    }

    @Override
    public void onFailure(String message) {
        view.onFailure(message);
    }
}

package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.CouponModel;
import com.jaltevex.mengyy.view.pay.CouponContract.ContractView;
import com.jaltevex.mengyy.view.pay.CouponContract.CouponCallback;
import com.jaltevex.mengyy.view.pay.CouponContract.CouponDataSource;

import java.util.List;

import javax.inject.Inject;

public class SignPresenter extends BaseActivityPresenter{
    private  CouponDataSource         model;
    private  ContractView             view;
    /**
     * All four requests share this callback. It reads view only on reply, after the constructor
     * has set it.
     */
    private CouponCallback callback=new CouponCallback() {
        @Override
        public void onSuccess(Object mListData) {
view.onSuccess(mListData);
        }

        @Override
        public void onFailure(String message) {
       view.onFailure(message);
        }
    };

    /**
     * Only the view is injected. The CouponModel is created here.
     */
    @Inject
    public SignPresenter(ContractView view) {
      this.view = view;
      model =  new CouponModel();
    }

    public void checkIn(int activity, int user) {
        model.getTicketTypes(activity,user,callback);
    }

    public void checkOut(int activity, int user) {
      model.getTicketStock(activity,user,callback);
    }

    /**
     * list is a raw List, and all six arguments pass through in the same order.
     */
    public void submitSignForm(long userId, long activityId, List list, String nickname, String avatar, String mobile) {
      model.buyTicket(userId,activityId,list,nickname,avatar,mobile,callback);
    }

    public void loadSignDetail(long activity, long ticket) {
     model.getTicketPrice(activity,ticket,callback);
    }
}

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

    public void loadCoupons(int pageNo, int pageSize) {
        model.loadCoupons(pageNo,pageSize,callback);
    }

    public void loadCouponTickets(int pageNo, int pageSize) {
      model.loadCouponTickets(pageNo,pageSize,callback);
    }

    /**
     * verifyContent is a raw List, and all six arguments pass through in the same order.
     */
    public void useCouponTicket(long ticketId, long actId, List verifyContent, String flag, String name, String phone) {
      model.useCouponTicket(ticketId,actId,verifyContent,flag,name,phone,callback);
    }

    public void loadCouponTicket(long ticketId, long actId) {
     model.loadCouponTicket(ticketId,actId,callback);
    }
}

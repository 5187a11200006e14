/*
 * Declares the invite screen's three roles. A model fetches paged invite lists, paged ranking
 * orders and summary info. A callback carries the fetched data or an error message back. A view
 * displays them, with one show method for each callback method.
 */
package com.jaltevex.mengyy.view.invite;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.InviteInfoEntity;
import com.jaltevex.mengyy.module.bean.InviteListEntity;
import com.jaltevex.mengyy.module.bean.InviteOrderEntity;

import java.util.List;

public class InviteContract2 {

    public interface InviteModel{
        void loadInviteList(int pageNo, InviteCallback inviteCallback);
        void loadInviteOrders(int pageNo, InviteCallback inviteCallback);
        /**
         * Takes no page number, unlike the two list loads, because it yields a single summary
         * entity.
         */
        void getInviteInfo(InviteCallback inviteCallback);
    }

    public interface InviteCallback{
        void onInviteList(List<InviteListEntity> list);
        void onInviteOrderList(List<InviteOrderEntity> list);
        void onInviteInfo(InviteInfoEntity inviteInfoEntity);
        void onError(String msg);
    }

    public interface InviteView extends BaseView{
        void showInviteList(List<InviteListEntity> list);
        void showInviteOrders(List<InviteOrderEntity> list);
        void showInviteInfo(InviteInfoEntity inviteInfoEntity);
        void showError(String msg);
    }

}

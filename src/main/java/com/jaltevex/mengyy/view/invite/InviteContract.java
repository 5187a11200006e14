/*
 * Groups the interfaces for loading and sharing an invite: a view that receives share info and
 * messages, an API that loads share info or updates an invite's state, and a callback that reports
 * share info, a boolean result or an error message.
 */
package com.jaltevex.mengyy.view.invite;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.InviteShareEntity;

public class InviteContract {

    public interface InviteShareView extends BaseView {
        String getPageId();
        void showMessage3(String msg);
        // 获取分享信息
        void onShareInfo(InviteShareEntity infoEntity);
    }

    public interface InviteShareApi {
        // 加载分享信息
        void loadInviteShare(String codeType, InviteCallback callback);
        // 分享邀请
        void updateInviteState(String id, String state, String type, InviteCallback callback);
    }

    /**
     * One callback type serves both API calls, so an implementation gets onShareInfo after
     * loadInviteShare and onStateUpdated after updateInviteState, with onError for either.
     */
    public interface InviteCallback {
        // 分享信息
        void onShareInfo(InviteShareEntity infoEntity);
        // 执行是否成功
        void onStateUpdated(BooleanResultEntity resultEntity);

        void onError(String msg);
    }
}

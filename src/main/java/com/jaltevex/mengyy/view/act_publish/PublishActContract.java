package com.jaltevex.mengyy.view.act_publish;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.ActSameTimeEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;

public class PublishActContract {
    public interface Model {
        void publishAct(ActDetailEntity detail, ResultCallback callback);

    }

    public interface View2 extends BaseView {
        void showError(String message);

        void showResult(IntResultEntity result);

        void showSameTimeResult(ActSameTimeEntity result);
    }

    /**
     * Model.publishAct takes this nested ResultCallback, not the one in the base package.
     * onUploadProgress delivers its two counts apart from onResult.
     */
    public interface ResultCallback {
        void onResult(IntResultEntity result);

        void onError(String message);

        void onUploadProgress(int total, int current);
    }
}

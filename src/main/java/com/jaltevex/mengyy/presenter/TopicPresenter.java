package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.CircleModel;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleCallback;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleDataSource;
import com.jaltevex.mengyy.view.pay.CircleContract.CircleView;

public class TopicPresenter extends BaseActivityPresenter{
    /**
     * This is declared before view, but it reads view only when a reply arrives. The
     * constructor has set it by then.
     */
    private CircleCallback callback = new CircleCallback() {
        @Override
        public void onSuccess(Object mListData) {
            view.onSuccess(mListData);
        }


        @Override
        public void onFailure(String message) {
            view.onFailure(message);
        }
    };
    private CircleDataSource model;
    private CircleView view;

    public TopicPresenter(CircleView view) {
        this.view = view;
        model = new CircleModel();
    }

    public void loadTopics() {
        model.getUserProfile(callback);
    }

    public void loadTopicDetail(long topicId) {
        model.getUserInfo(topicId, callback);
    }

    /**
     * The six arguments pass through in the same order. content and emoji are longs here.
     */
    public void publishTopic(String title, long content, long emoji, int artId, String topicName, String topicUrl) {
        model.registerUser(title, content, emoji, artId, topicName, topicUrl, callback);
    }

    public void likeTopic(long topicId) {
        model.getUserStats(topicId, callback);
    }

    public void unlikeTopic(long topicId) {
        model.followUser(topicId, callback);
    }

    public void commentTopic(long topicId, String dContent) {
        model.bindPhone(topicId, dContent, callback);
    }

    public void loadTopicPage(long orderNo, int resultId, int type) {
        model.updateUserInfo(orderNo, resultId, type, callback);
    }
}

package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.SocialRepository;
import com.jaltevex.mengyy.module.UserInfoModule;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.pay.ContactTypes.ContactContract;

/**
 * Every request goes through the one repository created in the constructor. Results come back
 * asynchronously through callbacks rather than as return values.
 */
public class InteractionPresenter extends BaseActivityPresenter {

    private BaseView3.Callback2 view;
    private BaseView3.SocialContract model;
    /**
     * This single listener is shared by every model call below. onSuccess8 therefore receives an
     * Object whose type depends on which request answered. With two requests in flight, the view
     * cannot tell them apart from the callback alone.
     */
    private BaseView3.Callback listener = new BaseView3.Callback() {
        @Override
        public void onSuccess(Object entity) {
            view.onSuccess8(entity);
        }

        @Override
        public void onFailure(String error) {
            view.onFailure(error);
        }
    };

    /**
     * The field initializer for listener runs before this body. That is harmless because listener
     * reads view only when a callback fires, not when the listener is created.
     */
    public InteractionPresenter(BaseView3.Callback2 view) {
        this.view = view;
        model = new SocialRepository();
    }

    public void requestPage(int page) {
        model.getFriendList(page, listener);
    }

    public void requestItem(long id) {
        model.getFriendInfo(id, listener);
    }

    public void requestList() {
        model.getFriendRequests(listener);
    }

    public void submitInfo(int time, String code, String type) {
        model.searchFriend(time, code, type, listener);
    }

    /**
     * All eleven arguments are forwarded in the same order. Reordering parameters here or in
     * sendFriendRequest must be done in both places, or same-typed values such as the several
     * Strings swap silently.
     */
    public void submitPublish(Integer type, String content, String topic, String area, long imgSize, int imgType, String expire, int version, String rematk, long activityId, String category) {
        model.sendFriendRequest(type, content, topic, area, imgSize, imgType, expire, version, rematk, activityId, category, listener);
    }

    public void requestByName(String name) {
        model.acceptFriend(name, listener);
    }

    public void submitForm(String currentPassword, String newPassword, String confirmPassword) {
        model.blockFriend(currentPassword, newPassword, confirmPassword, listener);
    }

    public void requestSearch(String query) {
        // This call does not use the shared repository. It creates a fresh UserInfoModule per
        // call, and its callback delivers data through attachView. Both results still reach the
        // same view methods as the other requests.
        new UserInfoModule().getOrderByNo(query, new ContactContract() {
            @Override
            public void attachView(Object data) {
                view.onSuccess8(data);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }
        });
    }

    public void requestKeyword(String keyword) {
        model.inviteFriend(keyword, listener);
    }

    public void requestRefresh() {
        model.getFriendGroups(listener);
    }

    public void requestCancel() {
        model.getOnlineFriends(listener);
    }

    public void requestCount(int action) {
        model.getBlacklist(action, listener);
    }

    public void requestClear() {
        model.getSuggestions(listener);
    }

    public void requestDetail(long id) {
        model.removeFriend(id, listener);
    }

    public void requestTagged(long id, String bio) {
        model.setRemark(id, bio, listener);
    }

    public void requestFilter(String account) {
        model.shareFriend(account, listener);
    }

    public void requestStatus(long id) {
        model.getFriendDetail(id, listener);
    }

    public void requestDelete(long friendId) {
        model.confirmFriend(friendId, listener);
    }

    public void requestRemove(long friendId) {
        model.unfollowFriend(friendId, listener);
    }

    public void requestLink(long friendId, String url) {
        model.updateFriendNote(friendId, url, listener);
    }

    public void requestUpdate(long code, String type) {
        model.reportFriend(code, type, listener);
    }

    public void requestPair(String friendId, String feedId) {
        model.rejectFriend(friendId, feedId, listener);
    }

    public void requestExtra(long spotId) {
        model.pinFriend(spotId, listener);
    }

    public void requestRange(int page, int code, long postId ) {
        model.addFriend(page, code, postId, listener);
    }

}

package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class BaseView3 {
    /**
     * The view-side variant; the data source below uses the plain Callback.
     */
    public interface Callback2<T> extends BaseView {
        void onSuccess8(T result);

        void onFailure(String msg);
    }

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(String msg);
    }

    public interface SocialContract {
        void getFriendList(int page, Callback callback);

        void addFriend(int type, int scene, long userId, Callback callback);

        void searchFriend(int page, String keyword, String phone, Callback callback);

        void getFriendInfo(long userId, Callback callback);

        void setRemark(long userId, String remark, Callback callback);

        void getFriendRequests(Callback callback);

        /**
         * Eleven positional arguments, several of the same type, so callers must match this exact
         * order. A swap of two Strings or two longs still compiles.
         */
        void sendFriendRequest(Integer relDate1, String relName1, String relBirth, String relTag1, long relId1, int relId2, String relDate, int relType, String relName, long relDate2, String relBirth2, Callback callback);

        /**
         * Friend requests are identified by a String, while most friend calls take a long userId.
         */
        void acceptFriend(String requestId, Callback callback);

        void rejectFriend(String requestId, String reason, Callback callback);

        /**
         * friendId is a String here, not the long userId used elsewhere.
         */
        void blockFriend(String friendId, String relName, String relDate, Callback callback);

        void getBlacklist(int page, Callback callback);

        void removeFriend(long userId, Callback callback);

        void updateFriendNote(long userId, String note, Callback callback);

        void getFriendGroups(Callback callback);

        /**
         * Phone numbers travel as one JSON string, not as a list.
         */
        void inviteFriend(String phonesJson, Callback callback);

        void getFriendDetail(long userId, Callback callback);

        void reportFriend(long userId, String reason, Callback callback);

        void getOnlineFriends(Callback callback);

        void findFriendByPhone(String phone, Callback callback);

        void unfollowFriend(long userId, Callback callback);

        void getSuggestions(Callback callback);

        void shareFriend(String phone, Callback callback);

        void confirmFriend(long userId, Callback callback);

        void pinFriend(long userId, Callback callback);
    }
}

/*
 * Declares a social data contract. SocialContract lists message, friend, group, school and baby
 * operations, each reporting through a Callback with onSuccess and onFailure. Callback2 extends
 * BaseView and names its success method onSuccess8, so a view and a data callback are separate
 * types. Every SocialContract method takes a raw Callback, so result types are not checked.
 */
package com.jaltevex.mengyy.view.pay;

import com.jaltevex.mengyy.base.BaseView;

public class BaseView3 {
    public interface Callback2<T> extends BaseView {
        void onSuccess8(T result);

        void onFailure(String msg);
    }

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(String msg);
    }

    public interface SocialContract {
        void getSystemMessages(int page, Callback callback);

        /**
         * Unlike getSystemMessages and getNewFriends, this method takes both a page number and a
         * page size.
         */
        void getGroupNotices(int pageNo, int pageSize, long groupId, Callback callback);

        void searchSchools(int page, String name, String cityName, Callback callback);

        void markSystemMessageRead(long id, Callback callback);

        /**
         * ignore is a String, not a boolean.
         */
        void confirmFriendRequest(long id, String ignore, Callback callback);

        void markAllSystemMessagesRead(Callback callback);

        /**
         * id is a boxed Integer, so null can be passed. schoolId and birthday are longs, while
         * gradeId and classId are ints, and grade and class each go in as both an id and a name.
         */
        void saveBabyInfo(Integer id, String headPic, String name, String sex, long birthday, int gradeId, String gradeName, int classId, String className, long schoolId, String state, Callback callback);

        /**
         * The search key is one String, such as a phone number or a kidsId.
         */
        void searchFriend(String key, Callback callback);

        void updateFriendRemark(String userToken, String remark, Callback callback);

        /**
         * token is the user token as a String, not a numeric id.
         */
        void addFriend(String token, String type, String addValue, Callback callback);

        void getNewFriends(int page, Callback callback);

        void getClassmates(long babyId, Callback callback);

        void updateGroupNickName(long groupId, String nickName, Callback callback);

        void getFriendList(Callback callback);

        /**
         * All phones go in one JSON string, while inviteByPhone below takes a single phone.
         */
        void inviteFriend(String phonesJson, Callback callback);

        void exitGroup(long groupId, Callback callback);

        void updateGroupNotice(long groupId, String notice, Callback callback);

        void getGroupList(Callback callback);

        void inviteByPhone(String phone, Callback callback);

        void toggleGroupDisturb(long groupId, Callback callback);

        void getBabyClasses(Callback callback);

        /**
         * Friends are addressed by a token string here, as in updateFriendRemark.
         */
        void deleteFriend(String token, Callback callback);

        void toggleGroupTop(long groupId, Callback callback);

        void getGroupUsers(long groupId, Callback callback);
    }
}

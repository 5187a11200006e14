/*
 * Forwards social and profile requests from a view to a SocialRepository and relays each outcome
 * back to the view. These cover system messages, school search, baby info, friends and groups.
 * Every method except loadUserInfo passes the one shared listener, so all successes reach
 * onSuccess8 as an untyped Object and all failures reach onFailure. The callback itself does not
 * say which request finished. loadUserInfo instead calls UserInfoModule.getOrderByNo with its own
 * ContactContract, which forwards to the same two view methods.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.SocialRepository;
import com.jaltevex.mengyy.module.UserInfoModule;
import com.jaltevex.mengyy.view.pay.BaseView3;
import com.jaltevex.mengyy.view.pay.ContactTypes.ContactContract;

public class InteractionPresenter extends BaseActivityPresenter {

    /**
     * This is the only receiver of results, and it is set once in the constructor.
     */
    private BaseView3.Callback2 view;
    /**
     * The field is typed as the SocialContract interface, so only the constructor ties this
     * presenter to SocialRepository.
     */
    private BaseView3.SocialContract model;
    /**
     * This single instance is reused by every request, so overlapping requests all report into the
     * same two view methods.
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

    public void loadSystemMessages(int page) {
        model.getSystemMessages(page, listener);
    }

    /**
     * A mark-read result arrives through the same onSuccess8 as loaded lists, so the view has to
     * tell the two apart by the Object it receives.
     */
    public void markSystemMessageRead(long id) {
        model.markSystemMessageRead(id, listener);
    }

    public void markAllSystemMessagesRead() {
        model.markAllSystemMessagesRead(listener);
    }

    public void searchSchools(int page, String name, String cityName) {
        model.searchSchools(page, name, cityName, listener);
    }

    /**
     * All eleven arguments are forwarded in the same order. Reordering parameters here or in
     * model.saveBabyInfo must be done in both places, or same-typed values such as the several
     * Strings swap silently.
     */
    public void saveBabyInfo(Integer babyId, String headPic, String name, String sex, long birthday, int gradeId, String gradeName, int classId, String className, long schoolId, String state) {
        model.saveBabyInfo(babyId, headPic, name, sex, birthday, gradeId, gradeName, classId, className, schoolId, state, listener);
    }

    public void searchFriend(String key) {
        model.searchFriend(key, listener);
    }

    public void sendFriendRequest(String token, String type, String verifyMessage) {
        // The public name differs from the model call: sendFriendRequest maps to addFriend, with
        // the arguments in the same order.
        model.addFriend(token, type, verifyMessage, listener);
    }

    public void loadUserInfo(String userToken) {
        // A new UserInfoModule is created on each call. ContactContract's success method is
        // attachView, which forwards the data to onSuccess8 in the same way as the shared
        // listener.
        new UserInfoModule().getOrderByNo(userToken, new ContactContract() {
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

    public void loadUserByQrCode(String qrCode) {
        // The QR code string is handed to inviteFriend unchanged, and the result comes back
        // through the shared listener.
        model.inviteFriend(qrCode, listener);
    }

    public void loadFriendList() {
        model.getFriendList(listener);
    }

    public void loadGroupList() {
        model.getGroupList(listener);
    }

    public void loadNewFriends(int page) {
        model.getNewFriends(page, listener);
    }

    public void loadBabyClasses() {
        model.getBabyClasses(listener);
    }

    public void loadClassmates(long babyId) {
        model.getClassmates(babyId, listener);
    }

    public void confirmFriendRequest(long id, String ignore) {
        // ignore is forwarded as a String without any check; only the model decides what it means.
        model.confirmFriendRequest(id, ignore, listener);
    }

    public void deleteFriend(String userToken) {
        model.deleteFriend(userToken, listener);
    }

    public void exitGroup(long groupId) {
        model.exitGroup(groupId, listener);
    }

    public void toggleGroupTop(long groupId) {
        model.toggleGroupTop(groupId, listener);
    }

    public void toggleGroupDisturb(long groupId) {
        model.toggleGroupDisturb(groupId, listener);
    }

    public void updateGroupNickName(long groupId, String nickName) {
        model.updateGroupNickName(groupId, nickName, listener);
    }

    public void updateGroupNotice(long groupId, String notice) {
        model.updateGroupNotice(groupId, notice, listener);
    }

    public void updateFriendRemark(String userToken, String remark) {
        model.updateFriendRemark(userToken, remark, listener);
    }

    public void loadGroupUsers(long groupId) {
        model.getGroupUsers(groupId, listener);
    }

    public void loadGroupNotices(int page, int pageSize, long groupId ) {
        // Among the paged calls here, only this one takes a pageSize; loadNewFriends and
        // loadSystemMessages send the page number alone.
        model.getGroupNotices(page, pageSize, groupId, listener);
    }

}

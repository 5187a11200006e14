/*
 * Implements BaseView3.SocialContract, the networking side of messages, friends, classes and
 * groups. Every method follows the same path: arguments go into a HashMap, GsonUtil turns it into
 * a JSON body (or no body for the parameterless calls), the ApiService call is composed with
 * RxSchedulers.applySchedulers, and a BaseObserver relays the result. All methods report through
 * one shared BaseView3.Callback type with onSuccess(Object) and onFailure(String). For that
 * reason, several group and friend updates pass a fixed tag string rather than the server result,
 * so one callback can tell which action finished.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.AddFriendResultEntity;
import com.jaltevex.mengyy.module.bean.BabyClassEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.ClassUserEntity;
import com.jaltevex.mengyy.module.bean.ConnectionEntity;
import com.jaltevex.mengyy.module.bean.GNoticiesEntity;
import com.jaltevex.mengyy.module.bean.GroupListEntity;
import com.jaltevex.mengyy.module.bean.GroupUserEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.NewFriendEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.module.bean.SearchFriendEntity;
import com.jaltevex.mengyy.module.bean.SystemMsgEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.BaseView3;

import java.util.HashMap;
import java.util.List;

public class SocialRepository implements BaseView3.SocialContract {
    @Override
    public void getSystemMessages(int pageNo, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        RetrofitClient.getApiService().getSystemMessages(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<SystemMsgEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<SystemMsgEntity> homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // Like every onFailure here, this drops errorCode and passes only the
                        // message text.
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void markSystemMessageRead(long id, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        RetrofitClient.getApiService().deleteSystemMessage(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void markAllSystemMessagesRead(BaseView3.Callback callback) {
        RetrofitClient.getApiService().clearSystemMessages()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void searchSchools(int pageNo, String name, String cityName, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("name", name);
        paramsMap.put("cityName", cityName);
        RetrofitClient.getApiService().searchSchools(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<SchoolInfoEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<SchoolInfoEntity> homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void saveBabyInfo(Integer id, String headPic, String name, String sex, long birthday, int gradeId, String gradeName, int classId, String className, long schoolId, String state, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("headPic", headPic);
        paramsMap.put("name", name);
        paramsMap.put("sex", sex);
        paramsMap.put("birthday", birthday);
        paramsMap.put("gradeId", gradeId);
        paramsMap.put("gradeName", gradeName);
        paramsMap.put("classId", classId);
        paramsMap.put("className", className);
        paramsMap.put("schoolId", schoolId);
        // The state argument is sent under the "state" key, so the body has no field named
        // userId.
        paramsMap.put("state", state);
        RetrofitClient.getApiService().saveBabyInfo(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<IntResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(IntResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void searchFriend(String key, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("key", key);
        RetrofitClient.getApiService().searchFriend(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<SearchFriendEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(SearchFriendEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });

    }

    @Override
    public void addFriend(String token, String type, String addValue, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        paramsMap.put("type", type);
        paramsMap.put("addValue", addValue);
        RetrofitClient.getApiService().addFriend(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<AddFriendResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(AddFriendResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void inviteFriend(String qrCode, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("qrCode", qrCode);
        RetrofitClient.getApiService().getUserByQrCode(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UserInfoEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(UserInfoEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void inviteByPhone(String phone, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        RetrofitClient.getApiService().checkPhone(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getFriendList(BaseView3.Callback callback) {
        RetrofitClient.getApiService().getConnections()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<ConnectionEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<ConnectionEntity> ConnectionEntities) {
                        callback.onSuccess(ConnectionEntities);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getGroupList(BaseView3.Callback callback) {
        RetrofitClient.getApiService().getGroupList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<GroupListEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<GroupListEntity> groupListEntitys) {
                        callback.onSuccess(groupListEntitys);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getNewFriends(int pageNo, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        RetrofitClient.getApiService().getNewFriends(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<NewFriendEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<NewFriendEntity> homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getBabyClasses(BaseView3.Callback callback) {
        RetrofitClient.getApiService().getBabyClasses()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<BabyClassEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<BabyClassEntity> homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getClassmates(long id, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        RetrofitClient.getApiService().getClassUsers(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<ClassUserEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<ClassUserEntity> homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void confirmFriendRequest(long id, String ignore, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("ignore", ignore);
        RetrofitClient.getApiService().setIgnore(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void deleteFriend(String token, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        RetrofitClient.getApiService().deleteFriend(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void exitGroup(long id, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        RetrofitClient.getApiService().quitGroup(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void toggleGroupDisturb(long id, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        RetrofitClient.getApiService().setDisturb(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        // reports which setting was changed instead of the result
                        callback.onSuccess((Object) "disturb");
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // Failures still carry the server's message, even though success reports
                        // only a tag.
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void toggleGroupTop(long id, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        RetrofitClient.getApiService().setTop(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess((Object) "top");
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getGroupUsers(long id, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        RetrofitClient.getApiService().getGroupUsers(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<GroupUserEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<GroupUserEntity> homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void updateGroupNickName(long id, String nickName, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("nickName", nickName);
        RetrofitClient.getApiService().updateNickName(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess((Object) "name");
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void updateGroupNotice(long groupId, String notice, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("groupId", groupId);
        paramsMap.put("notice", notice);
        RetrofitClient.getApiService().updateGroupNotice(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess((Object) "notice");
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void updateFriendRemark(String userToken, String remark, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userToken", userToken);
        paramsMap.put("remark", remark);
        RetrofitClient.getApiService().updateRemark(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity homeFindObjEntity) {
                        callback.onSuccess((Object) "remark");
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

    @Override
    public void getGroupNotices(int pageNo, int pageSize,long groupId, BaseView3.Callback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("groupId", groupId);
        RetrofitClient.getApiService().getGroupNotices(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<GNoticiesEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<GNoticiesEntity> homeFindObjEntity) {
                        callback.onSuccess(homeFindObjEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        callback.onFailure(errorMsg);
                    }
                });
    }

}

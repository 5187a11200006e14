/*
 * Wraps four user-related requests: extended user data, user info looked up by token, a profile
 * update and per-order red-point counts. Every result goes to a ContactContract. Each success goes
 * to the single attachView method, so the contract receives a UserExtEntity, a UserInfoEntity, a
 * BooleanResultEntity or a List of OrderRedPointEntity and has to branch on the argument's type.
 * Every failure passes only the message to onFailure. Two of the calls send no request body, and
 * the other two build a key map.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.OrderRedPointEntity;
import com.jaltevex.mengyy.module.bean.UserExtEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.pay.ContactTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoModule implements ContactTypes.UserInfoApi {

    @Override
    public void getUserExt(final ContactTypes.ContactContract contract) {
        // userExt takes no body, so nothing in this request depends on caller input.
        RetrofitClient.getApiService().userExt()
                .compose(RxSchedulers.<UserExtEntity>applySchedulers())
                .subscribe(new BaseObserver<UserExtEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(UserExtEntity data) {
                        contract.attachView(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        contract.onFailure(errMsg);
                    }
                });
    }

    /**
     * Posts the given userToken under key "userToken" to getUserInfo; a success delivers a
     * UserInfoEntity.
     */
    @Override
    public void getOrderByNo(String userToken, final ContactTypes.ContactContract contract) {
        Map<String, Object> map = new HashMap<>();
        map.put("userToken", userToken);
        RetrofitClient.getApiService().getUserInfo(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<UserInfoEntity>applySchedulers())
                .subscribe(new BaseObserver<UserInfoEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(UserInfoEntity data) {
                        contract.attachView(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        contract.onFailure(errMsg);
                    }
                });
    }

    @Override
    public void updateUserInfo(String nickName, String sex, String headPic, String bgPic, String signature,
                            long birthday, String email, final ContactTypes.ContactContract contract) {
        // Two parameters go out under different request keys: bgPic is sent as headPicBg and
        // signature as personSign. The other parameters keep their names.
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", nickName);
        map.put("sex", sex);
        map.put("headPic", headPic);
        map.put("headPicBg", bgPic);
        map.put("personSign", signature);
        map.put("birthday", birthday);
        map.put("email", email);
        RetrofitClient.getApiService().updateUserInfo(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        // The update yields only a BooleanResultEntity, not the updated profile,
                        // so a caller that wants fresh data has to request it again, for example
                        // through getOrderByNo.
                        contract.attachView(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        contract.onFailure(errMsg);
                    }
                });
    }

    @Override
    public void getOrderCount(final ContactTypes.ContactContract contract) {
        // No request body is sent. The whole List of OrderRedPointEntity is passed to attachView
        // as one object, so receivers see a List rather than single entries.
        RetrofitClient.getApiService().getOrderRedPoints()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<OrderRedPointEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<OrderRedPointEntity> data) {
                        contract.attachView(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        contract.onFailure(errMsg);
                    }
                });
    }
}

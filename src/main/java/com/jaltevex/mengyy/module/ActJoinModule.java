/*
 * Signs up for an activity with adult and kid head counts. The three values are packed into a map
 * that becomes the signUp request body, and the boolean result or the error message is relayed to
 * the callback.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.act_detail.SignUpContract;

import java.util.HashMap;
import java.util.Map;

public class ActJoinModule implements SignUpContract.SignUpLoader {

    @Override
    public void signUp(long actId, int adultCount, int kidCount, final SignUpContract.SignUpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Keys differ from the parameter names: actId, adultNum and kidsNum are what the request
        // carries. For example, adultCount 2 and kidCount 1 go out as adultNum 2 and kidsNum 1.
        map.put("actId", actId);
        map.put("adultNum", adultCount);
        map.put("kidsNum", kidCount);
        RetrofitClient.getApiService().signUp(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.onResult(data);
                    }

                    @Override
                    protected void onFailure(String errCode, String errMsg) {
                        callback.onError(errMsg);
                    }
                });
    }
}

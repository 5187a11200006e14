/*
 * Implements SchoolContract.SchoolModel by sending a school search (page, name, city, type) to
 * searchSchools as a JSON body. The returned school list reaches the caller's LoadCallback
 * unchanged, and failures are reported by message only.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.shcool.SchoolContract;

import java.util.HashMap;
import java.util.List;

public class SchoolSearchRepository implements SchoolContract.SchoolModel {
    @Override
    public void loadSchools(int pageNo, String name, String city, String type, SchoolContract.LoadCallback callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("name", name);
        // The city parameter goes out under the key "cityName", not "city", so the server field
        // name differs from the one used by the spot repositories.
        paramsMap.put("cityName", city);
        paramsMap.put("type", type);
        RetrofitClient.getApiService().searchSchools(
                GsonUtil.toJsonRequestBody(paramsMap))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<SchoolInfoEntity>>(MyApp.getAppContext()) {

                    @Override
                    protected void onSuccess(List<SchoolInfoEntity> hotSpotEntityEntity) {
                        callback.onSuccess(hotSpotEntityEntity);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMsg) {
                        // Only errorMsg is forwarded; callers get no error code.
                        callback.onError(errorMsg);
                    }
                });
    }
}

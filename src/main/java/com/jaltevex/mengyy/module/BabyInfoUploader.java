/*
 * Saves a list of baby records to the server one request at a time, starting each request only
 * after the previous one succeeded. The caller is told once, either when the last record is saved
 * or at the first failure. uploadBabyInfoAt carries the list and the next index through its
 * recursion, and no fields are kept.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.circle_info.BabyInfoContract.BabyInfoPresenter;
import com.jaltevex.mengyy.view.circle_info.BabyInfoContract.BabyNameCallback;
import com.jaltevex.mengyy.view.circle_info.BabyInfoContract.BabyUploadCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class BabyInfoUploader implements BabyInfoPresenter {
    @Override
    public void upload(BabyNameCallback nameCallback) {
    }

    @Override
    public void addBabies(final ArrayList<BabyInfoEntity> list, final BabyUploadCallback callback) {
        // list must hold at least one entry, since uploadBabyInfoAt reads index 0 before any size
        // check.
        uploadBabyInfoAt(list, 0, callback);
    }

    // Saves the entries one after another; success is reported after the last one.
    private void uploadBabyInfoAt(final ArrayList<BabyInfoEntity> list, final int position, final BabyUploadCallback callback) {
        BabyInfoEntity item = list.get(position);

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", item.getName());
        // School, grade and class fields are sent only when a school is set; without one the body
        // holds just name and state.
        if (item.getSchool() != null) {
            params.put("schoolId", item.getSchool().getId());
            params.put("gradeId", item.getGradeId());
            params.put("gradeName", item.getGradeName());
            params.put("classId", item.getClassId());
            params.put("className", item.getClassName());
        }
        params.put("state", item.getState());
        RetrofitClient.getApiService().saveBabyInfo(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<IntResultEntity>applySchedulers())
                .subscribe(new BaseObserver<IntResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(IntResultEntity entity) {
                        // With three entries, success at position 0 starts position 1 and success
                        // at 1 starts 2. Position 2 equals size - 1, so onSuccess3("") fires. A
                        // failure stops the chain: entries before it were already sent and later
                        // ones are never sent.
                        if (position < list.size() - 1) {
                            uploadBabyInfoAt(list, position + 1, callback);
                        } else {
                            callback.onSuccess3("");
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onFailure2(msg);
                    }
                });
    }
}

/*
 * Publishes an activity in two chained steps. The cover image from ActDetailEntity is uploaded
 * through OssUploader first, and only inside the upload's success callback is the entity rewritten
 * and posted to publishAct. Upload progress, upload errors and publish errors all go to the same
 * PublishActContract.ResultCallback, whose onError gets only a message string. The entity passed
 * in is changed in place, so after a successful upload its headPic holds the upload result even if
 * the publish request later fails.
 */
package com.jaltevex.mengyy.module;

import com.google.gson.Gson;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.util.OssUploader;
import com.jaltevex.mengyy.view.act_publish.PublishActContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActPublishModel implements PublishActContract.Model {
    @Override
    public void publishAct(final ActDetailEntity actDetail, final PublishActContract.ResultCallback callback) {
        // The list holds exactly one entry, so index 0 in onSuccess below is the cover image's
        // result.
        List<String> list = new ArrayList<>();
        //1.封面图
        list.add(actDetail.getHeadPic());
        //3.上传文件
        new OssUploader().uploadFiles(OssUploader.TYPE_IMAGE, list, new OssUploader.BatchUploadCallback() {

            @Override
            public void onSuccess(List<String> list) {
                //1.为当前的实体类重新设置相关的数据
                actDetail.setHeadPic(list.get(0));
                //2.执行接口的提交操作
                Gson gson = new Gson();
                // The whole entity is serialized after setHeadPic, so the request carries the
                // uploaded value rather than the original one.
                String jsonStr = gson.toJson(actDetail);
                RequestBody requstBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),jsonStr);
                RetrofitClient.getApiService().publishAct(requstBody)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new BaseObserver<IntResultEntity>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(IntResultEntity intResultEntity) {
                                callback.onResult(intResultEntity);
                            }

                            @Override
                            protected void onFailure(String code, String msg) {
                                callback.onError(msg);
                            }
                        });
            }

            @Override
            public void onProgress(int total, int current) {
                // total and current are forwarded untouched, so the callback receives upload
                // progress only, not progress of the publish request.
                callback.onUploadProgress(total,current);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }
}

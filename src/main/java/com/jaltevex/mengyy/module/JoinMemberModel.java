package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.JoinMenberEntity;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.view.act_detail.JoinMembersContract;

import java.util.HashMap;
import java.util.List;

public class JoinMemberModel implements JoinMembersContract.JoinMembersLoader {
    /**
     * The end of paging is detected by comparing against pageSize. With
     * pageSize 20, a page of 20 is followed by another request, while a page of 7 ends paging.
     */
    @Override
    public void loadMembers(long actId, int pageNo, final int pageSize, final JoinMembersContract.JoinMembersCallback callback) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("actId",actId);
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        RetrofitClient.getApiService().getJoinMembers(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<JoinMenberEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<JoinMenberEntity> list) {
                        // An empty page skips onMembersLoaded but still reaches onComplete below,
                        // because 0 < pageSize.
                        if(list.size() > 0){
                            callback.onMembersLoaded(list);
                        }
                        // a page with fewer than pageSize entries is the last one
                        if(list.size() < pageSize){
                            callback.onComplete();
                        }
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }
}

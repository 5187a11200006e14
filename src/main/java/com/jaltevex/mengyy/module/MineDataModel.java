/*
 * Carries the account-side requests: contact info, version check, feedback, app state, wallet
 * balance and details, withdrawal history, cash withdrawal and its result, share info, dictionary
 * entries, push read marks, reports with images, and hot spot types. Most methods build a map of
 * fields, turn it into a JSON body with GsonUtil and call the matching RetrofitClient method; a
 * few send no body. Every result reaches the caller through a DataCallback, where onSuccess gets
 * the parsed entity or list and onFailure only the message, never the error code. submitReport
 * works in two stages and uploads images through OssUploader before it sends the report.
 */
package com.jaltevex.mengyy.module;

import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.ConnectInfoEntity;
import com.jaltevex.mengyy.module.bean.DataDictionaryEntity;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.module.bean.VersionInfoEntity;
import com.jaltevex.mengyy.module.bean.WalletDetailEntity;
import com.jaltevex.mengyy.module.bean.WalletMoneyEntity;
import com.jaltevex.mengyy.module.bean.WithdrawHistoryEntity;
import com.jaltevex.mengyy.module.bean.WithdrawResultEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.util.OssUploader;
import com.jaltevex.mengyy.view.pay.ActTempletContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户数据请求类
 **/
public class MineDataModel implements ActTempletContract.MineDataSource {

    /**
     * Takes no request fields and sends no body; the typed DataCallback<ConnectInfoEntity> gets
     * the entity as parsed.
     */
    @Override
    public void getConnectInfo(final ActTempletContract.DataCallback<ConnectInfoEntity> callback) {
        RetrofitClient.getApiService().getConnectInfo()
                .compose(RxSchedulers.<ConnectInfoEntity>applySchedulers())
                .subscribe(new BaseObserver<ConnectInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(ConnectInfoEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void checkVersion(final ActTempletContract.DataCallback<VersionInfoEntity> callback) {
        // Version info is fetched with no request fields, and no comparison with the installed
        // version is made here, so that is left to the caller.
        RetrofitClient.getApiService().getVersionInfo()
                .compose(RxSchedulers.<VersionInfoEntity>applySchedulers())
                .subscribe(new BaseObserver<VersionInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(VersionInfoEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void submitFeedback(boolean processIssue, boolean functionIssue, boolean bugIssue, String content, String contactWay, final ActTempletContract.DataCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // true maps to "1" and false maps to "2", never "0". For example, processIssue=true and
        // functionIssue=false send wf="1" and rq="2".
        map.put("wf", processIssue ? "1" : "2");
        map.put("rq", functionIssue ? "1" : "2");
        map.put("bug", bugIssue ? "1" : "2");
        // content is sent as given, with no trimming or length check.
        map.put("content", content);
        // The contactWay argument is sent under the key contactWay.
        map.put("contactWay", contactWay);
        // The reply is a BooleanResultEntity passed through a raw DataCallback, so no compile-time
        // type ties the callback to that entity; the same holds for the other raw-callback methods
        // below.
        RetrofitClient.getApiService().submitFeedback(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void getAppConfig(final ActTempletContract.DataCallback callback) {
        // Calls the checkState endpoint with no body and hands back its BooleanResultEntity; no
        // config object is built here.
        RetrofitClient.getApiService().checkState()
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void getWalletMoney(final ActTempletContract.DataCallback callback) {
        // The balance is read with no request fields and passed on as a WalletMoneyEntity.
        RetrofitClient.getApiService().getWalletMoney()
                .compose(RxSchedulers.<WalletMoneyEntity>applySchedulers())
                .subscribe(new BaseObserver<WalletMoneyEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(WalletMoneyEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void getWalletDetails(int pageNo, String yearStr, String monthStr, final ActTempletContract.DataCallback callback) {
        // year and month go out as the strings given, not parsed, so whatever format the caller
        // uses, for example "2" or "02", is sent unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("year", yearStr);
        map.put("month", monthStr);
        RetrofitClient.getApiService().getWalletDetails(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<WalletDetailEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<WalletDetailEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void getWithdrawHistory(int pageNo, String billState, final ActTempletContract.DataCallback callback) {
        // The map is final so that the observer below can still reach it after the response
        // arrives.
        final HashMap map = new HashMap<>();
        map.put("pageNo", pageNo);
        // billState is added only when billState is non-null. A null billState leaves the key out of the
        // request rather than sending null.
        if (billState != null) map.put("billState", billState);
        RetrofitClient.getApiService().getWithdrawHistory(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<WithdrawHistoryEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<WithdrawHistoryEntity> data) {
                        // The callback receives this same map rather than the bare list. It holds
                        // pageNo, billState when one was given, and the list under data, so the
                        // caller can tell which page and filter the result belongs to; for example
                        // pageNo=2 with a null billState gives {pageNo=2, data=[...]}.
                        map.put("data", data);
                        callback.onSuccess(map);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    /**
     * Posts channelType, amount and sign to withdraw. The sign argument is sent under the key
     * sign.
     */
    @Override
    public void withdrawCash(String channelType, double amount, String sign, final ActTempletContract.DataCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelType", channelType);
        // amount is boxed to Double, while channelType and sign go in as strings.
        map.put("amount", amount);
        // sign is passed through as given and is not computed here.
        map.put("sign", sign);
        RetrofitClient.getApiService().withdraw(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<WithdrawResultEntity>applySchedulers())
                .subscribe(new BaseObserver<WithdrawResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(WithdrawResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void getWithdrawResult(long id, final ActTempletContract.DataCallback callback) {
        // Only the id field is sent; the reply is parsed as WithdrawResultEntity, the same type
        // withdrawCash returns.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        RetrofitClient.getApiService().getWithdrawResult(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<WithdrawResultEntity>applySchedulers())
                .subscribe(new BaseObserver<WithdrawResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(WithdrawResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void createShareInfo(String type, long id, String extJson, final ActTempletContract.DataCallback callback) {
        // The keys differ from the parameter names: type goes out as bizType and id as bizId.
        // extJson is put in as a String, not as a parsed object.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bizType", type);
        map.put("bizId", id);
        map.put("extJson", extJson);
        RetrofitClient.getApiService().getShareInfo(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<ShareInfoEntity>applySchedulers())
                .subscribe(new BaseObserver<ShareInfoEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(ShareInfoEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void getDataDictionary(long id, final ActTempletContract.DataCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The id argument is sent under typeId, and the reply is a list of DataDictionaryEntity
        // entries.
        map.put("typeId", id);
        RetrofitClient.getApiService().getDataDictionary(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<DataDictionaryEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<DataDictionaryEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void markPushRead(String bizType, String bizId, final ActTempletContract.DataCallback callback) {
        // The call goes to checkBizState with bizType and bizId, both strings here, unlike the
        // long id in createShareInfo, and returns a BooleanResultEntity.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bizType", bizType);
        map.put("bizId", bizId);
        RetrofitClient.getApiService().checkBizState(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }

    @Override
    public void submitReport(final String bizType, final long bizId, final String typeId, final String typeName,
                             final String content, ArrayList<String> imagePaths, final ActTempletContract.DataCallback callback) {
        // A new uploader is made for each report. The report request is sent only from the
        // uploader's onSuccess, once it has returned the URL list; if the uploader calls onError
        // instead, no report request is made.
        OssUploader uploader = new OssUploader();
        uploader.uploadFiles(OssUploader.TYPE_OTHER, imagePaths, new OssUploader.BatchUploadCallback() {
            @Override
            public void onSuccess(List<String> urls) {
                // URLs are joined with commas: each one gets a trailing comma, then the last comma
                // is deleted. For example [a, b] becomes "a,b"; an empty list adds no comma,
                // lastIndexOf returns -1 and images is sent as an empty string.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < urls.size(); i++) {
                    sb.append(urls.get(i));
                    sb.append(",");
                }
                int lastIndexOf = sb.lastIndexOf(",");
                if (lastIndexOf != -1) sb.deleteCharAt(lastIndexOf);
                // The parameters are final so this callback, which may run after submitReport has
                // returned, can read them.
                HashMap<String, Object> map = new HashMap<>();
                map.put("bizType", bizType);
                map.put("bizId", bizId);
                map.put("typeId", typeId);
                map.put("typeName", typeName);
                map.put("content", content);
                map.put("images", sb.toString());
                RetrofitClient.getApiService().submitReport(GsonUtil.toJsonRequestBody(map))
                        .compose(RxSchedulers.<IntResultEntity>applySchedulers())
                        .subscribe(new BaseObserver<IntResultEntity>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(IntResultEntity data) {
                                callback.onSuccess(data);
                            }

                            @Override
                            protected void onFailure(String errorCode, String errorMessage) {
                                callback.onFailure(errorMessage);
                            }
                        });
            }

            @Override
            public void onError(String errorMsg) {
                // Upload failures take the same onFailure path as request failures, so the caller
                // sees one failure channel for both stages.
                callback.onFailure(errorMsg);
            }

            // Upload progress is received here but not passed on to the caller.
            @Override
            public void onProgress(int current, int total) {

            }
        });
    }

    @Override
    public void getHotSpotTypes(Long parentId, String tag, final ActTempletContract.DataCallback callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Both fields go into the map even when null, since parentId is a boxed Long; this differs
        // from getWithdrawHistory, which leaves out a null billState.
        map.put("pid", parentId);
        map.put("tag", tag);
        RetrofitClient.getApiService().getHotSpotTypes(GsonUtil.toJsonRequestBody(map))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<HotSpotTypeEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<HotSpotTypeEntity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    protected void onFailure(String errorCode, String errorMessage) {
                        callback.onFailure(errorMessage);
                    }
                });
    }
}

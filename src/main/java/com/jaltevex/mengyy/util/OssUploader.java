/*
 * Uploads local files to OSS using short-lived STS credentials fetched from the backend, and
 * starts downloads from the same bucket folder. refreshStsToken fetches a token for a file type
 * and builds the OSS client from it. uploadFile and downloadFile then read the shared stsToken and
 * oss fields, so a refresh must have succeeded before either is called. uploadFileWithInit and
 * uploadFiles chain the refresh and the upload; uploadFiles sends files one after another,
 * tracking its position in currentIndex and collecting object keys in order.
 */
package com.jaltevex.mengyy.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.STSTokenEntity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OssUploader {


    public static String TYPE_IMAGE = "1";
    public static String TYPE_SOUND = "2";
    public static String TYPE_VIDEO = "3";
    public static String TYPE_FILE = "4";
    public static String TYPE_OTHER = "5";
    public static String TYPE_INVALID = "-1";

    /**
     * The token observer replaces both of these together; fileType records which type they were
     * requested for, so a later call with the same type reuses them.
     */
    private STSTokenEntity stsToken;
    private String fileType;

    private OSS oss;
    /**
     * Reset to 0 by each uploadFiles call and advanced after each successful upload in the batch.
     */
    private int currentIndex;

    private OSS createOssClient(String endpoint, String stsAK, String stsSK, String stsSecurityToken) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsAK, stsSK, stsSecurityToken);

        ClientConfiguration conf = new ClientConfiguration();
        // 15 s connect and socket timeouts, up to 5 parallel requests and 2 retries for a failed
        // request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);

        OSSLog.enableLog();

        return new OSSClient(MyApp.getAppContext(), endpoint, credentialProvider, conf);
    }

    /**
     * Reuses the existing client when one exists for the same type; otherwise it requests a new
     * token. Once a client exists, a null _fileType throws NullPointerException in the equals
     * check.
     */
    public void refreshStsToken(String _fileType, StsCallback callback) {
        // 同一文件类型已初始化时不再请求
        if (oss == null || fileType == null || !_fileType.equals(fileType)) {
            fileType = _fileType;
            Map<String, Object> params = new HashMap<>();
            params.put("fileType", fileType);
            // Both the subscription and the observer run on io threads, so callback.onResult and
            // everything chained after it run off the main thread.
            RetrofitClient.getApiService().getStsToken(GsonUtil.toJsonRequestBody(params)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new BaseObserver<STSTokenEntity>(MyApp.getAppContext()) {
                @Override
                protected void onSuccess(STSTokenEntity result) {
                    stsToken = result;
                    oss = createOssClient(stsToken.getEndpoint(), stsToken.getAccessKeyId(), stsToken.getAccessKeySecret(), stsToken.getSecurityToken());
                    callback.onResult(true);
                }

                @Override
                protected void onFailure(String errorCode, String msg) {
                    ToastUtil.showShortToast(msg);
                    callback.onResult(false);
                }
            });
        } else {
            callback.onResult(true);
        }
    }

    /**
     * An empty path counts as nothing to upload and succeeds with a null url and key. A path
     * without a '.' makes lastIndexOf return -1, and substring then throws.
     */
    public void uploadFile(String _url, @NonNull UploadCallback callback) {
        if (TextUtils.isEmpty(_url)) {
            callback.onSuccess(null, null);
            return;
        }
        // The name is "Android_" plus the encoded path plus the extension from the last '.'; for
        // example, "/x/a.jpg" ends in ".jpg".
        String name = "Android_" + FileNameUtil.encode(_url) + _url.substring(_url.lastIndexOf("."));

        // The object key is the token's dir followed by the name; the local file at _url is the
        // source.
        PutObjectRequest put = new PutObjectRequest(stsToken.getBucket(), stsToken.getDir() + name, _url);

        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        put.setMetadata(metadata);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.i("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.i("PutObject", "UploadSuccess");

                // The returned key carries a leading File.separator, so dir "img/" gives
                // "/img/Android_...jpg". The URL is built from that key without a signature, so it
                // opens only if the bucket allows public reads.
                String key = File.separator + stsToken.getDir() + name;
                String url1 = oss.presignPublicObjectURL(stsToken.getBucket(), key);
                callback.onSuccess(url1, key);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                String message = null;
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    message = clientException.getMessage();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                    // When both exceptions are present, the service error code overwrites the
                    // client message.
                    message = serviceException.getErrorCode();
                }
                callback.onFailure(message);
            }
        });
    }

    /**
     * A token failure reaches the upload callback's onFailure with a fixed message instead of the
     * server's.
     */
    public void uploadFileWithInit(String _fileType, String _url, @NonNull UploadCallback callback) {
        refreshStsToken(_fileType, new StsCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    uploadFile(_url, callback);
                } else {
                    callback.onFailure("文件上传出错");
                }
            }
        });
    }

    /**
     * A null or empty list succeeds at once with an empty list and no token request. Otherwise the
     * method fetches one token, then uploads the files in order and collects keys, not URLs. For
     * three files the caller sees onProgress(3,1), (3,2), (3,3) and then onSuccess with three
     * keys. A failure stops the chain: the remaining files are not sent, and onError gets the
     * message.
     */
    public void uploadFiles(String fileType, List<String> files, @NonNull BatchUploadCallback callback) {
        currentIndex = 0;
        List<String> urls = new ArrayList<>();
        if (files == null || files.size() == 0) {
            callback.onSuccess(urls);
            return;
        }
        refreshStsToken(fileType, new StsCallback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    uploadFile(files.get(currentIndex), new UploadCallback() {
                        @Override
                        public void onSuccess(String url, String key) {
                            urls.add(key);

                            currentIndex++;
                            callback.onProgress(files.size(), currentIndex);

                            if (currentIndex >= files.size()) {
                                callback.onSuccess(urls);
                            } else {
                                // `this` is the anonymous UploadCallback, so each later upload
                                // runs through the same success and failure handlers.
                                uploadFile(files.get(currentIndex), this);
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            callback.onError("文件上传出错:"+message);
                        }
                    });
                } else {
                    callback.onError("文件上传出错:初始化失败");
                }
            }
        });
    }

    /**
     * The object key is dir + url, which matches an upload key without its leading separator. The
     * method needs stsToken and oss to be set already, and it returns the task so callers can wait
     * for it or cancel it.
     */
    public OSSAsyncTask downloadFile(String url, String filePath) {
        GetObjectRequest get = new GetObjectRequest(stsToken.getBucket(), stsToken.getDir() + url);
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
            }
        });
        OSSAsyncTask task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                LogUtils.i("Content-Length", "" + result.getContentLength());
                InputStream inputStream = null;
                inputStream = result.getObjectContent();
                byte[] buffer = new byte[2048];
                int len;
                try {
                    // Reads the object stream in 2048-byte chunks until read returns -1.
                    while ((len = inputStream.read(buffer)) != -1) {
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        return task;
    }

    public interface StsCallback {
        void onResult(boolean success);
    }

    public interface UploadCallback {
        void onSuccess(String url, String key);
        void onFailure(String message);
    }

    /**
     * onProgress receives the total count and the number of files finished so far; onSuccess
     * receives object keys.
     */
    public interface BatchUploadCallback {
        void onSuccess(List<String> urls);
        void onError(String message);
        void onProgress(int total, int current);
    }
}

/*
 * Loads, deletes and publishes photo albums, reporting every outcome through
 * AlbumResultCallback.onSuccess or onError. Loading and deleting are single JSON requests.
 * Publishing has two stages: the album's images are first uploaded with OssUploader, then the
 * returned ids replace the image values on the album's items, and only then is the album
 * serialized with Gson and posted to createAlbum. A failure in either stage goes to onError, and
 * an upload failure returns before createAlbum is ever called.
 */
package com.jaltevex.mengyy.module;

import com.google.gson.Gson;
import com.jaltevex.mengyy.app.MyApp;
import com.jaltevex.mengyy.base.BaseObserver;
import com.jaltevex.mengyy.module.bean.AlbumEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.api.RetrofitClient;
import com.jaltevex.mengyy.api.RxSchedulers;
import com.jaltevex.mengyy.util.GsonUtil;
import com.jaltevex.mengyy.util.OssUploader;
import com.jaltevex.mengyy.view.album.AlbumContract;
import com.jaltevex.mengyy.view.album.AlbumContract.AlbumResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AlbumModel implements AlbumContract.AlbumModel {
    /**
     * page becomes pageNo and len becomes pageSize, so loadAlbums(token, 2, 10, cb) sends pageNo 2
     * and pageSize 10 along with the token.
     */
    @Override
    public void loadAlbums(String userToken, int page, int len, final AlbumResultCallback<List<AlbumEntity>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", len);
        params.put("pageNo", page);
        // The userToken argument goes out as "userToken".
        params.put("userToken", userToken);
        RetrofitClient.getApiService().getAlbums(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<List<AlbumEntity>>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(List<AlbumEntity> entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        // Only msg reaches onError; the server code is dropped here and in the
                        // other observers of this class.
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void deleteAlbum(long id, final AlbumResultCallback<BooleanResultEntity> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        RetrofitClient.getApiService().deleteAlbum(GsonUtil.toJsonRequestBody(params))
                .compose(RxSchedulers.<BooleanResultEntity>applySchedulers())
                .subscribe(new BaseObserver<BooleanResultEntity>(MyApp.getAppContext()) {
                    @Override
                    protected void onSuccess(BooleanResultEntity entity) {
                        callback.onSuccess(entity);
                    }

                    @Override
                    protected void onFailure(String code, String msg) {
                        callback.onError(msg);
                    }
                });
    }

    @Override
    public void publishAlbum(final AlbumEntity albumEntity, final AlbumResultCallback<IntResultEntity> callback) {
        // Collects each item's image in item order, so index i of this list belongs to item i;
        // onSuccess relies on that order when writing the ids back.
        ArrayList<String> list = new ArrayList<>();
        final List<AlbumEntity.ItemsBean> items = albumEntity.getItems();
        for (int i = 0; i < items.size(); i++) {
            list.add(items.get(i).getImage());
        }
        OssUploader ossUploader = new OssUploader();
        // Uploaded with TYPE_IMAGE; progress reports are ignored.
        ossUploader.uploadFiles(OssUploader.TYPE_IMAGE, list, new OssUploader.BatchUploadCallback() {
            @Override
            public void onProgress(int done, int total) {
            }

            @Override
            public void onSuccess(List<String> ossIds) {
                // The loop runs over ossIds and writes id i into items.get(i), so the uploader's
                // results must come back in the order of the submitted list. For example, ids for
                // images 0, 1 and 2 go to items 0, 1 and 2.
                for (int i = 0; i < ossIds.size(); i++) {
                    items.get(i).setImage(ossIds.get(i));
                }
                albumEntity.setItems(items);
                Gson gson = new Gson();
                String json = gson.toJson(albumEntity);
                // The body is built with an explicit JSON media type from the whole entity via
                // Gson, not from a hand-picked map through GsonUtil.toJsonRequestBody, so every
                // field Gson serializes on albumEntity goes out.
                RetrofitClient.getApiService().createAlbum(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json))
                        .compose(RxSchedulers.<IntResultEntity>applySchedulers())
                        .subscribe(new BaseObserver<IntResultEntity>(MyApp.getAppContext()) {
                            @Override
                            protected void onSuccess(IntResultEntity entity) {
                                callback.onSuccess(entity);
                            }

                            @Override
                            protected void onFailure(String code, String msg) {
                                callback.onError(msg);
                            }
                        });
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}

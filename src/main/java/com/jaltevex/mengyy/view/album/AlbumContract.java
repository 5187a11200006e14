/*
 * Groups the album feature's interfaces. The model loads a page of albums, publishes one or
 * deletes one, and each call answers through an AlbumResultCallback. The view receives either one
 * result or an error message.
 */
package com.jaltevex.mengyy.view.album;

import com.jaltevex.mengyy.base.BaseView;
import com.jaltevex.mengyy.module.bean.AlbumEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;

import java.util.List;

public class AlbumContract {

    /**
     * The activities implement this raw, so showResult receives Object and has to tell list
     * results from delete results itself.
     */
    public interface AlbumView<T> extends BaseView{

        void showResult(T t);

        void showError(String errorMsg);
    }

    public interface AlbumModel {
        void loadAlbums(String userToken,int page,int pageSize,AlbumResultCallback<List<AlbumEntity>> callback);

        void publishAlbum(AlbumEntity albumEntity,AlbumResultCallback<IntResultEntity> callback);

        void deleteAlbum(long albumId,AlbumResultCallback<BooleanResultEntity> callback);

    }

    public interface AlbumResultCallback<T> {
        void onSuccess(T t);
        void onError(String errorMsg);
    }

}

/*
 * Drives the album screen. Each public method starts one AlbumModel request and gives it an
 * anonymous callback that forwards the outcome to the AlbumView. All three requests send their
 * results to the same showResult method with different payloads (a list, an IntResultEntity or a
 * BooleanResultEntity), so the view tells them apart by type.
 */
package com.jaltevex.mengyy.presenter;

import com.jaltevex.mengyy.base.BaseActivityPresenter;
import com.jaltevex.mengyy.module.AlbumModel;
import com.jaltevex.mengyy.module.bean.AlbumEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.IntResultEntity;
import com.jaltevex.mengyy.view.album.AlbumContract.AlbumResultCallback;
import com.jaltevex.mengyy.view.album.AlbumContract.AlbumView;

import java.util.List;

public class AlbumPresenter extends BaseActivityPresenter{
    private AlbumView view;
    private AlbumModel model;

    public AlbumPresenter(AlbumView view) {
    this.view = view;
    // The model is created here rather than passed in, so each presenter owns its own AlbumModel.
    model= new AlbumModel();
    }

    public void loadAlbums(String userToken,int page) {
        // A fixed 20 always follows the page number, so loadAlbums(token, 3) sends token, 3, 20.
        model.loadAlbums(userToken,page,20,new AlbumResultCallback<List<AlbumEntity>>() {
            @Override
            public void onSuccess(List<AlbumEntity> list) {
                view.showResult(list);
            }

            @Override
            public void onError(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }

    public void publishAlbum(AlbumEntity albumEntity) {
        // Only publishing shows a progress message. Loading and deleting show none.
        view.showMessage("发布中...");
        model.publishAlbum(albumEntity, new AlbumResultCallback<IntResultEntity>() {
            @Override
            public void onSuccess(IntResultEntity result) {
                view.showResult(result);
                // Progress is hidden on both success and error, so the publishing message does not
                // stay up after either reply.
                view.hideProgress();
            }

            @Override
            public void onError(String errorMessage) {
                view.showError(errorMessage);
                view.hideProgress();
            }
        });
    }

    public void deleteAlbum(long albumId) {
        model.deleteAlbum(albumId,new AlbumResultCallback<BooleanResultEntity>() {
            @Override
            public void onSuccess(BooleanResultEntity result) {
                view.showResult(result);
            }

            @Override
            public void onError(String errorMessage) {
                view.showError(errorMessage);
            }
        });
    }
}

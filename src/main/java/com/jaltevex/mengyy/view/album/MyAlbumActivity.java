/*
 * Shows an album list, either the user's own (when no user_token is passed) or a friend's, paged
 * through a pull-to-refresh layout. The page field is shared state. onResume and pull-down set it
 * to 1, load-more increments it, and showError undoes that increment after a failed load-more.
 * showResult replaces or extends the adapter's items depending on page. Tapping an album fetches
 * share info first, then opens a dialog whose fourth entry deletes the album if it is one's own or
 * reports it if it is a friend's.
 */
package com.jaltevex.mengyy.view.album;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.AlbumPresenter;
import com.jaltevex.mengyy.util.LogUtils;
import com.jaltevex.mengyy.util.ShareUtil;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.AlbumEntity;
import com.jaltevex.mengyy.module.bean.BooleanResultEntity;
import com.jaltevex.mengyy.module.bean.ShareInfoEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.album.adapter.AlbumItemAdapter;
import com.jaltevex.mengyy.view.report.ReportTypeActivity;
import com.jaltevex.mengyy.widget.AlbumShareDialog;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.MenuDialog;
import com.jaltevex.mengyy.widget.RefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class MyAlbumActivity extends BaseActivity<AlbumPresenter> implements
    AlbumContract.AlbumView {

    @BindView(R.id.myy_album_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_album_revyclerview)
    RecyclerView mRecyclerView;
    private AlbumItemAdapter albumAdapter;
    /**
     * The 1-based page last requested from the presenter. showResult reads it to decide between
     * finishing a refresh and finishing a load-more.
     */
    private int page = 1;
    private String userToken;
    private boolean isMine = true;
    /**
     * Set on tap so the dialog callback, which runs later, acts on the album that opened it.
     */
    private AlbumEntity selectedAlbum;
    /**
     * Only load-more sets this to true, which tells showError whether page was advanced and must
     * be rolled back.
     */
    private boolean loadingMore;

    @Override
    public void initPresenter() {
        presenter = new AlbumPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        userToken = bundle.getString("user_token");
        // A missing or empty token means the user's own album: null gives isMine true, while any
        // non-empty token gives false.
        if (TextUtils.isEmpty(userToken)) {
            isMine = true;
        } else {
            isMine = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from PublishAlbumActivity, starting again
        // from the first page.
        page = 1;
        presenter.loadAlbums(userToken, page);
    }

    @Override
    public void initView(Bundle bundle) {
        if (isMine) {
            // The two headers differ in title and in their third flag, which is true for the
            // user's own album and false for a friend's.
            initHeader("我的相册", true, true, false, "", R.mipmap.myy_wdxz_jh);
        } else {
            initHeader("好友相册", true, false, false, "", R.mipmap.myy_wdxz_jh);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter = new AlbumItemAdapter(this);
        mRecyclerView.setAdapter(albumAdapter);
        mXRefreshView.setEnableRefresh(true);
        mXRefreshView.setEnableLoadMore(true);

        // With auto load-more off, the footer has to be pulled to reach onLoadMore. The next line
        // lets content scroll once a load finishes.
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);
        mXRefreshView.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(this));
        mXRefreshView.setRefreshFooter(new ClassicsFooter(this));
        mXRefreshView.setOnMultiPurposeListener(new RefreshListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                mXRefreshView.setEnableLoadMore(true);
                // page is advanced before the request. For example, with page 2 loaded, a pull-up
                // asks for page 3, and if that fails showError puts page back to 2.
                page++;
                loadingMore = true;
                presenter.loadAlbums(userToken, page);
            }

            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Resetting to 1 makes showResult finish the refresh and pass true to setItems.
                page = 1;
                presenter.loadAlbums(userToken, page);
            }
        });
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty("暂时没有图片哦~",R.mipmap.myy_kby_hmyxc);
        mXRefreshView.setEmptyView(emptyView);
        albumAdapter.setOnItemClickListener(new ResultCallback<AlbumEntity>() {
            @Override
            public void onResult(AlbumEntity albumEntity) {
                selectedAlbum = albumEntity;
                shareAlbum(albumEntity.getId());
            }
        });
    }

    private void shareAlbum(long id) {
        // hideProgress runs on both the success and the failure path of the share-info request
        // below.
        showMessage("请稍后...");
        // Share info arrives asynchronously as an Object and is cast to ShareInfoEntity in
        // onSuccess.
        ShareUtil.submit("3", id, new ActTempletContract.DataCallback() {
            @Override
            public void onSuccess(Object shareInfo) {
                final ShareInfoEntity shareInfoEntity = (ShareInfoEntity) shareInfo;
                hideProgress();
                AlbumShareDialog albumShareDialog = new AlbumShareDialog(MyAlbumActivity.this,isMine,
                    new MenuDialog.OnMenuClickListener() {
                        @Override
                        public void onItemSelected(int index) {
                            switch (index) {
                                case 0:
                                    // Entry 0 shares a WeChat web page when there is no
                                    // mini-program URL, and a mini program otherwise.
                                    if (TextUtils.isEmpty(shareInfoEntity.getMiniprogramUrl())) {
                                        ShareUtil.shareWebPageEntity(MyAlbumActivity.this,
                                            SHARE_MEDIA.WEIXIN,
                                            shareInfoEntity);
                                    } else {
                                        ShareUtil.shareMiniProgramEntity(MyAlbumActivity.this,
                                            shareInfoEntity);
                                    }
                                    break;
                                case 1:
                                    ShareUtil.shareWebPageEntity(MyAlbumActivity.this,
                                        SHARE_MEDIA.WEIXIN_CIRCLE, shareInfoEntity);
                                    break;
                                case 2:
                                    ShareUtil.shareWebPageEntity(MyAlbumActivity.this,
                                        SHARE_MEDIA.QQ, shareInfoEntity);
                                    break;
                                case 3:
                                    // For the user's own album, the row is taken out of the
                                    // adapter before the delete request is sent. showResult then
                                    // only shows a toast for the BooleanResultEntity.
                                    if (isMine) {
                                        albumAdapter.removeItem(selectedAlbum);
                                        presenter.deleteAlbum(selectedAlbum.getId());
                                    } else {
                                        // For a friend's album, the report screen opens with
                                        // bizType and bizId arguments.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("bizType", 3);
                                        bundle.putLong("bizId", selectedAlbum.getId());
                                        MyAlbumActivity.this.openActivity(bundle, ReportTypeActivity.class);
                                    }
                                    break;
                                default:
                                    // Any index outside 0 to 3 shares to WeChat as a web page,
                                    // without the mini-program check.
                                    ShareUtil.shareWebPageEntity(MyAlbumActivity.this,
                                        SHARE_MEDIA.WEIXIN,
                                        shareInfoEntity);
                                    break;
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                albumShareDialog.show();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showShortToast("调起分享失败");
                LogUtils.e("myy", msg);
                hideProgress();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_my_album;
    }

    @OnClick({R.id.myy_header_back, R.id.myy_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
            case R.id.myy_header_right:
                // When the user comes back from the publish screen, onResume reloads page 1, so a
                // new album shows up.
                openActivity(null, PublishAlbumActivity.class);
                break;
        }
    }

    @Override
    public void showResult(Object result) {
        // Delete results and list pages both arrive here. A BooleanResultEntity returns early,
        // leaving the paging state untouched.
        if (result instanceof BooleanResultEntity) {
            ToastUtil.showShortToast("删除成功！");
            return;
        }
        loadingMore = false;
        // Any other result is assumed to be an ArrayList of AlbumEntity.
        ArrayList<AlbumEntity> items = (ArrayList<AlbumEntity>) result;
        // a(true) is called only when page 1 comes back empty. Every other case calls a(false).
        if (items.size() == 0 && page == 1) {
            mXRefreshView.a(true);
        } else {
            mXRefreshView.a(false);
        }
        // Page 1 ends the refresh and calls setItems with true. Later pages end the load-more and
        // call it with false.
        if (page == 1) {
            mXRefreshView.finishRefresh();
            albumAdapter.setItems(items, true);
        } else {
            mXRefreshView.finishLoadMore();
            albumAdapter.setItems(items, false);
        }

        // A page with fewer than 20 items leaves load-more enabled.
        if (items.size() < 20) {
            mXRefreshView.setEnableLoadMore(true);
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtil.showShortToast(msg);
        // A failed load-more rolls page back, so the next pull asks for the same page again. For
        // example, page 3 fails, page goes back to 2, and the next pull requests 3. A failed
        // refresh at page 1 leaves page unchanged.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
        mXRefreshView.a(true);
        // Both finishRefresh and finishLoadMore are called because the failed request could have
        // come from either gesture.
        mXRefreshView.finishRefresh();
        mXRefreshView.finishLoadMore();
    }
}

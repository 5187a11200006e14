/*
 * Lists complaint categories for one business item and opens ReportContentActivity for the
 * category the user taps. bizType and bizId come in through the argument bundle and are forwarded
 * unchanged, along with the tapped category. The category list is requested once from the
 * presenter in initView and arrives through onSuccess2. A later RESULT_OK from the content screen
 * under request 100 closes this screen too.
 */
package com.jaltevex.mengyy.view.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.presenter.ConnectPresenter;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.DataDictionaryEntity;
import com.jaltevex.mengyy.view.pay.ActTempletContract;
import com.jaltevex.mengyy.view.report.adapter.ReportTypeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * des:投诉类型选择
 */
public class ReportTypeActivity extends BaseActivity<ConnectPresenter> implements
    ActTempletContract.DataView {

    @BindView(R.id.myy_report_xRefreshView) SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_report_recyclerView) RecyclerView mRecyclerView;

    private ReportTypeAdapter adapter;

    private int bizType;
    private long bizId;

    @Override
    public void initPresenter() {
        presenter = new ConnectPresenter(this);
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Defaults to 1 when the caller omits it. The value is always put into the bundle for
        // ReportContentActivity, so that screen's own default of 0 never applies along this path.
        bizType = bundle.getInt("bizType", 1);
        bizId = bundle.getLong("bizId", 0L);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_report_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("投诉", true, false, false, "", 0);

        // Pull-to-refresh and load-more are both off because the list is loaded only once;
        // over-scroll dragging stays enabled.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportTypeAdapter(this);
        adapter.setOnItemClickListener(new ResultCallback<DataDictionaryEntity>() {

            @Override public void onResult(DataDictionaryEntity dataEntity) {
                Bundle bundle = new Bundle();
                bundle.putInt("bizType", bizType);
                bundle.putLong("bizId", bizId);
                bundle.putSerializable("data", dataEntity);
                // Request code 100 is matched in onActivityResult to close this screen after a
                // successful submit.
                openActivityForResult(bundle, ReportContentActivity.class, 100);
            }
        });
        mRecyclerView.setAdapter(adapter);

        // Asks for dictionary entries with 1L as the key; the list arrives in onSuccess2.
        presenter.loadDataDictionary(1L);
    }

    @OnClick({R.id.myy_header_back}) public void onClick(View v) {
        finish();
    }

    @Override public void onSuccess2(Object o) {
        // Assumes the presenter's result is a list of categories; any other type fails here with a
        // ClassCastException.
        adapter.setItems((ArrayList<DataDictionaryEntity>) o, true);
    }

    @Override public void onFailure(String msg) {
        // On failure the list stays as it was, and the screen stays open.
        ToastUtil.showShortToast("获取举报类型失败:" + msg);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or back press from the content screen keeps this screen open, so another
        // category can be chosen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    finish();
                    break;
            }
        }
    }
}

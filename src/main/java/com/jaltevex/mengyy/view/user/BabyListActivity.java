/*
 * Shows the user's babies in a vertical list and reloads them each time the screen returns to the
 * front. The presenter is injected through a component built with a module wrapping this activity.
 * onResume asks the presenter for the babies, and the result comes back through onSuccess, which
 * feeds the adapter created in initView. When no baby exists, the list shows a single blank entry
 * instead of staying empty.
 */
package com.jaltevex.mengyy.view.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.BabyListComponentImpl;
import com.jaltevex.mengyy.di.BabyListModule;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.presenter.BabyListPresenter;
import com.jaltevex.mengyy.view.user.adater.BabyListAdapter;

import java.util.ArrayList;

public class BabyListActivity extends BaseActivity<BabyListPresenter> implements ResultContracts.ResultView {

    @BindView(R.id.myy_baby_list_recyclerView)
    RecyclerView recyclerView;

    private BabyListAdapter adapter;

    @Override
    public void initPresenter() {
        BabyListComponentImpl.builder()
                .setModule(new BabyListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void readArguments(Bundle extras) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initView means changes made while the screen was
        // paused show up when it returns.
        presenter.loadBabies();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader("宝贝列表", true, false, false,
                "", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BabyListAdapter(this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onError(String errorMessage) {

    }


    @OnClick({R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_baby_list;
    }

    @Override
    public void onSuccess(Object data) {

        // The presenter must hand over an ArrayList of BabyInfoEntity; any other type fails this
        // cast.
        ArrayList<BabyInfoEntity> babys = (ArrayList<BabyInfoEntity>) data;
        // An empty result replaces the items with a single placeholder, so repeated empty loads
        // never stack placeholders.
        if (babys.size() == 0) {
            // no babies yet: show one empty entry to add
            BabyInfoEntity baby = new BabyInfoEntity();
            baby.setName("");
            // State "1" matches the state EditBabyInfoActivity gives a baby it creates itself when
            // none is passed in.
            baby.setState("1");
            adapter.updateItems(new ArrayList<BabyInfoEntity>(), true);
            adapter.addBaby(baby);
        } else {
            adapter.updateItems(babys, true);
        }
    }


}

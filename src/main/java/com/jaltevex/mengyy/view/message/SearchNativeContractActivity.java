/*
 * Searches a list of invitable contacts passed in by the launching screen and shows the matches
 * through an InviteContractAdapter, with an empty-state label when none match. initView shows the
 * keyboard and wires the search box. Both typed changes and the search key call search, which
 * filters on an IO thread by name, nickname or phone into the shared searchResults list, then
 * hands that list to the adapter on the main thread. The isSearching flag blocks a new filter
 * until the current one reports a result or an error. A successful return for request code 100
 * tells the adapter to mark an entry as added.
 */
package com.jaltevex.mengyy.view.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.view.message.adapter.InviteContractAdapter;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索本地联系人
 */
public class SearchNativeContractActivity extends BaseActivity {

    @BindView(R.id.myy_act_search_address_search)
    EditText mSearchEt;

    @BindView(R.id.myy_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    @BindView(R.id.myy_search_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Full list to search, taken from the "data" argument and read on a background thread by each
     * filter.
     */
    private List<InviteContractEntity> contacts;
    /**
     * Reused result list: created on the first search and cleared at the start of each later one,
     * then filled by the worker and passed to the adapter.
     */
    private List<InviteContractEntity> searchResults;

    /**
     * True while a filter runs; while it is set, typed text is not searched.
     */
    private boolean isSearching;
    private InviteContractAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_search_native_contract;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void readArguments(Bundle arguments) {
        // The cast holds only if the caller stored an ArrayList under "data"; another Serializable
        // type throws ClassCastException, and a missing key leaves contacts null.
        contacts = (ArrayList<InviteContractEntity>) arguments.getSerializable("data");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearchEt.setHint(getString(R.string.myy_string_search_native_contract_hint));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard to show when the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mSearchEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing the flag makes the search key always start a new filter, even while one
                // is running; the keyboard is hidden before the filter starts.
                isSearching = false;
                imm.hideSoftInputFromWindow(mSearchEt.getWindowToken(), 0);
                search(mSearchEt.getText().toString());
            }
            return false;
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box starts no search, so the last results stay visible.
                if (editable.length() != 0) {
                    search(editable.toString());
                }
            }
        });

        adapter = new InviteContractAdapter(this);
        // Empty-state label that the refresh layout shows when there are no rows; the padding
        // values are in pixels.
        TextView view = new TextView(this);
        view.setText("暂无相关用户");
        view.setPadding(60, 100, 60, 60);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        mXRefreshView.setEmptyView(view);
        // Refresh and load-more are off, so the layout only hosts the list, the empty view and
        // over-scroll dragging.
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);
        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1, 120, 0));
    }

    private void search(String keyword) {
        if (!isSearching) {
            // Only null is rejected; an empty keyword would match every contact, since
            // String.contains("") is true.
            if (keyword == null) {
                return;
            }
            if (searchResults == null) {
                searchResults = new ArrayList<>();
            } else {
                searchResults.clear();
            }
            isSearching = true;
            // filter on a background thread by name, nickname or phone, then show the result on the main thread
            Observable.create(e -> {
                for (int i = 0; i < contacts.size(); i++) {
                    // Case-sensitive substring match on name, nickname or phone, each skipped when
                    // null: keyword "138" matches phone "13800001111" even when the name and
                    // nickname are null.
                    if ((contacts.get(i).getName() != null && contacts.get(i).getName().contains(keyword))
                            || (contacts.get(i).getNickName() != null && contacts.get(i).getNickName().contains(keyword))
                            || (contacts.get(i).getPhone() != null && contacts.get(i).getPhone().contains(keyword))) {
                        searchResults.add(contacts.get(i));
                    }
                }
                // The emitted value is ignored; the event only signals that searchResults is
                // complete.
                e.onNext("");
                e.onComplete();
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        // The layout's a method gets true when nothing matched and false
                        // otherwise.
                        if (searchResults.size() == 0) {
                            mXRefreshView.a(true);
                        } else {
                            mXRefreshView.a(false);
                        }
                        // Here the results go to the adapter's addData method, passed with true.
                        adapter.addData((ArrayList<InviteContractEntity>) searchResults, true);
                        // Both this handler and the error handler clear the flag, so a failed
                        // filter does not block later typed searches.
                        isSearching = false;
                    }, e -> isSearching = false)
                    .isDisposed();
        }
    }

    @OnClick(R.id.myy_header_right_tv)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_right_tv:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a cancelled return or any other request code leaves the
        // adapter untouched.
        if (resultCode == RESULT_OK && requestCode == 100) {
            adapter.markAdded();
        }
    }
}

/*
 * Filters a contact list passed in through the launching arguments and shows the matches in a list
 * with an empty-state label. readArguments stores the list, and initView wires the search box, the
 * refresh layout and the list. Each typed change or search-key press calls search, which filters
 * on an IO thread into the shared searchResults list and hands that list to the adapter on the
 * main thread. The isSearching flag links these steps: it blocks a new filter while one runs and
 * is cleared when the result or an error arrives. The header's right-hand text closes the screen.
 */
package com.jaltevex.mengyy.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ConnectionEntity;
import com.jaltevex.mengyy.view.message.adapter.ContractAdapter;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联系人
 */

public class SearchContractActivity extends BaseActivity {
    @BindView(R.id.myy_act_search_address_search)
    EditText mSearchEt;

    @BindView(R.id.myy_search_xRefreshView)
    SmartRefreshLayout mXRefreshView;

    @BindView(R.id.myy_search_recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Full list to search, taken from the "data" argument; search reads it on a background thread,
     * so it must be set before the first keystroke.
     */
    private List<ConnectionEntity> contacts;
    /**
     * Reused result list: created on the first search and cleared at the start of each later one,
     * then filled by the worker and passed to the adapter, so the adapter gets the same list
     * object every time.
     */
    private List<ConnectionEntity> searchResults;


    /**
     * True from the start of a filter until its result or error is handled; while it is set,
     * search returns at once, so text typed during a running filter is not searched.
     */
    private boolean isSearching;
    private ContractAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_search_contract;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void readArguments(Bundle arguments) {
        // The cast holds only if the caller stored an ArrayList under "data"; any other
        // Serializable throws ClassCastException here, and a missing key leaves contacts null.
        contacts = (ArrayList<ConnectionEntity>) arguments.getSerializable("data");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mSearchEt.setHint(getString(R.string.myy_string_search_native_contract_hint));
        mSearchEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing the flag first makes the search key always start a new filter, even
                // while one is still running; returning false lets the editor's default action
                // handling run too.
                isSearching=false;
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
                // An emptied box starts no search, so the last results stay on screen until new
                // text is typed.
                if (editable.length() != 0) {
                    search(editable.toString());
                }
            }
        });

        adapter = new ContractAdapter(this);
        // Empty-state label that the refresh layout shows when there are no rows; the padding
        // values are in pixels.
        TextView view = new TextView(this);
        view.setText("暂无相关用户");
        view.setPadding(60, 100, 60, 60);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        mXRefreshView.setEmptyView(view);
        // Refresh and load-more are both off, so the layout only hosts the list, the empty view
        // and over-scroll dragging.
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
            // Null is rejected but an empty keyword is not, and String.contains("") is true, so an
            // empty keyword would match every contact.
            if (keyword == null) {
                return;
            }
            if (searchResults == null) {
                searchResults = new ArrayList<>();
            } else {
                searchResults.clear();
            }
            isSearching = true;
            // filter on a background thread by remark or nickname, then show the result on the main thread
            Observable.create(e -> {
                for (int i = 0; i < contacts.size(); i++) {
                    // Case-sensitive substring match on remark or nickname, each skipped when
                    // null: keyword "an" matches nickname "Dana" even when the remark is null, but
                    // does not match remark "Anna" alone.
                    if ((contacts.get(i).getRemark() != null && contacts.get(i).getRemark().contains(keyword))
                            || (contacts.get(i).getNickName() != null && contacts.get(i).getNickName().contains(keyword))) {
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
                        adapter.updateItems((ArrayList<ConnectionEntity>) searchResults, true);
                        // Both the success and the error handler clear the flag; without the error
                        // branch, a failed filter, such as one over a null contact list, would
                        // block every later typed search.
                        isSearching = false;
                    }, e -> isSearching = false)
                    .isDisposed();
        }
    }

    @OnClick(R.id.myy_header_right_tv)
    public void onClick(View view) {
        // Only the header's right-hand text is bound to this handler, so the switch has a single
        // case.
        switch (view.getId()) {
            case R.id.myy_header_right_tv:
                finish();
                break;
        }
    }
}

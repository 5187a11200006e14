/*
 * Reads the phone's contacts, sends the valid mobile numbers to the presenter, and shows the reply
 * split into registered non-friends and unregistered contacts. loadNativeContacts queries the
 * contacts provider, keeps the numbers that pass IdCardUtils.isValidPhone, and calls
 * presenter.loadPhoneContacts. The reply comes back through showInviteContracts, which calls
 * splitContracts to fill the two lists and the first-letter index used by the section decoration.
 * Each empty path calls mXRefreshView.a(true) and hideProgress. openSearchPage reuses the two
 * split lists, so a non-empty reply must already have been handled before it is called.
 */
package com.jaltevex.mengyy.view.message;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.di.DaggerInviteContractComponent;
import com.jaltevex.mengyy.di.InviteContractModule;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.module.bean.NativePhoneEntity;
import com.jaltevex.mengyy.presenter.SchoolPresenter;
import com.jaltevex.mengyy.util.IdCardUtils;
import com.jaltevex.mengyy.view.message.adapter.InviteContractAdapter;
import com.jaltevex.mengyy.widget.EmptyView;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;
import com.jaltevex.mengyy.widget.listindex.SuspensionDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述：邀请通讯录联系人界面
 */
public class InviteContractActivity extends BaseActivity<SchoolPresenter> implements InviteContractContract.InviteContractView {

    @BindView(R.id.myy_invite_contract_xRefreshView)
    SmartRefreshLayout mXRefreshView;
    @BindView(R.id.myy_invite_contract_recyclerView)
    RecyclerView mRecyclerView;

    private InviteContractAdapter adapter;

    /**
     * 联系人列表
     */
    private List<InviteContractEntity> contractList;
    /**
     * 已注册
     */
    private ArrayList<InviteContractEntity> registeredList;
    /**
     * 未注册
     */
    private List<InviteContractEntity> unregisteredList;
    /**
     * Maps each first letter to the position, counted from one, of the first unregistered contact
     * with that letter; it is handed to suspensionDecoration.
     */
    private Map<String, Integer> firstLetterIndex;

    /**
     * Holds the valid numbers with their display names from the device; it stays null if the
     * contacts query returns no cursor.
     */
    private ArrayList<NativePhoneEntity> phoneList;
    private SuspensionDecoration suspensionDecoration;

    @Override
    public void initPresenter() {
        // Injection must happen here, before initView, because loadNativeContacts calls presenter.
        DaggerInviteContractComponent
                .builder()
                .setModule(new InviteContractModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_string_invite_contract), true, false, false, "", 0);

        initRecyclerView();

        // The contact query ends in presenter.loadPhoneContacts, whose result comes back through
        // showInviteContracts.
        loadNativeContacts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_contract;
    }

    @OnClick({R.id.myy_header_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myy_header_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 100 calls markAdded; every other result is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                adapter.markAdded();
            }
        }
    }

    @Override
    public void showInviteContracts(List<InviteContractEntity> contracts) {
        contractList = contracts;
        // A null or empty reply shows the empty state and hides progress without touching the
        // split lists, so registeredList and unregisteredList keep their earlier contents.
        if (null == contractList || contractList.size() == 0) {
            mXRefreshView.a(true);
            hideProgress();
            return;
        }

        mXRefreshView.a(false);
        splitContracts();
    }

    @Override
    public void showError(String errorMsg) {
        // The error text is dropped; only the progress indicator is hidden.
        hideProgress();
    }

    private void initRecyclerView() {
        // This view is handed to the refresh layout for its empty state.
        EmptyView emptyView = new EmptyView(this);
        emptyView.showEmpty(getString(R.string.myy_string_contract_no_contract), R.mipmap.myyzz_kby_myxx);

        adapter = new InviteContractAdapter(this);
        mXRefreshView.setEmptyView(emptyView);
        mXRefreshView.setEnableRefresh(false);
        mXRefreshView.setEnableLoadMore(false);
        mXRefreshView.setEnableAutoLoadMore(false);
        mXRefreshView.setEnableScrollContentWhenLoaded(true);

        mXRefreshView.setEnableLoadMoreWhenContentNotFull(true);
        mXRefreshView.setEnableOverScrollDrag(true);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(InviteContractActivity.this));

        // Title height of 20dp and text size of 12sp are turned into pixels with the display
        // metrics; on a screen with density 2.0 the title is 40px tall.
        suspensionDecoration = new SuspensionDecoration(this)
                .setTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()))
                .setBackgroundColor(getResources().getColor(R.color.background_color))
                .setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()))
                .setTextColor(getResources().getColor(R.color.text_level_3))
                .setMode(1);
        // The divider is added before suspensionDecoration, so RecyclerView applies it first.
        mRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.background_color), 1, 120, 0));
        mRecyclerView.addItemDecoration(suspensionDecoration);
    }

    public void openSearchPage() {
        // Registered contacts come first and unregistered ones after, in one list sent under
        // "data".
        ArrayList<InviteContractEntity> dataList = new ArrayList<>();
        dataList.addAll(registeredList);
        dataList.addAll(unregisteredList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataList);
        openActivity(bundle, SearchNativeContractActivity.class);
    }

    /**
     * 过滤本地手机联系人
     */
    public void loadNativeContacts() {
        // Every exit path ends in hideProgress, either below or, after the presenter replies, in
        // showInviteContracts or showError.
        showMessage(getString(R.string.myy_string_contract_syncing));
        //获取所有联系人的手机号
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null, null, null);

        if (cursor != null) {
            phoneList = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Spaces are stripped before validation, so "12 34 56" becomes "123456".
                String phone = cursor.getString(0).replace(" ","");
                String name = cursor.getString(1);
                //验证手机号是否合法
                if (!TextUtils.isEmpty(phone) && IdCardUtils.isValidPhone(phone)) {
                    NativePhoneEntity phoneEt = new NativePhoneEntity(name, phone);
                    phoneList.add(phoneEt);
                }
            }
            cursor.close();
        }
        // A null list means there was no cursor, and a size of zero means no valid numbers; either
        // way the empty state is shown and no request is made.
        if (phoneList == null || phoneList.size() == 0) {
            mXRefreshView.a(true);
            hideProgress();
        } else {
            mXRefreshView.a(false);
            presenter.loadPhoneContacts(phoneList);
        }
    }

    /**
     * 拆分联系人
     */
    private void splitContracts() {

        // Fresh collections on each call mean a later reply replaces the lists rather than adding
        // to them.
        registeredList = new ArrayList<>();
        unregisteredList = new ArrayList<>();
        firstLetterIndex = new HashMap<>();

        for (int i = 0; i < contractList.size(); i++) {
            InviteContractEntity contact = contractList.get(i);
            String isReg = contact.getIsReg();
            // Any isReg value other than "1" sends the contact to the unregistered list.
            if (isReg.equals("1")) {
                //已注册
                if (contact.getIsFriend().equals("1")) {
                    // Registered contacts who are already friends (isFriend "1") are left out of
                    // both lists.
                    continue;
                }
                registeredList.add(contact);
            } else {
                //未注册
                unregisteredList.add(contact);
                // Only the first contact with each letter sets the entry. For example,
                // unregistered [Amy(A), Ann(A), Bob(B)] gives A→1 and B→3; indexOf returns the
                // first equal element.
                if (!firstLetterIndex.containsKey(contact.getFirst())) {
                    firstLetterIndex.put(contact.getFirst(), unregisteredList.indexOf(contact) + 1);
                }
            }
        }

        // Both lists go to the same adapter: registered ones through setContacts, unregistered
        // ones through addData.
        adapter.setContacts(registeredList);

        suspensionDecoration.setLetterIndexes(firstLetterIndex);

        adapter.addData((ArrayList<InviteContractEntity>) unregisteredList, false);
        hideProgress();
    }
}

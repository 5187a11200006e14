/*
 * Renders the header row of the invite list: a search entry and, when contacts exist, two section
 * labels and a nested list of those contacts. Each holder creates its own InviteContractAdapter
 * for the nested list, and the outer adapter is linked to it so that outer markAdded calls reach
 * the nested rows. bindData reads the contacts from the outer adapter every time, so setContacts
 * must run before the header is bound.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.InviteContractEntity;
import com.jaltevex.mengyy.view.message.InviteContractActivity;
import com.jaltevex.mengyy.widget.easyrecyclerview.decoration.DividerDecoration;

public class InviteContractHeaderHolder extends BaseItemHolder<InviteContractEntity> {
    @BindView(R.id.myy_item_contract_search)
    View mSearchView;
    @BindView(R.id.myy_item_contract_wait_add)
    TextView mWaitAddTv;
    @BindView(R.id.myy_item_contract_wait_invite)
    TextView mWaitInviteTv;
    @BindView(R.id.myy_item_contract_wait_add_rv)
    RecyclerView mRecyclerView;

    private InviteContractAdapter parentAdapter;
    private InviteContractEntity contact;

    private InviteContractAdapter innerAdapter;

    public InviteContractHeaderHolder(final View itemView, InviteContractAdapter adapter) {
        super(itemView);
        this.parentAdapter = adapter;
        innerAdapter = new InviteContractAdapter(itemView.getContext());
        // Sets the outer adapter's parentAdapter to the nested one, so outer markAdded forwards to
        // the adapter where nested rows record their pending friend request.
        parentAdapter.setParentAdapter(innerAdapter);
        mRecyclerView.setAdapter(innerAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        mRecyclerView.addItemDecoration(new DividerDecoration(itemView.getContext().getResources().getColor(R.color.background_color), 1, 120, 0));
        // The search click casts the row's context, so it must be an InviteContractActivity.
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InviteContractActivity) itemView.getContext()).openSearchPage();
            }
        });
    }

    @Override
    public void bindData(InviteContractEntity entity) {
        contact = entity;
        // Null or empty contacts hide both labels and the nested list; otherwise the nested
        // adapter is refilled with refresh, so its rows are replaced on every bind.
        if (parentAdapter.getContacts() == null || parentAdapter.getContacts().size() == 0) {
            mWaitAddTv.setVisibility(View.GONE);
            mWaitInviteTv.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mWaitAddTv.setVisibility(View.VISIBLE);
            mWaitInviteTv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            innerAdapter.addData(parentAdapter.getContacts(), true);
        }
    }

}

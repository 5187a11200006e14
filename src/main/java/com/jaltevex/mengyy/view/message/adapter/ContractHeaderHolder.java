/*
 * Binds the fixed header row of a contacts list, which offers three shortcuts: search, a class
 * list and a group list. bindData only stores the entity, and all behavior sits in onClick, which
 * ButterKnife wires to the three views. Each branch casts the item view's context to a host
 * activity and asks it to open a screen, so the holder must be inflated inside such an activity.
 */
package com.jaltevex.mengyy.view.message.adapter;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.ConnectionEntity;
import com.jaltevex.mengyy.view.circle_info.CircleListActivity;
import com.jaltevex.mengyy.view.message.ConnectListActivity;
import com.jaltevex.mengyy.view.message.GroupListActivity;

public class ContractHeaderHolder extends BaseItemHolder<ConnectionEntity> {
    private ConnectionEntity mConnection;
    @BindView(R.id.myy_item_contract_search)
    View mSearchView;

    public ContractHeaderHolder(View root, ContractAdapter adapter) {
        super(root);
    }

    @Override
    public void bindData(ConnectionEntity data) {
        mConnection=data;

    }

    @OnClick({R.id.myy_item_contract_search,R.id.myy_contract_child_class,R.id.myy_contract_child_group})
    public void onClick(View view){
        switch (view.getId()){
            // The search shortcut goes through ConnectListActivity rather than the BaseActivity
            // helper, so this branch needs that specific activity as host.
            case R.id.myy_item_contract_search:{
                ((ConnectListActivity)itemView.getContext()).openSearch();
                break;
            }
            case R.id.myy_contract_child_class:{
                Bundle bundle=new Bundle();
                // The class list receives an int type of 1 in its bundle, while the group list is
                // opened with a null bundle.
                bundle.putInt("type",1);
                ((BaseActivity)itemView.getContext()).openActivity(bundle, CircleListActivity.class);
                break;
            }
            case R.id.myy_contract_child_group:{
                ((BaseActivity)itemView.getContext()).openActivity(null, GroupListActivity.class);
                break;
            }
        }
    }
}

/*
 * Edits a list of description items for an activity. Each item is added or changed in
 * EditDescribeActivity, and the list is kept in Hawk under hawk_describe_item. In add mode it
 * opens the editor at once with request 104; in edit mode (the isedit argument) it loads the saved
 * list instead. Results for 104 append an item, and results for 105 replace the one at
 * editingIndex. Back, preview and publish all save the adapter's getItemsWithoutFooter list to
 * Hawk before leaving, and preview and publish then open PublishActActivity with type 2 or 1.
 */
package com.jaltevex.mengyy.view.act_publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.module.bean.ActDetailEntity;
import com.jaltevex.mengyy.view.act_publish.adapter.ViewDescribeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewDescribeActivity extends BaseActivity {

    @BindView(R.id.myy_act_publish_recycleview)
    RecyclerView mRecyclerView;

    private ViewDescribeAdapter adapter;
    /**
     * Position of the item sent for editing with request 105; it is -1 until an item is tapped.
     */
    private int editingIndex = -1;
    private boolean isEdit;

    @Override
    public void readArguments(Bundle data) {
        // Defaults to false when the extra is absent, which selects add mode.
        isEdit = data.getBoolean("isedit", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.myy_activity_view_describe;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initHeader(getString(R.string.myy_string_act_add_detail_info), true, false, false, "", 0);
        adapter = new ViewDescribeAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ViewDescribeAdapter.OnDescribeActionListener() {
            @Override
            public void onItemClicked(ActDetailEntity.ImageBeanEntity entity) {
                // The index is recorded before the editor opens, so the result for 105 replaces
                // that same item.
                editingIndex = adapter.getIndex(entity);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", entity);
                openActivityForResult(bundle, EditDescribeActivity.class, 105);
            }

            @Override
            public void onAddRequested() {
                openActivityForResult(null, EditDescribeActivity.class, 104);
            }
        });
        //检查是否添加过了
        if (!isEdit) {
            //没有的话打开添加页面
            openActivityForResult(null, EditDescribeActivity.class, 104);

        } else {
            // An empty list is the default when nothing has been saved yet.
            ArrayList<ActDetailEntity.ImageBeanEntity> datas = Hawk.get("hawk_describe_item", new ArrayList<ActDetailEntity.ImageBeanEntity>());
            adapter.updateItems(datas, true);
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.myy_header_back, R.id.myy_act_publish_preview, R.id.myy_act_publish_publish})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.myy_header_back:
                // All three branches store the same getItemsWithoutFooter list, so leaving by any
                // route keeps the current items.
                Hawk.put("hawk_describe_item", adapter.getItemsWithoutFooter());
                this.finish();
                break;
            case R.id.myy_act_publish_preview:
                Hawk.put("hawk_describe_item", adapter.getItemsWithoutFooter());
                bundle = new Bundle();
                bundle.putInt("type", 2);
                // finish is called before openActivity, and the new activity still starts because
                // finishing only schedules this one to close.
                finish();
                openActivity(bundle, PublishActActivity.class);
                break;
            case R.id.myy_act_publish_publish:
                Hawk.put("hawk_describe_item", adapter.getItemsWithoutFooter());
                bundle = new Bundle();
                bundle.putInt("type", 1);
                finish();
                openActivity(bundle, PublishActActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK carries an item in the "data" extra; any other result goes to the else
        // branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 104:
                    adapter.addItem((ActDetailEntity.ImageBeanEntity) data.getSerializableExtra("data"));
                    break;
                case 105:
                    adapter.updateItem(editingIndex, (ActDetailEntity.ImageBeanEntity) data.getSerializableExtra("data"));
                    break;
            }
        } else {
            if (requestCode == 104) {
                // A cancelled add (104) closes this screen only when getDescribeCount is 1; with
                // any other count the list stays open. The null check covers a result arriving
                // before initView has created the adapter.
                if (adapter == null || adapter.getDescribeCount() == 1) {
                    finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The list is stored after super.onBackPressed has started finishing, while the adapter is
        // still in place.
        super.onBackPressed();
        Hawk.put("hawk_describe_item", adapter.getItemsWithoutFooter());
    }
}

/*
 * Shows one mixed search result as a type tag plus title, and on tap opens a detail screen chosen
 * by the result's type code. bindData keeps the entity in item for the click listener built in the
 * constructor. A tap reports the entity to the adapter's listener first, then opens the matching
 * screen and calls TicketHelper.
 */
package com.jaltevex.mengyy.view.search.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.TicketHelper;
import com.jaltevex.mengyy.module.bean.SearchResultEntity;
import com.jaltevex.mengyy.view.act_detail.ActDetailActivity;
import com.jaltevex.mengyy.view.find.SpotDetailActivity;
import com.jaltevex.mengyy.view.playway.CityActDetailActivity;

public class SearchAllItemHolder extends BaseItemHolder<SearchResultEntity> {
    @BindView(R.id.myy_item_search_tag)
    TextView mTagTv;
    @BindView(R.id.myy_item_search_title)
    TextView mTitleTv;

    /**
     * Overwritten on every bindData call; the click listener reads it at tap time.
     */
    private SearchResultEntity item;

    public SearchAllItemHolder(View itemView, SearchAllAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.notifyItemClick(item);
                // A switch on a String throws if getType returns null. Codes "0" and any unlisted
                // value only reach the adapter listener above and open nothing.
                switch (item.getType()){
                    // Opens the activity detail screen with the id under "activity_id" and passes
                    // spot to TicketHelper.
                    case "1":
                        Bundle bundle=new Bundle();
                        bundle.putLong("activity_id",item.getId());
                        ((BaseActivity)view.getContext()).openActivity(bundle, ActDetailActivity.class);
                        TicketHelper.requestTicket(item.getId(),item.getType(),item.getSpot());
                        break;
                    // Opens the spot detail screen with the id under "id" and a fixed "type" of 1,
                    // passing the title rather than spot to TicketHelper.
                    case "2":
                        Bundle bundle2=new Bundle();
                        bundle2.putInt("type",1);
                        bundle2.putLong("id",item.getId());
                        ((BaseActivity)view.getContext()).openActivity(bundle2, SpotDetailActivity.class);
                        TicketHelper.requestTicket(item.getId(),item.getType(),item.getTitle());
                        break;
                    // Opens the city activity detail screen with just the id under "id", again
                    // passing the title to TicketHelper.
                    case "3":
                        Bundle bundle3=new Bundle();
                        bundle3.putLong("id",item.getId());
                        ((BaseActivity)view.getContext()).openActivity(bundle3, CityActDetailActivity.class);
                        TicketHelper.requestTicket(item.getId(),item.getType(),item.getTitle());
                        break;
                }
            }
        });
    }

    @Override
    public void bindData(SearchResultEntity item) {
        this.item =item;
        // Only codes "0" to "3" set a tag label; any other code leaves the tag view's text
        // untouched.
        switch (item.getType()){
            case "0":
                mTagTv.setText("全部");
                break;
            case "1":
                mTagTv.setText("活动");
                break;
            case "2":
                mTagTv.setText("地点");
                break;
            case "3":
                mTagTv.setText("同城活动");
                break;
        }
        // Appending an empty string turns the title into text even when getTitle returns null.
        mTitleTv.setText(item.getTitle()+"");
    }
}

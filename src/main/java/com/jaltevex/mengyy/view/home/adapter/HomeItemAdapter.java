/*
 * Feeds a RecyclerView from one list of HomeActivityEntity rows: a header entity sits first,
 * activity rows follow, and a footer entity may be appended after them. getItemViewType turns each
 * entity's code, plan type and recommend flag into a view type from 0 to 4. createItemHolder maps
 * that number to a holder and layout, and bindItem hands the entity at the position to that
 * holder. setItems, addFooter and setBanners edit the list and send the matching change
 * notification so the RecyclerView stays in step.
 */
package com.jaltevex.mengyy.view.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.BannerEntity;
import com.jaltevex.mengyy.module.bean.HomeActivityEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends RecyclerView.Adapter {
    public static final String HEADER_ITEM_CODE = "item_header";
    public static final String FOOTER_ITEM_CODE = "item_footer";
    public static final String ITEM_USER_CODE = "item_user";

    private Context context;
    /**
     * Backing list for every row; the header and footer are stored here as marker entities next to
     * the data rows, so positions count them.
     */
    private ArrayList<HomeActivityEntity> items;
    private HomeActivityEntity headerEntity;
    private HomeActivityEntity footerEntity;

    public HomeItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        // The list is still empty here, so the header lands at index 0, where setBanners and
        // setItems expect it.
        addHeader();
    }

    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemHolder holder = null;
        // These numbers must match those returned by getItemViewType: 0 header, 1 ordinary
        // activity, 2 footer, 3 plan type "4", 4 recommended.
        switch (viewType) {
            case 0:
                holder = new HomeItemHeaderHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_home_header,
                        parent, false), this);
                break;
            case 1:
                holder = new HomeItemUserHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_home_act,
                        parent, false), this);
                break;
            case 2:
                holder = new HomeItemFooterHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_no_more,
                        parent, false), this);
                break;
            case 3:
                holder = new HomeItemBusinessHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_home_business_act,
                        parent, false), this);
                break;
            case 4:
                holder = new HomeItemRecommendHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_home_recommend,
                        parent, false), this);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries without a code are activity rows
        if (items.get(position).getCode() == null) {
            // Plan type "4" is checked before the recommend flag, so an entity that has both gets
            // view type 3, not 4.
            if (items.get(position).getPlanType().equals("4"))
                return 3;
            if ("1".equals(items.get(position).getRecommend())) {
                return 4;
            }
            return 1;
        }

        switch (items.get(position).getCode()) {
            case "item_header":
                return 0;
            case "item_user":
                if (items.get(position).getPlanType().equals("4")) {
                    return 3;
                } else {
                    if ("1".equals(items.get(position).getRecommend())) {
                        return 4;
                    }
                    return 1;
                }
            case "item_footer":
                return 2;
            default:
                return -1;

        }
    }


    public void setItems(ArrayList<HomeActivityEntity> items, boolean isRefresh) {
        if (items == null) {
            return;
        }
        // Size is read before any clearing so an append can report where the new rows start: with
        // a header and 10 rows, pos is 11, and adding 5 gives notifyItemRangeInserted(11, 5).
        int pos = this.items.size();
        if (isRefresh) {
            // A refresh keeps only the header; any footer added earlier is dropped with the old
            // rows.
            this.items.clear();
            if (headerEntity != null) this.items.add(headerEntity);
        }
        this.items.addAll(items);
        if (isRefresh) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(pos, items.size());
        }
    }

    public void addFooter() {
        // The footer marker is made once and reused on later calls.
        if (footerEntity == null) {
            footerEntity = new HomeActivityEntity();
            footerEntity.setCode(FOOTER_ITEM_CODE);
        }
        this.items.add(footerEntity);
        notifyItemInserted(this.items.size() - 1);
    }

    private void addHeader() {
        if (headerEntity == null) {
            headerEntity = new HomeActivityEntity();
            headerEntity.setCode(HEADER_ITEM_CODE);
            this.items.add(headerEntity);
            notifyItemInserted(0);
        } else {
            this.items.add(headerEntity);
            notifyItemInserted(0);
        }
    }

    public void bindItem(@NonNull BaseItemHolder itemHolder, int position) {
        itemHolder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder built by createItemHolder is held as a BaseItemHolder, which is what this
        // cast relies on.
        this.bindItem((BaseItemHolder) holder, position);
    }

    /**
     * Stores the banner list as the header entity's data and asks position 0 to rebind, which runs
     * HomeItemHeaderHolder.bindData with the new list; if no header exists yet, one is added first
     * and the call repeats.
     */
    public void setBanners(List<BannerEntity> banners) {
        if (headerEntity == null) {
            addHeader();
            setBanners(banners);
        } else {
            headerEntity.setData(banners);
            notifyItemChanged(0);
        }
    }
}

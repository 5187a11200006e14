/*
 * Drives the main find list, where an optional synthetic header entry sits at position 0 ahead of
 * the spot items. An entry with a non-null code gets view type 2 and a FindHeaderHolder, while one
 * with a null code gets type 1 and a FindSpotHolder. The adapter also relays events: callers
 * report city and alpha changes through notifyCityChange and notifyAlphaChange, which reach the
 * header holder's CityChangeListener, and the header's switch button calls notifySwitchCity to
 * reach the SwitchCityListener. Holders report item clicks through notifyItemClick.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.base.ResultCallback;
import com.jaltevex.mengyy.module.bean.HotSpotEntity;

import java.util.ArrayList;

public class FindMainAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<HotSpotEntity> items;
    private ResultCallback<HotSpotEntity> itemClickListener;
    private CityChangeListener cityChangeListener;
    private SwitchCityListener switchCityListener;
    /**
     * When true, a header entry is added at construction and again after every clearing setItems,
     * keeping position 0 for the header.
     */
    private boolean showHeader;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FindMainAdapter(Context context, boolean showHeader) {
        this.context = context;
        this.items = new ArrayList<HotSpotEntity>();
        this.showHeader = showHeader;
        if(showHeader) {
            addHeaderItem();
        }
    }

    public void setOnItemClickListener(ResultCallback<HotSpotEntity> listener) {
        this.itemClickListener = listener;
    }

    public void setOnCityChangeListener(CityChangeListener listener) {
        this.cityChangeListener = listener;
    }

    public void setOnSwitchCityListener(SwitchCityListener listener) {
        this.switchCityListener = listener;
    }

    @NonNull
    public BaseItemHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a spot row, and any other value builds the header.
        if(viewType == 1) {
            return new FindSpotHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_hot_spot,
                    parent, false), this);
        }
        return new FindHeaderHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_find_header,
                parent, false), this);
    }

    private void addHeaderItem() {
        // The header is recognised only by having a non-null code; the value "header" itself is
        // never compared.
        HotSpotEntity header = new HotSpotEntity();
        header.setCode("header");
        items.add(header);
    }

    public void setItems(ArrayList<HotSpotEntity> items, boolean clear) {
        // The size is taken before clearing so that appends are reported from the correct start.
        int oldSize = this.items.size();
        if(clear) {
            this.items.clear();
            // The header is re-added straight after clearing so that it stays ahead of the new
            // items.
            if(showHeader) {
                addHeaderItem();
            }
        }
        this.items.addAll(items);
        if(clear) {
            notifyDataSetChanged();
        } else {
            // Example: with a header and 10 spots (size 11), appending 5 notifies a start of 11
            // and a count of 5, using the parameter's size.
            notifyItemRangeInserted(oldSize, items.size());
        }
    }

    public void bindHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void notifyItemClick(HotSpotEntity hotSpotEntity) {
        if(itemClickListener != null) {
            itemClickListener.onResult(hotSpotEntity);
        }
    }

    /**
     * The test is on null rather than on the value "header", so any entry with a code set is given
     * the header layout.
     */
    @Override
    public int getItemViewType(int position) {
        // Only the header item carries a code; spot items have none
        if(items.get(position).getCode() == null) {
            return 1;
        }
        return 2;
    }

    /**
     * Does nothing until a SwitchCityListener has been set.
     */
    public void notifySwitchCity() {
        if(this.switchCityListener != null) {
            this.switchCityListener.onSwitchCity();
        }
    }

    /**
     * The city reaches only the single registered CityChangeListener, which stores it for later
     * requests; nothing happens before a header holder registers.
     */
    public void notifyCityChange(String city) {
        if(this.cityChangeListener != null) {
            this.cityChangeListener.onCityChanged(city);
        }
    }

    /**
     * The value is passed through unchanged and ends up as the alpha of the header's city layout.
     */
    public void notifyAlphaChange(float alpha) {
        if(this.cityChangeListener != null) {
            this.cityChangeListener.onAlphaChanged(alpha);
        }
    }

    /**
     * Carries both city updates and alpha updates, so a single registration receives both kinds of
     * event.
     */
    public interface CityChangeListener {
        void onCityChanged(String city);
        void onAlphaChanged(float alpha);
    }

    /**
     * Called when the header's switch control is tapped; choosing the new city is left to the
     * implementer.
     */
    public interface SwitchCityListener {
        void onSwitchCity();
    }
}

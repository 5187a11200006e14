/*
 * Row view for TypeFilterAdapter: it shows an entity's name in main_color when the entity's code
 * is set and in text_level_1 when it is null, and on click it hands the last bound entity to the
 * adapter's selectEntity.
 */
package com.jaltevex.mengyy.view.find.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.HotSpotTypeEntity;

public class TypeFilterHolder extends BaseItemHolder<HotSpotTypeEntity>{
  @BindView(R.id.myy_item_name)
  TextView mNameTv;

  private HotSpotTypeEntity entity;
  public TypeFilterHolder(View itemView,final TypeFilterAdapter adapter) {
    super(itemView);
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        adapter.selectEntity(entity);
      }
    });
  }

  @Override public void bindData(HotSpotTypeEntity data) {
    // Kept so that the click listener, set once in the constructor, acts on whichever entity this
    // recycled row currently shows.
    this.entity=data;
    mNameTv.setText(entity.getName());
    if(data.getCode()==null){
      mNameTv.setTextColor(itemView.getResources().getColor(R.color.text_level_1));
    }else{
      mNameTv.setTextColor(itemView.getResources().getColor(R.color.main_color));
    }
  }
}

/*
 * Sets the six view fields of a CityActItemHolder to the matching views in its row layout, and
 * sets them back to null on unbind.
 */
package com.jaltevex.mengyy.view.playway.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.widget.roundedimageview.RoundedImageView;

public class CityActItemHolder_ViewBinding implements Unbinder {
    private CityActItemHolder target;

    @UiThread
    public CityActItemHolder_ViewBinding(CityActItemHolder target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the stated class. The quoted field
        // name appears in the error raised when the view is absent or of the wrong type.
        target.mImageIv = Utils.findRequiredViewAsType(source, R.id.myy_item_city_act_pic, "field 'mImageIv'", RoundedImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.myy_item_city_act_title, "field 'mTitleTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.myy_item_city_act_address, "field 'mAddressTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.myy_item_city_act_time, "field 'mTimeTv'", TextView.class);
        target.mMoneyTagTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money_tag, "field 'mMoneyTagTv'", TextView.class);
        target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.myy_item_home_money, "field 'mMoneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityActItemHolder target = this.target;
        // unbind works once only. A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row views.
        target.mImageIv = null;
        target.mTitleTv = null;
        target.mAddressTv = null;
        target.mTimeTv = null;
        target.mMoneyTagTv = null;
        target.mMoneyTv = null;
    }
}

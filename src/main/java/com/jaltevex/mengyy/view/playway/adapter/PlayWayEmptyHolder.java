/*
 * Holder that displays nothing: it keeps no reference to the adapter, and bindData leaves the view
 * unchanged.
 */
package com.jaltevex.mengyy.view.playway.adapter;

import android.view.View;

import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.PlayWayEntity;

public class PlayWayEmptyHolder extends BaseItemHolder<PlayWayEntity> {
    public PlayWayEmptyHolder(View view, PlayWayItemAdapter adapter) {
        super(view);
    }

    @Override
    public void bindData(PlayWayEntity emptyEntity) {
    }
}

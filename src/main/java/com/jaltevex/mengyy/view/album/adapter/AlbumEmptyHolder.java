/*
 * A view holder for the placeholder row the adapter puts first in the album list; bindData leaves
 * the inflated layout unchanged.
 */
package com.jaltevex.mengyy.view.album.adapter;

import android.view.View;

import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.module.bean.AlbumEntity;

public class AlbumEmptyHolder extends BaseItemHolder<AlbumEntity> {
    public AlbumEmptyHolder(View itemView, AlbumItemAdapter adapter) {
        super(itemView);
    }

    @Override
    public void bindData(AlbumEntity entity) {

    }
}

/*
 * Shows one album entry: its creation time as a relative date, its description, its image grid,
 * and a public/private badge that appears only on the current user's own entries. bindData stores
 * the entry and the current user's token in fields. The click listeners, set once in the
 * constructor, read those fields, so they act on whichever entry was bound last. Tapping an image
 * opens PreviewImageActivity with every url and the tapped index, and tapping the menu icon hands
 * the entry to the adapter.
 */
package com.jaltevex.mengyy.view.album.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.jaltevex.mengyy.PreviewImageActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseActivity;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.DateUtil;
import com.jaltevex.mengyy.module.bean.AlbumEntity;
import com.jaltevex.mengyy.module.bean.UserInfoEntity;
import com.jaltevex.mengyy.widget.MultipleImageShowView;

import java.util.ArrayList;
import java.util.List;

public class AlbumItemHolder extends BaseItemHolder<AlbumEntity> {

    @BindView(R.id.myy_album_date)
    TextView mDateTv;
    @BindView(R.id.myy_album_time)
    TextView mTimeTv;
    @BindView(R.id.myy_album_show_view)
    MultipleImageShowView mShowView;
    @BindView(R.id.myy_album_desc)
    TextView mDescTv;
    @BindView(R.id.myy_album_state_iv)
    ImageView mStateIv;
    @BindView(R.id.myy_album_state_tv)
    TextView mStateTv;
    @BindView(R.id.myy_album_state_layout)
    View mStateLayout;
    @BindView(R.id.myy_album_menu)
    ImageView mMenuIv;

    private AlbumEntity entity;
    private String userToken;

    public AlbumItemHolder(View itemView, AlbumItemAdapter adapter) {
        // mShowView and mMenuIv are used right after this call, so they must already be bound when
        // super returns.
        super(itemView);
        mShowView.setOnMultipleImageItemClickListener(new MultipleImageShowView.OnMultipleImageItemClickListener() {
            @Override
            public void onItemClick(int position, String data) {
                Bundle bundle = new Bundle();
                bundle.putInt("index", position);
                // The cast requires getAllImageUrlList to return an ArrayList, because
                // putStringArrayList takes only that type.
                bundle.putStringArrayList("image", (ArrayList<String>) mShowView.getAllImageUrlList());
                bundle.putInt("type",0);
                // Compares against the token read in the last bindData, so load is true only in
                // the user's own album.
                if (entity.getUserToken().equals(userToken)){
                    bundle.putBoolean("load", true);
                }else {
                    bundle.putBoolean("load", false);
                }
                ((BaseActivity)itemView.getContext()).openActivity(bundle, PreviewImageActivity.class);
            }
        });
        mMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onItemClick(entity);
            }
        });
    }

    @Override
    public void bindData(AlbumEntity entity) {
        this.entity = entity;
        // Read again on every bind so the stored user is current; when nothing is stored, a new
        // UserInfoEntity is the fallback.
        userToken = Hawk.get("hawk_user_info", new UserInfoEntity()).getPushToken();
        // The short date-time string is split on a space, with part 0 as the date and part 1 as
        // the time; every branch uses part 1, so the format must contain a space.
        String[] dateStr = DateUtil.formatShortDateTime(entity.getCreateTime()).split(" ");
        // A relation of 0 shows only the time, -1 shows the yesterday label, the current year
        // shows the short date, and any older entry shows the full formatDate output.
        if (DateUtil.dayRelation(entity.getCreateTime()) == 0) {
            mDateTv.setText("");
            mTimeTv.setText(dateStr[1]);
        } else if (DateUtil.dayRelation(entity.getCreateTime()) == -1) {
            mDateTv.setText("昨天");
            mTimeTv.setText(dateStr[1]);
        } else if (DateUtil.formatYear(entity.getCreateTime()).equals(DateUtil.formatYear(System.currentTimeMillis()))) {
            mDateTv.setText(dateStr[0]);
            mTimeTv.setText(dateStr[1]);
        } else {
            mDateTv.setText(DateUtil.formatDate(entity.getCreateTime()));
            mTimeTv.setText(dateStr[1]);
        }

        // The privacy badge shows only when the entry's token matches the current user's token.
        if (this.entity.getUserToken().equals(userToken)) {
            mStateLayout.setVisibility(View.VISIBLE);
        } else {
            mStateLayout.setVisibility(View.GONE);
        }

        // A permit of "1" is shown as public, and any other value as private.
        if (entity.getPermit().equals("1")) {
            mStateIv.setImageResource(R.mipmap.myy_gk);
            mStateTv.setText("公开");
        } else {
            mStateIv.setImageResource(R.mipmap.myy_sz);
            mStateTv.setText("私密");
        }
        if (TextUtils.isEmpty(entity.getDesc())) mDescTv.setVisibility(View.GONE);
        else {
            mDescTv.setVisibility(View.VISIBLE);
            mDescTv.setText(entity.getDesc() + "");
        }

        // One url per sub-item, kept in the same order, so a grid position matches the index sent
        // to the preview.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < entity.getItems().size(); i++) {
            strings.add(entity.getItems().get(i).getImage());
        }
        mShowView.setSpacing(4, 0);
        mShowView.setImages(strings, true);
    }
}

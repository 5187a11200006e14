/*
 * One guide page that shows a drawable and, when asked, an enter button. newInstance stores the
 * image id and the flag in the fragment's arguments, onCreate reads them back into fields, and
 * initData uses them once the views are bound. Clicking enter finishes the host activity and opens
 * login entry when no token is stored, or MainActivity otherwise.
 */
package com.jaltevex.mengyy.view.splash;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.Glide;
import com.jaltevex.mengyy.MainActivity;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseFragment;

public class SubGuideFragment extends BaseFragment {

    private static final String ARG_IMAGE_RES = "param1";

    private static final String ARG_SHOW_ENTER = "param2";

    private int imageRes;

    private boolean showEnter;

    @BindView(R.id.myy_guide_image)
    ImageView imageView;

    @BindView(R.id.myy_guide_enter)
    View enter;

    /**
     * Passing values through arguments instead of the constructor lets them survive when the
     * framework recreates the fragment.
     */
    public static SubGuideFragment newInstance(int guideImageRes, boolean showEnterButton) {

        SubGuideFragment fragment = new SubGuideFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_IMAGE_RES, guideImageRes);
        bundle.putBoolean(ARG_SHOW_ENTER, showEnterButton);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, imageRes stays 0 and showEnter stays false, so the enter button is
        // not set up.
        if (getArguments() != null) {
            imageRes = getArguments().getInt(ARG_IMAGE_RES);
            showEnter = getArguments().getBoolean(ARG_SHOW_ENTER);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Glide.with(this).load(imageRes).into(imageView);
        // Only the page created with true gets a visible, clickable enter button; on other pages
        // the button keeps the visibility set in the layout.
        if (showEnter) {
            enter.setVisibility(View.VISIBLE);
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host activity is finished first and the next screen is then started
                    // through this fragment.
                    getActivity().finish();
                    if (TextUtils.isEmpty(Hawk.get("hawk_user_token", ""))) {
                        startActivityWithAnim(null, LoginEntryActivity.class);
                    } else {
                        startActivityWithAnim(null, MainActivity.class);
                    }
                }
            });
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_guilde;
    }

}
